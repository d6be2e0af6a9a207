/*
 * Implements the ad manager service for vivo, forwarding most calls to AdHelperManager by the id
 * string the caller passes. load and show wrap the work in tasks that fail with AD_PARAM_ERROR on
 * an empty id, and show runs on the current activity's UI thread. The expected lifecycle is
 * onServiceLoad storing the config, then onServiceStart. onServiceStart initializes the vivo SDK
 * only once the agree-protocol event fires. androidService is set by the provider's binding, and
 * create, createWithType, show and onServiceStart dereference it.
 */
package com.dc.plugin_ad_vivo;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;
import com.dc.angry.api.service.IServiceLifecycle;
import com.dc.angry.api.service.external.IAdManagerService;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.base.apt.ano.ServiceProvider;
import com.dc.angry.base.arch.AngryVoid;
import com.dc.angry.base.task.ITask;
import com.dc.angry.base.task.Tasker;
import com.dc.angry.utils.log.Agl;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Map;

@ServiceProvider(value = IAdManagerService.class, extra = "vivo")
public class VivoAdService implements IServiceLifecycle<VivoAdService.Config>, IAdManagerService {

    /**
     * Set from outside by the provider's binding, not in this class.
     */
    IAndroidService androidService;
    private Config config;

    /**
     * Read from the "plugin_ad_vivo" config. fastjson builds it through the annotated constructor
     * from the mediaId key, and that value becomes the SDK's media id.
     */
    static class Config {
        private final String mediaId;

        @JSONCreator
        Config(@JSONField(name = "mediaId") String mediaId) {
            this.mediaId = mediaId;
        }
    }

    @Override
    public void setRegulationsStatus(boolean ageRestrictions, boolean pipl, boolean childRestrictions) {
        // Regulation flags are handed to AdHelperManager; none are kept here.
        AdHelperManager.getInstance().setRegulationsStatus(ageRestrictions, pipl, childRestrictions);
    }

    @Override
    public String create(String positionId) {
        // Without an explicit type, the ad is created as a reward ad.
        return AdHelperManager.getInstance().createAd(androidService.getActivity(), positionId, AdType.REWARD.name());
    }

    @Override
    public String createWithType(String positionId, String adTypeName) {
        return AdHelperManager.getInstance().createAd(androidService.getActivity(), positionId, adTypeName);
    }

    @Override
    public ITask<AdLoadResult> load(String id, int timeout) {
        return Tasker.<AdLoadResult>empty()
                .<AdLoadResult>hookMap((v, await) -> {
                    // An empty or null id never reaches AdHelperManager; the task fails with
                    // AD_PARAM_ERROR instead.
                    if (!TextUtils.isEmpty(id)) {
                        AdHelperManager.getInstance().loadAd(id, await);
                    } else {
                        await.onError(AdExFactory.AD_PARAM_ERROR.create());
                    }
                }).toTask();
    }

    @Override
    public void destroy(String id) {
        AdHelperManager.getInstance().destroy(id);
    }

    @Override
    public boolean getStatus(String id) {
        return AdHelperManager.getInstance().getStatus(id);
    }

    @Override
    public ITask<AngryVoid> show(String id) {
        return Tasker.<AngryVoid>empty()
                .<AngryVoid>hookMap((v, await) -> {
                    if (!TextUtils.isEmpty(id)) {
                        // The display call is posted to the activity's UI thread via
                        // runOnUiThread.
                        androidService.getActivity().runOnUiThread(() ->
                                AdHelperManager.getInstance().showAd(id, await)
                        );
                    } else {
                        await.onError(AdExFactory.AD_PARAM_ERROR.create());
                    }
                })
                .toTask();
    }

    @Override
    public void onServiceLoad(Config config) {
        // Must happen before the protocol callback in onServiceStart reads config.mediaId.
        this.config = config;
    }

    @Override
    public void onServiceStart() {
        // SDK init is deferred until the agree-protocol event fires, so no SDK setup starts before
        // that.
        androidService.getLifeCycle().getOnAgreeProtocol().subscribe((p) -> {

            // Privacy switches: location, phone state, Wi-Fi state, IMEI and IMSI are refused.
            // Writing external storage and reading the app list are allowed. Personalized
            // recommendation follows what AdHelperManager reports at the time the SDK asks.
            VAdConfig adConfig = new VAdConfig.Builder()
                    .setMediaId(config.mediaId)
                    .setDebug(false)
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            return false;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return false;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseApplist() {
                            return true;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return AdHelperManager.getInstance().canPersonalRecommend();
                        }

                        @Override
                        public boolean isCanUseImsi() {
                            return false;
                        }
                    })
                    .build();

            VivoAdManager vivoAdManager = VivoAdManager.getInstance();
            // Init is given the Application rather than the activity. Both outcomes are only
            // logged, and nothing else changes here.
            vivoAdManager.init(androidService.getApplication(), adConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    Agl.d("VIVO AD SDKINIT suceess");
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    Agl.d("VIVO AD SDKINIT failed");
                }
            });
        });
    }

    @Override
    public void onServiceUnload() {

    }

    @Override
    public void setEvent(String eventId, Map<String, Object> data) {

    }
}
