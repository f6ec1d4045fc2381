/*
 * Keeps the incoming-call notification's fixed id and one static switch. start sets the switch
 * from the options' push flag. cancel removes any notification posted under that id, using the
 * application context that HHRequestQueue holds.
 */
package com.galmenix.android.sdk.module.call;

import android.app.NotificationManager;
import android.content.Context;

import com.galmenix.android.sdk.base.net.HHRequestQueue;
import com.galmenix.android.sdk.config.HHSDKOptions;

/**
 * The notification of an incoming call: allowed once a user is signed in with push enabled,
 * removed when the user leaves the home screen.
 */
public final class CallNotify {
    public static final int NOTIFY_ID = 10100;
    public static boolean enabled;

    private CallNotify() {
    }

    public static void start(HHSDKOptions options) {
        // A null options object leaves the switch off.
        enabled = options != null && options.enablePush;
    }

    public static void cancel() {
        Context context = HHRequestQueue.appContext;
        // Until the request queue has a context, cancel does nothing.
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NOTIFY_ID);
            }
        }
    }
}
