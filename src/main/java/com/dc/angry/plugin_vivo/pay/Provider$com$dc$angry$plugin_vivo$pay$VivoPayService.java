/*
 * Registers VivoPayService as the IPayService with extra "vivo" and drives its lifecycle. The
 * container gets the instance through one InstanceProvider and injects IAndroidService into its
 * androidService field. It then calls the load, start and unload actions, which forward to
 * onServiceLoad, onServiceStart and onServiceUnload on the service.
 */
package com.dc.angry.plugin_vivo.pay;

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

public class Provider$com$dc$angry$plugin_vivo$pay$VivoPayService implements IGenProvider {
    public Provider$com$dc$angry$plugin_vivo$pay$VivoPayService() {
    }

    @Override
    public ServiceProviderMetadata[] init() {
        final InstanceProvider instanceProvider = new InstanceProvider(() -> new com.dc.angry.plugin_vivo.pay.VivoPayService());
        final List serviceFindings = new ArrayList<>();
        // IAndroidService is the only dependency injected here. Its injector casts the target to
        // VivoPayService and writes the androidService field.
        serviceFindings.add(ServiceFindingMetadata.create("", com.dc.angry.api.service.internal.IAndroidService.class, "", (o) -> androidServiceInjector(o)));
        return new ServiceProviderMetadata[]{
                new ServiceProviderMetadata<>() {
                    {
                        this.path = "";
                        this.serviceType = com.dc.angry.api.service.external.IPayService.class;
                        this.extra = "vivo";
                        this.serviceGetter = instanceProvider::getSingleTon;
                        this.initialType = InitialType.JUST;
                        this.serviceFindings = serviceFindings;
                        this.onLoadAction = (o, configManager) -> loadConfig(o, configManager);
                        this.onStartAction = (o) -> startService(o);
                        this.onUnloadAction = (o) -> unloadService(o);
                    }
                    // Reads the config block stored under the key "plugin_lp_vivo" and
                    // deserializes it as VivoConfig. This must run before startService, because
                    // onServiceStart builds the delegate from the stored config.
                    private static void loadConfig(Object o, IConfigManager configManager) {
                        ((com.dc.angry.plugin_vivo.pay.VivoPayService) o).onServiceLoad(configManager.read("plugin_lp_vivo", com.dc.angry.plugin_vivo.pay.VivoPayService.VivoConfig.class));
                    }
                    private static void unloadService(Object o) {
                        ((com.dc.angry.plugin_vivo.pay.VivoPayService) o).onServiceUnload();
                    }
                    // Builds and prepares the pay delegate from the config stored during load.
                    private static void startService(Object o) {
                        ((com.dc.angry.plugin_vivo.pay.VivoPayService) o).onServiceStart();
                    }
                }
        };
    }

    private static void injectAndroidService(Object o, IAndroidService androidService) {
        ((com.dc.angry.plugin_vivo.pay.VivoPayService) o).androidService = androidService;
    }

    /**
     * Defers the injection: the container calls the returned action with the resolved dependency,
     * which is cast to IAndroidService.
     */
    private static Action1 androidServiceInjector(Object o) {
        return (androidService) -> injectAndroidService(o, (IAndroidService) androidService);
    }
}
