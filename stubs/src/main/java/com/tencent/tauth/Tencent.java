package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the QQ Connect SDK's entry point (the QQ share service and the QQ app are not
 * rebuilt). shareToQzone hands the request to QQ (kept in lastShare) with the looper of the
 * calling thread; answer hands QQ's answer back to the listener on that looper: a response
 * completes the share, a UiError fails it, null cancels it.
 */
public class Tencent {

	/** The last share QQ was given. */
	public static Tencent lastShare;

	public Bundle params;

	private IUiListener listener;

	private Handler handler;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		this.params = params;
		this.listener = listener;
		handler = new Handler(Looper.myLooper());
		lastShare = this;
	}

	/** QQ's answer to this share. */
	public void answer(final Object response) {
		handler.post(() -> {
			if (response == null) {
				listener.onCancel();
			} else if (response instanceof UiError) {
				listener.onError((UiError) response);
			} else {
				listener.onComplete(response);
			}
		});
	}
}
