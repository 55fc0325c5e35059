package com.gardevik.drawingexplorertv.viewer.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.R;

import java.io.File;

/**
 * Helpers shared by the screens: confirm dialogs, the version code, paths for display, the image
 * viewer intent and bitmap sampling.
 */
public class CommonUtil {

	/**
	 * OK runs ok; Cancel runs cancel, which may be null to just close the dialog.
	 */
	public static void promptDialog(Context context, int msgResId, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel) {
		new AlertDialog.Builder(context)
				.setMessage(msgResId)
				.setPositiveButton(R.string.ok, ok)
				.setNegativeButton(R.string.cancel, cancel)
				.show();
	}

	public static void promptDialogOnlyOk(Context context, int msgResId, DialogInterface.OnClickListener ok) {
		new AlertDialog.Builder(context)
				.setMessage(msgResId)
				.setCancelable(false)
				.setPositiveButton(R.string.ok, ok)
				.show();
	}

	public static void VersionValidDialog(Context context, int msgResId, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel) {
		new AlertDialog.Builder(context)
				.setMessage(msgResId)
				.setPositiveButton(R.string.versionValidok, ok)
				.setNegativeButton(R.string.versionValidcancel, cancel)
				.show();
	}

	/**
	 * The manifest's versionCode, or 0 when the package cannot be read.
	 */
	public static int getVersionCode() {
		GApplication app = GApplication.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * The folder that holds path, with a trailing separator, so the result is never empty:
	 * "/sdcard/a/b.zip" gives "/sdcard/a/".
	 */
	public static String getDisplayPath(Context context, String path) {
		String dir = new File(path).getParent();
		return (dir == null ? "" : dir) + File.separator;
	}

	/**
	 * Opens the image in an outside viewer.
	 */
	public static Intent getImageFileIntent(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
		return intent;
	}

	/**
	 * A power of two for BitmapFactory.Options.inSampleSize (up to 8, then multiples of 8) that keeps
	 * the decoded bitmap within maxNumOfPixels and its shorter side near minSideLength; -1 leaves
	 * that limit out.
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize)
				roundedSize <<= 1;
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128
				: (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		if (upperBound < lowerBound)
			return lowerBound;
		if (maxNumOfPixels == -1 && minSideLength == -1)
			return 1;
		if (minSideLength == -1)
			return lowerBound;
		return upperBound;
	}
}
