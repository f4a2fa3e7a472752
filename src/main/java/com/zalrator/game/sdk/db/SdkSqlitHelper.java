/*
 * Defines the schema of the version 1 database file "dkw_sdk.db". It has one table of user names
 * and one table of login fields. The column and table names are exposed as constants that
 * DkwSdkSqliteUtils uses for its queries.
 */
package com.zalrator.game.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrator.game.sdk.DkwGameSdk;

public class SdkSqlitHelper extends SQLiteOpenHelper {

    public static final String USER_NAME = "user_name";

    public static final String USER_ID = "user_id";
    public static final String USER_PHONE = "user_phone";
    public static final String LOGIN_TIME = "login_time";
    public static final String USER_TOKEN = "user_token";

    public static final String USER_LIST_TABLE = "dkw_user_list";//用于存储登录过的用户名的表
    public static final String USER_TABLE = "dkw_user";//用于存储登录过的用户登录信息的表

    /**
     * Takes its context from the static DkwGameSdk.applicationContext, so that field must be set
     * before the database is opened.
     */
    public SdkSqlitHelper() {
        super(DkwGameSdk.applicationContext, "dkw_sdk.db", null, 1);
    }


    public SdkSqlitHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table names are written literally here and must stay equal to USER_LIST_TABLE and
        // USER_TABLE. Each table gets an autoincrement ID that callers never read.
        String userListTable = "create table dkw_user_list( ID INTEGER PRIMARY KEY AUTOINCREMENT," + USER_NAME + " TEXT)";
        db.execSQL(userListTable);

        String userTable = "create table dkw_user( ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                USER_ID + " TEXT," + USER_TOKEN + " TEXT," + LOGIN_TIME + " TEXT," + USER_PHONE + " TEXT)";
        db.execSQL(userTable);
    }

    /**
     * With no upgrade steps, raising the version leaves existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
