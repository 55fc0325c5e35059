package com.gardevik.drawingexplorertv.fileuploader.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;

/**
 * Opens the app's page in an app market (update prompt).
 */
public class AppMarketUtil {
	public static void openMarket(Context context) {
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// No market app installed: say so
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, R.string.ungrade, Toast.LENGTH_LONG).show();
		}
	}
}
