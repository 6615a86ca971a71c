/*
 * Gathers static helpers for an Android app: device and network facts, preference storage, toasts,
 * activity and task tracking, package and manifest lookups, small string and list tools, and
 * voice-scene setup. State lives in static fields shared by every caller: the tracked activity
 * list, the recorded root and base activity names, and the current voice scene with its feedback
 * object. Each toast helper first asks isActionApplication, so nothing is shown while the process
 * counts as background. The preference helpers all read and write one private file, so a key
 * written by one overload is read back by the matching getter. Several helpers build on others,
 * such as getMacNotColon on getMacAddress, the client-type lookups on getTclOrChClientType, and
 * setPayMode on subZeroAndDot.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.lorvirel.edu.lexue.frontend.view.activity.SplashActivity;
import com.ralsadex.xian.StartandroidService.SqlCommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GlobalMethod {

	/**
	 * Activities registered through addActivity, at most one per class name; getActivities hands
	 * out this same list, so changes a caller makes reach it.
	 */
	private static List<Activity> activities = new ArrayList<Activity>();
	/**
	 * Class name of the first non-splash activity passed to isTaskRoot; it stays set until
	 * clearTaskRoot.
	 */
	private static String rootActivityName;

	/**
	 * Returns true for the activity that first claimed the root slot and for any later instance of
	 * the same class. SplashActivity always gets false and never claims the slot, so the first
	 * screen after the splash becomes the root. Example: if MainA calls first it is recorded and
	 * gets true, a later DetailB gets false, and a new MainA instance gets true again.
	 */
	public static boolean isTaskRoot(Activity activity) {
		boolean bRoot = false;
		String currentActivityName = activity.getClass().getName();

		if(TextUtils.equals(SplashActivity.class.getName(), currentActivityName)) {
			return false;
		}

		if(TextUtils.isEmpty(rootActivityName)) {
			bRoot = true;
			rootActivityName = currentActivityName;
		} else if(TextUtils.equals(rootActivityName, currentActivityName)) {
			bRoot = true;
		}

		return bRoot;
	}

	
	/**
	 * Lets the next non-splash activity passed to isTaskRoot become the root.
	 */
	public static void clearTaskRoot() {
		rootActivityName = null;
	}

	/**
	 * Short toast, skipped when isActionApplication does not find the app in the foreground.
	 */
	public static void showToast(Context context, String textStr) {
		if(isActionApplication(context))
			ToastUtil.getInstance(context).Short(textStr).show();
	}

	
	/**
	 * Same foreground check as the other toasts; during goes to ToastUtil's Indefinite call
	 * unchanged.
	 */
	public static void showToast(Context context, String textStr, int during) {
		if(isActionApplication(context))
			ToastUtil.getInstance(context).Indefinite(textStr, during).show();
	}
	
	public static void showToast(Context context, int resId) {
		if(isActionApplication(context))
			ToastUtil.getInstance(context).Short(resId).show();
	}
	
	public static void showLongToast(Context context, int resId){
		if(isActionApplication(context))
			ToastUtil.getInstance(context).Long(resId).show();
	}

	/**
	 * True as soon as one entry from getAllNetworkInfo is both connected and available; a null or
	 * empty array is logged and gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean isNetworkAvailable = false;
		ConnectivityManager connectivitymanager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] info = connectivitymanager.getAllNetworkInfo();
		if (info != null && info.length > 0) {
			for (NetworkInfo networkInfo : info) {
				if (networkInfo.isConnected()) {
					if (networkInfo.isAvailable()) {
						isNetworkAvailable = true;
						break;
					}
				}
			}
		} else {
			LogUtil.i("isNetworkAvailable...info is null Or info.length < 0");
		}
		return isNetworkAvailable;
	}

	/**
	 * A flags value of -1 keeps the launch intent's own flags; any other value replaces them
	 * entirely through setFlags rather than adding to them.
	 */
	public static void openApplicationByPName(Context context, String packageName, int flags){
		try {
			PackageManager pm = context.getPackageManager();
			// When the package has no launch activity this intent is null, the next call throws,
			// and the catch prints it, so nothing starts and no error reaches the caller.
			Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
			if(flags != -1){
				launchIntent.setFlags(flags);
			}
			context.startActivity(launchIntent);
			LogUtil.i(launchIntent.getAction()
					+ launchIntent.getCategories().toString() + launchIntent.getFlags());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every preference helper opens the same private "eduPreference" file; apply updates memory at
	 * once and writes to disk in the background, so a read right after sees the new value.
	 */
	public static void savePreference(Context cx, String key, String value){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(key, value);
		edit.apply();
	}
	
	public static void savePreference(Context cx, String key, int value){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putInt(key, value);
		edit.apply();
	}

	public static void savePreference(Context cx, String key, long value){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong(key, value);
		edit.apply();
	}
	
	/**
	 * A missing key comes back as the empty string, not null.
	 */
	public static String getPreferences(Context cx, String key){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}
	
	public static void savePreference(Context cx, String key, Boolean value){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(key, value);
		edit.apply();
	}
	
	public static boolean getPreferences(Context cx, String key
			, boolean defbln){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		return sp.getBoolean(key, defbln);
	}
	
	public static int getPreferences(Context cx, String key, int defVaule){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		return sp.getInt(key, defVaule);
	}

	public static long getPreferences(Context cx, String key, long defValue){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		return sp.getLong(key, defValue);
	}

	public static void removePreferences(Context cx, String key){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		sp.edit().remove(key).apply();
	}
	
	/**
	 * Removes every entry in the shared preference file.
	 */
	public static void clearPreferences(Context cx, String key){
		SharedPreferences sp = cx.getSharedPreferences("eduPreference"
				, Context.MODE_PRIVATE);
		sp.edit().clear().apply();
	}
	
	/**
	 * Joins the release string with no space, so release "9" gives "Android9".
	 */
	public static String getOSSoftwareVersion(Context context) {
		String AndroidVersionStr = "";
		String _SDK_INT = android.os.Build.VERSION.RELEASE;
		AndroidVersionStr = "Android" + _SDK_INT;
		return AndroidVersionStr;
	}

	public static String getDeviceName(Context context) {
		return android.os.Build.MODEL;
	}

	/**
	 * The "0" starting value is replaced by getSimOperator's result whenever the lookup runs.
	 */
	public static String getOperateCode(Context context) {
		String operateCode = "0";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		operateCode = telephonyManager.getSimOperator();
		return operateCode;
	}

	/**
	 * A Wi-Fi connection reports "wifi"; any other type reports the connection's extra info,
	 * lowercased. Any exception, such as no active network, gives null.
	 */
	public static String getNetworkType(Context mContext) {
		try {
			ConnectivityManager connectMgr = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
			String type = mNetworkInfo.getTypeName().toLowerCase();
			String networkType = type;
			// type is already lowercased, so a type name of "WIFI" also matches here.
			if (!type.equals("wifi")){
				networkType = mNetworkInfo.getExtraInfo().toLowerCase();
			}
			return networkType;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fetches a page from a public lookup service and returns the text between its first '[' and
	 * the next ']', or null for a non-200 answer, an I/O failure or a body without that pair.
	 */
	public static String getPublicIpAddress() {
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			String path = "http://city.ip138.com/city.asp";
			URL url = new URL(path);
			conn = (HttpURLConnection) url.openConnection();
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "utf-8"));
				StringBuilder builder = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line + "\n");
				}
				is.close();

				String ipAddress = null;
				if (!TextUtils.isEmpty(builder)) {
					// indexOf returns -1 when '[' is missing, so the start becomes 0 and the
					// nIpIndexS > 0 test rejects it. Example: '[' at index 40 gives start 41, and
					// the ']' search begins there.
					int nIpIndexS = builder.indexOf("[") + 1;
					int nIpIndexE = builder.indexOf("]", nIpIndexS);
					if (nIpIndexS > 0 && nIpIndexE >= 0)
						ipAddress = builder.substring(nIpIndexS, nIpIndexE);
				}
				return ipAddress;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early return, so the connection is disconnected
			// whatever happened.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}

	/**
	 * Decodes a raw resource as RGB_565, two bytes per pixel instead of ARGB_8888's four, which
	 * halves memory but drops alpha. The stream is closed in finally even if decoding throws.
	 */
	public static Bitmap readBitMap(Context context, int drawableRes) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(
				drawableRes);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Keeps one activity per class: an earlier instance of the same class is removed and finished
	 * before the new one is added. The break right after remove stops the for-each before it
	 * touches the changed list, which would otherwise throw ConcurrentModificationException.
	 */
	public static void addActivity(Activity ac){
		for (Activity activity : activities) {
			if (activity.getClass().getName()
					.equals(ac.getClass().getName())) {
				activities.remove(activity);
				activity.finish();
				break;
			}
		}
		activities.add(ac);
	}

	public static List<Activity> getActivities(){
		return activities;
	}

	/**
	 * Finishes each tracked activity, then empties the list; clearing only after the loop keeps
	 * the iteration undisturbed.
	 */
	public static void closeAllActivies(){
		if(activities != null && activities.size() > 0){
			for (Activity activity : activities) {
				activity.finish();
			}
			activities.clear();
		}
	}

	/**
	 * Example: "a4:5e:60" becomes "a45e60"; a null address gives "".
	 */
	public static String getMacNotColon(Context context) {
		String macAddress = getMacAddress(context);
		return macAddress != null ? macAddress.replace(":", ""):"";
	}

	/**
	 * Tries four sources in order, moving on while the result is empty or holds four zero octets
	 * in a row: an interface whose name contains "eth", the Wi-Fi connection info, the Bluetooth
	 * adapter, then any interface with a hardware address.
	 */
	public static String getMacAddress(Context context) {
		String macAddress = "";
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
				 en.hasMoreElements(); ) {
				NetworkInterface networkInterface = en.nextElement();
				if(networkInterface.getName().toLowerCase().contains("eth")){
					byte[] macBytes = networkInterface.getHardwareAddress();
					if (macBytes != null) {
						StringBuilder macBuilder = new StringBuilder();
						for (byte b : macBytes) {
							if(macBuilder.length() > 0)
								macBuilder.append(":");
							// %1$02x pads to two lowercase hex digits; for a negative byte
							// Formatter adds 256, so byte -92 prints as "a4".
							macBuilder.append(String.format("%1$02x",b));
						}
						macAddress = macBuilder.toString().toLowerCase();
						Log.i("getMacAddress...", "getMacAddress..以太网卡MAC=" + macAddress);
						// Stops at the first "eth" interface that has a hardware address.
						break;
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		if(TextUtils.isEmpty(macAddress) || macAddress.contains("00:00:00:00")) {
			WifiManager wifiMan = (WifiManager) context.getSystemService(
					Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMan.getConnectionInfo();
			// This may be null; the next check treats null like empty and moves on to Bluetooth.
			macAddress = wifiInfo.getMacAddress();
			Log.i("getMacAddress...", "getMacAddress..无线网卡MAC=" + macAddress);
		}

		if(TextUtils.isEmpty(macAddress) || macAddress.contains("00:00:00:00")){
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if(adapter != null) {
				macAddress = adapter.getAddress();
				Log.i("getMacAddress...", "getMacAddress..蓝牙MAC=" + macAddress);
			}
		}

		if(TextUtils.isEmpty(macAddress) || macAddress.contains("00:00:00:00")) {
			try {
				for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
					 en.hasMoreElements(); ) {
					NetworkInterface nif = en.nextElement();
					byte[] macBytes = nif.getHardwareAddress();
					// This loop has no break, so the last interface with a hardware address wins.
					// Bytes print uppercase: {0x0A, 0xFF} builds "0A:FF:", and removing the
					// trailing colon gives "0A:FF".
					if (macBytes != null && macBytes.length != 0) {
						StringBuilder buf = new StringBuilder();
						for (byte b : macBytes){
							buf.append(String.format("%02X:",b));
						}
						if (buf.length()>0) {
							buf.deleteCharAt(buf.length() - 1);
						}
						macAddress = buf.toString();
						Log.i("getMacAddress...", "getMacAddress..android 6.0 MAC=" + macAddress);
					}
				}
			} catch (SocketException e) {
				e.printStackTrace();
			}
		}

		return macAddress;
	}


	/**
	 * Returns -1 if the package lookup throws.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns null if the package lookup throws.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runtime.exec splits the command on whitespace, so a path containing spaces becomes separate
	 * arguments. The process is awaited, so the mode is applied when this returns.
	 */
	public static void chmodPath(String permission, String path){
		try {
			String command = "chmod " + permission + " " + path;
			Runtime runtime = Runtime.getRuntime();
			Process proc = runtime.exec(command);
			try {
				proc.waitFor();
			} finally {
				// destroy sits in finally so the process is released even when waitFor is
				// interrupted.
				proc.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("GlobalMethod", "chmodPath fault1 msg="+e);
		}
	}

	/**
	 * Looks at the first running process whose name equals this package. Only
	 * IMPORTANCE_BACKGROUND counts as background; every other importance returns true. A null list
	 * or no matching process returns false.
	 */
	public static boolean isActionApplication(Context context){
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
		if(apps == null)
			return false;
		for(ActivityManager.RunningAppProcessInfo app : apps) {
			if (app.processName.equals(context.getPackageName())) {
				if(app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND){
					Log.i("后台", app.processName);
					return false;
				}else{
					Log.i("前台", app.processName);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * getRunningTasks(1) gives at most the front task; true only when its top activity's full
	 * class name equals className.
	 */
	public static boolean isActionActivtyInTop(Context context, String className){
		ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if(!taskInfo.isEmpty()){
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			Log.d("Common", "isActionActivtyInTop()...in task top activity class name ="
					+componentInfo.getClassName()
					+" className="+className);
			if(componentInfo.getClassName().equals(className))
				return true;
		}
		return false;
	}
	
	/**
	 * Same as the top check, but against the task's base activity, the one that started the task;
	 * a null base gives false.
	 */
	public static boolean isActionActivtyInBase(Context context, String className){
		ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if(!taskInfo.isEmpty()){
			ComponentName componentInfo = taskInfo.get(0).baseActivity;
			if(componentInfo != null){
				Log.d("Common", "isActionActivtyInBase()...in task base activity class name ="
						+componentInfo.getClassName()
						+" className="+className);
				if(componentInfo.getClassName().equals(className))
					return true;
			}
		}
		return false;
	}

	/**
	 * Reads the manifest's application meta-data; a missing key or no meta-data at all gives null.
	 */
	public static Object getMetaDataValue(Context context, String name){
		Object value = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if(appInfo!=null && appInfo.metaData!=null){
				value = appInfo.metaData.get(name);
			}
		}catch (PackageManager.NameNotFoundException e){
			Log.e("getMetaDataValue()", "Could not read the name in the manifest file...."+e);
		}
		return value;
	}

	/**
	 * getString gives null when the value is absent or not a string.
	 */
	public static String getMetaDataValue2String(Context context, String name){
		String value = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if(appInfo!=null && appInfo.metaData!=null){
				value = appInfo.metaData.getString(name);
			}
		}catch (PackageManager.NameNotFoundException e){
			Log.e("getMetaDataValue()", "Could not read the name in the manifest file...."+e);
		}
		return value;
	}

	/**
	 * getBoolean gives false when the key is absent.
	 */
	public static boolean getMetaDataValueToBoolen(Context context, String name){
		boolean value = false;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if(appInfo!=null && appInfo.metaData!=null){
				value = appInfo.metaData.getBoolean(name);
			}
		}catch (PackageManager.NameNotFoundException e){
			Log.e("getMetaDataValue()", "Could not read the name in the manifest file...."+e);
		}
		return value;
	}

	/**
	 * Five independent digits from 0 to 9 joined as text, so leading zeros stay, for example
	 * "04719".
	 */
	public static String get5RandomNo(){
		Random rand = new Random();
 		String digits = "";
		for(int i=0; i<5; i++){
			digits += rand.nextInt(10);
		}
		return digits;
	}

	/**
	 * Parses with the default locale's NumberFormat, multiplies by 100 and formats with no
	 * grouping and no fraction digits. Example: "12.34" parses to 12.34, times 100 is about
	 * 1234.0, printed "1234"; "0.5" gives "50". A string that cannot be parsed gives "".
	 */
	public static String fromYuanToFen(String yuan){
		try {
			double dFen;
			NumberFormat format = NumberFormat.getInstance();
			Number num = format.parse(yuan);
			dFen = num.doubleValue()*100;
			// Turning grouping off keeps 123456 from printing as "123,456"; zero fraction digits
			// rounds away, half-even by default, the tiny error left by the double multiply.
			format.setGroupingUsed(false);
			format.setMaximumFractionDigits(0);
			return format.format(dFen);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * An empty name gives false. GET_UNINSTALLED_PACKAGES also finds packages removed with their
	 * data kept, so those count as installed too.
	 */
	public static boolean isInstalledApp(Context context, String pkgname){
		boolean isInstalled = false;
		if(TextUtils.isEmpty(pkgname))
			return  false;
		try{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgname
					, PackageManager.GET_UNINSTALLED_PACKAGES);
			if(packageInfo != null) {
				isInstalled = true;
				Log.i("is Installed App....", "is Installed App...pkgname==" + pkgname);
			}
		}catch (PackageManager.NameNotFoundException e){

		}
		return isInstalled;
	}

	/**
	 * Checks at most 30 running services by full class name; a service past that count is not
	 * seen.
	 */
	public static boolean isServiceRunning(Context context, String className){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> list=am.getRunningServices(30);
		boolean isServiceRunning = false;

		if(list.size() <= 0)
			return false;
		for(int i=0; i<list.size(); i++){
			if(list.get(i).service.getClassName().equals(className)){
				isServiceRunning = true;
				break;
			}
		}
		return isServiceRunning;
	}

	/**
	 * MATCH_DEFAULT_ONLY counts only activities with the DEFAULT category, the ones startActivity
	 * can reach with this intent.
	 */
	public static boolean existIntentActivity(Context context, Intent intent){
		if(context == null || intent == null)
			return false;
		PackageManager pm = context.getPackageManager();
		return  pm != null && !GlobalMethod.isEmptyList(pm.queryIntentActivities(intent
				, PackageManager.MATCH_DEFAULT_ONLY));
	}

	public static boolean isEmptyList(List list){
		return list == null || list.isEmpty();
	}

	/**
	 * Null for a null or empty list or an index outside 0 to size-1, so callers need no bounds
	 * check.
	 */
	public static<T> T getListItem(List<T> data, int index){
		if(isEmptyList(data) || index < 0 || index >= data.size()){
			return null;
		}
		return data.get(index);
	}

	public static boolean isEmptyMap(Map map){
		return map == null || map.isEmpty();
	}

	public static int getSDKVersion(){
		return Build.VERSION.SDK_INT;
	}

	/**
	 * True only when ChannelUtil reports the channel and the SDK level is 14 or 15.
	 */
	public static boolean isCHVersion4(Context context) {
		return (ChannelUtil.isCHChannel(context)) &&
				(GlobalMethod.getSDKVersion() == 14 || GlobalMethod.getSDKVersion() == 15);
	}

	/**
	 * A software layer makes the view draw without hardware acceleration.
	 */
	public static void setLayerType(View view){
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Falls back to the channel name plus "-Ott-Standard3" when neither source gives a model.
	 */
	public static  String getClientType(Context context) {
		String deviceModel = getTclOrChClientType(context);
		return TextUtils.isEmpty(deviceModel) ? ChannelUtil.getChannelName(context)
				+ "-Ott-Standard3" : deviceModel;
	}

	public static  String getDevicesModel(Context context) {
		String deviceModel = getTclOrChClientType(context);
		return (TextUtils.isEmpty(deviceModel)) ? Build.MODEL : deviceModel;
	}

	/**
	 * Asks SqlCommon through the content resolver first, then CHClientAuth if that is empty; an
	 * exception leaves whatever was found so far, possibly null.
	 */
	public static String getTclOrChClientType(Context context){
		String deviceModel = null;
		try {
			SqlCommon sqlCommon = new SqlCommon();
			deviceModel = sqlCommon.getDeviceModel(context.getContentResolver());
			if (TextUtils.isEmpty(deviceModel)){
				deviceModel = new CHClientAuth(context).getDeviceModel();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return deviceModel;
	}

    /**
     * Strips trailing zeros, then a trailing dot, only when a dot appears after index 0. Examples:
     * "12.500" gives "12.5", and "30.0" gives "30." then "30"; "100" has no dot and keeps its
     * zeros.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
    
    /**
     * Hour from 0 to 23 in the device's time zone.
     */
    public static long getCurrentTimeHour(){
    	Calendar mCal = Calendar.getInstance();
    	return mCal.get(Calendar.HOUR_OF_DAY);
    }

	/**
	 * Same top-activity check as isActionActivtyInTop, but a null context or empty class name
	 * returns false first.
	 */
	public static boolean isForeground(Context context, String cls) {
		if(context == null || TextUtils.isEmpty(cls)){
			return false;
		}

		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
		if(taskList != null && taskList.size()>0){
			if(cls.equals(taskList.get(0).topActivity.getClassName()))
				return true;
		}

		return false;
	}

	/**
	 * Whether an older (*.ws) answer succeeded: a JSON body whose code is 200. Otherwise its
	 * reason is toasted when showToast is true.
	 */
	public static boolean isSucceedForHttpResponse(String result, Context context, boolean showToast) {
		// A body that fails to parse is only logged, leaving json null.
		com.alibaba.fastjson.JSONObject json = null;
		try {
			json = TextUtils.isEmpty(result) ? null : com.alibaba.fastjson.JSON.parseObject(result);
		} catch (Exception e) {
			Log.w("GlobalMethod", "not a JSON answer: " + result);
		}
		// getIntValue gives 0 when "code" is missing, so such a body counts as failed.
		if (json != null && json.getIntValue("code") == 200) {
			return true;
		}
		if (showToast && context != null) {
			String reason = json == null ? null : json.getString("reason");
			// With no reason field, or an unparsable body, a fixed fallback message is toasted;
			// the toast still needs the app in the foreground.
			showToast(context, TextUtils.isEmpty(reason) ? "服务器异常，请稍后重试！" : reason);
		}
		return false;
	}

	/** Drops the list's selection highlight, so that no item shows as selected without focus. */
	public static void clearAbsListViewSelectionInt(AbsListView view) {
		// INVALID_POSITION is -1, so no row stays selected.
		clearAbsListViewSelectionInt(view, AbsListView.INVALID_POSITION);
	}

	public static void clearAbsListViewSelectionInt(AbsListView view, int position) {
		// A zero delay still posts, so the change runs on a later pass of the view's message queue
		// rather than right away.
		clearAbsListViewSelectionInt(view, 0, position);
	}

	/** After delay ms, moves the list's selection to position without taking focus. */
	public static void clearAbsListViewSelectionInt(final AbsListView view, long delay, final int position) {
		// setSelection moves to the row; setSelected(false) then clears the list view's own
		// selected state.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setSelection(position);
				view.setSelected(false);
			}
		}, delay);
	}

	// ---------------------------------------------------------------- the older (G1) screens

	private static String mBaseActivityName;

	/** Records the first screen that starts push, the one that stops it again when it closes. */
	public static void addBaseActivityName(String name) {
		// Only the first name sticks; later calls are ignored until clearBaseActivityName.
		if (TextUtils.isEmpty(mBaseActivityName)) {
			mBaseActivityName = name;
		}
	}

	public static String getBaseActivityName() {
		return mBaseActivityName;
	}

	public static void clearBaseActivityName() {
		mBaseActivityName = null;
	}

	public static void startActivity(Context context, Class<?> cls, android.os.Bundle extras) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// A context that is not an activity has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
		// needed or startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** Shows a package's price for its pay mode (month, season, halfyear, year; otherwise once). */
	public static void setPayMode(Context context, com.lorvirel.edu.lexue.frontend.bean.PackageInfo info,
			android.widget.TextView priceView, android.widget.TextView unitView, String payType) {
		// Any payType other than the four names, null included, falls to info.price, and the unit
		// chain below gives no unit.
		float price = "month".equals(payType) ? info.month_price : "season".equals(payType) ? info.season_price
				: "halfyear".equals(payType) ? info.halfyear_price : "year".equals(payType) ? info.year_price : info.price;
		String unit = "month".equals(payType) ? "/月" : "season".equals(payType) ? "/季"
				: "halfyear".equals(payType) ? "/半年" : "year".equals(payType) ? "/年" : "";
		// Example: payType "season" with season_price 30 gives "30.0", trimmed to "30"; with no
		// unitView the text is "30元/季", otherwise "30元" and the unit goes to unitView.
		priceView.setText(subZeroAndDot(String.valueOf(price)) + "元" + (unitView == null ? unit : ""));
		if (unitView != null) {
			unitView.setText(unit);
		}
	}

	/** The voice answer of the current voice scene (iFlytek Xiri), while one is registered. */
	public static com.iflytek.xiri.Feedback mFeedback;
	/**
	 * Set by initYuYin and cleared by release.
	 */
	private static com.iflytek.xiri.scene.Scene mScene;

	/** Registers the screen's voice scene, replacing the previous one. */
	public static void initYuYin(com.iflytek.xiri.scene.ISceneListener listener, Context context) {
		// release runs first so an earlier scene is released before it is replaced.
		release();
		mScene = new com.iflytek.xiri.scene.Scene(context);
		mScene.init(listener);
		mFeedback = new com.iflytek.xiri.Feedback(context);
	}

	public static void release() {
		if (mScene != null) {
			mScene.release();
			mScene = null;
		}
		// The feedback is dropped even when no scene was set.
		mFeedback = null;
	}

	/** The voice words of a scene: each package's and each class's name, and the extra words. */
	public static java.util.HashMap<String, String[]> addVoiceData(String scene,
			List<com.lorvirel.edu.lexue.frontend.bean.PackageInfo> products,
			List<com.lorvirel.edu.lexue.frontend.bean.ClassInfo> classes, List<String> words) {
		// Each name maps to a one-element array of itself; a repeated name overwrites the earlier
		// entry, so words win over class names and class names over package names. Empty package
		// and class names are skipped; extra words are not.
		java.util.HashMap<String, String[]> map = new java.util.HashMap<String, String[]>();
		if (products != null) {
			for (com.lorvirel.edu.lexue.frontend.bean.PackageInfo p : products) {
				if (!TextUtils.isEmpty(p.pname)) map.put(p.pname, new String[]{p.pname});
			}
		}
		if (classes != null) {
			for (com.lorvirel.edu.lexue.frontend.bean.ClassInfo c : classes) {
				if (!TextUtils.isEmpty(c.name)) map.put(c.name, new String[]{c.name});
			}
		}
		if (words != null) {
			for (String w : words) map.put(w, new String[]{w});
		}
		return map;
	}

	/** The index of the package named by the voice command, or -1. */
	public static int byVoiceSearchProduct(String command, List<com.lorvirel.edu.lexue.frontend.bean.PackageInfo> products) {
		// First exact, case-sensitive match; a null list gives -1.
		for (int i = 0; products != null && i < products.size(); i++) {
			if (TextUtils.equals(command, products.get(i).pname)) {
				return i;
			}
		}
		return -1;
	}

	/** The index of the second-level nav entry whose name is the voice command, or -1. */
	public static int byVoiceSearchSecoendNav(String command, List<com.lorvirel.edu.lexue.frontend.bean.ClassInfo> navs) {
		// Same rule as byVoiceSearchProduct, against each entry's name.
		for (int i = 0; navs != null && i < navs.size(); i++) {
			if (TextUtils.equals(command, navs.get(i).name)) {
				return i;
			}
		}
		return -1;
	}
}
