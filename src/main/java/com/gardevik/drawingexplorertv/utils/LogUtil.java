/*
 * Passes info-level messages straight to android.util.Log under the given tag.
 */
package com.gardevik.drawingexplorertv.utils;

import android.util.Log;

/** Log wrapper. */
public class LogUtil {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
