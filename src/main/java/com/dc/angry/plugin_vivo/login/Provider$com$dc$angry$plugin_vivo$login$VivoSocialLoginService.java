/*
 * Registers VivoSocialLoginService as the ISocialLoginService tagged "vivo", the entry the vivo
 * login channel looks up. Its only finding injects the IDeviceService into mDeviceService, and its
 * lifecycle hooks are empty.
 */
package com.dc.angry.plugin_vivo.login;

import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.base.apt.api.IGenProvider;
import com.dc.angry.base.apt.meta.ServiceFindingMetadata;
import com.dc.angry.base.apt.meta.ServiceProviderMetadata;
import com.dc.angry.base.arch.action.Action1;
import com.dc.angry.base.config.IConfigManager;
import com.dc.angry.base.global.InitialType;
import com.dc.angry.base.global.InstanceProvider;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Provider$com$dc$angry$plugin_vivo$login$VivoSocialLoginService
      implements IGenProvider {

  @Override
  public ServiceProviderMetadata[] init() {
    // serviceGetter hands out ip::getSingleTon, so every lookup is served by this one
    // InstanceProvider.
    final InstanceProvider<VivoSocialLoginService> ip = new InstanceProvider<>(VivoSocialLoginService::new);

    final List<ServiceFindingMetadata> findings = new ArrayList<>();

    findings.add(ServiceFindingMetadata
        .create("", IDeviceService.class, "", (obj) -> bindDeviceService(obj)));

    return new ServiceProviderMetadata[]{
        new ServiceProviderMetadata() {
          {
            this.path = "";
            this.serviceType = ISocialLoginService.class;
            this.extra = "vivo";
            this.serviceGetter = ip::getSingleTon;
            this.initialType = InitialType.JUST;
            this.serviceFindings = findings;
            this.onLoadAction = (o, manager) -> onLoad(o, manager);
            this.onStartAction = o -> onStart(o);
            this.onUnloadAction = o -> onUnload(o);
          }

          // No config is read and nothing runs on start or unload; the service acts only when
          // login or logout is called.
          private static void onLoad(Object o, IConfigManager configManager) {}

          private static void onUnload(Object o) {}

          private static void onStart(Object o) {}
        }
    };
  }

  /**
   * Casts the target, so the Action1 from bindDeviceService must only be applied to a
   * VivoSocialLoginService.
   */
  private static void injectDeviceService(final Object target,
                                          final IDeviceService obj) {

    ((VivoSocialLoginService) target).mDeviceService = obj;
  }

  /**
   * The closure keeps the target so the framework can inject the device service whenever it
   * resolves it.
   */
  private static Action1<IDeviceService> bindDeviceService(final Object target) {
    return (s) -> injectDeviceService(target, s);
  }
}
