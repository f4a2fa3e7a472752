/*
 * Runs a background task once per second that counts online seconds and publishes the running
 * total to Constants. When the minutes since the last popup equal an online-time threshold whose
 * display flag is 0, it opens a popup through Biz.
 */
package com.zalrator.game.gmstore.utils;

import android.content.Context;
import android.util.Log;

import com.zalrator.game.constants.Constants;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.dao.PopDisplayBean;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class executeFixedRate {
    public static int Online_time;
    public static int mOnlineDuration;
    public static ScheduledExecutorService mScheduledExecutorService;


    public static void startTest(final Context mCtx) {
        // A single worker thread runs the task with no initial delay and then every second.
        mScheduledExecutorService = new ScheduledThreadPoolExecutor(1);
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            int mCount = 0;

            @Override
            public void run() {
                mOnlineDuration += 1;
                Online_time += 1;
                Constants.getInstance().setOnline_time(Online_time);
                Log.e("22", "" + Online_time);

                if (Constants.getInstance().getBean() != null) {
                    if (mCount == 0) {
                        // The number of thresholds is captured once, on the first tick where the
                        // bean exists.
                        mCount = Constants.getInstance().getBean().getOnlinetime().size();
                    }
                    long min = mOnlineDuration / 60;
                    for (int i = 0; i < mCount; i++) {
                        PopDisplayBean.DataBean.OnlinetimeBean bean = Constants.getInstance().getBean().getOnlinetime().get(i);
                        if (bean.getDisplay() == 0) {
                            if (min == bean.getVal()) {

                                Biz.getInstance().getGamePopupactivity(mCtx, mOnlineDuration, bean.getVal(), i);
                                // Resetting restarts the minute count. With a threshold of 5, the
                                // popup fires at tick 300 and not again on ticks 301–359, while
                                // min would otherwise still be 5.
                                mOnlineDuration = 0;
                            }
                        }
                    }
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }


}
