/*
 * Lets the user enter the texted code and a new password for the number passed in the "mobile"
 * extra, and sends them to the server. A 60-second TimeCount locks the resend link. It starts as
 * soon as the screen opens, because the previous screen has just sent a code, and again on each
 * resend click. The resend link runs SendVerificationCode2Task, and the OK button runs
 * PasswordResetTask after local checks; both show a LoadingDialog and report the answer in an
 * AlertDialog. On a successful reset the user goes back to DefaultActivity, logged out first if
 * logged in.
 */
package com.gardevik.drawingexplorertv.account;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GApplication;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.account.entity.Constants;
import com.gardevik.drawingexplorertv.account.entity.ErrObj;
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

public class PwdReset2Activity extends Activity implements View.OnClickListener{
	private View mBack;
	/**
	 * Read once from the intent in onCreate. If the extra is missing it is null, the timer is not
	 * started, and the resend link sends nothing.
	 */
	private String mMobile;
	private TextView mRemindTxt;
	private TextView mGetcodeTxt;
	private EditText mVerifycode;
	private EditText mPassword;
	private EditText mPassword2;
	private Button mOkBtn;
	private TimeCount time;//计时器--用来解决点击获取验证码后，60秒内不能重新获取的问题
	private PasswordResetTask mPasswordResetTask;
	private SendVerificationCode2Task mSendVerificationCode2Task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_reset2);
		
		mRemindTxt = (TextView) findViewById(R.id.pwd_reset2_remind_txt);
		mGetcodeTxt = (TextView) findViewById(R.id.pwd_reset2_getcode_txt);
		mVerifycode = (EditText) findViewById(R.id.pwd_reset2_verifycode);
		mPassword = (EditText) findViewById(R.id.pwd_reset2_password);
		mPassword2 = (EditText) findViewById(R.id.pwd_reset2_password2);
		mOkBtn = (Button) findViewById(R.id.pwd_reset2_ok_btn);
		mBack = findViewById(R.id.pwd_reset2_titlebar_back_view);
		
		mGetcodeTxt.setOnClickListener(this);
		mOkBtn.setOnClickListener(this);
		mBack.setOnClickListener(this);
		
		// 60,000 ms in total with a tick every 1,000 ms, so the link counts down in whole seconds
		// for one minute.
		time = new TimeCount(60000,1000);
		
		mMobile = this.getIntent().getStringExtra("mobile");
		// The number is appended to the text the layout already holds.
		mRemindTxt.setText(mRemindTxt.getText().toString()+mMobile);
		
		if(mMobile != null)
			time.start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.pwd_reset2_titlebar_back_view:
			finish();
			break;
		case R.id.pwd_reset2_getcode_txt:
			// The timer starts before the number and network checks, so the link locks for 60
			// seconds even when no request goes out.
			time.start();
			if(mMobile != null && !mMobile.trim().equals("")){
				if(!NetworkUtils.isConnected(this)){
	    			Toast.makeText(this, getString(R.string.please_connect_wifi), Toast.LENGTH_LONG).show();
	    			return;
	    		}
				mSendVerificationCode2Task = new SendVerificationCode2Task();
				mSendVerificationCode2Task.execute(mMobile);
			}
			break;
		case R.id.pwd_reset2_ok_btn:
			// The checks run in order and stop at the first failure: empty code, then empty
			// password after trimming, then an exact match of the two password fields without
			// trimming, so "abc" and "abc " count as different.
			if(mVerifycode.getText().toString().trim().equals("")){
				AlertDialog.build(this, null, getString(R.string.code_empty)).show();
			}else if(mPassword.getText().toString().trim().equals("")){
				AlertDialog.build(this, null, getString(R.string.pwd_empty)).show();
			}else if(!mPassword.getText().toString().equals(mPassword2.getText().toString())){
				AlertDialog.build(this, null, getString(R.string.pwd_notsame)).show();
			}else{
				if(!NetworkUtils.isConnected(this)){
	    			Toast.makeText(this, getString(R.string.please_connect_wifi), Toast.LENGTH_LONG).show();
	    			return;
	    		}
				mPasswordResetTask = new PasswordResetTask();
				// The code and password are sent untrimmed, as typed, although the emptiness
				// checks above used trimmed text.
				mPasswordResetTask.execute(mMobile, mVerifycode.getText().toString(), mPassword.getText().toString());
			}
			break;
		}
	}
	
	@Override
    protected void onDestroy() {
        // A cancelled task skips onPostExecute, so its loading dialog is closed here. The timer is
        // cancelled as well, so its ticks stop touching this activity's views.
        if(mSendVerificationCode2Task != null && mSendVerificationCode2Task.getStatus() == AsyncTask.Status.RUNNING){
            mSendVerificationCode2Task.cancel(true);
            mSendVerificationCode2Task.mLoadingDialog.dismiss();
        }
        if(mPasswordResetTask != null && mPasswordResetTask.getStatus() == AsyncTask.Status.RUNNING){
            mPasswordResetTask.cancel(true);
            mPasswordResetTask.mLoadingDialog.dismiss();
        }
        time.cancel();
        super.onDestroy();
    }

	/**
	 * Resends the code with the same request and parsing as the first screen's task of this name.
	 * Here success only shows send_success, because the user is already on the entry screen.
	 */
	class SendVerificationCode2Task extends AsyncTask<String, Void, Map<String, Object>>{
    	private String mobile;
    	private LoadingDialog mLoadingDialog;
    	/**
    	 * True for a null reply, for time-outs and for malformed JSON alike, and all of these show
    	 * time_out.
    	 */
    	private boolean isTimeout = false;
    	
		@Override
		protected void onPreExecute() {
			mLoadingDialog = LoadingDialog.build(PwdReset2Activity.this, getString(R.string.pwdreset_loading));
    		mLoadingDialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected Map<String, Object> doInBackground(String... params) {
			mobile = params[0];
			
			String url = Constants.URL.SEND_VERIFICATION_CODE21;
			Map<String, String> vMap = new HashMap<String, String>();
			vMap.put("mobile", mobile);
			
			try {
				String retStr = HttpUtils.get(url, vMap);
				if(retStr == null){
					isTimeout = true;
					return null;
				}
				
				JSONObject retJson = new JSONObject(retStr);
				int code = retJson.getInt("code");
				String body = retJson.getString("body");
				
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("code", code);
				
				if(code == 0){
					ErrObj errObj = new ErrObj();
					
					String err = (new JSONObject(body)).getString("err");
					JSONObject errJson = new JSONObject(err);
					errObj.setCode(errJson.getInt("code"));
					errObj.setMessage(errJson.getString("message"));
					
					map.put("body", errObj);
				}
				
				return map;
			} catch (JSONException e) {
				isTimeout = true;
				e.printStackTrace();
			} catch(ConnectTimeoutException e){
				isTimeout = true;
				e.printStackTrace();
			} catch (SocketTimeoutException e) {
    			isTimeout = true;
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			if(!isCancelled()){
				if (mLoadingDialog != null) {  
					mLoadingDialog.dismiss();  
				}
				
				if(isTimeout){
					AlertDialog.build(PwdReset2Activity.this, null, getString(R.string.time_out)).show();
				}else{
					if(result != null){
						int code = (Integer)result.get("code");
						if(code == 1){
							AlertDialog.build(PwdReset2Activity.this, null, getString(R.string.send_success)).show();
						}else{
							ErrObj errObj = (ErrObj)result.get("body");
							String msg;
							// Only the error code picks the text; the message stored in ErrObj is
							// not shown. 1004 maps to send_quick, and 1044 and all others map to
							// send_error.
							switch (errObj.getCode()) {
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
							AlertDialog.build(PwdReset2Activity.this, null, msg).show();
						}
					}
					super.onPostExecute(result);
				}
			}
		}
    }
	
	/**
	 * Drives the resend link: each tick disables it and shows the seconds left, and onFinish
	 * enables it again with the resend_code text.
	 */
	class TimeCount extends CountDownTimer{

		public TimeCount(long millisInFuture, long countDownInterval) { 
		    super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			mGetcodeTxt.setText(getString(R.string.resend_code));
			mGetcodeTxt.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mGetcodeTxt.setClickable(false);
			// Integer division drops the fraction, so 45,300 ms left shows 45 between the resend
			// and miao strings.
			mGetcodeTxt.setText(getString(R.string.resend)+millisUntilFinished/1000+getString(R.string.miao));
		}
		
	}
	
	/**
	 * Posts mobile, captchaValue and password to the reset endpoint. The reply is parsed like the
	 * other tasks, with code 1 as success and code 0 carrying an ErrObj.
	 */
	class PasswordResetTask extends AsyncTask<String, Void, Map<String, Object>>{
    	private LoadingDialog mLoadingDialog;
    	private boolean isTimeout = false;
    	
		@Override
		protected void onPreExecute() {
			mLoadingDialog = LoadingDialog.build(PwdReset2Activity.this, getString(R.string.pwdreset_loading));
    		mLoadingDialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected Map<String, Object> doInBackground(String... params) {
			// The order must match the execute call in onClick: number, code, password.
			String mobile = params[0];
			String captchaValue = params[1];
			String password = params[2];
			
			String url = Constants.URL.PWD_RESET2;
			Map<String, String> vMap = new HashMap<String, String>();
			vMap.put("mobile", mobile);
			vMap.put("captchaValue", captchaValue);
			vMap.put("password", password);
			
			try {
				// Posted as a form, so the password and code stay out of the address.
				String retStr = HttpUtils.post(url, vMap);
				if(retStr == null){
					isTimeout = true;
					return null;
				}
				
				JSONObject retJson = new JSONObject(retStr);
				int code = retJson.getInt("code");
				String body = retJson.getString("body");
				
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("code", code);
				
				if(code == 0){
					ErrObj errObj = new ErrObj();
					
					JSONObject bodyJson = new JSONObject(body);
					String err = bodyJson.getString("err");
					JSONObject errJson = new JSONObject(err);
					errObj.setCode(errJson.getInt("code"));
					errObj.setMessage(errJson.getString("message"));
					
					map.put("body", errObj);
				}
				
				return map;
			} catch (JSONException e) {
				isTimeout = true;
				e.printStackTrace();
			} catch(ConnectTimeoutException e){
				isTimeout = true;
				e.printStackTrace();
			} catch (SocketTimeoutException e) {
    			isTimeout = true;
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			if(!isCancelled()){
				if (mLoadingDialog != null) {  
					mLoadingDialog.dismiss();  
				}
				
				if(isTimeout){
					AlertDialog.build(PwdReset2Activity.this, null, getString(R.string.time_out)).show();
				}else{
					if(result != null){
						int code = (Integer)result.get("code");
						if(code == 1){
							// Nothing leaves this screen until the user presses OK on the success
							// dialog.
							AlertDialog.build(PwdReset2Activity.this, null, getString(R.string.pwdreset_success), new AlertDialog.OnOkClickListener() {
								@Override
								public void onOkClick() {
									// accountExit runs only when isLogin is set.
									GApplication app = ((GApplication)getApplication());
									if(app.isLogin)
										app.accountExit();
									Intent intent = new Intent(PwdReset2Activity.this, DefaultActivity.class);
									// With CLEAR_TOP, if DefaultActivity is already in the task,
									// the activities above it are closed rather than left under
									// the new screen.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
								}
							}).show();
						}else{
							ErrObj errObj = (ErrObj)result.get("body");
							String msg;
							switch (errObj.getCode()) {
							// 1005 and 1007 have their own texts; 1044 and all other codes share
							// pwdreset_fail.
							case 1005:
								msg = getString(R.string.code_error);
								break;
							case 1007:
								msg = getString(R.string.pwd_error);
								break;
							case 1044:
								msg = getString(R.string.pwdreset_fail);
								break;
							default:
								msg = getString(R.string.pwdreset_fail);
								break;
							}
							AlertDialog.build(PwdReset2Activity.this, null, msg).show();
						}
					}
					super.onPostExecute(result);
				}
			}
		}
    }
}
