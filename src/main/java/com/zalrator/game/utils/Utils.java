package com.zalrator.game.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {

    /**
     * The application's manifest meta-data under the key, as text (a number given there comes
     * back as its digits); null when it is not set.
     */
    public static String getMeTaData(Context context, String key) {
        try {
            // Looks up the calling package itself; without GET_META_DATA the metaData bundle would
            // be null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            // Non-text values come back as text. An integer 12345 gives "12345", and a boolean
            // true gives "true".
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5Encode(String text) {
        return MD5Utils.stringToMD5(text);
    }
}
