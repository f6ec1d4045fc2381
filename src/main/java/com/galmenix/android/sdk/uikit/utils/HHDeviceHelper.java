/*
 * Classifies the device from its resource configuration: isPad checks the screen size class, and
 * isTablet also needs the smallest width to reach 600dp.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class HHDeviceHelper {
    private HHDeviceHelper() {
    }

    /**
     * A large or extra-large screen counts as a pad.
     */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits of screenLayout, whose values rise from small to
        // extra-large.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A pad whose shortest side is at least 600dp.
     */
    public static boolean isTablet(Context context) {
        return isPad(context) && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
