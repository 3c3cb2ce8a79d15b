/*
 * Creates the three tables of aivox.db with raw SQL through the platform SQLiteOpenHelper; getIns
 * lazily builds the single helper that all callers share.
 */
package com.nortalix.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's own SQLite database: the signed-in user (user_table, one row), the starred local
 * files (top_table) and the local path of each recording the server knows (localfilepath_table).
 * One helper per process.
 */
public class SQLiteDataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "aivox.db";
    private static final int DB_VERSION = 1;

    private static SQLiteDataBaseHelper ins;

    /**
     * Synchronized so that two threads calling at the same time cannot build two helpers. It keeps
     * the application context rather than the caller's, so a short-lived activity passed in is not
     * held for the life of the process.
     */
    public static synchronized SQLiteDataBaseHelper getIns(Context context) {
        if (ins == null) {
            ins = new SQLiteDataBaseHelper(context.getApplicationContext());
        }
        return ins;
    }

    private SQLiteDataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns with a default, such as isAutomaticUpload 1 or point '0', take that value when
        // an insert leaves them out.
        db.execSQL("create table if not exists user_table ("
                + "_id integer primary key autoincrement, "
                + "user_id text, img text, nickname text, birthday text, gender integer default 0, "
                + "usedstorage text, totalstorage text, point text default '0', phone text, email text, "
                + "intCode text, isAutomaticUpload integer default 1, isDeleteAfterUpload integer default 0, "
                + "invitationCode text, vip integer default 0, vipExpire text, headsetVip integer default 0, "
                + "headsetVipExpire text, existSubscriptionActive integer default 0)");
        db.execSQL("create table if not exists top_table ("
                + "_id integer primary key autoincrement, "
                + "title text, addtime text, filetime integer default 0, local_path text, uid text)");
        db.execSQL("create table if not exists localfilepath_table ("
                + "_id integer primary key autoincrement, "
                + "local_path text, addtime integer default 0, uid text, vid integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only re-runs the create statements, which use "if not exists": tables missing from the
        // older file are added, while existing tables keep their old columns and data.
        onCreate(db);
    }
}
