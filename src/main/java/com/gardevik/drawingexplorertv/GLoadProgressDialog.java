package com.gardevik.drawingexplorertv;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * Spinner with a message, shown while a drawing loads. dismiss() may come from the loader thread:
 * Dialog passes it to the UI thread.
 */
public class GLoadProgressDialog extends Dialog {

	public GLoadProgressDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.progress_dialog_load);
		((TextView) findViewById(R.id.progress_title)).setText(message);
	}
}
