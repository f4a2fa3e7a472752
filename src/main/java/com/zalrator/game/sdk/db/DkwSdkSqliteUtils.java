/*
 * Holds one writable SQLite database, opened through SdkSqlitHelper, behind a lazily created
 * singleton. It stores two things: a list of user names that have logged in, and a single saved
 * login record. saveUserName and saveUserLoginInfo write them, and getUserNames and
 * getUserLoginInfo read them back with the token left out of the log output. Every method shares
 * the one db handle, which closeDatabase closes.
 */
package com.zalrator.game.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalrator.game.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class DkwSdkSqliteUtils {

    private static DkwSdkSqliteUtils zySdkSqliteUtils;
    private SQLiteDatabase db;

    /**
     * Opening the database here runs SdkSqlitHelper.onCreate on first use, which creates both
     * tables.
     */
    private DkwSdkSqliteUtils() {
        db = new SdkSqlitHelper().getWritableDatabase();
    }

    public static DkwSdkSqliteUtils getInstance() {
        if (zySdkSqliteUtils == null)
            zySdkSqliteUtils = new DkwSdkSqliteUtils();
        return zySdkSqliteUtils;
    }

    /**
     * 保存登录过的用户名
     */
    public boolean saveUserName(String userName) {
        // Duplicates are found by scanning every stored name. An existing name returns true
        // without inserting a second row.
        ArrayList<String> userNames = getUserNames();
        for (String name : userNames) {
            if (userName.equals(name)) {
                return true;
            }
        }
        ContentValues values = new ContentValues();
        values.put(SdkSqlitHelper.USER_NAME, userName);
        long insert = db.insert(SdkSqlitHelper.USER_LIST_TABLE, null, values);
        // insert gives -1 on failure and a row id otherwise, so success maps to true.
        return insert > 0 ? true : false;
    }

    /**
     * 获取用户名列表
     */
    public ArrayList<String> getUserNames() {
        // The query has no ORDER BY, so the order of rows is whatever SQLite returns.
        Cursor cursor = db.query(SdkSqlitHelper.USER_LIST_TABLE, null, null, null, null, null, null);
        if (cursor != null) {
            ArrayList<String> userNames = new ArrayList<String>();
            while (cursor.moveToNext()) {
                userNames.add(cursor.getString(cursor.getColumnIndex(SdkSqlitHelper.USER_NAME)));
            }
            cursor.close();
            // When rows come back in insertion order, reversing puts names saved later ahead of
            // earlier ones.
            Collections.reverse(userNames);
            LogUtil.d("本地保存的用户名列表：" + userNames.toString());
            return userNames;
        }
        return null;
    }

    /**
     * 删除指定的用户名
     */
    public boolean deleteUserName(String userName) {
        // Removes every row whose name matches exactly, and returns true if at least one row went.
        int delete = db.delete(SdkSqlitHelper.USER_LIST_TABLE, SdkSqlitHelper.USER_NAME + "=?", new String[]{userName});
        return delete >= 1;
    }

    /**
     * 保存登录过的用户登录信息
     */
    public boolean saveUserLoginInfo(String userId, String userToken, String loginTime, String userPhone) {
        // The table is cleared first, so after this call it holds at most this one record.
        deleteUserInfo();
        ContentValues values = new ContentValues();
        values.put(SdkSqlitHelper.USER_ID, userId);
        values.put(SdkSqlitHelper.LOGIN_TIME, loginTime);
        values.put(SdkSqlitHelper.USER_TOKEN, userToken);
        values.put(SdkSqlitHelper.USER_PHONE, userPhone);
        long insert = db.insert(SdkSqlitHelper.USER_TABLE, null, values);
        return insert > 0 ? true : false;
    }

    /**
     * 获取登录过的用户信息
     */
    public HashMap<String, String> getUserLoginInfo() {
        Cursor cursor = db.query(SdkSqlitHelper.USER_TABLE, null, null, null, null, null, null);
        HashMap<String, String> userMap = null;
        if (cursor != null) {
            // Only the first row is read, and an empty table returns null rather than an empty
            // map.
            if (cursor.moveToNext()) {
                userMap = new HashMap<String, String>();
                String userId = cursor.getString(cursor.getColumnIndex(SdkSqlitHelper.USER_ID));
                String token = cursor.getString(cursor.getColumnIndex(SdkSqlitHelper.USER_TOKEN));
                String logintime = cursor.getString(cursor.getColumnIndex(SdkSqlitHelper.LOGIN_TIME));
                String phone = cursor.getString(cursor.getColumnIndex(SdkSqlitHelper.USER_PHONE));
                userMap.put("userId", userId);
                userMap.put("loginToken", token);
                userMap.put("logintime", logintime);
                userMap.put("phone", phone);
                // 日志中不输出登录令牌
                HashMap<String, String> logMap = new HashMap<String, String>(userMap);
                logMap.remove("loginToken");
                LogUtil.d("本地保存的用户登录信息：" + logMap.toString());
            }
            cursor.close();
        }
        return userMap;
    }

    /**
     * 删除所有用户信息
     */
    public void deleteUserInfo() {
        // Passing a null where clause removes all rows, and the count is only logged.
        int delete = db.delete(SdkSqlitHelper.USER_TABLE, null, null);
        LogUtil.d("删除用户登录信息 删除行数：" + delete);
    }

    /**
     * 关闭数据库
     */
    public void closeDatabase() {
        // The isOpen check makes a repeated close a no-op.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
