/*
 * Feeds a TvGridView one cell per BaseFileItem, filling each cell's icon, name, size and time. The
 * list is kept by reference, so changes to it appear once the grid is told that the data changed.
 * Positions also serve as item ids.
 */
package com.gardevik.drawingexplorertv.view.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.fileManager.BaseFileItem;
import com.gardevik.drawingexplorertv.fileManager.FileItem;

import java.util.List;

/**
 * One grid cell per drawing file: icon, name, size and modified time (layout item_grid).
 */
public class TvGridAdapter extends TvBaseAdapter {
	private Context mContext;
	private List<BaseFileItem> itemList;

	public TvGridAdapter(Context context, List<BaseFileItem> items) {
		mContext = context;
		itemList = items;
	}

	public int getCount() {
		return itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A fresh cell is inflated only when the grid has none to recycle. Passing the parent
			// with attach false gives the cell the grid's layout params without adding it to the
			// grid.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false);
		}
		// Every view is set on each call, so a recycled cell never keeps text from an earlier
		// item. That is why the size is cleared rather than left alone for items that are not
		// files.
		BaseFileItem item = itemList.get(position);
		((ImageView) convertView.findViewById(R.id.tiv_icon)).setImageResource(item.getImageID());
		((TextView) convertView.findViewById(R.id.tv_fileName)).setText(item.displayText);
		// only files have a size
		((TextView) convertView.findViewById(R.id.tv_fileSize)).setText(
				item instanceof FileItem ? ((FileItem) item).getSizeInfo() : "");
		((TextView) convertView.findViewById(R.id.tv_fileTime)).setText(item.modifiedTime);
		return convertView;
	}
}
