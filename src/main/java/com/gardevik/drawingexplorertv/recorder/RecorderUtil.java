package com.gardevik.drawingexplorertv.recorder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.gardevik.drawingexplorertv.MusicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Voice notes: recording goes through the outside sound recorder (its result comes back to the
 * activity with request code 17), playing through MusicActivity.
 */
public class RecorderUtil {
	public static final int RECORD_CODE = 17;

	// Folder where the next recording is kept.
	private static String voiceDir;

	public static void callRecorder(Activity activity, String dir) {
		voiceDir = dir;
		try {
			Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
			activity.startActivityForResult(intent, RECORD_CODE);
		} catch (ActivityNotFoundException e) {
			// No recorder app: nothing is recorded.
		}
	}

	/**
	 * Copies the recording the recorder returned into the voice folder, named by the time, and
	 * gives its path; null when there is no recording or it cannot be read.
	 */
	public static String getFilePath(Activity activity, Intent data) {
		if (data == null || data.getData() == null || voiceDir == null)
			return null;
		Uri uri = data.getData();
		String name = uri.getLastPathSegment();
		String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
		if (ext == null)
			ext = (name != null && name.lastIndexOf('.') > 0) ? name.substring(name.lastIndexOf('.') + 1) : "amr";
		File dir = new File(voiceDir);
		dir.mkdirs();
		String fileName = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + "." + ext;
		File target = new File(dir, fileName);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = activity.getContentResolver().openInputStream(uri);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1)
				out.write(buffer, 0, len);
		} catch (IOException e) {
			target.delete();
			return null;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
		return target.getAbsolutePath();
	}

	public static void playMusic(Activity activity, String path) {
		Intent intent = new Intent(activity, MusicActivity.class);
		intent.putExtra("path", path);
		activity.startActivity(intent);
	}
}
