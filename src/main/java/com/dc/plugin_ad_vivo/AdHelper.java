/*
 * Common contract for one vivo ad slot: build the SDK ad object, load it, show it, and report its
 * current AdState.
 */
package com.dc.plugin_ad_vivo;

import com.dc.angry.api.service.external.IAdManagerService;
import com.dc.angry.base.arch.AngryVoid;
import com.dc.angry.base.task.IAwait;

public interface AdHelper {

    final String vendor = "vivo";
    final String backUrl = "vivobrowser://browser.vivo.com";

    String createAd();
    void loadAd(IAwait<IAdManagerService.AdLoadResult> await);

    void showAd(IAwait<AngryVoid> await);

    AdState getState();
}
