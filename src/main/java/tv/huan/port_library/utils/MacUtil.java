/*
 * Reads the device's MAC address in two ways: from the wired interface eth0 through java.net, or
 * from the connection info of the Wi-Fi service. Both methods return an empty string rather than
 * null when no address is found, so callers can append the result without a null check.
 */
package tv.huan.port_library.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.net.SocketException;

public class MacUtil {

    /**
     * MAC address of the wired interface (eth0) as aa:bb:cc:dd:ee:ff, or "" when there is none.
     */
    public static String getMac(Context context) {
        try {
            NetworkInterface eth = NetworkInterface.getByName("eth0");
            // A missing eth0 and an interface without a hardware address both end in the empty
            // result below.
            byte[] address = eth == null ? null : eth.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // Each byte becomes two lowercase hex digits, and a negative byte prints unsigned,
                // so (byte) 0xAB gives ab. The colon is added only between bytes, so six bytes
                // give aa:bb:cc:dd:ee:ff.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /**
     * MAC address that the Wi-Fi service reports, or "" when it reports none.
     */
    public static String getLocalMacAddressFromWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }
}
