package com.zalrator.game.sdk.floatwindow;

import android.app.Activity;

/**
 * Shows and removes the float ball (FloatViewImpl). Its window is TYPE_APPLICATION on the game's
 * activity, so no overlay permission is asked for.
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    private FloatWindowManager() {
    }

    public void applyOrShowFloatWindow(Activity activity) {
        FloatViewImpl.getInstance(activity);
        FloatViewImpl.ShowFloat();
    }

    public void dismissWindow() {
        FloatViewImpl.removeFloat();
    }
}
