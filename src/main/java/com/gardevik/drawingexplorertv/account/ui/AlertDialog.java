/*
 * Shows a message with one OK button and one close button. build creates the dialog, sets an
 * optional title, and passes the text and listener to setMsg. The click handlers read mListener
 * only when clicked, so a later setMsg call changes what OK does.
 */
package com.gardevik.drawingexplorertv.account.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;

/**
 * A message with one OK button (layout dialog_alert); OK closes it and then runs the listener, the
 * close button only closes it.
 */
public class AlertDialog extends Dialog {

	public interface OnOkClickListener {
		void onOkClick();
	}

	private TextView mTitle;
	private TextView mMsg;
	private OnOkClickListener mListener;

	public AlertDialog(Context context) {
		// Uses the app's dialog style.
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_alert);
		mTitle = (TextView) findViewById(R.id.alert_dialog_title);
		mMsg = (TextView) findViewById(R.id.alert_dialog_msg);
		findViewById(R.id.alert_dialog_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener runs, so the listener can safely
				// open another dialog or screen.
				dismiss();
				if (mListener != null) {
					mListener.onOkClick();
				}
			}
		});
		findViewById(R.id.alert_dialog_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public static AlertDialog build(Context context, String title, String msg) {
		// With no listener, OK only closes the dialog.
		return build(context, title, msg, null);
	}

	// a null title keeps the layout's
	public static AlertDialog build(Context context, String title, String msg,
			OnOkClickListener listener) {
		AlertDialog dialog = new AlertDialog(context);
		if (title != null) {
			dialog.mTitle.setText(title);
		}
		dialog.setMsg(msg, listener);
		return dialog;
	}

	/**
	 * Replaces both the text and the listener; null makes OK only close.
	 */
	public void setMsg(String msg, OnOkClickListener listener) {
		mMsg.setText(msg);
		mListener = listener;
	}
}
