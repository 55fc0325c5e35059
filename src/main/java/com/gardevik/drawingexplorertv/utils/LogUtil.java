package com.gardevik.drawingexplorertv.utils;

import android.util.Log;

/** Log wrapper that can be switched off for release builds. */
public class LogUtil {
	public static boolean isDebug = true;

	public static void i(String tag, String msg) {
		if (isDebug)
			Log.i(tag, msg);
	}
}
