/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.dc.angry.utils.log;

import android.util.Log;

public final class Agl {

    private static final String TAG = "Angry";

    private Agl() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
