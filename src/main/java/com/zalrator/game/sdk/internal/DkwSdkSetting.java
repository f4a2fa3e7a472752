/*
 * Holds process-wide SDK flags and heartbeat results in one eagerly created singleton, and drives
 * the anti-addiction toasts and the heartbeat service. setRemain shows the toast chosen by the
 * code already stored, so callers must call setHeartbeatCode first. Codes 0 and 1 show one
 * warning, code 2 starts a repeating timer, and other codes show nothing. Both callers and the
 * timer thread post to a main-looper handler, so toasts are shown on the UI thread.
 */
package com.zalrator.game.sdk.internal;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.service.HeartbeatService;
import com.zalrator.game.sdk.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 保存SDK的一些配置信息
 */
public class DkwSdkSetting {

    private static DkwSdkSetting dkwSdkSetting = new DkwSdkSetting();

    private DkwSdkSetting() {
    }

    public static DkwSdkSetting getInstance() {
        return dkwSdkSetting;
    }

    private Intent serviceIntent;
    private boolean serviceIsStart;

    private boolean isInitSuccess;
    private boolean isOpenHeartbeat;
    private boolean isOpenReanName;
    private int heartbeatCode;
    private String heartbeatMsg;

    private int heartbeatFrequency;
    private int remain;

    //倒计时
    private Timer toastTimer;
    private TimerTask toastTimerTask;
    /**
     * A message with no text shows the fixed out-of-time text; the timer's empty messages always
     * take this path.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(DkwGameSdk.applicationContext, msg.obj != null ? (String) msg.obj : "您今天游戏的时间已用完，请尽快下线", Toast.LENGTH_LONG).show();
        }
    };
    private int toastCount = 0;//弹窗次数统计


    public int getHeartbeatFrequency() {
        return heartbeatFrequency;
    }

    public void setHeartbeatFrequency(int heartbeatFrequency){
        this.heartbeatFrequency = heartbeatFrequency;
    }

    public int getRemain() {
        return remain;
    }

    /**
     * Stores the remaining time even when logged out; while logged in, the last heartbeat code
     * then shows its anti-addiction toast.
     */
    public void setRemain(int remain) {
        this.remain = remain;
        if (!UserInfoManage.getInstance().isLogin()){
            return;
        }
        showToast(heartbeatCode);
    }

    public int getHeartbeatCode() {
        return heartbeatCode;
    }

    public String getHeartbeatMsg() {
        return heartbeatMsg;
    }

    public void setHeartbeatCode(int heartbeatCode) {
        this.heartbeatCode = heartbeatCode;
    }

    public void setHeartbeatMsg(String heartbeatMsg) {
        this.heartbeatMsg = heartbeatMsg;
    }

    public boolean isInitSuccess() {
        return isInitSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        isInitSuccess = initSuccess;
    }

    public boolean isOpenHeartbeat() {
        return isOpenHeartbeat;
    }

    public void setOpenHeartbeat(boolean openHeartbeat) {
        isOpenHeartbeat = openHeartbeat;
    }

    public boolean isOpenReanName() {
        return isOpenReanName;
    }

    public void setOpenReanName(boolean openReanName) {
        isOpenReanName = openReanName;
    }

    /**
     * 开启心跳上报服务
     */
    public void startHearbeatService(){
        // Restarting stops the earlier service first, then starts a new one from the application
        // context.
        if (serviceIsStart){
            closeHearbeatService();
        }
        serviceIsStart = true;
        serviceIntent = new Intent(DkwGameSdk.applicationContext, HeartbeatService.class);
        DkwGameSdk.applicationContext.startService(serviceIntent);
    }

    /**
     * 关闭心跳上报服务
     */
    public void closeHearbeatService(){
        // Does nothing until a service has been started.
        if (serviceIntent != null){
            DkwGameSdk.applicationContext.stopService(serviceIntent);
        }
    }


    //防沉迷提示
    private void showToast(int code) {

        // Codes 0 and 1 hand their text to the main-looper handler, which shows it, so the
        // calling thread goes on at once.
        if (code == 0) {
            handler.obtainMessage(0, "您游戏游玩剩余时间只剩下5分钟了，请尽快下线").sendToTarget();
        } else if (code == 1) {
            handler.obtainMessage(0, "您游戏游玩剩余时间小于5分钟了，请尽快下线").sendToTarget();
        } else if (code == 2) {
            showTimerToast();
        }

    }

    private void showTimerToast() {
        // Cancels any running timer first, so only one repeats at a time.
        closeToastTimer();

        toastTimer = new Timer();
        toastTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Logging out ends the repeats from inside the task, on its next run after the
                // logout.
                if (!UserInfoManage.getInstance().isLogin()){
                    closeToastTimer();
                    return;
                }
                toastCount++;
                handler.sendEmptyMessage(0);
                LogUtil.d("防沉迷弹窗调用次数：" + toastCount);
            }
        };

        // Timer.schedule takes its period in milliseconds, so the first toast fires at once and
        // the next ones follow every 3600 ms.
        toastTimer.schedule(toastTimerTask, 0, 3600);
    }

    public void closeToastTimer() {
        if (toastTimer != null) {
            LogUtil.d("关闭防沉迷定时器");
            toastTimer.cancel();
            toastTimerTask.cancel();
            toastTimer = null;
            toastTimerTask = null;
        }
        // Also drops queued toast messages, including warnings from codes 0 and 1 that have not
        // been shown yet.
        handler.removeCallbacksAndMessages(null);
    }

}
