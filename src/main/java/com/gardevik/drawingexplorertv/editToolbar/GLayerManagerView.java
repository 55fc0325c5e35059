/*
 * Lists the scene's layers as rows, each with a color swatch, a visibility icon and the layer
 * name, and toggles a layer's visibility when its row is tapped. Rows are read from the scene only
 * once, on the first doBeforeOnShow, and sorted by GLayerData's natural order; later calls reuse
 * that list. A tap flips the row's flag, redraws the list, pushes the new state to the scene and
 * then asks the scene to update.
 */
package com.gardevik.drawingexplorertv.editToolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.engine.GLayerData;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GView;

import java.util.ArrayList;
import java.util.Collections;

public class GLayerManagerView extends ListView implements GSubViewImpl {
	private GView targetView;
	private Drawable dividerDrawable;
	private int dividerHeight;
	private LayerAdapter adapter;
	private boolean bDataBuilded;

	public GLayerManagerView(Context context, GView view) {
		super(context);
		
		targetView = view;
		setScrollingCacheEnabled(false);
		setFadingEdgeLength(0);
		dividerDrawable = getResources().getDrawable(R.color.layout_view_divider);
		dividerHeight = GScreenAdapter.instance().dip2px(1.5f);
		setDivider(dividerDrawable);
		setDividerHeight(dividerHeight);
		
		setBackgroundColor(0xff4d4d4d);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;
		// Height is half the shorter screen side, so the list is sized the same in either
		// orientation. For example, 1920 x 1080 px gives 540 px.
		int height = (int) (Math.min(w_screen, h_screen) * 0.5f);
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));

		adapter = new LayerAdapter(context);
		bDataBuilded = false;
		
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				GLayerData item = (GLayerData) adapter.getItem(position);
				// The flag is changed on the list item and then passed to the scene by layer id,
				// so the scene receives the new state directly.
				item.isVisible = !item.isVisible;
				adapter.notifyDataSetChanged();
				targetView.getScene().setLayerVisibility(item.id, item.isVisible);
				// Called after the visibility is set, so the scene updates with the new state.
				targetView.getScene().updateAfterLayerVisibilityChanged();
			}
		});
	}

	@Override
	public void doBeforeOnShow() {
		// The list is built lazily and only once, and the adapter is attached only after its items
		// exist.
		if (!bDataBuilded) {
			adapter.buildItems();
			setAdapter(adapter);
			bDataBuilded = true;
		}
	}

	private class LayerAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<GLayerData> itemList;

		public LayerAdapter(Context context) {
			this.context = context;
			itemList = new ArrayList<GLayerData>();
		}

		public void buildItems() {
			itemList.clear();
			int layerCount = targetView.getScene().getLayerCount();
			// With no layers the list stays empty.
			if (layerCount < 1) {
				return;
			}
			for (int i = 0; i < layerCount; i++) {
				GLayerData item = targetView.getScene().getLayerDataByIndex(i);
				itemList.add(item);
			}
			// Requires GLayerData to be Comparable, and rows follow its compareTo order. A row's
			// position can therefore differ from the scene's layer index, which is why clicks use
			// item.id.
			Collections.sort(itemList);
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
			GLayerData item = itemList.get(position);
			// A new row is created only when there is no recycled one; a recycled row is rebound
			// to the current item.
			if (convertView == null) {
				convertView = new LayerItemView(context, item);
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			} else {
				((LayerItemView) convertView).setCurItem(item);
			}
			// A hidden layer's row also gets a darker background, on top of the icon change.
			if (item.isVisible) {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			} else {
				convertView.setBackgroundColor(0xff383637);
			}
			return convertView;
		}
	}

	@SuppressLint("ViewConstructor")
	private class LayerItemView extends LinearLayout {
		private View vColor;
		private ImageView ivSelected;
		private TextView tvName;
		private int childPad;

		@SuppressWarnings("deprecation")
		public LayerItemView(Context context, GLayerData layerData) {
			super(context);
			setOrientation(LinearLayout.HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			childPad = GScreenAdapter.instance().dip2px(3);
			// Horizontal padding is twice the vertical: 6 dp against 3 dp.
			setPadding(childPad * 2, childPad, childPad * 2, childPad);

			// The build order sets the left-to-right order (swatch, icon, name). All three views
			// must exist before setCurItem fills them.
			buildColorView();
			buildSelectedBtn();
			buildTextView();
			setCurItem(layerData);
		}

		public void setCurItem(GLayerData layerData) {
			// The color int is read with red in the lowest byte, then green, then blue. For
			// example, 0x00FF0000 gives r 0, g 0, b 255, a blue swatch.
			int r = layerData.color & 0xff;
			int g = (layerData.color >> 8) & 0xff;
			int b = (layerData.color >> 16) & 0xff;
			vColor.setBackgroundColor(Color.rgb(r, g, b));
			if (layerData.isVisible) {
				ivSelected.setImageResource(R.drawable.layer_visible);
			} else {
				ivSelected.setImageResource(R.drawable.layer_invisible);
			}
			tvName.setText(layerData.name);
		}

		private void buildColorView() {
			vColor = new View(getContext());
			int colorSize = GScreenAdapter.instance().dip2px(20);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					colorSize, colorSize);
			addView(vColor, params);
		}

		private void buildSelectedBtn() {
			ivSelected = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			addView(ivSelected, params);
		}

		private void buildTextView() {
			tvName = new TextView(getContext());
			tvName.setTextColor(0xffffffff);
			tvName.setTextSize(18);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			addView(tvName, params);
		}
	}

}
