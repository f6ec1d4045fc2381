/*
 * Converts dp and sp to whole pixels and reads the screen size in pixels, all from the context's
 * display metrics.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class HHDisplayHelper {
    private HHDisplayHelper() {
    }

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds a positive result to the nearest pixel: 5dp at density
        // 2.75 is 13.75, plus 0.5 makes 14.25, cast to 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity also carries the user's font size setting, so sp values grow with it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
