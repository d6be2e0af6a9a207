/*
 * Holds the slot id and index of one ad. The listener is null until setListener runs, and it can
 * be replaced at any time after.
 */
package com.ad.mediation.tt.wrapper;

/**
 * A listener that reports an ad's shows and clicks, then forwards them to the caller's listener.
 */
public class ListenerWrapper<L> {

    protected L listener;
    protected final String slotId;
    protected final int index;

    public ListenerWrapper(String slotId, int index) {
        this.slotId = slotId;
        this.index = index;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }
}
