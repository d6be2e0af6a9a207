package com.ad.mediation.tt.wrapper;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/**
 * The draw-only setters go straight to the ad. Everything else is inherited from FeedAdWrapper.
 */
public class DrawFeedAdWrapper extends FeedAdWrapper implements TTDrawFeedAd {

    private final TTDrawFeedAd ad;

    public DrawFeedAdWrapper(TTDrawFeedAd ad, String slotId, int index) {
        super(ad, slotId, index);
        // The ad is kept typed as TTDrawFeedAd so the draw-only methods can be called without a
        // cast.
        this.ad = ad;
    }


    @Override
    public void setCanInterruptVideoPlay(boolean b) {
        ad.setCanInterruptVideoPlay(b);
    }

    @Override
    public void setPauseIcon(Bitmap bitmap, int i) {
        ad.setPauseIcon(bitmap, i);
    }

    @Override
    public void setDrawVideoListener(DrawVideoListener drawVideoListener) {
        ad.setDrawVideoListener(drawVideoListener);
    }
}
