// Stand-in for the MediaTek wearable SDK (coms.mediatek.wearable), keeping the member names the app calls
// (g() = instance, k(...) = init): it records the settings; with no Bluetooth wearable service nothing connects.
package coms.mediatek.wearable;

import android.content.Context;

public class WearableManager {
    private static final WearableManager INSTANCE = new WearableManager();
    private boolean initialized;
    private boolean logEnabled;
    private Context context;
    private String config;
    private int notificationIcon;

    public static WearableManager g() {
        return INSTANCE;
    }

    /** Initialises the manager: log switch, application context, optional configuration and notification icon. */
    public boolean k(boolean enableLog, Context context, String config, int notificationIcon) {
        this.logEnabled = enableLog;
        this.context = context;
        this.config = config;
        this.notificationIcon = notificationIcon;
        this.initialized = true;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Always false in this stub, whereas the MediaTek SDK reports whether a wearable is actually
     * linked.
     */
    public boolean isConnected() {
        return false;
    }
}
