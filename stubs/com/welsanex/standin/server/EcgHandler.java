// Stand-in for the app's backend: the ECG records of every recorder (ER1, ER2 family, ER3, TH12, Checkme, watches;
// /api/b2c/ecg/*). An upload names the COS keys of the recording (ecgFileKey) and its analysis file
// (analyseFileKey), both uploaded to the COS bucket first, with the member, device type (ecgDataType), device,
// measure time and length; it is kept per account with the id the server gives it and answered in full. Sync pages
// the records changed since the client's sync time; listByIds answers the given ids; symptoms updates and deletes
// change a record. Records come in "not analysed" (aiIsAnalysis and reviewIsAnalysis 2) with no heart rate; the AI
// analysis and doctor review of them (price, order, results) are AiHandler's.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EcgHandler {
    /** account id -> its records, oldest first. */
    private static final Map<Long, List<JsonObject>> kept = new HashMap<>();
    private static long nextId = 1;

    private EcgHandler() {
    }

    /** The ECG records an account holds on the server, deleted ones included (for tests). */
    public static synchronized List<JsonObject> records(long accountId) {
        return new ArrayList<>(list(accountId));
    }

    /** Keeps a record for the account under the next id; returns the id. */
    static synchronized String keep(long accountId, JsonObject r) {
        String id = String.valueOf(nextId++);
        r.addProperty("id", id);
        list(accountId).add(r);
        return id;
    }

    /** The account's record with the given id, or null. */
    static synchronized JsonObject find(long accountId, String id) {
        for (JsonObject r : list(accountId)) if (r.get("id").getAsString().equals(id)) return r;
        return null;
    }

    private static List<JsonObject> list(long accountId) {
        return kept.computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    static void register(StandInServer s) {
        synchronized (EcgHandler.class) {
            kept.clear();
        }
        s.api("/api/b2c/ecg/data/upload", true, c -> upload(s.store, c));
        s.api("/api/b2c/ecg/data/sync", true, EcgHandler::sync);
        s.api("/api/b2c/ecg/listByIds", true, EcgHandler::listByIds);
        s.api("/api/b2c/ecg/page", true, EcgHandler::page);
        s.api("/api/b2c/ecg/updateSymptoms", true, c -> {
            JsonObject r = record(c, c.need("fileId"));
            String symptoms = c.str("symptoms");
            synchronized (EcgHandler.class) {
                r.addProperty("symptoms", symptoms == null ? "" : symptoms);
                r.addProperty("updateTime", Store.now());
            }
            return null;
        });
        s.api("/api/b2c/ecg/delete", true, c -> {
            JsonObject r = record(c, c.need("fileId"));
            synchronized (EcgHandler.class) {
                r.addProperty("isDeleted", true);
                r.addProperty("updateTime", Store.now());
            }
            return null;
        });
    }

    private static JsonObject upload(Store store, StandInServer.Call c) {
        c.checkAccountId();
        String memberId = c.need("memberId");
        int type = c.integer("ecgDataType", -1);
        if (type < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: ecgDataType");
        String measureTime = c.need("measureTime");
        String ecgPath = store.findFileByKey(c.need("ecgFileKey"));
        if (ecgPath == null) throw new ApiError(StandInServer.NO_FILE, "The ECG file was not uploaded");
        String analysePath = c.str("analyseFileKey") == null ? ecgPath : store.findFileByKey(c.str("analyseFileKey"));
        if (analysePath == null) throw new ApiError(StandInServer.NO_FILE, "The analysis file was not uploaded");
        JsonObject r = new JsonObject();
        synchronized (EcgHandler.class) {
            r.addProperty("accountId", String.valueOf(c.account.id));
            r.addProperty("memberId", memberId);
            r.addProperty("member", memberId);
            r.addProperty("ecgDataType", type);
            r.addProperty("deviceSn", c.str("deviceSn") == null ? "" : c.str("deviceSn"));
            r.addProperty("testTime", measureTime);
            r.addProperty("ecgTime", c.integer("ecgTime", 0));
            r.addProperty("originalFileName", name(ecgPath));
            r.addProperty("originalFilePath", StandInServer.baseUrl() + "/cos/" + ecgPath);
            r.addProperty("testFileName", name(analysePath));
            r.addProperty("testFilePath", StandInServer.baseUrl() + "/cos/" + analysePath);
            // No length classes are kept here: 1, the app's own default (EcgUpdateStateRepository).
            r.addProperty("dataLengthType", 1);
            r.addProperty("heartRate", 0);
            r.addProperty("symptoms", "");
            r.addProperty("platformType", 1);
            for (String k : new String[] {"aiResultCode", "aiCounts", "reviewCounts"}) r.addProperty(k, 0);
            // 0 analysed, 1 analysing, 2 not analysed (the record screens' states)
            r.addProperty("aiIsAnalysis", 2);
            r.addProperty("reviewIsAnalysis", 2);
            for (String k : new String[] {"aiDiagnosis", "aiDiagnosisCode", "aiExeId", "aiReportPath", "aiResult", "suggestion",
                    "reviewDiagnosis", "reviewDiagnosisCode", "reviewExeId", "reviewInstitute", "reviewReportPath", "reviewResult",
                    "fragmentList", "labelList", "posList"}) r.addProperty(k, "");
            for (String k : new String[] {"isDeleted", "isGetReport", "isShowAiResults", "reviewGetReport", "aiOverrunFlag",
                    "reviewOverrunFlag"}) r.addProperty(k, false);
            r.addProperty("createTime", Store.now());
            r.addProperty("updateTime", Store.now());
            keep(c.account.id, r);
            return r.deepCopy();
        }
    }

    private static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static JsonObject sync(StandInServer.Call c) {
        c.checkAccountId();
        int size = Math.max(1, c.integer("size", 10));
        int page = Math.max(1, c.integer("current", 1));
        String since = c.str("syncTime");
        List<JsonObject> changed = new ArrayList<>();
        synchronized (EcgHandler.class) {
            for (JsonObject r : list(c.account.id)) {
                if (since == null || r.get("updateTime").getAsString().compareTo(since) > 0) changed.add(r.deepCopy());
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(changed.size(), page * size); i++) records.add(changed.get(i));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", String.valueOf(changed.size()));
        o.addProperty("size", String.valueOf(size));
        o.addProperty("current", String.valueOf(page));
        o.addProperty("pages", String.valueOf((changed.size() + size - 1) / size));
        return o;
    }

    /**
     * A page of a profile's records, newest first: the caller's own or, through a family space, a member's who shares
     * ECG (item 1). hasResult keeps the records the AI or a doctor has read, hasReport those with a report.
     */
    private static JsonObject page(StandInServer.Call c) {
        long acc = Long.parseLong(c.need("accountId"));
        String member = c.need("memberId");
        if (!SpaceHandler.mayView(c.account.id, acc, member, 1)) throw new ApiError(StandInServer.NOT_YOURS, "This member's ECG is not shared with you");
        boolean hasResult = Boolean.parseBoolean(c.str("hasResult")), hasReport = Boolean.parseBoolean(c.str("hasReport"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (EcgHandler.class) {
            for (JsonObject r : list(acc)) {
                if (r.get("isDeleted").getAsBoolean() || !member.equals(r.get("memberId").getAsString())) continue;
                if (hasResult && r.get("aiIsAnalysis").getAsInt() != 0 && r.get("reviewIsAnalysis").getAsInt() != 0) continue;
                if (hasReport && r.get("aiReportPath").getAsString().isEmpty() && r.get("reviewReportPath").getAsString().isEmpty()) continue;
                found.add(r.deepCopy());
            }
        }
        found.sort((a, b) -> b.get("testTime").getAsString().compareTo(a.get("testTime").getAsString()));
        int size = Math.max(1, c.integer("size", 10));
        int page = Math.max(1, c.integer("current", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) records.add(found.get(i));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", String.valueOf(found.size()));
        o.addProperty("size", String.valueOf(size));
        o.addProperty("current", String.valueOf(page));
        o.addProperty("pages", String.valueOf((found.size() + size - 1) / size));
        return o;
    }

    private static JsonArray listByIds(StandInServer.Call c) {
        c.checkAccountId();
        JsonElement ids = c.json().get("fileIds");
        if (ids == null || !ids.isJsonArray()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: fileIds");
        JsonArray answer = new JsonArray();
        synchronized (EcgHandler.class) {
            for (JsonElement id : ids.getAsJsonArray()) {
                for (JsonObject r : list(c.account.id)) {
                    if (r.get("id").getAsString().equals(id.getAsString())) answer.add(r.deepCopy());
                }
            }
        }
        return answer;
    }

    /** The record of the signed-in account with the given id. */
    private static JsonObject record(StandInServer.Call c, String id) {
        JsonObject r = find(c.account.id, id);
        if (r == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such ECG record");
        return r;
    }
}
