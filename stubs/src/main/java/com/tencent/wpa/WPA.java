package com.tencent.wpa;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the QQ SDK's customer-service chat (not rebuilt): WXEntryActivity only creates it.
 */
public class WPA {

	public WPA(Context context, QQToken token) {
	}
}
