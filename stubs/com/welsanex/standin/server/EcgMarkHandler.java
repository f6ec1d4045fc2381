// Stand-in for the app's backend: the event marks of the ER1 patch's recordings (/api/b2c/ecgMark/*). A mark names
// its mark file (markName), the mark and its text, the device and the mark time; it is kept per account with the id
// the server gives it. Sync pages the marks changed since the client's sync time; list pages all of them.
package com.welsanex.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EcgMarkHandler {
    /** account id -> its marks, oldest first. */
    private static final Map<Long, List<JsonObject>> kept = new HashMap<>();
    private static long nextId = 1;

    private EcgMarkHandler() {
    }

    /** The marks an account holds on the server (for tests). */
    public static synchronized List<JsonObject> marks(long accountId) {
        return new ArrayList<>(kept.getOrDefault(accountId, new ArrayList<>()));
    }

    static void register(StandInServer s) {
        s.api("/api/b2c/ecgMark/mark", true, EcgMarkHandler::mark);
        s.api("/api/b2c/ecgMark/data/sync", true, c -> page(c, c.str("syncTime")));
        s.api("/api/b2c/ecgMark/list", true, c -> page(c, null));
    }

    private static JsonObject mark(StandInServer.Call c) {
        c.checkAccountId();
        JsonObject m = new JsonObject();
        m.addProperty("accountId", String.valueOf(c.account.id));
        m.addProperty("memberId", c.str("memberId") == null ? "" : c.str("memberId"));
        m.addProperty("markName", c.need("markName"));
        for (String k : new String[] {"mark", "markStr", "deviceName", "deviceType", "markTime", "markOffset"}) {
            m.addProperty(k, c.str(k) == null ? "" : c.str(k));
        }
        m.addProperty("updateTime", Store.now());
        synchronized (EcgMarkHandler.class) {
            m.addProperty("id", String.valueOf(nextId++));
            kept.computeIfAbsent(c.account.id, k -> new ArrayList<>()).add(m);
        }
        return null;
    }

    /** One page (current, size) of the account's marks changed after since (all when since is null). */
    private static JsonObject page(StandInServer.Call c, String since) {
        c.checkAccountId();
        int size = Math.max(1, c.integer("size", 10));
        int current = Math.max(1, c.integer("current", 1));
        List<JsonObject> changed = new ArrayList<>();
        synchronized (EcgMarkHandler.class) {
            for (JsonObject m : kept.getOrDefault(c.account.id, new ArrayList<>())) {
                if (since == null || since.isEmpty() || m.get("updateTime").getAsString().compareTo(since) > 0) changed.add(m.deepCopy());
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(changed.size(), current * size); i++) records.add(changed.get(i));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", String.valueOf(changed.size()));
        o.addProperty("size", String.valueOf(size));
        o.addProperty("current", String.valueOf(current));
        o.addProperty("pages", String.valueOf((changed.size() + size - 1) / size));
        return o;
    }
}
