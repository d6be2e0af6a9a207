/*
 * Vivo login channel: supplies the base login flow with the injected vivo social login service,
 * the "VIVO" sender string and the "vivo" provider string.
 */
package com.dc.angry.plugin_vivo.login;

import com.dc.angry.abstraction.impl.login.BaseChannelLoginService;
import com.dc.angry.api.service.external.ILoginService;
import com.dc.angry.api.service.external.ISocialLoginService;
import com.dc.angry.api.service.internal.IAuthenticateInnerService;
import com.dc.angry.base.apt.ano.ServiceProvider;

@ServiceProvider(extra = "vivo", value = ILoginService.class)
public class VivoLoginServiceChannel extends BaseChannelLoginService {

  IAuthenticateInnerService mVivoAuthenticateService;
  ISocialLoginService mVIVOSocialLoginService;

  @Override
  protected ISocialLoginService getSocialLoginService() {
    // Stays null until the framework applies the ISocialLoginService finding.
    return mVIVOSocialLoginService;
  }

  @Override
  protected String getSender() {
    return "VIVO";
  }

  @Override
  protected String getServiceProvider() {
    return "vivo";
  }
}
