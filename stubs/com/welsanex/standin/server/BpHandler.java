// Stand-in for the app's backend: the blood-pressure readings of an account (the "jamrPpg" data): the upload of
// a reading (cuff monitors, manual entry) and the sync of the account's readings changed after the client's sync
// time, paged, as the Data tab's BP list reads them; a profile's list for its family space viewers; and the cuffless
// (PPG) estimate: a recording of the ring's infrared pulse against the calibration recording taken beside a cuff
// reading (both COS objects), the cuff's values scaled by the ratio of the two recordings' pulse heights.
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
        public String memberId, deviceSn, remark, measureResult, levelCode, measureTime, updateTime;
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
            r.levelCode = c.str("levelCode");
            r.dataType = c.integer("dataType", 1);
            r.mode = c.integer("mode", 0);
            return String.valueOf(keep(r).id);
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
                records.add(json(mine.get(i), false));
            }
            return page(records, page, mine.size(), size);
        };
        s.api("/api/b2c/jamrPpg/data/sync", true, sync);
        s.api("/api/b2c/jamrPpg/data/list", true, BpHandler::memberList);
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

    /** Keeps a reading, one per member and measuring time: a later one replaces the first (upload; tests seed with it). */
    public static synchronized Reading keep(Reading r) {
        if (r.updateTime == null) r.updateTime = Store.now();
        readings.removeIf(o -> o.accountId == r.accountId && o.memberId.equals(r.memberId) && o.measureTime.equals(r.measureTime));
        r.id = readings.isEmpty() ? 1 : readings.get(readings.size() - 1).id + 1;
        readings.add(r);
        return r;
    }

    /** A page of a profile's readings, newest first: the caller's own or a space member's who shares BP (item 2). */
    private static JsonObject memberList(StandInServer.Call c) {
        long acc = Long.parseLong(c.need("accountId"));
        String member = c.need("memberId");
        if (!SpaceHandler.mayView(c.account.id, acc, member, 2)) throw new ApiError(StandInServer.NOT_YOURS, "This member's blood pressure is not shared with you");
        int size = Math.max(1, c.integer("size", 10));
        int page = Math.max(1, c.integer("current", 1));
        List<Reading> found = new ArrayList<>();
        for (Reading r : readings()) if (r.accountId == acc && r.memberId.equals(member)) found.add(r);
        found.sort((a, b) -> b.measureTime.compareTo(a.measureTime));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) records.add(json(found.get(i), true));
        return page(records, page, found.size(), size);
    }

    /** A reading as the server answers it; blanks: text left out at upload answers as empty (the list's columns). */
    private static JsonObject json(Reading r, boolean blanks) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(r.id));
        o.addProperty("isDeleted", false);
        o.addProperty("accountId", String.valueOf(r.accountId));
        o.addProperty("dataType", String.valueOf(r.dataType));
        if (blanks) o.addProperty("ppgDataType", r.dataType);
        o.addProperty("deviceSn", blanks && r.deviceSn == null ? "" : r.deviceSn);
        o.addProperty("memberId", r.memberId);
        o.addProperty("diastolicPressure", r.dia);
        o.addProperty("systolicPressure", r.sys);
        o.addProperty("pulseRate", r.pr);
        o.addProperty("measureResult", blanks && r.measureResult == null ? "" : r.measureResult);
        if (blanks || r.levelCode != null) o.addProperty("levelCode", blanks && r.levelCode == null ? "" : r.levelCode);
        o.addProperty("measureTime", r.measureTime);
        o.addProperty("remark", blanks && r.remark == null ? "" : r.remark);
        o.addProperty("mode", r.mode);
        o.addProperty("updateTime", r.updateTime);
        return o;
    }

    private static JsonObject page(JsonArray records, int page, int total, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("current", String.valueOf(page));
        o.addProperty("pages", String.valueOf((total + size - 1) / size));
        o.add("records", records);
        o.addProperty("size", String.valueOf(size));
        o.addProperty("total", String.valueOf(total));
        return o;
    }
}
