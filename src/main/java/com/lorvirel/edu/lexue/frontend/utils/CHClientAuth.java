/*
 * Reads the device's serial number and model from a system content provider and exposes them,
 * along with other login-related fields, through getters. The constructor stores the context, gets
 * a ContentResolver and parses the provider URI, then runs the query at once. The getters that
 * take a ContentResolver swap that resolver in, query again, and return one field. All results
 * live in public fields shared by the query and the getters, so each new query overwrites what
 * earlier calls stored.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class CHClientAuth {
    private final String TAG = "HuanUserInfoProvider";
    private final String DEVMODEL = "devModel";
    private final String ERRCODE = "errcode";
    private final String ERRINFO = "errinfo";
    private final String ACTIVE = "isactive";
    private final String LOGIN = "islogin";
    private final String DIDTOKEN = "devToken";
    private final String TOKEN = "userToken";
    private final String DEVNUM = "devNum";
    private final String DEVMAC = "devMac";
    private final String PRODUCT = "product";
    private final String SN = "searialCode";
    private ContentResolver resolver;
    //input data
    private Context ctx;
    private ContentResolver contentResolver;
    private Uri selUri;
    //ouput data
    public String dnum;
    public String didtoken;
    public String huanId;
    public String token;
    public String devId;
    public String devModel;
    public String product;
    public String snNum;
    public int errCode;
    public String errInfo;
    public String active;
    public String login;
    private final String URI_PATH = "content://com.syvovio.dmt.itv.userloginmanager.userinfo/userinfo";
    /**
     * Order matters here: ctx must be set before initInterface, and initInterface must run before
     * getCurUserInfo, because the query reads contentResolver and selUri.
     */
    public CHClientAuth(Context ctx) {
        dnum = null;
        didtoken = null;
        huanId = null;
        token = null;
        devId = null;
        devModel = null;
        product = null;
        snNum = null;
        errCode = 0;
        errInfo = null;
        active = null;
        login = null;
        this.ctx = null;
        this.contentResolver = null;
        this.selUri = null;
        this.ctx = ctx;
        initInterface();
        getCurUserInfo();
    }

    private void initInterface(){
        contentResolver = ctx.getContentResolver();
        selUri = Uri.parse(URI_PATH);
    }

    /**
     * Queries every row sorted by devId descending and assigns only snNum and devModel. Rows are
     * walked in that order and each overwrites the last, so the values from the final row, the one
     * with the lowest devId, remain.
     */
    public void getCurUserInfo(){
        Cursor cur = contentResolver.query(selUri,null,null,null,"devId desc");
        if(cur != null){
            Log.d(TAG,"CURSOR IS NOT NULL | size : " + cur.getCount());
            while (cur.moveToNext()){
                // The system serial takes precedence; the provider's searialCode column is read
                // only when Build.SERIAL is null.
                String sn = Build.SERIAL;
                if (sn == null){
                    sn = cur.getString(cur.getColumnIndex(SN));
                }
                // Serials are capped at 24 characters, so a 30-character serial keeps its first 24
                // and a 12-character one is stored whole.
                if(sn.length() > 24){
                    snNum = sn.substring(0,24);
                }
                else{
                    snNum = sn;
                }
                devModel = cur.getString(cur.getColumnIndex(DEVMODEL));
            }
            cur.close();
        }
        else{
            Log.d(TAG,"----------------------------CURSOR IS NULL-----------------------");
        }

        // These checks only log, so a short serial, such as the 12-character example, still stays
        // in snNum.
        if( snNum == null || snNum.length() < 24){
            Log.d(TAG,"DEMOTEST snnum_error");
        }
        if(devId == null || devId.length() < 10){
            Log.d(TAG,"DEMOTEST devid_error");
        }
    }


    public String getSN(){
        return snNum;
    }

    public String getDeviceModel(){
        return devModel;
    }
    public String getProduct(){
        return product;
    }

    /**
     * Replaces the resolver and parses the URI again before querying, so the given resolver is
     * used for this query and all later ones. The other getters that take a ContentResolver follow
     * the same pattern.
     */
    public String getDeviceid(ContentResolver cr){
        contentResolver = cr;
        selUri = Uri.parse(URI_PATH);
        getCurUserInfo();
        return devId;
    }

    public int getErrCode(){
        return errCode;
    }

    public String getErrInfo(){
        return errInfo;
    }

    public String getActiveKey(ContentResolver cr){
        contentResolver = cr;
        selUri = Uri.parse(URI_PATH);
        getCurUserInfo();
        return active;
    }

    public String getLogin(){
        return login;
    }

    public String getDum(ContentResolver cr){
        contentResolver = cr;
        selUri = Uri.parse(URI_PATH);
        getCurUserInfo();
        return dnum;
    }

    public String getDidtoken(ContentResolver cr){
        contentResolver = cr;
        selUri = Uri.parse(URI_PATH);
        getCurUserInfo();
        return didtoken;
    }

    public String getHuanid(ContentResolver cr){
        contentResolver = cr;
        selUri = Uri.parse(URI_PATH);
        getCurUserInfo();
        return huanId;
    }

    public String getToken(ContentResolver cr){
        contentResolver = cr;
        selUri = Uri.parse(URI_PATH);
        getCurUserInfo();
        return token;
    }
}
