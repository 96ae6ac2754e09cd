package com.pelrorex.vijayibhawa.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's plain SQLite file ("super.db" from SplashActivity), apart from the Room
 * AppDatabase. No code in the app keeps a table in it, so creating and upgrading it adds none.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * SplashActivity calls this itself once per process with (1, 1) on the readable database;
     * it starts the file afresh through onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
