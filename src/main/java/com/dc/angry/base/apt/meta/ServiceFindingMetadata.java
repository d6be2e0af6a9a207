/*
 * Describes one dependency to fill: which service to find, and how to put it into the depending
 * instance.
 */
package com.dc.angry.base.apt.meta;

import com.dc.angry.base.arch.action.Action1;
import com.dc.angry.base.arch.func.Func1;

/**
 * A dependency of a service: the service found under (path, type, extra) is handed to the action
 * that binder makes for the depending instance.
 */
public class ServiceFindingMetadata<T> {

    public final String path;
    public final Class<T> type;
    public final String extra;
    /**
     * Called with the depending instance, it returns an action that takes the found service. So
     * one metadata object serves every instance.
     */
    public final Func1<Object, Action1<T>> binder;

    /**
     * Private, so instances are made only through create, which infers T from the type argument.
     */
    private ServiceFindingMetadata(String path, Class<T> type, String extra, Func1<Object, Action1<T>> binder) {
        this.path = path;
        this.type = type;
        this.extra = extra;
        this.binder = binder;
    }

    public static <T> ServiceFindingMetadata<T> create(String path, Class<T> type, String extra,
                                                       Func1<Object, Action1<T>> binder) {
        return new ServiceFindingMetadata<>(path, type, extra, binder);
    }
}
