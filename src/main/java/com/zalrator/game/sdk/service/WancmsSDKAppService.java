/*
 * Holds process-wide static login and configuration values and starts an unbound service only when
 * it is not already running. startService asks the ActivityManager whether this service runs and
 * sends a start intent only if it does not. onStartCommand only logs, adding an extra line when
 * the "login_success" extra carries that same value.
 */
package com.zalrator.game.sdk.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zalrator.game.sdk.info.UserInfo;
import com.zalrator.game.utils.LogUtil;

import java.util.List;

public class WancmsSDKAppService extends Service {
    public static boolean isLogin = false;//判断是否是登录状态
    public static UserInfo userinfo;
    public static boolean sms_flag = true;//控制短信验证模块是否开启
    public static String notice;

    public static boolean isopenfloat = true;//控制是否开启悬浮球
    public static boolean noclosefloat = true;
    public static String appid;
    public static String agentid;
    public static String serverid;
    public static String gameid;
    public static String appChannelParameter;
    public static String appChannel;

    public static int isgift = 1;
    public static String service_qq;
    public static String service_tel;
    public static String direction;
    public static int ttbrate;
    public static int ttb;
    public static int djq;

    /**
     * Scans every running service the ActivityManager reports, with the cap set to
     * Integer.MAX_VALUE so none are left out. It returns true on the first entry compared equal to
     * this class name; a null or empty list gives false.
     */
    public static boolean isServiceRunning(Context context) {
        List runningServices = ((ActivityManager) context.getSystemService("activity")).getRunningServices(2147483647);
        if ((runningServices == null) || (runningServices.size() == 0)) {
            return false;
        }
        for (int i = 0; i < runningServices.size(); i++) {
            if (((ActivityManager.RunningServiceInfo) runningServices.get(i)).service.equals(WancmsSDKAppService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    public static void startService(Context context) {
        if (!(isServiceRunning(context))) {
            Intent intent = new Intent(context, WancmsSDKAppService.class);
            intent.addFlags(268435456);
            context.startService(intent);
            return;
        }
        LogUtil.log("startService:::wancms服务在运行");
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log("wancms服务：：：：：onStartCommand");
        String loginExtra = "";
        try {
            // The try block turns any failure here, such as a null intent, into an empty string,
            // so the equality check below simply fails.
            loginExtra = intent.getStringExtra("login_success");
        } catch (Exception e) {
            e.printStackTrace();
            loginExtra = "";
        }
        if ("login_success".equals(loginExtra))
            LogUtil.log("succ  ==  login_success");
        return 1;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
