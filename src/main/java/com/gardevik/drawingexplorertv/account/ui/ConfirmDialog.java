/*
 * Asks a question with OK, Cancel and close buttons. The listener is fixed in the constructor, and
 * the constructor can be reached only through build. Cancel and close share one handler that only
 * dismisses.
 */
package com.gardevik.drawingexplorertv.account.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;

/**
 * A question with OK and Cancel (layout dialog_confirm); OK closes it and runs the listener, Cancel
 * and the close button only close it.
 */
public class ConfirmDialog extends Dialog {

	public interface OnOkClickListener {
		void onOkClick();
	}

	/**
	 * Private, so every instance comes from build.
	 */
	private ConfirmDialog(Context context, String title, String msg,
			final OnOkClickListener listener) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_confirm);
		if (title != null) {
			((TextView) findViewById(R.id.confirm_dialog_title)).setText(title);
		}
		((TextView) findViewById(R.id.confirm_dialog_msg)).setText(msg);
		// One handler serves both Cancel and close, so they always behave the same.
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
		findViewById(R.id.confirm_dialog_cancel_btn).setOnClickListener(close);
		findViewById(R.id.confirm_dialog_close).setOnClickListener(close);
		findViewById(R.id.confirm_dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// listener is required, because OK calls it without a null check. It runs after
				// the dismiss.
				listener.onOkClick();
			}
		});
	}

	public static ConfirmDialog build(Context context, String title, String msg,
			OnOkClickListener listener) {
		return new ConfirmDialog(context, title, msg, listener);
	}
}
