// Stand-in for the app's backend: the main screen's data endpoints: the device types the account uses (the Data
// tab's data types) and the sync of the account's data reports (the night SpO2-to-blood-pressure reports kept by
// the report upload of FirmwareHandler), paged, newest changes since the client's sync time.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class DataHandler {
    // When the server first held each report (the upload keeps none): its create/update time for the sync.
    private static final Map<FirmwareHandler.Report, String> stamps = new IdentityHashMap<>();

    private DataHandler() {
    }

    private static synchronized String stamp(FirmwareHandler.Report r) {
        return stamps.computeIfAbsent(r, x -> Store.now());
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // The device types the account has bound (the Data tab offers the data types of these).
        s.api("/api/b2c/userDevice/getUsedDeviceType", true, c -> {
            c.checkAccountId();
            TreeSet<Integer> types = new TreeSet<>();
            synchronized (st) {
                for (Store.Device d : c.account.devices) types.add(d.deviceType);
            }
            JsonArray a = new JsonArray();
            for (int t : types) a.add(t);
            return a;
        });
        // The account's reports changed after syncTime ("" = all), page `current` (1-based; 0 is read as 1).
        s.api("/api/b2c/dataReport/data/sync", true, c -> {
            c.checkAccountId();
            int size = c.integer("size", 10);
            if (size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "size must be positive");
            int page = Math.max(1, c.integer("current", 1));
            String since = c.str("syncTime");
            List<FirmwareHandler.Report> mine = new ArrayList<>();
            List<FirmwareHandler.Report> all = FirmwareHandler.reports();
            for (FirmwareHandler.Report r : all) {
                if (r.accountId != c.account.id) continue;
                if (since != null && stamp(r).compareTo(since) <= 0) continue;
                mine.add(r);
            }
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                FirmwareHandler.Report r = mine.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", all.indexOf(r) + 1);
                o.addProperty("accountId", r.accountId);
                o.addProperty("memberId", Integer.parseInt(r.memberId));
                o.addProperty("deviceSn", r.deviceSn == null ? "" : r.deviceSn);
                o.addProperty("deviceType", r.deviceType);
                o.addProperty("startTime", r.startTime);
                o.addProperty("dataType", r.dataType);
                o.addProperty("endTime", r.endTime);
                o.addProperty("dataBody", r.dataBody);
                o.addProperty("createUser", r.accountId);
                o.addProperty("createTime", stamp(r));
                o.addProperty("updateTime", stamp(r));
                o.addProperty("isDeleted", false);
                records.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", String.valueOf(page));
            o.addProperty("pages", String.valueOf((mine.size() + size - 1) / size));
            o.add("records", records);
            o.addProperty("size", String.valueOf(size));
            o.addProperty("total", String.valueOf(mine.size()));
            return o;
        });
    }
}
