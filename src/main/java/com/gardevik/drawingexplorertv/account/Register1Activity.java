/*
 * First registration step: the user enters a mobile number, ticks the policy checkbox and confirms
 * that a code should be sent. After confirmation, and only while a connection exists,
 * CheckIdentityTask asks the server about the number. A reply code of 1 starts
 * SendVerificationCode2Task for the same number, and a code of 1 from that task opens
 * Register2Activity with the number as the "mobile" extra. Both tasks show a loading dialog first,
 * turn the server JSON into a map holding "code" (plus an ErrObj under "body" when the code is 0)
 * and map error codes to alert messages. onDestroy cancels whichever task is still running.
 */
package com.gardevik.drawingexplorertv.account;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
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
 * The activity is its own click listener for the back view, the next button and the clause text.
 */
public class Register1Activity extends Activity implements View.OnClickListener {

    private View mBack;
    private EditText mMobile;
    private Button mNextBtn;
    private CheckBox mSelect;
    private TextView mRegisterClause;
    /**
     * Both tasks are kept in fields so onDestroy can cancel them. The send task is only ever
     * assigned from CheckIdentityTask.onPostExecute.
     */
    private CheckIdentityTask mCheckIdentityTask;
    private SendVerificationCode2Task mSendVerificationCode2Task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views can only be found after setContentView has inflated the layout. The checkbox
        // gets no listener; its state is read only when next is pressed.
        setContentView(R.layout.activity_register1);
        mBack = findViewById(R.id.register1_titlebar_back_view);
        mMobile = (EditText) findViewById(R.id.register1_mobile);
        mNextBtn = (Button) findViewById(R.id.register1_next_btn);
        mSelect = (CheckBox) findViewById(R.id.register1_select_cb);
        mRegisterClause = (TextView) findViewById(R.id.register1_clause_txt);
        mBack.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mRegisterClause.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the three views given this listener in onCreate.
        switch (v.getId()) {
        case R.id.register1_titlebar_back_view:
            finish();
            break;
        case R.id.register1_next_btn:
            // The checks run in this order: checkbox, empty number, length. The first one that
            // fails shows its alert and returns, so nothing is sent to the server.
            if (!mSelect.isChecked()) {
                AlertDialog alertDialog = new AlertDialog(Register1Activity.this);
                alertDialog.setMsg(getString(R.string.privacy_policy),null);
                alertDialog.show();
                return;
            }
            // Trimming makes a number made only of spaces count as empty.
            if (mMobile.getText().toString().trim().equals("")) {
                AlertDialog alertDialog = new AlertDialog(Register1Activity.this);
                alertDialog.setMsg(getString(R.string.phonenum_not_empty),null);
                alertDialog.show();
                return;
            }
            // Length is measured on the trimmed text, which is the number shown and sent.
            if (mMobile.getText().toString().trim().length() != 11) {
                AlertDialog alertDialog = new AlertDialog(Register1Activity.this);
                alertDialog.setMsg(getString(R.string.phone_length_error),null);
                alertDialog.show();
                return;
            }
            
            // The request waits for the user's OK. The message is the code_send text with the
            // trimmed number appended; for example, input " 13800000000 " shows that text followed
            // by 13800000000.
            ConfirmDialog.build(this, null, getString(R.string.code_send) + mMobile.getText().toString().trim(), new ConfirmDialog.OnOkClickListener() {
                
                @Override
                public void onOkClick() {
                    // Connectivity is checked when OK is pressed, not when next is pressed.
                    // Without a connection, only a toast is shown.
                    if(!NetworkUtils.isConnected(Register1Activity.this)){
                        Toast.makeText(Register1Activity.this, getString(R.string.please_connect_wifi), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A new task is created for every confirmation, because an AsyncTask instance
                    // can only be executed once.
                    mCheckIdentityTask = new CheckIdentityTask();
                    mCheckIdentityTask.execute(mMobile.getText().toString().trim());
                }
            }).show();
            break;
        case R.id.register1_clause_txt:
            // Opens the bundled asset page in WebBrowserActivity, passing its title and URL as
            // extras.
            Intent intent1 = new Intent(this, WebBrowserActivity.class);
            intent1.putExtra("web_title", getString(R.string.details));
            intent1.putExtra("web_url", "file:///android_asset/PrivacyPolicy.html");
            startActivity(intent1);
            break;
        }
    }
    
    @Override
    protected void onDestroy() {
        // Only RUNNING tasks are cancelled. Cancelling keeps onPostExecute from building dialogs
        // on a finished activity; their loading dialogs are closed here instead.
        if(mCheckIdentityTask != null && mCheckIdentityTask.getStatus() == AsyncTask.Status.RUNNING){
            mCheckIdentityTask.cancel(true);
            // execute marks the task RUNNING and runs onPreExecute on the main thread before
            // returning, so the loading dialog already exists whenever this branch is reached.
            mCheckIdentityTask.mLoadingDialog.dismiss();
        }
        if(mSendVerificationCode2Task != null && mSendVerificationCode2Task.getStatus() == AsyncTask.Status.RUNNING){
            mSendVerificationCode2Task.cancel(true);
            mSendVerificationCode2Task.mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }
    
    /**
     * Second request: sends the number as "mobile" to the verification-code URL and, on code 1,
     * moves to Register2Activity.
     */
    class SendVerificationCode2Task extends AsyncTask<String, Void, Map<String,Object>> {
        
        /**
         * Written in doInBackground and read in onPostExecute. When true, the timeout alert is
         * shown in place of any handling of the reply code.
         */
        private boolean isTimeout = false;
        private LoadingDialog mLoadingDialog;
        /**
         * Stored from params in doInBackground so onPostExecute can forward the number in the
         * intent.
         */
        private String mobile;
        
        @Override
        protected void onPreExecute() {
            mLoadingDialog = LoadingDialog.build(Register1Activity.this, getString(R.string.pwdreset_loading));
            mLoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(String... params) {
            mobile = params[0];
            String url = Constants.URL.SEND_VERIFICATION_CODE20;
            Map<String, String> vMap = new HashMap<String, String>();
            vMap.put("mobile", mobile);
            try {
                String retStr = HttpUtils.get(url, vMap);
                // A null reply from HttpUtils.get is reported to the user as a timeout.
                if (retStr == null) {
                    isTimeout = true;
                    return null;
                }
                JSONObject retJson = new JSONObject(retStr);
                int code = retJson.getInt("code");
                // "body" is read before the code is checked, so a reply without it throws
                // JSONException. The result is then null and, as for no reply, isTimeout is set.
                String body = retJson.getString("body");
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("code", code);
                // Only code 0 carries error details. "body" is a JSON string whose "err" field is
                // another JSON string holding code and message, so it is parsed in two stages. For
                // other codes, only "code" goes into the map.
                if (code == 0) {
                    ErrObj errObj = new ErrObj();
                    JSONObject bodyJson = new JSONObject(body);
                    String err = bodyJson.getString("err");
                    JSONObject errJson = new JSONObject(err);
                    errObj.setCode(errJson.getInt("code"));
                    errObj.setMessage(errJson.getString("message"));
                    map.put("body",errObj);
                }
                return map;
            } catch (JSONException e) {
                isTimeout = true;
                e.printStackTrace();
            } catch (ConnectTimeoutException e) {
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
            // Returns before touching any views once the task is cancelled; onDestroy has already
            // dismissed the loading dialog.
            if(isCancelled()){
                return;
            }
            
            if(mLoadingDialog!=null){
                mLoadingDialog.dismiss();
            }
            if (isTimeout) {
                AlertDialog.build(Register1Activity.this, null, getString(R.string.time_out)).show();
            }else{
                if(result!=null){
                    int code = (Integer) result.get("code");
                    // On success the next screen is started without calling finish, so this screen
                    // stays on the back stack.
                    if(code == 1){
                        Intent intent = new Intent(Register1Activity.this, Register2Activity.class);
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                    }else{
                        // Error 1004 shows the send_quick message. 1044 and every other code show
                        // post_error.
                        ErrObj errObj = (ErrObj) result.get("body");
                        switch (errObj.getCode()) {
                            case 1004:
                                AlertDialog.build(Register1Activity.this, null, getString(R.string.send_quick)).show();
                                break;
                            case 1044:
                                AlertDialog.build(Register1Activity.this, null, getString(R.string.post_error)).show();
                                break;
                            default:
                                AlertDialog.build(Register1Activity.this, null, getString(R.string.post_error)).show();
                                break;
                        }
                    }
                }
                super.onPostExecute(result);
            }
        }
        
    }
    
    /**
     * First request: sends the number as "identity" to the identity-check URL. A reply code of 1
     * chains into SendVerificationCode2Task; any other code shows an alert.
     */
    class CheckIdentityTask extends AsyncTask<String, Void, Map<String,Object>>{
        
        private boolean isTimeout = false;
        private LoadingDialog mLoadingDialog;
        private String mobile;
        
        @Override
        protected void onPreExecute() {
            mLoadingDialog = LoadingDialog.build(Register1Activity.this, getString(R.string.pwdreset_loading));
            mLoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(String... params) {
            mobile = params[0];
            String url = Constants.URL.CHECK_IDENTITY2;
            Map<String, String> vMap = new HashMap<String, String>();
            vMap.put("identity", mobile);
            try {
                String retStr = HttpUtils.get(url, vMap);
                if (retStr == null) {
                    isTimeout = true;
                    return null;
                }
                JSONObject retJson = new JSONObject(retStr);
                int code = retJson.getInt("code");
                // As in the send task, "body" must be present for every code, not only for code 0.
                String body = retJson.getString("body");
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("code", code);
                if (code == 0) {
                    ErrObj errObj = new ErrObj();
                    JSONObject bodyJson = new JSONObject(body);
                    String err = bodyJson.getString("err");
                    JSONObject errJson = new JSONObject(err);
                    errObj.setCode(errJson.getInt("code"));
                    errObj.setMessage(errJson.getString("message"));
                    map.put("body",errObj);
                }
                return map;
            } catch (JSONException e) {
                isTimeout = true;
                e.printStackTrace();
            } catch (ConnectTimeoutException e) {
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
            if(isCancelled()){
                return;
            }
            
            if(mLoadingDialog!=null){
                mLoadingDialog.dismiss();
            }
            
            if (isTimeout) {
                AlertDialog.build(Register1Activity.this, null, getString(R.string.time_out)).show();
            }else{
                if(result!=null){
                    int code = (Integer) result.get("code");
                    // The number passed the check. The send task is started here on the main
                    // thread, and its own loading dialog follows this one, which has just been
                    // dismissed above.
                    if(code == 1){
                        mSendVerificationCode2Task = new SendVerificationCode2Task();
                        mSendVerificationCode2Task.execute(mobile);
                    }else{
                        ErrObj errObj = (ErrObj) result.get("body");
                        // 1002 shows user_error, 1003 shows username_exist, and 1044 and all
                        // remaining codes show post_error.
                        switch (errObj.getCode()) {
                            case 1044:
                                AlertDialog.build(Register1Activity.this, null, getString(R.string.post_error)).show();
                                break;
                            case 1002:
                                AlertDialog.build(Register1Activity.this, null, getString(R.string.user_error)).show();
                                break;
                            case 1003:
                                AlertDialog.build(Register1Activity.this, null, getString(R.string.username_exist)).show();
                                break;
                            default:
                                AlertDialog.build(Register1Activity.this, null, getString(R.string.post_error)).show();
                                break;
                        }
                    }
                }
                super.onPostExecute(result);
            }
        }
    }
}
