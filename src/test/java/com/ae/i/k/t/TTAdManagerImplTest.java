/*
 * Robolectric tests of TTAdManagerImpl over a StandInAdManager. Loaders it creates are expected to
 * return each loaded ad inside a wrapper class and pass listener callbacks on to the game's
 * listener. The tests also check the values k0.shows and k0.clicks return per slot and index. Each
 * test appends callback names to the shared heard list and asserts the order. One test checks that
 * after an init watcher reports true, the network's own loader comes back unwrapped.
 */
package com.ae.i.k.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.mediation.tt.wrapper.DrawFeedAdWrapper;
import com.ad.mediation.tt.wrapper.FeedAdWrapper;
import com.ad.mediation.tt.wrapper.NativeAdWrapper;
import com.ad.mediation.tt.wrapper.NativeExpressAdWrapper;
import com.ae.mediation.ads.AdWatchers;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.StandInAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.vivo.mobilead.util.k0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerImplTest {

    /**
     * A Robolectric Activity, needed to create the Views and layouts that ads register for
     * interaction.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so every test starts with its own network and an
     * empty heard list.
     */
    private final StandInAdManager network = new StandInAdManager();
    /**
     * Collects callback names in arrival order; assertions compare the whole list.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Builds a new TTAdManagerImpl on each call, so each call checks which loader kind is handed
     * out at that moment.
     */
    private TTAdNative loader() {
        return new TTAdManagerImpl(network).createAdNative(activity);
    }

    /**
     * Shared by the native ad tests; each callback appends one word, so the order of callbacks can
     * be asserted.
     */
    private final TTNativeAd.AdInteractionListener nativeListener = new TTNativeAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            heard.add("click");
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            heard.add("creative");
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            heard.add("show");
        }
    };

    @Test
    public void wrappedLoaderReportsAndForwardsShowsAndClicks() {
        List<TTNativeAd> ads = new ArrayList<>();
        // At least two ads are expected here, because index 1 is read below.
        loader().loadNativeAd(new AdSlot("slot-n", 2), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                heard.add("error " + code);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> loaded) {
                ads.addAll(loaded);
            }
        });
        assertTrue(ads.get(1) instanceof NativeAdWrapper);
        // The wrapper is expected to pass getTitle through to the ad it wraps.
        assertEquals("slot-n ad 1", ads.get(1).getTitle());
        View click = new View(activity);
        View creative = new View(activity);
        // One view is registered as a plain click view and one as a creative view, so the two
        // clicks should reach different callbacks.
        ads.get(1).registerViewForInteraction(new FrameLayout(activity), List.of(click), List.of(creative), nativeListener);
        click.performClick();
        creative.performClick();

        // show must come before both clicks, and each view must reach its own callback.
        assertEquals(List.of("show", "click", "creative"), heard);
        assertEquals(1, k0.shows("slot-n", 1));
        // Both the plain click and the creative click count for index 1, giving 2.
        assertEquals(2, k0.clicks("slot-n", 1));
        // Index 0 was loaded but never registered, so it must stay at 0; the values are kept per
        // index within a slot.
        assertEquals(0, k0.shows("slot-n", 0));
    }

    @Test
    public void everyKindComesBackWrappedAndErrorsPassThrough() {
        TTAdNative loader = loader();
        List<Object> ads = new ArrayList<>();
        loader.loadFeedAd(new AdSlot("slot-f", 1), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                heard.add(code + " " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> loaded) {
                ads.addAll(loaded);
            }
        });
        TTAdNative.DrawFeedAdListener drawListener = new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                heard.add(code + " " + message);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> loaded) {
                ads.addAll(loaded);
            }
        };
        // An empty code id is expected to reach onError with code 40006 and its message unchanged,
        // while loading no ad.
        loader.loadDrawFeedAd(new AdSlot("", 1), drawListener);
        loader.loadDrawFeedAd(new AdSlot("slot-d", 1), drawListener);
        // Exact class checks: feed ads and draw feed ads each come back in their own wrapper
        // class, not a shared one.
        assertEquals(FeedAdWrapper.class, ads.get(0).getClass());
        assertEquals(DrawFeedAdWrapper.class, ads.get(1).getClass());
        // Only the empty slot's error is heard; the successful loads add nothing to heard.
        assertEquals(List.of("40006 code id is empty"), heard);
    }

    @Test
    public void normalAppIdHandsOutTheNetworksOwnLoaderAndOtherCallsReachIt() {
        // Reporting init success for id 1 should make loader() return the network's own Loader.
        // The finally block reports false again, so a failed assertion cannot leave that state
        // behind.
        AdWatchers.getInstance().getInitWatcher(1).onInit(true);
        try {
            assertTrue(loader() instanceof StandInAdManager.Loader);
        } finally {
            AdWatchers.getInstance().getInitWatcher(1).onInit(false);
        }
        // After false is reported, new loaders are wrapped again.
        assertTrue(loader() instanceof TTAdNativeWrapper);
        // setThemeStatus on the manager is expected to reach the network, and getThemeStatus reads
        // it back.
        new TTAdManagerImpl(network).setThemeStatus(1);
        assertEquals(1, network.getThemeStatus());
    }

    /**
     * Loads one express ad for the slot and checks it is wrapped. Load errors are ignored here, so
     * a failed load surfaces as an index error on get(0).
     */
    private TTNativeExpressAd expressAd(String slot) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        loader().loadNativeExpressAd(new AdSlot(slot, 1), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> loaded) {
                ads.addAll(loaded);
            }
        });
        assertTrue(ads.get(0) instanceof NativeExpressAdWrapper);
        return ads.get(0);
    }

    /**
     * Records the four express callbacks; DismissListener below extends it to add onAdDismiss.
     */
    private class ExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        @Override
        public void onAdClicked(View view, int type) {
            heard.add("click");
        }

        @Override
        public void onAdShow(View view, int type) {
            heard.add("show");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            heard.add("fail");
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            heard.add("rendered");
        }
    }

    @Test
    public void expressListenerIsInstalledOnceAndDismissReachesOnlyAnInteractionListener() {
        TTNativeExpressAd ad = expressAd("slot-e");
        // The listener is set before render, so rendered is the first word heard.
        ad.setExpressInteractionListener(new ExpressListener());
        ad.render();
        ad.showInteractionExpressAd(activity);
        ad.getExpressAdView().performClick();
        // destroy with a plain ExpressAdInteractionListener adds nothing, since the expected list
        // ends at click.
        ad.destroy();
        assertEquals(List.of("rendered", "show", "click"), heard);
        // One show and one click are expected for index 0 of slot-e.
        assertEquals(1, k0.shows("slot-e", 0));
        assertEquals(1, k0.clicks("slot-e", 0));

        class DismissListener extends ExpressListener implements TTNativeExpressAd.AdInteractionListener {
            @Override
            public void onAdDismiss() {
                heard.add("dismiss");
            }
        }
        // The cast selects the AdInteractionListener overload; this listener kind is expected to
        // receive onAdDismiss when the ad is destroyed.
        ad.setExpressInteractionListener((TTNativeExpressAd.AdInteractionListener) new DismissListener());
        ad.destroy();
        // Only the last entry is checked, so dismiss must be the final word after the second
        // destroy.
        assertEquals("dismiss", heard.get(heard.size() - 1));
    }

    @Test
    public void nullListenerStillReports() {
        List<TTNativeAd> ads = new ArrayList<>();
        loader().loadNativeAd(new AdSlot("slot-0", 1), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> loaded) {
                ads.addAll(loaded);
            }
        });
        View click = new View(activity);
        // Registered with a null listener, the ad must still give 1 for both k0.shows and
        // k0.clicks after one click.
        ads.get(0).registerViewForInteraction(new FrameLayout(activity), click, null);
        click.performClick();
        assertEquals(1, k0.shows("slot-0", 0));
        assertEquals(1, k0.clicks("slot-0", 0));

        // This express ad gets no listener at all, yet showing and clicking must still give 1 for
        // k0.shows and k0.clicks.
        TTNativeExpressAd express = expressAd("slot-e0");
        express.showInteractionExpressAd(activity);
        express.getExpressAdView().performClick();
        // destroy with no listener set must complete without throwing for the asserts below to
        // run.
        express.destroy();
        assertEquals(1, k0.shows("slot-e0", 0));
        assertEquals(1, k0.clicks("slot-e0", 0));
    }
}
