/*
 * Writes SDK log messages under a fixed tag or a given one. Errors go through
 * BaseLog.printDefault; the other levels go straight to android.util.Log.
 */
package com.melsavia.blemidautumn.library;

import android.util.Log;

import com.melsavia.blemidautumn.library.klog.BaseLog;

/**
 * log helper of the sdk
 */
public class KLog {

    private static final String TAG = "blemidautumn";

    public static void e(Object msg) {
        // String.valueOf turns a null msg into the text "null" instead of failing.
        BaseLog.printDefault(5, TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        BaseLog.printDefault(5, tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * the messages worth keeping for a connection problem
     */
    public static void file(Object msg) {
        // The tag gets "-file" appended and the level is info, so these lines can be filtered
        // apart from the rest.
        Log.i(TAG + "-file", String.valueOf(msg));
    }
}
