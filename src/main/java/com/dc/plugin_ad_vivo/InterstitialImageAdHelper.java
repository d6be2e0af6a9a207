/*
 * Wraps one vivo interstitial image ad for a single position id. createAd builds the SDK ad
 * together with a listener, and that listener is the only place that moves state and completes the
 * waiters. loadAd and showAd only register the caller's await and start the SDK call, so their
 * results arrive later through the listener. createAd must run before loadAd or showAd, because
 * interstitialAd stays null until it does.
 */
package com.dc.plugin_ad_vivo;

import android.app.Activity;

import com.dc.angry.api.service.external.IAdManagerService;
import com.dc.angry.api.service.external.IAdManagerService.AdExFactory;
import com.dc.angry.api.service.external.IAdManagerService.AdLoadResult;
import com.dc.angry.base.arch.AngryVoid;
import com.dc.angry.base.arch.manager.AbstractAwaitManager;
import com.dc.angry.base.task.IAwait;
import com.dc.angry.utils.log.Agl;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialImageAdHelper  implements AdHelper{


    private final String positionId;
    private final Activity activity;

    /**
     * Holds the awaits of pending load calls. onAdReady completes them with a success result, and
     * onAdFailed completes them with an AD_NOT_READY error that carries the SDK's own code and
     * message. makeException supplies an AD_NOT_READY error with the fixed code 813001 and a "no
     * cached ad locally" message.
     */
    AbstractAwaitManager<AdLoadResult> loadWaiter = new AbstractAwaitManager<AdLoadResult>() {
        @Override
        public Throwable makeException() {
            return AdExFactory.AD_NOT_READY.create(null, 813001, "本地不存在缓存的广告");
        }
    };

    /**
     * Holds the awaits of pending show calls. In this class only onAdClose completes them, and it
     * always reports success.
     */
    AbstractAwaitManager<AngryVoid> showWaiter = new AbstractAwaitManager<AngryVoid>() {
        @Override
        public Throwable makeException() {
            return AdExFactory.AD_PLAYBACK_FAILED.create();
        }
    };

    /**
     * Written only from the SDK listener: LoadReady or LoadError after a load, then OnShow once
     * the ad is displayed.
     */
    private AdState state = AdState.NoLoad;
    UnifiedVivoInterstitialAd interstitialAd;

    private final String logTag = "InterstitialImageAdHelper : ";

    public InterstitialImageAdHelper(Activity activity, String positionId) {
        this.positionId = positionId;
        this.activity = activity;
    }

    @Override
    public String createAd() {
        AdParams.Builder builder = new AdParams.Builder(positionId);
        // Every ad gets the shared back URL and vendor label declared in AdHelper.
        builder.setBackUrlInfo(new BackUrlInfo(backUrl, vendor));
        AdParams adParams = builder.build();
        Agl.d(logTag + "createWithType getPositionId : " + adParams.getPositionId());
        interstitialAd = new UnifiedVivoInterstitialAd(
                activity,
                adParams,
                new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        Agl.d(logTag + "interstitialAdListener onAdReady");
                        state = AdState.LoadReady;
                        loadWaiter.withSuccess(new AdLoadResult(true, -1, "广告加载成功"));
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Agl.d(logTag + "interstitialAdListener onAdFailed: " + vivoAdError.toString());
                        state = AdState.LoadError;
                        loadWaiter.withError(AdExFactory.AD_NOT_READY.create(null, vivoAdError.getCode(), vivoAdError.getMsg()));
                    }

                    @Override
                    public void onAdClick() {
                        Agl.d(logTag + "interstitialAdListener onAdClick");
                    }

                    @Override
                    public void onAdShow() {
                        Agl.d(logTag + "interstitialAdListener onAdShow");
                        state = AdState.OnShow;
                    }

                    @Override
                    public void onAdClose() {
                        Agl.d(logTag + "interstitialAdListener onAdClose");
                        showWaiter.withSuccess(null);
                    }
                }
        );
        // Returns the position id as read back from the built AdParams.
        return adParams.getPositionId();
    }

    @Override
    public void loadAd(IAwait<IAdManagerService.AdLoadResult> await) {
        // The await is registered before loadAd so that a listener callback has it to complete.
        loadWaiter.push(await);
        interstitialAd.loadAd();
    }

    @Override
    public void showAd(IAwait<AngryVoid> await) {
        showWaiter.push(await);
        interstitialAd.showAd();
    }

    @Override
    public AdState getState() {
        return state;
    }
}
