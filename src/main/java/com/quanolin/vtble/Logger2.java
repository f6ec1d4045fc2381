/*
 * A thin pass-through to android.util.Log at the debug, info, error and verbose levels, with the
 * caller's tag.
 */
package com.quanolin.vtble;

import android.util.Log;

/** Log output of the vtble SDK, through android.util.Log. */
public class Logger2 {

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
