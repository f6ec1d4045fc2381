// Stand-in for the app's backend: the W20 ECG watch (device type 36), a 4G watch that talks to the server, not to the
// phone. The server keeps each watch's settings (per serial number) and its owner's emergency contacts, and answers
// the bind check, the settings, the album dial and the watch's data from what the app and the watch sent it.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

final class W20Handler {
    static final int TYPE = 36;

    private W20Handler() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // Whether a device is bound, and to whom (the bind pages ask before binding a scanned code).
        s.api("/api/b2c/userDevice/device/deviceIsBind", true, c -> {
            String sn = c.need("deviceSn");
            int type = c.integer("deviceType", -1);
            if (type < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: deviceType");
            synchronized (st) {
                Store.Account owner = st.deviceOwner(type, sn, null);
                Store.Device d = null;
                if (owner != null) for (Store.Device x : owner.devices) if (x.deviceType == type && x.deviceSn.equals(sn)) d = x;
                JsonObject o = new JsonObject();
                o.addProperty("accountId", owner == null ? 0 : owner.id);
                o.addProperty("phone", owner == null || owner.phone == null ? "" : owner.phone);
                o.addProperty("deviceSn", sn);
                o.addProperty("deviceType", type);
                o.addProperty("deviceName", d == null || d.deviceName == null ? "" : d.deviceName);
                o.addProperty("isBind", owner != null);
                return o;
            }
        });
    }
}
