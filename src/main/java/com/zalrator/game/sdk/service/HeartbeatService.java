/*
 * Runs a repeating heartbeat while the service is alive. onCreate starts a Timer whose task reads
 * the current user's adult flag on each tick. The task then either stops the timer or reports the
 * user's access token and name as "alive" through SdkConnectManage. The period comes from
 * DkwSdkSetting and is read once, when the task is scheduled. closeTimer is shared by the tick and
 * by onDestroy, so reporting ends when the user is marked adult or when the service is destroyed,
 * whichever comes first.
 */
package com.zalrator.game.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.zalrator.game.frame.SdkConnectManage;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.internal.DkwSdkSetting;
import com.zalrator.game.sdk.manage.SdkGameConstantManage;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatService extends Service {

    private Timer timer;
    private TimerTask timerTask;


    public HeartbeatService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("----------------启动HeartbeatService----------------");
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                int isadult = UserInfoManage.getInstance().getIsadult();
                int heartbeatFrequency = DkwSdkSetting.getInstance().getHeartbeatFrequency();
                // An adult flag of 1 ends all further reporting for this service instance; any
                // other value keeps the heartbeat going.
                if (isadult == 1) {
                    closeTimer();
                }
                //心跳上报
                else {
                    String AccessToken = UserInfoManage.getInstance().getAccessToken();
                    String UserName = UserInfoManage.getInstance().getUserName();
                    SdkConnectManage.getInstance().heartbeatReporting(AccessToken, UserName, "alive");
                }
            }
        };
        // Delay and period are both the configured frequency in seconds times 1000, so 60 gives a
        // first report after 60000 ms and then one every 60000 ms. Timer.schedule rejects a period
        // of zero or below with IllegalArgumentException.
        timer.schedule(timerTask, DkwSdkSetting.getInstance().getHeartbeatFrequency() * 1000L, DkwSdkSetting.getInstance().getHeartbeatFrequency() * 1000L);
        if (SdkGameConstantManage.getInstance().isIS_DEBUG()) {
            Toast.makeText(DkwGameSdk.applicationContext, "-----开启心跳-----", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    private void closeTimer() {
        // The null check makes repeated calls harmless, as when a tick has already stopped the
        // timer and onDestroy calls this again.
        if (timer == null || timerTask == null) {
            return;
        }
        timer.cancel();
        timerTask.cancel();
        timer = null;
        timerTask = null;

    }

    @Override
    public void onDestroy() {
        LogUtil.d("----------------关闭HeartbeatService------------------");
        super.onDestroy();
        closeTimer();
        if (SdkGameConstantManage.getInstance().isIS_DEBUG()) {
            Toast.makeText(DkwGameSdk.applicationContext, "-----关闭心跳-----", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
