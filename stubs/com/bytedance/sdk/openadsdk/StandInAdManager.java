/*
 * Stand-in for the ad network SDK's manager, loader and ads, which cannot be had here. A load
 * hands back as many plain ads as the slot asks for; clicks on an ad's registered views and its
 * shows reach the listeners.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StandInAdManager implements TTAdManager {

    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final Set<Object> registered = new CopyOnWriteArraySet<>();
    private volatile int themeStatus;

    @Override
    public TTAdNative createAdNative(Context context) {
        return new Loader(context);
    }

    /**
     * Does nothing here, whereas the real TTAdManager asks the user for the permissions the SDK
     * wants.
     */
    @Override
    public void requestPermissionIfNecessary(Context context) {
    }

    @Override
    public String getSDKVersion() {
        return "stand-in";
    }

    @Override
    public boolean onlyVerityPlayable(String s, int i, String s1, String s2, String s3) {
        return false;
    }

    @Override
    public void register(Object o) {
        registered.add(o);
    }

    @Override
    public void unregister(Object o) {
        registered.remove(o);
    }

    @Override
    public void setThemeStatus(int status) {
        themeStatus = status;
    }

    @Override
    public int getThemeStatus() {
        return themeStatus;
    }

    @Override
    public String getPluginVersion() {
        return getSDKVersion();
    }

    /**
     * Both overloads hand back the slot's code id, whereas the real SDK builds a bidding token.
     */
    @Override
    public String getBiddingToken(AdSlot adSlot) {
        return adSlot.getCodeId();
    }

    @Override
    public String getBiddingToken(AdSlot adSlot, boolean b, int i) {
        return adSlot.getCodeId();
    }

    @Override
    public boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener) {
        return false;
    }

    @Override
    public <T> T getExtra(Class<T> clazz, Bundle bundle) {
        return null;
    }

    /**
     * Fails on a slot without a code id.
     */
    public static class Loader implements TTAdNative {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        /**
         * The listener is called at once on the caller's thread with made-up ads titled from the
         * code id, whereas the real loader fetches ads over the network and answers later. An
         * empty code id gives error 40006 here.
         */
        @Override
        public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(40006, "code id is empty");
            } else {
                listener.onNativeAdLoad(new ArrayList<>(ads(adSlot)));
            }
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(40006, "code id is empty");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                ads.add(new ExpressAd(new FrameLayout(context)));
            }
            listener.onNativeExpressAdLoad(ads);
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(40006, "code id is empty");
            } else {
                listener.onFeedAdLoad(new ArrayList<>(ads(adSlot)));
            }
        }

        @Override
        public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(40006, "code id is empty");
            } else {
                listener.onDrawFeedAdLoad(new ArrayList<>(ads(adSlot)));
            }
        }

        private List<NativeAd> ads(AdSlot adSlot) {
            List<NativeAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                ads.add(new NativeAd(adSlot.getCodeId() + " ad " + i));
            }
            return ads;
        }
    }

    /**
     * A native, feed or draw ad. Registering its views shows it.
     */
    public static class NativeAd implements TTDrawFeedAd {
        private final String title;

        NativeAd(String title) {
            this.title = title;
        }

        /**
         * A show is reported as soon as views are registered, not when the ad appears on screen as
         * in the real SDK; clicks reach the listener through plain click listeners set on the
         * views.
         */
        private void register(List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
            listener.onAdShow(this);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
            register(clickViews, creativeViews, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews, List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
            register(clickViews, creativeViews, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> videoViews, List<View> clickViews, List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
            register(clickViews, creativeViews, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            register(clickViews, creativeViews, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
            register(List.of(clickView), List.of(), listener);
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_TYPE_BROWSER;
        }

        @Override
        public void destroy() {
        }

        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public View getAdView() {
            return null;
        }

        @Override
        public int getAppCommentNum() {
            return 0;
        }

        @Override
        public int getAppScore() {
            return 0;
        }

        @Override
        public int getAppSize() {
            return 0;
        }

        @Override
        public String getButtonText() {
            return null;
        }

        @Override
        public ComplianceInfo getComplianceInfo() {
            return null;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return null;
        }

        @Override
        public DislikeInfo getDislikeInfo() {
            return null;
        }

        @Override
        public DownloadStatusController getDownloadStatusController() {
            return null;
        }

        @Override
        public TTImage getIcon() {
            return null;
        }

        @Override
        public List<TTImage> getImageList() {
            return Collections.emptyList();
        }

        @Override
        public int getImageMode() {
            return 0;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public String getSource() {
            return null;
        }

        @Override
        public TTImage getVideoCoverImage() {
            return null;
        }

        @Override
        public void render() {
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        @Override
        public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
            return null;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setExpressRenderListener(ExpressRenderListener listener) {
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setPauseIcon(Bitmap icon, int size) {
        }

        @Override
        public void setDrawVideoListener(DrawVideoListener listener) {
        }
    }

    /**
     * An express ad: render reports its view, showing it reports a show, a click on its view a
     * click, and destroy dismisses it.
     */
    public static class ExpressAd implements TTNativeExpressAd {
        private final View view;
        private ExpressAdInteractionListener listener;

        ExpressAd(View view) {
            this.view = view;
            view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE_BROWSER));
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Reports a successful render at once with the view's current size, which is zero for a
         * view never laid out, whereas the real SDK renders asynchronously.
         */
        @Override
        public void render() {
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
        }

        /**
         * Only reports a dismiss, and only to an AdInteractionListener; nothing is released.
         */
        @Override
        public void destroy() {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_TYPE_BROWSER;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return null;
        }

        @Override
        public DislikeInfo getDislikeInfo() {
            return null;
        }

        @Override
        public int getImageMode() {
            return 0;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setSlideIntervalTime(int intervalTime) {
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
        }
    }
}
