/*
 * Wraps one vivo rewarded video ad and decides whether a show counts as watched. createAd builds
 * the SDK ad with two listeners that share the state field. onRewardVerify and onVideoCompletion
 * set ShowSuccess. onAdClose then completes the show waiter with success if state is ShowSuccess,
 * or with AD_USER_CANCEL_WATCH otherwise. Load results reach the load waiter from onAdReady and
 * onAdFailed. createAd must run first, because rewardAd is null until then.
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
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardAdHelper  implements AdHelper{


    private final String positionId;
    private final Activity activity;

    /**
     * Pending load awaits. Success carries AdLoadResult(true, -1, ...) and failure carries an
     * AD_NOT_READY error with the SDK's code and message. makeException gives code 813001.
     */
    AbstractAwaitManager<AdLoadResult> loadWaiter = new AbstractAwaitManager<AdLoadResult>() {
        @Override
        public Throwable makeException() {
            return AdExFactory.AD_NOT_READY.create(null, 813001, "本地不存在缓存的广告");
        }
    };

    /**
     * Pending show awaits, completed from onAdClose, or by onVideoError with AD_PLAYBACK_FAILED.
     */
    AbstractAwaitManager<AngryVoid> showWaiter = new AbstractAwaitManager<AngryVoid>() {
        @Override
        public Throwable makeException() {
            return AdExFactory.AD_PLAYBACK_FAILED.create();
        }
    };

    /**
     * Shared by both listeners and read by onAdClose, so the order of SDK callbacks decides the
     * show result.
     */
    private AdState state = AdState.NoLoad;
    UnifiedVivoRewardVideoAd rewardAd;

    private final String logTag = "RewardAdHelper : ";

    public RewardAdHelper(Activity activity, String positionId) {
        this.positionId = positionId;
        this.activity = activity;
    }

    @Override
    public String createAd() {
        AdParams.Builder builder = new AdParams.Builder(positionId);
        // Built with the shared back URL and vendor label from AdHelper.
        builder.setBackUrlInfo(new BackUrlInfo(backUrl, vendor));
        AdParams adParams = builder.build();
        Agl.d(logTag + "createWithType getPositionId : " + adParams.getPositionId());
        rewardAd = new UnifiedVivoRewardVideoAd(
                activity,
                adParams,
                new UnifiedVivoRewardVideoAdListener() {
                    @Override
                    public void onAdReady() {
                        Agl.d(logTag + "rewardVideoAdListener onAdReady");
                        state = AdState.LoadReady;
                        loadWaiter.withSuccess(new AdLoadResult(true, -1, "广告加载成功"));
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Agl.d(logTag + "rewardVideoAdListener onAdFailed: " + vivoAdError.toString());
                        state = AdState.LoadError;
                        loadWaiter.withError(AdExFactory.AD_NOT_READY.create(null, vivoAdError.getCode(), vivoAdError.getMsg()));
                    }

                    @Override
                    public void onAdClick() {
                        Agl.d(logTag + "rewardVideoAdListener onAdClick");
                    }

                    @Override
                    public void onAdShow() {
                        Agl.d(logTag + "rewardVideoAdListener onAdShow");
                        // Overwrites any ShowSuccess left from an earlier show. Only a reward or
                        // completion after this point makes the current close count as success.
                        state = AdState.OnShow;
                    }

                    @Override
                    public void onAdClose() {
                        Agl.d(logTag + "rewardVideoAdListener onAdClose");
                        // Example: the user closes after onAdShow but before completion or reward,
                        // so state is still OnShow and the caller gets AD_USER_CANCEL_WATCH. If
                        // onVideoCompletion fired first, state is ShowSuccess and the show
                        // succeeds.
                        if (state == AdState.ShowSuccess) {
                            showWaiter.withSuccess(null);
                        } else {
                            showWaiter.withError(AdExFactory.AD_USER_CANCEL_WATCH.create());
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        Agl.d(logTag + "onRewardVerify");
                        // Reward verification alone is enough to count as watched, even without
                        // onVideoCompletion.
                        state = AdState.ShowSuccess;
                    }
                }
        );

        // Playback events. An error here fails the show waiter, and completion marks the watch as
        // successful for onAdClose to read.
        rewardAd.setMediaListener(new MediaListener() {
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
                showWaiter.withError(AdExFactory.AD_PLAYBACK_FAILED.create());
            }

            @Override
            public void onVideoCompletion() {
                Agl.d(logTag + "mediaListener onVideoCompletion");
                state = AdState.ShowSuccess;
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
        // The await is queued before rewardAd.loadAd so that onAdReady or onAdFailed can find it.
        loadWaiter.push(await);
        rewardAd.loadAd();
    }

    @Override
    public void showAd(IAwait<AngryVoid> await) {
        // Registered before showAd(activity) so that onAdClose or onVideoError can complete it.
        showWaiter.push(await);
        rewardAd.showAd(activity);
    }

    @Override
    public AdState getState() {
        return state;
    }
}
