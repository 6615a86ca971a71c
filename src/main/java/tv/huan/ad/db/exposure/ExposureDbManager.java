/*
 * Stores exposure report rows in the SQLite database opened by ExposureDbHelper, and inserts,
 * reads, looks up and deletes them by a table and column name that the caller passes in. One
 * instance serves the whole process, and it is built from the first context given to getInstance.
 * Every method is synchronized on that instance and gets the database from the helper for its own
 * statement. Reads are sorted by _ID ascending, so lists and first matches follow key order.
 */
package tv.huan.ad.db.exposure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tv.huan.ad.util.Log;

public class ExposureDbManager {
    /**
     * The volatile field and the second null check inside the class lock let concurrent first
     * calls create only one instance; the context of the call that creates it is the one kept.
     */
    private static volatile ExposureDbManager Instance;
    private int maxReportNum = 100;
    private ExposureDbHelper dbHelper;
    private ExposureDbManager(Context context){
        dbHelper = new ExposureDbHelper(context);
    }

    public static ExposureDbManager getInstance(Context context){
        if (Instance==null){
            synchronized (ExposureDbManager.class){
                if (Instance==null){
                    Instance = new ExposureDbManager(context);
                }
            }
        }
        return Instance;
    }
    /**
     * 插入数据
     * @param tablename:表名
     * @param values:所有的键值对应的数据
     * @return：返回的插入行的ID
     */
    public synchronized long insertData(String tablename, ContentValues values){
        // Stays -1 for an empty table name, null values or any exception; otherwise it is the row
        // id from SQLiteDatabase.insert, which is itself -1 when the insert fails.
        long id = -1;
        Log.e("tag", "will insertdata");
        try {
            if (!TextUtils.isEmpty(tablename)&&values!=null){
                Log.e("tag", "will open db");
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                id = db.insert(tablename,null,values);
                db.close();
            }
        }catch (Exception e){
            Log.e("tag", "inser error="+e.toString());
        }
        return id;
    }

    /**
     * 插入数据
     * @param tablename:表名
     * @param values:所有的键值对应的数据
     */
    public synchronized void insertDatas(String tablename, List<ContentValues> values){
        try {
            if (!TextUtils.isEmpty(tablename)&&values!=null){
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Rows are inserted one at a time with no transaction, so an exception partway
                // leaves the earlier rows stored, and the empty catch below swallows it.
                for (ContentValues data:values){
                    db.insert(tablename,null,data);
                }
                db.close();
            }
        }catch (Exception e){
        }

    }

    /**
     * 查询某一列的全部数据
     * @return 该列的数据列表
     */
    public synchronized ArrayList<String> getData(String tablename,String collum){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Only the requested column is fetched, sorted by _ID, so the list follows key order. A
        // NULL cell becomes a null entry, and a missing column makes getColumnIndexOrThrow throw
        // out of this method.
        Cursor cursor = db.query(tablename, new String[]{collum}, null, null, null, null, ExposureContract.ExposureDataEntry._ID+" ASC");
        if (cursor!=null){
            ArrayList<String> urls = new ArrayList<>();
            while (cursor.moveToNext()){
                String url = cursor.getString(cursor.getColumnIndexOrThrow(collum));
                Log.e("AnalysisManager", "the  data="+url);
                urls.add(url);
            }
            cursor.close();
            Log.e("Tag", "the size=="+urls.size());
            db.close();
            return urls;
        }
        db.close();
        return null;
    }



    /**
     * 查询url
     * @return url:第一条匹配记录中该列的值
     */
    public synchronized String queryExposureUrl(String tablename,String collum,String selection,String arg){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // selection is a column name made into "column=?" with arg bound to it, so only exact
        // matches count; the value from the lowest-_ID match is returned, or null when no row
        // matches.
        Cursor cursor = db.query(tablename, new String[]{collum}, selection+"=?", new String[]{arg}, null, null, ExposureContract.ExposureDataEntry._ID+" ASC");
        if (cursor!=null&&cursor.moveToFirst()){
            String url = cursor.getString(cursor.getColumnIndex(collum));
            cursor.close();
            return url;
        }
        if (cursor!=null){
            cursor.close();
        }
        return null;

    }


    /**
     * 删除表中全部数据
     */
    public synchronized void deleteAllData(String tablename){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row but keeps the table; tablename goes straight into the SQL text, so it
        // must be an existing table name.
        db.execSQL("DELETE FROM " +tablename);
        db.close();
    }

    /**
     * 根据键值删除
     * @param tablename：表名
     * @param key：键
     * @param value：键对应的值
     */
    public synchronized void deleteData(String tablename,String key,String value){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // LIKE treats value as a pattern: % and _ act as wildcards, and ASCII letters match
        // regardless of case. So value "ab%" removes every row whose key column starts with ab or
        // AB.
        db.delete(tablename, key+" LIKE ?", new String[]{value});
        db.close();
    }
}
