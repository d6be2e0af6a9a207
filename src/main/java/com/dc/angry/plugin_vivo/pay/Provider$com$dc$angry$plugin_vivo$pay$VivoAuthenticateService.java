/*
 * Registers VivoAuthenticateService with the service container under both IAuthenticateService and
 * IAuthenticateInnerService, each tagged with extra "vivo". init() builds one InstanceProvider and
 * one list of dependency findings, and both metadata entries reuse them. Each finding pairs a
 * dependency type with a factory that takes the service object and returns an Action1, and that
 * action stores the resolved dependency in a field of the object. The load, start and unload hooks
 * of both entries do nothing.
 */
package com.dc.angry.plugin_vivo.pay;

import com.dc.angry.api.service.helper.ILoginHelper;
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

public class Provider$com$dc$angry$plugin_vivo$pay$VivoAuthenticateService implements IGenProvider {
    public Provider$com$dc$angry$plugin_vivo$pay$VivoAuthenticateService() {
    }

    @Override
    public ServiceProviderMetadata[] init() {
        // The lambda runs only when the provider needs an instance. Both entries below hand out
        // instances through getSingleTon on this one provider.
        final InstanceProvider instanceProvider = new InstanceProvider(() -> new com.dc.angry.plugin_vivo.pay.VivoAuthenticateService());
        final List findings = new ArrayList<>();
        // The injector built for a service object o writes the resolved IAndroidService into its
        // mAndroidService field.
        findings.add(ServiceFindingMetadata.create("", com.dc.angry.api.service.internal.IAndroidService.class, "", (o) -> androidServiceInjector(o)));
        // The login helper is looked up at path "helper/login", and its injector sets mLoginHelper
        // on the same object.
        findings.add(ServiceFindingMetadata.create("helper/login", com.dc.angry.api.service.helper.ILoginHelper.class, "", (o) -> loginHelperInjector(o)));
        return new ServiceProviderMetadata[]{
                new ServiceProviderMetadata<>() {
                    // These hooks are empty because this service reads no config and needs no
                    // start or unload work, so the actions wired below are no-ops.
                    private static void loadConfig(Object o, IConfigManager configManager) {
                    }

                    private static void unloadService(Object o) {
                    }

                    private static void startService(Object o) {
                    }

                    {
                        this.path = "";
                        this.serviceType = com.dc.angry.api.service.external.IAuthenticateService.class;
                        this.extra = "vivo";
                        this.serviceGetter = instanceProvider::getSingleTon;
                        this.initialType = InitialType.JUST;
                        // The second entry shares this same list object, so anything added to it
                        // affects both registrations.
                        this.serviceFindings = findings;
                        this.onLoadAction = (o, configManager) -> loadConfig(o, configManager);
                        this.onStartAction = (o) -> startService(o);
                        this.onUnloadAction = (o) -> unloadService(o);
                    }
                },
                new ServiceProviderMetadata<>() {
                    private static void loadConfig(Object o, IConfigManager configManager) {
                    }
                    private static void unloadService(Object o) {
                    }
                    private static void startService(Object o) {
                    }
                    {
                        this.path = "";
                        this.serviceType = com.dc.angry.api.service.internal.IAuthenticateInnerService.class;
                        this.extra = "vivo";
                        this.serviceGetter = instanceProvider::getSingleTon;
                        this.initialType = InitialType.JUST;
                        this.serviceFindings = findings;
                        this.onLoadAction = (o, configManager) -> loadConfig(o, configManager);
                        this.onStartAction = (o) -> startService(o);
                        this.onUnloadAction = (o) -> unloadService(o);
                    }
                }
        };
    }

    /**
     * The cast is unchecked: o must be a VivoAuthenticateService, or a ClassCastException is
     * thrown when the injection runs.
     */
    private static void injectAndroidService(Object o, IAndroidService androidService) {
        ((com.dc.angry.plugin_vivo.pay.VivoAuthenticateService) o).mAndroidService = androidService;
    }

    /**
     * Returns an action instead of injecting at once, so the container can apply it later with the
     * resolved dependency, which is then cast to IAndroidService.
     */
    private static Action1 androidServiceInjector(Object o) {
        return (androidService) -> injectAndroidService(o, (IAndroidService) androidService);
    }

    private static Action1 loginHelperInjector(Object o) {
        return (loginHelper) -> injectLoginHelper(o, (ILoginHelper) loginHelper);
    }
    
    private static void injectLoginHelper(Object o, ILoginHelper loginHelper) {
        ((com.dc.angry.plugin_vivo.pay.VivoAuthenticateService) o).mLoginHelper = loginHelper;
    }
}
