/*
 * A singleton over the private preferences file dkw_user_info. Each save opens an editor on the
 * context it is given and commits with apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.zalrator.game.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存悬浮球红点状态和设备id
 */
public class SaveUserInfoManager {

    private static final String FILE_NAME = "dkw_user_info";
    private static SaveUserInfoManager instance;

    /**
     * The context argument is not kept; each save method takes its own context instead.
     */
    public static synchronized SaveUserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new SaveUserInfoManager();
        }
        return instance;
    }

    private SaveUserInfoManager() {
    }

    private SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
    }

    public void saveActivityRed(boolean isRed, Context context) {
        edit(context).putBoolean("activity_red", isRed).apply();
    }

    public void saveFloatRed(boolean isRed, Context context) {
        edit(context).putBoolean("float_red", isRed).apply();
    }

    public void saveDeviceId(String deviceId, Context context) {
        edit(context).putString("device_id", deviceId).apply();
    }
}
