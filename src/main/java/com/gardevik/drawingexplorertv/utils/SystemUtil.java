package com.gardevik.drawingexplorertv.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Questions about the system the app runs on. */
public class SystemUtil {

	private Context mContext;

	public SystemUtil(Context context) {
		mContext = context;
	}

	/**
	 * True when the package manager knows the package, e.g. "com.tencent.mm" for WeChat.
	 */
	public boolean isInstallWx(String packageName) {
		try {
			mContext.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
