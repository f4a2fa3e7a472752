/*
 * Supplies the SDK's debug flag, server key, game id and channel id. Values given through the
 * setters take priority, and the app's manifest meta-data is the fallback. The single instance is
 * built when the class loads, and its constructor reads the ApplicationInfo with meta-data from
 * DkwGameSdk.applicationContext. That context must therefore be set before this class is first
 * used, or the getters have no meta-data to fall back on.
 */
package com.zalrator.game.sdk.manage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zalrator.game.sdk.DkwGameSdk;

/**
 * 用于存储sdk游戏一些本地配置
 */
public class SdkGameConstantManage {
    //是否是debug模式
    private boolean IS_DEBUG = false;
    // 服务端key
    private String SERVER_KEY;

    // 游戏id，游戏的唯一标识
    private String GAME;

    /**
     * Created eagerly, so the constructor runs when the class loads.
     */
    private static SdkGameConstantManage sdkGameConstantManage = new SdkGameConstantManage();
    private static ApplicationInfo applicationInfo;

    public static SdkGameConstantManage getInstance() {
        return sdkGameConstantManage;
    }

    private SdkGameConstantManage() {
        Context mContext = DkwGameSdk.applicationContext;
        if (mContext != null) {
            try {
                applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void setIS_DEBUG(boolean IS_DEBUG){
        this.IS_DEBUG=IS_DEBUG;
    }

    public void setSERVER_KEY(String SERVER_KEY){
        this.SERVER_KEY=SERVER_KEY;
    }

    public void setGAME(String GAME){
        this.GAME=GAME;
    }

    /**
     * A false value, whether the default or a set one, makes each call re-read the debug
     * meta-data. Once the value is true it stays true without another read.
     */
    public boolean isIS_DEBUG() {
        if (!IS_DEBUG) {
            IS_DEBUG = applicationInfo.metaData.getBoolean("debug",false);
        }
        return IS_DEBUG;
    }

    public String getSERVER_KEY() {
        // A null or empty key falls back to the el_game_appkey meta-data. If that is also empty,
        // the call throws NullPointerException instead of returning null.
        if (TextUtils.isEmpty(SERVER_KEY)) {
            SERVER_KEY = applicationInfo.metaData.getString("el_game_appkey");
        }
        if (TextUtils.isEmpty(SERVER_KEY)) {
            throw new NullPointerException("serverKey不可为空，请检查是否配置");
        }
        return SERVER_KEY;
    }

    public String getGAME() {
        // Same fallback as the server key, using the el_game_id meta-data entry.
        if (TextUtils.isEmpty(GAME)){
            GAME= applicationInfo.metaData.getString("el_game_id");
        }
        if (TextUtils.isEmpty(GAME)) {
            throw new NullPointerException("game不可为空，请检查是否配置");
        }
        return GAME;
    }

    //渠道统计id
    public String getChannel(){
        // Reads the same el_game_appkey entry as the server key fallback and ignores any value
        // passed to setSERVER_KEY. Without ApplicationInfo it returns an empty string.
        if (applicationInfo!=null){
            return applicationInfo.metaData.getString("el_game_appkey");
        }
        return "";
    }

}
