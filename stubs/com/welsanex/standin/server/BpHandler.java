// Stand-in for the app's backend: the blood-pressure readings of an account (the "jamrPpg" data): the upload of
// a reading (cuff monitors, manual entry) and the sync of the account's readings changed after the client's sync
// time, paged, as the Data tab's BP list reads them; and the cuffless (PPG) estimate: a recording of the ring's
// infrared pulse against the calibration recording taken beside a cuff reading (both COS objects), the cuff's
// values scaled by the ratio of the two recordings' pulse heights.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class BpHandler {
    /** A reading as the app uploaded it. */
    public static final class Reading {
        public long id, accountId;
        public String memberId, deviceSn, remark, measureResult, measureTime, updateTime;
        public int sys, dia, pr, dataType, mode;
    }

    private static final List<Reading> readings = new ArrayList<>();

    private BpHandler() {
    }

    /** Every reading uploaded so far, oldest first. */
    public static synchronized List<Reading> readings() {
        return new ArrayList<>(readings);
    }

    static void register(StandInServer s) {
        s.api("/api/b2c/jamrPpg/data/upload", true, c -> {
            c.checkAccountId();
            Reading r = new Reading();
            r.accountId = c.account.id;
            r.memberId = c.str("memberId") == null ? "-1" : c.str("memberId");
            r.sys = c.integer("systolicPressure", 0);
            r.dia = c.integer("diastolicPressure", 0);
            r.pr = c.integer("pulseRate", 0);
            r.measureTime = c.need("measureTime");
            r.remark = c.str("remark");
            r.deviceSn = c.str("deviceSn");
            r.measureResult = c.str("measureResult");
            r.dataType = c.integer("dataType", 1);
            r.mode = c.integer("mode", 0);
            r.updateTime = Store.now();
            synchronized (BpHandler.class) {
                // One reading per member and measuring time: a second upload replaces the first.
                readings.removeIf(o -> o.accountId == r.accountId && o.memberId.equals(r.memberId) && o.measureTime.equals(r.measureTime));
                r.id = readings.isEmpty() ? 1 : readings.get(readings.size() - 1).id + 1;
                readings.add(r);
            }
            return String.valueOf(r.id);
        });
        s.api("/api/b2c/ppg/uploadPpg", true, c -> {
            c.checkAccountId();
            int sbp = c.integer("sbp", 0), dbp = c.integer("dbp", 0);
            int calibration = pulseHeight(s.store, c.need("fileKey")), measured = pulseHeight(s.store, c.need("labelFileKey"));
            if (calibration == 0) throw new ApiError(StandInServer.BAD_REQUEST, "No pulse in the calibration recording");
            JsonObject r = new JsonObject();
            r.addProperty("systolicPressure", Math.round((float) sbp * measured / calibration));
            r.addProperty("diastolicPressure", Math.round((float) dbp * measured / calibration));
            r.addProperty("createTime", Store.now());
            return r;
        });
        StandInServer.Api sync = c -> {
            c.checkAccountId();
            int size = c.integer("size", 10);
            if (size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "size must be positive");
            int page = Math.max(1, c.integer("current", 1));
            String since = c.str("syncTime");
            List<Reading> mine = new ArrayList<>();
            for (Reading r : readings()) {
                if (r.accountId == c.account.id && (since == null || r.updateTime.compareTo(since) > 0)) mine.add(r);
            }
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                Reading r = mine.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(r.id));
                o.addProperty("isDeleted", false);
                o.addProperty("accountId", String.valueOf(r.accountId));
                o.addProperty("dataType", String.valueOf(r.dataType));
                o.addProperty("deviceSn", r.deviceSn);
                o.addProperty("memberId", r.memberId);
                o.addProperty("diastolicPressure", r.dia);
                o.addProperty("systolicPressure", r.sys);
                o.addProperty("pulseRate", r.pr);
                o.addProperty("measureResult", r.measureResult);
                o.addProperty("measureTime", r.measureTime);
                o.addProperty("remark", r.remark);
                o.addProperty("mode", r.mode);
                o.addProperty("updateTime", r.updateTime);
                records.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", String.valueOf(page));
            o.addProperty("pages", String.valueOf((mine.size() + size - 1) / size));
            o.add("records", records);
            o.addProperty("size", String.valueOf(size));
            o.addProperty("total", String.valueOf(mine.size()));
            return o;
        };
        s.api("/api/b2c/jamrPpg/data/sync", true, sync);
        s.api("/api/b2c/jamrPpg/data/list/get", true, sync);
    }

    /** The height of the pulse in a recording of infrared samples (4 bytes LE each): its highest minus its lowest. */
    private static int pulseHeight(Store store, String cosPath) {
        String path = store.findFileByKey(cosPath);
        if (path == null) throw new ApiError(StandInServer.NO_FILE, "No such file: " + cosPath);
        byte[] b = store.file(path).bytes;
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int i = 0; i + 4 <= b.length; i += 4) {
            int v = (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | b[i + 3] << 24;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return b.length < 4 ? 0 : max - min;
    }
}
