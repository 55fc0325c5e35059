/*
 * Shows a centered popup of actions for one file in a FileBrowserListView: delete, share, or
 * reopen the file in MainActivity with the line-type flag. The constructor inflates the layout,
 * sizes the window from the screen width, titles it with the item's display text and fills a
 * ListView from EditorItemAdapter. A click reaches onItemClick with the row id from getItemId, and
 * that id picks the action. Every action dismisses the popup. Deletion asks first through
 * CommonUtil.promptDialog and, on success, removes the item from the owning list view.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.MainActivity;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.viewer.common.CommonUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;

import java.io.File;

public class FileEditorView extends PopupWindow implements AdapterView.OnItemClickListener {
	/**
	 * These values double as row ids: getItemId returns them and onItemClick compares the clicked
	 * id against them.
	 */
	private final int FUNC_ID_DELETE = 0;
	private final int FUNC_ID_SHARE = 1;
	private final int FUNC_ID_OPENWITHLINETYPE = 2;
	
	private FileBrowserListView rootView;
	private FileItem curItem;
	
	private TextView tvTitle;
	private ListView lvFunctions;
	private EditorItemAdapter listAdapter;
	
	private final int ITEM_HEIGHT_DP = 50;
	
	private View mainView;
	private ContentResolver contentResolver;
	
	public FileEditorView(Context context, FileBrowserListView v, FileItem item){
		super(context);
		
		//获取主窗口可操作的ContentResolver
		contentResolver = context.getContentResolver();
		
		rootView = v;
		curItem = item;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainView = inflater.inflate(R.layout.view_file_editor, null);
		this.setContentView(mainView);
		
		//计算窗口大小
		DisplayMetrics dm = new DisplayMetrics();   
	    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	    wm.getDefaultDisplay().getMetrics(dm);
	    // The popup takes 90% of the display width, truncated, so 1920 px gives 1728 px; its
	    // height follows the content.
	    int width = (int)(dm.widthPixels * 0.9);
		this.setWidth(width);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable so the list can take key focus; with outside touches enabled, a tap outside
		// the popup closes it.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		
		//获取标题控件，并设置内容
		tvTitle = (TextView)mainView.findViewById(R.id.tvTitle);
		tvTitle.setText(curItem.displayText);
		
		//创建ListView
		lvFunctions = (ListView)mainView.findViewById(R.id.lvFunctions);
		listAdapter = new EditorItemAdapter(context);
		lvFunctions.setAdapter(listAdapter);
		lvFunctions.setOnItemClickListener(this);
	}
	
	public void show(){
		// rootView only supplies the window the popup is shown over, centered with no offset.
		this.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Serves a fixed menu from two parallel arrays: position i shows funcNameId[i] and reports
	 * functions[i] as its id. A new entry must go into both arrays at the same index.
	 */
	private class EditorItemAdapter extends BaseAdapter{
		Context context;
		int[] functions;
		int[] funcNameId;
		
		public EditorItemAdapter(Context context){
			functions = new int[]{FUNC_ID_DELETE, FUNC_ID_SHARE,FUNC_ID_OPENWITHLINETYPE}; //功能项标识
			funcNameId = new int[]{R.string.deleteFile, R.string.shareFile, R.string.openfilewithlinetype}; //功能项的描述文字
			this.context = context;
		}

		@Override
		public int getCount() {
			return functions.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return functions[position];
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = null;
			if (position >= 0 && position < getCount()){
				view = new TextView(context);
				int itemHeight = GScreenAdapter.instance().dip2px(ITEM_HEIGHT_DP);
				view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
				
				view.setGravity(Gravity.CENTER_VERTICAL);
				view.setTextSize(16);
				view.setTextColor(Color.BLACK);
				int padValue = GScreenAdapter.instance().dip2px(5);
				view.setPadding(2 * padValue, padValue, 0, padValue);
				view.setText(funcNameId[position]);
			}
			return view;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup is dismissed as soon as the prompt is shown, so deleteCurItem runs later, from
		// the listener passed to promptDialog.
		if (id == FUNC_ID_DELETE){
			CommonUtil.promptDialog(mainView.getContext(), 
					R.string.confirm_deleteFile, 
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteCurItem();
						}
					}, 
					null);
			
			dismiss();
		}
		if (id == FUNC_ID_SHARE){
			shareCurItem();
			dismiss();
		}
		// The extras "filepath" and "isOpenLineType" are the only data handed to MainActivity.
		if (id == FUNC_ID_OPENWITHLINETYPE){
			Intent intent = new Intent(rootView.getContext(), MainActivity.class);
			intent.putExtra("filepath", curItem.fullPath);
			intent.putExtra("isOpenLineType", true);
			rootView.getContext().startActivity(intent);
			dismiss();
		}
	}

	/**
	 * Does nothing when the path is already gone from disk, so there is neither a list removal nor
	 * a failure toast. On success it also removes the file's comment folder from
	 * GDrawingPathConfig and drops the item from rootView. Otherwise it shows fail_deleteFile.
	 */
	@SuppressLint("NewApi")
	private void deleteCurItem() {
		boolean bDeleted = false;
		String filePath = curItem.fullPath;
		File file = new File(filePath);
		if (file.exists()){
			bDeleted = file.delete();
			if (bDeleted){  //删除文件以后，把对应的批注文件夹也给删除了
				//说明删除文件成功
				String commentDir = GDrawingPathConfig.instance().getCommentFolder(filePath);
				File comments = new File(commentDir);
				if (comments.exists()){
					// bDeleted keeps reporting the file: it is gone, whether or not its comment
					// folder could be removed too.
					FileCommonUtil.deleteDir(comments);
				}
			} else {
				//无法直接删除时，通过操作媒体库数据库删除，先删除多媒体库记录
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// Reached only on KitKat and later; below that, bDeleted stays false and the
					// failure toast follows. Rows are matched where MediaColumns.DATA equals the
					// full path.
					String where = MediaColumns.DATA + "=?";
					String[] selectionArgs = new String[] { filePath };
					Uri filesUri = MediaStore.Files.getContentUri("external");
					Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					contentResolver.delete(filesUri, where, selectionArgs);
					// If the file survives the first files-table delete, an images-table row for
					// the same path is inserted and the files-table delete is repeated.
					if (file.exists()) {
						ContentValues values = new ContentValues();
						values.put(MediaColumns.DATA, filePath);
						contentResolver.insert(imagesUri, values);// 添加一条
						contentResolver.delete(filesUri, where, selectionArgs);
					}
					// Success is judged by whether the file is still on disk, not by the counts
					// the delete calls return.
					bDeleted = !file.exists(); // 若已不存在，则控制下步操作
				}
			}
			
			if (bDeleted){
				rootView.removeItem(curItem);
			} else {
				Toast.makeText(mainView.getContext(), 
						R.string.fail_deleteFile, 
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Sends the file as an ACTION_SEND stream of type application/octet-stream, wrapped in a
	 * chooser titled shareThisWay. Nothing happens if the file no longer exists.
	 */
	private void shareCurItem() {
		String filePath = curItem.fullPath;
		File file = new File(filePath);
		if (file.exists()){
			Intent shareIntent = new Intent();     
			shareIntent.setAction(Intent.ACTION_SEND);     
			shareIntent.setType("application/octet-stream");     
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, 
					mainView.getContext().getString(R.string.shareThisFile));     
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)); 
			shareIntent = Intent.createChooser(
					shareIntent, 
					mainView.getContext().getString(R.string.shareThisWay));     
			mainView.getContext().startActivity(shareIntent);
		}
	}
}
