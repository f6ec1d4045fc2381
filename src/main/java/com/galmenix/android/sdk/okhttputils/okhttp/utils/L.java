/*
 * Writes error-level log lines under the tag "OkHttp", but only while the shared static debug flag
 * is set, which is false by default.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.utils;

import android.util.Log;

public class L {

	public static boolean debug = false;

	public static void log(String message) {
		if (debug) {
			Log.e("OkHttp", message);
		}
	}
}
