/*
 * Keeps UserinfoVO records in an SQLite table, reads them back in the order they were added, and
 * clears them all at once. The constructor opens the writable database once, and every method uses
 * that handle, so closeDB must come last. The helper creates the table the first time the database
 * is opened.
 */
package com.gardevik.drawingexplorertv.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Local cache of the device records that could not be posted yet (UserInfoPost sends them with
 * the next post that succeeds).
 */
public class DBManager {
	private static final String TABLE = "userinfo";
	/**
	 * The order matters: getUserinfoVOs reads the cursor by index, so position 0 is deviceid and
	 * position 7 is extra.
	 */
	private static final String[] COLUMNS = {"deviceid", "ctime", "coordinate", "phoneNum", "phoneModel",
			"appVersion", "sdkVersion", "extra"};

	private static class DBHelper extends SQLiteOpenHelper {
		DBHelper(Context context) {
			super(context, "userinfo.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// _id autoincrements, so sorting on it returns the records in the order they were
			// inserted.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "deviceid TEXT, ctime TEXT, coordinate TEXT, phoneNum TEXT, phoneModel TEXT, "
					+ "appVersion TEXT, sdkVersion TEXT, extra TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private SQLiteDatabase db;

	public DBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}

	public void add(UserinfoVO info) {
		// The values are bound as arguments rather than joined into the SQL, so quotes in a field
		// are stored as text and null fields become SQL NULL.
		db.execSQL("INSERT INTO " + TABLE + " (deviceid, ctime, coordinate, phoneNum, phoneModel, appVersion, "
				+ "sdkVersion, extra) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] {info.getDeviceid(), info.getCtime(), info.getCoordinate(), info.getPhoneNum(),
						info.getPhoneModel(), info.getAppVersion(), info.getSdkVersion(), info.getExtra()});
	}

	public ArrayList<UserinfoVO> getUserinfoVOs() {
		ArrayList<UserinfoVO> infos = new ArrayList<UserinfoVO>();
		// Sorted by _id, so the oldest record comes first. An empty table gives an empty list, not
		// null.
		Cursor c = db.query(TABLE, COLUMNS, null, null, null, null, "_id");
		while (c.moveToNext()) {
			UserinfoVO info = new UserinfoVO();
			info.setDeviceid(c.getString(0));
			info.setCtime(c.getString(1));
			info.setCoordinate(c.getString(2));
			info.setPhoneNum(c.getString(3));
			info.setPhoneModel(c.getString(4));
			info.setAppVersion(c.getString(5));
			info.setSdkVersion(c.getString(6));
			info.setExtra(c.getString(7));
			infos.add(info);
		}
		c.close();
		return infos;
	}

	/** Removes every cached record. */
	public void delete() {
		db.delete(TABLE, null, null);
	}

	public void closeDB() {
		db.close();
	}
}
