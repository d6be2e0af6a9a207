/*
 * Provides a device id that is stored once per install in SharedPreferences, and decides whether a
 * game exit goes ahead. Registered exit monitors are asked in order. The first one to answer TRUE
 * stops the exit; otherwise AppUtils ends the app.
 */
package com.dc.angry.inner.service.external;

import android.content.Context;
import android.content.SharedPreferences;

import com.dc.angry.api.service.external.IDeviceService;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IDeviceInnerService;
import com.dc.angry.base.arch.func.Func0;
import com.dc.angry.utils.common.AppUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceService implements IDeviceService, IDeviceInnerService {

    private static final String PREFS = "angry_device";
    private static final String KEY_DEVICE_ID = "dc_device_id";

    IAndroidService mAndroidService;
    /**
     * Copy-on-write lets monitors be registered while exitGame is iterating over the list.
     */
    private final List<Func0<Boolean>> exitMonitors = new CopyOnWriteArrayList<>();

    /**
     * Made once and kept in the app's preferences.
     */
    @Override
    public synchronized String getDcDeviceId() {
        SharedPreferences preferences = mAndroidService.getApplication()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        // The method is synchronized, so two threads on this instance cannot each create a
        // different id on first use.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // commit writes synchronously, so the new id is stored before it is returned.
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).commit();
        }
        return deviceId;
    }

    @Override
    public void exitGame() {
        for (Func0<Boolean> monitor : exitMonitors) {
            // A null or FALSE answer counts as not handled, and the next monitor is asked.
            if (Boolean.TRUE.equals(monitor.call())) {
                return;
            }
        }
        AppUtils.exitApp();
    }

    @Override
    public void registerExitMonitor(Func0<Boolean> monitor) {
        exitMonitors.add(monitor);
    }
}
