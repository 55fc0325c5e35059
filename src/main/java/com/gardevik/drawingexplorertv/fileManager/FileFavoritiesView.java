/*
 * Browses from a favorites root. Level 0 lists favorite directories and then favorite files from
 * FileListStorage, and choosing a directory descends into it, with curLevel counting how far below
 * the root the view is. An item click either descends, opens the file through the list view, or
 * reports a missing path. The up button climbs one level. buildViewDatas rebuilds both the path
 * label and the list; the constructor does not call it, so the list stays empty until the owner
 * does.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FileFavoritiesView extends LinearLayout {
	private final String pathSeparator = " > ";
	
	private FileBrowserListView lvFileList;
	private TextView tvFilePath;
	
	/**
	 * Null until a favorite directory is opened; it is read only while curLevel is above 0.
	 */
	private File curDirectory;
	private int curLevel;
	
	public FileFavoritiesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//设置当前视图
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_filefavorities, this);
		
		tvFilePath = (TextView)findViewById(R.id.tvPath);
		lvFileList = (FileBrowserListView)findViewById(R.id.lvFiles);
		
		curLevel = 0;
		
		lvFileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				BaseFileItem curItem = ((BaseFileItem)lvFileList.getAdapter().getItem(position));
				File itemFile = new File(curItem.fullPath);
				// The path may have been removed since the list was built, so existence is checked
				// again at click time.
				if (!itemFile.exists()){
					Toast.makeText(getContext(), R.string.file_or_dir_not_exist, Toast.LENGTH_SHORT).show();
				} else {
					if (curItem.itemType == 0){ //目录
						curLevel ++;
						curDirectory = itemFile;
						buildViewDatas();
					} else {
						//打开当前文件
						lvFileList.openFile(curItem.fullPath);
					}
				}
			}
		});
				
		Button btnUpLevel = (Button)findViewById(R.id.btnUpOneLevel);
		btnUpLevel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// At level 1, getParentFile leads above the favorite itself. Level 0 ignores
				// curDirectory, though, and shows the favorites again.
				if (curLevel == 0){
					Toast.makeText(getContext(), R.string.already_root_dir, Toast.LENGTH_SHORT).show();
				} else {
					curLevel --;
					curDirectory = curDirectory.getParentFile();
					buildViewDatas();
				}
			}
		});
	}

	
	public void buildViewDatas(){
		//设置路径
		tvFilePath.setText(getPathText());
		
		List<BaseFileItem> itemList = null;
		// Missing favorite paths are skipped here but stay in storage. Entries keep storage order,
		// directories first, and are marked selected so their star shows filled.
		if (0 == curLevel){
			//最上层是特别目录
			itemList = new ArrayList<BaseFileItem>();
			BaseFileItem newItem = null;
			File tmpFile = null;
			Iterator<String> itor = FileListStorage.instance().getDirFavorites().iterator();
			while (itor.hasNext()) {
				String filePath = itor.next();

				tmpFile = new File(filePath);
				if (tmpFile.exists()) {
					newItem = new DirItem(tmpFile, true);
					newItem.selected = true;

					if (filePath.endsWith(FileListStorage.instance().QQFolderName)) {
						newItem.setDisplayText(getContext().getString(
								R.string.QQFolderName));
					}

					itemList.add(newItem);
				}
			}
			itor = FileListStorage.instance().getFileFavorites().iterator();
			while (itor.hasNext()){
				tmpFile = new File(itor.next());
				if (tmpFile.exists()){
					newItem = new FileItem(tmpFile, true, true, true);
					newItem.selected = true;
					itemList.add(newItem);
				}
			}
		} else {
			//当前是一个目录
			itemList = buildItemList(curDirectory);
		}
		
		lvFileList.setItemList(itemList);
	}
	
	/**
	 * Returns null when FileCommonUtil.getFiles does. Otherwise directories come before files, and
	 * each group is sorted by the items' own ordering. Files are created not selectable, with
	 * details and the comment bar on.
	 */
	private List<BaseFileItem> buildItemList(File dir){
		List<BaseFileItem> allItemList = null;
		List<File> curDirFiles = FileCommonUtil.getFiles(dir);
		if (curDirFiles != null){
			File tmpFile = null;
			List<BaseFileItem> dirList = new ArrayList<BaseFileItem>();
			List<BaseFileItem> fileList = new ArrayList<BaseFileItem>();
			BaseFileItem newItem = null;
			for (int index = 0; index < curDirFiles.size(); index ++){
				tmpFile = curDirFiles.get(index);
				if (tmpFile.isDirectory()){
					newItem = new DirItem(tmpFile, false);
					dirList.add(newItem);
				} else {
					newItem = new FileItem(tmpFile, false, true, true);
					fileList.add(newItem);
				}
			}
			Collections.sort(dirList);
			Collections.sort(fileList);
			
			dirList.addAll(fileList);
			allItemList = dirList;
		}
		return allItemList;
	}
	
	/**
	 * Shows only the last curLevel segments of the absolute path after "/ > ". For example,
	 * /sdcard/a/b at level 2 splits into "", "sdcard", "a", "b" (size 4), so i runs from 2 to 3
	 * and the result is "/ > a > b > ".
	 */
	private String getPathText() {
		String pathText = "/ > ";
		if (0 != curLevel) {
			String absPath = curDirectory.getAbsolutePath();
			String[] paths = absPath.split(File.separator);
			int size = paths.length;
			for (int i = (size - curLevel); i < size; i++) {
				String pathStr = paths[i];
				// A segment equal to QQFolderName is shown with the R.string.QQFolderName text
				// instead.
				if (pathStr
						.equals(FileListStorage.instance().QQFolderName)) {
					pathStr = getContext().getString(R.string.QQFolderName);
				}

				pathText += pathStr + pathSeparator;
			}
		}
		return pathText;
	}
	
	public FileBrowserListView getListView(){
		return lvFileList;
	}
}
