package com.gardevik.drawingexplorertv.fileManager;

import android.content.Context;
import android.os.Environment;

import com.gardevik.drawingexplorertv.jieya.JieyaUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** File system helpers for the file lists and the comment folders. */
public class FileCommonUtil {

	/** Deletes a file or a folder with everything in it. */
	public static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			if (children != null) {
				for (File child : children) {
					if (!deleteDir(child))
						return false;
				}
			}
		}
		return dir.delete();
	}

	/** True for a missing folder too. */
	public static boolean isDirEmpty(String path) {
		String[] names = new File(path).list();
		return names == null || names.length == 0;
	}

	/** The storage roots: external storage first, then the roots of other mounted volumes. */
	public static List<File> getSDDirs(Context context) {
		List<File> dirs = new ArrayList<File>();
		File extDir = Environment.getExternalStorageDirectory();
		if (extDir.exists())
			dirs.add(extDir);
		// an entry is null while its volume is not mounted
		for (File appDir : context.getExternalFilesDirs(null)) {
			if (appDir == null)
				continue;
			String path = appDir.getAbsolutePath();
			int pos = path.indexOf("/Android/data/");
			if (pos > 0) {
				File root = new File(path.substring(0, pos));
				if (root.exists() && !dirs.contains(root))
					dirs.add(root);
			}
		}
		return dirs;
	}

	/** Folders, drawings and archives of dir; null when dir cannot be read. */
	public static List<File> getFiles(File dir) {
		File[] children = dir.listFiles();
		if (children == null)
			return null;
		List<File> files = new ArrayList<File>();
		for (File child : children) {
			if (isFileValid(child) || (!child.isHidden() && isArchive(child.getName())))
				files.add(child);
		}
		return files;
	}

	/** Folders to search in and .dwg/.dxf drawings; hidden files are left out. */
	public static boolean isFileValid(File file) {
		if (file.isHidden())
			return false;
		if (file.isDirectory())
			return true;
		String name = file.getName().toLowerCase(Locale.getDefault());
		return name.endsWith(JieyaUtil.DWG) || name.endsWith(JieyaUtil.DXF);
	}

	private static boolean isArchive(String name) {
		name = name.toLowerCase(Locale.getDefault());
		return name.endsWith(JieyaUtil.ZIP) || name.endsWith(JieyaUtil.RAR);
	}
}
