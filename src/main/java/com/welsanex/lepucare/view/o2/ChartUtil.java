/*
 * Static helpers that resolve one theme attribute from a Context, either as a color or as a
 * resource id, each with a default.
 */
package com.welsanex.lepucare.view.o2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.welsanex.lepucare.R;

public class ChartUtil {
    public static int getColorAttr(Context context, int res) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{res});
        // Falls back to white when the attribute is unset or not a color.
        int color = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
        return color;
    }

    public static int getResourceIdAttr(Context context, int res) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{res});
        int resId = typedArray.getResourceId(0, R.drawable.noti_bg);
        return resId;
    }
}
