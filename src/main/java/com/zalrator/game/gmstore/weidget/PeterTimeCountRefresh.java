/*
 * Wraps Android's CountDownTimer so that callers get ticks and the end through two listeners
 * instead of subclassing it. The count runs only after the inherited start() is called. Either
 * listener may be left null, and then that event is dropped.
 */
package com.zalrator.game.gmstore.weidget;

import android.os.CountDownTimer;

/**
 * Countdown that reports the milliseconds left on every tick and calls back when it ends.
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private OnTimerProgressListener progressListener;
    private OnTimerFinishListener finishListener;

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimerProgressListener(OnTimerProgressListener listener) {
        progressListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        finishListener = listener;
    }

    /**
     * Receives the remaining milliseconds from CountDownTimer and passes them through unchanged;
     * the listener set at the moment a tick arrives is the one that gets it.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (progressListener != null) {
            progressListener.onTimerProgress(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (finishListener != null) {
            finishListener.onTimerFinish();
        }
    }

    public interface OnTimerProgressListener {
        void onTimerProgress(long millisUntilFinished);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
