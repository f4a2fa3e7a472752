/*
 * Writes debug-level logcat lines under one fixed tag; p formats its pair as "key = value".
 */
package com.zalrator.game.utils;

import android.util.Log;

public class SDKLog {
    private static final String TAG = "ZalraTorSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void p(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }
}
