/*
 * init must run before a crash can be recorded, because the preference writes use the context it
 * stores. Until then the hook is not installed at all.
 */
package com.zalrator.game.sdk.manage;

import android.content.Context;
import android.util.Log;

import com.zalrator.game.utils.SharedPreferencesUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash 捕获：把未捕获异常记入 SharedPreferences 的 exception 文件，再交给原来的默认处理器。
 */
public class ExceptionHander implements Thread.UncaughtExceptionHandler {

    private static ExceptionHander instance;
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static synchronized ExceptionHander getInstance() {
        if (instance == null) {
            instance = new ExceptionHander();
        }
        return instance;
    }

    private ExceptionHander() {
    }

    public void init(Context context) {
        // Keeps the application context when there is one, so the long-lived singleton does not
        // hold on to an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The current default handler is saved before this one replaces it, so the crash can still
        // be passed on to it afterwards.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while building or saving the record is swallowed, so the previous handler is
        // still reached.
        try {
            StringWriter writer = new StringWriter();
            ex.printStackTrace(new PrintWriter(writer));
            Log.e("ExceptionHander", writer.toString());
            SharedPreferencesUtils.setBoolean(mContext, SharedPreferencesUtils.EXCEPTION_FILE, SharedPreferencesUtils.EXCEPTION_FLAG_KEY, true);
            SharedPreferencesUtils.setString(mContext, SharedPreferencesUtils.EXCEPTION_FILE, SharedPreferencesUtils.EXCEPTION_MAG_KEY, writer.toString());
        } catch (Throwable ignored) {
        }
        // Passing the exception on lets the earlier handler deal with the crash as it would have
        // without this hook; when there was none, this method simply returns.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
