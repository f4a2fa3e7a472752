package com.zalrator.game.sdk.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Shows and removes the float ball (FloatViewImpl). Its window is TYPE_APPLICATION on the game's
 * activity, so no overlay permission is asked for.
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;

    /**
     * Synchronized so that concurrent first calls cannot create two managers.
     */
    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    private FloatWindowManager() {
    }

    public void applyOrShowFloatWindow(Activity activity) {
        if (activity.isFinishing()) {
            // A closing screen (the payment screen) shows the ball on the activity it returns to.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity a) {
                    // Unregisters first so the ball is shown once, on the first activity resumed,
                    // rather than on every later resume.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    // If that activity is finishing too, this waits again for the next one.
                    applyOrShowFloatWindow(a);
                }
                public void onActivityCreated(Activity a, Bundle b) {}
                public void onActivityStarted(Activity a) {}
                public void onActivityPaused(Activity a) {}
                public void onActivityStopped(Activity a) {}
                public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                public void onActivityDestroyed(Activity a) {}
            });
            return;
        }
        // ShowFloat takes no activity, so the instance is set up from this one first.
        FloatViewImpl.getInstance(activity);
        FloatViewImpl.ShowFloat();
    }

    public void dismissWindow() {
        FloatViewImpl.removeFloat();
    }
}
