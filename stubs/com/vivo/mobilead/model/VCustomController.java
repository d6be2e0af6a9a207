/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here. Only the members this
 * SDK calls, written from its callers.
 */
package com.vivo.mobilead.model;

/**
 * What the app lets the ad SDK use.
 */
public abstract class VCustomController {

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWifiState();

    public abstract String getImei();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseImsi();
}
