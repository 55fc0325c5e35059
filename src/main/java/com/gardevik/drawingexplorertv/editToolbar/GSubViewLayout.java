/*
 * Holds at most one panel at a time. setCurView replaces any current child and shows the
 * container; removeCurView clears it and hides the container while keeping its space.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class GSubViewLayout extends RelativeLayout {
	
	private View curView;
	
	public GSubViewLayout(Context context) {
		super(context);
	}
	
	public View getCurView() {
		return curView;
	}
	
	public void setCurView(View v) {
		removeCurView();
		if (v != null) {
			addView(v);
			setVisibility(View.VISIBLE);
			curView = v;
		}
	}
	
	public boolean isCurView(View v) {
		return (v == curView);
	}
	
	public void removeCurView() {
		if (curView != null) {
			setVisibility(View.INVISIBLE);
			removeAllViews();
			curView = null;
		}
	}
}
