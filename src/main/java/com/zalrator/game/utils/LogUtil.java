/*
 * Writes messages at error level under one fixed tag while isLog equals "G".
 */
package com.zalrator.game.utils;

import android.util.Log;

public class LogUtil {

	public static final String TAG = "ZalraTorGame";
	static Boolean isDebug = false;
	static String isLog = "G";
	public static void log(String str) {
		if (isLog.equals("G")) {
			Log.e(TAG, str);
		}

	}
}
