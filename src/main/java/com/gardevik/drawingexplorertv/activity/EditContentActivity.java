/*
 * Sends a suggestion to the service server. A text watcher keeps a live character count. Submit
 * trims the text and refuses it if empty. Otherwise it starts SuggestTask with the text and the
 * trimmed contact. The task posts both fields and reads "ret" from the JSON reply. On success it
 * shows a toast and closes the screen; on failure it shows an error and keeps the input.
 */
package com.gardevik.drawingexplorertv.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.utils.PostToService;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Suggestion editor: at most 140 characters (the layout limits the text; the count is shown) and
 * an optional contact, posted to the service server. Started with the extra actionType "suggest".
 */
public class EditContentActivity extends Activity {

	private static final String SUGGEST_URL = "http://service.example/draw_mobile/suggest!sendSuggest.do";

	private EditText content;
	private TextView limithint;
	private EditText contact_information;
	private Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_content);
		content = (EditText) findViewById(R.id.content_text);
		limithint = (TextView) findViewById(R.id.limithint);
		contact_information = (EditText) findViewById(R.id.contact_information);
		submit = (Button) findViewById(R.id.submit);

		// Shows 0 before any typing, since the watcher fires only on a change.
		limithint.setText(getString(R.string.limit140, 0));
		content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts raw characters, spaces included. Submit checks the trimmed text, so "   "
				// shows 3 here but is refused.
				limithint.setText(getString(R.string.limit140, s.length()));
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = content.getText().toString().trim();
				// Whitespace-only text gives a toast, and no request is sent.
				if (text.length() == 0) {
					Toast.makeText(EditContentActivity.this, R.string.enter_content, Toast.LENGTH_LONG).show();
				} else {
					// The contact is optional and is sent even when empty. Each click starts its
					// own task.
					new SuggestTask().execute(text, contact_information.getText().toString().trim());
				}
			}
		});
	}

	/** Posts the suggestion; true when the server answers "ret" 0. */
	class SuggestTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("content", params[0]);
			param.put("contact", params[1]);
			try {
				// The two null arguments are passed through as given. A null result counts as
				// failure.
				String result = new PostToService().PostRequest(EditContentActivity.this, param, null, null, SUGGEST_URL);
				// A reply that is not JSON, or has no "ret", throws. The catch then turns it into
				// false.
				return result != null && new JSONObject(result).getInt("ret") == 0;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				Toast.makeText(EditContentActivity.this, R.string.suggest_success, Toast.LENGTH_LONG).show();
				// Closes only on success. On failure the user keeps the text to try again.
				finish();
			} else {
				Toast.makeText(EditContentActivity.this, R.string.suggest_error, Toast.LENGTH_LONG).show();
			}
		}
	}
}
