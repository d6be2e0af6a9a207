/*
 * Registers VivoLoginServiceChannel as the ILoginService tagged "vivo" and lists the six services
 * it needs. Each finding pairs a service type, a path and an extra tag with a bind method. The
 * bind method returns an Action1 that casts the target to VivoLoginServiceChannel and writes the
 * resolved service into one of its fields. Its load, start and unload hooks do nothing, so the
 * instance's work depends only on these injections.
 */
package com.dc.angry.plugin_vivo.login;

import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.INotifyService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IAuthenticateInnerService;
import com.dc.angry.api.service.internal.IUserService;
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
public class Provider$com$dc$angry$plugin_vivo$login$VivoLoginServiceChannel
      implements IGenProvider {

  @Override
  public ServiceProviderMetadata[] init() {
    // serviceGetter uses ip::getSingleTon, so all lookups for this login service share one
    // InstanceProvider.
    final InstanceProvider<VivoLoginServiceChannel> ip = new InstanceProvider<>(VivoLoginServiceChannel::new);

    final List<ServiceFindingMetadata> findings = new ArrayList<>();

    // The "vivo" extra here and for ISocialLoginService matches the "vivo" extra under which
    // VivoSocialLoginService registers itself as ISocialLoginService.
    findings.add(ServiceFindingMetadata
        .create("", IAuthenticateInnerService.class, "vivo", (obj) -> bindAuthenticateService(obj)));

    findings.add(ServiceFindingMetadata
        .create("", ISocialLoginService.class, "vivo", (obj) -> bindSocialLoginService(obj)));

    findings.add(ServiceFindingMetadata
        .create("", IAndroidService.class, "", (obj) -> bindAndroidService(obj)));

    findings.add(ServiceFindingMetadata
        .create("", INotifyService.class, "", (obj) -> bindNotifyService(obj)));

    findings.add(ServiceFindingMetadata
        .create("", IUserService.class, "", (obj) -> bindUserService(obj)));

    // The login helper is looked up by the path "helper/login" rather than by an extra tag.
    findings.add(ServiceFindingMetadata
        .create("helper/login", ILoginHelper.class, "", (obj) -> bindLoginHelper(obj)));

    return new ServiceProviderMetadata[]{
        new ServiceProviderMetadata() {
          {
            this.path = "";
            this.serviceType = ILoginService.class;
            this.extra = "vivo";
            this.serviceGetter = ip::getSingleTon;
            this.initialType = InitialType.JUST;
            this.serviceFindings = findings;
            this.onLoadAction = (o, manager) -> onLoad(o, manager);
            this.onStartAction = o -> onStart(o);
            this.onUnloadAction = o -> onUnload(o);
          }

          // The three lifecycle hooks are empty: this channel reads no config and needs no start
          // or unload work.
          private static void onLoad(Object o, IConfigManager configManager) {}

          private static void onUnload(Object o) {}

          private static void onStart(Object o) {}
        }
    };
  }

  /**
   * Each inject method casts the Object target, so applying it to any other type throws
   * ClassCastException.
   */
  private static void injectAuthenticateService(final Object target,
                                                final IAuthenticateInnerService obj) {

    ((VivoLoginServiceChannel) target).mVivoAuthenticateService = obj;
  }

  private static Action1<IAuthenticateInnerService> bindAuthenticateService(final Object target) {
    return (s) -> injectAuthenticateService(target, s);
  }

  private static void injectSocialLoginService(final Object target,
                                                final ISocialLoginService obj) {

    ((VivoLoginServiceChannel) target).mVIVOSocialLoginService = obj;
  }

  /**
   * The resolved social login service becomes what getSocialLoginService returns to the base
   * class.
   */
  private static Action1<ISocialLoginService> bindSocialLoginService(final Object target) {
    return (s) -> injectSocialLoginService(target, s);
  }

  private static Action1<IAndroidService> bindAndroidService(final Object target) {
    return (s) -> injectAndroidService(target, s);
  }

  /**
   * mAndroidService, mNotifyService, mUserService and mLoginHelper are not declared in
   * VivoLoginServiceChannel itself, so these writes reach fields it inherits from
   * BaseChannelLoginService.
   */
  private static void injectAndroidService(final Object target,
                                           final IAndroidService obj) {

    ((VivoLoginServiceChannel) target).mAndroidService = obj;
  }

  private static void injectNotifyService(final Object target,
                                          final INotifyService obj) {

    ((VivoLoginServiceChannel) target).mNotifyService = obj;
  }

  private static Action1<INotifyService> bindNotifyService(final Object target) {
    return (s) -> injectNotifyService(target, s);
  }

  private static void injectUserService(final Object target,
                                        final IUserService obj) {

    ((VivoLoginServiceChannel) target).mUserService = obj;
  }

  private static Action1<IUserService> bindUserService(final Object target) {
    return (s) -> injectUserService(target, s);
  }

  private static void injectLoginHelper(final Object target,
                                        final ILoginHelper obj) {

    ((VivoLoginServiceChannel) target).mLoginHelper = obj;
  }

  private static Action1<ILoginHelper> bindLoginHelper(final Object target) {
    // Like the other bind methods, the closure holds the target until the framework supplies the
    // helper.
    return (s) -> injectLoginHelper(target, s);
  }
}
