/*
 * Forwards query, insert and delete unchanged to the context's ContentResolver and returns its
 * result, so any provider URI, such as the CONTENT_URI constants, works with it.
 */
package tv.huan.ad.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads and writes the ad tables through their content provider.
 */
public class BaseDbEx {
    private final ContentResolver resolver;

    /**
     * The resolver is taken once here and reused by every call.
     */
    public BaseDbEx(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * The caller owns the returned cursor and must close it; it may be null.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public Uri insert(Uri uri, ContentValues values) {
        return resolver.insert(uri, values);
    }

    public int delete(Uri uri, String where, String[] selectionArgs) {
        return resolver.delete(uri, where, selectionArgs);
    }
}
