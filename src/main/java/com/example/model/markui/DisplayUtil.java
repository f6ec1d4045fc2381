/*
 * Multiplies dp by the display density. For positive values dpToPxInt rounds half up, so 10.5 px
 * becomes 11.
 */
package com.example.model.markui;

import android.content.Context;

/** dp to pixel conversion with the display density. */
public class DisplayUtil {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }
}
