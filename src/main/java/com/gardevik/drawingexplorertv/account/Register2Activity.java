/*
 * Runs the second registration step: the mobile number arrives as the "mobile" intent extra, the
 * user types the SMS code and a password twice, and SignupTask posts them with the device id read
 * in onCreate. TimeCount keeps the resend link disabled for a minute, and a resend runs
 * SendVerificationCode2Task and restarts that countdown. Both tasks return a map whose "code"
 * entry decides how "body" was read, or null with isTimeout set when the reply is missing or
 * cannot be parsed. A successful signup logs the account in through GApplication and opens
 * DefaultActivity; each failure shows an AlertDialog chosen by the server's error code.
 */
package com.gardevik.drawingexplorertv.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.account.entity.Constants;
import com.gardevik.drawingexplorertv.account.entity.ErrObj;
import com.gardevik.drawingexplorertv.account.entity.UserInfoObj;
import com.gardevik.drawingexplorertv.account.http.HttpUtils;
import com.gardevik.drawingexplorertv.account.ui.AlertDialog;
import com.gardevik.drawingexplorertv.account.ui.LoadingDialog;
import com.gardevik.drawingexplorertv.account.utils.NetworkUtils;
import com.gardevik.drawingexplorertv.activity.DefaultActivity;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class Register2Activity extends Activity implements View.OnClickListener{
	private TextView mRemindTxt;
	private TextView mGetcodeTxt;
	private EditText mVerifycode;
	private EditText mPassword;
	private EditText mPassword2;
	private Button mOkBtn;
	private View mBack;
	private String mMobile;
	private String deviceId;

	/**
	 * Countdown shared by onCreate, the resend click and onDestroy; while it ticks the resend link
	 * is not clickable.
	 */
	private TimeCount time;

	/**
	 * Both tasks are kept in fields so onDestroy can cancel whichever is still running and close
	 * its loading dialog; each click replaces the reference with a new task.
	 */
	private SendVerificationCode2Task mSendVerificationCode2Task;
	private SignupTask mSignupTask;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register2);

		mRemindTxt = (TextView)findViewById(R.id.register2_remind_txt);
		mGetcodeTxt = (TextView)findViewById(R.id.register2_getcode_txt);
		mVerifycode = (EditText)findViewById(R.id.register2_verifycode);
		mPassword = (EditText)findViewById(R.id.register2_password);
		mPassword2 = (EditText)findViewById(R.id.register2_password2);
		mOkBtn = (Button)findViewById(R.id.register2_ok_btn);
		mBack = findViewById(R.id.register2_titlebar_back_view);

		mGetcodeTxt.setOnClickListener(this);
		mOkBtn.setOnClickListener(this);
		mBack.setOnClickListener(this);

		mMobile = getIntent().getStringExtra("mobile");
		mRemindTxt.setText(mRemindTxt.getText().toString() + mMobile);


		// The device id is sent as "deviceid" in the signup request; when the telephony id is null
		// or empty, Build.SERIAL is used instead.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
		deviceId = tm.getDeviceId();

		if(TextUtils.isEmpty(deviceId)) {
			deviceId = Build.SERIAL;
		}
		
		// Sixty seconds in total with one tick per second.
		time = new TimeCount(60000, 1000);
		
		// Without a mobile number the countdown never starts, so the link stays clickable, but a
		// click then returns early at the empty-number check.
		if(mMobile!=null) time.start();
		
		Toast.makeText(this, getString(R.string.send_ok), 1000).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.register2_titlebar_back_view:
			finish();
			break;
		case R.id.register2_getcode_txt:
			if(!NetworkUtils.isConnected(this)){
				Toast.makeText(this, getString(R.string.please_connect_wifi), Toast.LENGTH_LONG).show();
				return;
			}
			// A null or blank number sends nothing and leaves the countdown untouched.
			if(mMobile==null || mMobile.trim().equals("")) return;
			mSendVerificationCode2Task = new SendVerificationCode2Task();
			mSendVerificationCode2Task.execute(mMobile);
			// The countdown runs again, so the next resend waits a minute.
			time.start();
			break;
		case R.id.register2_ok_btn:
			if(!NetworkUtils.isConnected(this)){
				Toast.makeText(this, getString(R.string.please_connect_wifi), Toast.LENGTH_LONG).show();
				return;
			}
			// Checks run in this order and the first failure shows its dialog and stops. Code and
			// password are checked after trimming, but the two passwords must match character for
			// character, so "abc " and "abc" differ.
			if(mVerifycode.getText().toString().trim().equals("")){
				AlertDialog.build(this, null, getString(R.string.code_empty)).show();
				return;
			}
			if(mPassword.getText().toString().trim().equals("")){
				AlertDialog.build(this, null, getString(R.string.pwd_empty)).show();
				return;
			}
			if(!mPassword.getText().toString().equals(mPassword2.getText().toString())){
				AlertDialog.build(this, null, getString(R.string.pwd_notsame)).show();
				return;
			}

			mSignupTask = new SignupTask();
			// The untrimmed code and password are sent, and mMobile doubles as the account name.
			mSignupTask.execute(mMobile, mVerifycode.getText().toString(), mPassword.getText().toString());

			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Only RUNNING tasks are cancelled. A cancelled task skips onPostExecute, so no dialog or
		// navigation follows a destroyed activity, and its loading dialog is closed here.
		if(mSendVerificationCode2Task!=null && mSendVerificationCode2Task.getStatus()==AsyncTask.Status.RUNNING) {
			mSendVerificationCode2Task.cancel(true);
			mSendVerificationCode2Task.mLoadingDialog.dismiss();
		}

		if(mSignupTask!=null && mSignupTask.getStatus()==AsyncTask.Status.RUNNING) {
			mSignupTask.cancel(true);
			mSignupTask.mLoadingDialog.dismiss();
		}
		// Stopping the timer keeps onTick and onFinish from updating the link after the activity
		// is gone.
		time.cancel();
		super.onDestroy();
	}

	/**
	 * Requests a fresh SMS code for the given number and reports the outcome in a dialog.
	 */
	class SendVerificationCode2Task extends AsyncTask<String, Void, Map<String, Object>> {
		private LoadingDialog mLoadingDialog;

		private String mobile;
		/**
		 * Set for no reply and also for JSON parse errors, so both cases show the time-out
		 * message.
		 */
		private boolean isTimeout = false;

		@Override
		protected void onPreExecute() {
			mLoadingDialog = LoadingDialog.build(Register2Activity.this, getString(R.string.pwdreset_loading));
			mLoadingDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(String... params) {
			mobile = params[0];
			String retStr;
			String url = Constants.URL.SEND_VERIFICATION_CODE20;
			Map<String, String> vMap = new HashMap<String, String>();
			vMap.put("mobile", mobile);

			try {
				retStr = HttpUtils.get(url,vMap);
				// HttpUtils.get returning null is treated as a time-out.
				if (retStr == null){
					isTimeout = true;
					return null;
				}
				JSONObject retJson = new JSONObject(retStr);
				int code = retJson.getInt("code");
				String body = retJson.getString("body");
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("code", code);
				// For code 0, body is a JSON string holding "err", itself a JSON string with the
				// error code and message; any other code stores no "body" entry.
				if(code==0){
					ErrObj errObj = new ErrObj();
					
					String err = new JSONObject(body).getString("err");
					
					JSONObject errJson = new JSONObject(err);
					
					errObj.setCode(errJson.getInt("code"));
					errObj.setMessage(errJson.getString("message"));
					map.put("body", errObj);
				}
				return map;
			} catch (JSONException e) {
				isTimeout = true;
				e.printStackTrace();
			}catch (ConnectTimeoutException e) {
				isTimeout = true;
				e.printStackTrace();
			}catch (SocketTimeoutException e) {
				isTimeout = true;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			// A cancelled task does nothing here; onDestroy has already closed its dialog.
			if (!isCancelled()){
				if(mLoadingDialog!=null) mLoadingDialog.dismiss();
				if(isTimeout){
					String msg = getString(R.string.time_out);
					AlertDialog.build(Register2Activity.this, null, msg).show();
				}else{
					String msg;
					if(result!=null){
						// Code 1 means the SMS was sent; any other code reads the ErrObj stored
						// under "body". Error 1004 shows the too-quick message, and 1044 and all
						// other codes show the generic send error.
						if(((Integer)result.get("code"))==1){
							msg = getString(R.string.send_success);
						}else{
							ErrObj errObj = (ErrObj)result.get("body");
							switch(errObj.getCode()){
							case 1004:
								msg = getString(R.string.send_quick);
								break;
							case 1044:
								msg = getString(R.string.send_error);
								break;
							default:
								msg = getString(R.string.send_error);
								break;
							}
						}
						AlertDialog.build(Register2Activity.this, null, msg).show();
					}
				}

				super.onPostExecute(result);
			}
		}
	}
	/**
	 * Drives the resend link: disabled with a seconds count while running, re-enabled when done.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			mGetcodeTxt.setText(getString(R.string.resend_code));
			// This is the only place the link becomes clickable again once a countdown has run.
			mGetcodeTxt.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished){// 计时过程显示
			mGetcodeTxt.setClickable(false);
			// Whole seconds by integer division: 59999 ms left shows 59, and 999 ms shows 0.
			mGetcodeTxt.setText(getString(R.string.resend)+millisUntilFinished / 1000+getString(R.string.miao));
		}
	}
	/**
	 * Posts the registration and, on success, logs the new account in and opens the main screen.
	 */
	class SignupTask extends AsyncTask<String, Void, Map<String, Object>> {
		private LoadingDialog mLoadingDialog;

		/**
		 * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards, to
		 * hand the account name to accountLogin.
		 */
		private String username;
		private boolean isTimeout = false;

		@Override
		protected void onPreExecute() {
			mLoadingDialog = LoadingDialog.build(Register2Activity.this, getString(R.string.pwdreset_loading));
			mLoadingDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(String... params) {
			username = params[0];
			String captchaValue = params[1];
			String password = params[2];

			String retStr;
			String url = Constants.URL.SINGUP2;
			Map<String, String> vMap = new HashMap<String, String>();
			vMap.put("accountName", username);
			vMap.put("captchaValue", captchaValue);
			vMap.put("password", password);
			// type is fixed at "10" and deviceid comes from the activity field set in onCreate.
			vMap.put("type", "10");
			vMap.put("deviceid", deviceId);

			try {
				// A null reply from HttpUtils.post counts as a time-out.
				retStr = HttpUtils.post(url,vMap);
				if (retStr == null){
					isTimeout = true;
					return null;
				}
				JSONObject retJson = new JSONObject(retStr);
				int code = retJson.getInt("code");
				String body = retJson.getString("body");
				Map<String, Object> retMap = new HashMap<String, Object>();
				retMap.put("code", code);
				// Code 1 carries body.userinfo as a JSON string. Every field read below is
				// mandatory; if one is missing, the JSONException ends the task with a null result
				// and the time-out message, as for no reply.
				if(code==1){
					BodyObj01 bodyObj01 = new BodyObj01();
					JSONObject bodyJson = new JSONObject(body);

					String userInfo = bodyJson.getString("userinfo");
					JSONObject userInfoJson = new JSONObject(userInfo);

					UserInfoObj userInfoObj = new UserInfoObj();
					userInfoObj.setId(userInfoJson.getString("id"));
					userInfoObj.setBirthday(userInfoJson.getString("birthday"));
					userInfoObj.setUsername(userInfoJson.getString("username"));
					userInfoObj.setMobileVerified(userInfoJson.getBoolean("mobileVerified"));
					userInfoObj.setEmail(userInfoJson.getString("email"));
					userInfoObj.setEnterpriseUser(userInfoJson.getBoolean("enterpriseUser"));
					userInfoObj.setVerified(userInfoJson.getBoolean("verified"));
					userInfoObj.setGender(userInfoJson.getString("gender"));
					userInfoObj.setGlobalId(userInfoJson.getString("globalId"));
					userInfoObj.setAvatarPath(userInfoJson.getString("avatarPath"));
					userInfoObj.setEmailVerified(userInfoJson.getBoolean("emailVerified"));
					userInfoObj.setFullname(userInfoJson.getString("fullname"));
					userInfoObj.setMobile(userInfoJson.getString("mobile"));
					bodyObj01.setUserinfo(userInfoObj);

					retMap.put("body", bodyObj01);
				}else{
					// Any code other than 1 is read as an error body, with the same nested err
					// layout as the code request.
					BodyObj02 bodyObj02 = new BodyObj02();
					
					ErrObj errObj = new ErrObj();
					JSONObject bodyJson = new JSONObject(body);
					String err = bodyJson.getString("err");
					JSONObject errJson = new JSONObject(err);
					errObj.setCode(errJson.getInt("code"));
					errObj.setMessage(errJson.getString("message"));
					bodyObj02.setErr(errObj);
					retMap.put("body", bodyObj02);
				}
				return retMap;
			} catch (ConnectTimeoutException e) {
				isTimeout = true;
				e.printStackTrace();
			} catch (SocketTimeoutException e) {
				isTimeout = true;
				e.printStackTrace();
			}catch(JSONException e){
				isTimeout = true;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			if (!isCancelled()){
				if(mLoadingDialog!=null) mLoadingDialog.dismiss();
				if(isTimeout){
					String msg = getString(R.string.time_out);
					AlertDialog.build(Register2Activity.this, null, msg).show();
				}else{
					String msg = null;
					if(result!=null){
						// The body class depends on code, so this cast to BodyObj01 and the one to
						// BodyObj02 below match what doInBackground stored.
						if(((Integer)result.get("code"))==1){
							BodyObj01 bodyObj01 = (BodyObj01)result.get("body");
							GApplication app = (GApplication)getApplication();
							// The thirteen user fields are written back to JSON and passed to
							// accountLogin as a string, together with the user id and the mobile
							// number as username.
							JSONObject saveJson = new JSONObject();
							try {
								saveJson.put("id", bodyObj01.getUserinfo().getId());
								saveJson.put("fullname", bodyObj01.getUserinfo().getFullname());
								saveJson.put("username", bodyObj01.getUserinfo().getUsername());
								saveJson.put("email", bodyObj01.getUserinfo().getEmail());
								saveJson.put("mobile", bodyObj01.getUserinfo().getMobile());
								saveJson.put("globalId", bodyObj01.getUserinfo().getGlobalId());
								saveJson.put("gender", bodyObj01.getUserinfo().getGender());
								saveJson.put("birthday", bodyObj01.getUserinfo().getBirthday());
								saveJson.put("avatarPath", bodyObj01.getUserinfo().getAvatarPath());
								saveJson.put("verified", bodyObj01.getUserinfo().isVerified());
								saveJson.put("emailVerified", bodyObj01.getUserinfo().isEmailVerified());
								saveJson.put("mobileVerified", bodyObj01.getUserinfo().isMobileVerified());
								saveJson.put("enterpriseUser", bodyObj01.getUserinfo().isEnterpriseUser());
							} catch (JSONException e) {
								saveJson = null;
								e.printStackTrace();
							}
							app.accountLogin(bodyObj01.getUserinfo().getId(), username, saveJson.toString());
							Intent intent = new Intent(Register2Activity.this, DefaultActivity.class);
							// With CLEAR_TOP, if DefaultActivity is already in the task, the
							// activities above it are finished; no message is shown on success.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
						else{
							BodyObj02 bodyObj02 = (BodyObj02)result.get("body");
							// 1002, 1003, 1005 and 1006 have their own messages; 1044 and unknown
							// codes fall through to the generic registration error.
							switch(bodyObj02.getErr().getCode()){
							case 1002:
								msg = getString(R.string.username_not_error);
								break;
							case 1003:
								msg = getString(R.string.register_exist);
								break;
							case 1005:
								msg = getString(R.string.code_error);
								break;
							case 1006:
								msg = getString(R.string.pwd_error);
								break;
							case 1044:
								msg = getString(R.string.register_error);
								break;
							default:
								msg = getString(R.string.register_error);
								break;
							}
							AlertDialog.build(Register2Activity.this, null, msg).show();
						}
					}
				}
				super.onPostExecute(result);
			}
		}
	}
	/**
	 * Success body, holding the parsed user info.
	 */
	class BodyObj01{
		private UserInfoObj userinfo;

		public UserInfoObj getUserinfo() {
			return userinfo;
		}

		public void setUserinfo(UserInfoObj userinfo) {
			this.userinfo = userinfo;
		}
	}
	
	/**
	 * Error body, holding the parsed err object.
	 */
	class BodyObj02{
		private ErrObj err;

		public ErrObj getErr() {
			return err;
		}

		public void setErr(ErrObj err) {
			this.err = err;
		}
	}
	
}
