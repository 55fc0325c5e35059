/*
 * Shows the beginner guide screen, counts one usage of it, and routes taps on three video images,
 * a help-video text, a help text and a return button through one shared click listener. A video
 * tap on API level 11 (Honeycomb) or newer starts the in-app video activity with the address and a
 * screen flag as extras. On older systems it hands the address to whatever app can view it. Help
 * opens the web activity with no extras, and return finishes this screen. The listener writes the
 * fields videoPlay and screen_switch and then reads them back when it builds the intent.
 */
package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.functionUsage.FunctionUsageEnum;
import com.gardevik.drawingexplorertv.functionUsage.UsageStates;

public class NewerNecessaryActivity extends Activity {

	private ImageView video_first;
	private ImageView video_second;
	private ImageView video_third;
	private ImageButton returnGuide;
	private TextView helpvideo;
	private TextView help;

	private String videoPlay;
	private Boolean screen_switch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newernecessary);
		// This runs on every onCreate, so a recreated activity counts another usage.
		FunctionUsageEnum.INSTANCE.addUsage(UsageStates.NEWER_GONGLUE);

		// The views must be looked up before listeners are attached; otherwise the fields are
		// still null.
		init();
		// A single listener instance serves all six views and picks its action from the view id.
		NewClickListener mClickListener = new NewClickListener();
		video_first.setOnClickListener(mClickListener);
		video_second.setOnClickListener(mClickListener);
		video_third.setOnClickListener(mClickListener);
		returnGuide.setOnClickListener(mClickListener);
		helpvideo.setOnClickListener(mClickListener);
		help.setOnClickListener(mClickListener);
	}

	private void init() {
		video_first = ((ImageView) findViewById(R.id.video_first));
		video_second = ((ImageView) findViewById(R.id.video_second));
		video_third = ((ImageView) findViewById(R.id.video_third));
		returnGuide = ((ImageButton) findViewById(R.id.returnGuide));
		helpvideo = (TextView) findViewById(R.id.helpvideo);
		help = (TextView) findViewById(R.id.help);
	}

	class NewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// This stays null for the return button and for every pre-Honeycomb branch, so the
			// startActivity at the end is skipped for them.
			Intent mIntent = null;
			Context mContext = v.getContext();
			// Clearing the field stops an earlier click's address from leaking into this one, so
			// help sends no extras.
			videoPlay = null;
			switch (v.getId()) {
			case R.id.video_first:
				videoPlay = "http://training.example/ClassRoom/RedirectVideo.aspx?claCode=20150119143948640&type=2&courseType=C0003&prcLId=179&PCId=597";
				if (sysVersion()) {
					// Only the first video sets the flag to false; the other video entries set it
					// to true. It travels as the "screen_Switch" extra.
					screen_switch = false;
					mIntent = new Intent(mContext, YoukuChromeClientActivity.class);
				} else {// older systems open the video in the browser
					parseUrl(videoPlay);
				}
				break;
			case R.id.video_second:
				videoPlay = "http://training.example/ClassRoom/RedirectVideo.aspx?claCode=20150119144135517&type=2&courseType=C0003&prcLId=179&PCId=581";
				if (sysVersion()) {
					screen_switch = true;
					mIntent = new Intent(mContext, YoukuChromeClientActivity.class);
				} else {
					parseUrl(videoPlay);
				}
				break;
			case R.id.video_third:
				videoPlay = "http://training.example/ClassRoom/RedirectVideo.aspx?claCode=20150119144304733&type=2&courseType=C0003&prcLId=179&PCId=599";
				if (sysVersion()) {
					screen_switch = true;
					mIntent = new Intent(mContext, YoukuChromeClientActivity.class);
				} else {
					parseUrl(videoPlay);
				}
				break;
			case R.id.help:
				videoPlay = null;
				mIntent = new Intent(mContext, WebChromeClientActivity.class);
				break;
			case R.id.returnGuide:
				finish();// 返回到父页面
				break;
			case R.id.helpvideo:
				videoPlay = "http://training.example/Course/OpenClassesDetail.aspx?code=c0005&content=&procode=P0045";
				if (sysVersion()) {
					screen_switch = true;
					mIntent = new Intent(mContext, YoukuChromeClientActivity.class);
				} else {
					parseUrl(videoPlay);
				}
				break;
			}
			if (mIntent != null) {
				// Extras are added only when an address was chosen, so the help intent starts
				// bare.
				if (videoPlay != null) {
					mIntent.putExtra("videoPlay", videoPlay);
					mIntent.putExtra("screen_Switch", screen_switch);
				}
				mContext.startActivity(mIntent);
			}
		}
	}

	/**
	 * Parses the numeric SDK string and compares it with HONEYCOMB (11). For example, "10" gives
	 * false, so the browser path is taken.
	 */
	private Boolean sysVersion() {
		int sysVersion;
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sysVersion >= Build.VERSION_CODES.HONEYCOMB) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Starts a generic ACTION_VIEW intent from this activity, letting the system pick the app for
	 * the address.
	 */
	private void parseUrl(String videoPlay) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(videoPlay));
		startActivity(mIntent);
	}
}
