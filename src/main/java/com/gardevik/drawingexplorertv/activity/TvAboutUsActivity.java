/*
 * Shows the fixed about screen from its layout and has no state or input handling of its own.
 */
package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.os.Bundle;

import com.gardevik.drawingexplorertv.R;

public class TvAboutUsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tvaboutus);
	}
}
