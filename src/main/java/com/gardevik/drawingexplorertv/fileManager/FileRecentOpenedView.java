/*
 * Shows the recently opened files in a list inside a layout inflated from a resource.
 * buildViewDatas reads the shared recent-files list, keeps only paths that still exist and hands
 * them to the list view. Tapping a row opens that file, or shows a short message if the file has
 * since vanished.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileRecentOpenedView extends RelativeLayout {

	public FileRecentOpenedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as the root attaches the layout's children to it, which lets
		// findViewById below locate the list.
		inflater.inflate(R.layout.view_recentopened, this);

		lvFiles = (FileBrowserListView) findViewById(R.id.lvFiles);

		// init events
		lvFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				BaseFileItem curItem = (BaseFileItem) lvFiles.getAdapter()
						.getItem(position);
				// The file can disappear between building the list and the tap, so its existence
				// is checked again here.
				File itemFile = new File(curItem.fullPath);
				if (!itemFile.exists()) {
					Toast.makeText(getContext(), R.string.file_or_dir_not_exist,
							Toast.LENGTH_SHORT).show();
					return;
				}

				lvFiles.openFile(curItem.fullPath);
			}

		});
	}

	public void buildViewDatas() {
		List<BaseFileItem> itemList = new ArrayList<BaseFileItem>();

		List<String> recentOpenedFiles = FileListStorage.instance()
				.getRecentOpenedFiles();
		for (Iterator<String> itor = recentOpenedFiles.iterator(); itor
				.hasNext();) {
			// Missing paths are skipped for display but stay in the stored recent list.
			File tmpFile = new File(itor.next());
			if (tmpFile.exists()) {
				BaseFileItem newItem = new FileItem(tmpFile, false, true, true);
				itemList.add(newItem);
			}
		}

		// The list is rebuilt from storage on each call, so callers run this again to pick up
		// newly opened files.
		lvFiles.setItemList(itemList);
	}

	public FileBrowserListView getListView() {
		return lvFiles;
	}

	private FileBrowserListView lvFiles;

}
