// Stand-in for the app's backend: the account's bound devices (list, bind, unbind), answered from the Store.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class DeviceHandler {
    private DeviceHandler() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.api("/api/b2c/userDevice/device/list", true, c -> {
            int size = Math.max(1, c.integer("size", 10));
            int page = Math.max(1, c.integer("current", 1));
            synchronized (st) {
                List<Store.Device> all = c.account.devices;
                JsonArray records = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    Store.Device d = all.get(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", d.id);
                    o.addProperty("accountId", c.account.id);
                    o.addProperty("deviceType", d.deviceType);
                    o.addProperty("deviceSn", d.deviceSn);
                    o.addProperty("macAddress", d.macAddress);
                    o.addProperty("deviceName", d.deviceName);
                    o.addProperty("isBind", true);
                    o.addProperty("isBonded", true);
                    o.addProperty("isCurrent", d.current);
                    o.addProperty("createTime", d.bindTime);
                    records.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("records", records);
                o.addProperty("total", all.size());
                o.addProperty("size", size);
                o.addProperty("current", page);
                o.addProperty("pages", (all.size() + size - 1) / size);
                return o;
            }
        });
        s.api("/api/b2c/userDevice/device/bind", true, c -> {
            c.checkAccountId();
            int type = type(c);
            // The thermometer and the fetal doppler are bound without a serial number (their bind sends none), the
            // BFS scale with the placeholder 00000000 (it has none either).
            String sn = c.str("deviceSn") == null ? "" : c.str("deviceSn");
            synchronized (st) {
                if (!sn.isEmpty() && !sn.equals("00000000") && st.deviceOwner(type, sn, c.account) != null) throw new ApiError(StandInServer.DEVICE_TAKEN, "This device is bound to another account");
                st.bindDevice(c.account, type, sn, c.str("macAddress"), c.str("deviceName"));
            }
            return null;
        });
        s.api("/api/b2c/userDevice/device/unbind", true, c -> {
            c.checkAccountId();
            int type = type(c);
            String sn = c.need("deviceSn");
            synchronized (st) {
                if (!c.account.devices.removeIf(d -> d.deviceType == type && d.deviceSn.equals(sn))) {
                    throw new ApiError(StandInServer.NO_DEVICE, "This device is not bound to the account");
                }
            }
            return null;
        });
    }

    private static int type(StandInServer.Call c) {
        int type = c.integer("deviceType", -1);
        if (type < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: deviceType");
        return type;
    }
}
