/*
 * Shows a guide image over an activity only while the caller's key in the private "share"
 * preferences is unset or true. A tap hides the image.
 */
package com.gardevik.drawingexplorertv.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

/**
 * One-time guide image over a screen: shown on the first start only, a tap hides it.
 */
public class GuidImageTool {
	public static void setGuidImage(Activity activity, int viewId, int imageId, String prefKey) {
		SharedPreferences sp = activity.getSharedPreferences("share", Context.MODE_PRIVATE);
		if (!sp.getBoolean(prefKey, true))
			return;
		final ImageView guide = (ImageView) activity.findViewById(viewId);
		guide.setImageResource(imageId);
		guide.setVisibility(View.VISIBLE);
		guide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				guide.setVisibility(View.GONE);
			}
		});
		// The flag is cleared as soon as the image is shown, not on the tap, so leaving without
		// tapping still counts as seen.
		sp.edit().putBoolean(prefKey, false).commit();
	}
}
