package com.zalverix.primaryportdrives.release.tools.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the app's local SQLite database (the remembered login accounts) through one
 * SQLiteOpenHelper. MainApplication calls {@link #initOpenHelper} once; subclasses reach the
 * database through {@link #getDatabase()}.
 */
public abstract class AbstractDatabaseManager {

    private static final String DB_NAME = "accounts.db";
    private static final int DB_VERSION = 1;

    protected static final String TABLE_ACCOUNT = "account";
    protected static final String COLUMN_PHONE_NUM = "phone_num";
    protected static final String COLUMN_PASSWORD = "password";
    protected static final String COLUMN_CREATED_TIME = "created_time";

    private static SQLiteOpenHelper sOpenHelper;

    public static void initOpenHelper(Context context) {
        sOpenHelper = new OpenHelper(context.getApplicationContext());
    }

    /** The open database; opens (and on first use creates) it again after a close. */
    protected static SQLiteDatabase getDatabase() {
        if (sOpenHelper == null) {
            throw new IllegalStateException("AbstractDatabaseManager.initOpenHelper(Context) has not been called");
        }
        return sOpenHelper.getWritableDatabase();
    }

    protected static void closeDatabase() {
        if (sOpenHelper != null) {
            sOpenHelper.close();
        }
    }

    private static final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_ACCOUNT + " ("
                    + COLUMN_PHONE_NUM + " TEXT PRIMARY KEY NOT NULL, "
                    + COLUMN_PASSWORD + " TEXT, "
                    + COLUMN_CREATED_TIME + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists so far.
        }
    }
}
