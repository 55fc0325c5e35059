package com.gardevik.drawingexplorertv.viewer.common;

import android.app.Dialog;
import android.content.Context;

import com.gardevik.drawingexplorertv.R;

/**
 * Spinner with the "extracting" message (layout customprogressdialog), shown while an archive entry
 * is extracted.
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.customprogressdialog);
	}
}
