package com.gardevik.drawingexplorertv.fileManager;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ListView;

import com.gardevik.drawingexplorertv.MainActivity;
import com.gardevik.drawingexplorertv.jieya.JieYaActivity;
import com.gardevik.drawingexplorertv.jieya.JieyaUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * List of files and folders; rows are FileItemViews made by its FileListAdapter.
 */
public class FileBrowserListView extends ListView {
	private FileListAdapter adapter;

	public FileBrowserListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new FileListAdapter(context);
		setAdapter(adapter);
	}

	public void setItemList(List<BaseFileItem> items) {
		adapter.setItemList(items);
		adapter.notifyDataSetChanged();
	}

	public void removeItem(BaseFileItem item) {
		adapter.removeItem(item);
		adapter.notifyDataSetChanged();
	}

	public void setNameDisplaySingleLine(boolean singleLine) {
		adapter.nameDisplaySingleLine = singleLine;
		adapter.notifyDataSetChanged();
	}

	/** The keyword is highlighted in the names; pass it in lower case. */
	public void setKeyWord(String keyWord) {
		adapter.filterKeyWord = keyWord;
		adapter.notifyDataSetChanged();
	}

	/** Rebuilds the rows, e.g. their comment badges and stars after another screen. */
	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * A .zip/.rar opens in the archive screen, any other file in the viewer.
	 */
	public void openFile(String fullPath) {
		Context context = getContext();
		String name = new File(fullPath).getName();
		String lowerName = name.toLowerCase(Locale.getDefault());
		Intent intent;
		if (lowerName.endsWith(JieyaUtil.ZIP) || lowerName.endsWith(JieyaUtil.RAR)) {
			intent = new Intent(context, JieYaActivity.class);
			intent.putExtra("filefullPath", fullPath);
			intent.putExtra("displayText", name);
		} else {
			intent = new Intent(context, MainActivity.class);
			intent.putExtra("filepath", fullPath);
		}
		context.startActivity(intent);
	}
}
