/*
 * Stand-in for the ad network SDK, which cannot be had here. Only the members this SDK calls,
 * written from its callers.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

public interface TTAdManager {

    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);

    String getSDKVersion();

    boolean onlyVerityPlayable(String s, int i, String s1, String s2, String s3);

    void register(Object o);

    void unregister(Object o);

    void setThemeStatus(int status);

    int getThemeStatus();

    String getPluginVersion();

    String getBiddingToken(AdSlot adSlot);

    String getBiddingToken(AdSlot adSlot, boolean b, int i);

    boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener);

    <T> T getExtra(Class<T> clazz, Bundle bundle);
}
