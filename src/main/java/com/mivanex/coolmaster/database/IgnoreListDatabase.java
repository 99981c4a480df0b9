/*
 * SQLite helper that keeps one table of package names with autoincrement ids. The constructor
 * opens a writable database at once, which creates the table on first use. The add, list and
 * remove methods all share that handle. On a version upgrade the table is dropped and recreated
 * empty.
 */
package com.mivanex.coolmaster.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mivanex.coolmaster.model.AppItem;

import java.util.ArrayList;

public class IgnoreListDatabase extends SQLiteOpenHelper {
	
	// Database Name
	private static final String DATABASE_NAME = "batterysaver.db";
	// Ignore list table name
	private static final String TABLE_IGNORE_LIST = "ignoreListTable";
	
	// Ignore list table column names
	private static final String KEY_ID = "_id";
	private static final String KEY_Package_Name = "package";
	/**
	 * A writable handle opened in the constructor and shared by every query method.
	 */
	SQLiteDatabase db;
	
	public IgnoreListDatabase(Context context) {
		super(context, DATABASE_NAME, null, 1);
		db = this.getWritableDatabase();
	}
	
	// Adding new package
	public long addPackage(String package_name) {
		
		// No unique constraint exists, so adding a name twice stores two rows. The return value is
		// the new row id, or -1 if the insert fails.
		ContentValues values = new ContentValues();
		values.put(KEY_Package_Name, package_name); // Package Name
		
		// Inserting Row
		return db.insert(TABLE_IGNORE_LIST, null, values);
		
	}
	
	
	/**
	 * Returns one AppItem per row with only its package name and row id set, or an empty list when
	 * the table has no rows.
	 */
	public ArrayList getIgnoredPackages() {

		ArrayList packages = new ArrayList();
		Cursor cursor = db.query(TABLE_IGNORE_LIST, null, null, null, null, null, null);
		
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {

				AppItem item = new AppItem();
				item.setPackageName(cursor.getString(cursor.getColumnIndex(KEY_Package_Name)));
				// The row id is stored as the item's id.
				item.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				packages.add(item);
			}
		}
		cursor.close();
		return packages;
		
	}
	
	// Deleting single package
	public long removePackage(String packagename) {
		// Deletes every row with that name, so duplicates all go at once, and returns how many
		// rows were removed (0 if none matched).
		return db.delete(TABLE_IGNORE_LIST, KEY_Package_Name + "=?", new String[] {packagename});
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created.
		String CREATE_TABLE = "create table " + TABLE_IGNORE_LIST + "(" + KEY_ID + " integer primary key autoincrement, " + KEY_Package_Name + " text not null)";
		db.execSQL(CREATE_TABLE);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(IgnoreListDatabase.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// Every stored package is lost on upgrade, and onCreate then rebuilds the empty table.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_IGNORE_LIST);
		onCreate(db);
    }
	
}
