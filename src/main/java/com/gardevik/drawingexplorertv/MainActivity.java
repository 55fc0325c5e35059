/*
 * Hosts an OpenGL drawing viewer. onCreate copies bundled assets into the root directory, builds
 * the scene and the GL view over it, registers a broadcast receiver, then lays a title bar, a
 * command message bar and an edit toolbar over the GL view. The first onStart loads the drawing
 * named by the launching intent on a worker thread behind a cancelable progress dialog, then loads
 * saved comment data, migrating an older comment file when only that one exists. Remote-control
 * keys zoom and pan the scene about the view centre. Camera, recorder, playback and photo requests
 * from the GL view go out as intents, and their results are handed back to the view.
 */
package com.gardevik.drawingexplorertv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.editToolbar.GEditToolBar;
import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.recorder.RecorderUtil;
import com.gardevik.drawingexplorertv.utils.UserInfoPost;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawingTypes;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;
import com.gardevik.drawingexplorertv.viewer.engine.GImageTextureManager;
import com.gardevik.drawingexplorertv.viewer.engine.GInputHandler;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

/**
 * Acts as the GL view's message handler: DoHandle receives the view's requests, and
 * onActivityResult passes their outcomes back to it.
 */
public class MainActivity extends Activity implements IViewMsgHandler {

	// OpenGL View
	GDrawingView glView = null;
	
	// Scene
	GDrawingScene drawingScene = null;
	
	//File and database access manager
	GFileIOManager fileImporter;
	/**
	 * Makes onStart load the drawing once per activity instance, although onStart runs again each
	 * time the screen returns to the foreground.
	 */
	private boolean hasLoadDrawing = false;
	
	// Touch screen input handler
	GInputHandler inputHandler = null;
	
	private RelativeLayout mainLayout;
	private View titleBar;
	private View cmdMessageBar;
	private TextView tvCmdMessage;
	private GEditToolBar editToolBar;
	/**
	 * Holds one of the ActivityInfo.SCREEN_ORIENTATION_ constants; it is read from preferences at
	 * creation, toggled by changeScreenOrientation and written back in onPause.
	 */
	private int curScreenOriType;
	
	// Current drawing name
	private TextView tvDrawingName;
	
	/** MessageBroadcast Receiver */
	private class MessageBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts arrive on the main thread after onCreate has returned, so editToolBar and
			// the message bar views are already built here.
			if(intent.getAction().equals(GActions.LAYOUT_CHANGE_ACTION)){
				// A missing extra counts as the model layout; switching to any other layout first
				// cancels the running command.
				boolean bModel = intent.getBooleanExtra("LayoutIsModel", true);
				if(!bModel)
					glView.getCommandCenter().cancel();
				editToolBar.doAfterLayoutChanged(bModel);
			}else if(intent.getAction().equals(GActions.CLOSE_SUBVIEW_ACTION)){
				editToolBar.removeSubView();
			}else if(intent.getAction().equals(GActions.CMDMESSAGE_CHANGE_ACTION)){
				// The value -1, also used when the extra is missing, hides the bar; any other
				// value is a string resource id shown in the bar.
				int strRecId = intent.getIntExtra("MessageStr", -1);
				if(strRecId == -1)
				{
					cmdMessageBar.setVisibility(View.INVISIBLE);
				}
				else
				{
					cmdMessageBar.setVisibility(View.VISIBLE);
					String str = getString(strRecId);
					tvCmdMessage.setText(str);
				}
				// Rebuilds the bar's layout params after its visibility changes, so a shown bar
				// sits below the title bar.
				updateViewsParams();
			}
		}// end of method 
		
	}// end of class MessageBroadcastReceiver
	
	/**
	 * Created and registered in onCreate, and unregistered in onDestroy.
	 */
	MessageBroadcastReceiver messageReceiver = null;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);//必须首先调用父类
		//增加全屏模式
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// These window flags are set before setContentView, which must come after
		// requestWindowFeature.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		/** 
		 * 利用XML布局文件直接接触控件，这里的 parser文件 可交由系统托管
		 * */
		XmlPullParser parser = this.getResources().getXml(R.layout.glview_overlay);
		// The attribute set is read from the overlay layout's XML and handed to the GL view
		// constructor; the layout is not inflated.
		AttributeSet attributes = Xml.asAttributeSet(parser);
		
		//创建文件拷贝管理器(负责从assets拷贝文件)
		fileImporter = new GFileIOManager(this);//必须放在CopyAndInitialResources()之前，部分初始化操作。
		// Must run before the scene is built, because it copies xfont.jff, whose path the scene
		// constructor receives.
		CopyAndInitialResources();
		
		//创建程序的场景类
		String fontFileName = GDrawingPathConfig.instance().getRootDir() + File.separator + "xfont.jff";
		drawingScene = new GDrawingScene(fontFileName, fileImporter);
        
		//Creating the GL Control and observer instances
		glView = new GDrawingView(this, attributes, drawingScene);	
		// After this call, the view routes camera, recording, playback and photo requests to
		// DoHandle.
		glView.setMsgHandler(this);
		
		//Registering input handler
		inputHandler = new GInputHandler(this, glView);
		
		//注册广播接收器
		messageReceiver=new MessageBroadcastReceiver();
		IntentFilter filter=new IntentFilter();
		filter.addAction(GActions.LAYOUT_CHANGE_ACTION);
		filter.addAction(GActions.CLOSE_SUBVIEW_ACTION);
		filter.addAction(GActions.CMDMESSAGE_CHANGE_ACTION);
		// Registered here and unregistered in onDestroy, so it lives as long as the activity. Only
		// senders holding the app's own signature permission reach it, so other apps cannot.
		this.registerReceiver(messageReceiver, filter, getPackageName() + ".permission.VIEWER_MESSAGE", null);
		
		// Applies the saved orientation before any content is set.
		initScreenOrientation();
		
		// The GL view fills the window first; buildMainLayout then adds the overlay with
		// addContentView, which keeps the GL view underneath.
		setContentView(glView);
		
		buildMainLayout();
		
	}//end of method onCreate()
	
	private void buildMainLayout(){
		// Converts 45 dp into pixels for this screen.
		int titleBarHeight = GScreenAdapter.instance().dip2px(45);
		mainLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				titleBarHeight);
		
		paramTitle.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		titleBar = inflater.inflate(R.layout.mainactivity_titlebar, null);
		// Must follow the inflate, because InitTitleBar looks up the drawing name view inside
		// titleBar.
		InitTitleBar();
		mainLayout.addView(titleBar, paramTitle);
		cmdMessageBar = inflater.inflate(R.layout.cmd_message_bar, null);
		mainLayout.addView(cmdMessageBar);
		tvCmdMessage = (TextView)cmdMessageBar.findViewById(R.id.tvCmdMessage);
		// Stays hidden until a CMDMESSAGE_CHANGE_ACTION broadcast carries a message id.
		cmdMessageBar.setVisibility(View.INVISIBLE);
		editToolBar = new GEditToolBar(this, glView);
		mainLayout.addView(editToolBar);
		
		addContentView(mainLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	public void onBackPressed(){
		// Starts TvDefaultActivity first when it has not been started yet, so leaving this screen
		// lands there.
		beforeFinish();
		super.onBackPressed();
	}
	
	@Override
	public void onStart() {
		super.onStart(); // 必须首先调用父类方法
		
		// 向服务器发送用户信息(如果以前已经发送就不用再发送了)
		if (!((GApplication) getApplication()).hasSentUserInfo) {
			((GApplication) getApplication()).hasSentUserInfo = true;
			// Sends the user info at most once per application object, because the flag is set
			// just before this call.
			new UserInfoPost();
		}
		// Set before the thread starts, so a later onStart during the load does not start a second
		// load.
		if(!hasLoadDrawing){
			hasLoadDrawing = true;

			final GLoadProgressDialog dlg = new GLoadProgressDialog(this, getString(R.string.fileopening));
			dlg.setCancelable(true);
			dlg.setCanceledOnTouchOutside(false);
			// Back cancels the dialog, which stops the scene's load and closes the activity; a
			// touch outside the dialog does not cancel it.
			dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface dialog)
				{
					drawingScene.stopLoadingFile();
					finish();
				}
			});
			dlg.show();
			
			// The load runs off the main thread so the dialog stays live; this worker thread
			// dismisses the dialog once openDrawingFile returns.
			new Thread(new Runnable()
			{
				public void run()
				{
					openDrawingFile(getIntent());
					
					dlg.dismiss();
				}//end of method run()
			}).start();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String strFilePath;
		String action = intent.getAction();
		if(Intent.ACTION_VIEW.equals(action)){
    		strFilePath = Uri.decode(intent.getDataString());
    		strFilePath = strFilePath.substring(7, strFilePath.length());
    	}else{
    		strFilePath = intent.getStringExtra("filepath");
    	}
		// A new file is not loaded in place. The view and scene are destroyed and a fresh instance
		// is started with only a filepath extra, so it takes the else branch and opens with
		// isOpenLineType false.
		Intent fileintent = new Intent(MainActivity.this, MainActivity.class);
		fileintent.putExtra("filepath",strFilePath );
		destroyView();
		this.finish();
		this.startActivity(fileintent);
	}
	
	/**
	 * 销毁GDrawingView 和 GDrawingScene。
	 */
	private void destroyView() {
		//销毁GDrawingView
    	if(glView != null){
    		// Each field is nulled after destroy, so a second call, such as onNewIntent followed
    		// by onDestroy, does nothing.
    		glView.destroy();
    		glView = null;
    	}
    	
    	//销毁GDrawingScene
    	if(drawingScene != null){	
    		drawingScene.destroy();
    		drawingScene = null;
    	}
	}
	
	// Resuming the app
	@Override
	public void onResume()
	{
		super.onResume();
		glView.onResume();
	}
	
	// Suspending the app
	@Override
	public void onPause()
	{
		// Saves the orientation on every pause, so the next launch's initScreenOrientation
		// restores the last toggled value.
		SharedPreferences settings = getSharedPreferences(
				"share", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();		
		editor.putInt("Screen_Orientation", curScreenOriType);	//Save the screen orientation.
		editor.commit();
		super.onPause();
		glView.onPause();
	}
	
	//Destroying the app
	@Override
	public void onDestroy()
	{
		// openDrawingFile keeps its own reference to the scene, so nulling the field here does not
		// pull the scene out from under a load still running.
		destroyView();

		unregisterReceiver(messageReceiver); //取消注册
		
		super.onDestroy();
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {    
		boolean ret = true;

		GDrawingScene scene = (GDrawingScene)glView.getScene();
		
		// Zoom and pan act about the centre of the scene's view; for example, a 1920x1080 view
		// centres at (960, 540).
		int screenCenterPointX = (int)(scene.getViewWidth() * 0.5);
		int screenCenterPointY = (int)(scene.getViewHeight() * 0.5);
		
		int targetPointX, targetPointY;
		
	    switch(keyCode)
	    {
	        case KeyEvent.KEYCODE_VOLUME_UP:
	        	// Volume up zooms in by a factor of 1.3 and volume down zooms out by 0.8, both
	        	// about the centre.
	        	scene.doScale(1.3f, screenCenterPointX, screenCenterPointY);
	            break;
	            
	        case KeyEvent.KEYCODE_VOLUME_DOWN:
	        	scene.doScale(0.8f, screenCenterPointX, screenCenterPointY);
	        	break;
	        	
	           
	        // 遥控器上键
	        case KeyEvent.KEYCODE_DPAD_UP :
	        	targetPointX = screenCenterPointX;
	        	targetPointY = screenCenterPointY - 100;
	        	// Each direction key drags from the centre to a point 100 pixels away; for the
	        	// 1920x1080 example, up targets (960, 440).
	        	scene.doMove(screenCenterPointX, screenCenterPointY, targetPointX, targetPointY);
	        	break;
	        	
	        // 遥控器下键
	        case KeyEvent.KEYCODE_DPAD_DOWN:
	        	targetPointX = screenCenterPointX;
	        	targetPointY = screenCenterPointY + 100;
	        	scene.doMove(screenCenterPointX, screenCenterPointY, targetPointX, targetPointY);
	        	break;
	        
	        // 遥控器左键
	        case KeyEvent.KEYCODE_DPAD_LEFT:
	        	targetPointX = screenCenterPointX - 100;
	        	targetPointY = screenCenterPointY;
	        	scene.doMove(screenCenterPointX, screenCenterPointY, targetPointX, targetPointY);
	        	break;
	        
	        // 遥控器右键
	        case KeyEvent.KEYCODE_DPAD_RIGHT:
	        	targetPointX = screenCenterPointX + 100;
	        	targetPointY = screenCenterPointY;
	        	scene.doMove(screenCenterPointX, screenCenterPointY, targetPointX, targetPointY);
	        	break;
	        	
	        // 遥控器中心键
	        case KeyEvent.KEYCODE_DPAD_CENTER:
	        	
	        	// Centre and Enter are consumed with no action, so they never reach the default
	        	// handling.
	        	break;
	        	
	        case KeyEvent.KEYCODE_ENTER:
	        	
	        	break;
	        	
	        case KeyEvent.KEYCODE_MENU:
	        	new GMainMenuView(this, glView).show();
	        	break;
	            
	        default:
	        	// Unlisted keys, back among them, keep their default handling; every listed key
	        	// returns true.
	        	ret = super.onKeyDown(keyCode, event);
	            break;
	    }

	    return ret;
	}
	
	private void beforeFinish()
	{	
		if (!GApplication.getInstance().isDefaultActivityStarted){
			Intent intent = new Intent(this, TvDefaultActivity.class);
			startActivity(intent); 
		}
	}
	
	private void initScreenOrientation(){
		// Obtain saved screen orientation.
		SharedPreferences settings = this.getSharedPreferences("share", MODE_PRIVATE);	
		// Falls back to portrait when nothing has been saved yet.
		curScreenOriType = settings.getInt("Screen_Orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setRequestedOrientation(curScreenOriType);

	}
	
	public void changeScreenOrientation(){
		// Only portrait and landscape toggle; any other saved value is requested again unchanged.
		if(curScreenOriType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			curScreenOriType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}else if(curScreenOriType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			curScreenOriType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		}
		this.setRequestedOrientation(curScreenOriType);
		
		// Temporary scene objects are cleared whenever the orientation is toggled.
		drawingScene.ClearTempSceneObj();
	}
	
	private void InitTitleBar(){
		tvDrawingName = (TextView)titleBar.findViewById(R.id.drawingName);
		Intent intent = this.getIntent();
		String strFilePath;
		String action = intent.getAction();
		if(Intent.ACTION_VIEW.equals(action)){
    		strFilePath = Uri.decode(intent.getDataString());
    		strFilePath = strFilePath.substring(7, strFilePath.length());
    	}else{
    		strFilePath = intent.getStringExtra("filepath");
    	}
		
		//从文件名取出文件标题
		int startIndex = strFilePath.lastIndexOf(File.separatorChar) + 1;
		// The title is the file name without its extension. For /sdcard/plans/a.b.dwg, the start
		// is 14 and the last dot is at 17, giving a.b. For /sd/x.y/plan, the dot falls before the
		// start, so the whole name plan is used.
		int endIndex = strFilePath.lastIndexOf(".");
		// A name without an extension is shown whole.
		if(endIndex < startIndex) endIndex = strFilePath.length();
		String curDrawingName = strFilePath.substring(startIndex, endIndex);
		tvDrawingName.setText(curDrawingName);
	}
	

	private void openDrawingFile(Intent intent) {
		// This runs on the loader thread; a cancel's onDestroy may clear the field meanwhile, so
		// the load keeps the scene it began with.
		GDrawingScene drawingScene = this.drawingScene;
		String strFilePath;
   		// Only a filepath-extra launch can ask for line type mode; a VIEW launch always opens with
   		// it false.
   		boolean isOpenLinetype = false;
   		
		String action = intent.getAction();
		if(Intent.ACTION_VIEW.equals(action)){
    		strFilePath = Uri.decode(intent.getDataString());
    		strFilePath = strFilePath.substring(7, strFilePath.length());
    	}else{
    		strFilePath = intent.getStringExtra("filepath");
    		isOpenLinetype = intent.getBooleanExtra("isOpenLineType", false);
    	}
		
		// Adds the path to the recent list, and the application flag marks that list as changed.
		FileListStorage.instance().addRecentOpenedFile(strFilePath);
		((GApplication)getApplication()).isTvFileRecentOpenChange = true;
		
		//加载打开的文档
		drawingScene.loadBaseDrawing(strFilePath, isOpenLinetype);
		
		// The comment file name is set on the scene's private comment after the drawing has loaded
		// and before any comment data is read.
		String privateCommentFilename = GDrawingPathConfig.instance().getPrivateGCRXCommentFileName();
		drawingScene.getPrivateComment().setFilename(privateCommentFilename);//设置评注文件名
		
		/*	判断是否有系统自动保存的评注数据。*/
		File file = new File(privateCommentFilename);
		// The current comment file takes precedence; the older GVD file is read only when the
		// current one is absent.
		if (file.exists()){
		
			drawingScene.loadPrivateCommentDrawing(privateCommentFilename); //继续从系统辅助文件中加载评注数据
		}else{	//尝试从旧版关联评注文件中获启评注数据
			
			String gvdCommentFilename = GDrawingPathConfig.instance().getPrivateGVDCommentFileName();
			File gvdFile = new File(gvdCommentFilename);
			
			// To migrate, the older file is loaded and marked updated so saveComments writes it to
			// the current file; it is then deleted so it is not imported again.
			if(gvdFile.exists()){
				drawingScene.loadPrivateCommentDrawing(gvdCommentFilename); //从旧版关联评注文件加载评注数据
				drawingScene.getPrivateComment().setUpdated();//设置数据是经过修改的
				drawingScene.saveComments(false);//将旧版关联评注文件的评注数据转存到系统辅助文件中
				/* 删除关联文件 */
				gvdFile.delete();
			}
		}
	}
	
	private void updateViewsParams(){
		RelativeLayout.LayoutParams cmdMessageBarParam = 
				new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT);

		RelativeLayout.LayoutParams fullScreenBtnParam = 
				new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT);
		// A hidden bar gets no placement rule; a shown bar is placed below the title bar.
		if(cmdMessageBar.getVisibility() == View.INVISIBLE)
		{
			fullScreenBtnParam.addRule(RelativeLayout.BELOW, R.id.mainTitleBar);
		}
		else
		{
			cmdMessageBarParam.addRule(RelativeLayout.BELOW, R.id.mainTitleBar);
			fullScreenBtnParam.addRule(RelativeLayout.BELOW, R.id.cmdMessageBar);
		}
		cmdMessageBar.setLayoutParams(cmdMessageBarParam);
	}
	
	@Override
	public void DoHandle(int msgId, Object[] msgParams) {
		switch(msgId)
		{
		case CAMERA_CODE: // 调用相机拍照
		{
			// The camera needs the output file path as its first parameter; without one, nothing
			// happens. The photo is written to that file, and the result returns under
			// CAMERA_CODE.
			if(msgParams.length >= 1)
			{
				String FileName = (String)msgParams[0];
				try
				{
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
					
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileName)));
					startActivityForResult(intent, CAMERA_CODE);
				}
				catch (ActivityNotFoundException e)
				{
					// With no camera app installed, a toast is shown instead.
					Toast.makeText(MainActivity.this, getString(R.string.photoPickerNotFound), Toast.LENGTH_LONG).show();
				}
			}
		}
			break;
		case AUDIO_CODE: // 调用录音
		{
			// The recording is made under the voice directory from the path config.
			String filepath = GDrawingPathConfig.instance().getVoiceDir();
			RecorderUtil.callRecorder(MainActivity.this, filepath);
		}
			break;
		case AUDIOPLAY_CODE: // 播放语音
		{
			// Expects the audio file path as the first parameter.
			String filepath = (String)msgParams[0];
			RecorderUtil.playMusic(MainActivity.this, filepath);			
		}
			break;
		case PICKPHOTO_CODE: // 选择图片
		{
			try
			{
				// Asks any app that returns an image. return-data requests the bitmap in the
				// extras as well, which onActivityResult uses when no Uri comes back.
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
				intent.setType("image/*");
				intent.putExtra("return-data", true);
	            startActivityForResult(intent, PICKPHOTO_CODE);
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, getString(R.string.photoPickerNotFound), Toast.LENGTH_LONG).show();
			}
		}
			break;
		default:
			;
		}// end of switch
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
		
		// Stays null for request codes other than recording and photo picking. The camera, for
		// example, reaches the GL view with only its codes, since its photo is already in its
		// file.
		Object[] msgParams = null;
		Intent intent = null;
		
		// 录音结果
		if(requestCode == RecorderUtil.RECORD_CODE)
		{
			// The recorder result is passed on without checking resultCode; the path comes from
			// RecorderUtil.getFilePath.
			intent = data;
			String path = RecorderUtil.getFilePath(MainActivity.this, intent);
			
			msgParams = new String[] {path};
		}
	    
	    //获取从外部图片应用传来的数据
	    else if (requestCode == PICKPHOTO_CODE)
	    {
	    	// A cancelled or failed pick returns here, and the GL view is never told.
	    	if(resultCode != RESULT_OK)
	    	{
	    		return;
	    	}

	    	try
		    {
	    		Bitmap bmPhoto = null;
	    		
		        intent = data;
		        Uri uri = intent.getData();
		        // With no Uri, the bitmap is taken from the 'data' extra; otherwise the image is
		        // read through the content resolver.
		        if(uri == null)
		        {
			        Bundle extras = intent.getExtras();
			        if (extras != null)
			        {
			        	bmPhoto = (Bitmap) extras.get("data");
			        }
		        }
		        else
		        {
			        ContentResolver resolver = this.getContentResolver();

					bmPhoto = MediaStore.Images.Media.getBitmap(resolver, uri); //读取图片
		        }
		        
		        //如果图片为空
				if(bmPhoto == null)
				{
		        	return;
				}
				
				msgParams = new Object[1];
				msgParams[0] = bmPhoto;
		    }
		    catch (Exception e) 
		    {
		        // Any read failure, such as an unreadable Uri, drops the result without notice.
		        return;
		    }
	    	
	    }
	    
	    //将应用回调数据通知给GLView
		glView.ReceiveActivityResult(resultCode, requestCode, msgParams);
	}

	private void CopyAndInitialResources(){
		// Used when the package info lookup fails.
		String sVersionName = "1.0.0";//默认版本号
		PackageManager pm = getPackageManager();
		
		try {
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			sVersionName = info.versionName;//获取版本号
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		/* 拷贝关键资源到离线存储介质 */
		String filepath = GDrawingPathConfig.instance().getRootDir() + File.separator;

		//判断是否是第一次运行
		SharedPreferences settings = getSharedPreferences("share", MODE_PRIVATE);
		
	    // The first-run key includes the version name, such as isFirstRun_Main1.0.0, so each new
	    // version counts as a first run and copies every file again.
	    boolean isFirstRun = settings.getBoolean("isFirstRun_Main" + sVersionName, true);
	    
		String[] allFiles = {"xfont.jff"/*字体文件*/,
							 "camera.png"/*调用拍照照片*/,
							 "audio.png"/*语音评注*/,
							 "deletecomment.png"/*删除评注*/,
							 "edittext.png"/*文本评注*/,
							 "endpoint.png"/*点评注实体*/
							 };
		
		for(String file : allFiles){
			String fullFileName = filepath + file;
			File f = new File(fullFileName);
			boolean exists = f.exists();
			
			//第一次运行或则指定文件不存在，则从Assets目录中拷贝相关文件
			if (isFirstRun || exists==false) {
				// Copies every file on the first run of a version, and otherwise only the files
				// missing from the root directory.
				fileImporter.CopyAsset(file, fullFileName);
			}
		}
		
		// Marked only after the copy loop, so if the process dies mid-copy, the next start copies
		// everything again.
		if (isFirstRun) {
			//利用SharePreferences记录该版本标记
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("isFirstRun_Main" + sVersionName, false);
			editor.commit();
		}

		//做图片纹理的初始化
		GImageTextureManager.instance().addImageFile(GDrawingTypes.ImageType.itCamera, filepath + "camera.png" );
		// Together with the camera icon above, registers each copied icon with the texture manager
		// under its image type, using the same paths the loop copied to.
		GImageTextureManager.instance().addImageFile(GDrawingTypes.ImageType.itAudio, filepath + "audio.png" );
		GImageTextureManager.instance().addImageFile(GDrawingTypes.ImageType.itDeleteComment, filepath + "deletecomment.png" );
		GImageTextureManager.instance().addImageFile(GDrawingTypes.ImageType.itEditText, filepath + "edittext.png" );
		GImageTextureManager.instance().addImageFile(GDrawingTypes.ImageType.itEndPoint, filepath + "endpoint.png" );
	}
}
