/*
 * Registers VivoAdService with the service framework as the IAdManagerService whose extra is
 * "vivo". init returns one metadata entry. In it, an InstanceProvider builds the service and a
 * finding injects IAndroidService into it. Lifecycle hooks read the "plugin_ad_vivo" config into
 * onServiceLoad, then call onServiceStart and onServiceUnload. Each hook casts its Object argument
 * to VivoAdService, so each assumes it receives that type.
 */
package com.dc.plugin_ad_vivo;

import com.dc.angry.api.service.external.IAdManagerService;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.base.apt.api.IGenProvider;
import com.dc.angry.base.apt.meta.ServiceFindingMetadata;
import com.dc.angry.base.apt.meta.ServiceProviderMetadata;
import com.dc.angry.base.arch.action.Action1;
import com.dc.angry.base.config.IConfigManager;
import com.dc.angry.base.global.InitialType;
import com.dc.angry.base.global.InstanceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Generate By Angry
 * 服务提供者: com.dc.plugin_ad_vivo.VivoAdService
 * 注解自: @ServiceProvider(value = IAdManagerService.class, extra = "vivo")
 */
public class Provider$com$dc$plugin_ad_vivo$VivoAdService implements IGenProvider {

    @Override
    public ServiceProviderMetadata[] init() {
        // The service getter and the lifecycle hooks all draw on this one provider.
        final InstanceProvider ip = new InstanceProvider(VivoAdService::new);
        List<ServiceFindingMetadata> findings = new ArrayList<>();
        findings.add(ServiceFindingMetadata.create("", IAndroidService.class, "", (service) -> bindAndroidService(service)));
        return new ServiceProviderMetadata[]{
                new ServiceProviderMetadata() {{
                    this.path = "";
                    this.serviceType = IAdManagerService.class;
                    this.extra = "vivo";
                    this.serviceGetter = ip::getSingleTon;
                    this.initialType = InitialType.JUST;
                    this.serviceFindings = findings;
                    this.onLoadAction = (service, manager) -> loadConfig(service, manager);
                    this.onStartAction = (service) -> startService(service);
                    this.onUnloadAction = (service) -> unloadService(service);
                }

                    private static void loadConfig(Object o, IConfigManager manager) {
                        ((VivoAdService) o).onServiceLoad(manager.read("plugin_ad_vivo", VivoAdService.Config.class));
                    }

                    private static void startService(Object o) {
                        ((VivoAdService) o).onServiceStart();
                    }

                    private static void unloadService(Object o) {
                        ((VivoAdService) o).onServiceUnload();
                    }
                }
        };
    }


    /**
     * Returns an Action1 instead of setting the field now. The field is set only when that action
     * runs with the found IAndroidService.
     */
    private static Action1<IAndroidService> bindAndroidService(Object service) {
        return (androidService) -> setAndroidService(service, androidService);
    }

    /**
     * Writes the package-private androidService field, which create, createWithType, show and
     * onServiceStart in VivoAdService dereference.
     */
    private static void setAndroidService(Object service, IAndroidService androidService) {
        ((VivoAdService) service).androidService = androidService;
    }
}
