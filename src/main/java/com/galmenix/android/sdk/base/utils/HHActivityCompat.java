/*
 * Unwraps a context down to its Activity, if there is one, and reports that Activity's lifecycle
 * state. isInvalid combines the checks so that callers can skip UI work for screens that are going
 * away.
 */
package com.galmenix.android.sdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * State checks on the Activity behind a context; a context without an Activity is never finishing.
 */
public final class HHActivityCompat {
    private HHActivityCompat() {
    }

    public static boolean isFinishing(Context context) {
        Activity activity = findActivity(context);
        return activity != null && activity.isFinishing();
    }

    public static boolean isDestroyed(Context context) {
        Activity activity = findActivity(context);
        return activity != null && activity.isDestroyed();
    }

    /**
     * No context, or an Activity that is finishing or destroyed.
     */
    public static boolean isInvalid(Context context) {
        return context == null || isFinishing(context) || isDestroyed(context);
    }

    private static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so the check runs inside the loop. The walk
        // stops at the first base that is not a wrapper; an application context, for example,
        // yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
