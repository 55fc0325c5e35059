/*
 * Application subclass that loads the native library when the class loads and keeps a stack of
 * open activities. On startup it records the screen density, loads the history and favorites file
 * (or fills defaults) and restores login state. accountLogin, accountInit and accountExit share
 * the login preferences file and the userId, userName, userInfo and isLogin fields, where a userId
 * of "-1" means logged out. runOnUIThread posts to a Handler created in onCreate, so it works only
 * after onCreate has run.
 */
package com.gardevik.drawingexplorertv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.utils.LogUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;

import java.util.Stack;

public class GApplication extends Application {

	private static final String TAG = "GApplication";
    private Handler handler = null;
    
    private static GApplication instance;
    public static Context mContext;  //该上下文为GApplication全局上下文，请不要用于UI操作
    public TextView mTv;
    public static String Position = "0";
    
    private static Stack<Activity> activities;
    
    public boolean isDefaultActivityStarted = false;
    
    static {
    	// Runs once at class initialization, before any instance exists; if the library cannot be
    	// found, class loading fails with UnsatisfiedLinkError.
    	System.loadLibrary("NativeScene");
    	activities = new Stack<Activity>();
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Set first so getInstance returns this object during the remaining startup steps; before
        // onCreate it returns null.
        instance = this;
        // The Handler binds to the looper of the thread running onCreate, which is the main
        // thread, so runnables posted through runOnUIThread run there.
        handler = new Handler();
        mContext = this.getApplicationContext();
        initGlobalData();
        
        accountInit();
        
        synchronized (GApplication.class) {
        }
    }
    
    private void initGlobalData() {
    	//初始化屏幕密度
       	DisplayMetrics dm = this.getResources().getDisplayMetrics();
    	GScreenAdapter.instance().density = dm.density;

        String storageFile = GDrawingPathConfig.instance().getHistoryAndFavoritesFileName();
        // A false result from reading the stored file means the list is filled with default values
        // instead.
        if (!FileListStorage.instance().readFromFile(storageFile)) {
            FileListStorage.instance().initDefValue(GApplication.mContext);
        }
    }	   
    
    public static GApplication getInstance() {
    	return instance;
    }    
    
    public void runOnUIThread(Runnable runnable) {    	
    	handler.post(runnable);
    }

    public static void addActivity(Activity activity) {
    	LogUtil.i(TAG, "activities: " + activities.size());
		activities.push(activity);
    }
    
    public static Activity getTopActivity() {
    	if (activities.empty()) {
    		return null;
    	}
    	// Returns the most recently pushed activity without removing it.
    	return activities.peek();
    }
    
    public static void removeActivity(Activity activity) {
    	// Stack.remove takes out only the first matching entry, so an activity pushed twice stays
    	// on the stack once.
    	if (activities.contains(activity)) {
    		activities.remove(activity);
    	}
    }
	
	public void closeApplication () {
		if (!activities.empty()) {
            // Each non-null activity is finished first, then the whole stack is cleared in one
            // step.
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
            activities.clear();
        }
	}
	//phone number
	public static String phonenum ;
	public static String uid;
	public static String user_name;
	 //登录用户
    public static String SP_LOGIN_USER = "sp_login_user";//登录用户保存的文件名称
	//存储登录用户id
	public static String MK_USER_ID = "mk_user_id";
	//存储用户名
	public static String MK_USER_NAME = "mk_user_name";
	public String userName;
	//存储登录用户信息json格式
	public static String MK_USER_INFO_STR = "mk_user_info_str";
	public String userInfo;
	//当前对应用户id
	public String userId = "-1";
	//是否已经登录
	public boolean isLogin = false;
	public static double latitude;
	public static double  longtitude;
	public boolean hasSentUserInfo =false;
	public static String city;
	public static String area;
	public static String province;
	public static String user_phone;
	public boolean isTvFileRecentOpenChange =false;//临时存储是否有手机端传来的文件下载
	/**
	 * commit writes synchronously, so the values are stored before the in-memory fields change.
	 */
	public void accountLogin(String userid ,String username ,String userInfoStr) {
		SharedPreferences sp = GApplication.this.getSharedPreferences(SP_LOGIN_USER, MODE_PRIVATE);
		sp.edit().putString(MK_USER_ID, userid)
				 .putString(MK_USER_NAME, username)
				 .putString(MK_USER_INFO_STR, userInfoStr).commit();
		
		userId = userid;
		userName = username;
		userInfo = userInfoStr;
		isLogin = true;
	}
	
	public void accountInit() {
		SharedPreferences sp = GApplication.this.getSharedPreferences(SP_LOGIN_USER, MODE_PRIVATE);
		// The user name is read whether or not a user is logged in.
		userName = sp.getString(MK_USER_NAME, null);
		userId = sp.getString(MK_USER_ID, "-1");
		// "-1" is the default used when no id is stored, so any other stored id counts as logged
		// in.
		if (!"-1".equals(userId)) {
			isLogin = true;
			userInfo = sp.getString(MK_USER_INFO_STR, null);
		}
	}
	public void accountExit() {
		SharedPreferences preferences = getSharedPreferences(SP_LOGIN_USER, MODE_PRIVATE);
		// The user name is kept, so after logout accountInit still restores userName while isLogin
		// stays false.
		preferences.edit().remove(MK_USER_ID).remove(MK_USER_INFO_STR).commit();
		//重置变量
		userId = "-1";
		userInfo = null;
		isLogin = false;
	}
	/**
	 * Null until setSendHandler is called by other code.
	 */
	public Handler sendHandler;
	public  Handler getSendHandler(){
		return sendHandler;
	}
	public void setSendHandler(Handler sendHandler){
		this.sendHandler=sendHandler;
	}
}
