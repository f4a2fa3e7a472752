/*
 * Declares the same game-facing SDK contract as ISdkInterface: init with its SDKListener, then
 * login, payment, role upload, gift screens, Response-based loads and Activity lifecycle
 * forwarding. It differs in two members. It adds onCreate, so the host Activity's creation can be
 * forwarded, and it has no onRequestPermissionsResult.
 */
package com.zalrator.game.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.zalrator.game.listener.SDKListener;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.model.SdkInitInfo;
import com.zalrator.game.response.Response;

public interface ISdkOpenInterface {

    /**
     * sdk初始化接口
     */
    void init(SdkInitInfo sdkInitInfo, SDKListener listener);

    /**
     * sdk登陆
     */
    void login();

    /**
     * sdk充值接口
     *
     * @param chargeData 充值数据
     */
    void pay(ELPayInfo chargeData);

    /**
     * sdk进入游戏后，上传用户数据
     *
     * @param roleInfo 角色数据
     */
    void sdkRoleInfo(RoleInfos roleInfo);

    /**
     * sdk切换用户接口
     */
    void sdkSwitchUser();

    /**
     * sdk销毁接口
     */
    void sdkDestroy();

    /**
     * sdk退出接口
     */
    void sdkExit();

    /**
     * sdk登出用户接口
     */
    void logout();

    /**
     * 转盘
     */
    void turntableGift();

    void gift();


    void sponsorshipGift();

    void loadData(int requestCode, Response listener);

    void loadData2(int type, Response listener);

    /**
     * 加载空界面
     */
    void loadEmptyData(int requestCode, Response listener);

    void loadEmptyData2(int requestCode, Response listener);

    /**
     * 设置当前环境上下文activity
     */
    void setcurrentmCtx(Activity paramActivity);


    /**
     * activity生命周期开始，某些操作需要activity
     */
    void onStart(Activity paramActivity);

    /**
     * Only this contract declares it; it forwards the Activity's creation, which the Android
     * lifecycle delivers before onStart.
     */
    void onCreate(Activity paramActivity);
    /**
     * activity生命周期恢复，某些操作需要activity
     */
    void onResume(Activity paramActivity);

    /**
     * activity生命周期停止，某些操作需要activity
     */
    void onStop(Activity paramActivity);

    /**
     * activity生命周期暂停，某些操作需要activity
     */
    void onPause(Activity paramActivity);

    /**
     * activity生命周期重新开始，某些操作需要activity
     */
    void onReStart(Activity paramActivity);

    /**
     * Passes the Activity with the Intent it was relaunched with, matching the Activity
     * onNewIntent event.
     */
    void onNewIntent(Activity paramActivity, Intent intent);

    void onActivityResult(Activity paramActivity, int requestCode, int resultCode, Intent data);
}
