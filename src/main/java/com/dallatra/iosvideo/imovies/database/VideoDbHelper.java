/*
 * Keeps one SQLite file, videoeditor.db, through SQLiteOpenHelper: the platform calls onCreate the
 * first time the file is opened, and getDatabase hands callers a writable connection or null.
 */
package com.dallatra.iosvideo.imovies.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

/**
 * The app's database. Table myvideo_prj holds the saved projects that the home screen lists.
 */
public class VideoDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "VideoDbHelper";
    private static final String DB_NAME = "videoeditor.db";
    private static final int DB_VERSION = 1;

    public VideoDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns video_id on insert; is_show_name and video_ordinal hold 0 when an insert
        // leaves them out, while the other columns stay null.
        db.execSQL("create table if not exists myvideo_prj ("
                + "video_id integer primary key autoincrement, "
                + "file_path text, "
                + "file_size text, "
                + "video_name text, "
                + "show_time integer, "
                + "video_duration text, "
                + "is_show_name integer default 0, "
                + "video_new_name text, "
                + "video_ordinal integer default 0)");
    }

    /**
     * No schema steps: at DB_VERSION 1 nothing older exists, and a higher version would open
     * without changing the table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The open database, or null when it cannot be opened.
     */
    public SQLiteDatabase getDatabase() {
        try {
            return getWritableDatabase();
        } catch (SQLiteException e) {
            // The failure is only logged, so every caller must test the result for null.
            LogUtil.error(TAG, "cannot open " + DB_NAME + ": " + e.getMessage());
            return null;
        }
    }
}
