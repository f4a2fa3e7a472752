/*
 * Static entry points behind the SDK's public calls: startup, login routing, role upload, payment
 * launch, logout, the exit dialog, and runtime and overlay permission checks. Most calls read
 * login state from UserInfoManage and flags from the DkwSdkSetting singleton, and hand network
 * work to SdkConnectManage. Connection setup runs in init only when all runtime permissions are
 * already granted. Otherwise init requests them, and the shared request code PERMISSION_REQUEST
 * routes the result back so that onRequestPermissionsResult or onActivityResult starts it. Logout
 * paths send a "logout" heartbeat while logged in, then stop the toast timer and heartbeat service
 * and clear cached user data.
 */
package com.zalrator.game.sdk.internal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zalrator.game.frame.SdkConnectManage;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.callback.DkwExitCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.db.DkwSdkSqliteUtils;
import com.zalrator.game.sdk.floatwindow.FloatWindowManager;
import com.zalrator.game.sdk.info.RealNameInfo;
import com.zalrator.game.sdk.info.RoleInfo;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.utils.DeviceUtils;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.sdk.view.AlipayActivity;
import com.zalrator.game.sdk.view.DkwAutoLoginView;
import com.zalrator.game.sdk.view.DkwLoginView;
import com.zalrator.game.utils.ResourceIdUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class DkwInternal {

    /**
     * Held statically and passed out as is by getRealNameInfo; it stays null until setRealNameInfo
     * is called, so callers can receive null.
     */
    private static RealNameInfo realNameInfo;
    private Context mContext;

    /**
     * Request code shared by the runtime permission request and the overlay settings screen; both
     * result handlers match on it to start the connection.
     */
    private final static int PERMISSION_REQUEST = 13201;

    /**
     * Checked in order by chackPermission; if any one is missing, the whole array is requested
     * again, not just that entry.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * 设置实名信息
     *
     * @param realNameInfo
     */
    public static void setRealNameInfo(RealNameInfo realNameInfo) {
        DkwInternal.realNameInfo = realNameInfo;
    }

    /**
     * 初始化SDK
     */

    public static void init(final Activity activity) {

        // When something is missing, chackPermission has already shown the request, and connection
        // setup waits for onRequestPermissionsResult.
        if (chackPermission(activity)) {
            SdkConnectManage.getInstance().init();
        }
        // Runs on every init, so after the first call isFirstOpen reports false for this app's
        // data.
        saveOpenState(activity);
    }

    /**
     * 登录操作，本地有登录过的账号走自动登录，否则走登录注册界面
     */
    public static void login(Activity activity, DkwSdkCallback callback) {

        HashMap<String, String> userLoginInfo = DkwSdkSqliteUtils.getInstance().getUserLoginInfo();
        // Any stored row counts as a remembered account and goes to auto login; a null or empty
        // map opens the login/register screen with the caller's callback.
        if (userLoginInfo != null && userLoginInfo.size() > 0) {
            DkwAutoLoginView.startAutoLogin(activity);
        } else {
            DkwLoginView.gotoLoginActivity(activity, callback, false, null);
        }

    }

    /**
     * 获取实名信息
     */
    public static void getRealNameInfo(DkwSdkCallback callback) {
        // The callback must not be null; it receives the stored value unchanged, which is null if
        // setRealNameInfo was never called.
        callback.onRealNameResult(realNameInfo);
    }

    /**
     * 提交玩家角色相关基础信息
     *
     * @param roleInfo
     */
    public static void submitRoleInfo(RoleInfo roleInfo) {

        // Without a successful init the call only shows a toast and prints a stack trace; no
        // exception reaches the caller.
        if (!DkwSdkSetting.getInstance().isInitSuccess()) {
            Toast.makeText(DkwGameSdk.applicationContext, "未初始化，请先进行初始化", Toast.LENGTH_SHORT).show();
            new IllegalStateException("初始化失败，请检查是否已调用initSdk方法。。。").printStackTrace();
            return;
        }


        // All seven fields must be non-empty; a missing one throws NullPointerException to the
        // caller, unlike the init and login checks, which only show a toast.
        if (TextUtils.isEmpty(roleInfo.getInfoType()) ||
                TextUtils.isEmpty(roleInfo.getsUserId()) ||
                TextUtils.isEmpty(roleInfo.getRoleId()) ||
                TextUtils.isEmpty(roleInfo.getRoleName()) ||
                TextUtils.isEmpty(roleInfo.getRoleLevel()) ||
                TextUtils.isEmpty(roleInfo.getServerName()) ||
                TextUtils.isEmpty(roleInfo.getServerId())
        ) {
            throw new NullPointerException("上传的角色信息里有值为空，请检查。。。");
        }else {
            // Login is checked only after the fields pass, so bad role data throws even when
            // logged out.
            if (!UserInfoManage.getInstance().isLogin()) {
                Toast.makeText(DkwGameSdk.applicationContext, "未登录，请先登录", Toast.LENGTH_SHORT).show();
                return;
            }
            SdkConnectManage.getInstance().submitRoleInfo(roleInfo);
        }

    }

    /**
     * 支付接口
     *
     * @param info
     */
    public static void doPay(Activity activity,ELPayInfo info, DkwSdkCallback callback) {

        // A null activity throws at once; a null info would throw NullPointerException at the
        // first getter below.
        if (activity == null) {
            throw new NullPointerException("调用支付接口传入的activity参数为空，请检查。。。");
        }

        // A missing goods number, role id, role name or server name reports code 13001 through the
        // callback and opens nothing.
        if (TextUtils.isEmpty(info.getGoods_num()) ||
                TextUtils.isEmpty(info.getRole_id()) ||
                TextUtils.isEmpty(info.getRole_name()) ||
                TextUtils.isEmpty(info.getServer_name())
                ) {
            callback.onFail(13001, "支付信息里有数据为空，请检查。。。");
            return;
        } else if (0.0f == info.getAmount()) {
            // An amount of exactly zero also reports code 13001; this branch then reaches the end
            // of the method, so no payment screen opens.
            callback.onFail(13001, "支付信息中的支付金额为0，请检查是否正确，并联系我方技术。。。");
        } else {
            if (!UserInfoManage.getInstance().isLogin()) {
                Toast.makeText(DkwGameSdk.applicationContext, "未登录，请先登录", Toast.LENGTH_SHORT).show();
                return;
            } else if (!UserInfoManage.getInstance().isReanName()) {
                // An unverified player is blocked only while the heartbeat switch is on; with it
                // off, payment goes ahead without real-name verification.
                if (DkwSdkSetting.getInstance().isOpenHeartbeat()) {
                    Toast.makeText(activity, "未实名，请先实名", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The order reaches AlipayActivity as the string form of ELPayInfo under the extra
            // "ordrInfo", with "paytype" fixed at 1.
            Intent intent = new Intent(activity, AlipayActivity.class);
            intent.putExtra("ordrInfo", info.toString());
            intent.putExtra("paytype", 1);
            activity.startActivity(intent);
        }
    }


    /**
     * 退出登录
     */
    public static void logout() {

        // The heartbeat is sent before clearUserData because it still needs the cached access
        // token and user name; the stored user record, toast timer and heartbeat service are
        // cleared after it, and true is reported last.
        if (UserInfoManage.getInstance().isLogin()) {
            FloatWindowManager.getInstance().dismissWindow();
            SdkConnectManage.getInstance().heartbeatReporting(UserInfoManage.getInstance().getAccessToken(), UserInfoManage.getInstance().getUserName(), "logout");

            UserInfoManage.getInstance().clearUserData();
            DkwSdkSqliteUtils.getInstance().deleteUserInfo();
            DkwSdkSetting.getInstance().closeToastTimer();
            DkwSdkSetting.getInstance().closeHearbeatService();
            DkwGameSdk.getInstance().getZySdkCallback().onLogoutResult(true);
        } else {
            // When logged out the callback still fires, with false, so the game gets a result
            // either way.
            Toast.makeText(DkwGameSdk.applicationContext, "未登录，请先登录", Toast.LENGTH_SHORT).show();
            DkwGameSdk.getInstance().getZySdkCallback().onLogoutResult(false);
        }
    }

    /**
     * 浮窗退出
     */
    public static void floatLogout() {
        // Same teardown as logout, but the result goes to onFloatWindowLogoutResult instead of
        // onLogoutResult.
        if (UserInfoManage.getInstance().isLogin()) {
            FloatWindowManager.getInstance().dismissWindow();
            SdkConnectManage.getInstance().heartbeatReporting(UserInfoManage.getInstance().getAccessToken(), UserInfoManage.getInstance().getUserName(), "logout");

            UserInfoManage.getInstance().clearUserData();
            DkwSdkSqliteUtils.getInstance().deleteUserInfo();
            DkwSdkSetting.getInstance().closeToastTimer();
            DkwSdkSetting.getInstance().closeHearbeatService();
            DkwGameSdk.getInstance().getZySdkCallback().onFloatWindowLogoutResult(true);
        } else {
            Toast.makeText(DkwGameSdk.applicationContext, "未登录，请先登录", Toast.LENGTH_SHORT).show();
            DkwGameSdk.getInstance().getZySdkCallback().onFloatWindowLogoutResult(false);
        }

    }

    /**
     * 权限检测
     *
     * @param activity
     * @return
     */
    private static boolean chackPermission(Activity activity) {
        // Stops at the first missing permission; it returns true, and shows no dialog, only when
        // every entry is granted.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST);
                return false;
            }
        }
        return true;
    }

    /**
     * 显示悬浮窗
     */
    public static void showFloatView(Activity activity) {
        UserInfoManage.getInstance().isLogin();
        FloatWindowManager.getInstance().applyOrShowFloatWindow(activity);
    }

    /**
     * 隐藏浮窗
     */
    public static void removeFloatView() {
        // The window is dismissed only while logged in; when logged out the call does nothing.
        if (UserInfoManage.getInstance().isLogin()) {
            FloatWindowManager.getInstance().dismissWindow();
        }
    }

    /**
     * 释放SDK资源
     */
    public static void onDestorySdk() {
        // The heartbeat is sent only while logged in; the timer, the service and in-memory user
        // data are released either way. Unlike logout, the stored user record is not deleted and
        // no callback fires.
        if (UserInfoManage.getInstance().isLogin()) {
            SdkConnectManage.getInstance().heartbeatReporting(UserInfoManage.getInstance().getAccessToken(), UserInfoManage.getInstance().getUserName(), "logout");
        }
        DkwSdkSetting.getInstance().closeToastTimer();
        DkwSdkSetting.getInstance().closeHearbeatService();
        UserInfoManage.getInstance().clearUserData();
    }


    /**
     * 显示退出游戏确认弹框
     */
    public static void onExit1(final Activity activity, final DkwExitCallback exitCallback) {

        // Layout, view and style ids are looked up by name through ResourceIdUtil, so the app's
        // resources must hold dkw_layout_exit with btn_cancel and btn_ok, and
        // dkw_exit_dialog_style.
        View showView = LayoutInflater.from(activity).inflate(ResourceIdUtil.getLayoutId(activity, "dkw_layout_exit"), null, false);
        Button btnCancel = (Button) showView.findViewById(ResourceIdUtil.getViewId(activity, "btn_cancel"));
        Button btnOk = (Button) showView.findViewById(ResourceIdUtil.getViewId(activity, "btn_ok"));

        final AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, ResourceIdUtil.getStyleId(activity, "dkw_exit_dialog_style"))).create();

        // Zero spacing on all four sides lets the inflated layout fill the dialog frame.
        alertDialog.setView(showView, 0, 0, 0, 0);
        alertDialog.show();


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports false and closes the dialog.
                if (alertDialog != null) {
                    exitCallback.onExitResult(false);
                    alertDialog.dismiss();
                }

            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirm releases SDK resources before reporting true; the dialog is not
                // dismissed here, so anything further is left to the callback.
                DkwInternal.onDestorySdk();
                exitCallback.onExitResult(true);

            }
        });
    }


    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    public static void onCreate(Activity activity) {

    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {

    }

    public static void onPause(Activity activity) {

    }

    public static void onRestart(Activity activity) {

    }

    public static void onResume(Activity activity) {

    }

    public static void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    public static void onStart(Activity activity) {

    }

    public static void onStop(Activity activity) {

    }

    public static void showGMStore(Activity activity) {

    }

    public static void switchAccount(Activity activity) {

    }


    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A return from the overlay settings screen, which was started with PERMISSION_REQUEST,
        // starts the connection whatever the result code or overlay state.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                SdkConnectManage.getInstance().init();
                break;
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // Continues connection init whatever grantResults hold, so a denial does not
                // trigger another request.
                SdkConnectManage.getInstance().init();
                break;
            default:
                break;
        }
    }

    /**
     * 存储第一次打开游戏状态
     *
     * @param context
     */
    public static void saveOpenState(Context context) {
        // Writes isFirstOpen = 1 into the private "dkw_sp" preferences; apply() saves
        // asynchronously, so the caller's thread is not blocked.
        SharedPreferences sp = context.getSharedPreferences("dkw_sp", Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("isFirstOpen", 1);
            editor.apply();
        }
    }


    /**
     * 判断是不是第一次打开游戏
     *
     * @param context
     * @return
     */
    public static boolean isFirstOpen(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dkw_sp", Context.MODE_PRIVATE);
        // Any value other than 1, including the default 0 when the key was never written, counts
        // as a first open.
        if (sp == null || sp.getInt("isFirstOpen", 0) != 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 检测是否有悬浮窗权限
     *
     * @param context
     * @return true /false
     */
    private static boolean checkFloatPermission(Context context) {
        LogUtil.d(DeviceUtils.getDeviceBrand());
        // The match is exact and case-sensitive against the brand string. On that brand the system
        // checks are skipped, and permission counts as granted only once saveOpenState has
        // recorded an open.
        if (DeviceUtils.getDeviceBrand().equals("XIAOMI")) {
            return !isFirstOpen(context);
        }
        // Below API 19 overlay permission is taken as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        //4.4至6.0之间的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // On API 19 to 22, AppOpsManager.checkOp is reached by reflection, reading
            // APP_OPS_SERVICE and MODE_ALLOWED as static fields; any reflection failure counts as
            // not granted.
            try {
                Class cls = Class.forName("android.content.Context");
                Field declaredField = cls.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String str2 = (String) obj;
                obj = cls.getMethod("getSystemService", String.class).invoke(context, str2);
                cls = Class.forName("android.app.AppOpsManager");
                Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                declaredField2.setAccessible(true);
                Method checkOp = cls.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());
                return result == declaredField2.getInt(cls);
            } catch (Exception e) {
                return false;
            }
        } else {
            //8.0以后
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the app op is read with checkOpNoThrow; a null service gives false,
                // and both MODE_ALLOWED and MODE_IGNORED give true.
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null) {
                    return false;
                }
                int status = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        android.os.Process.myUid(), context.getPackageName());
                return status == AppOpsManager.MODE_ALLOWED || status == AppOpsManager.MODE_IGNORED;
            } else {
                // API 23 to 25 ask Settings.canDrawOverlays directly.
                return Settings.canDrawOverlays(context);
            }
        }
    }


    /**
     * 请求用户给予悬浮窗的权限
     */
    private static void requestSettingCanDrawOverlays(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 26 and up the settings screen opens without a package Uri, and on 23 to 25 with
        // this app's package Uri; below 23 nothing opens. The result comes back to
        // onActivityResult under PERMISSION_REQUEST.
        if (sdkInt >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            activity.startActivityForResult(intent, PERMISSION_REQUEST);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, PERMISSION_REQUEST);
        }
    }


    /**
     * 显示引导用户打开游戏悬浮窗的提示弹框
     *
     * @param activity
     */
    private static void showGetFloatPremissionDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("为了保证您的游戏体验，请到设置-权限下打开悬浮框权限。")
                .setNegativeButton("稍后设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Later" starts the connection at once; "Open settings" leaves connection
                        // setup to onActivityResult.
                        SdkConnectManage.getInstance().init();
                    }
                }).setPositiveButton("打开设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestSettingCanDrawOverlays(activity);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Two independent reflection steps, whose failures are only printed. The first makes a
     * PackageParser$Package constructor accessible; the second gets the current ActivityThread and
     * sets its mHiddenApiWarningShown field to true.
     */
    public static void closeAndroidPDialog() {
        Class<?> clazz0 = null;
        try {
            clazz0 = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz0.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
