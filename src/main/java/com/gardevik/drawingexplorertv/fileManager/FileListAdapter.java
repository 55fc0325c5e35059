/*
 * Feeds a list widget with rows built from BaseFileItem entries held in an internal list, one
 * FileItemView per row at a fixed 60dp height. Callers replace or shrink the backing list through
 * setItemList and removeItem. The package-visible fields nameDisplaySingleLine and filterKeyWord
 * are read on each getView call, so changing them affects only rows built afterwards.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

	// constructor
	public FileListAdapter(Context c) {
		mContext = c;
		itemList = new ArrayList<BaseFileItem>();
		// Rows default to single-line names; package code can change this field before rows are
		// built.
		nameDisplaySingleLine = true;
		filterKeyWord = "";
	}

	public int getCount() {
		return itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row view is built on every call; convertView is not reused.
		FileItemView fileItemView = new FileItemView(mContext,
				itemList.get(position), parent);
		if (nameDisplaySingleLine)
			fileItemView.setNameDisplaySingleLine();
		// An empty keyword means no filter is handed to the row view.
		if (filterKeyWord.length() > 0)
			fileItemView.setFilterKeyWord(filterKeyWord);

		// fixed list item view height
		int nHeight = GScreenAdapter.instance().dip2px(60f);
		fileItemView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, nHeight));

		return fileItemView;
	}

	public void setItemList(List<BaseFileItem> items) {
		// A null argument empties the current list in place; otherwise the given list object
		// itself becomes the backing list, so later changes the caller makes to it show up here.
		if (items == null)
			itemList.clear();
		else
			itemList = items;
	}

	public void removeItem(BaseFileItem item) {
		for (Iterator<BaseFileItem> itor = itemList.iterator(); itor.hasNext();) {
			// Matches by reference rather than equals, and removes only the first match.
			if (item == itor.next()) {
				itor.remove();
				break;
			}
		}
	}

	boolean nameDisplaySingleLine;
	String filterKeyWord;

	// ///// private data //////
	private Context mContext;
	private List<BaseFileItem> itemList;

}
