/*
 * Collects a phone number, checks it with the server, and only then asks the server to text a
 * verification code before moving on to PwdReset2Activity. The Next button checks the input
 * locally, asks for confirmation in a dialog, then starts CheckIdentityTask. When that check
 * answers with error code 1003, its onPostExecute starts SendVerificationCode2Task for the same
 * number. A successful send opens the second screen with the number as the "mobile" extra. Both
 * tasks show a LoadingDialog while they run, and onDestroy cancels whichever is still running.
 */
package com.gardevik.drawingexplorertv.account;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.account.entity.Constants;
import com.gardevik.drawingexplorertv.account.entity.ErrObj;
import com.gardevik.drawingexplorertv.account.http.HttpUtils;
import com.gardevik.drawingexplorertv.account.ui.AlertDialog;
import com.gardevik.drawingexplorertv.account.ui.ConfirmDialog;
import com.gardevik.drawingexplorertv.account.ui.LoadingDialog;
import com.gardevik.drawingexplorertv.account.utils.NetworkUtils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 */
public class PwdReset1Activity extends Activity implements View.OnClickListener{
	private View mBack;
	private EditText mMobile;
	private Button mNextBtn;
	/**
	 * Kept as fields so onDestroy can reach a running task; each confirm or chain step replaces
	 * the reference with a new task.
	 */
	private CheckIdentityTask mCheckIdentityTask;
	private SendVerificationCode2Task mSendVerificationCode2Task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_reset1);
		
		mBack = findViewById(R.id.pwd_reset1_titlebar_back_view);
		mMobile = (EditText) findViewById(R.id.pwd_reset1_mobile);
		mNextBtn = (Button) findViewById(R.id.pwd_reset1_next_btn);
		
		mBack.setOnClickListener(this);
		mNextBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.pwd_reset1_titlebar_back_view:
			finish();
			break;
		case R.id.pwd_reset1_next_btn:
			// Trimmed text is used for every check and for the request, so " 13800138000 " passes,
			// while a trimmed length of 10 such as "1380013800" shows the length error. Only the
			// length is checked, not whether the characters are digits.
			if(mMobile.getText().toString().trim().equals("")){
				AlertDialog alertDialog = new AlertDialog(this);
				alertDialog.setMsg(getString(R.string.phone_not_empty),null);
				alertDialog.show();
			}else if(mMobile.getText().toString().trim().length() != 11){
				AlertDialog alertDialog = new AlertDialog(this);
				alertDialog.setMsg(getString(R.string.phone_length_error),null);
				alertDialog.show();
			}else{
				// Connectivity is checked here and again in onOkClick, because the connection can
				// drop while the confirm dialog is open.
				if(!NetworkUtils.isConnected(this)){
    				Toast.makeText(this, getString(R.string.please_connect_wifi), Toast.LENGTH_LONG).show();
    				return;
    			}
				// The confirm text is the send_code string followed by the trimmed number, so the
				// user sees the target number before any request is made.
				ConfirmDialog.build(this, null, getString(R.string.send_code)+mMobile.getText().toString().trim(), new ConfirmDialog.OnOkClickListener() {
					@Override
					public void onOkClick() {
						if(!NetworkUtils.isConnected(PwdReset1Activity.this)){
		    				Toast.makeText(PwdReset1Activity.this, getString(R.string.please_connect_wifi), Toast.LENGTH_LONG).show();
		    			}else{
		    				mCheckIdentityTask = new CheckIdentityTask();
		    				mCheckIdentityTask.execute(mMobile.getText().toString().trim());
		    			}
					}
				}).show();
			}
			break;
		}
	}

    @Override
    protected void onDestroy() {
        // A cancelled AsyncTask does not run onPostExecute, so its loading dialog would stay open;
        // it is dismissed here instead. Tasks that are pending or finished are left alone.
        if(mCheckIdentityTask != null && mCheckIdentityTask.getStatus() == AsyncTask.Status.RUNNING){
            mCheckIdentityTask.cancel(true);
            mCheckIdentityTask.mLoadingDialog.dismiss();
        }
        if(mSendVerificationCode2Task != null && mSendVerificationCode2Task.getStatus() == AsyncTask.Status.RUNNING){
            mSendVerificationCode2Task.cancel(true);
            mSendVerificationCode2Task.mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Calls the identity-check endpoint with the number as "identity" and turns the reply into a
     * map holding "code" and, when code is 0, an ErrObj under "body".
     */
    class CheckIdentityTask extends AsyncTask<String, Void, Map<String, Object>> {
    	private String mobile;
    	private LoadingDialog mLoadingDialog;
    	/**
    	 * Set on a null reply, on connect and socket time-outs, and also on any JSONException, so
    	 * a malformed reply shows the same time-out message as a real time-out.
    	 */
    	private boolean isTimeout = false;
    	
		@Override
		protected void onPreExecute() {
			mLoadingDialog = LoadingDialog.build(PwdReset1Activity.this, getString(R.string.pwdreset_loading));
    		mLoadingDialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected Map<String, Object> doInBackground(String... params) {
			// Saved in a field so onPostExecute can hand the same number to the next task.
			mobile = params[0];
			
			String url = Constants.URL.CHECK_IDENTITY2;
			Map<String, String> vMap = new HashMap<String, String>();
			vMap.put("identity", mobile);
			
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
				
				// The reply has an int "code" and a string "body". With code 0, body is itself
				// JSON whose "err" field is another JSON string holding the error code and
				// message. Other codes store only "code".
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
					AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.time_out)).show();
				}else{
					if(result != null){
						int code = (Integer)result.get("code");
						// Code 1 ends the flow with username_not_exist. The flow continues only
						// when code is 0 and the error code is 1003, which starts sending the
						// verification code.
						if(code == 1){
							AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.username_not_exist)).show();
						}else{
							ErrObj errObj = (ErrObj)result.get("body");
							switch (errObj.getCode()) {
							case 1003:
								mSendVerificationCode2Task = new SendVerificationCode2Task();
			    				mSendVerificationCode2Task.execute(mobile);
								break;
							// 1002 and every other error code end with a dialog; 1044 shows the
							// same text as the default.
							case 1002:
								AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.username_not_error)).show();
								break;
							case 1044:
								AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.post_error)).show();
								break;
							default:
								AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.post_error)).show();
								break;
							}
						}
					}
					super.onPostExecute(result);
				}
			}
		}
    }
    
    /**
     * Asks the server to text a code to the number, sent as "mobile"; the reply is parsed exactly
     * as in CheckIdentityTask.
     */
    class SendVerificationCode2Task extends AsyncTask<String, Void, Map<String, Object>>{
    	private String mobile;
    	private LoadingDialog mLoadingDialog;
    	private boolean isTimeout = false;
    	
		@Override
		protected void onPreExecute() {
			mLoadingDialog = LoadingDialog.build(PwdReset1Activity.this, getString(R.string.pwdreset_loading));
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
					AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.time_out)).show();
				}else{
					if(result != null){
						int code = (Integer)result.get("code");
						// Code 1 means the code was sent. The number travels as the "mobile"
						// extra, which PwdReset2Activity uses both for display and for its own
						// requests.
						if(code == 1){
							Intent intent = new Intent(PwdReset1Activity.this, PwdReset2Activity.class);
							intent.putExtra("mobile", mobile);
							startActivity(intent);
						}else{
							ErrObj errObj = (ErrObj)result.get("body");
							switch (errObj.getCode()) {
							// 1004 gets its own send_quick text; 1044 and all other codes share
							// send_error.
							case 1004:
								AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.send_quick)).show();
								break;
							case 1044:
								AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.send_error)).show();
								break;
							default:
								AlertDialog.build(PwdReset1Activity.this, null, getString(R.string.send_error)).show();
								break;
							}
						}
					}
					super.onPostExecute(result);
				}
			}
		}
    }
}
