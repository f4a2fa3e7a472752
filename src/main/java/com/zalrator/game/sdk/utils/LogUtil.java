/*
 * Wraps android.util.Log behind one isDebug switch. Some overloads take a tag and others use the
 * fixed "ZalraTorGame" tag. The long-message overloads split text into pieces and log each piece
 * separately.
 */
package com.zalrator.game.sdk.utils;

import android.util.Log;

/**
 * 日志工具类
 */

public class LogUtil {
    //log日志开关
    private static boolean isDebug = true;
    private static final String TAG = "ZalraTorGame";

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void d(String msg) {
        if (isDebug) {
            // Messages are cut into 1992-character pieces logged at info level, so 5000 characters
            // give pieces of 1992, 1992 and 1016.
            while (msg.length() > 1992) {
                Log.i(TAG, msg.substring(0, 1992));
                msg = msg.substring(1992);
            }
            Log.i(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            // The piece size shrinks as the tag grows: an 11-character tag gives 1990 characters
            // per piece, each logged at info level.
            int maxLogSize = 2001 - tag.length();
            while (msg.length() > maxLogSize) {
                Log.i(tag, msg.substring(0, maxLogSize));
                msg = msg.substring(maxLogSize);
            }
            Log.i(tag, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }
}
