package com.zalrator.game.gmstore.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One-second ticker on the main thread. startTimeHaveEnd(end) reports the elapsed seconds "0",
 * "1", ... up to end, then onTimeCompletion. Starting again stops the running count first, so
 * only one count runs per instance.
 */
public class TimeTaskHelp {

    /**
     * Because this handler uses the main looper, listener calls always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeChangeListener listener;
    private int count;
    private int end;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTimeChange(String.valueOf(count));
            }
            // end itself is reported before completion, so an end of 3 reports "0" to "3", four
            // ticks in all. A negative end reports only "0".
            if (count >= end) {
                if (listener != null) {
                    listener.onTimeCompletion();
                }
                return;
            }
            count++;
            handler.postDelayed(this, 1000);
        }
    };

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    public void startTimeHaveEnd(int end) {
        // Cancels any pending tick first, so a restart never leaves two chains running on the
        // shared runnable.
        handler.removeCallbacks(tick);
        this.end = end;
        count = 0;
        handler.post(tick);
    }

    public interface OnTimeChangeListener {
        void onTimeChange(String time);

        void onTimeCompletion();
    }
}
