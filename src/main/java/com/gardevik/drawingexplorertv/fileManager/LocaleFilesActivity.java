/*
 * Lets the user browse local storage one level at a time, starting from the storage roots that
 * FileCommonUtil.getSDDirs returns, and opens chosen files through the list view. The position is
 * held as curDirectory plus curLevel, the number of steps below a root; level 0 shows the root
 * list and has a null curDirectory. A directory click moves down a level and upToOneLevel moves
 * back up, and both then rebuild the list and the breadcrumb text. The position is saved to the
 * "share" preferences in onPause and read back in onCreate before the first build.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LocaleFilesActivity extends Activity {
	
    private FileBrowserListView lvFileList;
    private TextView tvFilePath;
    private final String pathSeparator = " > ";
    /**
     * Absolute path of the directory being shown; null while the root list is shown.
     */
    private String curDirectory;
    /**
     * Counts steps below the chosen storage root, not the depth in the file system; getPathText
     * uses it to decide how many trailing path segments to show.
     */
    private int curLevel = 0;
    private List<File> sdDirs;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_localfiles);
        tvFilePath = (TextView)findViewById(R.id.tvFilePath);
        lvFileList = (FileBrowserListView)findViewById(R.id.lvFileList);
        sdDirs = FileCommonUtil.getSDDirs(this);
        // Must run before buildViewDatas so that the first list shows the restored directory
        // rather than the root list.
        initDirData();
        buildViewDatas();
        lvFileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                BaseFileItem curItem = (BaseFileItem)lvFileList.getAdapter().getItem(position);
                File itemFile = new File(curItem.fullPath);
                // The item may have been deleted or unmounted after the list was built.
                if (!itemFile.exists()) {
                    Toast.makeText(LocaleFilesActivity.this, R.string.file_or_dir_not_exist, Toast.LENGTH_SHORT).show();
                } else {
                	// item type 0 is a directory
                	if (curItem.itemType == 0) {
	                	// Level and directory change together; getPathText relies on curDirectory
	                	// having at least curLevel segments.
	                	curLevel++;
	                	curDirectory = itemFile.getAbsolutePath();
	                	buildViewDatas();
                	} else {
                        lvFileList.openFile(curItem.fullPath);
                	}
                }
            }
        });
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	lvFileList.refresh();
    }
    
    /**
     * Moves one level up. Leaving level 1 clears curDirectory so the root list comes back; deeper
     * levels take the parent path. Example: level 2 at "/storage/sdcard0/Docs" becomes level 1 at
     * "/storage/sdcard0".
     */
    public void upToOneLevel(View v) {
    	if (curLevel == 0) {
    		Toast.makeText(LocaleFilesActivity.this, R.string.already_root_dir, Toast.LENGTH_SHORT).show();
    	} else {
    		curLevel--;
    		if (curLevel == 0) {
    			curDirectory = null;
    		} else {
    			File file = new File(curDirectory);
    			curDirectory = file.getParent();
    		}
            buildViewDatas();
    	}
    }
    
    public void backToDefault(View v) {
    	this.finish();
    }

    @Override
    protected void onPause() {
        // Saved here so the next onCreate reopens the same directory and level.
        saveCurDirData();
        super.onPause();        
    }
	
	private void initDirData() {
		SharedPreferences localFiles = this.getSharedPreferences("share", MODE_PRIVATE);
		curDirectory = localFiles.getString("Last_Open_Path", null);
		curLevel = localFiles.getInt("Last_Open_Path_Level", 0);
	}
	
	private void saveCurDirData() {
		SharedPreferences localFiles = this.getSharedPreferences("share", MODE_PRIVATE);
		SharedPreferences.Editor editor = localFiles.edit();
        editor.putString("Last_Open_Path", curDirectory);
        editor.putInt("Last_Open_Path_Level", curLevel);
        // commit writes synchronously, so the values are stored before the activity goes on
        // pausing.
        editor.commit();
	}
	
    /**
     * Builds a breadcrumb from the last curLevel segments of curDirectory. Example: level 2 at
     * "/storage/sdcard0/Docs" splits into ["", "storage", "sdcard0", "Docs"], size 4, so i runs
     * from 2 and gives "storage > sdcard0 > Docs > ".
     */
    private String getPathText() {
    	String pathText = "storage" + pathSeparator;
    	if (curLevel != 0) {
	    	String directory = curDirectory;
	    	String[] paths = directory.split(File.separator);
	    	int size = paths.length;
	    	for (int i = size-curLevel; i < size; i++) {
	    		pathText += (paths[i] + pathSeparator);
	    	}
    	}
		return pathText;
    }
   
	/**
	 * Updates the breadcrumb and then replaces the whole list: the storage roots at level 0,
	 * otherwise the contents of curDirectory.
	 */
	private void buildViewDatas() {
		tvFilePath.setText(getPathText());
		List<BaseFileItem> itemList;
		if (curLevel == 0) {
			itemList = new ArrayList<BaseFileItem>();
			Iterator<File> itor = sdDirs.iterator();
	        while(itor.hasNext()) {
	        	File tmpFile = itor.next();
	        	BaseFileItem newItem = new DirItem(tmpFile, false);
	        	itemList.add(newItem);
	        }
		} else {
			File dir = new File(curDirectory);
			itemList = buildItemList(dir);
		}	
		lvFileList.setItemList(itemList);
	}
	
	/**
	 * Returns directories first and then files, each group sorted by BaseFileItem's ordering, with
	 * selected set for entries in favorites. If getFiles returns null, the list is empty.
	 */
	private List<BaseFileItem> buildItemList(File dir) {
		List<File> files = FileCommonUtil.getFiles(dir);
        List<BaseFileItem> dirList = new ArrayList<BaseFileItem>();
        List<BaseFileItem> fileList = new ArrayList<BaseFileItem>();
        if (files != null) {
	        Iterator<File> itor = files.iterator();
	        while(itor.hasNext()) {
	        	File tmpFile = itor.next();
	        	if (tmpFile.isDirectory()){
		        	BaseFileItem newItem = new DirItem(tmpFile, true);
		        	newItem.selected = FileListStorage.instance().isFileInFavorities(tmpFile);
		        	dirList.add(newItem);
	        	}else{
		        	BaseFileItem newItem = new FileItem(tmpFile, true, true, true);
		        	newItem.selected = FileListStorage.instance().isFileInFavorities(tmpFile);
		        	fileList.add(newItem);
	        	}
	        }
	        Collections.sort(dirList);
	        Collections.sort(fileList);
	        dirList.addAll(fileList);
        }
		return dirList;
	}
	
}
