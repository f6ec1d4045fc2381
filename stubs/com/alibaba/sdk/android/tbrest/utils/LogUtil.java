// Stand-in for Alibaba tbrest utils (com.alibaba.sdk.android.tbrest.utils): logging.
package com.alibaba.sdk.android.tbrest.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "tbrest";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
