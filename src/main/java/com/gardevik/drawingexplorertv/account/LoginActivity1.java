/*
 * Runs the login screen: the login button checks that username and password are not blank and that
 * the network is connected. It then starts LoginTask, which posts the credentials and a device
 * identifier to the password-grant endpoint and parses the JSON reply off the UI thread. On code 1
 * the token and user info are flattened into a JSON string, handed to the application's
 * accountLogin, and the screen closes. Any other code picks an alert message from the error code.
 * Focus and text listeners show at most one clear button, and only for the focused non-empty
 * field. The username is prefilled from the application.
 */
package com.gardevik.drawingexplorertv.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity1 extends Activity implements View.OnClickListener,
		View.OnFocusChangeListener {

	private View mBack;
	private EditText mUsername;
	private EditText mPassword;
	private Button mButton;
	private TextView mPwdResetTxt;
	private TextView mRegisterTxt;
	/**
	 * Kept so onDestroy can cancel a request that is still running and close its dialog.
	 */
	private LoginTask mLoginTask;
	private ImageView mUsernameClear;
	private ImageView mPasswordClear;
	private TextView mStatement;
	/**
	 * 设备串号
	 */
	private String deviceId;
	private GApplication app;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login1);

		app = (GApplication) getApplication();

		mBack = findViewById(R.id.login_titlebar_back_view);
		mUsername = (EditText) findViewById(R.id.login_username);
		mPassword = (EditText) findViewById(R.id.login_password);
		mButton = (Button) findViewById(R.id.login_button);
		mPwdResetTxt = (TextView) findViewById(R.id.login_pwd_reset_txt);
		mRegisterTxt = (TextView) findViewById(R.id.login_register_txt);
		mUsernameClear = (ImageView) findViewById(R.id.login_usernameclear);
		mPasswordClear = (ImageView) findViewById(R.id.login_passwordclear);
		mStatement = (TextView) findViewById(R.id.statement);
		// Lets the statement text scroll inside its view.
		mStatement.setMovementMethod(ScrollingMovementMethod.getInstance());

		mBack.setOnClickListener(this);
		mButton.setOnClickListener(this);
		mPwdResetTxt.setOnClickListener(this);
		mRegisterTxt.setOnClickListener(this);
		mUsernameClear.setOnClickListener(this);
		mPasswordClear.setOnClickListener(this);

		mUsername.setOnFocusChangeListener(this);
		mPassword.setOnFocusChangeListener(this);

		// setFlags replaces all paint flags with underline alone, which drops anti-aliasing, so it
		// is switched back on in the next line.
		mPwdResetTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mPwdResetTxt.getPaint().setAntiAlias(true);

		mRegisterTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mRegisterTxt.getPaint().setAntiAlias(true);

		// 获得设备串号
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// TextUtils.isEmpty covers both null and "", and either case falls back to the hardware
		// serial.
		deviceId = tm.getDeviceId();
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Build.SERIAL;
		}

		// Typing in the username hides the password clear button. The username clear button
		// appears only while the field is focused and non-empty, and clearing the text hides it
		// again.
		mUsername.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mPasswordClear.setVisibility(View.INVISIBLE);

				if (mUsername.isFocused()
						&& !mUsername.getText().toString().equals("")) {
					mUsernameClear.setVisibility(View.VISIBLE);
				} else {
					mUsernameClear.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// This mirrors the username watcher with the two fields swapped.
		mPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mUsernameClear.setVisibility(View.INVISIBLE);

				if (mPassword.isFocused()
						&& !mPassword.getText().toString().equals("")) {
					mPasswordClear.setVisibility(View.VISIBLE);
				} else {
					mPasswordClear.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// 从application取出用户名，设置在输入框中
		if (app.userName != null) {
			// The name is prefilled only when the application already holds one.
			mUsername.setText(app.userName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.login_titlebar_back_view:
			this.finish();
			break;
		case R.id.login_button:
			// Whitespace-only input counts as empty, but the untrimmed text is what the task
			// sends.
			if (mUsername.getText().toString().trim().equals("")) {
				AlertDialog
						.build(LoginActivity1.this, null,
								getString(R.string.username_not_empty)).show();
			} else if (mPassword.getText().toString().trim().equals("")) {
				AlertDialog
						.build(LoginActivity1.this, null,
								getString(R.string.password_not_empty)).show();
			} else {
				// No request is started without a connection; the user gets a toast instead.
				if (NetworkUtils.isConnected(LoginActivity1.this)) {
					// 开始请求
					mLoginTask = new LoginTask();
					mLoginTask.execute(mUsername.getText().toString(),
							mPassword.getText().toString());
				} else {
					Toast.makeText(LoginActivity1.this,
							getString(R.string.please_connect_wifi),
							Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.login_register_txt:
			Intent intentForRegister1 = new Intent(LoginActivity1.this,
					Register1Activity.class);
			startActivity(intentForRegister1);
			break;
		case R.id.login_pwd_reset_txt:
			Intent intentForPwdReset1 = new Intent(LoginActivity1.this,
					PwdReset1Activity.class);
			startActivity(intentForPwdReset1);
			break;
		case R.id.login_usernameclear:
			mUsername.getText().clear();
			break;
		case R.id.login_passwordclear:
			mPassword.getText().clear();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the request thread, so no dialog is touched after the activity
		// is gone; the loading dialog, which onPostExecute would close, is closed here.
		if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
			mLoginTask.cancel(true);
			mLoginTask.mLoadingDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * The result map always holds an Integer "code". "body" is a BodyObj01 when code is 1,
	 * otherwise a BodyObj02. A null result means a timeout; an unparsable reply counts as one
	 * (isTimeout set either way).
	 */
	class LoginTask extends AsyncTask<String, Void, Map<String, Object>> {
		/**
		 * Created in onPreExecute on the UI thread, and also dismissed by onDestroy on cancel.
		 */
		private LoadingDialog mLoadingDialog;
		/**
		 * Set on the background thread and read in onPostExecute to choose the timeout alert over
		 * the result.
		 */
		private boolean isTimeout = false;
		/**
		 * Saved so onPostExecute can pass the name as typed to accountLogin.
		 */
		private String username;

		@Override
		protected void onPreExecute() {
			mLoadingDialog = LoadingDialog.build(LoginActivity1.this,
					getString(R.string.login_loading));
			mLoadingDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(String... params) {
			this.username = params[0];
			String password = params[1];
			String url = Constants.URL.GRANT_BY_PASSWORD;
			Map<String, String> vMap = new HashMap<String, String>();
			vMap.put("username", this.username);
			vMap.put("password", password);
			vMap.put("type", "10");
			vMap.put("deviceid", deviceId);

			try {
				// A null reply is treated exactly like a timeout.
				String retStr = HttpUtils.post(url, vMap);
				if (retStr == null) {
					isTimeout = true;
					return null;
				}
				JSONObject retJson = new JSONObject(retStr);
				// getInt and getString throw JSONException when a key is missing, and that is
				// caught below and reported as a timeout.
				int code = retJson.getInt("code");
				String body = retJson.getString("body");

				Map<String, Object> retMap = new HashMap<String, Object>();
				retMap.put("code", code);

				// The success body and its userinfo arrive as nested JSON strings and are parsed
				// again. Every userinfo key read here must be present, or the whole reply fails as
				// a timeout.
				if (code == 1) {
					BodyObj01 bodyObj01 = new BodyObj01();
					JSONObject bodyJson = new JSONObject(body);
					bodyObj01.setToken(bodyJson.getString("token"));

					// 处理用户信息
					String userInfo = bodyJson.getString("userinfo");
					JSONObject userInfoJson = new JSONObject(userInfo);
					UserInfoObj userInfoObj = new UserInfoObj();
					userInfoObj.setId(userInfoJson.getString("id"));
					userInfoObj
							.setBirthday(userInfoJson.getString("birthday"));
					userInfoObj.setUsername(userInfoJson.getString("username"));
					userInfoObj.setMobileVerified(userInfoJson
							.getBoolean("mobileVerified"));
					userInfoObj.setEmail(userInfoJson.getString("email"));
					userInfoObj.setEnterpriseUser(userInfoJson
							.getBoolean("enterpriseUser"));
					userInfoObj
							.setVerified(userInfoJson.getBoolean("verified"));
					userInfoObj.setGender(userInfoJson.getString("gender"));
					userInfoObj.setGlobalId(userInfoJson.getString("globalId"));
					userInfoObj.setAvatarPath(userInfoJson
							.getString("avatarPath"));
					userInfoObj.setEmailVerified(userInfoJson
							.getBoolean("emailVerified"));
					userInfoObj.setFullname(userInfoJson.getString("fullname"));
					userInfoObj.setMobile(userInfoJson.getString("mobile"));
					bodyObj01.setUserinfo(userInfoObj);

					retMap.put("body", bodyObj01);
				} else {
					// Any code other than 1 is read as an error body holding an err object with a
					// code and a message.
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
			} catch (JSONException e) {
				isTimeout = true;
				e.printStackTrace();
			}
			// Reached only after one of the caught exceptions, each of which has already set
			// isTimeout.
			return null;
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			// If the task was cancelled, nothing is shown, because onDestroy has already closed
			// the dialog.
			if (isCancelled()) {
				return;
			}
			if (mLoadingDialog != null) {
				mLoadingDialog.dismiss();
			}
			// The timeout check comes before the result is read, because a timeout always pairs
			// with a null result.
			if (isTimeout) {
				AlertDialog
						.build(LoginActivity1.this, null,
								getString(R.string.time_out)).show();
				return;
			}
			if (result != null) {
				int code = (Integer) result.get("code");
				// 判断用户登录是否成功
				if (code == 1) {
					BodyObj01 bodyObj01 = (BodyObj01) result.get("body");
					// This flattens the token and every user info field into one JSON object,
					// which is stored through accountLogin as a string.
					JSONObject saveJson = new JSONObject();
					try {
						saveJson.put("token", bodyObj01.getToken());
						saveJson.put("id", bodyObj01.getUserinfo().getId());
						saveJson.put("fullname", bodyObj01.getUserinfo()
								.getFullname());
						saveJson.put("username", bodyObj01.getUserinfo()
								.getUsername());
						saveJson.put("email", bodyObj01.getUserinfo()
								.getEmail());
						saveJson.put("mobile", bodyObj01.getUserinfo()
								.getMobile());
						saveJson.put("globalId", bodyObj01.getUserinfo()
								.getGlobalId());
						saveJson.put("gender", bodyObj01.getUserinfo()
								.getGender());
						saveJson.put("birthday", bodyObj01.getUserinfo()
								.getBirthday());
						saveJson.put("avatarPath", bodyObj01.getUserinfo()
								.getAvatarPath());
						saveJson.put("verified", bodyObj01.getUserinfo()
								.isVerified());
						saveJson.put("emailVerified", bodyObj01.getUserinfo()
								.isEmailVerified());
						saveJson.put("mobileVerified", bodyObj01.getUserinfo()
								.isMobileVerified());
						saveJson.put("enterpriseUser", bodyObj01.getUserinfo()
								.isEnterpriseUser());
					} catch (JSONException e) {
						saveJson = null;
						e.printStackTrace();
					}

					// The id comes from the server, but the username is the one typed into the
					// form. finish returns the user to the calling screen.
					app.accountLogin(bodyObj01.userinfo.getId(), username, saveJson.toString());
					finish();
				} else {
					BodyObj02 bodyObj02 = (BodyObj02) result.get("body");
					// Code 1001 shows the wrong username or password message. 1044 and every other
					// code show the same generic loading error.
					switch (bodyObj02.err.getCode()) {
					case 1001:
						AlertDialog
								.build(LoginActivity1.this, null,
										getString(R.string.username_password_error))
								.show();
						break;
					case 1044:
						AlertDialog
								.build(LoginActivity1.this, null,
										getString(R.string.loading_error))
								.show();
						break;
					default:
						AlertDialog
								.build(LoginActivity1.this, null,
										getString(R.string.loading_error))
								.show();
						break;
					}

				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Holds the parsed success body: the token and the user info.
	 */
	class BodyObj01 {
		/**
		 * token信息
		 */
		private String token;
		/**
		 * 用户信息
		 */
		private UserInfoObj userinfo;

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public UserInfoObj getUserinfo() {
			return userinfo;
		}

		public void setUserinfo(UserInfoObj userinfo) {
			this.userinfo = userinfo;
		}
	}

	/**
	 * Holds the parsed failure body, which is only the error object.
	 */
	class BodyObj02 {
		private ErrObj err;

		public ErrObj getErr() {
			return err;
		}

		public void setErr(ErrObj err) {
			this.err = err;
		}
	}

	// 获得焦点时显示或隐藏清除按钮
	@Override
	public void onFocusChange(View v, boolean hasFoucs) {
		// Focusing either field always hides the other field's clear button. Losing focus hides
		// the other field's button too, but leaves this field's button as it was.
		switch (v.getId()) {
		case R.id.login_username:
			if (hasFoucs) {
				if (mUsername.getText().toString().length() > 0) {
					mUsernameClear.setVisibility(View.VISIBLE);
				} else {
					mUsernameClear.setVisibility(View.INVISIBLE);
				}
			}
			mPasswordClear.setVisibility(View.INVISIBLE);
			break;
		case R.id.login_password:
			if (hasFoucs) {
				if (mPassword.getText().toString().length() > 0) {
					mPasswordClear.setVisibility(View.VISIBLE);
				} else {
					mPasswordClear.setVisibility(View.INVISIBLE);
				}
			}
			mUsernameClear.setVisibility(View.INVISIBLE);
			break;
		}
	}
}
