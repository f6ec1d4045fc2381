// Stand-in for the app's backend: the records of the watches and bands (heart rate, fatigue and sleep): uploads
// kept per account with the id and times the server gives them (a record of the same member and test time is
// replaced), their sync (paged, changed since the client's sync time) and the member pages of the member data
// screens (a profile's records, for its family space viewers too). A sleep upload names its files by their COS keys; the sync gives their paths on the file store.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class WatchHandler {
    /** account -> kind ("watchHeart", "watchFatigue", "watchSleep") -> its records, oldest first. */
    private static final Map<Store.Account, Map<String, List<JsonObject>>> kept = new IdentityHashMap<>();
    private static int nextId = 1;

    private WatchHandler() {
    }

    /** The records of an account of one kind (for tests). */
    public static synchronized List<JsonObject> records(Store.Account a, String kind) {
        return new ArrayList<>(list(a, kind));
    }

    private static List<JsonObject> list(Store.Account a, String kind) {
        return kept.computeIfAbsent(a, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    static void register(StandInServer s) {
        String[] kinds = {"watchHeart", "watchSleep", "watchFatigue"};
        for (int i = 0; i < kinds.length; i++) {
            String kind = kinds[i];
            int item = 4 + i;  // the data items a space member shares: heart rate 4, sleep 5, fatigue 6
            s.api("/api/b2c/" + kind + "/data/upload", true, c -> upload(s, c, kind));
            s.api("/api/b2c/" + kind + "/data/sync", true, c -> sync(c, kind));
            s.api("/api/b2c/" + kind + "/page", true, c -> page(s, c, kind, item));
        }
    }

    private static JsonArray upload(StandInServer s, StandInServer.Call c, String kind) {
        JsonElement body = JsonParser.parseString(c.body.trim().isEmpty() ? "[]" : c.body);
        // Heart rate and fatigue come as an array, a night's sleep as one record.
        JsonArray in = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body.isJsonObject()) in.add(body);
        JsonArray answer = new JsonArray();
        synchronized (WatchHandler.class) {
            for (JsonElement e : in) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (r.has("accountId") && !r.get("accountId").getAsString().equals(String.valueOf(c.account.id))) {
                    throw new ApiError(StandInServer.NOT_YOURS, "The account does not match the signed-in user");
                }
                if (!r.has("testTime") || r.get("testTime").getAsString().isEmpty()) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: testTime");
                }
                if ("watchSleep".equals(kind)) files(s, r);
                answer.add(keep(c.account, kind, r));
            }
        }
        return answer;
    }

    /** Keeps an uploaded record of an account, replacing one of the same member and test time (upload; tests seed with it). */
    public static synchronized JsonObject keep(Store.Account a, String kind, JsonObject r) {
        String member = r.has("memberId") ? r.get("memberId").getAsString() : "-1";
        List<JsonObject> list = list(a, kind);
        JsonObject old = null;
        for (JsonObject o : list) {
            if (o.get("memberId").getAsString().equals(member)
                    && o.get("testTime").getAsString().equals(r.get("testTime").getAsString())) old = o;
        }
        r.addProperty("id", old != null ? old.get("id").getAsInt() : nextId++);
        r.addProperty("accountId", a.id);
        r.addProperty("memberId", Integer.parseInt(member));
        r.addProperty("createTime", old != null ? old.get("createTime").getAsString() : Store.now());
        r.addProperty("updateTime", Store.now());
        r.addProperty("isDeleted", false);
        for (String k : new String[] {"deviceName", "deviceSn", "remark"}) {
            if (!r.has(k) || r.get(k).isJsonNull()) r.addProperty(k, "");
        }
        if (old != null) list.remove(old);
        list.add(r);
        return r;
    }

    /** The night's file and the previous part, named by their COS keys, as paths the app downloads. */
    private static void files(StandInServer s, JsonObject r) {
        String[][] names = {{"fileKey", "filePath", "fileName"}, {"lastFileKey", "lastFilePath", "lastFileName"}};
        for (String[] n : names) {
            String key = r.has(n[0]) && !r.get(n[0]).isJsonNull() ? r.remove(n[0]).getAsString() : "";
            String path = key.isEmpty() ? null : s.store.findFileByKey(key);
            if (!key.isEmpty() && path == null) throw new ApiError(StandInServer.NO_FILE, "The sleep file was not uploaded");
            r.addProperty(n[1], path == null ? "" : StandInServer.baseUrl() + "/cos/" + path);
            r.addProperty(n[2], path == null ? "" : path.substring(path.lastIndexOf('/') + 1));
        }
    }

    /** A page of a profile's records, newest first: the caller's own or a space member's who shares the item. */
    private static JsonObject page(StandInServer s, StandInServer.Call c, String kind, int item) {
        long acc = Long.parseLong(c.need("accountId"));
        String member = c.need("memberId");
        if (!SpaceHandler.mayView(c.account.id, acc, member, item)) throw new ApiError(StandInServer.NOT_YOURS, "This member's data is not shared with you");
        Store.Account owner = s.store.account(acc);
        List<JsonObject> found = new ArrayList<>();
        synchronized (WatchHandler.class) {
            if (owner != null) {
                for (JsonObject r : list(owner, kind)) if (r.get("memberId").getAsString().equals(member)) found.add(r);
            }
        }
        found.sort((a, b) -> b.get("testTime").getAsString().compareTo(a.get("testTime").getAsString()));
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

    private static JsonObject sync(StandInServer.Call c, String kind) {
        c.checkAccountId();
        int size = Math.max(1, c.integer("size", 10));
        int page = Math.max(1, c.integer("current", 1));
        String since = c.str("syncTime");
        String member = c.str("memberId");
        List<JsonObject> changed = new ArrayList<>();
        synchronized (WatchHandler.class) {
            for (JsonObject r : list(c.account, kind)) {
                if (member != null && !r.get("memberId").getAsString().equals(member)) continue;
                if (since == null || r.get("updateTime").getAsString().compareTo(since) > 0) changed.add(r);
            }
        }
        return page(changed, size, page);
    }
}
