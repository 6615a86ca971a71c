/*
 * Opens exposure.db and gives it one table, report_info, built from the names in ExposureContract.
 * SQLiteOpenHelper calls onCreate when the file has no schema yet. It calls onUpgrade when
 * DATABASE_VERSION is higher than the version stored in the file.
 */
package tv.huan.ad.db.exposure;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import tv.huan.ad.util.Log;

public class ExposureDbHelper extends SQLiteOpenHelper{
    public static final String DATABASE_NAME = "exposure.db";
    /**
     * Raising this number runs onUpgrade, which drops report_info and creates it again, so every
     * stored row is lost.
     */
    public static final int DATABASE_VERSION = 1;

    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + ExposureContract.ExposureDataEntry.TABLE_NAME + " (" +
                    ExposureContract.ExposureDataEntry._ID + " INTEGER PRIMARY KEY," +
                    ExposureContract.ExposureDataEntry.EXPOSUREID + " TEXT," +
                    ExposureContract.ExposureDataEntry.EXPOSURE_CLICK_CONTENT + " TEXT," +
                    ExposureContract.ExposureDataEntry.EXPOSURECONTENT + " TEXT," +
                    ExposureContract.ExposureDataEntry.EXPOSURETIEM + " TEXT)";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + ExposureContract.ExposureDataEntry.TABLE_NAME;

    public ExposureDbHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
        Log.e("tag", "will crate table ===================");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }
}
