/*
 * Reads TV identity values through static helpers. Device ID, device number and model come from
 * SqlCommon lookups on the caller's ContentResolver, the Ethernet IP comes from EthernetManager's
 * saved configuration, and the wired MAC comes from the eth0 sysfs address file. The SqlCommon and
 * EthernetManager lookups first ask ifClassExsit, and return "" when the class cannot be loaded.
 */
package com.ralsadex.userdatacollection.tv;

import android.content.ContentResolver;
import android.content.Context;

import com.ralsadex.device.authentication.SqlCommon;
import com.ralsadex.net.ethernet.EthernetDevInfo;
import com.ralsadex.net.ethernet.EthernetManager;
import com.ralsadex.userdatacollection.utils.DebugUtils;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceUtils_TV {
    /**
     * Returns "" when SqlCommon cannot be loaded; otherwise it passes through whatever SqlCommon
     * reports for the resolver unchecked. getDeviceNumber and getClient_Type follow the same
     * pattern.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (ifClassExsit("com.ralsadex.device.authentication.SqlCommon")) {
            new SqlCommon();
            ContentResolver mResolver = context.getContentResolver();
            deviceId = SqlCommon.getDeviceid(mResolver);
        }
        return deviceId;
    }

    public static String getDeviceNumber(Context context) {
        String dnum = "";
        if (ifClassExsit("com.ralsadex.device.authentication.SqlCommon")) {
            new SqlCommon();
            ContentResolver mResolver = context.getContentResolver();
            dnum = SqlCommon.getDum(mResolver);
        }
        return dnum;
    }

    public static String getClient_Type(Context context) {
        String client_type = "";
        if (ifClassExsit("com.ralsadex.device.authentication.SqlCommon")) {
            new SqlCommon();
            ContentResolver mResolver = context.getContentResolver();
            client_type = SqlCommon.getDeviceModel(mResolver);
        }
        return client_type;
    }

    public static String getMac(Context mContext) {
        String macStr = "";
        FileReader fileReader;
        // Any failure, such as the file being absent on a device with no eth0, lands in the empty
        // catch and returns macStr, which is still "" unless the address was already read.
        try {
            fileReader = new FileReader("/sys/class/net/eth0/address");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String ethMacAddress = bufferedReader.readLine();
            // A missing line and the literal text "null" both yield "". Otherwise the value is
            // trimmed and uppercased, so "ab:cd:ef:01:23:45" becomes "AB:CD:EF:01:23:45".
            if (ethMacAddress == null || "null".equalsIgnoreCase(ethMacAddress)) {
                ethMacAddress = "";
            }
            if (!"".equals(ethMacAddress)) {
                ethMacAddress = ethMacAddress.trim().toUpperCase();
                macStr = ethMacAddress;
            }
            bufferedReader.close();
            fileReader.close();
        }
        catch (Exception e) {
        }
        return macStr;
    }

       public static String getEthernetIpAddress(){
        String ip="";
        if(ifClassExsit("com.ralsadex.net.ethernet.EthernetManager")){
            EthernetManager ethManager = EthernetManager.getInstance();
            EthernetDevInfo info = ethManager.getSavedConfig();
            ip = info.getIpAddress();
            DebugUtils.debug("EthernetIp  is: "+ip);
        }
        return ip;
    }

     /**
      * Class.forName also initializes the class when it finds it. Only ClassNotFoundException
      * turns the answer to false, after printing the stack trace and logging.
      */
     private static boolean ifClassExsit(String strClass) {
        boolean exsitFlag = true;
        try {
            Class.forName(strClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            exsitFlag = false;
            DebugUtils.debug("ifClassExsit: class " + strClass + "not exsit...");
        }
        return exsitFlag;
     }

}
