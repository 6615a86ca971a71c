/*
 * Reads and writes single typed values in one private SharedPreferences file named "EduApp". Each
 * save fetches an editor, puts one key and commits it synchronously, ignoring commit's result.
 * With a null context, saves do nothing and reads return a fixed fallback instead of the caller's
 * default.
 */
package tv.huan.port_library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

public class Preferences {
	private static final String PREFERENCE_NAME = "EduApp";

	/**
	 * Returns null for a null context or empty name; getEditor repeats the same check, so it never
	 * calls edit() on null.
	 */
	private static SharedPreferences getSharedPreferences(final Context context, final String name) {
		if (context != null && !TextUtils.isEmpty(name)) {
			return context.getSharedPreferences(name, Context.MODE_PRIVATE);
		}
		return null;
	}

	private static Editor getEditor(final Context context, final String name) {
		if (context != null && !TextUtils.isEmpty(name)) {
			return getSharedPreferences(context, name).edit();
		}
		return null;
	}

	public static void saveString(final Context context, final String key, final String value) {
		// PREFERENCE_NAME is a non-empty constant, so this guard reduces to a null check on
		// context; the same holds in every method below.
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			Editor editor = getEditor(context, PREFERENCE_NAME);
			editor.putString(key, value);
			editor.commit();
		}
	}

	public static void saveLong(final Context context, final String key, final long value) {
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			Editor editor = getEditor(context, PREFERENCE_NAME);
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public static void saveInt(final Context context, final String key, final int value) {
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			Editor editor = getEditor(context, PREFERENCE_NAME);
			editor.putInt(key, value);
			editor.commit();
		}
	}

	public static String getString(final Context context, final String key, final String defaultValue) {
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			return getSharedPreferences(context, PREFERENCE_NAME).getString(key, defaultValue);
		}
		// A null context gives an empty string here, not defaultValue.
		return "";
	}

	public static void saveBoolean(final Context context, final String key, final boolean value) {
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			Editor editor = getEditor(context, PREFERENCE_NAME);
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			return getSharedPreferences(context, PREFERENCE_NAME).getBoolean(key, defaultValue);
		}
		// A null context yields true whatever defaultValue is.
		return true;
	}

	public static long getLong(final Context context, final String key, final long defValue) {
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			return getSharedPreferences(context, PREFERENCE_NAME).getLong(key, defValue);
		}
		// With a null context, -1 is returned regardless of defValue, so it cannot be told apart
		// from a stored -1.
		return -1;
	}

	public static int getInt(final Context context, final String key, final int defValue) {
		if (context != null && !TextUtils.isEmpty(PREFERENCE_NAME)) {
			return getSharedPreferences(context, PREFERENCE_NAME).getInt(key, defValue);
		}
		return -1;
	}

}
