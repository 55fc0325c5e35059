/*
 * Shows a grid of files found on local storage and keeps that list between runs through
 * SearchRecordsStorage, at the path given by GDrawingPathConfig. On first use, tracked by a flag
 * in the "TvLocalFiles" preferences, the list is seeded with the sample .dwg in the root directory
 * and saved. Later runs load the saved paths that still exist. The refresh button gathers the
 * storage roots, shows a cancellable spinner and runs AnsySearch, which walks the roots
 * recursively on a background thread and passes each valid file to the UI thread; when it
 * finishes, the list is sorted, shown and saved. The volatile cancelSearch flag links the dialog's
 * cancel to the background walk.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.MainActivity;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.view.TvGridView;
import com.gardevik.drawingexplorertv.view.component.TvBaseAdapter;
import com.gardevik.drawingexplorertv.view.component.TvGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** Local file list. */
public class TvLocaleFilesFrament extends Fragment {
	  private TvGridView tgv_filelist ; // file grid
	  private TvBaseAdapter adapter;
	  private String TAG = "TvLocaleFilesFrament";
	  /**
	   * Changed only on the UI thread, in load and onProgressUpdate, and shown through
	   * setItemList.
	   */
	  private ArrayList<BaseFileItem> searchFile=new ArrayList<BaseFileItem>(); // all file list
	  private ArrayList<String> searchPathList=new ArrayList<String>();  // search path
	  private ProgressDialog dlg; // search file waiting
	  /**
	   * volatile because the dialog sets it on the UI thread while doInBackground reads it on the
	   * worker thread.
	   */
	  volatile boolean cancelSearch; // whether cancel
	  /**
	   * Name of the boolean preference; a true or absent value selects the first-use branch.
	   */
	  private String key;  // whether first use local file
	  private SharedPreferences.Editor editor; // first use local file log


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.frag_localfiles, container,
				false);
		tgv_filelist = (TvGridView) parent.findViewById(R.id.tgv_filelist);
		parent.findViewById(R.id.btnRefreshfile).setOnClickListener(mClickListener);
		load();
		GApplication.getInstance().isDefaultActivityStarted = true;
		return parent;
	}
	
	private void load() {
		//  get whether first use temp variable
		SharedPreferences localFiles = this.getActivity().getSharedPreferences("TvLocalFiles", Activity.MODE_PRIVATE);
		editor=localFiles.edit();
		key="TvLocalFiles_firstStart";
		// A missing key is written as true, so the first-use branch runs.
		if(!localFiles.contains(key)){
			editor.putBoolean(key, true);
			editor.commit();
		}
		// The first-use branch ends by storing false, so it runs only once per app data.
		if(!localFiles.getBoolean(key, true)){ //no first use
			String fileName = GDrawingPathConfig.instance().getSearchRecordsFileName();
			SearchRecordsStorage.instance().readFromFile(fileName);
		
			List<String> recordList = SearchRecordsStorage.instance().recordList;
			// Only paths whose file still exists are shown; the saved list itself is not rewritten
			// here.
			if(recordList.size()>0&&recordList!=null){
				Iterator<String> itor = recordList.iterator();
				while (itor.hasNext()) {
					String recordFileName=itor.next();
					File file=new File(recordFileName);
					if(new File(recordFileName).exists()){
						BaseFileItem newItem = new FileItem(file, true, true,true);
						searchFile.add(newItem);
					}
				}
			}
			
		}else{//onFirstUse
			String defDir = GDrawingPathConfig.instance().getRootDir();
        	// Example: root "/sdcard/App" with sample name "Sample" gives
        	// "/sdcard/App/Sample.dwg".
        	String sampleFileName = defDir + File.separator + getActivity().getResources().getString(R.string.sampleDrawing) + ".dwg";
            
			File file=new File(sampleFileName);
			if(file.exists()){
				BaseFileItem newItem = new FileItem(file, true, true,true);
				searchFile.add(newItem);	
			}
			String fileName = GDrawingPathConfig.instance().getSearchRecordsFileName();
            // Called mainly so that the storage remembers this path for saveToFile; the contents
            // it loads are replaced just below.
            SearchRecordsStorage.instance().readFromFile(fileName);
            SearchRecordsStorage.instance().keyWord = "CADFILES";
            SearchRecordsStorage.instance().recordList.clear();
            // The sample path is saved even when the file is missing, but it only reaches the grid
            // if it exists.
            SearchRecordsStorage.instance().recordList.add(sampleFileName);
            SearchRecordsStorage.instance().saveToFile();
            editor.putBoolean(key, false);
			editor.commit();
		}
		setItemList();
		// item selection
		tgv_filelist.setOnItemSelectListener(new TvGridView.OnItemSelectListener() {

			@Override
			public void onItemSelect(View item, int position) {

			}
		});

		// item click
		tgv_filelist.setOnItemClickListener(new TvGridView.OnItemClickListener() {

			@Override
			public void onItemClick(View item, int position) {
				Log.i(TAG, "click="+position);
				// adapter comes from the latest setItemList, so position indexes searchFile.
				BaseFileItem baseFileItem = (BaseFileItem) adapter.getItem(position);
				File file=new File(baseFileItem.fullPath);
				if(!file.exists()){
					Toast.makeText(getActivity(), R.string.file_or_dir_not_exist, Toast.LENGTH_SHORT).show();
				}else{
					  Intent intent =new Intent(getActivity(),MainActivity.class);
				      intent.putExtra("filepath", baseFileItem.fullPath);
				      getActivity().startActivity(intent);
					}
				}
		});
	}
	
	// click
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnRefreshfile:
				shuaxin();
				break;
			default:
				break;
			}
		}
	};
	
	
	 // refresh
	public void  shuaxin()
	{
		
		// Must fill searchPathList before doRefresh, because AnsySearch.onPreExecute copies it
		// into roots.
		getDIR(); // get the path to search the path list
		doRefresh(); // search file
		
	}
	
	 // get the path that need to search
	private void  getDIR()
	{
		searchPathList.clear();
		List<File> sdDirs = FileCommonUtil.getSDDirs(getActivity());
        Iterator<File> itor = sdDirs.iterator();
        while(itor.hasNext()) {
	        File tmpFile = itor.next();
	        searchPathList.add(tmpFile.getAbsolutePath());
        }
		
		// Falls back to the parent of the external storage directory when no roots were found,
		// e.g. "/storage/emulated/0" gives "/storage/emulated".
		if (searchPathList==null || searchPathList.size()<=0 )
		{
			if(searchPathList==null){
				searchPathList=new ArrayList<String>();
			}
			// If no, use the external storage media 
			searchPathList.add(Environment.getExternalStorageDirectory().getParent());
		}
	}
	
	 // public search
	private void doRefresh() {
		// A new search starts only when no search dialog is showing, so a second click during a
		// search starts no second task.
		if (dlg==null||!dlg.isShowing())
		{
			dlg = new ProgressDialog(getActivity());
			dlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dlg.setTitle(getString(R.string.searchdrawing));
			dlg.setIcon(R.drawable.btn_nav_search);
			dlg.setMessage("");
			dlg.setCancelable(true);
			dlg.setCanceledOnTouchOutside(false);
			// Cancelling only sets the flag; the walk stops at its next check, and onPostExecute
			// still shows and saves the partial results.
			dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					dlg.dismiss();
					cancelSearch = true; // cancel
				}
			});
			dlg.show(); // show
			cancelSearch = false; // continue search
			// Both the shown list and the stored records are cleared before the new search fills
			// them.
			searchFile.clear(); // clear previous results
			SearchRecordsStorage.instance().recordList.clear();
			new AnsySearch().execute(); // create asy task
		}
	}
	
	 // fill contents
	private void setItemList(){
		Collections.sort(searchFile);
		adapter = new TvGridAdapter(getActivity(), searchFile);
		tgv_filelist.setAdapter(adapter);
	}
	
	 // new task search under the path of the current directory search file
	class AnsySearch extends AsyncTask<String, File, Integer> {
		/**
		 * Filled on the UI thread in onPreExecute from searchPathList.
		 */
		ArrayList<File> roots = new ArrayList<File>(); // file path need to search
		String keyword = ""; // search keyword
		@Override
        protected Integer doInBackground(String... params) {
            // Search for operation files 
            for (int i = 0; i < roots.size(); i++) {
                if (cancelSearch) {
                    break;
                }
                // An empty keyword is passed, so every valid file below each root is reported.
                searchFile(roots.get(i), "");
            }
            return 0;
        }


        /**
         * Find a file that matches this file or directory
         */
        private void searchFile(File file, String keyword) {
            // Depth-first walk that checks cancelSearch on entry and before each child, so
            // cancelling ends it quickly even deep in the tree.
            if (cancelSearch) {
                return;
            }
            // listFiles returns null for unreadable directories and for plain files, and these are
            // skipped.
            File[] childfiles = file.listFiles();
            if (childfiles != null) {
                for (File child : childfiles) {
                    if (cancelSearch) {
                        return;
                    }
                	// Invalid entries are skipped whether they are files or directories; an
                	// invalid directory is not searched.
                	if (!FileCommonUtil.isFileValid(child)) {
           			 continue;
           			}
                    if (child.isDirectory()) {
                        searchFile(child, keyword);
                    } else {
                        // According to include keywords, the case is ignored 
                        String name = child.getName().toLowerCase(Locale.getDefault());
                        if (keyword.length() <= 0 || name.indexOf(keyword) != -1) {
                            // Hands the file to the UI thread, which adds it to searchFile, so the
                            // list is never changed from the worker thread.
                            publishProgress(child);
                        }
                    }
                }
            }
        }
 
		
		
		
		// task complete
		protected void onPostExecute(Integer result) {
			// A fragment whose activity is gone meanwhile has no list, toast or dialog to show.
			if (getActivity() == null) return;
			dlg.dismiss(); // remove dialog
			setItemList(); // fill contents
			// The records are rebuilt from the sorted list, so the saved order matches the grid.
			int nCount = searchFile.size();
			Toast.makeText(getActivity(), String.format(getString(R.string.searchsuccess), nCount), Toast.LENGTH_LONG).show();
			SearchRecordsStorage.instance().keyWord = "CADFILES";
			SearchRecordsStorage.instance().recordList.clear();
			for (int i = 0; i < nCount; i++) {
			    SearchRecordsStorage.instance().recordList.add(searchFile.get(i).fullPath);
			}
			dlg.dismiss(); // remove dialog
			
			// Writes to the path set by the readFromFile call in load.
			SearchRecordsStorage.instance().saveToFile();
			super.onPostExecute(result);
		}

		// preparation work
		protected void onPreExecute() {
			// Get search path list 
			roots.clear();
			// The roots are copied here, on the UI thread, before doInBackground starts.
			if (searchPathList != null) {
				for (int i = 0; i < searchPathList.size(); i++) {
					roots.add(new File(searchPathList.get(i)));
				}
			}
			super.onPreExecute();

		}
		
	
		// add the found file and update the progress message
		@Override
		protected void onProgressUpdate(File... values) {
			// Each publishProgress call passes one file, so only values[0] is used.
			File file = values[0];
            
			BaseFileItem newItem = new FileItem(file, true, true,true );
			// The item is added before the activity check, so results are kept even when the
			// dialog can no longer be updated.
			searchFile.add(newItem);
			int nCount = searchFile.size();
			// A fragment whose activity is gone has no dialog to update.
			if (getActivity() == null) return;
			dlg.setMessage(String.format(getString(R.string.searchfileprogress), nCount));
		
			super.onProgressUpdate(values);
		}
	}
	
	
	  	
}
