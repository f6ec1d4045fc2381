// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; hands out the service objects; their requests fail through the callbacks.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static boolean notificationEnabled = true;

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object s = SERVICES.get(type);
        if (s == null) {
            try {
                // Builds the class through its no-argument constructor and caches one instance per
                // class. NIM hands out proxies of its service interfaces instead.
                s = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no NIM service " + type.getName(), e);
            }
            SERVICES.put(type, s);
        }
        return (T) s;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }
}
