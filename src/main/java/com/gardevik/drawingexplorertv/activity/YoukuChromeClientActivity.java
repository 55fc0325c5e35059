package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardevik.drawingexplorertv.R;

/**
 * Plays a web video full screen: the page of the extra "videoPlay". The extra "screen_Switch"
 * (capital S) true turns the screen to landscape for the video; false keeps its orientation.
 */
public class YoukuChromeClientActivity extends Activity {

	private WebView video_webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (getIntent().getBooleanExtra("screen_Switch", false)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.activity_youku_webview);
		video_webview = (WebView) findViewById(R.id.video_webview);
		// video pages need scripts
		video_webview.getSettings().setJavaScriptEnabled(true);
		video_webview.setWebChromeClient(new WebChromeClient());
		video_webview.setWebViewClient(new WebViewClient());
		video_webview.loadUrl(getIntent().getStringExtra("videoPlay"));
	}

	@Override
	protected void onDestroy() {
		video_webview.destroy();
		super.onDestroy();
	}
}
