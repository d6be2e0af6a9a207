/*
 * Builds one instance lazily from a Func0 factory and returns that same instance on every later
 * call.
 */
package com.dc.angry.base.global;

import com.dc.angry.base.arch.func.Func0;

/**
 * Creates its instance once, on the first getSingleTon call.
 */
public class InstanceProvider<T> {

    private final Func0<T> factory;
    private T instance;

    public InstanceProvider(Func0<T> factory) {
        this.factory = factory;
    }

    public synchronized T getSingleTon() {
        // A factory that returns null is called again on the next getSingleTon, because null
        // counts as not yet made.
        if (instance == null) {
            instance = factory.call();
        }
        return instance;
    }
}
