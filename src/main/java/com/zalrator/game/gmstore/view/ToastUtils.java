/*
 * Shows a centred toast built from a custom layout with the given message, and cuts its display
 * short by cancelling it from a timer.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.utils.ResourceIdUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {
    /**
     * Schedules a one-shot java.util.Timer task that cancels the toast after time milliseconds.
     * The task runs on the timer's own thread, and each call creates a new Timer.
     */
    public static void controlToastTime(final Toast toast, int time) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.cancel();
            }
        }, time);
    }

    public static void show(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(ResourceIdUtil.getLayoutId(context, "my_toast"), null);

        TextView tv = (TextView) v.findViewById(ResourceIdUtil.getViewId(context, "tvToast"));
        tv.setText(msg);
        // LENGTH_LONG is only an upper bound here, because the timer set on the next line cancels
        // the toast after 1000 ms.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        controlToastTime(toast, 1000);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(v);
        toast.show();
    }
}
