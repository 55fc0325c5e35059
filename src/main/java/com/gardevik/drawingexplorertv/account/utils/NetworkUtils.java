package com.gardevik.drawingexplorertv.account.utils;

import android.content.Context;

import com.gardevik.drawingexplorertv.utils.NetworkUtil;

/**
 * Connectivity check of the account screens (the app's NetworkUtil).
 */
public class NetworkUtils {

	public static boolean isConnected(Context context) {
		return NetworkUtil.isConnected(context);
	}
}
