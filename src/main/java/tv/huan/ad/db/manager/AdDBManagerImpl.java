/*
 * Implements AdDBManager by turning beans into ContentValues and back, and by passing them, with
 * one content URI per table, to a shared BaseDbEx for queries, inserts and deletes. Three tables
 * are served: boot ads under AdBootInfoBase, upload entries under AdUploadInfoBase and
 * failed-upload URLs under AdUploadErrorInfoBase. getInstance must run first, because only it
 * creates the static BaseDbEx used by the table operations. A true result from a write means the
 * BaseDbEx call returned without throwing. The list readers return an empty list for an empty
 * table, and null for a null cursor or a thrown exception.
 */
package tv.huan.ad.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import tv.huan.ad.bean.AdBootInfo;
import tv.huan.ad.bean.AdUploadInfo;
import tv.huan.ad.db.AdBootInfoBase;
import tv.huan.ad.db.AdUploadErrorInfoBase;
import tv.huan.ad.db.AdUploadInfoBase;
import tv.huan.ad.db.BaseDbEx;
import tv.huan.ad.util.Log;

public class AdDBManagerImpl implements AdDBManager {


    private Context mContext = null;
    /**
     * Static, and assigned only in getInstance, so an object made with the public constructor
     * alone can reach the tables only after getInstance has run once.
     */
    private static BaseDbEx mDbEx;
    private String TAG = "AdDBManagerImpl";
    private static AdDBManagerImpl mInstance = null;
    public AdDBManagerImpl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Creates the single instance lazily under the class lock; mContext and mDbEx come from the
     * first call's context, and later contexts are ignored.
     */
    public synchronized static AdDBManagerImpl getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdDBManagerImpl(context);
            mDbEx = new BaseDbEx(context);
        }
        return mInstance;
    }


    @Override
    public synchronized List<AdBootInfo> getListBootAdInfo(){

        // Kept apart from result so that an empty table yields an empty list, while a null cursor
        // or an exception leaves result null.
        List<AdBootInfo> listbootInfo = new ArrayList<>();
        List<AdBootInfo> result = null;

        Cursor cursor = null;
        try {
            // A null projection returns every column, which getADBootInfo needs, and the rows come
            // in _id order.
            cursor = mDbEx.query(AdBootInfoBase.CONTENT_URI,
                    null, null, null, "_id ASC");
            if (cursor != null) {
                // If the count is positive but moveToFirst still fails, result stays null.
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            listbootInfo.add(getADBootInfo(cursor));
                        } while (cursor.moveToNext());
                        result = listbootInfo;
                    }
                } else {
                    result = listbootInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public synchronized boolean removeAllBootAdInfo() {
        Log.d(TAG, "see the remove pre boot info db");
        try {
            mDbEx.delete(AdBootInfoBase.CONTENT_URI, null, null);
        }catch (Exception e){
            Log.d(TAG, (e.toString()));
            return false;
        }
        return true;
    }

    @Override
    public synchronized boolean saveListBootAdInfo( List<AdBootInfo> adBootInfo) {
        Log.d(TAG,"see the save current boot info db ");
        try {
            // Null or empty input returns false without touching the table. Otherwise each element
            // goes through saveBootAdInfo, and true is returned even if one of those saves
            // returned false.
            if(adBootInfo != null && adBootInfo.size()>0){
                for(int i=0;i<adBootInfo.size();i++){
                    // A null element throws here while the log text is built; the catch below then
                    // returns false, and rows already saved for earlier elements stay.
                    Log.d(TAG,"see the db save=="+i+"="+"type="+adBootInfo.get(i).getAd_type()+"="+"name="+adBootInfo.get(i).getFile_name());
                    saveBootAdInfo(adBootInfo.get(i));
                }
                return true;
            }else{
                return false;
            }
        }catch (Exception e){
            Log.d(TAG, (e.toString()));
        }
        return false;
    }

    @Override
    public synchronized boolean saveBootAdInfo( AdBootInfo adBootInfo) {

        try {
            if(adBootInfo != null){
                ContentValues mvalues = putInfoToContentValues(adBootInfo);
                // The insert result is not checked, so true only means BaseDbEx threw no
                // exception.
                mDbEx.insert(AdBootInfoBase.CONTENT_URI,mvalues);
                return true;
            }else {
                return false;
            }
        }catch (Exception e){
            Log.d(TAG, (e.toString()));
            return false;
        }

    }

    @Override
    public synchronized AdBootInfo  getBootAdInfo(String file_name) {
        Cursor mCursor = null;
        // This object is always replaced: by the first matching row in _id order, or by null when
        // nothing matches or the query throws.
        AdBootInfo mAdBootInfo = new AdBootInfo();
        try{
            mCursor = mDbEx.query(AdBootInfoBase.CONTENT_URI,
                    null,
                    "file_name=?",
                    new String[] { file_name },
                    "_id ASC");
            if(mCursor != null && mCursor.moveToFirst()){
                mAdBootInfo = getADBootInfo(mCursor);
            }else{
                mAdBootInfo = null;
            }

        }catch (Exception e){
            mAdBootInfo = null;
            e.printStackTrace();
        }finally {
            if(mCursor != null ){
                mCursor.close();
            }
        }

        return mAdBootInfo;
    }

    @Override
    public synchronized boolean removeBootAdInfoByfileName(String file_name) {

        try {
            // The selection matches every row with this file name, so all duplicates are removed;
            // true is also returned when no row matched.
            mDbEx.delete(AdBootInfoBase.CONTENT_URI, "file_name=?",new String[]{file_name });

        }catch (Exception e){
            Log.d(TAG, (e.toString()));
            return false;
        }

        return true;
    }

    @Override
    public synchronized boolean removeBootAdInfo(AdBootInfo ad) {

        try {
            // A null ad throws when its file name is read inside the try, which yields false;
            // otherwise every row sharing ad's file name is deleted.
            mDbEx.delete(AdBootInfoBase.CONTENT_URI, "file_name=?",new String[]{ad.getFile_name()});

        }catch (Exception e){
            Log.d(TAG, (e.toString()));
            return false;
        }

        return true;
    }




    /**
     * Reads the cursor's current row into a new bean. These column names must stay the same as the
     * ones written by putInfoToContentValues, where ad_cookie_key holds the cookie key.
     */
    private synchronized AdBootInfo getADBootInfo(Cursor cursor) {

        AdBootInfo  mAdBootInfo = new AdBootInfo();
        mAdBootInfo.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
        mAdBootInfo.setPvm(cursor.getString(cursor.getColumnIndex("pvm")));
        mAdBootInfo.setPvtpm(cursor.getString(cursor.getColumnIndex("pvtpm")));
        mAdBootInfo.setAd_url(cursor.getString(cursor.getColumnIndex("ad_url")));
        mAdBootInfo.setAd_md5(cursor.getString(cursor.getColumnIndex("ad_md5")));
        mAdBootInfo.setAd_type(cursor.getString(cursor.getColumnIndex("ad_type")));
        mAdBootInfo.setAd_title(cursor.getString(cursor.getColumnIndex("ad_title")));
        mAdBootInfo.setCookie_key(cursor.getString(cursor.getColumnIndex("ad_cookie_key")));

        return mAdBootInfo;
    }




    /**
     * Returns null for a null bean, but its one caller, saveBootAdInfo, checks for null first, so
     * that insert always gets a filled map.
     */
    private synchronized ContentValues putInfoToContentValues(AdBootInfo AD) {
        if (AD == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("file_name",AD.getFile_name());
        values.put("pvm",AD.getPvm());
        values.put("pvtpm",AD.getPvtpm());
        values.put("ad_url",AD.getAd_url());
        values.put("ad_md5",AD.getAd_md5());
        values.put("ad_type",AD.getAd_type());
        values.put("ad_title",AD.getAd_title());
        values.put("ad_cookie_key",AD.getCookie_key());
        Log.d(TAG, "see the AD.getAd_type()==" + AD.getAd_type());
        return values;
    }


    /**
     * Stores the bean's title under the column title, not ad_title as in the boot table;
     * getADUploadInfo reads the same four names back.
     */
    private synchronized ContentValues putUploadInfoToContentValues(AdUploadInfo AD) {
        if (AD == null) {
            return null;
        }
        ContentValues values = new ContentValues();

        values.put("pvm",AD.getPvm());
        values.put("pvtpm",AD.getPvtpm());
        values.put("title",AD.getAd_title());
        values.put("ad_cookie_key",AD.getAd_cookie());
        return values;
    }

    /**
     * A null or empty url gives null. saveAdUploadErrorInfo rejects those first, so its insert
     * always gets url plus ad_cookie_key, which may hold null.
     */
    private synchronized ContentValues putUploadErrorInfoToContentValues(String url, String cookieKey) {
        if (url == null || url.equals("")) {
            return null;
        }
        ContentValues values = new ContentValues();

        values.put("url",url);
        values.put("ad_cookie_key",cookieKey);
        return values;
    }

    private synchronized AdUploadInfo getADUploadInfo(Cursor cursor) {

        AdUploadInfo  mAdUploadInfo = new AdUploadInfo();
        mAdUploadInfo.setPvm(cursor.getString(cursor.getColumnIndex("pvm")));
        mAdUploadInfo.setPvtpm(cursor.getString(cursor.getColumnIndex("pvtpm")));
        mAdUploadInfo.setAd_title(cursor.getString(cursor.getColumnIndex("title")));
        mAdUploadInfo.setAd_cookie(cursor.getString(cursor.getColumnIndex("ad_cookie_key")));

        return mAdUploadInfo;
    }

    /**
     * Renames the column ad_cookie_key to the key cookiekey in the returned map, so readers of
     * getListAdUploadErrorInfo must use url and cookiekey.
     */
    private synchronized ContentValues getADUploadErrorInfo(Cursor cursor) {

        ContentValues values = new ContentValues();

        values.put("cookiekey",cursor.getString(cursor.getColumnIndex("ad_cookie_key")));
        values.put("url",cursor.getString(cursor.getColumnIndex("url")));
        return values;
    }


    /**
     * Follows the same empty-list versus null rules as getListBootAdInfo, with rows in _id order.
     */
    @Override
    public synchronized List<AdUploadInfo> getListAdUploadInfo(){

        List<AdUploadInfo> listAdUploadInfo = new ArrayList<>();
        List<AdUploadInfo> result = null;

        Cursor cursor = null;
        try {
            cursor = mDbEx.query(AdUploadInfoBase.CONTENT_URI,
                    null, null, null, "_id ASC");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            listAdUploadInfo.add(getADUploadInfo(cursor));
                        } while (cursor.moveToNext());
                        result = listAdUploadInfo;
                    }
                } else {
                    result = listAdUploadInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    @Override
    public synchronized boolean removeAllAdUploadInfo() {
        Log.d(TAG, "see the remove history boot info db ");
        try {
            mDbEx.delete(AdUploadInfoBase.CONTENT_URI, null, null);
        }catch (Exception e){
            Log.d(TAG, (e.toString()));
            return false;
        }

        return true;
    }

    @Override
    public synchronized boolean saveAdUploadInfo(AdUploadInfo adUploadInfo) {
        try {
            if(adUploadInfo != null){
                ContentValues mvalues = putUploadInfoToContentValues(adUploadInfo);
                mDbEx.insert(AdUploadInfoBase.CONTENT_URI,mvalues);
                return true;
            }else {
                return false;
            }
        }catch (Exception e){
            Log.d(TAG, (e.toString()));
            return false;
        }
    }



    @Override
    public synchronized boolean saveListAdUploadInfo(List<AdUploadInfo> adUploadInfo) {
        Log.d(TAG,"see the save history boot info db ");
        try {
            // Same rules as saveListBootAdInfo: false for null or empty input, true after the loop
            // whatever each saveAdUploadInfo returned, and false if a null element makes the log
            // call throw.
            if(adUploadInfo != null && adUploadInfo.size()>0){
                for(int i=0;i<adUploadInfo.size();i++){
                    Log.d(TAG,"see the db save=="+i+"="+"getPvm="+adUploadInfo.get(i).getPvm()+"="+"getPvtpm="+adUploadInfo.get(i).getPvtpm());
                saveAdUploadInfo(adUploadInfo.get(i));
                }
                return true;
            }else{
                return false;
            }
        }catch (Exception e){
            Log.d(TAG, (e.toString()));
        }
        return false;
    }



    /**
     * Each map holds the keys url and cookiekey built by getADUploadErrorInfo. Rows come in _id
     * order, the result is an empty list when there are no rows, and null on a null cursor or an
     * exception.
     */
    @Override
    public List<ContentValues> getListAdUploadErrorInfo() {

        List<ContentValues> listADUploadErrorInfo = new ArrayList<>();
        List<ContentValues> result = null;

        Cursor cursor = null;
        try {
            cursor = mDbEx.query(AdUploadErrorInfoBase.CONTENT_URI,
                    null, null, null, "_id ASC");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            listADUploadErrorInfo.add(getADUploadErrorInfo(cursor));
                        } while (cursor.moveToNext());
                        result = listADUploadErrorInfo;
                    }
                } else {
                    result = listADUploadErrorInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public boolean saveAdUploadErrorInfo(String url, String cookiekey) {


        try {
            // Only a non-empty url is stored, while the cookie key may be null; an empty or null
            // url returns false with no insert.
            if(url != null && !url.equals("")){
                ContentValues mvalues = putUploadErrorInfoToContentValues(url,cookiekey);
                mDbEx.insert(AdUploadErrorInfoBase.CONTENT_URI,mvalues);
                Log.d(TAG, "see save upload error info");
                return true;
            }
        }catch (Exception e){
            Log.d(TAG, (e.toString()));
        }
        return false;
    }

    @Override
    public boolean removeAdUploadErrorInfo(String url) {

        // Each call deletes only the lowest-_id row for url, so a url saved twice needs two calls.
        // For example, with rows _id 3 and 7 for the same url, this call deletes 3 and leaves 7.
        int firstId = getFirstIdFromErrorInfo(url);
        Log.d(TAG, "see the remove index=="+firstId);
        // -1 stands for both no match and a failed lookup; in either case nothing is deleted, and
        // the method still returns true.
        if(firstId>-1){
            try {
                mDbEx.delete(AdUploadErrorInfoBase.CONTENT_URI, "_id=?", new String[]{firstId+""});
                Log.d(TAG, "see remove upload error info");
            } catch (Exception e) {
                Log.d(TAG, (e.toString()));
                return false;

            }
        }

        return true;
    }

    /**
     * Returns the smallest _id for url, which is the oldest matching row.
     */
    private int getFirstIdFromErrorInfo(String url) {
        Cursor mCursor = null;
        int firstId = -1;
        try{
            mCursor = mDbEx.query(AdUploadErrorInfoBase.CONTENT_URI,
                    null,
                    "url=?",
                    new String[] { url },
                    "_id ASC");
            if(mCursor != null && mCursor.moveToFirst()){
                // _id is present because the query used a null projection, which fetches every
                // column.
                firstId = mCursor.getInt(mCursor.getColumnIndex("_id"));
            }else{
                firstId = -1;
            }

        }catch (Exception e){
            firstId = -1;
            e.printStackTrace();
        }finally {
            if(mCursor != null ){
                mCursor.close();
            }
        }
        return firstId;
    }

}
