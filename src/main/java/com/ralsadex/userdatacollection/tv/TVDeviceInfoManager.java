/*
 * Gathers a TV's identity, hardware and network details and caches them in one shared instance.
 * Callers fetch the instance, call init with a Context, and then read the cached values through
 * the getters. Before init, or for any value whose source fails, the getters return the field
 * defaults of "" or -1. init fills each field from a private getDev* helper, backed by
 * TDeviceInfo, SqlCommon, TTvPictureManager, the Wi-Fi and connectivity services, EthernetDevInfo,
 * a content provider or GetFlashInfo.
 */
package com.ralsadex.userdatacollection.tv;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.text.format.Formatter;

import com.ralsadex.device.authentication.SqlCommon;
import com.ralsadex.deviceinfo.TDeviceInfo;
import com.ralsadex.net.ethernet.EthernetDevInfo;
import com.ralsadex.net.ethernet.EthernetManager;
import com.ralsadex.tvmanager.TTvPictureManager;
import com.ralsadex.tvmanager.vo.PanelProperty;
import com.ralsadex.userdatacollection.utils.DebugUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TVDeviceInfoManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same cached values; the field is public and can also be read directly.
     */
    public static TVDeviceInfoManager manager = new TVDeviceInfoManager();

    private String deviceID = "";
    private String clientType = "";
    private String softwareVersion = "";
    private String huanId = "";
    private String macAddressWifi = "";
    private String macAddressLine = "";
    private String lcdWH = "";
    private String flash = "";
    private String userid = "";
    /**
     * -1 marks a project ID that was never obtained. init keeps it when TDeviceInfo has no
     * instance or itself reports -1.
     */
    private int projectId = -1;
    private String modelName = "";
    private String netStats = "";
    private String dnum = "";

    public String getDeviceID() {
        return deviceID;
    }

    public String getClientType() {
        return clientType;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getNetStats() {
        return netStats;
    }

    public String getHuanId() {
        return huanId;
    }

    public String getDnum() {
        return dnum;
    }

    public String getMacAddressWifi() {
        return macAddressWifi;
    }

    public String getMacAddressLine() {
        return macAddressLine;
    }

    public String getLCDWH() {
        return lcdWH;
    }

    public String getFlash() {
        return flash;
    }

    public String getUserId() {
        return userid;
    }

    private TVDeviceInfoManager() {
    }

    public static TVDeviceInfoManager getInstance() {
        return manager;
    }

    /**
     * The steps run in a fixed order inside one try block, so if any helper throws, the remaining
     * steps are skipped and their fields keep earlier values. A helper result replaces its field
     * only when it is non-null, so a null from a platform call leaves the previous value, which is
     * "" on the first run. Calling init again refreshes the cache in place.
     */
    public void init(Context mContext) {
        try {
            String str = getDevSoftwareVersion();
            if (str != null) {
                this.softwareVersion = str;
                DebugUtils.debug("softwareVersion: " + this.softwareVersion);
            }
            int id = this.getDevProjectId();
            if (id != -1) {
                this.projectId = id;
                DebugUtils.debug("projectId: " + projectId);
            }
            // The model name is looked up with the freshly read id, even when that id is -1 and
            // projectId was left unchanged.
            str = getDevModelName(id);
            if (str != null) {
                this.modelName = str;
                DebugUtils.debug("modelName: " + this.modelName);
            }
            // getDevClientType reads the project ID from TDeviceInfo again rather than reusing id.
            str = getDevClientType();
            if (str != null) {
                this.clientType = str;
                DebugUtils.debug("clientType: " + this.clientType);
            }
            str = getDevDeviceID();
            if (str != null) {
                this.deviceID = str;
                DebugUtils.debug("deviceID: " + this.deviceID);
            }
            str = getDevHuanId(mContext);
            if (str != null) {
                this.huanId = str;
                DebugUtils.debug("huanId: " + this.huanId);
            }
            str = getDnum(mContext);
            if (str != null) {
                this.dnum = str;
                DebugUtils.debug("dNum:" + this.dnum);
            }
            str = getDevMacAddressWiffForAndroid(mContext);
            if (str != null) {
                this.macAddressWifi = str;
                DebugUtils.debug("macAddressWiff: " + this.macAddressWifi);
            }
            str = getDevMacAddressLineForAddOn();
            if (str != null) {
                this.macAddressLine = str;
                DebugUtils.debug("macAddressLine: " + this.macAddressLine);
            }
            str = getDevLCDWH(mContext);
            if (str != null) {
                this.lcdWH = str;
                DebugUtils.debug("lcdWH: " + this.lcdWH);
            }
            str = getDevFlash(mContext);
            if (str != null) {
                this.flash = str;
                DebugUtils.debug("flash: " + this.flash);
            }
            str = getDevUserId(mContext);
            if (str != null) {
                this.userid = str;
                DebugUtils.debug("userid: " + this.userid);
            }
            str = getDevNetStatsAndroid(mContext);
            if (str != null) {
                this.netStats = str;
                DebugUtils.debug("netStats: " + this.netStats);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns "" only when TDeviceInfo has no instance. A null from getSoftwareVersion passes
     * through, and init then skips it. The other TDeviceInfo helpers below behave the same way.
     */
    private String getDevSoftwareVersion(){
        String ret = "";
        TDeviceInfo mDevInfo = TDeviceInfo.getInstance();
        if(mDevInfo!=null){
            ret = mDevInfo.getSoftwareVersion();
        }
        return ret;
    }

    private String getDevClientType(){
        String ret = "";
        TDeviceInfo mDevInfo = TDeviceInfo.getInstance();
        if(mDevInfo!=null){
            ret = mDevInfo.getClientType(getDevProjectId());
        }
        return ret;
    }

    private String getDevDeviceID(){
        String ret = "";
        TDeviceInfo mDevInfo = TDeviceInfo.getInstance();
        if(mDevInfo!=null){
            ret = mDevInfo.getDeviceID();
        }

        return ret;
    }

    private int getDevProjectId(){
        int ret =-1;
       TDeviceInfo mDevInfo = TDeviceInfo.getInstance();
       if(mDevInfo!=null){
           ret= mDevInfo.getProjectID();
       }
       return ret;
    }

    private String getDevModelName(int projectid){
        String ret = "";
        TDeviceInfo mDevInfo = TDeviceInfo.getInstance();
        if(mDevInfo!=null){
          ret =  mDevInfo.getModelName(projectid);
        }
        return ret;
    }

    /**
     * Exceptions from the SqlCommon lookup are caught here, so a failed lookup yields "" and does
     * not abort init.
     */
    private String getDevHuanId(Context mContext){
        String ret = "";
        new SqlCommon();
        ContentResolver mResolver = mContext.getContentResolver();
        try{
            ret = SqlCommon.getHuanid(mResolver);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Same handling as getDevHuanId. This private overload takes a Context and produces the value
     * that init stores, while the public getDnum() only returns the cached field.
     */
    private String getDnum(Context mContext){
        String ret = "";
        new SqlCommon();
        ContentResolver mResolver = mContext.getContentResolver();
        try{
            ret = SqlCommon.getDum(mResolver);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Formats the panel size as width*height, so a width of 1920 and a height of 1080 give
     * "1920*1080". It returns "" if the picture manager or its panel property is null.
     */
    private String getDevLCDWH(Context mContext){
        String ret = "";
        TTvPictureManager tTvPic = TTvPictureManager.getInstance(mContext);
        if (null != tTvPic ) {
            PanelProperty panelWH= tTvPic.getPanelWidthHeight();
             if (panelWH != null) {
                 int height = panelWH.height;
                 int width = panelWH.width;
                 ret =  String.valueOf(width) + "*" + String.valueOf(height);
             }
        }
        return ret;
    }

    /**
     * Returns the MAC from the current Wi-Fi connection info, or "" when the Wi-Fi service or its
     * connection info is null. A null MAC from WifiInfo is returned as is, and init then keeps the
     * old value.
     */
    private String getDevMacAddressWiffForAndroid(Context mContext) {
        String Mac = "";
        WifiInfo info = null;
        WifiManager wifi =
                (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        if (null != wifi)
            info = wifi.getConnectionInfo();
        if (null != info) {
            Mac = info.getMacAddress();
        }
        return Mac;
    }

    /**
     * Takes the MAC from a newly constructed EthernetDevInfo rather than from EthernetManager's
     * saved configuration.
     */
    private String getDevMacAddressLineForAddOn() {
        String Mac = "";
        EthernetDevInfo info = new EthernetDevInfo();
        if (null != info) {
            Mac = info.getMacAddress();
        }
        return Mac;
    }

    private String getDevMacAddressLineForMS801() {
        String Mac = "";
        String ret = this.callCmd("busybox ifconfig", "HWaddr");
        if (ret == null) {
            return "";
        }

        if (ret.length() > 0 && ret.contains("HWaddr")) {
            Mac = ret.substring(ret.indexOf("HWaddr") + 6, ret.length() - 1);
            if (Mac.length() > 1) {
                Mac = Mac.replaceAll(" ", "");
                ret = Mac;
            }
        }
        return ret;
    }

    // Returns the first output line containing the filter, or null if none does
    private String callCmd(String cmd, String filter) {
        String result = "";
        String line = "";
        try {
            Process proc = Runtime.getRuntime().exec(cmd);
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            BufferedReader br = new BufferedReader(is);

            do {
                line = br.readLine();
            } while (line != null && line.contains(filter) == false);
            result = line;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Produces "available/total" with Formatter.formatFileSize, which renders byte counts as
     * human-readable, locale-dependent strings, so this helper never returns null.
     */
    private String getDevFlash(Context mContext) {
        String availSize = Formatter.formatFileSize(mContext, GetFlashInfo.getAvailableInternalMemorySize());
        String totalSize = Formatter.formatFileSize(mContext, GetFlashInfo.getTotalInternalMemorySize());
        return String.valueOf(availSize) + "/" + String.valueOf(totalSize);
    }

    /**
     * Reads userid from the first row of the message_user provider query. A null cursor, an empty
     * result or a null userid gives "", and the cursor is closed if it is still open. An exception
     * from the query is not caught here, so it would end init before the network-status step.
     */
    private String getDevUserId(Context mContext) {
        String ret = "";
        String URI_USER = "content://com.android.tcl.messagebox/message_user";
        String[] str_user = new String[] { "userid", "create_time" };
        Uri uri = Uri.parse(URI_USER);
        Cursor c = mContext.getContentResolver().query(uri, str_user, null, null, null);
        if ((c != null) && (c.getCount() > 0)) {
            c.moveToFirst();
            ret = ((c.getString(c.getColumnIndex("userid")) == null) ? "" : c.getString(c.getColumnIndex("userid")));
        }

        if ((c != null) && !c.isClosed()) {
            c.close();
        }
        return ret;
    }

    private String getDevNetStats() {
        String netStatsProperty = "net.activenetwork";
        String ret = SystemProperties.get(netStatsProperty);
        DebugUtils.debug("---ret =  ---" + ret);
        return ret;
    }

    /**
     * Reports the type name of the active network, such as "WIFI" or "ETHERNET". It returns ""
     * when the connectivity service or an active network is missing.
     */
    private String getDevNetStatsAndroid(Context mContext) {
        String ret = "";
        ConnectivityManager connectivity = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivity != null)
        {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if(info != null)
            {
                ret =  info.getTypeName();
            }
        }
        DebugUtils.debug("getDevNetStatsAndroid---ret =  ---" + ret);
        return ret;
    }

    /**
     * Unlike DeviceUtils_TV.getEthernetIpAddress, this does not check that EthernetManager can be
     * loaded and has no try block. Any exception from the manager or its saved configuration
     * therefore reaches the caller.
     */
    public static String getEthernetIpAddress(Context c) {

        EthernetManager ethManager = EthernetManager.getInstance();
        EthernetDevInfo info = ethManager.getSavedConfig();
        String ip = info.getIpAddress();

        return ip;

    }

}
