package com.gardevik.drawingexplorertv.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Toasts. */
public class Util {

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** For threads other than the UI thread: the toast is posted to the main looper. */
	public static void showToastInOtherThread(final Context context, final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				showToast(context, msg);
			}
		});
	}
}
