/*
 * Turns dp into pixels by the context's display density, keeping the fraction instead of rounding
 * to whole pixels.
 */
package com.galmenix.android.sdk.uikit.widget.gesturesview.internal;

import android.content.Context;
import android.util.TypedValue;

public final class UnitsUtils {
    private UnitsUtils() {
    }

    /**
     * dp to pixels.
     */
    public static float toPixels(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
