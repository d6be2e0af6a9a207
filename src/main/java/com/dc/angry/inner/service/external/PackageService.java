/*
 * Returns the app key that was read from this service's config section into Config.
 */
package com.dc.angry.inner.service.external;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;
import com.dc.angry.api.service.external.IPackageService;

public class PackageService implements IPackageService {

    Config config;

    @Override
    public String getAppKey() {
        return config.appKey;
    }

    static class Config {
        private final String appKey;

        @JSONCreator
        Config(@JSONField(name = "app_key") String appKey) {
            this.appKey = appKey;
        }
    }
}
