/*
 * Adapts DkwGameSdk to the ZalraTorManager base. The base's init, login, pay, logout, exit and
 * lifecycle hooks are forwarded to the DkwGameSdk singleton. The SDK's answers come back through
 * the DkwSdkCallback built by getCallback, which reports to the target SDK listener. One instance
 * is created on the first getInstance call, and the context passed then must be an Activity. The
 * logged-in user and the last role are cached, and getRoleInfo needs both. loadData2 and
 * loadEmptyData2 turn a server login reply into a login success or failure.
 */
package com.zalrator.game.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrator.game.constants.Constants;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.frame.SdkConnectManage;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.listener.OnThirdSdkListener;
import com.zalrator.game.model.CallbackInfo;
import com.zalrator.game.model.ChargeResult;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.model.UserInfos;
import com.zalrator.game.response.LoginResponse;
import com.zalrator.game.response.Response;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.callback.DkwExitCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.info.RealNameInfo;
import com.zalrator.game.sdk.info.RoleInfo;
import com.zalrator.game.sdk.info.UserInfo;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.Utils;
import com.quicksdk.User;

/**
 * SDK的初始化，登陆，支付接口
 */
public class ZalraTorRequest extends ZalraTorManager {
    public static final String TAG = "ZalraTorRequest";
    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static ZalraTorRequest instance;

    private ZalraTorRequest(Context context) {
        super(context);
        // Shared Constants flags are set before DkwGameSdk.onCreate receives the context, which
        // must be an Activity.
        Constants.getInstance().setDebug(true);
        Constants.getInstance().setLogFalg(false);
        Constants.getInstance().setDebugModel(true);
        Constants.setSchlgameId(Utils.getMeTaData(context, "schl_game_id"));
        DkwGameSdk.getInstance().onCreate((Activity) context);

    }

    public static ZalraTorRequest getInstance(Context context) {
        LogUtil.log("------- ZalraTorRequest getInstance -------");
        if (instance == null) {
            instance = new ZalraTorRequest(context);
        }
        return instance;
    }

    String userName;
    String user2;
    UserInfos userInfos;
    StringBuffer result = new StringBuffer();


    @Override
    public void doThridInit(OnThirdSdkListener listener, int returnType, int tactics) {

        // getCallback creates a new object on each call, so the SDK receives two separate
        // callbacks that behave the same.
        DkwGameSdk.getInstance().setZySdkCallback(getCallback());
        // The SDK's own init: permissions, then the runtime configuration (SdkConnectManage).
        DkwGameSdk.getInstance().initSdk((Activity) mCtx, getCallback());
        // The listener hears of success as soon as initSdk returns; the callback's onInit does
        // nothing. returnType and tactics are passed through unchanged.
        getTargetsdkListener().onInitSucces(returnType, tactics);

    }

    public DkwSdkCallback getCallback() {
        DkwSdkCallback callback = new DkwSdkCallback() {


            @Override
            public void onLoginResult(UserInfo userInfo) {
                LogUtil.log("登录成功 " + userInfo.toString());
                LogUtil.log("登录成功");
                // Cached for getRoleInfo, which reads the user id from it.
                mUserInfo = userInfo;
                CallbackInfo cbi = new CallbackInfo();
                // uid and platformUserId both take the SDK user id, and time is the login time
                // converted to text.
                cbi.uid = mUserInfo.getsUserId();
                cbi.userName = mUserInfo.getsNickName();
                cbi.time = String.valueOf(mUserInfo.getLogintime());
                cbi.platformUserId = mUserInfo.getsUserId();
                cbi.token = mUserInfo.getToken();
                // The real-name lookup starts before success is reported; its answer arrives later
                // in onRealNameResult.
                DkwGameSdk.getInstance().getRealNameInfo();
                getTargetsdkListener().onLoginSuccess(cbi);


            }

            @Override
            public void onLogoutResult(boolean isLogout) {
                if (isLogout) {
                    LogUtil.log("游戏内注销用户成功");

                }
                // Logout is reported to the listener whether isLogout is true or false.
                getTargetsdkListener().onLogoutSuccess();
            }

            @Override
            public void onFloatWindowLogoutResult(boolean isLogout) {
                // A logout from the floating window is only logged; the target listener is not
                // told.
                if (isLogout) {
                    LogUtil.log("悬浮窗用户注销");
                }
            }

            @Override
            public void onInit(boolean isSuccess, int msg, int code) {

            }

            @Override
            public void onPayResult(boolean isPay, String orderId) {

                LogUtil.log(" orderIdq = " + orderId);
                // Success forwards the SDK's order id; failure is reported with a fixed message
                // and code 3.
                if (isPay) {
                    getTargetsdkListener().onPaySuccess(orderId);
                } else {
                    getTargetsdkListener().onPayFail("充值失败", 3);

                }

            }

            @Override
            public void onSubmitRoleInfoResult(int code, String msg) {
                LogUtil.log("上传角色信息成功" + "  code " + code + "  msg = " + msg);
                LogUtil.log("上传角色信息成功 ");
            }

            @Override
            public void onFail(int code, String msg) {
                LogUtil.log("errorCode = " + code + "  errorMsg = " + msg);

            }


            @Override
            public void onRealNameResult(RealNameInfo realNameInfo) {
                LogUtil.log("实名认证信息：" + realNameInfo.toString());
                LogUtil.log("实名认证信息：" + realNameInfo.toString());
                if (realNameInfo.isReanName()) {
                    realNameInfo.getAge();
                } else {
                    realNameInfo.isReanName();
                }
            }


            @Override
            public void onShowGMStore(Activity activity) {

            }


        };
        return callback;

    }


    /**
     * 调用登录方法
     */
    @Override
    public void doThirdLogin(OnThirdSdkListener listener) {
        LogUtil.log("--------- ZalraTorRequest login --------");

        logins(listener);
    }

    private UserInfo mUserInfo;

    /**
     * 第三方在调SDK登录方法
     *
     * @param listener
     */
    private void logins(OnThirdSdkListener listener) {
        // The login result arrives asynchronously in the callback's onLoginResult.
        DkwGameSdk.getInstance().doLogin((Activity) mCtx);
    }


    /**
     * A server reply with a non-success code (or none) fails the login.
     */
    @Override
    public void loadEmptyData2(int requestType, Response response) {
        hideDialog();
        LogUtil.log("loadEmptyData response code:" + response.getCode()
                + " | msg:" + response.getMessage() + " | what:" + requestType);
        // The server's message and code are passed to the listener unchanged.
        getTargetsdkListener().onLoginFail(response.getMessage(), response.getCode());

    }


    @Override
    public void loadData2(int requestType, Response response) {
        hideDialog();
        LogUtil.log("----------- TargetRequest callback -----------");
        LogUtil.log("response code:" + response.getCode() + " | msg:" + response.toString()
                + " | what:" + requestType);


        CallbackInfo cbi = new CallbackInfo();
        // response must be a LoginResponse, or the cast throws ClassCastException; a null data
        // throws NullPointerException at the log line that follows.
        UserInfos data = ((LoginResponse) response).getData();
        LogUtil.log("userInfos-->>" + data.toString());
        // Code 1 fills CallbackInfo from the server data and reports success; any other code
        // reports failure with the server's message and code.
        if (response.getCode() == 1) {

            cbi.uid = data.uid;
            cbi.userName = data.username;
            cbi.time = data.time;
            cbi.platformUserId = data.uid;
            cbi.token = data.token;
            cbi.chl_uid = data.chl_uid;
            cbi.chl_code = data.chl_code;

            LogUtil.log("check token back--->>>" + cbi.toString() + " | " + cbi.platformUserId);

            // The adult and real-name flags are stored before the listener runs, so they can
            // already be read inside onLoginSuccess.
            UserInfoManage.getInstance().setIsadult(data.isadult);
            UserInfoManage.getInstance().setIsreal(data.isreal);

            // Accounts with isadult equal to 0 start heartbeat reporting with the login token and
            // username.
            if (data.isadult == 0) {
                SdkConnectManage.getInstance().heartbeatReporting(data.token, data.username, "login");
            }
            getTargetsdkListener().onLoginSuccess(cbi);

        } else {
            getTargetsdkListener().onLoginFail(response.getMessage(), response.getCode());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission result is forwarded with mCtx, not with a caller-supplied Activity.
        DkwGameSdk.getInstance().onRequestPermissionsResult((Activity) mCtx, requestCode, permissions, grantResults);
    }


    @Override
    public void doThridLogout(OnThirdSdkListener listener) {
        // 注销登录
        DkwGameSdk.getInstance().doLogout();
    }

    String orderId;


    /**
     * Stores the order id and hands the order to the SDK's pay checks, which open the payment
     * screen; its outcome comes back through onPayResult.
     */
    @Override
    public void doThirdPay(ELPayInfo info, ChargeResult charge, OnThirdSdkListener listener) {
        String orderid = charge.orderid;

        // Only stored; onPayResult reports the order id the SDK passes back, not this field.
        orderId = orderid;
        DkwGameSdk.getInstance().doPay((Activity) mCtx, info);


    }


    @Override
    public void doThridExit(OnThirdSdkListener listener) {

        // On confirm, the listener is notified and then System.exit(0) ends the process, so
        // nothing after onExitSuccess can expect further callbacks; cancelling only logs.
        DkwGameSdk.getInstance().doExit((Activity) mCtx, new DkwExitCallback() {
            @Override
            public void onExitResult(boolean isExit) {

                if (isExit) {
                    getTargetsdkListener().onExitSuccess();
                    System.exit(0);
                } else {
                    LogUtil.log("取消退出游戏");
                }
            }
        });

    }


    private RoleInfos roles;

    @Override
    public void sdkRoleInfo(RoleInfos role) {
        // The base handling runs first, even when role is null.
        super.sdkRoleInfo(role);
        if (role == null) {
            return;
        } else {
            // Only a non-null role replaces the cached one that getRoleInfo reads.
            roles = role;
        }

        // Type 1 also calls Biz.getPopupactivityonlinetimedisplay with mCtx; types 2 and 3 do
        // nothing further, and any other value is only logged.
        switch (role.getType()) {
            case 1:
                role.getServer_id();
                Biz.getInstance().getPopupactivityonlinetimedisplay(mCtx);
                break;
            case 2:
                role.getServer_id();
                break;
            case 3:
                role.getServer_id();
                break;
            default:
                LogUtil.log("The InfoType is null");
                break;
        }
    }

    /**
     * 转盘
     */
    @Override
    public void turntableGift() {
        SdkConnectManage.getInstance().turntableGift((Activity) mCtx);
    }

    @Override
    public void sponsorshipGift() {
        SdkConnectManage.getInstance().sponsorshipGift((Activity) mCtx);
    }

    /**
     * 礼包
     */
    @Override
    public void doThridGift(OnThirdSdkListener listener) {
        SdkConnectManage.getInstance().getGift((Activity) mCtx);
    }


    /**
     * Requires a previous login, for mUserInfo, and a previous sdkRoleInfo call, for roles;
     * otherwise it throws NullPointerException. infoType is passed to the SDK unchanged.
     */
    public void getRoleInfo(String infoType) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setInfoType(infoType);
        roleInfo.setsUserId(mUserInfo.getsUserId());
        roleInfo.setRoleId(roles.getRole_id());
        roleInfo.setRoleName(roles.getRole_name());
        roleInfo.setRoleLevel(roles.getRole_level());
        roleInfo.setServerId(roles.getServer_id());
        roleInfo.setServerName(roles.getServer_name());
        DkwGameSdk.getInstance().doSubmitRoleInfo(roleInfo);

    }

    @Override
    public String getSDKVersionName() {
        return "2.6.0";
    }

    @Override
    public String getTargetPlatgormId() {
        return "1";
    }

    @Override
    public void setcurrentmCtx(Activity act) {
    }

    @Override
    public void sdkSwitchUser() {
        // The listener hears of the logout first; then the com.quicksdk User logs out and starts a
        // new login, rather than going through DkwGameSdk.
        getTargetsdkListener().onLogoutSuccess();

        User.getInstance().logout((Activity) mCtx);

        User.getInstance().login((Activity) mCtx);
    }

    @Override
    public void onResume(Activity act) {
        // Like onPause, onStart, onStop, onActivityResult and onNewIntent, this forwards the given
        // Activity to DkwGameSdk unchanged.
        DkwGameSdk.getInstance().onResume(act);
    }

    @Override
    public void onPause(Activity act) {
        DkwGameSdk.getInstance().onPause(act);
    }

    @Override
    public void sdkDestroy() {
        // Teardown order: SDK shutdown first, then activity destroy, then hiding the floating
        // view, all against mCtx.
        DkwGameSdk.getInstance().onDestorySdk();
        DkwGameSdk.getInstance().onDestroy((Activity) mCtx);
        DkwGameSdk.getInstance().doHideFloatView((Activity) mCtx);
    }


    @Override
    public void hideFlaot(Activity act) {

    }

    @Override
    public void showFlaot(Activity act) {

    }

    @Override
    public void onReStart(Activity act) {

    }

    @Override
    public void onStart(Activity act) {
        DkwGameSdk.getInstance().onStart(act);
    }

    @Override
    public void onStop(Activity act) {
        DkwGameSdk.getInstance().onStop(act);
    }

    @Override
    public boolean isexitbyExitView() {
        return true;
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        DkwGameSdk.getInstance().onActivityResult(act, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity act, Intent data) {
        DkwGameSdk.getInstance().onNewIntent(act, data);
    }


}
