/*
 * Static helpers over one SharedPreferences file, looked up again with MODE_PRIVATE on every call.
 * Each getter returns its default when the key is absent: 0 for ints, the caller's value for
 * booleans and strings. A key stored under another type makes SharedPreferences throw
 * ClassCastException.
 */
package com.solbelor.bannerad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own private preferences file; missing ints read as 0.
 */
public final class AdStorage {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("banner_ad_preference", Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		// commit() writes to disk before returning, so these setters block their caller; the
		// boolean it returns is not read.
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}
}
