/*
 * Writes string values into one private SharedPreferences file named "base_pref". Device-related
 * keys are built from fixed suffixes and names. saveCurrentDevice records the current device name
 * and then that device's branch code, so one call updates both keys.
 */
package com.evvelor.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Small key-value store of the base library: the current device and each device's branch code. */
public class BasePrefUtils {
    private static final String PREF_NAME = "base_pref";

    /**
     * Every call looks the preferences file up again by its name and holds no reference, so the
     * methods need no setup and keep no state.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, so a read straight after sees the new value in
        // memory even before the disk write ends.
        prefs(context).edit().putString(key, value).apply();
    }

    /** Stores the branch code under the device name. */
    public static void putBranchCode(Context context, String deviceName, String branchCode) {
        // The key is the device name plus a suffix, so "R1" is stored under "R1_branch_code" and
        // each device keeps its own code.
        putString(context, deviceName + "_branch_code", branchCode);
    }

    /** Remembers the device as the current one, together with its branch code. */
    public static void saveCurrentDevice(Context context, String deviceName, String branchCode) {
        putString(context, "current_device_name", deviceName);
        putBranchCode(context, deviceName, branchCode);
    }
}
