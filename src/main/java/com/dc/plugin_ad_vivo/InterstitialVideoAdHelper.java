/*
 * Follows the same flow as the image interstitial, but for a video interstitial: loadVideoAd and
 * showVideoAd(activity) replace the plain calls, and a MediaListener is attached as well. The ad
 * listener sets state and completes the load waiter when the ad is ready or fails. It completes
 * the show waiter with success on close. The media listener can instead fail the show waiter when
 * the video errors. createAd must run before loadAd or showAd, because interstitialAd is null
 * until it does.
 */
package com.dc.plugin_ad_vivo;

import android.app.Activity;

import com.dc.angry.api.service.external.IAdManagerService.AdExFactory;
import com.dc.angry.api.service.external.IAdManagerService.AdLoadResult;
import com.dc.angry.base.arch.AngryVoid;
import com.dc.angry.base.arch.manager.AbstractAwaitManager;
import com.dc.angry.base.task.IAwait;
import com.dc.angry.utils.log.Agl;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialVideoAdHelper  implements AdHelper{


    private final String positionId;
    private final Activity activity;

    /**
     * Pending load awaits. makeException gives AD_NOT_READY with code 813001, while onAdFailed
     * passes on the SDK's own code and message.
     */
    AbstractAwaitManager<AdLoadResult> loadWaiter = new AbstractAwaitManager<AdLoadResult>() {
        @Override
        public Throwable makeException() {
            return AdExFactory.AD_NOT_READY.create(null, 813001, "本地不存在缓存的广告");
        }
    };

    /**
     * Pending show awaits. onAdClose completes them with success, and onVideoError completes them
     * with AD_PLAYBACK_FAILED.
     */
    AbstractAwaitManager<AngryVoid> showWaiter = new AbstractAwaitManager<AngryVoid>() {
        @Override
        public Throwable makeException() {
            return AdExFactory.AD_PLAYBACK_FAILED.create();
        }
    };

    /**
     * Moves from NoLoad to LoadReady or LoadError on load, to OnShow when shown, and to ShowError
     * on a video error.
     */
    private AdState state = AdState.NoLoad;
    UnifiedVivoInterstitialAd interstitialAd;

    private final String logTag = "InterstitialVideoAdHelper : ";

    public InterstitialVideoAdHelper(Activity activity, String positionId) {
        this.positionId = positionId;
        this.activity = activity;
    }

    @Override
    public String createAd() {
        AdParams.Builder builder = new AdParams.Builder(positionId);
        // Each ad is built with the shared vivo back URL and vendor label from AdHelper.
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

        // Video playback events arrive here rather than at the ad listener. Only onVideoError
        // affects the show result; the other callbacks just log or set state.
        interstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Agl.d(logTag + "mediaListener onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Agl.d(logTag + "mediaListener onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Agl.d(logTag + "mediaListener onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Agl.d(logTag + "mediaListener onVideoError: " + vivoAdError.toString());
                state = AdState.ShowError;
                // The SDK error is logged but not passed on, so callers get a plain
                // AD_PLAYBACK_FAILED.
                showWaiter.withError(AdExFactory.AD_PLAYBACK_FAILED.create());
            }

            @Override
            public void onVideoCompletion() {
                Agl.d(logTag + "mediaListener onVideoCompletion");
                state = AdState.OnShow;
            }

            @Override
            public void onVideoCached() {
                Agl.d(logTag + "mediaListener onVideoCached");
            }
        });
        return adParams.getPositionId();
    }

    @Override
    public void loadAd(IAwait<AdLoadResult> await) {
        // The await is queued before loadVideoAd so that the listener callbacks can find it.
        loadWaiter.push(await);
        interstitialAd.loadVideoAd();
    }

    @Override
    public void showAd(IAwait<AngryVoid> await) {
        // Registered before showVideoAd, which takes the activity to present the video in.
        showWaiter.push(await);
        interstitialAd.showVideoAd(activity);
    }

    @Override
    public AdState getState() {
        return state;
    }
}
