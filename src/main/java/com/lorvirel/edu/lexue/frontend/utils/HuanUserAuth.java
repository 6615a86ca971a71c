/*
 * Collects the identifiers, tokens and model name for this device and its user, picking a source
 * by channel number: a content provider query, the static getters of THTF, or values derived
 * locally from build properties, the Android ID and the Wi-Fi and Bluetooth MAC addresses. The
 * constructor runs init, which fills the fields through the private setters. Whenever the chosen
 * path leaves the device number empty, the locally derived values overwrite every field. The
 * device number and model are also written to SharedPreferences, and the public getters return
 * whatever init left. Static helpers hash strings with MD5 and format bytes as hex, and instance
 * helpers find a local IPv4 address and the MAC of its interface.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Iterator;

import org.apache.http.conn.util.InetAddressUtils;

public class HuanUserAuth implements AppConfig {

    private static final String TAG = "HuanUserAuth";
    /**
     * init checks this field to decide whether the local fallback runs, and setDeviceNum also
     * persists it under "device_num".
     */
    private String mDeviceNum;//设备机器码
    private String mDeviceId;//设备系统id
    private String mDidtoken;
    private String mActiveKey;
    private String mHuanToken;
    private String mDevModel;
    private String mHuanId;


    /**
     * Every field is set by the time the constructor returns. A Context is needed even for channel
     * 3 because the fallback path may run.
     */
    public HuanUserAuth(Context context, int channel) {
        init(context, channel);
    }

    /**
     * Channel 2 queries the provider and 3 reads THTF. Channel 0 and any unknown value use local
     * derivation. Channel 1 sets nothing, so for it the empty-device-number check below always
     * runs the local path. Calling init again refills the fields.
     */
    public void init(Context context, int channel) {
        switch (channel) {
            case 0:
            default:
                getOtherDeviceAndUserInfo(context);
                break;
            case 2:
                getCHDeviceAndUserInfo(context);
                break;

            case 3:
                getTHTFDeviceAndUserInfo();
                break;

            case 1:

                break;
        }
        //判断如果严格的获取不到设备号，就使用通用模式获取
        if (TextUtils.isEmpty(mDeviceNum)) {
            getOtherDeviceAndUserInfo(context);
        }

        Log.i(TAG, "channelzero mDeviceNum="
                + mDeviceNum
                +" mDeviceId="+mDeviceId
                +" mHuanId="+mHuanId
                +" mDevModel="+mDevModel

        );
    }

    /**
     * Copies seven columns from only the first row of the cursor, which is sorted by devid
     * descending. A null cursor or an empty result sets nothing. On any exception the cursor is
     * closed, fields set before the failure keep their values and the rest stay unset.
     */
    private void getCHDeviceAndUserInfo(Context context) {
        // 长虹平台信息获取
        Log.e("Tag", "channelzero info will get userinfo");
        String uriStr = "content://com.syvovio.dmt.itv.userloginmanager.userinfo/userinfo";
        // 主要方法：利用getContentResolver()来获得contentResolver，然后调用query方法。
        Uri uri = Uri.parse(uriStr);
        Cursor c = null;
        try {
            Log.e(TAG, "channelzero from 638");
            c = context.getContentResolver().query(uri, null, null,
                    null, "devid desc");
            if (null != c) {
                if (c.moveToNext()) {
                    setDeviceId(c.getString(c.getColumnIndex("devId")));
                    setDeviceNum(c.getString(c.getColumnIndex("devNum")));

                    // The devNum column is read a second time here only to log when it came back
                    // empty.
                    if (TextUtils.isEmpty(c.getString(c.getColumnIndex("devNum")))) {
                        Log.e("Tag", "channelzero info the dnum from database is null");
                    }
                    setDidToken(c.getString(c.getColumnIndex("devToken")));
                    setActiveKey(c.getString(c.getColumnIndex("devKey")));
                    setHuanToken(c.getString(c.getColumnIndex("userToken")));
                    setDevModel(c.getString(c.getColumnIndex("devModel")));
                    setHuanId(c.getString(c.getColumnIndex("huanid")));
                } else {
                    Log.e("Tag", "channelzero info cursor is null，, so devmodel is null");
                }
                // Closes the cursor on the normal path; the catch block closes it when an
                // exception interrupts the reads.
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
    }

    private void getTHTFDeviceAndUserInfo() {
        // THTF 平台信息获取
        setDeviceId(THTF.getDeviceid());
        setDeviceNum(THTF.getDnum());
        setActiveKey(THTF.getActivekey());
        setDidToken(THTF.getDidtoken());
        setDevModel(THTF.getDevicemodel());
        setHuanToken(THTF.getToken());
        setHuanId(THTF.getHuanid());
    }

    /**
     * One hashed id fills every id and token field, so device id, number, active key, did token,
     * Huan token and Huan id all end up equal. Only the model is taken from somewhere else.
     */
    private void getOtherDeviceAndUserInfo(Context context) {
        // 获取其他默认平台信息
        String deviceId = getUUID(context);
        setDeviceId(deviceId);
        setDeviceNum(deviceId);
        setActiveKey(deviceId);
        setDidToken(deviceId);
        String model = Build.MODEL;
        // For channels detected by ChannelUtil.isXGimiChannel the model comes from system
        // properties instead, tried in the listed order.
        if (ChannelUtil.isXGimiChannel(context)) {
            model = getXGimiDeviceName(new String[]{"ro.xgimi.product.name","ro.product.name", "xgimi.product.name"}, 0);
        }
        setDevModel(model);
        setHuanToken(deviceId);
        setHuanId(deviceId);
    }

    /**
     * Recursively returns the first non-null, non-empty property value from index onward, or
     * Build.MODEL once the names run out. Example: if the first name yields "" and the second
     * yields "P1", the call at index 0 recurses once and returns "P1".
     */
    private String getXGimiDeviceName(String[] systemParamsName, int index) {
        if (index >= systemParamsName.length) {
            return Build.MODEL;
        } else {
            final String name = systemParamsName[index];
            final String deviceName = DevicesUtil.getSystemParams(name);
            LogUtil.d("XGIMI get device name ============ " + index + " name ::  " + name + " === deviceName :: " + deviceName);
            if (deviceName != null && !deviceName.isEmpty()) {
                return deviceName;
            } else {
                return getXGimiDeviceName(systemParamsName, index + 1);
            }
        }

    }

    /**
     * Always returns null, so getUUID always goes on to read the address from BluetoothAdapter.
     */
    private static String getBluetoothAddress() {
        return null;
    }





    /**
     * Produces 32 lowercase hex characters from the MD5 of the string's bytes in the default
     * charset. Each byte is masked to 0–255 and padded, so 0x05 becomes "05" rather than "5". If
     * MD5 is unavailable, the empty string is returned.
     */
    public static String getMD5(String val) {
        String res = new String();
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");

            md5.update(val.getBytes());
            byte[] m = md5.digest();//加密
            for (int i = 0; i < m.length; i++) {
                int bit = (int) m[i] & 0xff;
                if (bit <= 15)
                    res += "0";

                res += Integer.toHexString(bit);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("getMD5", "MD5" + e.toString());
        }

        return res;
    }

    public static String getUUID(Context context) {
        // Builds "35" followed by thirteen digits, each the length modulo 10 of one Build field.
        // For example, a MODEL of length 12 contributes the digit 2, and the whole string is 15
        // characters long.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
        String m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String m_szWLANMAC = "";
        // Any failure reading the Wi-Fi MAC is ignored and leaves the empty string.
        try{
            m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
        }catch(Exception e){}

        String m_szBTMAC = getBluetoothAddress();
        Log.d("getUUID", "getBluetoothAddress value ::  "+m_szBTMAC);
        if(TextUtils.isEmpty(m_szBTMAC)){
            m_szBTMAC = "";
            try{
                // On a device with no Bluetooth support getDefaultAdapter returns null, so the
                // exception is swallowed and the part stays empty.
                m_szBTMAC = BluetoothAdapter.getDefaultAdapter().getAddress();
            }catch(Exception e){}
        }

        boolean isSkyworthChannel = ChannelUtil.isSkyworthChannel(context);

        String bootKey = "";

        // 非创维渠道时前缀为 "null"
        String szCommKey = (isSkyworthChannel? bootKey: null) + m_szDevIDShort + m_szAndroidID + m_szWLANMAC + m_szBTMAC;

        Log.d("uuid test", "m_szDevIDShort :: "+m_szDevIDShort
                +"  m_szAndroidID :: "+m_szAndroidID
                +"  m_szWLANMAC :: "+m_szWLANMAC
                +"  m_szBTMAC :: "+m_szBTMAC);
        MessageDigest md5 = null;

        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md5.update(szCommKey.getBytes(), 0, szCommKey.length());
        byte[] m = md5.digest();//加密
        // Uses the same padded hex formatting as getMD5 and then uppercases it, so a first byte of
        // 0x0A gives "0A" and the result is 32 uppercase hex characters.
        String res = new String();
        for (int i = 0; i < m.length; i++) {
            int bit = (int) m[i] & 0xff;
            if (bit <= 15)
                res += "0";
            res += Integer.toHexString(bit);
        }
        return res.toUpperCase();
    }

    @TargetApi(9)
    public String getLocalMacAddressFromIp(Context context) {
        String strMacAddr = "";
        // Finds the interface that owns the address returned by getLocalIpAddress and formats its
        // hardware address with byte2hex. Any exception along the way returns the empty string.
        try {
            //根据ip地址获取MAC地址
            InetAddress ipAddress = InetAddress.getByName(getLocalIpAddress());
            //获取网络接口
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(ipAddress);
            //getHardwareAddress() 函数返回的是 byte 数组
            byte[] macAddress = networkInterface.getHardwareAddress();
            // 把 byte 换算成 16 进制字符串。仅供参考
            strMacAddr = byte2hex(macAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMacAddr;
    }

    /**
     * Writes two lowercase hex digits per byte with no separators, so {0x0A, 0xFF} gives "0aff".
     * The initial capacity is only a hint, and the buffer grows as needed.
     */
    public static String byte2hex(byte[] b) {
        StringBuffer buffer = new StringBuffer(b.length);
        String sTemp;
        for (byte aB : b) {
            sTemp = Integer.toHexString(0xFF & aB);
            if (sTemp.length() == 1) {
                buffer.append("0");
                buffer.append(sTemp);
            } else {
                buffer.append(sTemp);
            }
        }
        return buffer.toString();
    }


    public  String getLocalIpAddress() {
        try {
            // Returns the first address that is not loopback and is IPv4, in interface enumeration
            // order. IPv6 addresses are skipped. Returns null when there is no such address or
            // when enumeration throws SocketException.
            for (Iterator i = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); i.hasNext(); ) {
                NetworkInterface intf = (NetworkInterface) i.next();
                for (Iterator ias = Collections.list(intf.getInetAddresses()).iterator(); ias.hasNext(); ) {
                    InetAddress inetAddress = (InetAddress) ias.next();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(hostAddress);
                        if (isIPv4)
                            return hostAddress;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("DeviceInfo", ex.toString());
        }
        return null;
    }

    private void setDeviceNum(String deviceNum) {
        // Persists before updating the field. setDevModel does the same under "dev_model", while
        // the other setters keep their values only in memory.
        SharedPreferencesUtils.putString("device_num", deviceNum);
        mDeviceNum = deviceNum;
    }

    private void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    private void setDidToken(String didToken) {
        mDidtoken = didToken;
    }

    private void setActiveKey(String activeKey) {
        mActiveKey = activeKey;
    }

    private void setHuanToken(String huanToken) {
        mHuanToken = huanToken;
    }

    private void setHuanId(String huanId) {
        mHuanId = huanId;
    }

    private void setDevModel(String devModel) {
        Log.e("tag", "channelzero ******save mode ===" + devModel);
        SharedPreferencesUtils.putString("dev_model", devModel);
        mDevModel = devModel;
    }


    /**
     * May be null after a provider or THTF path that supplied no value, unless the fallback ran.
     */
    public String getDeviceNum() {
        return mDeviceNum;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDidtoken() {
        return mDidtoken;
    }

    public String getActiveKey() {
        return mActiveKey;
    }

    public String getHuanToken() {
        return mHuanToken;
    }

    public String getHuanId() {
        return mHuanId;
    }

    public String getDevModel() {
        return mDevModel;
    }
}
