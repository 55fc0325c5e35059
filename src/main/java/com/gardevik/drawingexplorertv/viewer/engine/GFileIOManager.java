package com.gardevik.drawingexplorertv.viewer.engine;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files from the assets to external storage and opens comment files for binary reading
 * and writing.
 */
public class GFileIOManager {
	private Context context;

	public GFileIOManager(Context context) {
		this.context = context;
	}

	/** A failed copy is ignored; the target's folders are created first. */
	public void CopyAsset(String assetName, String destFullPath) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(assetName);
			out = writeBinFile(destFullPath);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
	}

	public InputStream readBinFile(String fileName) throws IOException {
		return new BufferedInputStream(new FileInputStream(fileName));
	}

	/** The result is a DataOutputStream; missing parent folders are created. */
	public OutputStream writeBinFile(String fileName) throws IOException {
		File file = new File(fileName);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists())
			parent.mkdirs();
		return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
	}
}
