/*
 * Holds every SDK service in one static map, keyed by path, type name and extra. init fills the
 * map from generated GenManager classes that it finds by name. init makes four passes over one
 * metadata list: create all, bind all findings, load with the config, then start. So every
 * dependency exists before binding, and every service is loaded before any starts. get reads the
 * map under the same class lock.
 */
package com.dc.angry.base.global;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dc.angry.abstraction.abs.exception.CrashLogAdditive;
import com.dc.angry.base.apt.api.IGenManager;
import com.dc.angry.base.apt.api.IGenProvider;
import com.dc.angry.base.apt.meta.ServiceFindingMetadata;
import com.dc.angry.base.apt.meta.ServiceProviderMetadata;
import com.dc.angry.base.arch.action.Action1;
import com.dc.angry.base.arch.func.Func1;
import com.dc.angry.base.config.IConfigManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's start: a game calls init once with its Activity and its config, then looks services
 * up by type and extra.
 */
public final class ServiceManager {

    /**
     * Each name is appended to com.dc.angry.gen.GenManager$ to find a generated class, and a
     * missing class makes init throw.
     */
    private static final String[] MODULES = {"api", "inner", "plugin_ad_vivo", "plugin_lp_vivo"};

    private static final Map<String, Object> services = new HashMap<>();
    /**
     * Maps a service type to the path its module declared; get uses this path to rebuild the
     * lookup key.
     */
    private static final Map<Type, String> defines = new HashMap<>();
    /**
     * Set at the start of init and returned by getActivity; it is null until init has run.
     */
    private static Activity activity;

    private ServiceManager() {
    }

    /**
     * Loads the generated modules, creates and binds their services, loads each with the config
     * and starts it.
     */
    public static synchronized void init(Activity gameActivity, String configJson) {
        activity = gameActivity;
        // Clearing first means a second init rebuilds every service instead of mixing old and new
        // instances.
        services.clear();
        defines.clear();
        List<ServiceProviderMetadata> metadata = new ArrayList<>();
        for (String module : MODULES) {
            IGenManager manager;
            try {
                manager = (IGenManager) Class.forName("com.dc.angry.gen.GenManager$" + module)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("module " + module + " is missing", e);
            }
            defines.putAll(manager.getServiceDefines());
            for (IGenProvider provider : manager.getServiceProviders()) {
                // List.of rejects null elements, so a provider whose array holds null makes init
                // throw.
                metadata.addAll(List.of(provider.init()));
            }
        }
        // instances stays index-aligned with metadata, so each later pass pairs an entry with its
        // own instance by position.
        List<Object> instances = new ArrayList<>();
        for (ServiceProviderMetadata m : metadata) {
            Object instance = m.serviceGetter.call();
            instances.add(instance);
            // Two providers with the same path, type and extra leave only the later instance in
            // the map, though both stay in instances and are still loaded and started.
            services.put(key(m.path, m.serviceType, m.extra), instance);
        }
        // Binding starts only after every instance exists, so a finding may point to a service
        // created later in the list. A finding with no match throws from bind.
        for (int i = 0; i < metadata.size(); i++) {
            for (Object finding : metadata.get(i).serviceFindings) {
                bind(instances.get(i), (ServiceFindingMetadata<?>) finding);
            }
        }
        // The whole config JSON is parsed once, and the result is shared by every onLoadAction.
        IConfigManager configManager = new ConfigManager(JSON.parseObject(configJson));
        for (int i = 0; i < metadata.size(); i++) {
            if (metadata.get(i).onLoadAction != null) {
                metadata.get(i).onLoadAction.call(instances.get(i), configManager);
            }
        }
        // Starting only after every load means an onStartAction can use a service that appears
        // later in the list and is already configured.
        for (int i = 0; i < metadata.size(); i++) {
            if (metadata.get(i).onStartAction != null) {
                metadata.get(i).onStartAction.call(instances.get(i));
            }
        }
        CrashLogAdditive.getInstance().inject();
    }

    /**
     * The service registered under the type, at the path its module declares, with the extra; or
     * null.
     */
    public static synchronized <T> T get(Class<T> type, String extra) {
        // A type with no define uses an empty path. A null extra becomes the text null in the key,
        // so it matches only a service registered with a null extra. type.cast passes a missing
        // entry through as null.
        return type.cast(services.get(key(defines.getOrDefault(type, ""), type, extra)));
    }

    /**
     * The same lookup by the external API name, e.g. "LoginService".
     */
    public static Object get(String apiName, String extra) {
        Class<?> type = ExternalApiMapper.get(apiName);
        // An unmapped name returns null without taking the lock; a mapped one goes through the
        // synchronized lookup.
        return type == null ? null : get(type, extra);
    }

    public static Activity getActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T> void bind(Object target, ServiceFindingMetadata<T> finding) {
        // The dependency is found by the finding's own path, type and extra. The binder then gives
        // a setter for the target, and the setter receives the found service.
        Object found = services.get(key(finding.path, finding.type, finding.extra));
        if (found == null) {
            throw new IllegalStateException("no service " + key(finding.path, finding.type, finding.extra)
                    + " for " + target.getClass().getName());
        }
        ((Func1<Object, Action1<T>>) finding.binder).call(target).call((T) found);
    }

    private static String key(String path, Type type, String extra) {
        // Example: path "api", type String and extra "x" give "api|java.lang.String|x".
        return path + "|" + type.getTypeName() + "|" + extra;
    }

    private static final class ConfigManager implements IConfigManager {
        private final JSONObject config;

        ConfigManager(JSONObject config) {
            this.config = config;
        }

        @Override
        public <T> T read(String section, Class<T> clazz) {
            // A nested JSON object comes back from getString as its JSON text, which is then
            // parsed into clazz. A missing section yields null.
            String value = config.getString(section);
            return value == null ? null : JSON.parseObject(value, clazz);
        }
    }
}
