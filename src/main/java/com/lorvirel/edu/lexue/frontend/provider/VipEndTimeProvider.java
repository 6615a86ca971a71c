/*
 * Serves VIPDBHelper's user_vip table to other apps through the ContentProvider interface. Queries
 * go straight to the readable database, and the insert, delete and update methods change nothing.
 */
package com.lorvirel.edu.lexue.frontend.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lorvirel.edu.lexue.frontend.helper.VIPDBHelper;

/**
 * Lets other apps (the launcher) read the user's VIP name and end time that VipEndTimeHelper keeps
 * in the user_vip table; read only.
 */
public class VipEndTimeProvider extends ContentProvider {
    private VIPDBHelper mHelper;

    @Override
    public boolean onCreate() {
        // Only builds the helper; SQLiteOpenHelper opens the database at the first
        // getReadableDatabase call.
        mHelper = new VIPDBHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The Uri is ignored, so every query reads the same table with no groupBy or having,
        // whatever path is asked for. The caller owns the returned Cursor and must close it.
        return mHelper.getReadableDatabase().query(VIPDBHelper.USER_VIP_TABLE_NAME, projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any Uri.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored, and null is returned instead of a new row's Uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports that 0 rows were deleted.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports that 0 rows were updated.
        return 0;
    }
}
