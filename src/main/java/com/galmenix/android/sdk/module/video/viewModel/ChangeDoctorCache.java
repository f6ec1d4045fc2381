/*
 * Records when a doctor change last happened and reports whether it was recent, using one
 * SharedPreferences file keyed per user uuid.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.NetEnvironmental;

public class ChangeDoctorCache {

    /**
     * 判断最近是否有过换医生行为
     *
     */
    public static boolean hasRecentChange(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.hh.change.doctor", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                // A missing entry reads as 0, so a user who never changed doctors is never counted
                // as recent.
                long lastChangeTime = sharedPreferences.getLong(getChangeTimeKey(context), 0);
                // The window is 60 seconds in the test environment and 24 hours otherwise; for
                // example, a change stored 10 hours ago returns true in production, while one from
                // 25 hours ago returns false.
                return lastChangeTime > 0 && (NetEnvironmental.isTest() ?
                        System.currentTimeMillis() - lastChangeTime < 60 * 1000 :
                        System.currentTimeMillis() - lastChangeTime < 24 * 60 * 60 * 1000);
            }
        }
        return false;
    }

    public static String getChangeTimeKey(Context context) {
        // The uuid suffix keeps each user's timestamp separate when several users share one
        // device.
        return "com.hh.change.time" + Caches.getUuid(context);
    }

    public static void recordChangeTime(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.hh.change.doctor", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                // apply() writes asynchronously, so the stored value is visible at once through
                // this preferences object but may not yet be on disk.
                sharedPreferences.edit().putLong(getChangeTimeKey(context), System.currentTimeMillis()).apply();
            }
        }
    }

}
