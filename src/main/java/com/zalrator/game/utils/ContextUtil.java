package com.zalrator.game.utils;

import android.content.Context;

/**
 * Holds the SDK's context for the helpers that have none of their own.
 */
public class ContextUtil {
    private static ContextUtil instance;
    private Context mCtx;

    private ContextUtil(Context context) {
        mCtx = context;
    }

    /**
     * Each call replaces the held instance; getInstance returns null before init and after
     * destory.
     */
    public static void init(Context context) {
        instance = new ContextUtil(context);
    }

    public static ContextUtil getInstance() {
        return instance;
    }

    public Context getmCtx() {
        return mCtx;
    }

    /**
     * Clears the static instance too, so later getInstance calls return null until init runs
     * again.
     */
    public void destory() {
        mCtx = null;
        instance = null;
    }
}
