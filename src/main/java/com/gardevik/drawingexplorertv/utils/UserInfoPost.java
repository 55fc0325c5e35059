/*
 * Reports device and app details to a statistics endpoint and keeps a local backlog of reports
 * that could not be sent. The constructor gathers the details, trims them and starts
 * PostUserInfoTask. When the server answers ret 1, that task reads every cached record from
 * DBManager and sends them in one request through PostUserInfoMultiTasks, which deletes the cache
 * on success. On any other outcome the current record held in the user field is added to the
 * cache. That field is the state shared between the constructor and the task's completion step.
 */
package com.gardevik.drawingexplorertv.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gardevik.drawingexplorertv.GApplication;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPost{
		
	    /**
	     * Set in the constructor before the task starts, and read again in
	     * PostUserInfoTask.onPostExecute when the post does not succeed.
	     */
	    private UserinfoVO user;
	    public UserInfoPost(){
	    	PostUserInfoTask task = new PostUserInfoTask();
			Map<String, String> valueMap = new HashMap<String, String>();
			user = getUserInfo();
			String userDevice = user.getDeviceid();
			String userPhoneModel = user.getPhoneModel();
			String userAppVersion = user.getAppVersion();
			String userSdkVersion = user.getSdkVersion();
			// Values are cut to fixed maximum lengths: device id 100, model 40, app and SDK
			// version 10 characters each. A 45-character model keeps its first 40; null or empty
			// values pass unchanged.
			if(!TextUtils.isEmpty(userDevice) && userDevice.length() > 100)
				userDevice = user.getDeviceid().substring(0, 100);
			if(!TextUtils.isEmpty(userPhoneModel) && userPhoneModel.length() > 40)
				userPhoneModel = user.getPhoneModel().substring(0, 40);
			if(!TextUtils.isEmpty(userAppVersion) && userAppVersion.length() > 10)
				userAppVersion = user.getAppVersion().substring(0, 10);
			if(!TextUtils.isEmpty(userSdkVersion) && userSdkVersion.length() > 10)
				userSdkVersion = user.getSdkVersion().substring(0, 10);
			// Keys carry the infovo. prefix. The empty strings set in getUserInfo are sent as
			// empty parameters, while a null app version is dropped by PostRequest.
			valueMap.put("infovo.deviceid", userDevice);
			valueMap.put("infovo.ctime", user.getCtime());
			valueMap.put("infovo.coordinate", user.getCoordinate());
			valueMap.put("infovo.phoneNum", user.getPhoneNum());
			valueMap.put("infovo.phoneModel", userPhoneModel);
			valueMap.put("infovo.appVersion", userAppVersion);
			valueMap.put("infovo.sdkVersion", userSdkVersion);
			valueMap.put("infovo.extra", user.getExtra());
			// AsyncTask.execute must be called on the main thread, so this constructor must run
			// there too.
			task.execute(valueMap);
	    }
	
		/**
		 * Builds the record from the package version name, a device id, the model, the OS release
		 * and the current time. Coordinate, phone number and extra are always empty strings, and
		 * the app version stays unset if the package lookup fails.
		 */
		@SuppressLint("NewApi") 
		private UserinfoVO getUserInfo(){
	        PackageManager manager = GApplication.getInstance().getPackageManager();  
			TelephonyManager tm=(TelephonyManager) GApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);  
	        UserinfoVO user = new UserinfoVO();
	        try {
	            PackageInfo info = manager.getPackageInfo(GApplication.getInstance().getPackageName(), 0);
	            user.setAppVersion(info.versionName);
	        } catch (NameNotFoundException e) {
	            e.printStackTrace();
	        }
	        String deviceId = null;
	        try {
	        	deviceId = tm.getDeviceId();
	        } catch (SecurityException e) {
	        	// not permitted (no READ_PHONE_STATE, and always from Android 10 on): Build.SERIAL below
	        }
	        // Falls back to Build.SERIAL when the telephony id is null or empty, including after
	        // the SecurityException above.
	        if(TextUtils.isEmpty(deviceId)){
	        	deviceId = Build.SERIAL;
	        }
	        user.setDeviceid(deviceId);
	        user.setCoordinate("");
	        user.setPhoneModel(android.os.Build.MODEL); 
	        user.setPhoneNum("");
	        user.setSdkVersion(android.os.Build.VERSION.RELEASE);
	        user.setExtra("");
	        // Gives a 19-character timestamp in the device's default time zone.
	        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
	        user.setCtime(df.format(new Date()));
	        return user;
	    }
		/**
		 * Posts one map to the single-record endpoint. The result is "1" when the reply's ret is 1
		 * and "0" for any other ret. It is null when there is no reply, or when the reply is not
		 * JSON or has no integer ret.
		 */
		public class PostUserInfoTask extends AsyncTask<Map<String,String>, Void, String>{

			@Override
			protected String doInBackground(Map<String, String>... params) {
				PostToService postToService = new PostToService();
				String result = null;
				String url = "http://stats.example/receiver/infosimple/tvandr";
				try {
					// Null file and handler select the form-parameter branch of PostRequest.
					String resultStr = postToService.PostRequest(GApplication.getInstance(), params[0], null, null, url);
					if(resultStr != null)
					{
						JSONObject json = new JSONObject(resultStr);
						if(1 == json.getInt("ret"))
						{
							result = "1";
						}
						else
						{
							result = "0";
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return result;
			}
	    	
			@Override
			protected void onPostExecute(String result) {
				// Runs on the main thread after the post; the DBManager opened here is closed at
				// the end on both branches.
				DBManager mDbManager = new DBManager(GApplication.getInstance());
				if(result != null && "1".equals(result))
				{	
					//upload the records cached in the local db.
					ArrayList<UserinfoVO> infos = mDbManager.getUserinfoVOs();
					PostUserInfoMultiTasks multiTask = new PostUserInfoMultiTasks();
					Map<String, String> valueMap = new HashMap<String, String>();
					// All cached records go into a single map with indexed keys: two records give
					// 16 keys, from infovoList[0].deviceid to infovoList[1].extra. With an empty
					// cache no second request is made.
					if(infos != null && !infos.isEmpty())
					{
						for(int i = 0; i < infos.size(); i++)
						{
							UserinfoVO info = infos.get(i);
							String userDevice = info.getDeviceid();
							String userPhoneModel = info.getPhoneModel();
							String userAppVersion = info.getAppVersion();
							String userSdkVersion = info.getSdkVersion();
							if(!TextUtils.isEmpty(userDevice) && userDevice.length() > 100)
								userDevice = info.getDeviceid().substring(0, 100);
							if(!TextUtils.isEmpty(userPhoneModel) && userPhoneModel.length() > 40)
								userPhoneModel = info.getPhoneModel().substring(0, 40);
							if(!TextUtils.isEmpty(userAppVersion) && userAppVersion.length() > 10)
								userAppVersion = info.getAppVersion().substring(0, 10);
							if(!TextUtils.isEmpty(userSdkVersion) && userSdkVersion.length() > 10)
								userSdkVersion = info.getSdkVersion().substring(0, 10);
							valueMap.put("infovoList[" + i + "].deviceid", userDevice);
							valueMap.put("infovoList[" + i + "].ctime", info.getCtime());
							valueMap.put("infovoList[" + i + "].coordinate", info.getCoordinate());
							valueMap.put("infovoList[" + i + "].phoneNum", info.getPhoneNum());
							valueMap.put("infovoList[" + i + "].phoneModel", userPhoneModel);
							valueMap.put("infovoList[" + i + "].appVersion", userAppVersion);
							valueMap.put("infovoList[" + i + "].sdkVersion", userSdkVersion);
							valueMap.put("infovoList[" + i + "].extra", info.getExtra());
						}
						multiTask.execute(valueMap);
					}
				}
				else
				{
					// A "0" reply and a failed request (null) both keep this record for a later
					// upload.
					mDbManager.add(user);
				}
				mDbManager.closeDB();
			}
		}
		/**
		 * Same request and reply handling as PostUserInfoTask, but against the multi-record
		 * endpoint. The cache is deleted only when ret is 1, so any other outcome keeps the
		 * records for a later run.
		 */
		public class PostUserInfoMultiTasks extends AsyncTask<Map<String,String>, Void, String>{

			@Override
			protected String doInBackground(Map<String, String>... params) {
				PostToService postToService = new PostToService();
				String result = null;
				String url = "http://stats.example/receiver/infomulti/tvandr";
				try {
					String resultStr = postToService.PostRequest(GApplication.getInstance(), params[0], null, null, url);
					if(resultStr != null)
					{
						JSONObject json = new JSONObject(resultStr);
						if(1 == json.getInt("ret"))
						{
							result = "1";
						}
						else
						{
							result = "0";
						}
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return result;
			}
	    	
			@Override
			protected void onPostExecute(String result) {
				DBManager mDbManager = new DBManager(GApplication.getInstance());
				if(result != null && "1".equals(result))
				{	
					//delete old records in the local db.
					mDbManager.delete();
				}
				mDbManager.closeDB();
			}
		}
}
