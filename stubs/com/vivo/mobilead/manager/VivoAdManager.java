/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here. Only the members this
 * SDK calls, written from its callers.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private volatile VAdConfig config;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fails on an empty media id. Ads load only while the last init succeeded.
     */
    public void init(Application application, VAdConfig adConfig, VInitCallback callback) {
        if (TextUtils.isEmpty(adConfig.getMediaId())) {
            config = null;
            callback.failed(new VivoAdError(402101, "media id is empty"));
            return;
        }
        config = adConfig;
        callback.suceess();
    }

    /**
     * The config of the last successful init, or null.
     */
    public VAdConfig getConfig() {
        return config;
    }
}
