/*
 * Stand-in for the ad network SDK, which cannot be had here. Only the members this SDK calls,
 * written from its callers.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

public interface TTDrawFeedAd extends TTFeedAd {

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setPauseIcon(Bitmap icon, int size);

    void setDrawVideoListener(DrawVideoListener listener);

    interface DrawVideoListener {
    }
}
