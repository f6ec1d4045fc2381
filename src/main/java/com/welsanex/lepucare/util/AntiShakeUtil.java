/*
 * Filters out repeat clicks by storing the last accepted click time in the view's own tag, so each
 * view keeps its own separate timer.
 */
package com.welsanex.lepucare.util;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.welsanex.lepucare.R;

public class AntiShakeUtil {
    public AntiShakeUtil(){}

    public static boolean isRepeatedClick(@NonNull View v) {
        return isRepeatedClickWithin(v, 1000);
    }

    public static boolean isRepeatedClickWithin(@NonNull View v, @IntRange(from = 0) long within) {
        long thisClickTime = System.currentTimeMillis();
        Object tag = v.getTag(R.id.TAG_ANTI_SHAKE_CLICK_TIME);
        if (tag == null) {
            v.setTag(R.id.TAG_ANTI_SHAKE_CLICK_TIME, thisClickTime);
            return false;
        }

        long lastClickTime = (long) tag;

        // Example: accepted at 5000 ms, clicked at 5600 ms with within 1000 gives 600 < 1000, a
        // repeat; rejected clicks keep 5000 stored, so a click at 6000 is accepted.
        boolean isRepeatedClick = thisClickTime - lastClickTime < within;

        if (!isRepeatedClick) {
            v.setTag(R.id.TAG_ANTI_SHAKE_CLICK_TIME, thisClickTime);
        }

        return isRepeatedClick;
    }
}
