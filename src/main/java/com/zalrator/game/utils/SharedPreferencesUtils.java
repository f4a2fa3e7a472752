/*
 * Wraps SharedPreferences reads and writes, keyed by a preferences file name and a key, and opens
 * the named file in MODE_PRIVATE on every call. Getters return false, an empty string or 0 when
 * the key is absent, and setters write synchronously with commit.
 */
package com.zalrator.game.utils;

import android.content.Context;
import android.text.TextUtils;

public class SharedPreferencesUtils {
    /**
     * String constants meant for the xmlName and key arguments of the methods below; this class
     * itself reads none of them.
     */
    public static final String PLATFORMINFO_FILE = "token_refersh_time";
    public static final String QUERYADDICTION_FILE = "queryaddiction";
    public static final String ONLINE_FILE = "onLineTime";
    public static final String LOGINTIME_FILE = "loginTime";
    public static final String LOGOUTTIME_FILE = "logoutTime";
    public static final String EXCEPTION_FILE = "exception";
    public final static String EXCEPTION_FLAG_KEY = "exception_flag";
    public final static String EXCEPTION_MAG_KEY = "exception_MSG";
    public final static String KEY_IMSI = "imsi";
    public final static String KEY_DOU_ID = "di";
    public final static String KEY_REPEAT_TIME = "repeat_time";
    public final static String XML_DOUID_IMSI_DQ = "dq";
    public final static String MAC_key = "mac_key";
    public final static String MAC_FILE = "mac_file";

    public static boolean getBoolean(Context context, String xmlName, String key) {
        return context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static String getString(Context context, String xmlName, String key) {
        return context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static int getInt(Context context, String xmlName, String key) {
        return context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setBoolean(Context context, String xmlName, String key, boolean value) {
        // commit writes synchronously on the calling thread, and its success flag is not passed
        // back to the caller.
        context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void setInt(Context context, String xmlName, String key, int value) {
        context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void setString(Context context, String xmlName, String key, String value) {
        // Null or empty values are skipped rather than stored, so this method cannot clear a key,
        // and an earlier value stays in place.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void setLong(Context context, String xmlName, String key, long value) {
        context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * Returns 0 when the key is absent, matching getInt.
     */
    public static long getLong(Context context, String xmlName, String key) {
        return context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).getLong(key, 0);
    }

}
