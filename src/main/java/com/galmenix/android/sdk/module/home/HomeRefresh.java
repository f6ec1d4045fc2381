/*
 * Holds one process-wide refresh listener and message in static fields; notifyRefresh passes the
 * stored message to that listener and does nothing when none is set or after clearListener.
 */
package com.galmenix.android.sdk.module.home;

public class HomeRefresh {
    public static OnRefresh listener;
    public static String message;

    public static void setListener(OnRefresh l) {
        listener = l;
    }

    public static void setMessage(String msg) {
        message = msg;
    }

    public static void clearListener() {
        listener = null;
    }

    public static void notifyRefresh() {
        if (null != listener) listener.onRefresh(message);
    }

    public interface OnRefresh {
        void onRefresh(String msg);
    }
}
