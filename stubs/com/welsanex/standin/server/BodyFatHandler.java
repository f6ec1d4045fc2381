// Stand-in for the app's backend: the body-fat results of an account's members (createBodyFat keeps one and
// answers its id; list/get pages them for a member (to its family space viewers too), those measured after the client's last sync time first
// filtered; data/sync pages all the account's results changed since the client's sync time; data/delete removes one
// by id).
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BodyFatHandler {
    private static final int PAGE = 10;
    /** account id -> its results, oldest first. */
    private static final Map<Long, List<JsonObject>> kept = new HashMap<>();
    private static int nextId = 1;

    private BodyFatHandler() {
    }

    /** The results kept for an account (for tests). */
    public static synchronized List<JsonObject> records(long accountId) {
        return new ArrayList<>(list(accountId));
    }

    private static List<JsonObject> list(long accountId) {
        return kept.computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    /** Keeps a result of an account with the id and times the server gives it (createBodyFat; tests seed with it). */
    public static synchronized JsonObject keep(long accountId, JsonObject r) {
        r.addProperty("id", nextId++);
        r.addProperty("createTime", Store.now());
        r.addProperty("updateTime", Store.now());
        list(accountId).add(r);
        return r;
    }

    static void register(StandInServer s) {
        s.api("/api/b2c/bodyFatSurface/createBodyFat", true, c -> {
            c.checkAccountId();
            c.need("measureTime");
            return keep(c.account.id, c.json().deepCopy()).get("id").getAsString();
        });
        s.api("/api/b2c/bodyFatSurface/list/get", true, c -> {
            // The caller's own measurements, or a space member's profile that shares weight (item 7).
            long acc = c.str("accountId") == null ? c.account.id : Long.parseLong(c.str("accountId"));
            String member = c.str("memberId"), since = c.str("startTime");
            if (acc != c.account.id && (member == null || !SpaceHandler.mayView(c.account.id, acc, member, 7))) {
                throw new ApiError(StandInServer.NOT_YOURS, "This member's weight is not shared with you");
            }
            int page = Math.max(1, c.integer("current", 1));
            List<JsonObject> found = new ArrayList<>();
            synchronized (BodyFatHandler.class) {
                for (JsonObject r : list(acc)) {
                    if (member != null && !member.equals(r.get("memberId").getAsString())) continue;
                    if (since != null && r.get("measureTime").getAsString().compareTo(since) <= 0) continue;
                    found.add(r);
                }
            }
            return page(found, page, PAGE);
        });
        s.api("/api/b2c/bodyFatSurface/data/sync", true, c -> {
            c.checkAccountId();
            String since = c.str("syncTime");
            List<JsonObject> changed = new ArrayList<>();
            synchronized (BodyFatHandler.class) {
                for (JsonObject r : list(c.account.id)) {
                    if (since == null || r.get("updateTime").getAsString().compareTo(since) > 0) changed.add(r);
                }
            }
            return page(changed, Math.max(1, c.integer("current", 1)), Math.max(1, c.integer("size", PAGE)));
        });
        s.api("/api/b2c/bodyFatSurface/data/delete", true, c -> {
            String id = c.need("id");
            synchronized (BodyFatHandler.class) {
                if (!list(c.account.id).removeIf(r -> r.get("id").getAsString().equals(id))) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "No such record");
                }
            }
            return null;
        });
    }

    private static JsonObject page(List<JsonObject> found, int page, int size) {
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
}
