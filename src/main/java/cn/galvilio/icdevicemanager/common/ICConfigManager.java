package cn.galvilio.icdevicemanager.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Settings shared by the manager and its workers: the app context, RSSI period, scan services. */
public class ICConfigManager {

    private static final ICConfigManager instance = new ICConfigManager();

    private Context context;
    /** Period of RSSI reads in milliseconds; below 1000 no reads are made. */
    public int rssiRefreshSpeed = 0;
    /** Whether workers fill missing impedance by the app's own calculation. */
    public boolean is_fill_adc = false;
    private final List<String> services = new ArrayList<>();

    public static ICConfigManager shared() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public List<String> getServices() {
        return services;
    }
}
