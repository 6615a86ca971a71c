/*
 * Opens the SQLite database lexue.db at schema version 1 and creates its single user_vip table the
 * first time the file is made.
 */
package com.lorvirel.edu.lexue.frontend.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VIPDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lexue.db";
    public static final String USER_VIP_TABLE_NAME = "user_vip";
    private static final int DATABASE_VERSION = 1;

    public VIPDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql = "CREATE TABLE IF NOT EXISTS " + USER_VIP_TABLE_NAME
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, vipName TEXT , endTime TEXT)";
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Raising DATABASE_VERSION makes existing installs call this method instead of onCreate, so
     * any schema change must be applied here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
