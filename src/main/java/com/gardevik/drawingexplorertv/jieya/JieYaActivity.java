/*
 * Shows the drawing files inside a zip or rar archive and opens a chosen one in MainActivity. The
 * archive path comes from extras set by this activity's own relaunch, or else from a view intent's
 * data, and inite lists its dwg/dxf entries. A click opens an already extracted copy, or starts a
 * JieYaUn thread that extracts the entry next to the archive. The handler then dismisses the
 * progress dialog and opens the file. A new view intent restarts the activity with the new path.
 */
package com.gardevik.drawingexplorertv.jieya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.MainActivity;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.fileManager.BaseFileRarItem;
import com.gardevik.drawingexplorertv.viewer.common.CommonUtil;
import com.gardevik.drawingexplorertv.viewer.common.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 打开压缩包文件
 */
public class JieYaActivity extends Activity {

	private ListView files;
	private ArrayList<BaseFileRarItem> listItems=new ArrayList<BaseFileRarItem>();
	private String filepath = "";
	private String displayText = "";
	private JieYaDapter jieYaDapter;
	private ImageButton btnReturn;
	private TextView zipfile_name;
	/**
	 * Set on click and read again by the handler after extraction, so they must still hold the
	 * clicked entry when the message arrives.
	 */
	private String fullName;
	private String decPath;
	private CustomProgressDialog loading_Dialog;
	private Handler handler;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jieya);
		files = (ListView) findViewById(R.id.files);
		files.setOverScrollMode(View.OVER_SCROLL_NEVER);
		tvFilePath = (TextView) findViewById(R.id.tvFilePath);
		btnReturn = (ImageButton) findViewById(R.id.btnReturn);
		zipfile_name = (TextView) findViewById(R.id.zipfile_name);
		// Extras take precedence; without them the path comes from the intent data, and for a
		// non-view intent filepath and displayText stay empty.
		if(getIntent().getStringExtra("filefullPath")!=null){
			filepath=getIntent().getStringExtra("filefullPath");
			displayText=getIntent().getStringExtra("displayText");
		}else{
			openzipFile();						
		}
		 
		String displaypath = CommonUtil.getDisplayPath(this, filepath);
		tvFilePath.setText(displaypath
				.substring(0, displaypath.length() - 1));
		zipfile_name.setText(displayText);
		inite(filepath,displayText);
		btnReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		files.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				holder = (JieYaDapter.ViewHolder) view.getTag();
				fullName = holder.entryFile;
				// Extraction folder is the archive's folder plus its name without the last
				// extension; for example, /sd/x/plans.zip gives /sd/x/plans, and entries keep
				// their inner paths below it.
				decPath = new File(filepath).getParentFile().toString()+File.separator+displayText.substring(0, displayText.lastIndexOf("."));
				if(new File(decPath+File.separator+fullName).exists()){
					opendwgFile(decPath+File.separator+fullName);
				}else{
					loading_Dialog = new CustomProgressDialog(JieYaActivity.this,R.style.dialog);
					loading_Dialog.setCancelable(false);
					loading_Dialog.setCanceledOnTouchOutside(false);
					loading_Dialog.show();
					String type="";
					// Type follows the displayed name's suffix, case-insensitively; for any other
					// suffix it stays empty and JieYaUn takes its zip branch.
					if(displayText.toLowerCase().endsWith(
								JieyaUtil.ZIP)){
						type=JieyaUtil.ZIP;
					}else if(displayText.toLowerCase().endsWith(
							JieyaUtil.RAR)){
						type=JieyaUtil.RAR;
					}
					JieYaUn jieyaun = new JieYaUn(filepath, decPath, fullName, handler,type);
					jieyaun.start();
				}
			}
		});
		
		// Created on the main thread at the end of onCreate, before any click can start an
		// extractor, so results are handled on the UI thread: what 0 is failure, 1 is reported
		// success.
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0://不成功
					loading_Dialog.dismiss();
					Toast.makeText(JieYaActivity.this, R.string.File_UnZipFail, Toast.LENGTH_LONG).show();
					break;
				case 1://成功
					loading_Dialog.dismiss();
					// Checked again on disk because a rar entry resolving outside decPath is
					// skipped while success is still reported.
					if(new File(decPath+File.separator+fullName).exists()){
						opendwgFile(decPath+File.separator+fullName);
					}else{
						Toast.makeText(JieYaActivity.this, R.string.file_or_dir_not_exist, Toast.LENGTH_LONG).show();
					}
					break;
				default:
					break;
				}
			}
			
		};
	}

	// 获取zip目录下面的dwg文件 以及压缩zip大小
	private void inite(String srcpath,String displayText) {
		// For a suffix other than zip or rar, listItems stays the empty initial list and the
		// not-found toast shows; the adapter is set in every case.
		if(!TextUtils.isEmpty(srcpath)){
			if(displayText.toLowerCase().endsWith(
				 JieyaUtil.ZIP)){
				listItems = ZIPextract.instance().getZipListFor4j(srcpath);
			}else if(displayText.toLowerCase().endsWith(
					JieyaUtil.RAR)){
				listItems = RARextract.instance().getRarList(srcpath);
			}
			if (listItems.size() == 0) {
				Toast.makeText(this, R.string.File_Notexist, Toast.LENGTH_LONG).show();
			} 
		}else{
			Toast.makeText(this, R.string.File_NotAssociation, Toast.LENGTH_LONG).show();
		}
		jieYaDapter = new JieYaDapter(listItems, this);
		files.setAdapter(jieYaDapter);
	}
	
	private TextView tvFilePath;
	JieYaDapter.ViewHolder holder;

	private void openDrawingFile(Intent aIntent) {
		String action = aIntent.getAction();

		if (Intent.ACTION_VIEW.equals(action)) {
			String strFilePath = Uri.decode(aIntent.getDataString());

			filepath = strFilePath.substring(7, strFilePath.length());
			displayText = new File(filepath).getName();
		}

	}

	private void openzipFile() {
		Intent aIntent = getIntent();
		Uri uriFilePath = aIntent.getData();
		String action = aIntent.getAction();

		if (Intent.ACTION_VIEW.equals(action)) {
			// Uses the decoded path part of the data URI; displayText is the text after the last
			// slash, or the whole path when it has none.
			String strFilePath = Uri.decode(uriFilePath.getEncodedPath());
			int position = strFilePath.lastIndexOf('/');
			displayText = position == -1 ? strFilePath : strFilePath
					.substring(position + 1);
			filepath =  strFilePath;
		}
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String action = intent.getAction();

		if (Intent.ACTION_VIEW.equals(action)) {
			String strFilePath = Uri.decode(intent.getDataString());
			// Drops the first seven characters of the decoded data string to leave the path, then
			// relaunches this activity with extras instead of refreshing the current list.
			strFilePath = strFilePath.substring(7, strFilePath.length());
			Intent fileintent=new Intent(JieYaActivity.this, JieYaActivity.class);
			fileintent.putExtra("filefullPath", strFilePath);
			fileintent.putExtra("displayText", new File(strFilePath).getName());
			finish();
			startActivity(fileintent);
		}

	}
	private void opendwgFile(String filePath){
		Intent intent = new Intent(this,
				MainActivity.class);
		intent.putExtra("filepath", filePath);
		startActivity(intent);
		finish();
	}
}
