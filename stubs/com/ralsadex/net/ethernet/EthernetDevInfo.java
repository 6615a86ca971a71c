// Stand-in for the vendor ethernet manager (com.ralsadex.net.ethernet), which no registry serves:
// the address and MAC of the machine's eth0 interface, "" without one.
package com.ralsadex.net.ethernet;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class EthernetDevInfo {

    private static NetworkInterface eth0() throws Exception {
        return NetworkInterface.getByName("eth0");
    }

    public String getIpAddress() {
        try {
            Enumeration<InetAddress> addresses = eth0().getInetAddresses();
            while (addresses.hasMoreElements()) {
                InetAddress address = addresses.nextElement();
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    public String getMacAddress() {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : eth0().getHardwareAddress()) {
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
