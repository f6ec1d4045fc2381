// Stand-in for the app's backend: the AI pulse (PPG) records of an account. An upload names a pulse-wave file already
// put on COS and comes in not analysed; the first detail query or day page that reads it analyses it (the pulse rate
// counted from the wave's beats: a suspected tachycardia above 100/min, bradycardia below 50/min); the sync lists the
// account's records changed after the client's sync time, paged, as the Data tab's AI pulse list reads them; the page
// lists a day's records of a device type, as the W20's heart-rate detail reads them.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class PpgHandler {
    static final String ANALYSING = "10010201", ANALYSED = "10010200", FAILED = "10010202";
    static final List<JsonObject> records = new ArrayList<>();  // AssessmentHandler reads the research's

    private PpgHandler() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.api("/api/b2c/ppg/ppg/upload", true, c -> {
            c.checkAccountId();
            String path = store.findFileByKey(c.need("fileKey"));
            if (path == null) throw new ApiError(StandInServer.NO_FILE, "The pulse-wave file was not uploaded");
            JsonObject r = new JsonObject();
            synchronized (PpgHandler.class) {
                r.addProperty("id", String.valueOf(records.size() + 1));
                r.addProperty("testId", "ppg" + c.account.id + "-" + (records.size() + 1));
                r.addProperty("accountId", String.valueOf(c.account.id));
                r.addProperty("memberId", c.str("memberId") == null ? "-1" : c.str("memberId"));
                r.addProperty("deviceSn", c.str("deviceSn") == null ? "" : c.str("deviceSn"));
                r.addProperty("deviceType", c.str("deviceType") == null ? "" : c.str("deviceType"));
                r.addProperty("fileUrl", StandInServer.baseUrl() + "/cos/" + path);
                r.addProperty("normalizedFileUrl", StandInServer.baseUrl() + "/cos/" + path);
                // the heart research's upload (OxyDataSource.uploadPpg) names no time: the time it came
                r.addProperty("measureTime", c.str("measureTime") != null ? c.str("measureTime") : Store.now());
                r.addProperty("duration", c.integer("duration", 0));
                r.addProperty("isAnalysis", 2);  // 2 not analysed (the list's "analyse" button)
                r.addProperty("status", ANALYSING);
                r.addProperty("statusText", "");
                r.addProperty("createTime", Store.now());
                r.addProperty("updateTime", Store.now());
                r.addProperty("isDeleted", false);
                r.add("diagnoseItems", new JsonArray());
                r.addProperty("file", path);
                if (c.str("birth") != null) {  // the heart research's participant
                    r.addProperty("birth", c.str("birth"));
                    r.addProperty("gender", c.str("gender"));
                }
                records.add(r);
            }
            return r.get("testId").getAsString();
        });
        s.api("/api/b2c/ppg/ppg/detail", true, c -> {
            JsonObject r = record(c, c.need("testId"));
            synchronized (PpgHandler.class) {
                if (r.get("isAnalysis").getAsInt() == 2) analyse(r, store.file(r.get("file").getAsString()).bytes);
                JsonObject o = new JsonObject();
                for (String k : new String[] {"testId", "status", "statusText"}) o.add(k, r.get(k));
                o.addProperty("sampleTime", r.get("sampleTime") == null ? 0 : r.get("sampleTime").getAsLong());
                o.add("diagnoseItems", r.get("diagnoseItems"));
                return o;
            }
        });
        s.api("/api/b2c/ppg/ppg/page", true, c -> {
            c.checkAccountId();
            String day = c.need("measureDate"), type = c.str("deviceType"), member = c.str("memberId");
            JsonArray out = new JsonArray();
            synchronized (PpgHandler.class) {
                for (JsonObject r : records) {
                    if (r.get("accountId").getAsString().equals(String.valueOf(c.account.id))
                            && r.get("measureTime").getAsString().startsWith(day)
                            && (type == null || type.equals(r.get("deviceType").getAsString()))
                            && (member == null || member.equals(r.get("memberId").getAsString()))) {
                        if (r.get("isAnalysis").getAsInt() == 2) analyse(r, store.file(r.get("file").getAsString()).bytes);
                        out.add(r.deepCopy());
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", "1");
            o.addProperty("pages", "1");
            o.add("records", out);
            o.addProperty("size", String.valueOf(out.size()));
            o.addProperty("total", String.valueOf(out.size()));
            return o;
        });
        s.api("/api/b2c/ppg/ppg/data/sync", true, c -> {
            c.checkAccountId();
            int size = c.integer("size", 10);
            if (size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "size must be positive");
            int page = Math.max(1, c.integer("current", 1));
            String since = c.str("startTime"), member = c.str("memberId");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (PpgHandler.class) {
                for (JsonObject r : records) {
                    if (r.get("accountId").getAsString().equals(String.valueOf(c.account.id))
                            && (member == null || member.equals(r.get("memberId").getAsString()))
                            && (since == null || r.get("updateTime").getAsString().compareTo(since) > 0)) mine.add(r.deepCopy());
                }
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) out.add(mine.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("current", String.valueOf(page));
            o.addProperty("pages", String.valueOf((mine.size() + size - 1) / size));
            o.add("records", out);
            o.addProperty("size", String.valueOf(size));
            o.addProperty("total", String.valueOf(mine.size()));
            return o;
        });
    }

    private static synchronized JsonObject record(StandInServer.Call c, String testId) {
        for (JsonObject r : records) {
            if (r.get("testId").getAsString().equals(testId)) {
                if (!r.get("accountId").getAsString().equals(String.valueOf(c.account.id))) {
                    throw new ApiError(StandInServer.NOT_YOURS, "The record is another account's");
                }
                return r;
            }
        }
        throw new ApiError(StandInServer.BAD_REQUEST, "No such test: " + testId);
    }

    /**
     * The pulse-wave file's layout (version 3): sample time LE32 at 12, sample rate LE16 at 16, accuracy LE32 at 35
     * (the sample width), samples LE from 138. Beats are the wave's rises through its mean.
     */
    private static void analyse(JsonObject r, byte[] f) {
        r.addProperty("isAnalysis", 0);
        r.addProperty("updateTime", Store.now());
        if (f.length <= 138 || (f[0] & 0xff) != 3) {
            r.addProperty("status", FAILED);
            r.addProperty("statusText", "The file is no pulse wave");
            return;
        }
        long sampleTime = le(f, 12, 4);
        int rate = (int) le(f, 16, 2);
        long accuracy = le(f, 35, 4);
        int width = accuracy == 0xffffffffL ? 4 : accuracy == 0xffffff ? 3 : accuracy == 0xffff ? 2 : 1;
        int n = (f.length - 138) / width;
        long[] v = new long[n];
        double mean = 0;
        for (int i = 0; i < n; i++) mean += v[i] = le(f, 138 + i * width, width);
        mean /= Math.max(1, n);
        int beats = 0;
        for (int i = 1; i < n; i++) if (v[i - 1] < mean && v[i] >= mean) beats++;
        int seconds = rate == 0 ? 0 : n / rate;
        int perMinute = seconds == 0 ? 0 : beats * 60 / seconds;
        JsonArray items = new JsonArray();
        if (perMinute > 100 || perMinute > 0 && perMinute < 50) {
            JsonObject d = new JsonObject();
            d.addProperty("startTime", sampleTime * 1000);
            d.addProperty("duration", seconds);
            d.addProperty("type", perMinute > 100 ? "201" : "202");
            items.add(d);
        }
        r.add("diagnoseItems", items);
        r.addProperty("sampleTime", sampleTime);
        r.addProperty("status", ANALYSED);
        r.addProperty("statusText", perMinute + "/min");
    }

    private static long le(byte[] b, int at, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--) v = v << 8 | (b[at + i] & 0xff);
        return v;
    }
}
