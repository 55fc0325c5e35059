/*
 * Extracts one entry, or a whole archive, on a background thread and reports the outcome to a
 * Handler as message what 1 for success or 0 for failure. run takes the rar path when the type
 * ends with ".rar" and the zip path otherwise. Each extract method sends its own result, and run
 * sends 0 only when an exception escapes them.
 */
package com.gardevik.drawingexplorertv.jieya;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class JieYaUn extends Thread {
	/**
	 * Static, so shared by every JieYaUn thread; each rar run reassigns it and closes it.
	 */
	public static Archive rarfile;
	private String srcPath;
	private String unrarPath;
	private String jieYa;
	private Handler handler;
	private String filetype;

	public JieYaUn(String srcPath, String unrarPath, String jieYa,
			Handler handler, String filetype) {
		this.srcPath = srcPath;
		this.unrarPath = unrarPath;
		this.jieYa = jieYa;
		this.handler = handler;
		this.filetype = filetype;
	}

	public void run() {
		if (filetype.endsWith(".rar")) {
			try {
				JieYaRar(srcPath, unrarPath, jieYa);
			} catch (Exception e) {
				e.printStackTrace();
				sendMessage(0);
			}
		} else {
			try {
				JieYaZIP(srcPath, unrarPath, jieYa);
			} catch (Exception e) {
				sendMessage(0);
			}
		}

	}

	public Boolean JieYaRar(String srcPath, String unrarPath, String jieYa)
			throws Exception {
		Boolean isRAR = true;
		File srcFile = new File(srcPath);

		// A null or empty target defaults to the archive's own folder.
		if (unrarPath == null || "".equals(unrarPath)) {
			unrarPath = srcFile.getParentFile().getPath();
		}

		try {
			rarfile = new Archive(srcFile);
			FileHeader entry = rarfile.nextFileHeader();
			// 判断文件是否合法
			if (entry == null) {
				isRAR = false;
			}
			while (entry != null) {
				String entrypath;
				if (entry.isUnicode()) {
					entrypath = entry.getFileNameW().trim();
				} else {
					entrypath = entry.getFileNameString().trim();
				}
				// 统一路径分隔符为 "/"
				entrypath = entrypath.replaceAll("\\\\", "/");
				// A null jieYa extracts every entry; otherwise only the entry whose normalized
				// path equals it exactly.
				if (jieYa == null || jieYa.equals(entrypath)) {
					// 解压到目标路径
					File file = new File(unrarPath + "/" + entrypath);
					// Entries whose path resolves outside unrarPath are skipped without changing
					// the result.
					if (isInside(new File(unrarPath), file)) {
						if (entry.isDirectory()) {
							file.mkdirs();
						} else {
							File parent = file.getParentFile();
							if (parent != null && !parent.exists()) {
								parent.mkdirs();
							}
							FileOutputStream fileOut = new FileOutputStream(file);
							try {
								rarfile.extractFile(entry, fileOut);
							} finally {
								fileOut.close();
							}
						}
					}
				}
				entry = rarfile.nextFileHeader();
			}
		} catch (RarException e) {
			isRAR = false;
			e.printStackTrace();
		} catch (IOException e) {
			isRAR = false;
			e.printStackTrace();
		} finally {
			// The archive is closed on errors as well.
			try {
				if (rarfile != null) rarfile.close();
			} catch (IOException e) {
				isRAR = false;
			}
		}
		int tag = 0;
		if (isRAR) {
			tag = 1;
		}
		sendMessage(tag);
		return isRAR;
	}

	public Boolean JieYaZIP(String srcPath, String unrarPath, String jieYa)
			throws Exception {
		Boolean isZIP = true;
		File zipFile = new File(srcPath);
		// Entry names are read as GBK, as ZIPextract lists them, so a listed name matches here.
		String charset = "GBK";
		try {
			ZipFile zFile = new ZipFile(zipFile);
			zFile.setFileNameCharset(charset);
			if (!zFile.isValidZipFile()) {
				throw new ZipException(
						"Compressed files are not illegal, may be damaged.");
			}
			if (TextUtils.isEmpty(jieYa)) {
				zFile.extractAll(unrarPath);

			} else {
				// A named entry that would land outside unrarPath raises a ZipException, so the
				// handler gets 0.
				if (!isInside(new File(unrarPath), new File(unrarPath, jieYa))) {
					throw new ZipException("Invalid entry name: " + jieYa);
				}
				zFile.extractFile(jieYa, unrarPath);
			}

		} catch (ZipException e1) {
			isZIP = false;
			e1.printStackTrace();
		}
		int tag = 0;
		if (isZIP) {
			tag = 1;
		}
		sendMessage(tag);
		return isZIP;
	}

	/**
	 * Compares canonical paths with a trailing separator: base /sd/a accepts /sd/a/b.dwg but
	 * rejects /sd/ab/c.dwg and /sd/a/../b.dwg, which resolves to /sd/b.dwg.
	 */
	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}

	/**
	 * Message.obtain reuses pooled messages; delivery happens on the handler's own thread.
	 */
	private void sendMessage(int what) {
		Message message = Message.obtain();
		message.what = what;
		handler.sendMessage(message);
	}

}
