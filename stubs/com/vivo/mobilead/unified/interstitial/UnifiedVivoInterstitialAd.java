/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here. Only the members this
 * SDK calls, written from its callers.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * An image (loadAd, showAd) or video (loadVideoAd, showVideoAd) interstitial.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {

    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        listener.onAdShow();
        listener.onAdClose();
    }

    public void showVideoAd(Activity activity) {
        listener.onAdShow();
        playVideo();
        listener.onAdClose();
    }
}
