/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here. Only the members this
 * SDK calls, written from its callers.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * A reward video: the reward is verified once the video played to its end.
 */
public class UnifiedVivoRewardVideoAd extends StandInAd {

    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
        if (playVideo()) {
            listener.onRewardVerify();
        }
        listener.onAdClose();
    }
}
