/*
 * Collects key/value facts about the app, user and device into a shared map and appends them to
 * the message of any uncaught exception. The single instance is created when the class loads.
 * inject() must run once the service framework is ready: it fills the service fields, gathers
 * default values on a background thread, and 200 ms later wraps the current default
 * uncaught-exception handler. Callers may add entries at any time with putParam, and
 * generateExtras renders the map as text.
 */
package com.dc.angry.abstraction.abs.exception;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dc.angry.abstraction.InjectSer;
import com.dc.angry.abstraction.InjectUtil;
import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.external.IPackageService;
import com.dc.angry.api.service.internal.IGameInfoCacheService;
import com.dc.angry.api.service.internal.IUserService;
import com.dc.angry.utils.common.UIHandler;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃日志补充
 */
public class CrashLogAdditive {

    public static final String KEY_APP_KEY = "App key";
    public static final String KEY_USER_ID = "User id";
    public static final String KEY_DEVICE_ID = "Device id";
    public static final String KEY_SDK_VERSION = "Sdk version";
    public static final String KEY_DEVICE_MODEL = "Device model";
    public static final String KEY_DEVICE_BRAND = "Device brand";
    public static final String KEY_OS_VERSION = "Os version";
    public static final String KEY_RUNNING_TIME = "Running time";
    public static final String KEY_CRASH_TIME = "Crash time";
    public static final String KEY_ROLE_ID = "Role id";

    /**
     * Created during class initialization, so running time counts from the first use of this
     * class, not from process start.
     */
    private static final CrashLogAdditive INSTANCE = new CrashLogAdditive();

    /**
     * Guarded by this object's monitor, because the background filler thread and a crashing thread
     * both write it; a repeated key overwrites the earlier value.
     */
    private final Map<String, String> mErrorArgs = new HashMap<>();
    private final long appStartTime;

    @InjectSer
    public IPackageService mPackageService;
    @InjectSer
    public IUserService mUserService;
    @InjectSer
    public IDeviceService mDeviceService;
    @InjectSer
    public IGameInfoCacheService mGameInfoCacheService;

    public static CrashLogAdditive getInstance() {
        return INSTANCE;
    }

    private CrashLogAdditive() {
        appStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Injection must come first so the background task sees the services. An uncaught exception in
     * the 200 ms before the handler is installed gets no extras. A crash before the background
     * task finishes lacks the default values.
     */
    public void inject() {
        InjectUtil.Companion.inject(this);

        addDefaultCrashParam();
        UIHandler.INSTANCE.postDelay(this::setupDefaultCrashHandle, 200L);
    }

    public synchronized void putParam(String key, String value) {
        mErrorArgs.put(key, value);
    }

    /**
     * Refreshes running and crash time, then writes one "key\t: value" line per entry. For
     * example, a start at elapsed 1000 ms and a crash at 6000 ms gives "Running time\t: 5000ms".
     * Entries with a null or empty key or value are skipped, and line order follows HashMap
     * iteration.
     */
    public synchronized String generateExtras() {
        long runningTime = SystemClock.elapsedRealtime() - appStartTime;
        putParam(KEY_RUNNING_TIME, runningTime + "ms");
        putParam(KEY_CRASH_TIME, System.currentTimeMillis() + "");
        StringBuilder errorBuilder = new StringBuilder();
        for (Map.Entry<String, String> errorArg : mErrorArgs.entrySet()) {
            if (!TextUtils.isEmpty(errorArg.getKey()) && !TextUtils.isEmpty(errorArg.getValue())) {
                errorBuilder.append(errorArg.getKey()).append("\t: ").append(errorArg.getValue()).append("\n");
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Values are snapshots taken once, so a later login or role change shows only if putParam is
     * called again.
     */
    private void addDefaultCrashParam() {
        UIHandler.INSTANCE.runOnSubThread(() -> {
            putParam(KEY_DEVICE_ID, mDeviceService.getDcDeviceId());

            putParam(KEY_APP_KEY, mPackageService.getAppKey());
            putParam(KEY_USER_ID, mUserService.getUserId());
            putParam(KEY_SDK_VERSION, "3.2.8-rc.148");

            putParam(KEY_DEVICE_MODEL, Build.MODEL);
            putParam(KEY_DEVICE_BRAND, Build.BRAND);
            putParam(KEY_OS_VERSION, Build.VERSION.SDK_INT + "");
            // Role id is recorded only when the cache service was injected and already holds role
            // info at this moment.
            if (mGameInfoCacheService != null) {
                if (mGameInfoCacheService.getCachedRoleInfo() != null) {
                    putParam(KEY_ROLE_ID, mGameInfoCacheService.getCachedRoleInfo().roleId);
                }
            }
        });
    }

    /**
     * Chains to whichever handler was the default at install time, so the crash still reaches it
     * after the rewrite.
     */
    private void setupDefaultCrashHandle() {
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            try {
                String message = e.getMessage();
                // Rewrites Throwable's private message field by reflection. A null message becomes
                // the text null followed by the extras. Any failure is swallowed and the exception
                // passes on unchanged.
                Field detailMessageField = Throwable.class.getDeclaredField("detailMessage");
                detailMessageField.setAccessible(true);
                detailMessageField.set(e, message + "\n" + generateExtras() + "Caused by");
            } catch (Throwable ignored) {
                // ignore
            }

            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(t, e);
            }
        });
    }
}
