/*
 * Checks the vivo ad manager service over StandInAd, whose static playback field decides how a
 * shown ad ends. Each ad is created for a position, loaded, then shown. The tests check the id,
 * the load result, the status and the factory of each AngryException. playback is reset after
 * every test because it outlives the test that set it.
 */
package com.dc.plugin_ad_vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dc.angry.api.exception.AngryException;
import com.dc.angry.api.service.external.IAdManagerService;
import com.dc.angry.api.service.external.IAdManagerService.AdLoadResult;
import com.dc.angry.base.global.ServiceManager;
import com.dc.angry.base.task.ITask;
import com.dc.angry.test.SdkTestBase;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.StandInAd.Playback;

import org.junit.After;
import org.junit.Test;

public class VivoAdServiceTest extends SdkTestBase {

    private static IAdManagerService ads() {
        return ServiceManager.get(IAdManagerService.class, "vivo");
    }

    @After
    public void playToTheEnd() {
        StandInAd.playback = Playback.COMPLETE;
    }

    private void createLoadAndShow(String type) {
        startAndAgree();
        String id = type == null ? ads().create("pos-1") : ads().createWithType("pos-1", type);
        // The id handed back is the position id itself.
        assertEquals("pos-1", id);
        AdLoadResult loaded = value(ads().load(id, 5000));
        assertTrue(loaded.success);
        assertEquals(-1, loaded.code);
        assertTrue(ads().getStatus(id));
        value(ads().show(id));
    }

    @Test
    public void rewardAdCreatesLoadsAndShows() {
        createLoadAndShow(null);
    }

    @Test
    public void interstitialImageAdCreatesLoadsAndShows() {
        createLoadAndShow("INTERSTITIAL_IMAGE");
    }

    @Test
    public void interstitialVideoAdCreatesLoadsAndShows() {
        createLoadAndShow("INTERSTITIAL_VIDEO");
    }

    private static AngryException failure(ITask<?> task) {
        return (AngryException) error(task);
    }

    private static String showLoaded(Playback playback) {
        StandInAd.playback = playback;
        String id = ads().create("pos-1");
        value(ads().load(id, 5000));
        return failure(ads().show(id)).getFactory();
    }

    @Test
    public void loadAndShowErrors() {
        startAndAgree();
        // CLOSE_EARLY maps to AD_USER_CANCEL_WATCH and VIDEO_ERROR maps to AD_PLAYBACK_FAILED,
        // each for an ad that loaded successfully.
        assertEquals("AD_USER_CANCEL_WATCH", showLoaded(Playback.CLOSE_EARLY));
        assertEquals("AD_PLAYBACK_FAILED", showLoaded(Playback.VIDEO_ERROR));
        // BANNER is not an accepted type, so no id is given for it.
        assertNull(ads().createWithType("pos-1", "BANNER"));
        assertEquals("AD_PARAM_ERROR", failure(ads().load("", 5000)).getFactory());
        assertEquals("AD_PARAM_ERROR", failure(ads().show(null)).getFactory());

        String id = ads().create("pos-2");
        // Show needs a load first; destroy drops the loaded ad, so the status turns false and show
        // fails again as not ready.
        assertEquals("AD_NOT_READY", failure(ads().show(id)).getFactory());
        value(ads().load(id, 5000));
        ads().destroy(id);
        assertFalse(ads().getStatus(id));
        assertEquals("AD_NOT_READY", failure(ads().show(id)).getFactory());

        // Restarting with an empty mediaId makes loads fail as AD_NOT_READY with code 402111, even
        // after agreement.
        start("app-1", "");
        agree();
        AngryException notInitialised = failure(ads().load(ads().create("pos-3"), 5000));
        assertEquals("AD_NOT_READY", notInitialised.getFactory());
        assertEquals(402111, notInitialised.getCode());
    }

    @Test
    public void personalRecommendationOnlyWithoutAnyRestriction() {
        startAndAgree();
        VCustomController controller = VivoAdManager.getInstance().getConfig().getCustomController();
        // Personal recommendation is allowed only when all three flags are false; any one flag
        // alone turns it off.
        ads().setRegulationsStatus(false, false, false);
        assertTrue(controller.isCanPersonalRecommend());
        boolean[][] restricted = {{true, false, false}, {false, true, false}, {false, false, true}};
        for (boolean[] r : restricted) {
            ads().setRegulationsStatus(r[0], r[1], r[2]);
            assertFalse(controller.isCanPersonalRecommend());
        }
    }
}
