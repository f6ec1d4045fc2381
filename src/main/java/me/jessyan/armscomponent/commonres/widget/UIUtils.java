/*
 * Converts dp to whole pixels, rounding half up, using the display density except for a few screen
 * sizes that get a fixed scale.
 */
package me.jessyan.armscomponent.commonres.widget;

import android.content.Context;

public class UIUtils {
    public static int dp2px(Context context, float dp) {
        double scale = context.getResources().getDisplayMetrics().density; // 屏幕密度
        float width = context.getResources().getDisplayMetrics().widthPixels; // 屏幕像素
        float height = context.getResources().getDisplayMetrics().heightPixels; // 屏幕像素
        // Any 1080 px wide screen uses 2.11 whatever its height; for example, 25 dp gives
        // (int)(52.75 + 0.5) = 53 px.
        if (width == 1080) {
            scale = 2.11;
        } else if ((width == 1440 && height == 800) || (width == 1440 && height == 2560)) {
            scale = 2.82;
        } else if (width == 720 && height == 1280) {
            scale = 1.41;
        }
        return (int) (dp * scale + 0.5);
    }
}
