/*
 * C is the type of the config section handed over on load.
 */
package com.dc.angry.api.service;

/**
 * A service that reads its config section when loaded and works once started.
 */
public interface IServiceLifecycle<C> {

    void onServiceLoad(C config);

    void onServiceStart();

    void onServiceUnload();
}
