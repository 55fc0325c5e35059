/*
 * Shows the recently opened files as a TV grid built from FileListStorage's recent list, skipping
 * entries whose file no longer exists. A Handler is given to GApplication; a message with what 2
 * clears the application's isTvFileRecentOpenChange flag and rebuilds the grid. Clicking an entry
 * that still exists starts MainActivity with the path in the "filepath" extra.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.MainActivity;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.view.TvGridView;
import com.gardevik.drawingexplorertv.view.component.TvBaseAdapter;
import com.gardevik.drawingexplorertv.view.component.TvGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint({ "ValidFragment", "HandlerLeak" })
public class TvFileRecentOpenedFrament extends Fragment {
	private TvGridView tgv_imagelist;
	private TvBaseAdapter adapter;
    private Handler handler;
	// A new list and a new adapter are made on each rebuild, so clicks always resolve against the
	// latest list.
	private ArrayList<BaseFileItem> fileRecentItemList;
	private String TAG = "TvFileRecentOpenedFrament";

	/** recent file list */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.frag_recentfiles, container,
				false);
		tgv_imagelist = (TvGridView) parent.findViewById(R.id.tgv_imagelist);
		// Runs after tgv_imagelist is assigned, because buildViewDatas sets the adapter on it.
		load();
		
		// update handler
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 2:// update
					((GApplication) getActivity().getApplication()).isTvFileRecentOpenChange = false;
					buildViewDatas();
					break;
				default:
					break;
				}
			}
		};
		GApplication.getInstance().setSendHandler(handler);
		return parent;
	}

	private void load() {
		buildViewDatas();
		tgv_imagelist
				.setOnItemSelectListener(new TvGridView.OnItemSelectListener() {
					@Override
					public void onItemSelect(View item, int position) {
					}
				});
		tgv_imagelist.setOnItemClickListener(new TvGridView.OnItemClickListener() {
			@Override
			public void onItemClick(View item, int position) {
				// adapter is the one from the latest buildViewDatas, so position indexes
				// fileRecentItemList.
				BaseFileItem baseFileItem = (BaseFileItem) adapter.getItem(position);
				File file=new File(baseFileItem.fullPath);
				// The file may have been removed after the grid was built.
				if (!file.exists()) {
					Toast.makeText(
							TvFileRecentOpenedFrament.this.getActivity(),
							R.string.file_or_dir_not_exist, Toast.LENGTH_SHORT)
							.show();
				} else {
					Intent intent = new Intent(
							TvFileRecentOpenedFrament.this.getActivity(),
							MainActivity.class);
					intent.putExtra("filepath", baseFileItem.fullPath);
					TvFileRecentOpenedFrament.this.getActivity().startActivity(
							intent);
				}
			}
		});
	}

	// Keeps the order of getRecentOpenedFiles; missing files are left out of the grid but stay in
	// the stored list.
	public void buildViewDatas() {
        fileRecentItemList = new ArrayList<BaseFileItem>();
        Iterator<String> itor = FileListStorage.instance().getRecentOpenedFiles().iterator();
        while(itor.hasNext()) {
            File tmpFile = new File(itor.next());
            if (tmpFile.exists()) {
                BaseFileItem newItem = new FileItem(tmpFile, false, true, true);
                fileRecentItemList.add(newItem);
            }
        }
        adapter = new TvGridAdapter(getActivity(), fileRecentItemList);
        tgv_imagelist.setAdapter(adapter);
    }
}
