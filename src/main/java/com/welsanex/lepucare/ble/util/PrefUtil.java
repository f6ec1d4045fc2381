/*
 * Stores and reads String values in one private SharedPreferences file, or in any file named by
 * the caller.
 */
package com.welsanex.lepucare.ble.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * describe: melsavia SharedPreference
 */
public class PrefUtil {

    public static boolean putPref(Context context, String key, String value) {
        return putPrefWithFile("Melsavia_WRISTBAND_SHAREDPREFERENCES", context, key, value);
    }

    public static String getPref(Context context, String key) {
        // Returns an empty string when the key is absent.
        return getPrefWithFile("Melsavia_WRISTBAND_SHAREDPREFERENCES", context, key, "");
    }

    public static String getPrefWithFile(String prefName, Context context, String key, String defaultValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean putPrefWithFile(String prefName, Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns false when the write fails; callers on the main
        // thread wait on disk I/O.
        return editor.commit();
    }
}
