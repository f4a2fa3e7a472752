package com.zalrator.game.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.sdk.callback.DkwExitCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.info.DkwSdkConstant;
import com.zalrator.game.sdk.info.RoleInfo;

/**
 * SDK提供的接口
 */
public interface DkwGameSdkInterface {

    /**
     * 初始化SDK
     *
     * @param callback
     */
    void initSdk(Activity activity, DkwSdkCallback callback);

    /**
     * 按传入的类型初始化SDK
     *
     * @param type
     * @param callback
     */
    void initSdk(Activity activity, DkwSdkConstant type, DkwSdkCallback callback);

    /**
     * 设置SDK回调
     *
     * @param callback
     */
    void setZySdkCallback(DkwSdkCallback callback);

    /**
     * 返回SDK回调
     * @return
     */
    DkwSdkCallback getZySdkCallback();

    /**
     * 进行登录操作（先判断本地有没有登录过的账号，如果有就走自动登录，如果没有就进行注册或登录 ）
     *
     * @param activity
     */
    void doLogin(Activity activity);

    /**
     * 获取实名相关信息
     */
    void getRealNameInfo();

    /**
     * 提交玩家角色相关基础信息
     *
     * @param roleInfo
     */
    void doSubmitRoleInfo(RoleInfo roleInfo);

    /**
     * 支付
     *
     * @param info
     */
    void doPay(Activity activity, ELPayInfo info);

    /**
     * 显示浮窗
     */
    void doShowFloatView(Activity activity);

    /**
     * 隐藏浮窗
     */
    void doHideFloatView(Activity activity);

    /**
     * 退出SDK
     *
     * @param callback
     */
    void doExit(Activity activity, DkwExitCallback callback);

    /**
     * 退出登录
     */
    void doLogout();


    //生命周期管理

    /**
     * onCreate方法
     */
    void onCreate(Activity activity);

    /**
     * onRequestPermissionsResult方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * onSaveInstanceState
     *
     * @param savedInstanceState
     */
    void onSaveInstanceState(Activity activity, Bundle savedInstanceState);

    /**
     * onStart
     */
    void onStart(Activity activity);

    /**
     * onRestart
     */
    void onRestart(Activity activity);

    /**
     * onResume
     */
    void onResume(Activity activity);

    /**
     * onPause
     */
    void onPause(Activity activity);

    /**
     * onStop
     */
    void onStop(Activity activity);

    /**
     * onDestroy
     */
    void onDestroy(Activity activity);

    /**
     * 销毁Sdk相关数据以及退出相关操作处理
     */
    void onDestorySdk();

    /**
     * 切换账号
     *
     * @param activity
     */
    void switchAccount(Activity activity);

    /**
     * @param activity
     * @param newConfig
     */
    void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * @param intent
     */
    void onNewIntent(Activity activity, Intent intent);


    /**
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);


    /**
     * 显示游戏内置GM工具中心
     */
    void showGMStore(Activity activity);
}
