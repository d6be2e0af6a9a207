/*
 * Passes the feed ad to the native-ad wrapper's constructor, so a feed ad is wrapped the same way
 * a native one is.
 */
package com.ad.mediation.tt.wrapper;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A feed ad is a native ad: it reports and forwards the same way.
 */
public class FeedAdWrapper extends NativeAdWrapper implements TTFeedAd {

    public FeedAdWrapper(TTFeedAd ad, String slotId, int index) {
        super(ad, slotId, index);
    }
}
