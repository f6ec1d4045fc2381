// Stand-in for the app's backend: the shop page of each device type (/api/b2c/deviceUrl/getInUrl, MainModel's
// getPelmenexUrl), answered from the shop pages published per device type.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import java.util.HashMap;
import java.util.Map;

public final class ShopHandler {
    private static final Map<Integer, String> pages = new HashMap<>();

    private ShopHandler() {
    }

    /** Publishes the shop page where a device type is sold. */
    public static synchronized void publish(int deviceType, String url) {
        pages.put(deviceType, url);
    }

    static void register(StandInServer s) {
        synchronized (ShopHandler.class) {
            pages.clear();
        }
        s.api("/api/b2c/deviceUrl/getInUrl", false, c -> {
            int type = c.integer("deviceType", -1);
            if (type < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: deviceType");
            synchronized (ShopHandler.class) {
                String url = pages.get(type);
                if (url == null) throw new ApiError(StandInServer.NO_DEVICE, "No shop page for this device type");
                return url;
            }
        });
    }
}
