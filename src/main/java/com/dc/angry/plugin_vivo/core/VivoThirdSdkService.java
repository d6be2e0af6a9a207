/*
 * Connects the vivo union SDK to the host app: load stores the config, start defers SDK
 * initialisation until the user agrees to the protocol, and exit requests are routed to the vivo
 * exit dialog.
 */
package com.dc.angry.plugin_vivo.core;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;
import com.dc.angry.api.service.IServiceLifecycle;
import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IDeviceInnerService;
import com.dc.angry.api.service.internal.IThirdSdkService;
import com.dc.angry.base.apt.ano.ServiceProvider;
import com.dc.angry.utils.common.AppUtils;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

@ServiceProvider(extra = "vivo", value = IThirdSdkService.class)
public class VivoThirdSdkService implements IServiceLifecycle<VivoThirdSdkService.VivoConfig>, IThirdSdkService {

  IAndroidService mAndroidService;
  IDeviceInnerService mDeviceInnerService;

  IDeviceService mDeviceService;

  private VivoConfig config;

  @Override
  public void onServiceLoad(VivoConfig config) {
    this.config = config;
  }

  @Override
  public void onServiceUnload() {}

  @Override
  public void onServiceStart() {
    // config.appId is read inside this handler, so onServiceLoad must have run with a non-null
    // config before the agreement event fires.
    mAndroidService.getLifeCycle().getOnAgreeProtocol()
        .subscribe(aBoolean -> {
          VivoConfigInfo configInfo = new VivoConfigInfo();
          // Privacy is marked as passed because this code only runs after the agreement event.
          configInfo.setPassPrivacy(true);
          VivoUnionSDK.initSdk(mAndroidService.getApplication(), config.appId, false, configInfo);
          VivoUnionSDK.onPrivacyAgreed(mAndroidService.getActivity());
        });
    mDeviceInnerService.registerExitMonitor(() -> {
      mAndroidService.getActivity().runOnUiThread(() -> {
        VivoUnionSDK.exit(mAndroidService.getActivity(), new VivoExitCallback() {
          @Override
          public void onExitConfirm() {
            AppUtils.exitApp();
          }

          @Override
          public void onExitCancel() {
          }
        });
      });
      // Returns true at once, before the user answers the dialog; only onExitConfirm closes the
      // app.
      return true;
    });
  }

  static class VivoConfig {
    private final String appId;

    @JSONCreator
    VivoConfig(@JSONField(name = "appId") String appId) {
      this.appId = appId;
    }
  }
}
