/*
 * Reads the active network from ConnectivityManager to tell whether the device is online and
 * whether it is on Wi-Fi.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state: whether a network is connected and of which kind. */
public class NetWorkUtils {
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service can be missing, and so can an active network; either case counts as no
        // network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network can be present but still connecting; only a connected one counts.
        return info != null && info.isConnected();
    }

    /** -1 when there is no network, 1 on Wi-Fi, 0 on any other (mobile) network. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Every connected type other than Wi-Fi, including Ethernet or VPN, gives 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
