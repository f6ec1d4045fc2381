/*
 * Keeps the last accepted agreement version in a private SharedPreferences file. The file is
 * opened once and held in the static prefs field for every later call.
 */
package com.galmenix.android.sdk.module.protocol.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class ProtocolCache {

    public static void saveVersion(Context context, String version) {
        // Empty or null versions are skipped, so they never overwrite a stored one.
        if (!TextUtils.isEmpty(version))
            putString2(context, "hh.protocol.version", version);
    }

    public static SharedPreferences prefs;

    public static void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("hh_protocol_preference", Context.MODE_PRIVATE);
        }
    }

    public static String getString(Context context, String key) {
        initPrefs(context);
        // Gives null when the key was never stored.
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static void putString2(Context context, String key, String value) {
        initPrefs(context);
        if (null == prefs) {
            return;
        }
        // commit writes synchronously before returning.
        prefs.edit().putString(key, value).commit();
    }

    public static String getVersion(Context context) {
        return getString(context, "hh.protocol.version");
    }
}
