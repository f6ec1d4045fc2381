/*
 * One lazily created main-looper Handler is shared by getMainHandler and getHandler, while
 * newHandler gives a separate one on each call.
 */
package com.galmenix.android.sdk.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Handlers on the main looper: one shared, or a new one per caller.
 */
public final class Handlers {
    private static Handler mainHandler;

    private Handlers() {
    }

    /**
     * synchronized keeps concurrent first calls from creating two shared handlers.
     */
    public static synchronized Handler getMainHandler(Context context) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler getHandler(Context context) {
        return getMainHandler(context);
    }

    /**
     * A private handler lets its owner remove all of its callbacks without clearing tasks that
     * others posted to the shared one.
     */
    public static Handler newHandler(Context context) {
        return new Handler(Looper.getMainLooper());
    }
}
