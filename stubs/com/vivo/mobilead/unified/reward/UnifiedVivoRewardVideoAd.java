/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here. Only the members this
 * SDK calls, written from its callers.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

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
        VivoAdError error = loadError();
        if (error != null) {
            listener.onAdFailed(error);
        } else {
            listener.onAdReady();
        }
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
        if (playVideo()) {
            listener.onRewardVerify();
        }
        listener.onAdClose();
    }
}
