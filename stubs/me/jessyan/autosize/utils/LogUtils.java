// Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.LogUtils): its debug log.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        // This always logs, while the library logs only when its log switch is on.
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
