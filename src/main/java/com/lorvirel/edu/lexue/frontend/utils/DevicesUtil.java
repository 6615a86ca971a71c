/*
 * Collects device identifiers and hardware and network facts. Each read turns a failure into an
 * empty string or a logged error instead of throwing. initData writes the Wi-Fi and Ethernet MACs
 * and the model to SharedPreferencesUtils. It writes the Android ID as the device number only
 * while none is stored. getDnum reads that stored number back, so it stays empty until initData
 * has run. The other getters read live values on each call and keep no state.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Device number, model, MAC and network facts that the requests and reports carry.
 */
public class DevicesUtil {

    /**
     * Stores MAC, Ethernet MAC, device number and model in the preferences that the request blocks
     * are built from.
     */
    public static void initData() {
        // The MAC and model keys are overwritten on every call. device_num is written only while
        // it is still empty, so a number once stored survives later calls.
        Context context = ContextWrapper.getContext();
        SharedPreferencesUtils.putString("Mac", getMacAddress("wlan0"));
        SharedPreferencesUtils.putString("Eth_Mac", getMacAddress("eth0"));
        SharedPreferencesUtils.putString("dev_model", getDeviceModel(context));
        if (SharedPreferencesUtils.getString("device_num", "").isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A missing Android ID is stored as an empty string, which keeps the emptiness check
            // true so a later call tries again.
            SharedPreferencesUtils.putString("device_num", androidId == null ? "" : androidId);
        }
    }

    public static String getDnum() {
        return SharedPreferencesUtils.getString("device_num", "");
    }

    /**
     * The client type of the box: its system's model name.
     */
    public static String getDeviceModel(Context context) {
        // An empty property, or a failed reflective lookup in getSystemParams, falls back to
        // Build.MODEL.
        String model = getSystemParams("ro.product.model");
        return model.isEmpty() ? Build.MODEL : model;
    }

    public static String getSystemParams(String name) {
        try {
            // SystemProperties is a hidden platform class reached by reflection; any failure along
            // the way lands in the catch and gives the same empty string as an unset property.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static long getTotalRamMB(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Integer division truncates to whole mebibytes: 3,000,000,000 bytes give 2861.
        return info.totalMem / (1024 * 1024);
    }

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Current frequency of the first CPU in kHz, "" where the system doesn't tell.
     */
    public static String getCurCpuFreq() {
        File file = new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLocalIPAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Only a 4-byte (IPv4) address counts, so IPv6 addresses are skipped. The
                    // first match in interface enumeration order wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("DevicesUtil getLocalIPAddress " + e.getMessage());
        }
        return "";
    }

    public static String getLocalDns() {
        return getLocalDns(ContextWrapper.getContext());
    }

    /**
     * The first DNS server of the active network, "" without one.
     */
    public static String getLocalDns(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each step may give null (no service, no active network, no link properties) and then
        // falls through to the empty result.
        Network network = cm == null ? null : cm.getActiveNetwork();
        LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
        if (properties == null) {
            return "";
        }
        List<InetAddress> servers = properties.getDnsServers();
        return servers.isEmpty() ? "" : servers.get(0).getHostAddress();
    }

    private static String getMacAddress(String interfaceName) {
        try {
            NetworkInterface ni = NetworkInterface.getByName(interfaceName);
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // %02x prints a byte's unsigned value as two lower-case hex digits, so bytes 0x00,
                // 0x1A, 0xF0 become "00:1a:f0"; colons go only between bytes.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
