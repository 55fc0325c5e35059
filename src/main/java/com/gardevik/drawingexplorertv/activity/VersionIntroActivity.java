/*
 * Displays the version text passed in the launching intent and closes when the back button is
 * pressed.
 */
package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;

public class VersionIntroActivity extends Activity {

	private Button back;
	private String version = "";
	private TextView versiontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ver_introduct);
		back = (Button) findViewById(R.id.back);
		// This replaces the "" default with the "version" extra; if the extra is absent the result
		// is null, and setText then shows empty text.
		version = getIntent().getStringExtra("version");
		versiontext = (TextView) findViewById(R.id.versiontext);
		versiontext.setText(version);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
