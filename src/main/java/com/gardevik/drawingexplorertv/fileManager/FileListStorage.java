/*
 * Holds three in-memory path lists in a single shared instance (favourite folders, favourite files
 * and recently opened files) and loads or saves them as one JSON document. readFromFile must run
 * first, because it records the path that saveToFile later writes back to. The document has one
 * object per list, each holding a Files array of objects with a FileName string, plus a Version
 * number. Path comparisons ignore case, and the recent list is kept newest-first and capped in
 * length.
 */
package com.gardevik.drawingexplorertv.fileManager;

import android.content.Context;
import android.os.Environment;

import com.gardevik.drawingexplorertv.GDrawingPathConfig;
import com.gardevik.drawingexplorertv.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FileListStorage {

	/**
	 * The instance is created when the class loads, and the getters below hand out the live lists
	 * themselves, so callers' changes affect what is saved.
	 */
	public static FileListStorage instance() {
		return storage;
	}

	public List<String> getDirFavorites() {
		return dirFavorites;
	}

	public List<String> getFileFavorites() {
		return fileFavorites;
	}

	public List<String> getRecentOpenedFiles() {
		return recentOpenedFiles;
	}

	// 增加新打开的文件
	public void addRecentOpenedFile(String filepath) {
		// A path already present is moved to the front, and if it is already first nothing
		// changes. Example: with [a, b, c], adding B removes b at index 1 and yields [B, a, c].
		int index = 0;
		for (Iterator<String> itor = recentOpenedFiles.iterator(); itor
				.hasNext(); index++) {
			String strValue = itor.next();
			if (strValue.compareToIgnoreCase(filepath) == 0) {
				if (index == 0) {// 已经是在第一个元素
					return;
				} else {
					itor.remove();
					break;
				}
			}
		}

		// Trimming happens after any duplicate is removed, so moving an entry never causes an
		// eviction. With 20 entries and a new path, the entry at index 19 is dropped before the
		// insert.
		int nSize = recentOpenedFiles.size();
		if (nSize >= recentOpenedMaxSize)
			recentOpenedFiles.remove(nSize - 1);
		recentOpenedFiles.add(0, filepath);
	}

	public boolean isFileInFavorities(File file) {
		// Directories are checked against the folder favourites and everything else against the
		// file favourites, comparing absolute paths without regard to case.
		String filepath = file.getAbsolutePath();
		if (file.isDirectory()) {
			for (Iterator<String> itor = dirFavorites.iterator(); itor
					.hasNext();) {
				String strValue = itor.next();
				if (strValue.compareToIgnoreCase(filepath) == 0)
					return true;
			}
		} else {
			for (Iterator<String> itor = fileFavorites.iterator(); itor
					.hasNext();) {
				String strValue = itor.next();
				if (strValue.compareToIgnoreCase(filepath) == 0)
					return true;
			}
		}

		return false;
	}

	public boolean readFromFile(String fileName) {
		// 清空数据
		dirFavorites.clear();
		fileFavorites.clear();
		recentOpenedFiles.clear();

		this.fileName = fileName;
		File file = new File(this.fileName);
		if (!file.exists())
			return false;

		String fileData = "";
		char[] buffer = new char[1024];
		BufferedReader buffIn = null;
		try {
			buffIn = new BufferedReader(new FileReader(this.fileName));
			int nRead;
			// Reads in 1024-character chunks; an IOException stops reading and keeps whatever text
			// arrived before it.
			while ((nRead = buffIn.read(buffer)) != -1) {
				fileData += new String(buffer, 0, nRead);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (buffIn != null) {
				try {
					buffIn.close();
				} catch (IOException e) {
				}
			}
		}

		// Empty content returns false, but a JSONException below is only printed and the method
		// still returns true, keeping any entries parsed before the failure.
		if (fileData.length() < 1)
			return false;

		// parse data
		try {
			JSONObject jsonValue = (JSONObject) new JSONTokener(fileData)
					.nextValue();

			// 读取文件夹信息
			JSONObject dirFavouritesObj = jsonValue
					.getJSONObject(DIR_FAVORITES_TAG);
			JSONArray objList = dirFavouritesObj.getJSONArray(FILES_TAG);
			for (int i = 0; i < objList.length(); i++) {
				JSONObject obj = objList.getJSONObject(i);
				String fname = obj.getString(FILENAME_TAG);
				dirFavorites.add(fname);
			}

			// 读取图纸信息
			JSONObject fileFavouritesObj = jsonValue
					.getJSONObject(FILE_FAVORITES_TAG);
			objList = fileFavouritesObj.getJSONArray(FILES_TAG);
			for (int i = 0; i < objList.length(); i++) {
				JSONObject obj = objList.getJSONObject(i);
				String fname = obj.getString(FILENAME_TAG);
				fileFavorites.add(fname);
			}

			// 读取最近打开的
			JSONObject recentOpenedObj = jsonValue
					.getJSONObject(RECENTOPENED_TAG);
			objList = recentOpenedObj.getJSONArray(FILES_TAG);
			for (int i = 0; i < objList.length(); i++) {
				JSONObject obj = objList.getJSONObject(i);
				String fname = obj.getString(FILENAME_TAG);
				recentOpenedFiles.add(fname);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return true;
	}

	public void saveToFile() {

		// The parent directory is the text before the last separator and is created if absent.
		// fileName must already be set by readFromFile and must contain a separator.
		String dirName = fileName
				.substring(0, fileName.lastIndexOf(File.separator));
		File dir = new File(dirName);
		if (!dir.exists())
			dir.mkdirs();

		BufferedWriter buffWriter = null;
		File saveFile = new File(fileName);
		try {
			if (!saveFile.exists())
				saveFile.createNewFile();

			buffWriter = new BufferedWriter(new FileWriter(saveFile));
			// Each helper adds its list under its own tag. Any failure while writing is swallowed,
			// so the caller gets no sign of success or failure.
			JSONObject wholeObj = new JSONObject();

			saveDirFavourites(wholeObj);
			saveFileFavourites(wholeObj);
			saveRecentOpenedFiles(wholeObj);
			wholeObj.put(VERSION_TAG, Version);

			buffWriter.write(wholeObj.toString());
		} catch (Exception e) {
		} finally {
			try {
				if (buffWriter != null)
					buffWriter.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Adds the root drawing folder and a sample .dwg path inside it, whose base name comes from a
	 * string resource. Both are appended without checking for existing entries.
	 */
	public void initDefValue(Context context) {
		String defDir = GDrawingPathConfig.instance().getRootDir();
		String sampleFileName = defDir
				+ File.separator
				+ context.getResources().getString(R.string.sampleDrawing)
				+ ".dwg";

		dirFavorites.add(defDir);
		fileFavorites.add(sampleFileName);
	}

	/**
	 * Returns false only when the folder under external storage is missing; otherwise it returns
	 * true whether or not it added the path.
	 */
	public boolean addQQFolderToFavourites() {
		String qqFolderPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		qqFolderPath += File.separator + "Tencent/" + QQFolderName;
		// 判断文件夹是否存在
		File file = new File(qqFolderPath);
		if (!file.exists())// 目录不存在则退出
			return false;

		boolean bExisted = false;
		for (Iterator<String> itor = dirFavorites.iterator(); itor.hasNext();) {
			String strValue = itor.next();
			// Any favourite whose path ends with the folder name counts as present, even if it
			// lives somewhere else.
			if (strValue.endsWith(QQFolderName)) {
				bExisted = true;
				break;
			}
		}
		if (!bExisted)
			dirFavorites.add(qqFolderPath);

		return true;
	}

	private FileListStorage() {
		dirFavorites = new LinkedList<String>();
		fileFavorites = new LinkedList<String>();
		recentOpenedFiles = new LinkedList<String>();
	}

	private static final FileListStorage storage = new FileListStorage();

	private String fileName;
	private List<String> dirFavorites;
	private List<String> fileFavorites;
	private List<String> recentOpenedFiles;

	public final String QQFolderName = "QQfile_recv";

	private final String DIR_FAVORITES_TAG = "DirFavorites";
	private final String FILE_FAVORITES_TAG = "FileFavorites";
	private final String RECENTOPENED_TAG = "RecentOpened";
	private final String VERSION_TAG = "Version";
	private final String FILES_TAG = "Files";
	private final String FILENAME_TAG = "FileName";

	/**
	 * Written into each saved document; readFromFile does not read it back.
	 */
	private final int Version = 1;
	private final int recentOpenedMaxSize = 20;

	/**
	 * The three save helpers share one shape, {tag: {Files: [{FileName: path}, ...]}}, and keep
	 * list order, so the recent list is still newest-first after a reload.
	 */
	private void saveDirFavourites(JSONObject parent) throws JSONException {
		JSONObject dirFavouritesObj = new JSONObject();
		JSONArray arr = new JSONArray();
		for (int i = 0; i < dirFavorites.size(); i++) {
			JSONObject item = new JSONObject();
			String fileName = dirFavorites.get(i);
			item.put(FILENAME_TAG, fileName);
			arr.put(item);
		}
		dirFavouritesObj.put(FILES_TAG, arr);
		parent.put(DIR_FAVORITES_TAG, dirFavouritesObj);
	}

	private void saveFileFavourites(JSONObject parent) throws JSONException {
		JSONObject fileFavouritesObj = new JSONObject();
		JSONArray arr = new JSONArray();
		for (int i = 0; i < fileFavorites.size(); i++) {
			JSONObject item = new JSONObject();
			String fileName = fileFavorites.get(i);
			item.put(FILENAME_TAG, fileName);
			arr.put(item);
		}
		fileFavouritesObj.put(FILES_TAG, arr);
		parent.put(FILE_FAVORITES_TAG, fileFavouritesObj);
	}

	private void saveRecentOpenedFiles(JSONObject parent) throws JSONException {
		JSONObject obj = new JSONObject();
		JSONArray arr = new JSONArray();
		for (int i = 0; i < recentOpenedFiles.size(); i++) {
			JSONObject item = new JSONObject();
			String fileName = recentOpenedFiles.get(i);
			item.put(FILENAME_TAG, fileName);
			arr.put(item);
		}
		obj.put(FILES_TAG, arr);
		parent.put(RECENTOPENED_TAG, obj);
	}

}
