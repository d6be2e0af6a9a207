/*
 * A process-wide singleton that maps ad ids to helpers. createAd builds a helper for the type name
 * and stores it under the id the helper returns. load, show, status and destroy find the helper
 * again by that id. The three regulation flags are set together and read only by
 * canPersonalRecommend.
 */
package com.dc.plugin_ad_vivo;

import android.app.Activity;

import com.dc.angry.api.service.external.IAdManagerService.AdExFactory;
import com.dc.angry.api.service.external.IAdManagerService.AdLoadResult;
import com.dc.angry.base.arch.AngryVoid;
import com.dc.angry.base.task.IAwait;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one helper per ad id, and the regulations that decide personal recommendation.
 */
public class AdHelperManager {

    private static final AdHelperManager INSTANCE = new AdHelperManager();

    /**
     * A concurrent map, so ids can be added, read and removed from different threads.
     */
    private final Map<String, AdHelper> helpers = new ConcurrentHashMap<>();
    private volatile boolean ageRestrictions;
    private volatile boolean pipl;
    private volatile boolean childRestrictions;

    public static AdHelperManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the new ad's id, or null for an unknown type name.
     */
    public String createAd(Activity activity, String positionId, String typeName) {
        AdType type;
        try {
            type = AdType.valueOf(typeName);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
        AdHelper helper;
        switch (type) {
            case INTERSTITIAL_IMAGE:
                helper = new InterstitialImageAdHelper(activity, positionId);
                break;
            case INTERSTITIAL_VIDEO:
                helper = new InterstitialVideoAdHelper(activity, positionId);
                break;
            // default covers REWARD, since every other constant is handled above.
            default:
                helper = new RewardAdHelper(activity, positionId);
        }
        String id = helper.createAd();
        // A helper that returns an id already in the map replaces the earlier helper.
        helpers.put(id, helper);
        return id;
    }

    public void loadAd(String id, IAwait<AdLoadResult> await) {
        AdHelper helper = helpers.get(id);
        if (helper == null) {
            // An unknown or destroyed id fails with AD_NOT_READY, the same error showAd uses.
            await.onError(AdExFactory.AD_NOT_READY.create());
            return;
        }
        helper.loadAd(await);
    }

    /**
     * Only a loaded ad shows; any other fails with AD_NOT_READY.
     */
    public void showAd(String id, IAwait<AngryVoid> await) {
        AdHelper helper = helpers.get(id);
        if (!isReady(helper)) {
            await.onError(AdExFactory.AD_NOT_READY.create());
            return;
        }
        helper.showAd(await);
    }

    public boolean getStatus(String id) {
        return isReady(helpers.get(id));
    }

    private static boolean isReady(AdHelper helper) {
        // Only LoadReady counts; a helper in any other state is treated like a missing one.
        return helper != null && helper.getState() == AdState.LoadReady;
    }

    public void destroy(String id) {
        // Only the map entry is dropped; the helper itself gets no call here.
        helpers.remove(id);
    }

    public void setRegulationsStatus(boolean ageRestrictions, boolean pipl, boolean childRestrictions) {
        this.ageRestrictions = ageRestrictions;
        this.pipl = pipl;
        this.childRestrictions = childRestrictions;
    }

    public boolean canPersonalRecommend() {
        // Any one flag set turns personal recommendation off. Example: (false, true, false) gives
        // false.
        return !ageRestrictions && !pipl && !childRestrictions;
    }
}
