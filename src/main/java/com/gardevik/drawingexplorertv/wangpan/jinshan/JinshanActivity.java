/*
 * Browses a remote folder tree over HTTP and fetches drawings from it. onCreate lists the root; a
 * click on a folder row or the parent button starts a ListTask, a click on a drawing starts a
 * DownloadTask, and each shows the progress bar that its onPostExecute hides. ListTask replaces
 * fileList and curPath only on success, so a failed request leaves the previous folder on screen.
 * DownloadTask hands the saved file's absolute path to MainActivity as the "filepath" extra; both
 * tasks reach the server through open and copy.
 */
package com.gardevik.drawingexplorertv.wangpan.jinshan;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.MainActivity;
import com.gardevik.drawingexplorertv.R;
import com.gardevik.drawingexplorertv.wangpan.jinshan.vo.KuaipanFileVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kingsoft Kuaipan network disk: lists a folder of the disk (its folders and drawings); a folder
 * opens on click, a drawing is downloaded into the network-disk folder and opened in the viewer.
 */
public class JinshanActivity extends Activity {

	private static final String KUAIPAN_URL = "http://kuaipan.example";

	private TextView top_title;
	private ProgressBar progressbar;
	private ArrayList<KuaipanFileVO> fileList = new ArrayList<KuaipanFileVO>();
	private FileAdapter adapter = new FileAdapter();
	/**
	 * The folder on screen, "/" for the root; only a successful ListTask changes it.
	 */
	private String curPath = "/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jinshan_main);
		top_title = (TextView) findViewById(R.id.top_title);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		ListView file_item_list_view = (ListView) findViewById(R.id.file_item_list_view);
		file_item_list_view.setAdapter(adapter);
		file_item_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes fileList directly, as getItem does.
				KuaipanFileVO vo = fileList.get(position);
				progressbar.setVisibility(View.VISIBLE);
				if (vo.isDirectory) {
					new ListTask().execute(vo.path);
				} else {
					new DownloadTask().execute(vo);
				}
			}
		});
		((Button) findViewById(R.id.backBtn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((Button) findViewById(R.id.backParentPathBtn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!"/".equals(curPath)) {
					progressbar.setVisibility(View.VISIBLE);
					// Parent of curPath: "/a/b" has its last slash at 2 and gives "/a"; "/a" has
					// it at 0 and gives the root "/".
					int slash = curPath.lastIndexOf('/');
					new ListTask().execute(slash == 0 ? "/" : curPath.substring(0, slash));
				}
			}
		});
		new ListTask().execute(curPath);
	}

	private static InputStream open(String action, String path) throws IOException {
		// The path is URL-encoded into the query, so "/my plans" is sent as %2Fmy+plans; the
		// caller must close the returned stream.
		URL url = new URL(KUAIPAN_URL + action + "?path=" + URLEncoder.encode(path, "utf-8"));
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Connect timeout 5 s and read timeout 10 s; an expired one throws an IOException out of
		// the task.
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		return conn.getInputStream();
	}

	/** Lists a folder of the disk; null on failure. */
	class ListTask extends AsyncTask<String, Void, ArrayList<KuaipanFileVO>> {

		/**
		 * Kept from doInBackground for onPostExecute, which runs after it, so the title and
		 * curPath name the folder that was listed.
		 */
		private String path;

		@Override
		protected ArrayList<KuaipanFileVO> doInBackground(String... params) {
			path = params[0];
			ArrayList<KuaipanFileVO> list = new ArrayList<KuaipanFileVO>();
			try (InputStream in = open("/list", path)) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				copy(in, out);
				// A missing key or a body that is not JSON throws, and the catch turns the whole
				// listing into null.
				JSONArray files = new JSONObject(out.toString("utf-8")).getJSONArray("files");
				for (int i = 0; i < files.length(); i++) {
					JSONObject f = files.getJSONObject(i);
					KuaipanFileVO vo = new KuaipanFileVO();
					vo.name = f.getString("name");
					vo.path = f.getString("path");
					vo.isDirectory = f.getBoolean("isDirectory");
					// Lower-cased so the extension test ignores case: "PLAN.DWG" is kept,
					// "notes.txt" is dropped.
					String lower = vo.name.toLowerCase();
					// only folders and drawings are listed
					if (vo.isDirectory || lower.endsWith(".dwg") || lower.endsWith(".dxf")) {
						list.add(vo);
					}
				}
				return list;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<KuaipanFileVO> result) {
			progressbar.setVisibility(View.GONE);
			if (result == null) {
				Toast.makeText(JinshanActivity.this, R.string.network_has_problem, Toast.LENGTH_LONG).show();
				return;
			}
			curPath = path;
			top_title.setText(getString(R.string.wangpan_jinshan) + "  " + path);
			fileList = result;
			adapter.notifyDataSetChanged();
		}
	}

	/** Downloads a drawing into the network-disk folder; its path, or null on failure. */
	class DownloadTask extends AsyncTask<KuaipanFileVO, Void, String> {

		@Override
		protected String doInBackground(KuaipanFileVO... params) {
			// Files are saved by their name alone, so a drawing of the same name from another
			// folder lands on the same file.
			File dir = new File(GDrawingPathConfig.instance().getWangpanUploadPath());
			dir.mkdirs();
			File file = new File(dir, params[0].name);
			// Written beside it first: a failed download leaves an earlier copy as it was.
			File part = new File(dir, params[0].name + ".part");
			try (InputStream in = open("/download", params[0].path);
					OutputStream out = new FileOutputStream(part)) {
				copy(in, out);
			} catch (IOException e) {
				e.printStackTrace();
				// Removes the incomplete .part file so no partial drawing is left in the folder.
				part.delete();
				return null;
			}
			// The rename happens only after the try block has closed both streams, so the file
			// holds the whole download; a failed rename also answers null.
			return part.renameTo(file) ? file.getAbsolutePath() : null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressbar.setVisibility(View.GONE);
			if (result == null) {
				Toast.makeText(JinshanActivity.this, R.string.network_has_problem, Toast.LENGTH_LONG).show();
				return;
			}
			Intent intent = new Intent(JinshanActivity.this, MainActivity.class);
			intent.putExtra("filepath", result);
			startActivity(intent);
		}
	}

	/**
	 * Copies until read reports end of stream; closing is left to the callers' try-with-resources.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}

	/** One row (layout jinshan_list) a file; folders end with "/". */
	class FileAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return fileList.size();
		}

		@Override
		public Object getItem(int position) {
			return fileList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row's position serves as its id, so ids change from one listing to the next.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused and only their name text is rewritten.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.jinshan_list, parent, false);
			}
			KuaipanFileVO vo = fileList.get(position);
			((TextView) convertView.findViewById(R.id.file_item_name)).setText(vo.isDirectory ? vo.name + "/" : vo.name);
			return convertView;
		}
	}
}
