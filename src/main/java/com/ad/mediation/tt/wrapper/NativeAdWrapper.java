package com.ad.mediation.tt.wrapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeAd.ExpressRenderListener;
import com.vivo.mobilead.util.k0;

import java.util.List;
import java.util.Map;

/**
 * Every TTNativeAd call is passed through to the wrapped ad. Only the registerViewForInteraction
 * overloads change behaviour: they swap in a listener that also reports clicks and shows for
 * slotId and index.
 */
public class NativeAdWrapper extends BaseAdWrapper<TTNativeAd>  implements TTNativeAd{

    public NativeAdWrapper(TTNativeAd ad, String slotId, int index) {
        super(ad, slotId, index);
    }

    public void destroy() {
        ad.destroy();
    }

    @Override
    public Bitmap getAdLogo() {
        return ad.getAdLogo();
    }

    @Override
    public View getAdView() {
        return ad.getAdView();
    }

    @Override
    public int getAppCommentNum() {
        return ad.getAppCommentNum();
    }

    @Override
    public int getAppScore() {
        return ad.getAppScore();
    }

    @Override
    public int getAppSize() {
        return ad.getAppSize();
    }

    @Override
    public String getButtonText() {
        return ad.getButtonText();
    }

    public ComplianceInfo getComplianceInfo() {
        return ad.getComplianceInfo();
    }

    @Override
    public String getDescription() {
        return ad.getDescription();
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return ad.getDislikeDialog(activity);
    }

    public DislikeInfo getDislikeInfo() {
        return ad.getDislikeInfo();
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        return ad.getDownloadStatusController();
    }

    @Override
    public TTImage getIcon() {
        return ad.getIcon();
    }

    @Override
    public List<TTImage> getImageList() {
        return ad.getImageList();
    }

    @Override
    public int getImageMode() {
        return ad.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }

    @Override
    public String getSource() {
        return ad.getSource();
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public TTImage getVideoCoverImage() {
        return ad.getVideoCoverImage();
    }

    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, List<View> list, List<View> list1, View view, AdInteractionListener adInteractionListener) {
        // Each registration builds a new listener wrapper, so registering twice gives two
        // wrappers. Every overload has to wrap the same way, or events taken through that path
        // never reach k0.
        ad.registerViewForInteraction(viewGroup, list, list1, view, new NativeAdListenerWrapper(adInteractionListener, slotId, index));
    }

    public void registerViewForInteraction(ViewGroup viewGroup, List<View> list, List<View> list1, List<View> list2, View view, AdInteractionListener adInteractionListener) {
        ad.registerViewForInteraction(viewGroup, list, list1, list2, view, new NativeAdListenerWrapper(adInteractionListener, slotId, index));
    }

    public void registerViewForInteraction(ViewGroup viewGroup, List<View> list, List<View> list1, List<View> list2, List<View> list3, View view, AdInteractionListener adInteractionListener) {
        ad.registerViewForInteraction(viewGroup, list, list1, list2, list3, view, new NativeAdListenerWrapper(adInteractionListener, slotId, index));
    }

    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, List<View> list, List<View> list1, AdInteractionListener adInteractionListener) {
        ad.registerViewForInteraction(viewGroup, list, list1, new NativeAdListenerWrapper(adInteractionListener, slotId, index));
    }

    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, View view, AdInteractionListener adInteractionListener) {
        ad.registerViewForInteraction(viewGroup, view, new NativeAdListenerWrapper(adInteractionListener, slotId, index));
    }

    public void render() {
        ad.render();
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        ad.setActivityForDownloadApp(activity);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        ad.setDislikeCallback(activity, dislikeInteractionCallback);
    }

    public void setDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        ad.setDislikeDialog(ttDislikeDialogAbstract);
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        return ad.getDislikeDialog(ttDislikeDialogAbstract);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener ttAppDownloadListener) {
        ad.setDownloadListener(ttAppDownloadListener);
    }

    public void setExpressRenderListener(ExpressRenderListener expressRenderListener) {
        ad.setExpressRenderListener(expressRenderListener);
    }

    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }

    /**
     * The caller's listener may be null. k0 is still called and only the forward is skipped.
     */
    static class NativeAdListenerWrapper extends ListenerWrapper<AdInteractionListener> implements AdInteractionListener {

        public NativeAdListenerWrapper(AdInteractionListener adInteractionListener, String slotId, int index) {
            super(slotId, index);
            this.listener = adInteractionListener;
        }


        @Override
        public void onAdClicked(View view, TTNativeAd ttNativeAd) {
            // k0 runs before the forward, so it has already happened if the listener is null or
            // throws. onAdClicked and onAdCreativeClick each call k0.a, so if the SDK fires both
            // for one tap, k0.a runs twice.
            k0.a(slotId,index);
            if(listener!=null) {
                listener.onAdClicked(view, ttNativeAd);
            }
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
            k0.a(slotId,index);
            if(listener!=null) {
                listener.onAdCreativeClick(view, ttNativeAd);
            }
        }

        @Override
        public void onAdShow(TTNativeAd ttNativeAd) {
            // Shows go to k0.b and clicks to k0.a.
            k0.b(slotId, index);
            if(listener!=null) {
                listener.onAdShow(ttNativeAd);
            }
        }
    }

}
