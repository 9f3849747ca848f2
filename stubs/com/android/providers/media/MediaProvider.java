/*
 * Answers every query from one table whatever the uri, and getType, insert, delete and update do
 * nothing, unlike the device's media store, which routes by uri and writes rows.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the device's media store, registered under the authority "media": an in-memory
 * SQLite table of videos, filled by scan() as the device's media scanner would fill it.
 */
public class MediaProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
				+ " _size INTEGER, duration INTEGER, date_added INTEGER, datetaken INTEGER,"
				+ " bucket_id TEXT, bucket_display_name TEXT)");
		return true;
	}

	/** One row per file under the folder, with its parent folder as its bucket. */
	public void scan(File folder) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				scan(file);
				continue;
			}
			File parent = file.getParentFile();
			db.execSQL("INSERT INTO video (_data, _display_name, _size, date_added, datetaken,"
					+ " bucket_id, bucket_display_name) VALUES (?, ?, ?, ?, ?, ?, ?)",
					new Object[] { file.getAbsolutePath(), file.getName(), file.length(),
							file.lastModified() / 1000, file.lastModified(),
							String.valueOf(parent.getAbsolutePath().toLowerCase().hashCode()),
							parent.getName() });
		}
	}

	/** The selection goes in brackets, as the device's media store puts it. */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return db.query("video", projection, selection == null ? null : "(" + selection + ")",
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
