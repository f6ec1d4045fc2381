// Stand-in for the app's backend: the measurements of the thermometer (temperature) and the glucose meter
// (bloodSugar): uploads kept per account with the id and times the server gives them, their sync (paged, changed
// since the client's sync time), remark updates and deletes.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HealthDataHandler {
    /** kind ("temperature", "bloodSugar") -> account id -> its records, oldest first. */
    private static final Map<String, Map<Long, List<JsonObject>>> kept = new HashMap<>();
    private static int nextId = 1;

    private HealthDataHandler() {
    }

    /** The records of an account of one kind (for tests). */
    public static synchronized List<JsonObject> records(String kind, long accountId) {
        return new ArrayList<>(list(kind, accountId));
    }

    private static List<JsonObject> list(String kind, long accountId) {
        return kept.computeIfAbsent(kind, k -> new HashMap<>()).computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    static void register(StandInServer s) {
        for (String kind : new String[] {"temperature", "bloodSugar"}) {
            s.api("/api/b2c/" + kind + "/data/upload", true, c -> upload(c, kind));
            s.api("/api/b2c/" + kind + "/data/sync", true, c -> sync(c, kind));
        }
        s.api("/api/b2c/temperature/update", true, c -> update(c, "temperature"));
        s.api("/api/b2c/bloodSugar/data/update", true, c -> update(c, "bloodSugar"));
        s.api("/api/b2c/bloodSugar/data/delete", true, c -> {
            String id = c.need("id");
            synchronized (HealthDataHandler.class) {
                if (!list("bloodSugar", c.account.id).removeIf(r -> r.get("id").getAsString().equals(id))) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "No such record");
                }
            }
            return null;
        });
    }

    private static JsonArray upload(StandInServer.Call c, String kind) {
        JsonElement body = JsonParser.parseString(c.body.trim().isEmpty() ? "[]" : c.body);
        if (!body.isJsonArray()) throw new ApiError(StandInServer.BAD_REQUEST, "Request body must be a JSON array");
        JsonArray answer = new JsonArray();
        synchronized (HealthDataHandler.class) {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (r.has("accountId") && !r.get("accountId").getAsString().equals(String.valueOf(c.account.id))) {
                    throw new ApiError(StandInServer.NOT_YOURS, "The account does not match the signed-in user");
                }
                r.addProperty("id", nextId++);
                r.addProperty("accountId", c.account.id);
                r.addProperty("createTime", Store.now());
                r.addProperty("updateTime", Store.now());
                if (!r.has("remark") || r.get("remark").isJsonNull()) r.addProperty("remark", "");
                list(kind, c.account.id).add(r);
                answer.add(r);
            }
        }
        return answer;
    }

    private static JsonObject sync(StandInServer.Call c, String kind) {
        c.checkAccountId();
        int size = Math.max(1, c.integer("size", 10));
        int page = Math.max(1, c.integer("current", 1));
        String since = c.str("syncTime");
        List<JsonObject> changed = new ArrayList<>();
        synchronized (HealthDataHandler.class) {
            for (JsonObject r : list(kind, c.account.id)) {
                if (since == null || r.get("updateTime").getAsString().compareTo(since) > 0) changed.add(r);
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

    private static String update(StandInServer.Call c, String kind) {
        String id = c.need("id");
        synchronized (HealthDataHandler.class) {
            for (JsonObject r : list(kind, c.account.id)) {
                if (!r.get("id").getAsString().equals(id)) continue;
                for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("accountId")) r.add(e.getKey(), e.getValue());
                }
                r.addProperty("updateTime", Store.now());
                return "";
            }
        }
        throw new ApiError(StandInServer.BAD_REQUEST, "No such record");
    }
}
