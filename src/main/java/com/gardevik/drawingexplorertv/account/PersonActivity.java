/*
 * Shows the account screen with a logout button. When the application holds user info, the text
 * shows the application's user name formatted into a string resource. The exit button calls the
 * application's accountExit and closes the screen, while the back view only closes it.
 */
package com.gardevik.drawingexplorertv.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.R;

public class PersonActivity extends Activity implements View.OnClickListener {
	private View mBack;
	private Button mExitBtn;
	private GApplication app;
	private TextView mTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
		app = (GApplication) getApplication();
		mBack = findViewById(R.id.person_titlebar_back_view);
		mExitBtn = (Button) findViewById(R.id.person_exit_btn);
		mTxt = (TextView) findViewById(R.id.person_txt);
		mBack.setOnClickListener(this);
		mExitBtn.setOnClickListener(this);
		mTxt.setMovementMethod(ScrollingMovementMethod.getInstance());

		// Without user info, the text keeps its layout default.
		if (app.userInfo != null) {
			mTxt.setText(String.format(getString(R.string.username),
					app.userName));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_titlebar_back_view:
			this.finish();
			break;
		case R.id.person_exit_btn:
			app.accountExit();
			this.finish();
			break;

		default:
			break;
		}
	}
}
