/*
 * Shows one web page under a title bar: onCreate reads the "web_url" and "web_title" extras, and
 * initView configures the WebView, sets the title and loads the URL. initView has to run after the
 * views are found and the extras are read, since it uses both. Downloads started by the page are
 * handed to another app through ACTION_VIEW, and the back view finishes the activity.
 */
package com.gardevik.drawingexplorertv.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.account.widget.CustomWebView;

public class WebBrowserActivity extends Activity implements View.OnClickListener {
	private View mBack;
	private TextView mTitle;
	private CustomWebView mWebView;

	private String mTitleStr;
	private String mUrlStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_browser);

		mBack = findViewById(R.id.web_browser_titlebar_back_view);
		mTitle = (TextView) findViewById(R.id.web_browser_title);
		mWebView = (CustomWebView) findViewById(R.id.web_browser_webview);

		mBack.setOnClickListener(this);

		mTitleStr = getIntent().getStringExtra("web_title");
		mUrlStr = getIntent().getStringExtra("web_url");

		initView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		WebSettings webSettings = mWebView.getSettings();

		// The page is laid out at its declared viewport width and zoomed out so the whole width
		// fits the view.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 启用支持javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式

		// 设置保存form数据
		webSettings.setSaveFormData(true);

		// 优先使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setAppCacheEnabled(true);

		webSettings.setDomStorageEnabled(true);
		// 优先使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webSettings.setAppCacheEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setDomStorageEnabled(true);

		// 数据库开启
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCachePath(getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath());
		webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());

		// Without the extra, the title keeps its layout text.
		if (mTitleStr != null) {
			this.mTitle.setText(mTitleStr);
		}

		mWebView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url,
					String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				// Only http and https download links are passed on; null URLs and other schemes
				// are ignored.
				if (url != null
						&& (url.startsWith("http://") || url.startsWith("https://"))) {
					Intent intent = new Intent(
							Intent.ACTION_VIEW, Uri.parse(url));
					WebBrowserActivity.this.startActivity(intent);
				}
			}
		});
		mWebView.loadUrl(mUrlStr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.web_browser_titlebar_back_view:
			finish();
			break;
		default:
			break;
		}
	}
}
