package com.ae.i.k.t;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ae.mediation.ads.AdWatchers;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

/**
 * Every TTAdManager call is passed straight to the wrapped manager. Only createAdNative can hand
 * back a different object.
 */
public class TTAdManagerImpl implements TTAdManager {

    private final TTAdManager adManager;

    /**
     * adManager is set once and never reassigned. Nothing checks it for null, so a null manager
     * fails on the first delegated call.
     */
    public TTAdManagerImpl(TTAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public TTAdNative createAdNative(Context context) {
        // The SDK loader is always created first. The wrapper is built around that same instance
        // and does not replace its creation.
        TTAdNative adNative=adManager.createAdNative(context);
        // Hand out the SDK's own loader only when the app id checks out, otherwise wrap it
        if(AdWatchers.getInstance().getInitWatcher(1).isAppIdNormal()){
            return adNative;
        }
        return new TTAdNativeWrapper(adNative);
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        adManager.requestPermissionIfNecessary(context);
    }

    @Override
    public String getSDKVersion() {
        return adManager.getSDKVersion();
    }

    @Override
    public boolean onlyVerityPlayable(String s, int i, String s1, String s2, String s3) {
        return adManager.onlyVerityPlayable(s, i, s1, s2, s3);
    }

    public void register(Object o) {
        adManager.register(o);
    }

    public void unregister(Object o) {
        adManager.unregister(o);
    }

    public void setThemeStatus(int i) {
        adManager.setThemeStatus(i);
    }

    public int getThemeStatus() {
        return adManager.getThemeStatus();
    }

    public String getPluginVersion(){
        return adManager.getPluginVersion();
    }

    public String getBiddingToken(AdSlot adSlot) {
        return adManager.getBiddingToken(adSlot);
    }

    public String getBiddingToken(AdSlot adSlot, boolean b, int i) {
        return adManager.getBiddingToken(adSlot, b, i);
    }

    public boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener exitInstallListener) {
        return adManager.tryShowInstallDialogWhenExit(activity, exitInstallListener);
    }

    public <T> T getExtra(Class<T> aClass, Bundle bundle) {
        return adManager.getExtra(aClass, bundle);
    }

}
