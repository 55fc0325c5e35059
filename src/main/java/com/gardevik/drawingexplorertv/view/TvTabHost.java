/*
 * Lays out a row of title TextViews above a ViewPager, one title for each fragment added. addPage
 * only collects pages and titles. buildLayout must then run once to create the title views and
 * attach the pager adapter, and setCurrentPage needs it first because it reads those views. Focus
 * drives the pager: a focused title moves the pager to its page, and a page change marks the
 * matching title selected and notifies the page listener. The titles handle left and right keys
 * themselves, so focus walks the row in order.
 */
package com.gardevik.drawingexplorertv.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar for the remote: a row of focusable titles over a pager of fragments. D-pad left/right
 * moves between the titles and the page follows the focused title.
 */
public class TvTabHost extends LinearLayout {
	private LinearLayout topBar;	//标题栏
	private ViewPager pager;
	/**
	 * Only the manager from the last addPage call is kept, and buildLayout gives it to the pager
	 * adapter.
	 */
	private FragmentManager fragmentManager;
	private List<Fragment> pages = new ArrayList<Fragment>();
	private List<String> titles = new ArrayList<String>();
	private ScrollPageChangerListener pageChangeListener;
	private OnTopBarFocusChange topBarFocusChange;

	public TvTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		topBar = new LinearLayout(context);
		addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pager = new ViewPager(context);
		// the fragments are added to the view with this id
		pager.setId(View.generateViewId());
		// Height 0 with weight 1 lets the pager fill all the height left below the title row.
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void addPage(FragmentManager fm, Fragment fragment, String title) {
		fragmentManager = fm;
		pages.add(fragment);
		titles.add(title);
	}

	/** One title per added page; all pages stay alive while the host lives. */
	public void buildLayout() {
		int pad = GScreenAdapter.instance().dip2px(16);
		for (int i = 0; i < titles.size(); i++) {
			// Copied into a final local so that each listener keeps the index of its own title.
			final int position = i;
			TextView title = new TextView(getContext());
			title.setText(titles.get(i));
			title.setTextSize(22);
			title.setTextColor(Color.WHITE);
			title.setPadding(pad, pad / 2, pad, pad / 2);
			title.setBackgroundResource(R.drawable.tab_bg_select);
			// Also focusable in touch mode, so a tap moves focus, and with it the page, as the
			// D-pad does.
			title.setFocusable(true);
			title.setFocusableInTouchMode(true);
			title.setOnFocusChangeListener(new OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus)
						pager.setCurrentItem(position);
					if (topBarFocusChange != null)
						topBarFocusChange.onFocusChange(hasFocus, position);
				}
			});
			title.setOnKeyListener(new OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Any other key leaves next at -1, fails the range check and is returned
					// unhandled.
					int next = -1;
					if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
						next = position - 1;
					else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
						next = position + 1;
					// At the ends the key is not handled. On the first title, left gives -1; on
					// the last of three, right gives 3. Both return false, so normal focus search
					// runs.
					if (next < 0 || next >= titles.size())
						return false;
					// The down and the up of a handled key are both consumed, but focus moves only
					// on the down, so one press moves one title.
					if (event.getAction() == KeyEvent.ACTION_DOWN)
						topBar.getChildAt(next).requestFocus();
					return true;
				}
			});
			topBar.addView(title);
		}
		// The limit equals the page count, so every fragment stays loaded. With 3 pages the limit
		// is 3, more than any page's neighbours.
		pager.setOffscreenPageLimit(pages.size());
		pager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
			@Override
			public Fragment getItem(int position) {
				return pages.get(position);
			}

			@Override
			public int getCount() {
				return pages.size();
			}
		});
		// Fires only when the page actually changes. This includes changes started by a focused
		// title, so the selected state follows focus.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showSelected(position);
				if (pageChangeListener != null)
					pageChangeListener.onPageSelected(position);
			}
		});
	}

	public void setCurrentPage(int page) {
		pager.setCurrentItem(page);
		// Marked here because setCurrentItem fires onPageSelected only on a change. page must be
		// below the number of titles, or getChildAt returns null.
		showSelected(page);
		topBar.getChildAt(page).requestFocus();
	}

	private void showSelected(int page) {
		for (int i = 0; i < topBar.getChildCount(); i++) {
			topBar.getChildAt(i).setSelected(i == page);
		}
	}

	public void setOnPageChangeListener(ScrollPageChangerListener listener) {
		pageChangeListener = listener;
	}

	public void setOnTopBarFocusChangeListener(OnTopBarFocusChange listener) {
		topBarFocusChange = listener;
	}

	public interface ScrollPageChangerListener {
		void onPageSelected(int pageCurrent);
	}

	public interface OnTopBarFocusChange {
		void onFocusChange(boolean hasFocus, int position);
	}
}
