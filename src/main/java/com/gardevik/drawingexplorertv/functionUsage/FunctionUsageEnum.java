/*
 * Records feature use as comma-terminated text records and posts them to a stats endpoint. When
 * offline, addUsage appends each new record to text kept in private preferences. When online, it
 * hands the kept text plus the new record to a background task. On the main thread, the task then
 * clears the stored text if the post succeeds, or stores the whole batch for the next attempt.
 */
package com.gardevik.drawingexplorertv.functionUsage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.utils.NetworkUtil;
import com.gardevik.drawingexplorertv.utils.PostToService;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public enum FunctionUsageEnum {

	INSTANCE;

	public FunctionUsageEnum getInstance() {
		return INSTANCE;
	}

	/**
	 * Shortcut with secondId 0, so addUsage(10) gives a record starting "10-0-".
	 */
	public void addUsage(int firstId) {
		addUsage(firstId, 0);
	}

	@SuppressLint("NewApi")
	public void addUsage(int firstId, int secondId) {
		Context context = GApplication.getInstance();
			SharedPreferences sp = context.getSharedPreferences(
					"functon_usage", Context.MODE_PRIVATE);
			String usage = sp.getString("usage", "");

			Date date = new Date();

			StringBuilder sb = new StringBuilder();

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = null;
			try {
				deviceId = tm.getDeviceId();
			} catch (SecurityException e) {
				// not permitted (no READ_PHONE_STATE, and always from Android 10 on)
			}
			// An empty or refused phone id falls back to the build serial, so each record still
			// carries a device value.
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = Build.SERIAL;
			}

			// Record format is firstId-secondId-deviceId and then a comma, which separates records
			// once they are concatenated.
			sb.append(firstId).append("-").append(secondId).append("-")
					.append(deviceId).append(",");
			// Offline, the record is kept under "usage". When online, the text kept there is sent in
			// front of the new record.
			if (NetworkUtil.isConnected(context)) {
				
				UsageTask task = new UsageTask();
				task.execute(usage + sb.toString());

			} else {
				saveUsage(sp, usage + sb.toString());
			}
	}

	private class UsageTask extends AsyncTask<String, Void, Boolean> {

		private String usage;

		@Override
		protected Boolean doInBackground(String... params) {

			String url = "http://stats.example/draw_mobile/usage!sendUsage.do";

			HashMap<String, String> param = new HashMap<String, String>();

			param.put("usage", params[0]);
			usage = params[0];

			PostToService post = new PostToService();
			try {
				Context context = GApplication.getInstance();
				String result = post.PostRequest(context, param, null,null, url);
				// Success only when the reply parses as JSON with integer "ret" equal to 0; a null
				// reply, any other code or any exception counts as failure.
				if (result != null) {
					JSONObject jsObj = new JSONObject(result);
					int retCode = jsObj.getInt("ret");
					if (retCode == 0) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} catch (Exception e) {
				return false;
			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Sent records are dropped; unsent ones are kept for the next post.
			saveUsage(GApplication.getInstance().getSharedPreferences("functon_usage",
					Context.MODE_PRIVATE), result ? "" : usage);
		}

	}

	/**
	 * commit writes synchronously, so the stored batch is in place before the method returns.
	 */
	private void saveUsage(SharedPreferences sp, String usage) {
		sp.edit().putString("usage", usage).commit();
	}


}
