// Stand-in for the app's backend: the SpO2 records of the oximeters (otworingData): uploads kept per account with
// the id the server gives them, their sync (paged), a profile's list for its family space viewers, remark updates and deletes; and the article push of a record,
// which has no article to offer (no articles are published here).
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class O2Handler {
    /** account id -> its records, oldest first. */
    private static final Map<Long, List<JsonObject>> kept = new HashMap<>();
    private static int nextId = 1;

    private O2Handler() {
    }

    /** The SpO2 records an account holds on the server (for tests). */
    public static synchronized List<JsonObject> records(long accountId) {
        return new ArrayList<>(list(accountId));
    }

    private static List<JsonObject> list(long accountId) {
        return kept.computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    static void register(StandInServer s) {
        s.api("/api/b2c/otworingData/data/upload", true, O2Handler::upload);
        s.api("/api/b2c/otworingData/data/sync", true, O2Handler::sync);
        s.api("/api/b2c/otworingData/data/list", true, O2Handler::memberList);
        s.api("/api/b2c/otworingData/data/delete", true, c -> {
            record(c).addProperty("isDeleted", true);
            return null;
        });
        s.api("/api/b2c/otworingData/remark/update", true, c -> {
            JsonObject r = record(c);
            String remark = c.str("remark");
            r.addProperty("remark", remark == null ? "" : remark);
            r.addProperty("updateTime", Store.now());
            return null;
        });
        s.api("/api/b2c/articlePush/toPush", true, c -> null);
    }

    private static JsonObject upload(StandInServer.Call c) {
        JsonObject r = c.json().deepCopy();
        if (r.has("accountId") && !r.get("accountId").getAsString().equals(String.valueOf(c.account.id))) {
            throw new ApiError(StandInServer.NOT_YOURS, "The account does not match the signed-in user");
        }
        keep(c.account.id, r, c.need("oxygenFileKey"));
        JsonObject answer = new JsonObject();
        answer.add("id", r.get("id"));
        answer.add("fileUrl", r.get("fileUrl"));
        answer.add("originalFileName", r.get("originalFileName"));
        return answer;
    }

    /** Keeps an uploaded record (the upload's fields, fileKey its file) under an account, as upload does; tests seed with it. */
    public static synchronized JsonObject keep(long accountId, JsonObject r, String fileKey) {
        r.addProperty("id", String.valueOf(nextId++));
        r.addProperty("accountId", String.valueOf(accountId));
        r.addProperty("fileUrl", fileKey);
        r.addProperty("originalFileName", fileKey.substring(fileKey.lastIndexOf('/') + 1));
        r.addProperty("isDeleted", false);
        r.addProperty("updateTime", Store.now());
        if (!r.has("remark") || r.get("remark").isJsonNull()) r.addProperty("remark", "");
        list(accountId).add(r);
        return r;
    }

    /**
     * A page of a profile's records, newest first: the caller's own or, through a family space, a member's who shares
     * SpO2 (item 3).
     */
    private static JsonObject memberList(StandInServer.Call c) {
        long acc = Long.parseLong(c.need("accountId"));
        String member = c.need("memberId");
        if (!SpaceHandler.mayView(c.account.id, acc, member, 3)) throw new ApiError(StandInServer.NOT_YOURS, "This member's SpO2 is not shared with you");
        List<JsonObject> found = new ArrayList<>();
        synchronized (O2Handler.class) {
            for (JsonObject r : list(acc)) {
                if (r.get("isDeleted").getAsBoolean() || !r.has("memberId") || !member.equals(r.get("memberId").getAsString())) continue;
                JsonObject o = r.deepCopy();
                // Text columns an upload of this kind left out answer as empty.
                for (String k : new String[] {"avgPulseRate", "avgOc", "oxygenScore", "oxygenLowerNinetyTime", "pulseRateFileUrl", "serialNumber"}) {
                    if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, "");
                }
                found.add(o);
            }
        }
        found.sort((a, b) -> b.get("measureTime").getAsString().compareTo(a.get("measureTime").getAsString()));
        return page(found, Math.max(1, c.integer("size", 10)), Math.max(1, c.integer("current", 1)));
    }

    private static JsonObject page(List<JsonObject> all, int size, int page) {
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", String.valueOf(all.size()));
        o.addProperty("size", String.valueOf(size));
        o.addProperty("current", String.valueOf(page));
        o.addProperty("pages", String.valueOf((all.size() + size - 1) / size));
        return o;
    }

    private static JsonObject sync(StandInServer.Call c) {
        c.checkAccountId();
        int size = Math.max(1, c.integer("size", 10000));
        int page = Math.max(1, c.integer("current", 1));
        List<JsonObject> all;
        synchronized (O2Handler.class) {
            all = new ArrayList<>(list(c.account.id));
        }
        return page(all, size, page);
    }

    /** The record of the signed-in account named by the request's id. */
    private static JsonObject record(StandInServer.Call c) {
        String id = c.need("id");
        synchronized (O2Handler.class) {
            for (JsonObject r : list(c.account.id)) if (r.get("id").getAsString().equals(id)) return r;
        }
        throw new ApiError(StandInServer.BAD_REQUEST, "No such record");
    }
}
