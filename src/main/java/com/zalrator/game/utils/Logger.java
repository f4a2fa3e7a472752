/*
 * Debug logging switched by DEBUG, writing everything under one fixed tag with the caller's tag
 * placed in the text.
 */
package com.zalrator.game.utils;

import android.util.Log;

import java.lang.reflect.Array;

/**
 * 日志工具类，可通过 DEBUG 关闭。<br/>
 */

public class Logger {

	public static boolean DEBUG = true;
	private static final String TAG = "qianyou_sdk";

	public static void d(String tag, Object msg) {
		if (DEBUG) {
			String s = "null";
			if (msg == null) {
				s = "null";
			} else if (msg.getClass().isArray()) {
				StringBuilder sb = new StringBuilder("[ ");
				sb.append(tag);
				sb.append(" ]  ");
				int length = Array.getLength(msg);
				for (int i = 0; i < length; i++) {
					if (i != 0)
						sb.append("\n");
					sb.append(Array.get(msg, i));
				}
				s = sb.toString();
			} else if (msg instanceof Exception) {
				((Exception) msg).printStackTrace();
				return;
			} else {
				s = "[ " + tag + " ]  " + msg;
			}
			Log.d(TAG, s);
		}
	}

	public static void d(String tag, String s, Throwable t) {
		if (DEBUG) {
			// With a throwable, the message is logged without the caller's tag.
			if (t == null)
				d(tag, s);
			else
				Log.d(TAG, s, t);
		}
	}
}
