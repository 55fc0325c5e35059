/*
 * An about screen that ties each row of its layout to one action: sharing a web page to WeChat
 * chat or timeline, sharing to QQ Zone, joining a QQ group, rating in the market, opening the
 * feedback and version intro screens, and checking the server for a newer version. onCreate builds
 * the QQ SDK objects, reads the package version into versionName and versionCode, and registers
 * with WeChat before it installs the click listeners. WeChat results reach onResp through
 * handleIntent, for both the launching intent and any later one passed to onNewIntent. The version
 * check and the gift check are AsyncTasks that post to a service and read one JSON field. A
 * successful QQ Zone share starts the gift check, which opens a web screen when the server answers
 * 1.
 */
package com.gardevik.drawingexplorertv.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.activity.EditContentActivity;
import com.gardevik.drawingexplorertv.activity.VersionIntroActivity;
import com.gardevik.drawingexplorertv.activity.WebChromeClientActivity;
import com.gardevik.drawingexplorertv.utils.NetworkUtil;
import com.gardevik.drawingexplorertv.utils.PostToService;
import com.gardevik.drawingexplorertv.utils.SystemUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.wpa.WPA;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWXAPIEventHandler so that the WeChat SDK delivers its callbacks, onReq and onResp,
 * to this activity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * Lowest value of getWXAppSupportAPI at which the share dialog sends to the timeline; it is
	 * compared against the installed WeChat's value on each share.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;

	private UserInfo mInfo;

	private LinearLayout iWeixinShare;

	private LinearLayout iGrade;

	private LinearLayout iVersion;

	private LinearLayout iJoinGroup;

	private LinearLayout qqZoneshare;

	private LinearLayout btnsuggest;

	private LinearLayout ver_intro;

	private TextView iVersionName;

	private TextView version_intros;

	private String versionName;

	private String version;

	/**
	 * Compared in CheckVersion.onPostExecute with the server's version number to decide whether an
	 * update dialog appears.
	 */
	private int versionCode;

	/**
	 * Read once in onCreate, so installing WeChat while this screen is open is not noticed until
	 * the activity is created again.
	 */
	private boolean wxInstalled;

	WPA mWPA = null;

	/**
	 * Replaced on each tap of the check-version row, so several checks can run at once and each
	 * one shows its own result.
	 */
	private CheckVersion cVersion = null;

	private ChecKGift cGift = null;

	private final String WX_PACKAGE_NAME = "com.tencent.mm";

	private Tencent mTencent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_aboutus);

		// mQQAuth must exist before the WPA is built, because the WPA takes its QQ token.
		mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", this);
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		mWPA = new WPA(this, mQQAuth.getQQToken());

		iWeixinShare = (LinearLayout) this.findViewById(R.id.fengxiang);

		// button
		Button iBack = (Button) this.findViewById(R.id.back);
		iVersionName = (TextView) this.findViewById(R.id.iVersionName);

		iGrade = (LinearLayout) this.findViewById(R.id.grade);

		iVersion = (LinearLayout) this.findViewById(R.id.check_version);

		iJoinGroup = (LinearLayout) this.findViewById(R.id.joinQQGroup);

		qqZoneshare = (LinearLayout) this.findViewById(R.id.qqZoneshare);

		btnsuggest = (LinearLayout) this.findViewById(R.id.suggest);

		ver_intro = (LinearLayout) this.findViewById(R.id.ver_introduction);

		version_intros = (TextView) this.findViewById(R.id.version_intros);

		// If either package lookup throws, both fields fall back together, so a server version
		// above 100 then counts as newer.
		try {
			versionName = getVersionName();
			versionCode = getVersionCode();
		} catch (Exception e) {
			versionName = "1.0.0";
			versionCode = 100;
			e.printStackTrace();
		}

		// The same text is shown here and passed as the "version" extra to VersionIntroActivity.
		version = versionName + getString(R.string.version_introduction);

		version_intros.setText(version);

		iVersionName.setText(getString(R.string.app_name) + "  " + versionName);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		// Hands the launching intent to the WeChat SDK, which calls onReq or onResp on this
		// activity when the intent carries a WeChat message.
		api.handleIntent(getIntent(), this);
		// 将该app注册到微信
		api.registerApp("YOUR_WX_APP_ID");
		// 判断是否安装微信
		wxInstalled = new SystemUtil(this).isInstallWx(WX_PACKAGE_NAME);

		ver_intro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WXEntryActivity.this,
						VersionIntroActivity.class);
				intent.putExtra("version", version);
				startActivity(intent);
			}
		});

		btnsuggest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The feedback editor opens only with a network connection; otherwise the user
				// gets a toast and stays here.
				if (!NetworkUtil.isConnected(WXEntryActivity.this)) {
					Toast.makeText(WXEntryActivity.this,
							R.string.is_not_connected, Toast.LENGTH_LONG)
							.show();
				} else {
					Intent intentsuggest = new Intent(WXEntryActivity.this,
							EditContentActivity.class);
					intentsuggest.putExtra("actionType", "suggest");
					startActivity(intentsuggest);
				}
			}
		});

		qqZoneshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> imageUrls = new ArrayList<String>();
				imageUrls
						.add("http://cnc.qzonestyle.gtimg.cn/open/app_icon/01/16/88/36/1101168836_100_m.png");
				Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title",
						getString(R.string.app_name));
				params.putString("summary",
						getString(R.string.summary));
				params.putString(
						"targetUrl",
						"http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=10376076&from=timeline&isTimeline=true&actionFlag=0&params=pname%3Dcom.gardevik.drawingexplorer%26versioncode%3D220%26actionflag%3D0%26channelid%3D&isappinstalled=0");
				params.putStringArrayList("imageUrl",
						imageUrls);
				// The QQ SDK call runs on a separate thread with its own Looper; see
				// doShareToQzone.
				doShareToQzone(params);
			}
		});

		iVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cVersion = new CheckVersion();
				cVersion.execute();
			}
		});

		iJoinGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				joinQQGroup("AxP4qpYSE_ON5WeVl1Y6txgORFcJW5MW");
			}
		});
		
		iWeixinShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read on every tap, before the installed check, and captured by the dialog
				// listener for the timeline case.
				int wxSdkVersion = api.getWXAppSupportAPI();
				if (wxInstalled) {
					String[] array = new String[] {
							getString(R.string.weixin_shareFri),
							getString(R.string.weixin_shareFriend) };
					AlertDialog dialog = new AlertDialog.Builder(
							WXEntryActivity.this)
							.setTitle(getString(R.string.weixin_share))
							.setItems(array,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											WXWebpageObject webpage = new WXWebpageObject();
											webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.gardevik.drawingexplorer&g_f=991653";
											WXMediaMessage msg = new WXMediaMessage(
													webpage);
											msg.title = getString(R.string.app_name);
											msg.description = getString(R.string.weixin_description);
											SendMessageToWX.Req req = new SendMessageToWX.Req();
											// Tags the request with "webpage" plus the current
											// milliseconds, so a clock value of 12345 gives
											// "webpage12345".
											req.transaction = buildTransaction("webpage");
											req.message = msg;
											// which follows the order of array: index 0 sends to
											// the chat scene without a version check, and index 1
											// sends to the timeline only when the installed WeChat
											// is new enough.
											switch (which) {
											case 0:
												req.scene = SendMessageToWX.Req.WXSceneSession;
												// 调用api接口发送数据到微信
												api.sendReq(req);
												break;
											case 1:
												if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
													req.scene = SendMessageToWX.Req.WXSceneTimeline;
													// 调用api接口发送数据到微信
													api.sendReq(req);
												} else {
													Toast.makeText(
															WXEntryActivity.this,
															getString(R.string.weixin_uninstalledfriend),
															Toast.LENGTH_LONG)
															.show();
												}
												break;// 朋友圈
											}
										}
									}).show();
					// Runs after show(), so a tap outside the list dismisses the dialog.
					dialog.setCanceledOnTouchOutside(true);
				} else {
					Toast.makeText(WXEntryActivity.this,
							getString(R.string.weixin_uninstalled),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// 返回按钮
		iBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		iGrade.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the store page for this package; with no app to handle market URIs,
				// startActivity throws and the catch shows a toast instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(WXEntryActivity.this, R.string.ungrade,
							Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent rather than the launching
		// one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		// Maps success, user cancel and auth denial to their own strings; any other error code
		// gets the unknown message.
		int result = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}

	private String buildTransaction(final String type) {
		// With a null type only the milliseconds remain, so buildTransaction(null) at 12345 gives
		// "12345".
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * Throws when the package lookup fails; onCreate catches this and uses its fallback values.
	 */
	private String getVersionName() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionName;
	}

	/**
	 * 返回当前程序版本号
	 */
	private int getVersionCode() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionCode;
	}

	/******************************************** QQ *********************************************/
	public static QQAuth mQQAuth;

	/**
	 * api接口方式调用qq群的聊天界面
	 * 
	 * @param key
	 *            ：申请的mobile qq群时，对应的key
	 */
	public boolean joinQQGroup(String key) {
		// The key is appended as the last query value of an already encoded URL inside the
		// mqqopensdkapi URI.
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ key));
		// Returns true once the QQ activity starts; when no app handles the URI, startActivity
		// throws, a toast is shown and the method returns false.
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			Toast.makeText(this, R.string.uninstalledQQ, Toast.LENGTH_LONG)
					.show();
			return false;
		}
	}

	/**
	 * 在后台线程中分享到QQ空间
	 */
	private void doShareToQzone(final Bundle params) {
		// Each call starts a new thread. Looper.prepare gives that thread a message loop, which
		// Toast and the SDK callbacks need there. Looper.loop then keeps the thread alive until a
		// callback calls quitSafely.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Looper.prepare();
				final Looper looper = Looper.myLooper();
				mTencent.shareToQzone(WXEntryActivity.this, params, new IUiListener() {

					@Override
					public void onCancel() {
						Toast.makeText(WXEntryActivity.this,
								R.string.share_cancel, Toast.LENGTH_LONG)
								.show();
						looper.quitSafely();
					}

					@Override
					public void onError(UiError e) {
						Toast.makeText(WXEntryActivity.this,
								R.string.share_error, Toast.LENGTH_LONG).show();
						looper.quitSafely();
					}

					@Override
					public void onComplete(Object response) {
						Toast.makeText(WXEntryActivity.this,
								R.string.share_success, Toast.LENGTH_LONG)
								.show();
						// 分享成功则校验是否中奖
						cGift = new ChecKGift();
						cGift.execute();
						looper.quitSafely();
					}

				});
				// This call blocks and keeps the thread alive so the listener callbacks can be
				// delivered. It returns when QQ's answer has been handled and the looper quits.
				Looper.loop();
			}

		}).start();

	}

	/**
	 * app检测更新
	 * 
	 */
	public class CheckVersion extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
			// An empty string means failure: it is kept when the reply is null or when parsing or
			// the request throws, and onPostExecute shows the network-problem toast for it.
			String result = "";
			PostToService postToservice = new PostToService(
					WXEntryActivity.this, null, null, null,
					"http://service.example/draw_mobile/common!getDrawVersionOfMobile.do");
			try {
				String strResult = postToservice.PostRequest(
						WXEntryActivity.this, null, null, null,
						"http://service.example/draw_mobile/common!getDrawVersionOfMobile.do");
				if (strResult != null) {
					JSONObject jsonObject = new JSONObject(strResult);
					// The version arrives as a string and is compared as an integer, so a server
					// value of "230" against a versionCode of 220 opens the update dialog.
					result = jsonObject.getString("version");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			return result;

		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			// A screen left meanwhile shows nothing.
			if (isFinishing()) return;
			// Nothing is shown once the activity is finishing, because the dialog and toasts need
			// a live window.
			if ("".equals(result)) {
				Toast.makeText(WXEntryActivity.this,
						getString(R.string.network_has_problem),
						Toast.LENGTH_LONG).show();
			} else if (Integer.parseInt(result) > versionCode) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						WXEntryActivity.this);
				builder.setMessage(getString(R.string.notlatest_version))
						.setCancelable(false)
						.setPositiveButton(getString(R.string.ok),
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {

										Uri uri = Uri.parse("market://details?id="
												+ getPackageName());
										Intent intent = new Intent(
												Intent.ACTION_VIEW, uri);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										// Counts the activities that can open the market URI; with
										// none, the same app page opens at a web address in a
										// browser.
										int size = getPackageManager()
												.queryIntentActivities(intent,
														0).size();
										if (size > 0) {
											startActivity(intent);
										} else {
											Uri uriTx = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.gardevik.drawingexplorer&g_f=991653");
											Intent intentTx = new Intent(
													Intent.ACTION_VIEW, uriTx);
											startActivity(intentTx);
										}
									}
								})
						.setNegativeButton(getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										// The dialog is built with setCancelable(false), so this
										// button is a way to close it.
										dialog.cancel();
									}
								});
				final AlertDialog alert = builder.show();
				// Cancelling on a touch outside makes the dialog cancelable again, so the back key
				// closes it too.
				alert.setCanceledOnTouchOutside(true);

			} else {
				// Shown when the server version is equal to or lower than the installed
				// versionCode.
				Toast.makeText(WXEntryActivity.this,
						getString(R.string.latest_version), Toast.LENGTH_LONG)
						.show();
			}
		}

	}

	/**
	 * Asks the lottery service, after a successful QQ Zone share, whether to open the prize web
	 * screen.
	 */
	public class ChecKGift extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
			// Empty string on a null reply or on an exception; otherwise it holds the "ret" field
			// of the JSON reply.
			String result = "";
			PostToService postToservice = new PostToService(
					WXEntryActivity.this, null, null, null,
					"http://service.example/lottery/lottery-state.do");
			try {
				String strResult = postToservice.PostRequest(
						WXEntryActivity.this, null, null, null,
						"http://service.example/lottery/lottery-state.do");
				if (strResult != null) {
					JSONObject jsonObject = new JSONObject(strResult);
					result = jsonObject.getString("ret");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {

				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {

			// The empty check comes first so that parseInt never sees ""; only a value of 1 opens
			// WebChromeClientActivity with the "wintelbill" extra.
			if (!"".equals(result) && Integer.parseInt(result) == 1) {
				Intent intent = new Intent();
				intent.putExtra("wintelbill", "wintelbill");
				intent.setClass(WXEntryActivity.this,
						WebChromeClientActivity.class);
				startActivity(intent);
			}
		}
	}
}
