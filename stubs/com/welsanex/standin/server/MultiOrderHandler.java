// Stand-in for the video-doctor SDK's server, its group-call orders (/hh/order/info, reached through VideoDoctorHandler's
// /hh/ with the user's token): the doctor's side, played by a test, opens a group consultation of the doctor on duty
// with the user who called (openOrder) and invites others into it; an invited user's SDK asks for the order to learn
// who called and which doctor answers. An invitation rings for a minute; after that the order counts as timed out.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class MultiOrderHandler {
    static final long RING_MILLIS = 60_000L;

    private static final class Order {
        VideoDoctorHandler.HhUser caller;
        long openedAt;
    }

    private static final Map<String, Order> orders = new HashMap<>();
    private static int nextOrder = 1;

    private MultiOrderHandler() {
    }

    /** Opens a group consultation of the doctor on duty with the user who called; returns its order id. */
    public static synchronized String openOrder(VideoDoctorHandler.HhUser caller) {
        Order o = new Order();
        o.caller = caller;
        o.openedAt = System.currentTimeMillis();
        String orderId = "HM" + (10000 + nextOrder++);
        orders.put(orderId, o);
        return orderId;
    }

    static synchronized void reset() {
        orders.clear();
    }

    /** The SDK's requests under /hh/ that VideoDoctorHandler leaves to this handler. */
    static synchronized Object answer(String path, Map<String, String> q) {
        if (!path.equals("/order/info")) throw new ApiError(404, "No such endpoint: " + path);
        Order o = orders.get(q.get("orderId"));
        if (o == null) throw new ApiError(VideoDoctorHandler.HH_REFUSED, "No such order");
        JsonObject info = new JsonObject();
        info.add("callUser", VideoDoctorHandler.profile(o.caller));
        info.add("doctor", VideoDoctorHandler.doctor());
        info.addProperty("timeout", System.currentTimeMillis() - o.openedAt > RING_MILLIS);
        return info;
    }
}
