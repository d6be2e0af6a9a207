package com.ad.mediation.tt.wrapper;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.vivo.mobilead.util.k0;

import java.util.Map;

/**
 * The interaction listener is installed once, in the constructor. Later
 * setExpressInteractionListener calls only change the target held inside that wrapper, so the SDK
 * never holds the caller's listener directly.
 */
public class NativeExpressAdWrapper extends BaseAdWrapper<TTNativeExpressAd> implements TTNativeExpressAd {

    private final ExpressAdListenerWrapper expressListener;

    public NativeExpressAdWrapper(TTNativeExpressAd ad, String slotId, int index) {
        super(ad, slotId, index);
        expressListener = new ExpressAdListenerWrapper(slotId, index);
        // Interaction events of the wrapped ad always pass through our own listener
        this.ad.setExpressInteractionListener(expressListener);
    }

    @Override
    public void setExpressInteractionListener(AdInteractionListener adInteractionListener) {
        // Both overloads feed the same wrapper. The wrapped ad keeps the listener set in the
        // constructor whichever type the caller passes.
        expressListener.setListener(adInteractionListener);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener expressAdInteractionListener) {
        expressListener.setListener(expressAdInteractionListener);
    }


    @Override
    public void destroy() {
        ad.destroy();
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return ad.getDislikeDialog(activity);
    }

    public DislikeInfo getDislikeInfo() {
        return ad.getDislikeInfo();
    }

    @Override
    public View getExpressAdView() {
        return ad.getExpressAdView();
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
    public void render() {
        ad.render();
    }

    @Override
    public void setCanInterruptVideoPlay(boolean b) {
        ad.setCanInterruptVideoPlay(b);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        ad.setDislikeCallback(activity, dislikeInteractionCallback);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        ad.setDislikeDialog(ttDislikeDialogAbstract);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener ttAppDownloadListener) {
        ad.setDownloadListener(ttAppDownloadListener);
    }

    @Override
    public void setSlideIntervalTime(int i) {
        ad.setSlideIntervalTime(i);
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener expressVideoAdListener) {
        ad.setVideoAdListener(expressVideoAdListener);
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }

    /**
     * The SDK is given this object as an AdInteractionListener, but the held listener is typed
     * ExpressAdInteractionListener. Any callback that exists only on AdInteractionListener has to
     * be cast before it can be forwarded.
     */
    static class ExpressAdListenerWrapper extends ListenerWrapper<ExpressAdInteractionListener> implements AdInteractionListener {
        public ExpressAdListenerWrapper(String slotId, int index) {
            super(slotId, index);
        }

        @Override
        public void onAdClicked(View view, int i) {
            k0.a(slotId,index);
            if (listener != null) {
                listener.onAdClicked(view, i);
            }
        }

        @Override
        public void onAdShow(View view, int i) {
            k0.b(slotId, index);
            if (listener != null) {
                listener.onAdShow(view, i);
            }

        }

        /**
         * Render results are passed through unchanged. Only shows and clicks call k0.
         */
        @Override
        public void onRenderFail(View view, String s, int i) {
            if (listener != null) {
                listener.onRenderFail(view, s, i);
            }
        }

        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            if (listener != null) {
                listener.onRenderSuccess(view, v, v1);
            }
        }

        @Override
        public void onAdDismiss() {
            // instanceof is false for null, so no separate null check is needed. A caller that
            // gave only an ExpressAdInteractionListener receives no dismiss callback.
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        }
    }

}
