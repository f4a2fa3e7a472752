/*
 * Exposes the game-facing SDK entry point as one shared instance that forwards login, payment,
 * role, float-view, exit and Activity-lifecycle calls to DkwInternal. The instance and the
 * application Context are created in onApplicationCreate, which must run first; getInstance only
 * reports a missing instance and then returns null. initSdk stores the callback and, when given,
 * copies the debug, game and server-key settings into SdkGameConstantManage before calling
 * DkwInternal.init. Login, pay and real-name calls hand DkwInternal whatever callback is stored at
 * that moment.
 */
package com.zalrator.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.request.Api;
import com.zalrator.game.sdk.callback.DkwExitCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.info.DkwSdkConstant;
import com.zalrator.game.sdk.info.RoleInfo;
import com.zalrator.game.sdk.interfaces.DkwGameSdkInterface;
import com.zalrator.game.sdk.internal.DkwInternal;
import com.zalrator.game.sdk.manage.ExceptionHander;
import com.zalrator.game.sdk.manage.SdkGameConstantManage;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.PropertiesUtils;

public class DkwGameSdk implements DkwGameSdkInterface {
    /**
     * 执行初始化操作，需要在主activity中调用
     * 记住此sdk能够执行需要在application  onCreate方法中进行注册
     */
    private static DkwGameSdk dkwGameSdk;

    /**
     * Shared by the login, pay and real-name calls. They read this field directly, so they get
     * null without the warning that getZySdkCallback prints.
     */
    private DkwSdkCallback mDkwSdkCallback;

    /**
     * Set on every onApplicationCreate call; configUnits reads it, so it must be assigned before
     * configUnits runs.
     */
    public static Context applicationContext;

    //建议设置为私有,防止其他地方多次调用初始化
    private DkwGameSdk() {
    }

    public static DkwGameSdk getInstance() {

        // A missing instance is only logged as a stack trace. The method still returns null, so
        // callers fail later with a NullPointerException on first use.
        if (dkwGameSdk == null) {
            new RuntimeException("未进行初始化操作，请检查是否已调用initSdk()方法。。。").printStackTrace();
        }

        return dkwGameSdk;
    }

    /**
     * 在子App的application里面调用此方法进行注册
     */
    public static void onApplicationCreate(Context context) {
        applicationContext = context;
        // The SDK server's address ships in assets/game_sdk_conf.properties; HttpUrls copies it
        // when first loaded, so it is set before anything else.
        Api.setServerUrl(new PropertiesUtils().getProerties(context, "server_url"));
        // Only the first call creates the instance and installs the crash handler. Later calls
        // still refresh the context, the server URL and the image loader.
        if (dkwGameSdk == null) {
            dkwGameSdk = new DkwGameSdk();
            //设置Crash 捕获
            ExceptionHander.getInstance().init(context);
        }
        LogUtil.d("---------------------onApplicationCreate------------------");
        // The debug flag is read here, before initSdk can copy sdkConstant.isDebug() into the
        // manager, so the toast reflects whatever value the manager holds at application start.
        if (SdkGameConstantManage.getInstance().isIS_DEBUG()) {
            Toast.makeText(context, "当前环境是测试环境，正式上线是需要更换问正式环境", Toast.LENGTH_LONG).show();
        }
        // Must follow the applicationContext assignment above, since configUnits reads that static
        // field.
        configUnits();
    }

    private static void configUnits() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(applicationContext));
    }

    @Override
    public void setZySdkCallback(DkwSdkCallback dkwSdkCallback) {
        LogUtil.d("---------------------setZySdkCallback------------------");

        // Accepts null, which clears any callback set earlier.
        this.mDkwSdkCallback = dkwSdkCallback;
    }

    @Override
    public DkwSdkCallback getZySdkCallback() {
        // This is a warning only; the null is still returned to the caller.
        if (mDkwSdkCallback == null) {
            new NullPointerException("请检查有没有调用initSdk方法或者有没有设置DkwSdkCallback").printStackTrace();
        }
        return mDkwSdkCallback;
    }

    /**
     * 初始化sdk
     *
     * @param sdkConstant   游戏对应sdk中配置的常量，包括是否是测试环境、game、serverKey
     * @param dkwSdkCallback 回调接口
     */
    @Override
    public void initSdk(Activity context, DkwSdkConstant sdkConstant, DkwSdkCallback dkwSdkCallback) {
        LogUtil.d("---------------------initSdk------------------");
        //设置全局回调
        if (dkwSdkCallback != null) {
            this.setZySdkCallback(dkwSdkCallback);
        }
        //如果未传入，单独设置配置参数在application中
        if (sdkConstant != null) {
            // All three settings are overwritten together with whatever the sdkConstant getters
            // return.
            SdkGameConstantManage.getInstance().setIS_DEBUG(sdkConstant.isDebug());
            SdkGameConstantManage.getInstance().setGAME(sdkConstant.getGame());
            SdkGameConstantManage.getInstance().setSERVER_KEY(sdkConstant.getServerKey());
        }
            // Runs whether or not either argument was null.
            DkwInternal.init(context);
    }

    /**
     * 带有回调接口
     */
    @Override
    public void initSdk(Activity context, DkwSdkCallback dkwSdkCallback) {
        // Passes a null constant, so the game, server key and debug flag must already be set in
        // SdkGameConstantManage.
        this.initSdk(context, null, dkwSdkCallback);
    }

    /**
     * 登录需要回调
     */
    @Override
    public void doLogin(Activity context) {
        LogUtil.d("---------------------doLogin------------------");
        // Passes the callback field as it stands now, so initSdk or setZySdkCallback must have run
        // first, or DkwInternal receives null.
        DkwInternal.login(context, mDkwSdkCallback);
    }

    /**
     * 注销
     */
    @Override
    public void doLogout() {
        LogUtil.d("---------------------doLogout------------------");
        DkwInternal.logout();
    }

    @Override
    public void switchAccount(Activity context) {
        // Forwards without logging, as showGMStore does, unlike most methods here.
        DkwInternal.switchAccount(context);
    }

    /**
     * 提交角色信息
     */
    @Override
    public void doSubmitRoleInfo(RoleInfo roleInfo) {
        LogUtil.d("---------------------doSubmitRoleInfo------------------");
        DkwInternal.submitRoleInfo(roleInfo);
    }

    /**
     * 支付
     */
    @Override
    public void doPay(Activity act, ELPayInfo elPay) {
        LogUtil.d("---------------------doPay------------------");
        // Hands DkwInternal the same stored callback as doLogin, with the same requirement that it
        // be set first.
        DkwInternal.doPay(act, elPay, mDkwSdkCallback);
    }

    /**
     * 显示浮层
     */
    @Override
    public void doShowFloatView(Activity activity) {
        // A null Activity is ignored silently rather than passed on.
        if (activity != null) {
            DkwInternal.showFloatView(activity);
        }
    }

    @Override
    public void doHideFloatView(Activity context) {
        LogUtil.d("---------------------doHideFloatView------------------");
        // The Activity argument is not used; the float view is removed without it.
        DkwInternal.removeFloatView();
    }

    @Override
    public void getRealNameInfo() {
        LogUtil.d("---------------------getRealNameInfo------------------");
        // Uses the stored callback, so it also needs setZySdkCallback or initSdk to have run
        // beforehand.
        DkwInternal.getRealNameInfo(mDkwSdkCallback);
    }

    /**
     * 退出游戏
     */
    @Override
    public void doExit(Activity context, DkwExitCallback dkwExitCallback) {
        // Shows the SDK's exit dialog; its buttons give the exit callback its answer.
        LogUtil.d("---------------------doExit------------------");
        DkwInternal.onExit1(context, dkwExitCallback);
    }

    @Override
    public void showGMStore(Activity context) {
        DkwInternal.showGMStore(context);
    }

    /**
     * 在游戏停止时要做的某些操作
     */
    @Override
    public void onDestorySdk() {
        LogUtil.d("---------------------onDestorySdk------------------");

        DkwInternal.onDestorySdk();
    }

    /**
     * Each lifecycle hook from here to the end logs its name and passes its arguments unchanged to
     * the DkwInternal method of the same name. DkwInternal therefore learns of the host Activity's
     * lifecycle only through these calls.
     */
    @Override
    public void onCreate(Activity context) {
        LogUtil.d("----------------onCreate------------------");

        DkwInternal.onCreate(context);
    }

    @Override
    public void onStart(Activity context) {
        LogUtil.d("----------------onStart------------------");

        DkwInternal.onStart(context);
    }

    @Override
    public void onResume(Activity context) {
        LogUtil.d("----------------onResume------------------");

        DkwInternal.onResume(context);
    }

    @Override
    public void onPause(Activity context) {
        LogUtil.d("----------------onPause------------------");

        DkwInternal.onPause(context);
    }

    @Override
    public void onStop(Activity context) {
        LogUtil.d("----------------onStop------------------");
        DkwInternal.onStop(context);
    }

    @Override
    public void onDestroy(Activity context) {
        LogUtil.d("----------------onDestroy------------------");

        DkwInternal.onDestroy(context);
    }

    @Override
    public void onRestart(Activity context) {
        LogUtil.d("----------------onRestart------------------");
        DkwInternal.onRestart(context);
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        LogUtil.d("----------------onNewIntent------------------");

        DkwInternal.onNewIntent(context, intent);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        LogUtil.d("----------------onActivityResult------------------");

        DkwInternal.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.d("----------------onRequestPermissionsResult------------------");

        DkwInternal.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Activity context, Configuration newConfig) {
        LogUtil.d("----------------onConfigurationChanged------------------");

        DkwInternal.onConfigurationChanged(context, newConfig);
    }

    @Override
    public void onSaveInstanceState(Activity context, Bundle outState) {
        LogUtil.d("----------------onSaveInstanceState------------------");

        DkwInternal.onSaveInstanceState(context, outState);
    }

}
