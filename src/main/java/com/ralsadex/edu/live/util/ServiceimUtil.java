/*
 * Gathers device, channel, identity and version details and stores them in Global's static fields,
 * which the URL builders and player launches read. initParameters is the main entry. It takes the
 * channel from the app's manifest metadata and reads device model, dnum and device id from a
 * content provider through SqlCommon. It fills gaps from Build, MacAddress, TelephonyManager and
 * reflection on SystemProperties. Most lookups treat the literal text "null" like an empty value
 * and fall back to another source or a fixed default. The remaining helpers report network state,
 * time zone, launcher version and screen height.
 */
package com.ralsadex.edu.live.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.android.tcl.message.InternalInterface.InternalInterface;
import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.userdatacollection.UserDataCollection;
import com.ralsadex.xian.StartandroidService.MyUsers;
import com.ralsadex.xian.StartandroidService.SqlCommon;

import java.lang.reflect.Method;
import java.util.TimeZone;

public class ServiceimUtil {
	/**
	 * Uses the application instance rather than a caller's context. It returns true only when an
	 * active network exists and reports itself both connected and available, and false when there
	 * is no active network.
	 */
	public static boolean getNetworkState() {
		// 得到连接管理器对象
		ConnectivityManager connectivityManager = (ConnectivityManager) Aapplication
				.getInstance().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		boolean netState = false;
		if (activeNetInfo != null && activeNetInfo.isConnected()
				&& activeNetInfo.isAvailable()) {
			netState = true;
		}

		return netState;
	}

	public static void initParameters(Context context) {
		SqlCommon mSqlcommon = new SqlCommon();
		ContentResolver mResolver = context.getContentResolver();
		// Library builds use the "LX" channel and take the code from UMENG_CHANNEL metadata; other
		// builds read channel_name and channel_code from metadata.
		if (Global.isLibrary()) {
			Global.channel_name = "LX";
            String lxCode = null;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                lxCode = info.metaData.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The prefix is kept even without metadata, e.g. "abc" gives "LX-abc", and a missing
            // value gives "LX-".
            Global.channel_code = "LX-" + (TextUtils.isEmpty(lxCode) ? "" : lxCode);
            UserDataCollection.init(context);
            UserDataCollection.setCatchUncaughtExceptions(context, false);
		} else {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Global.channel_name = info.metaData.getString("channel_name");
                String channelCode = info.metaData.getString("channel_code");
                // Keeps only the text after the last '-', e.g. "TCL-001" becomes "001"; with no
                // '-' lastIndexOf gives -1 and the whole value is kept.
                Global.channel_code = channelCode.substring(channelCode.lastIndexOf("-") + 1);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Defaults used when the app's own package info cannot be found.
                Global.channel_name = "TCL";
                Global.channel_code = "001";
            }
		}
		String deviceModel = "";
		deviceModel = mSqlcommon.getDeviceModel(mResolver);
		// Both an empty value and the text "null" count as absent, and Build.MODEL is used
		// instead.
		if (("null".equals(deviceModel) || TextUtils.isEmpty(deviceModel))) {
			deviceModel = Build.MODEL;
		}
		Global.device_type = deviceModel;
		// Tries MacAddress.getMacAddress first and asks getWifiMacAddress only if that yields
		// nothing.
		Global.mac = MacAddress.getMacAddress();
		if (TextUtils.isEmpty(Global.mac)) {
			Global.mac = MacAddress.getWifiMacAddress();
		}
		String dnum = "";
		dnum = mSqlcommon.getDum(mResolver);
		if (("null".equals(dnum) || TextUtils.isEmpty(dnum))) {
			dnum = "000";
		}
		Global.dnum = dnum;
		String did = "";
		did = mSqlcommon.getDeviceid(mResolver);
		if (("null".equals(did) || TextUtils.isEmpty(did))) {
			// Falls back to the telephony device id, which itself defaults to "1".
			did = getDeviceId(context);
		}
		Global.original_id = did;
		Global.app_version = getVersionCode(context);
		Global.system_version = Build.VERSION.RELEASE;
        // Any failure is ignored, leaving Global.huanid at whatever value it held before.
        try {
            Global.huanid = getHuanId(context);
        } catch (Exception e) {
        }

		String useId = null;
        // A failure here leaves useId null, which the next check turns into an empty string.
        try {
            InternalInterface internalInterface = new InternalInterface(context,
                    context.getPackageName(), null);
            useId = internalInterface.getUserId();
        } catch (Exception e) {
        }
		if (useId == null || "null".equals(useId)) {
			useId = "";
		}
		Global.useid = useId;
		Global.sn = getSerialNumber();
		Global.company = Build.MANUFACTURER;
		Global.language = "zh_ch";
		Global.package_name = context.getPackageName();
		// Set last; ServiceimConstant's beta checks read this field, so its static URLs should be
		// initialized only after this point.
		Global.app_version_name = getVersionName(context);
	}
	/**
	 * Reads the versionCode of the com.ralsadex.cyberui package; if that package is absent the
	 * string stays empty and "1102" is returned.
	 */
	public static String getLauncherVersion(Context context) {
		String versionId = "";
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo("com.ralsadex.cyberui", 0);
			versionId += packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(versionId)) {
			versionId = "1102";
		}
		return versionId;
	}

	/**
	 * Returns the default zone's long display name in the default locale, not its ID.
	 */
	public static String getTimeZone() {
		String timeZone = null;
		TimeZone tz = TimeZone.getDefault();
		timeZone = tz.getDisplayName();
		return timeZone;
	}

	/**
	 * Returns "" if the app's own package cannot be found.
	 */
	private static String getVersionName(Context context) {
		String versionName = "";
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager
					.getPackageInfo(context.getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * Returns "" when the Wi-Fi info reports no address or the text "null".
	 */
	public static String getMac(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();

		String mac = info.getMacAddress();
		if ("null".equals(mac) || TextUtils.isEmpty(mac)) {
			mac = "";
		}

		return mac;
	}

	/**
	 * 获取系统的 SERIAL
	 */
	private static String getSerialNumber() {
		// Reads ro.serialno by reflection on the hidden SystemProperties class; any reflection
		// failure is printed and yields "".
		String serial = null;
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			serial = (String) get.invoke(c, "ro.serialno");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if ("null".equals(serial) || TextUtils.isEmpty(serial)) {
			serial = "";
		}
		return serial;
	}

	/**
	 * 手机设备上的唯一标识码
	 */
	private static String getDeviceId(Context context) {
		// Returns "1" when no device id is reported.
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String imei = tm.getDeviceId();
		if ("null".equals(imei) || TextUtils.isEmpty(imei)) {
			imei = "1";
		}
		return imei;
	}

	/**
	 * Converts the int versionCode to text, e.g. 35 becomes "35", and returns "" if the package is
	 * not found.
	 */
	private static String getVersionCode(Context context) {
		String versionCode = "";
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager
					.getPackageInfo(context.getPackageName(), 0);
			versionCode = packInfo.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * The returned id is the value SqlCommon.getHuanid gives. A null cursor from the query is
	 * tolerated, and initParameters swallows any exception raised here.
	 */
	private static String getHuanId(Context context) {
		ContentResolver resolver = context.getContentResolver();
		SqlCommon sqlcommon = new SqlCommon();
		String hId = sqlcommon.getHuanid(resolver);
		final String[] ALLCOLUMN = new String[] { "activeflag", "deviceid",
				"dum", "devicemodel", "activekey", "didtoken", "token",
				"huanid", "license_type", "license_data" };
		Cursor cur = null;
		Uri myUri = MyUsers.devicetoken.CONTENT_URI;
		String huanId = hId;
		String deviceid = "";
		cur = resolver.query(myUri, ALLCOLUMN, null, null, null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					deviceid = cur.getString(cur.getColumnIndex("dum"));
				} while (cur.moveToNext());
			}
			// Closed only when the query returned a cursor.
			cur.close();
		}
		return huanId;
	}

	/**获取屏幕高度*/
	public static String getResolution(Activity activity){
		// Returns only the default display's height in pixels, as text, e.g. a display 1080 pixels
		// high gives "1080".
		WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
		return String.valueOf(screenHeight);
	}
}
