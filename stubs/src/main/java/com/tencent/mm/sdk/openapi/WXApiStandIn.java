package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the WeChat SDK's API and the WeChat app behind it (neither is rebuilt). WeChat
 * counts as installed when the package manager knows com.tencent.mm; the versionCode of that
 * package stands for the API level it supports. sendReq hands the request to WeChat (kept in
 * lastReq). WeChat's answer comes back later as an intent to <package>.wxapi.WXEntryActivity
 * (answer builds it), and handleIntent turns that intent into onResp.
 */
public class WXApiStandIn implements IWXAPI {

	private static final String WX_PACKAGE_NAME = "com.tencent.mm";

	private static final String EXTRA_ERRCODE = "wx_errcode";

	private static final String EXTRA_TRANSACTION = "wx_transaction";

	/** The last request WeChat was given. */
	public static BaseReq lastReq;

	private final Context context;

	WXApiStandIn(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		return getWXAppSupportAPI() > 0;
	}

	@Override
	public int getWXAppSupportAPI() {
		try {
			return context.getPackageManager().getPackageInfo(WX_PACKAGE_NAME, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (getWXAppSupportAPI() == 0) {
			return false;
		}
		lastReq = req;
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
			return false;
		}
		BaseResp resp = new BaseResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, 0);
		resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		handler.onResp(resp);
		return true;
	}

	/**
	 * WeChat's side: the intent WeChat sends to the app's WXEntryActivity once it has handled the
	 * last request.
	 */
	public static Intent answer(Context context, int errCode) {
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtra(EXTRA_ERRCODE, errCode);
		intent.putExtra(EXTRA_TRANSACTION, lastReq.transaction);
		return intent;
	}
}
