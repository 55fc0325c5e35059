/*
 * Lists the scene's layouts by name, each with a selection mark, and switches the scene's current
 * layout when another row is tapped. Items are built once, on the first doBeforeOnShow, and the
 * first entry starts out selected. A tap that changes the selection updates the scene and
 * broadcasts LAYOUT_CHANGE_ACTION. The broadcast carries a boolean extra that is true only for
 * position 0, the entry this code treats as the model layout.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.GActions;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

import java.util.ArrayList;

public class GLayoutConvertView extends ListView implements GSubViewImpl {
	private GView targetView;
	private final int itemViewHeightDp = 50;
	private final int rowsInView = 3;
	private LayoutAdapter adapter;
	private boolean bDataBuilded;

	public GLayoutConvertView(Context context, GView view) {
		super(context);

		setScrollingCacheEnabled(false);
		setFadingEdgeLength(0);
		setDivider(getResources().getDrawable(R.color.layout_view_divider));
		setDividerHeight(GScreenAdapter.instance().dip2px(1.5f));
		setBackgroundColor(0xff4d4d4d);		
		// Sized for three 50 dp rows plus 5 dp for the dividers (50 * 3 + 5 = 155 dp); further
		// layouts scroll.
		int height = GScreenAdapter.instance().dip2px(itemViewHeightDp
				* rowsInView + 5);
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				height));

		targetView = view;
		adapter = new LayoutAdapter(context);
		bDataBuilded = false;

		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the row that is already selected does nothing; only a real change
				// reaches the scene and the broadcast.
				boolean bChanged = adapter.setSelectedItem(position);
				if (bChanged) {
					// The row position is used directly as the scene's layout index. This matches
					// because rows are built in index order and never sorted.
					targetView.getScene().setCurrentLayoutIndex(position);
					Intent intent = new Intent(GActions.LAYOUT_CHANGE_ACTION);
					intent.putExtra("LayoutIsModel", position == 0 ? true : false);
					getContext().sendBroadcast(intent);
				}
			}
		});
	}

	@Override
	public void doBeforeOnShow() {
		if (!bDataBuilded) {
			adapter.buildItems();
			setAdapter(adapter);
			bDataBuilded = true;
		}
	}

	private class LayoutAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<LayoutItem> itemList;
		/**
		 * Stays -1 until buildItems finds at least one layout. setSelectedItem reads it as a row
		 * index, so it must be valid by then.
		 */
		private int selectedIndex = -1;

		public LayoutAdapter(Context context) {
			this.context = context;
			itemList = new ArrayList<LayoutItem>();
		}

		public void buildItems() {
			itemList.clear();
			int layoutCount = targetView.getScene().getLayoutCount();
			// With no layouts the list is left empty and selectedIndex is left as it was.
			if (layoutCount < 1) {
				return;
			}
			for (int i = 0; i < layoutCount; i++) {
				LayoutItem item = new LayoutItem();
				item.sName = targetView.getScene().getLayoutNameByIndex(i);
				item.bSelected = false;
				itemList.add(item);
			}
			// The first layout is marked selected during the build, without any call to the scene.
			LayoutItem modelItem = itemList.get(0);
			modelItem.bSelected = true;
			selectedIndex = 0;
		}

		public boolean setSelectedItem(int position) {
			boolean bChanged = false;
			// Moves the mark from the old row to the new one. For example, choosing 2 while 0 is
			// selected clears row 0, sets row 2, stores 2 and returns true; choosing 2 again
			// returns false and changes nothing.
			if (selectedIndex != position) {
				LayoutItem preItem = itemList.get(selectedIndex);
				LayoutItem curItem = itemList.get(position);
				preItem.bSelected = false;
				curItem.bSelected = true;
				selectedIndex = position;
				// Refreshes the visible rows so both indicators are redrawn.
				notifyDataSetChanged();
				bChanged = true;
			}
			return bChanged;
		}

		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The fixed 50 dp row height keeps the list's three-row sizing accurate.
			if (convertView == null) {
				convertView = new LayoutItemView(context, itemList.get(position));
				int height = GScreenAdapter.instance().dip2px(itemViewHeightDp);
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, height));
			} else {
				((LayoutItemView) convertView).setCurItem(itemList.get(position));
			}
			return convertView;
		}
	}

	@SuppressLint("ViewConstructor")
	private class LayoutItemView extends RelativeLayout {
		private ImageView ivSelected;
		private TextView tvName;

		public LayoutItemView(Context context, LayoutItem item) {
			super(context);
			setGravity(Gravity.CENTER_VERTICAL);

			// The name is pinned to the left and the indicator to the right, each inset by 10 dp.
			buildTextView();
			buildSelectedBtn();

			setCurItem(item);
		}

		public void setCurItem(LayoutItem item) {
			tvName.setText(item.sName);
			if (item.bSelected) {
				ivSelected.setImageResource(R.drawable.layout_selected);
			} else {
				ivSelected.setImageResource(R.drawable.layout_unselected);
			}
		}

		private void buildTextView() {
			tvName = new TextView(getContext());
			tvName.setTextColor(0xffffffff);
			tvName.setTextSize(18);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.leftMargin = GScreenAdapter.instance().dip2px(10);
			addView(tvName, params);
		}

		private void buildSelectedBtn() {
			ivSelected = new ImageView(getContext());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.rightMargin = GScreenAdapter.instance().dip2px(10);
			addView(ivSelected, params);
		}
	}

	private class LayoutItem {
		public String sName;
		public boolean bSelected = false;
	}

}
