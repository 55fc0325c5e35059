package com.gardevik.drawingexplorertv.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.account.LoginActivity1;
import com.gardevik.drawingexplorertv.account.PersonActivity;
import com.gardevik.drawingexplorertv.fileManager.LocaleFilesActivity;
import com.gardevik.drawingexplorertv.wxapi.WXEntryActivity;

/**
 * Left-hand menu panel under DefaultLayout: one entry per screen. The "new" badge marks the
 * beginner guide until it is opened once.
 */
public class DefaultLayoutLeft extends LinearLayout {

	private View newImg;

	public DefaultLayoutLeft(final Context context, AttributeSet SysAtt) {
		super(context, SysAtt);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.defaltlayoutleft, this);

		addEntry(R.id.localfiles, LocaleFilesActivity.class);
		addEntry(R.id.wangpan, WangpanActivity.class);
		addEntry(R.id.tv_aboutUs, WXEntryActivity.class);
		// the account: the person page when logged in, else the login (decided on each click)
		findViewById(R.id.account).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean login = GApplication.getInstance().isLogin;
				context.startActivity(new Intent(context, login ? PersonActivity.class : LoginActivity1.class));
			}
		});

		// 顶片提示: DefaultActivity hides its red dot once first_open is false
		newImg = findViewById(R.id.newImg);
		final SharedPreferences sp = context.getSharedPreferences("defaultLeft_newImg", Context.MODE_PRIVATE);
		if (!sp.getBoolean("first_open", true)) {
			newImg.setVisibility(View.GONE);
		}
		findViewById(R.id.newerGuide).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sp.edit().putBoolean("first_open", false).commit();
				newImg.setVisibility(View.GONE);
				context.startActivity(new Intent(context, NewerNecessaryActivity.class));
			}
		});

		findViewById(R.id.recentfiles).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DefaultLayout right = (DefaultLayout) getRootView().findViewById(R.id.layoutRight);
				right.tabHost.setCurrentTabByTag("tab1");
				// as a tap on the open panel: it slides back over this menu
				long now = SystemClock.uptimeMillis();
				MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);
				right.dispatchTouchEvent(up);
				up.recycle();
			}
		});
	}

	private void addEntry(int entryId, final Class<?> screen) {
		findViewById(entryId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getContext().startActivity(new Intent(getContext(), screen));
			}
		});
	}
}
