package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardevik.drawingexplorertv.R;

/**
 * Web page screen: the prize page when the extra "wintelbill" is given (a QQ Zone share won),
 * the help page otherwise. Both pages are assets.
 */
public class WebChromeClientActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_webview);
		WebView webview = (WebView) findViewById(R.id.webview);
		webview.setWebChromeClient(new WebChromeClient());
		// links open in this view, not in a browser
		webview.setWebViewClient(new WebViewClient());
		if (getIntent().getStringExtra("wintelbill") != null) {
			webview.loadUrl("file:///android_asset/prize.html");
		} else {
			webview.loadUrl("file:///android_asset/help.html");
		}
	}
}
