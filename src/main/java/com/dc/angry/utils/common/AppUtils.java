/*
 * Ends the game from any caller; DeviceService.exitGame calls it when no monitor stops the exit.
 */
package com.dc.angry.utils.common;

import android.app.Activity;
import android.os.Process;

import com.dc.angry.base.global.ServiceManager;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Ends the app: finishes the game's activity and ends the process.
     */
    public static void exitApp() {
        Activity activity = ServiceManager.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // The process is killed even when no Activity was set, so nothing after this call runs.
        Process.killProcess(Process.myPid());
    }
}
