/*
 * Puts the network's ad loader behind the same TTAdNative interface, so every loaded ad comes back
 * inside a wrapper that carries its slot's code id and list index. Each load method passes the
 * caller's slot to the inner loader with an anonymous listener of the same type. That listener
 * forwards errors and runs the loaded list through wrap before handing it to the caller's
 * listener. The caller's listener is reached only from inside the inner loader's callbacks, on
 * whatever thread those run.
 */
package com.ae.i.k.t;

import com.ad.mediation.tt.wrapper.DrawFeedAdWrapper;
import com.ad.mediation.tt.wrapper.FeedAdWrapper;
import com.ad.mediation.tt.wrapper.NativeAdWrapper;
import com.ad.mediation.tt.wrapper.NativeExpressAdWrapper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads through the network's own loader and hands each loaded ad back in its wrapper, with the
 * slot's code id and the ad's index in the list. Load errors pass through unchanged.
 */
public class TTAdNativeWrapper implements TTAdNative {

    /**
     * The inner loader. Every load call goes to it, and this class never loads anything by itself.
     */
    private final TTAdNative adNative;

    public TTAdNativeWrapper(TTAdNative adNative) {
        this.adNative = adNative;
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        adNative.loadNativeAd(adSlot, new NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // NativeAdWrapper::new fits Wrapper<TTNativeAd> only because the wrapper is itself
                // a TTNativeAd, so the caller still gets a List<TTNativeAd>.
                listener.onNativeAdLoad(wrap(ads, adSlot, NativeAdWrapper::new));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        adNative.loadNativeExpressAd(adSlot, new NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                listener.onNativeExpressAdLoad(wrap(ads, adSlot, NativeExpressAdWrapper::new));
            }
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        adNative.loadFeedAd(adSlot, new FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                listener.onFeedAdLoad(wrap(ads, adSlot, FeedAdWrapper::new));
            }
        });
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        adNative.loadDrawFeedAd(adSlot, new DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                listener.onDrawFeedAdLoad(wrap(ads, adSlot, DrawFeedAdWrapper::new));
            }
        });
    }

    /**
     * Builds a new list with one wrapper per ad, in the same order. Example: three loaded ads
     * become wrappers with indexes 0, 1 and 2, all with the slot's code id. A null list stays
     * null, an empty list gives an empty list, and the input list is left as it was.
     */
    private static <A> List<A> wrap(List<A> ads, AdSlot adSlot, Wrapper<A> wrapper) {
        if (ads == null) {
            return null;
        }
        List<A> wrapped = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            wrapped.add(wrapper.wrap(ads.get(i), adSlot.getCodeId(), i));
        }
        return wrapped;
    }

    /**
     * Returning A, the ad's own type, keeps the list type that each listener expects.
     */
    private interface Wrapper<A> {
        A wrap(A ad, String slotId, int index);
    }
}
