/*
 * Converts dp to whole pixels, replacing display density with fixed scales for certain screen
 * sizes.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;

public class UIUtils {

    public static int dpToPx(Context context, float dp) {
        double scale = context.getResources().getDisplayMetrics().density;
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Any 1080-pixel width uses 2.11 whatever the height; 10 dp gives (int)(21.1 + 0.5) = 21.
        if (screenWidth == 1080) {
            scale = 2.11;
        } else if (screenWidth == 1440 && screenHeight == 800) {
            scale = 2.82;
        } else if (screenWidth == 720 && screenHeight == 1280) {
            scale = 1.41;
        } else if (screenWidth == 1440 && screenHeight == 2560) {
            scale = 2.82;
        } else {
            scale = context.getResources().getDisplayMetrics().density;
        }
        return (int) (dp * scale + 0.5);
    }
}
