package com.tencent.connect.auth;

import android.content.Context;

/**
 * Stand-in for the QQ Connect SDK's sign-in entry (QQ sign-in is not rebuilt): never signed in,
 * it holds an empty token.
 */
public class QQAuth {

	private final QQToken token = new QQToken();

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public QQToken getQQToken() {
		return token;
	}
}
