/*
 * Holds one loaded ad with the code id of its slot and its index, which TTAdNativeWrapper.wrap
 * sets to the ad's position in the loaded list.
 */
package com.ad.mediation.tt.wrapper;

/**
 * An ad of the network with the code id of the slot it was loaded for and its index in the loaded
 * list.
 */
public class BaseAdWrapper<T> {

    protected final T ad;
    protected final String slotId;
    protected final int index;

    public BaseAdWrapper(T ad, String slotId, int index) {
        this.ad = ad;
        this.slotId = slotId;
        this.index = index;
    }
}
