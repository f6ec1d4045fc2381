// Stand-in for MPAndroidChart 2.x utils.Utils: density and text measuring helpers.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Utils {
    /**
     * Uses the system density before init, while the library returns values unconverted until init
     * is called.
     */
    private static float sDensity = Resources.getSystem().getDisplayMetrics().density;

    public static void init(Context context) { sDensity = context.getResources().getDisplayMetrics().density; }

    public static float convertDpToPixel(float dp) { return dp * sDensity; }

    public static float convertPixelsToDp(float px) { return px / sDensity; }

    public static int calcTextWidth(Paint paint, String demoText) { return (int) paint.measureText(demoText); }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }
}
