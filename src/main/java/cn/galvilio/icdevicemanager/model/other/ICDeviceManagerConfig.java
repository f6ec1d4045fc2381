/*
 * Holds the Android context the device manager is configured with.
 */
package cn.galvilio.icdevicemanager.model.other;

/** Settings the manager starts with. */
public class ICDeviceManagerConfig {
    public android.content.Context context;
}
