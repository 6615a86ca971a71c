/*
 * Keeps device and licence settings as key/value pairs in one shared static Properties table. The
 * class initializer fills the table once from a class-path resource, and every getter reads from
 * it. Every setter goes through writeProp, which reloads the table from a file under /system, sets
 * one key and stores the whole table back, so after any setter the getters see that file's
 * contents instead of the resource's. Each setter also copies its value into a matching static
 * field, which the next getter call overwrites from the table.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class THTF {
	private static final String TAG = "HuanClientAuth";
	/**
	 * Shared by all getters; writeProp replaces it with a new instance on each call.
	 */
	static Properties pro = null;
	static InputStream in = null;
	static {
		try {
			pro = new Properties();
			in = ClassLoader.getSystemResourceAsStream("/data/huan/huan.properties");
			// If the resource is missing, in is null and load throws; the exception is logged and
			// pro stays an empty table, so the getters then find no keys.
			pro.load(in);
		} catch (Exception e) {
			LogUtil.e(TAG + "::   36 " + " e:" + e);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			in= null;
		}
	}

	/**
	 * Reads the whole file, changes one key and rewrites the file, so the other keys are kept. If
	 * the file cannot be opened or read, the exception is logged, nothing is written, and pro is
	 * left as the new empty or partly loaded table.
	 */
	public static void writeProp(String name, String value) {
		Lock lock = new ReentrantLock();
		try {
			lock.lock();
			pro = new Properties();
			FileInputStream in = new FileInputStream("/system/huan.properties");
			pro.load(in);
			in.close();
			pro.setProperty(name, value);
			FileOutputStream out = new FileOutputStream("/system/huan.properties");
			// This text is written as a comment header line at the top of the stored file.
			pro.store(out, "Copyright (c) Example Vendor");
			out.close();
		} catch (Exception e) {
			LogUtil.e(TAG + "::  85" + " e:" + e);
		} finally {
			lock.unlock();
		}
	}
	static boolean active = false;

	/**
	 * Returns true only for the exact, case-sensitive text "true"; a missing key or any other
	 * value gives false. The result is also cached in active.
	 */
	public static boolean isActive() {
		if (pro.getProperty("active") != null && pro.getProperty("active").toString().equals("true")) {
			active = true;
		} else {
			active = false;
		}
		return active;
	}

	public static void setActive(boolean active) {
		THTF.writeProp("active", String.valueOf(active));
		THTF.active = active;
	}
	
	/**
	 * Falls back to "123" when the key is absent, because toString on the null lookup throws and
	 * the exception is caught; getDnum behaves the same way.
	 */
	public static String getDeviceid() {
		String deviceid = "123";
		try {
			deviceid = pro.getProperty("deviceid").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d(TAG + " :: 109 deviceid:" + deviceid);
		return deviceid;
	}

	public static void setDeviceid(String deviceid) {
		// String.valueOf on a null String gives the text "null", so setDeviceid(null) stores
		// "null" instead of removing the key.
		THTF.writeProp("deviceid", String.valueOf(deviceid));
		LogUtil.d(TAG + " :: 144 deviceid:" + deviceid);
	}
	static String dnum;

	public static String getDnum() {
		dnum = "123";
		try {
			dnum = pro.getProperty("dnum").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dnum;
	}

	public static void setDnum(String dnum) {
		THTF.writeProp("dnum", String.valueOf(dnum));
		THTF.dnum = dnum;
	}

	static String devicemodel;

	public static String getDevicemodel() {
		// Unlike getDeviceid and getDnum, this getter and the ones below have no fallback: a
		// missing key makes toString throw NullPointerException to the caller.
		devicemodel = pro.getProperty("devicemodel").toString();
		return devicemodel;
	}

	public static void setDevicemodel(String devicemodel) {
		THTF.writeProp("devicemodel", String.valueOf(devicemodel));
		THTF.devicemodel = devicemodel;
	}

	static String activekey;

	public static String getActivekey() {
		activekey = pro.getProperty("activekey").toString();
		return activekey;
	}

	public static void setActivekey(String activekey) {
		THTF.writeProp("activekey", String.valueOf(activekey));
		THTF.activekey = activekey;
	}

	static String didtoken;

	public static String getDidtoken() {
		didtoken = pro.getProperty("didtoken").toString();
		return didtoken;
	}

	public static void setDidtoken(String didtoken) {
		THTF.writeProp("didtoken", String.valueOf(didtoken));
		THTF.didtoken = didtoken;
	}

	static String token;

	public static String getToken() {
		token = pro.getProperty("token").toString();
		return token;
	}

	public static void setToken(String token) {
		THTF.writeProp("token", String.valueOf(token));
		THTF.token = token;
	}

	static String huanid;

	public static String getHuanid() {
		huanid = pro.getProperty("huanid").toString();
		return huanid;
	}

	public static void setHuanid(String huanid) {
		THTF.writeProp("huanid", String.valueOf(huanid));
		THTF.huanid = huanid;
	}

	static String licensetype;

	public static String getLicensetype() {
		licensetype = pro.getProperty("licensetype").toString();
		return licensetype;
	}

	public static void setLicensetype(String licensetype) {
		THTF.writeProp("licensetype", String.valueOf(licensetype));
		THTF.licensetype = licensetype;
	}

	static String licensedata;

	public static String getLicensedata() {
		licensedata = pro.getProperty("licensedata").toString();
		return licensedata;
	}

	public static void setLicensedata(String licensedata) {
		THTF.writeProp("licensedata", String.valueOf(licensedata));
		THTF.licensedata = licensedata;
	}
}
