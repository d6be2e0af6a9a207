/*
 * Calls each subscriber in subscription order, on the thread that emits.
 */
package com.dc.angry.base.arch;

import com.dc.angry.base.arch.action.Action1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stream of events: every value emitted reaches each subscriber.
 */
public class Emitter<T> {

    /**
     * Copy-on-write: emit walks a snapshot, so subscribing during an emit neither fails nor
     * reaches that emit.
     */
    private final List<Action1<T>> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(Action1<T> subscriber) {
        // Adding the same subscriber twice makes it run twice for each value.
        subscribers.add(subscriber);
    }

    public void emit(T value) {
        for (Action1<T> subscriber : subscribers) {
            subscriber.call(value);
        }
    }
}
