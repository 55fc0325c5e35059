/*
 * Hosts the TV home screen: on creation it resolves the drawing root directory, copies a bundled
 * sample drawing once per app version, and builds a three-page tab host for local files, recently
 * opened files and more functions. Recent-file changes are pushed to a handler held by the
 * application when the activity starts and when the recently opened tab is selected. Back uses a
 * two-press exit: the first press sets isExit, and a handler message sent two seconds later clears
 * it. A second press inside that window saves the file list and ends the process. The file list is
 * also saved on every pause.
 */
package com.gardevik.drawingexplorertv;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.fileManager.TvFileRecentOpenedFrament;
import com.gardevik.drawingexplorertv.fileManager.TvLocaleFilesFrament;
import com.gardevik.drawingexplorertv.fileManager.TvMoreFunctionsFrament;
import com.gardevik.drawingexplorertv.view.TvTabHost;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;

import java.io.File;

public class TvDefaultActivity extends FragmentActivity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tvtabhost);

		// defaultDir must be set before copySampleDrawing runs, because the sample's target path
		// is built from it.
		defaultDir = (GDrawingPathConfig.instance().getRootDir() + File.separator);

		copySampleDrawing();

		loadFrag();

		// The only job of this handler is to clear isExit when the delayed message from exit()
		// arrives, which closes the window for a second Back press.
		class MyHandler extends Handler {
			@Override
			public void handleMessage(final Message msg) {

				super.handleMessage(msg);

				isExit = false;

			}
		}

		mHandler = new MyHandler();

	}

	private void loadFrag() {
		final TvTabHost tth_container = (TvTabHost) this
				.findViewById(R.id.tth_container);

		// Pages are added in display order, so index 0 is local files, 1 is recently opened and 2
		// is more functions.
		tth_container.addPage(this.getSupportFragmentManager(),
				new TvLocaleFilesFrament(), this.getString(R.string.localfiles));
		tth_container.addPage(this.getSupportFragmentManager(),
				new TvFileRecentOpenedFrament(),
				getString(R.string.recentOpened));
		tth_container.addPage(this.getSupportFragmentManager(),
				new TvMoreFunctionsFrament(),
				this.getString(R.string.more_functions));
		tth_container.buildLayout();
		tth_container
				.setOnPageChangeListener(new TvTabHost.ScrollPageChangerListener() {
					@Override
					public void onPageSelected(final int pageCurrent) {
						// pageCurrent is zero-based, so this matches index 1, the recently opened
						// tab: selecting it gives 1 + 1 = 2 and triggers sendMessage.
						if ((pageCurrent + 1) == 2) {
							sendMessage();
						}
					}
				});
		tth_container
				.setOnTopBarFocusChangeListener(new TvTabHost.OnTopBarFocusChange() {

					@Override
					public void onFocusChange(final boolean hasFocus,
							final int postion) {
					}
				});
		tth_container.setCurrentPage(0);
		GApplication.getInstance().isDefaultActivityStarted = true;

	}

	private void copySampleDrawing() {
		final SharedPreferences sharedPreferences = this.getSharedPreferences(
				"share", Context.MODE_PRIVATE);
		// This fallback is used only if the package lookup fails. The first-run key includes the
		// version name, so for version "2.1" the key is isFirstRun_DrawingList2.1, and each new
		// version copies the sample again.
		String sVersionName = "1.0.0";
		final PackageManager manager = getPackageManager();
		PackageInfo info;
		try {
			info = manager.getPackageInfo(getPackageName(), 0);
			sVersionName = info.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
		}
		final boolean isFirstRun = sharedPreferences.getBoolean(
				"isFirstRun_DrawingList" + sVersionName, true);
		if (isFirstRun) {
			final GFileIOManager FileImporter = new GFileIOManager(this);
			final String targetName = getResources().getString(
					R.string.sampleDrawing);
			// The asset Sample.dwg is copied to defaultDir plus the localized sample name plus
			// .dwg.
			final String sampleFileName = "Sample" + postfix;
			FileImporter.CopyAsset(sampleFileName, defaultDir + targetName
					+ postfix);
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("isFirstRun_DrawingList" + sVersionName, false);
			// commit writes synchronously, so the flag is stored before the method returns.
			editor.commit();
		}
	}

	@Override
	protected void onPause() {
		FileListStorage.instance().saveToFile();
		super.onPause();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean ret = false;
		// Back never reaches super.onKeyDown and returns false; exit() alone decides what it does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	public void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(),
					getString(R.string.pressagainexit), Toast.LENGTH_SHORT)
					.show();
			// 利用handler延迟发送更改状态信息
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			// System.exit ends the process right after finish, so the list is saved here rather
			// than left to onPause.
			FileListStorage.instance().saveToFile();
			finish();
			System.exit(0);
		}
	}

	@Override
	protected void onStart() {
		// activity被拉回到前台时，每次都在检查更新
		super.onStart();

		sendMessage();

	}

	/**
	 * 如果最近打开列表有变化，则发送更新消息
	 */
	private void sendMessage() {
		// The message is sent only while the application's change flag is set. It goes out with
		// what = 2 and is dropped silently when no send handler is registered. The flag is not
		// reset here.
		if (((GApplication) getApplication()).isTvFileRecentOpenChange) {

			Message message = Message.obtain();

			message.what = 2;

			if (GApplication.getInstance().getSendHandler() != null)

				GApplication.getInstance().getSendHandler()
						.sendMessage(message);
		}
	}

	/**
	 * 用于判断是否退出程序
	 */
	private boolean isExit = false;
	/**
	 * Created in onCreate, so exit() relies on onCreate having run.
	 */
	private Handler mHandler;

	private String defaultDir;

	private final String postfix = ".dwg";
	@SuppressWarnings("unused")
	private final String TAG = "TvDefaultActivity";

}
