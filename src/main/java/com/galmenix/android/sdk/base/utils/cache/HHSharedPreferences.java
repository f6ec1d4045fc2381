/*
 * Holds one lazily opened preferences file for the whole process; all reads and writes go through
 * this static handle.
 */
package com.galmenix.android.sdk.base.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preference file; init must run before the first put or get.
 */
public final class HHSharedPreferences {
    private static SharedPreferences preferences;

    private HHSharedPreferences() {
    }

    public static void init(Context context) {
        if (preferences == null) {
            // Uses the application context so the static handle never keeps an Activity alive;
            // later init calls change nothing.
            preferences = context.getApplicationContext().getSharedPreferences("hh_sdk", Context.MODE_PRIVATE);
        }
    }

    /**
     * Before init, puts are silently dropped and gets return null; apply writes to disk
     * asynchronously.
     */
    public static void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static String getString(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }
}
