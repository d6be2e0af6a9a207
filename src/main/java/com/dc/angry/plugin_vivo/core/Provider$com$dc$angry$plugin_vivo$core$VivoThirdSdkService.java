/*
 * Registers VivoThirdSdkService with the service framework as the IThirdSdkService tagged "vivo".
 * init builds one metadata entry: its serviceGetter draws the instance from a single
 * InstanceProvider, and its three findings inject the Android, inner device and device services
 * into the instance's fields. Its lifecycle hooks cast the instance and forward to onServiceLoad,
 * onServiceStart and onServiceUnload. onServiceStart dereferences the injected Android and inner
 * device services, so those bindings must be applied before the start hook runs.
 */
package com.dc.angry.plugin_vivo.core;

import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IDeviceInnerService;
import com.dc.angry.api.service.internal.IThirdSdkService;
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
public class Provider$com$dc$angry$plugin_vivo$core$VivoThirdSdkService
      implements IGenProvider {

  @Override
  public ServiceProviderMetadata[] init() {
    // Every lookup goes through ip::getSingleTon below, so the same InstanceProvider backs all
    // requests for this service.
    final InstanceProvider<VivoThirdSdkService> ip = new InstanceProvider<>(VivoThirdSdkService::new);

    // Each finding names a required service type and a factory that, given the target instance,
    // returns an Action1 storing the resolved service into that instance.
    final List<ServiceFindingMetadata> findings = new ArrayList<>();

    findings.add(ServiceFindingMetadata
        .create("", IAndroidService.class, "", (obj) -> bindAndroidService(obj)));

    findings.add(ServiceFindingMetadata
        .create("", IDeviceInnerService.class, "", (obj) -> bindDeviceInnerService(obj)));

    findings.add(ServiceFindingMetadata
        .create("", IDeviceService.class, "", (obj) -> bindDeviceService(obj)));

    return new ServiceProviderMetadata[]{
        new ServiceProviderMetadata() {
          {
            this.path = "";
            this.serviceType = IThirdSdkService.class;
            this.extra = "vivo";
            this.serviceGetter = ip::getSingleTon;
            this.initialType = InitialType.JUST;
            this.serviceFindings = findings;
            this.onLoadAction = (o, manager) -> onLoad(o, manager);
            this.onStartAction = o -> onStart(o);
            this.onUnloadAction = o -> onUnload(o);
          }

          // Reads the "plugin_lp_vivo" config section as VivoConfig; its appId is what
          // onServiceStart later passes to the vivo SDK.
          private static void onLoad(Object o, IConfigManager configManager) {
            ((VivoThirdSdkService) o).onServiceLoad(
                configManager.read("plugin_lp_vivo", VivoThirdSdkService.VivoConfig.class));
          }

          private static void onStart(Object o) {
            ((VivoThirdSdkService) o).onServiceStart();
          }

          private static void onUnload(Object o) {
            ((VivoThirdSdkService) o).onServiceUnload();
          }
        }
    };
  }

  private static void injectAndroidService(final Object target,
                                           final IAndroidService obj) {

    ((VivoThirdSdkService)target).mAndroidService = obj;
  }

  /**
   * The returned Action1 captures the target, so the assignment can run later, whenever the
   * framework resolves the Android service.
   */
  private static Action1<IAndroidService> bindAndroidService(final Object target) {
    return (s) -> injectAndroidService(target, s);
  }

  private static void injectDeviceInnerService(final Object target,
                                               final IDeviceInnerService obj) {

    ((VivoThirdSdkService)target).mDeviceInnerService = obj;
  }

  private static Action1<IDeviceInnerService> bindDeviceInnerService(final Object target) {
    return (s) -> injectDeviceInnerService(target, s);
  }

  private static Action1<IDeviceService> bindDeviceService(final Object target) {
    return (s) -> injectDeviceService(target, s);
  }

  private static void injectDeviceService(final Object target,
                                          final IDeviceService obj) {

    ((VivoThirdSdkService)target).mDeviceService = obj;
  }
}
