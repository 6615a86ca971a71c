/*
 * Gathers device facts for the pay flow: brand, model, app version, Wi-Fi and Ethernet MAC
 * addresses, hex digests, and the output of a single ping. getDeviceId joins the model, brand and
 * Wi-Fi MAC and hashes them with hexDigest, so the id stays the same while those three values do.
 * pingHost stores its first non-empty output line in a static field, and getPingResult later
 * returns it.
 */
package pay.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dangbei.dangbeipaysdknew.http.PayLogUtils;
import com.dangbei.edeviceid.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceInfo {
    /**
     * Stays null until pingHost reads a non-empty line. After that it is never replaced, even by
     * later pings.
     */
    private static String pingResult;

    public static String getBrand() {
        String brand = android.os.Build.BRAND;
        // A null or empty Build value becomes "".
        if (brand != null && brand.length() > 0) {
            return brand;
        }
        return "";
    }

    public static String getModel() {
        String model = android.os.Build.MODEL;
        if (model != null && model.length() > 0) {
            return model;
        }
        return "";
    }

    /**
     * Any failure, such as the package not being found, yields "", and so does a null or empty
     * versionName.
     */
    public static String getVersionName(Context mContext) {
        String string = "";
        try {
            String verName = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionName;
            string = verName;
            if (string != null && string.length() > 0) {
                return string;
            }
        } catch (Exception e) {
        }
        return "";

    }

    public static String getDeviceId(Context context) {
        String uniqueId = "";
        try {
            // The three parts are joined with no separator, so an empty MAC still gives a digest
            // of the model and brand alone. Any exception, such as a missing Wi-Fi service, leaves
            // the id as "".
            String androidId = getModel() + getBrand() + getWifiMacAddress(context);
            uniqueId = hexDigest(androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uniqueId;
    }

    public static String hexDigest(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("").digest(string.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Each byte becomes two lower-case hex digits, with a leading zero added when needed (0x0A
        // becomes "0a"). If the digest call throws, the method returns "" before reaching this
        // point.
        StringBuilder hex = new StringBuilder();
        for (byte element : hash) {
            int i = element & 0xFF;
            String str = Integer.toHexString(i);
            if (str.length() == 1) {
                hex.append('0');
            }
            hex.append(str);
        }
        return hex.toString();
    }

    /**
     * MD5 digest of the text as lower-case hex: the sign of a pay order.
     */
    public static String md5(String string) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        // %02x formats a Byte as its unsigned value, so a byte of -1 prints as "ff". The 16-byte
        // MD5 digest therefore always gives 32 characters.
        for (byte element : MessageDigest.getInstance("MD5").digest(string.getBytes())) {
            hex.append(String.format("%02x", element));
        }
        return hex.toString();
    }

    /**
     * Blocks the calling thread until the ping process closes its standard output and then its
     * error output.
     */
    public static void pingHost(String host) throws IOException {
        Process process = Runtime.getRuntime().exec(new String[]{"/system/bin/ping", "-q", "-c1", host});
        BufferedReader successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        BufferedReader errorReaderr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        String errorResult, successResult;
        while ((successResult = successReader.readLine()) != null) {
            LogUtil.i("http", "ping successResult s " + successResult);
            // Only the first non-empty output line across all calls is kept; later lines are only
            // logged.
            if (TextUtils.isEmpty(pingResult) && !TextUtils.isEmpty(successResult)) {
                pingResult = successResult;
            }
        }
        // Error-output lines are logged and not stored.
        while ((errorResult = errorReaderr.readLine()) != null) {
            LogUtil.i("http", "ping errorResult s " + errorResult);
        }
    }

    /**
     * Reads the eth0 MAC through cat and joins all trimmed output lines. The result is "" if the
     * command prints nothing or an IOException occurs.
     */
    public static String getEthMacAddress() {
        String MACAddress = "";
        try {
            Process pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/eth0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line;
            while ((line = input.readLine()) != null) {
                MACAddress = MACAddress + line.trim();
            }
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return MACAddress;
    }

    /**
     * getMacAddress may return null, which is turned into "" below. A null WifiManager is not
     * checked here.
     */
    public static String getWifiMacAddress(Context context) {
        String MACAddress = "";
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
            MACAddress = info.getMacAddress();
        }
        if (MACAddress == null || MACAddress.length() <= 0) {
            MACAddress = "";
        }
        return MACAddress;
    }

    public static String getPingResult() {
        // Returns null if pingHost has not yet stored a line.
        PayLogUtils.d("pingHost----", pingResult);
        return pingResult;
    }
}
