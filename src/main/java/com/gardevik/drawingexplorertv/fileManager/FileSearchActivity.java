/*
 * Lets the user search one or more folder trees for files whose names contain a typed keyword,
 * then open a result. The roots come from a string list in the launching intent, falling back to
 * the parent of external storage. On start, the previous keyword and results are restored from
 * SearchRecordsStorage. doSearch shows a cancellable spinner and starts an AsyncTask that walks
 * the folders on a background thread and streams each match back to the UI thread. When the task
 * ends, the keyword and the result paths are saved as the new last search.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FileSearchActivity extends Activity {
	private ProgressDialog dlg;

	private FileBrowserListView fileList;

	private EditText tvKeyWord;
	private TextView tvSearchState;

	/**
	 * Result list shown by fileList, filled from the saved records and by a running search. It is
	 * changed only on the UI thread.
	 */
	private ArrayList<BaseFileItem> seachFile = new ArrayList<BaseFileItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.filesearchactivity);

		fileList = (FileBrowserListView) findViewById(R.id.lvFiles);
		fileList.setNameDisplaySingleLine(false);
		fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				BaseFileItem curItem = (BaseFileItem) fileList.getAdapter()
						.getItem(position);
				File itemFile = new File(curItem.fullPath);
				if (!itemFile.exists()) {
					Toast.makeText(FileSearchActivity.this,
							R.string.file_or_dir_not_exist, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				fileList.openFile(curItem.fullPath);
			}

		});

		searchPathList = null;
		Intent intent = this.getIntent();
		if (intent != null) {
			// The path list is read from a Bundle stored under SEARCHPATHLIST, and the list itself
			// sits under the same key inside that Bundle.
			Bundle bundle = this.getIntent().getBundleExtra(SEARCHPATHLIST);
			if (bundle != null)
				searchPathList = bundle.getStringArrayList(SEARCHPATHLIST);
		}
		// With no paths supplied, the search falls back to the parent folder of external storage.
		if (searchPathList == null || searchPathList.size() <= 0) {
			if (searchPathList == null)
				searchPathList = new ArrayList<String>();
			searchPathList.add(Environment.getExternalStorageDirectory()
					.getParent());
		}
		String searchPath = "";
		for (int i = 0; i < searchPathList.size(); i++) {
			if (i != 0)
				searchPath += ", ";
			searchPath += searchPathList.get(i);
		}

		tvSearchState = (TextView) this.findViewById(R.id.searchPath);
		tvKeyWord = (EditText) this.findViewById(R.id.editKeyWord);

		ImageView backButton = (ImageView) this.findViewById(R.id.btBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBack();
			}
		});

		ImageView searchButton = (ImageView) this.findViewById(R.id.btSearch);
		searchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
				// The soft keyboard is hidden before a search started by the button.
				imm.hideSoftInputFromWindow(tvKeyWord.getWindowToken(), 0);
				doSearch();
			}
		});

		// set edit action
		tvKeyWord
				.setOnEditorActionListener(new EditText.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							doSearch();
						}
						// Returning false lets the editor's default handling run after the search
						// starts.
						return false;
					}
				});

		initWithLastRecords();
	}

	private void initWithLastRecords() {
		String fileName = GDrawingPathConfig.instance()
				.getSearchRecordsFileName();

		SearchRecordsStorage.instance().readFromFile(fileName);
		List<String> recordList = SearchRecordsStorage.instance().recordList;
		String lastKeyword = SearchRecordsStorage.instance().keyWord;
		// Nothing is restored only when there is no saved keyword and no saved result. Otherwise
		// the keyword is put back with the cursor at its end, and each saved path becomes a row,
		// marked if it is a favourite.
		if (lastKeyword == null && recordList.size() < 1)
			tvSearchState.setText(R.string.no_search_record);
		else {
			tvKeyWord.setText(lastKeyword);
			tvKeyWord.setSelection(lastKeyword.length());

			for (Iterator<String> itor = recordList.iterator(); itor.hasNext();) {
				String recordFileName = itor.next();
				File file = new File(recordFileName);
				// Saved paths are listed without checking that they still exist; the click handler
				// checks when a row is tapped.
				BaseFileItem newItem = new FileItem(file, true, false, false);
				newItem.selected = FileListStorage.instance()
						.isFileInFavorities(file);
				seachFile.add(newItem);
			}

			fileList.setItemList(seachFile);
			tvSearchState.setText(String.format(
					getString(R.string.last_search_result), seachFile.size()));
		}
	}

	void goBack() {
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			goBack();
			// Back finishes the activity directly and returns false instead of passing the key on.
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	// ////////////
	// search event
	void doSearch() {
		// Cancelling the dialog only sets cancelSearch. The background walk checks that flag
		// between roots, between directory entries and on entering each folder, so it stops soon
		// after, not at once.
		dlg = new ProgressDialog(FileSearchActivity.this);
		dlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dlg.setTitle(getString(R.string.searchdrawing));
		dlg.setIcon(R.drawable.btn_nav_search);
		dlg.setMessage("");
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				dlg.dismiss();
				cancelSearch = true;
			}
		});
		dlg.show();

		// The flag is reset and the old results are cleared and shown empty before the task
		// starts, so results never mix with a previous search.
		cancelSearch = false;
		seachFile.clear();
		fileList.setItemList(seachFile);

		AnsySearch search = new AnsySearch();
		// The string argument is ignored; the roots and keyword are read in onPreExecute.
		search.execute("");
	}

	class AnsySearch extends AsyncTask<String, File, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			// Always returns 0; the count shown afterwards comes from the result list.
			for (int i = 0; i < roots.size(); i++) {
				if (cancelSearch)
					break;
				searchFile(roots.get(i), keyword);
			}
			return 0;
		}

		private void searchFile(File file, String keyword) {
			if (cancelSearch)
				return;

			// listFiles returns null for non-directories or folders that cannot be read, and those
			// are skipped.
			File[] childfiles = file.listFiles();
			if (childfiles != null)
				for (File child : childfiles) {
					if (cancelSearch)
						break;

					if (FileCommonUtil.isFileValid(child)) {
						if (child.isDirectory())
							searchFile(child, keyword);
						else {
							// Names are lower-cased with the default locale, as the keyword was,
							// so matching ignores case, and an empty keyword matches every file.
							// Matches go through publishProgress so the list is touched only on
							// the UI thread.
							String name = child.getName().toLowerCase(
									Locale.getDefault());
							// 匹配字符串
							if (keyword.length() <= 0 || name.indexOf(keyword) != -1)
								// 添加符合关键字的文件
								publishProgress(child);
						}
					}
				}
		}

		@Override
		protected void onPostExecute(Integer result) {
			// A walk stopped through cancelSearch still ends normally, so its partial results are
			// shown and saved as the last search.
			dlg.dismiss();

			fileList.setItemList(seachFile);
			int nCount = seachFile.size();
			Toast.makeText(
					FileSearchActivity.this,
					String.format(getString(R.string.searchsuccess), nCount),
					Toast.LENGTH_SHORT).show();

			// update search records
			SearchRecordsStorage.instance().keyWord = keyword;
			// The saved records are replaced, not merged: the keyword first, then every current
			// result path, then the file is written.
			SearchRecordsStorage.instance().recordList.clear();

			for (int i = 0; i < nCount; i++) {
				SearchRecordsStorage.instance().recordList.add(seachFile.get(i).fullPath);
			}
			SearchRecordsStorage.instance().saveToFile();
			
			tvSearchState.setText(String.format(
					getString(R.string.current_search_result), nCount));
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// The roots and keyword are captured on the UI thread before the walk starts, so edits
			// to the text box during a search do not affect it.
			roots.clear();
			if (searchPathList != null) {
				for (int i = 0; i < searchPathList.size(); i++) {
					roots.add(new File(searchPathList.get(i)));
				}
			}
			keyword = tvKeyWord.getText().toString().trim()
					.toLowerCase(Locale.getDefault());
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(File... values) {
			File file = values[0];
			// Each match is marked if it is a favourite file. The list then gets the keyword and
			// the whole growing result list again on every update.
			BaseFileItem newItem = new FileItem(file, true, false, false);
			newItem.selected = FileListStorage.instance().isFileInFavorities(
					file);
			seachFile.add(newItem);
			int nCount = seachFile.size();
			dlg.setMessage(String.format(
					getString(R.string.searchfileprogress), nCount));

			fileList.setKeyWord(keyword);
			fileList.setItemList(seachFile);
			super.onProgressUpdate(values);
		}

		String keyword;
		ArrayList<File> roots = new ArrayList<File>();
	}

	public static final String SEARCHPATHLIST = "searchPathlist";
	ArrayList<String> searchPathList;

	/**
	 * Volatile because the UI thread sets it while the background walk reads it.
	 */
	volatile boolean cancelSearch;
}
