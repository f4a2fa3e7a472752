/*
 * Reads the signed-in user's details from an external content provider into a static cached map,
 * and inserts login details into the same provider. getUserInfo returns the cached map once a
 * query has succeeded, and saveUserInfo clears that cache so the next read queries again. Read and
 * write use different key names: reads return "phone" and "loginToken", while saveUserInfo expects
 * "callNum" and "accesstoken".
 */
package com.zalrator.game.sdk.db;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.zalrator.game.sdk.utils.LogUtil;

import java.util.HashMap;

public class BoxUserInfo {
    private static Uri uri = Uri.parse("content://com.dkw.dkwgames.DkwUserInfoProvider");

    /**
     * Cached result of the last successful query. Null until the first read, after saveUserInfo,
     * or when the provider returned no cursor, so each of those cases makes getUserInfo query
     * again.
     */
    private static HashMap<String, String> userMap = null;

    /**
     * 获取盒子用户信息
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static HashMap<String, String> getUserInfo(Context context) {
        if (userMap != null) {
            return userMap;
        }
        ContentResolver resolver = context.getContentResolver();
        // A null cursor returns null and nothing is cached.
        Cursor cursor = resolver.query(uri, null, null, null, null, null);
        if (cursor != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            // Every row writes the same keys, so with several rows the map keeps the last row's
            // values. With no rows an empty map is returned and cached.
            while (cursor.moveToNext()) {
                String phoneNum = cursor.getString(cursor.getColumnIndex("callNum"));
                String userId = cursor.getString(cursor.getColumnIndex("userId"));
                // The password is never read from the provider, so callers always get an empty
                // string for it.
                String pwd = "";
                String accessToken = cursor.getString(cursor.getColumnIndex("accessToken"));
                String loginTime = cursor.getString(cursor.getColumnIndex("loginTime"));
                map.put("phone", phoneNum);
                map.put("userId", userId);
                map.put("password", pwd);
                map.put("loginToken", accessToken);
                map.put("logintime", loginTime);
            }
            cursor.close();
            // 日志中不输出登录令牌
            HashMap<String, String> logMap = new HashMap<String, String>(map);
            logMap.remove("loginToken");
            LogUtil.d(logMap.toString());
            userMap=map;
            return map;
        }
        return null;
    }

    /**
     * Maps params keys "userId", "callNum", "password", "accesstoken" and "logintime" onto
     * provider columns, and a missing key is stored as null.
     */
    public static void saveUserInfo(Context context,HashMap<String,String> params){
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("userId", params.get("userId"));
        contentValues.put("callNum", params.get("callNum"));
        contentValues.put("password", params.get("password"));
        contentValues.put("accessToken", params.get("accesstoken"));
        contentValues.put("loginTime", params.get("logintime"));
        contentResolver.insert(uri, contentValues);
        userMap = null;
    }
}
