/*
 * Fetches a minimum version number from an update endpoint in the background and stores it as an
 * int in the version_valid preferences under the key minVerison. The constructor starts the task.
 * Nothing is returned to the caller, and onPostExecute does nothing.
 */
package com.gardevik.drawingexplorertv.utils;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.gardevik.drawingexplorertv.GApplication;

import org.json.JSONObject;

public class VersionValidPost{
	
	
	public VersionValidPost(){
		PostVersionValid postVersion = new PostVersionValid();
		postVersion.execute();
	}
	public class PostVersionValid extends AsyncTask<String, Void, String>{

		@Override
		protected String doInBackground(String... params) {
			PostToService postToservice = new PostToService();
			String url = "http://update.example/update/version/info/cadandr";
			SharedPreferences versionSpf = GApplication.getInstance().getSharedPreferences("version_valid", GApplication.getInstance().MODE_PRIVATE);
			try{
				// With no map and no file, PostRequest sends an empty form post.
				String result = postToservice.PostRequest(GApplication.getInstance(), null, null, null, url);
				if(result != null)
				{
					JSONObject outJson = new JSONObject(result);
					int ret = outJson.getInt("ret");
					if(ret == 1){
						// body holds a JSON document as a string and is parsed a second time. A
						// reply of {"ret":1,"body":"{\"minVersion\":\"12\"}"} stores 12.
						String body = outJson.getString("body");
						JSONObject bodyJson = new JSONObject(body);
						// An empty minVersion stores 0, and a non-integer string stores the
						// installed version code. A missing key or parse error goes to the catch
						// and writes nothing.
						int minVersion = 0;
						if(!TextUtils.isEmpty(bodyJson.getString("minVersion")))
						{
							if(isValidInt(bodyJson.getString("minVersion")))
							{
								minVersion = bodyJson.getInt("minVersion");
							}
							else{
								minVersion = com.gardevik.drawingexplorertv.viewer.common.CommonUtil.getVersionCode();
							}
						}
						versionSpf.edit().putInt("minVerison", minVersion).commit();
						
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
		}
	}
	/**
	 * True only if Integer.parseInt accepts the text, such as "12" or "-3". It is false for "1.2"
	 * or values beyond the int range.
	 */
	private boolean isValidInt(String value)
	{
		boolean result = false;
		try{
			Integer.parseInt(value);
			result = true;
		}catch(NumberFormatException e)
		{
			result = false;
		}
		return result;
	}
}
