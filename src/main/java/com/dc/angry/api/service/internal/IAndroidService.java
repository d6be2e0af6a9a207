/*
 * Gives an activity, the application and the lifecycle events. getOnAgreeProtocol is an Emitter
 * that any service can subscribe to.
 */
package com.dc.angry.api.service.internal;

import android.app.Activity;
import android.app.Application;

import com.dc.angry.base.arch.Emitter;

public interface IAndroidService {

    Activity getActivity();

    Application getApplication();

    ILifeCycle getLifeCycle();

    interface ILifeCycle {

        /**
         * Emitted by the game once the user agrees to its protocol.
         */
        Emitter<Boolean> getOnAgreeProtocol();
    }
}
