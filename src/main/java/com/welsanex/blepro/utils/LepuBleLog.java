package com.welsanex.blepro.utils;

import android.util.Log;

/**
 * Logging of the BLE SDK; every line goes to logcat under "LepuBle" or the given tag.
 */
public class LepuBleLog {
    private static final String TAG = "LepuBle";
    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }
}
