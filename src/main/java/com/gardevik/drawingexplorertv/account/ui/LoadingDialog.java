/*
 * Shows a "please wait" dialog with a message while a request runs. It is made only through build,
 * and the caller must dismiss it.
 */
package com.gardevik.drawingexplorertv.account.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;

/**
 * "Please wait" with a message (layout dialog_loading), shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	private LoadingDialog(Context context, String msg) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_loading);
		// A touch outside the dialog does not close it. Back can still cancel it, because the
		// dialog stays cancelable.
		setCanceledOnTouchOutside(false);
		((TextView) findViewById(R.id.loading_dialog_msg)).setText(msg);
	}

	public static LoadingDialog build(Context context, String msg) {
		return new LoadingDialog(context, msg);
	}
}
