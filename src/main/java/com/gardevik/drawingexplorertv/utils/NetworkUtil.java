/*
 * Reports, from ConnectivityManager's active network info, whether a network is connected and
 * whether it is Wi-Fi.
 */
package com.gardevik.drawingexplorertv.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity checks. */
public class NetworkUtil {

	public static boolean isConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	public static boolean isCurrentWifi(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// A connected mobile network gives false, and so does Wi-Fi that is not yet connected.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}
}
