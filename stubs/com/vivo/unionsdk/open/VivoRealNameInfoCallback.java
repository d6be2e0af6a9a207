/*
 * Stand-in for the vivo union SDK (sign-in and billing), which cannot be had here. Only the
 * members this SDK calls, written from its callers.
 */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {

    void onGetRealNameInfoSucc(boolean verified, int age);

    void onGetRealNameInfoFailed();
}
