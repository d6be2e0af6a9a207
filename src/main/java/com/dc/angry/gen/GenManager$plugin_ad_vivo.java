/*
 * Contributes one provider, for the vivo ad service, and declares no type definitions; each call
 * returns a new empty map or a new single-element array.
 */
package com.dc.angry.gen;

import com.dc.angry.base.apt.api.IGenManager;
import com.dc.angry.base.apt.api.IGenProvider;
import com.dc.plugin_ad_vivo.Provider$com$dc$plugin_ad_vivo$VivoAdService;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GenManager$plugin_ad_vivo implements IGenManager {

    @Override
    public Map<Type, String> getServiceDefines() {
        return new HashMap<>();
    }

    @Override
    public IGenProvider[] getServiceProviders() {
        return new IGenProvider[]{
                new Provider$com$dc$plugin_ad_vivo$VivoAdService()
        };
    }
}
