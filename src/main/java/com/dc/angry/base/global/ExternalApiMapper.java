/*
 * A process-wide registry from external API name to interface class. ServiceManager.get(String,
 * String) looks names up here, and an unknown name yields null.
 */
package com.dc.angry.base.global;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The external API names, each mapped to its interface.
 */
public final class ExternalApiMapper {

    private static final Map<String, Class<?>> API = new ConcurrentHashMap<>();

    private ExternalApiMapper() {
    }

    public static void map(String name, Class<?> api) {
        // A later map call with the same name replaces the earlier class.
        API.put(name, api);
    }

    public static Class<?> get(String name) {
        return API.get(name);
    }
}
