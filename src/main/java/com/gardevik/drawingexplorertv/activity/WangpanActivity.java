/*
 * Shows a screen with three View-taking handlers: one opens JinshanActivity, one only shows a long
 * toast with the wangpan_baidu_null string, and one finishes the screen.
 */
package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.wangpan.jinshan.JinshanActivity;

public class WangpanActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wangpan);
	}

	//点击金山。
	public void openJinshan(View v) {
		// The new activity goes on top of this one, so leaving it returns here.
		Intent intent = new Intent(this, JinshanActivity.class);
		startActivity(intent);
	}
	//点击百度。
	public void openBaidu(View v) {
		// No screen opens for this choice; only the message is shown.
		Toast.makeText(this, getString(R.string.wangpan_baidu_null), Toast.LENGTH_LONG).show();
	}
	//点击返回。。
	public void backBtnClick(View v) {
		finish();
	}
}
