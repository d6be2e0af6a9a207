/*
 * Contributes the vivo channel's login and payment implementations to the service framework. It
 * supplies five providers: a core third-party SDK service, a login channel, social login,
 * authentication and pay. It declares no type-to-tag definitions.
 */
package com.dc.angry.gen;

import com.dc.angry.base.apt.api.IGenManager;
import com.dc.angry.base.apt.api.IGenProvider;
import com.dc.angry.plugin_vivo.core.Provider$com$dc$angry$plugin_vivo$core$VivoThirdSdkService;
import com.dc.angry.plugin_vivo.login.Provider$com$dc$angry$plugin_vivo$login$VivoLoginServiceChannel;
import com.dc.angry.plugin_vivo.login.Provider$com$dc$angry$plugin_vivo$login$VivoSocialLoginService;
import com.dc.angry.plugin_vivo.pay.Provider$com$dc$angry$plugin_vivo$pay$VivoAuthenticateService;
import com.dc.angry.plugin_vivo.pay.Provider$com$dc$angry$plugin_vivo$pay$VivoPayService;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GenManager$plugin_lp_vivo implements IGenManager {

    @Override
    public Map<Type, String> getServiceDefines() {
        return new HashMap<>();
    }

    @Override
    public IGenProvider[] getServiceProviders() {
        // Returns a new array and new provider objects on each call. The core SDK provider comes
        // first, and the login and pay providers are interleaved rather than grouped.
        return new IGenProvider[]{
                new Provider$com$dc$angry$plugin_vivo$core$VivoThirdSdkService(),
                new Provider$com$dc$angry$plugin_vivo$pay$VivoAuthenticateService(),
                new Provider$com$dc$angry$plugin_vivo$login$VivoLoginServiceChannel(),
                new Provider$com$dc$angry$plugin_vivo$pay$VivoPayService(),
                new Provider$com$dc$angry$plugin_vivo$login$VivoSocialLoginService()
        };
    }
}
