/*
 * Exposes the Activity held by ServiceManager and that Activity's Application. Its lifecycle
 * object hands out the one agree-protocol emitter.
 */
package com.dc.angry.inner.service.internal;

import android.app.Activity;
import android.app.Application;

import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.base.arch.Emitter;
import com.dc.angry.base.global.ServiceManager;

/**
 * The game's Activity given to the start, its Application, and the game's lifecycle signals.
 */
public class AndroidService implements IAndroidService {

    private final Emitter<Boolean> onAgreeProtocol = new Emitter<>();

    @Override
    public Activity getActivity() {
        return ServiceManager.getActivity();
    }

    @Override
    public Application getApplication() {
        // Calling this before ServiceManager.init has set an Activity throws NullPointerException,
        // because getActivity returns null then.
        return getActivity().getApplication();
    }

    @Override
    public ILifeCycle getLifeCycle() {
        // Each call returns a new lambda, but all of them share the single emitter field.
        return () -> onAgreeProtocol;
    }
}
