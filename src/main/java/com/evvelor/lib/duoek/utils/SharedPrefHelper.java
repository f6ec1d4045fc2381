/*
 * Keeps one process-wide wrapper around the private "evvelor" SharedPreferences file and offers
 * typed put and get calls on it. Writes are committed with apply, and reads return false, 0, 0L or
 * "" when the key is absent. The public constructor still allows extra instances, all backed by
 * the same file.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Wraps the "evvelor" preferences file in private mode.
 */
public class SharedPrefHelper {
    public SharedPreferences preferences;

    public static volatile SharedPrefHelper instance;

    public SharedPrefHelper(Context context) {
        preferences = context.getSharedPreferences("evvelor", Context.MODE_PRIVATE);
    }

    public static SharedPrefHelper getInstance(@NonNull Context context) {
        // Double-checked locking on the volatile field creates the instance once; the first
        // caller's application context is used, and contexts passed later are ignored.
        if (instance == null) {
            synchronized (SharedPrefHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, so a read straight
        // afterwards sees the new value.
        edit.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultString) {
        return preferences.getString(key, defaultString);
    }
}
