/*
 * Reads the app's version name from the package manager.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name from the package manager. */
public class AppVersionUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
