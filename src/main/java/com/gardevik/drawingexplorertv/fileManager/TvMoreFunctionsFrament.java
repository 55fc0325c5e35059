/*
 * Builds the more-functions page. Four entries each start a fixed screen through addEntry. The
 * account entry picks between the person page and the login when it is clicked. Every click starts
 * the screen from the host activity.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.account.LoginActivity1;
import com.gardevik.drawingexplorertv.account.PersonActivity;
import com.gardevik.drawingexplorertv.activity.NewerNecessaryActivity;
import com.gardevik.drawingexplorertv.activity.TvAboutUsActivity;
import com.gardevik.drawingexplorertv.activity.WangpanActivity;
import com.gardevik.drawingexplorertv.wxapi.WXEntryActivity;

/** More functions: one focusable entry per screen (layout frag_morefunctions). */
public class TvMoreFunctionsFrament extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View parent = inflater.inflate(R.layout.frag_morefunctions, container,
				false);
		addEntry(parent, R.id.tv_aboutUs, TvAboutUsActivity.class);
		addEntry(parent, R.id.software, WXEntryActivity.class);
		addEntry(parent, R.id.newerGuide, NewerNecessaryActivity.class);
		addEntry(parent, R.id.wangpan, WangpanActivity.class);
		// the account: the person page when logged in, else the login (decided on each click)
		parent.findViewById(R.id.account).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read on each click, so logging in or out while this page is shown changes the
				// next click's target.
				boolean login = GApplication.getInstance().isLogin;
				getActivity().startActivity(new Intent(getActivity(), login ? PersonActivity.class : LoginActivity1.class));
			}
		});
		return parent;
	}

	// OK or a tap on the entry starts its screen
	private void addEntry(View parent, int entryId, final Class<?> screen) {
		parent.findViewById(entryId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().startActivity(new Intent(getActivity(), screen));
			}
		});
	}
}
