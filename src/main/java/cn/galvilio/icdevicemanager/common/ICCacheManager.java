package cn.galvilio.icdevicemanager.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Small key/value cache of the SDK, kept in the app's SharedPreferences once a context is set. */
public class ICCacheManager {

    private static final ICCacheManager instance = new ICCacheManager();
    private final java.util.Map<String, String> memory = new java.util.HashMap<>();

    public static ICCacheManager shared() {
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = ICConfigManager.shared().getContext();
        return context == null ? null : context.getSharedPreferences("icdevicemanager_cache", Context.MODE_PRIVATE);
    }

    public void setStringValue(String key, String value) {
        memory.put(key, value);
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        SharedPreferences prefs = prefs();
        String value = prefs == null ? null : prefs.getString(key, null);
        return value != null ? value : memory.get(key);
    }
}
