// Stand-in for the app's backend: each profile's medication-taking records (/memberMedicalRecord/*: insert, paged
// list newest first, delete), kept per account from what the app sends. And each account's health plan tasks of six
// kinds (/healthPlan/modify* and list*: notices, measurements, medications, motions, sleeps, steps): a modify call
// sends a planList whose items without an id are new tasks, with an id and isDeleted 1 are removed, and otherwise
// replace the task of that id; the list answers the account's tasks (listMotions its one motion plan); listRecords
// answers the tasks of a day (those whose seven-day repeat mask holds its weekday) by plan type, none completed.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlanHandler {
    /** account id -> its medication records, oldest first. */
    private static final Map<Long, List<JsonObject>> medications = new HashMap<>();
    private static int nextId;
    /** account id -> plan kind -> task id -> task. */
    private static final Map<Long, Map<String, Map<Integer, JsonObject>>> plans = new HashMap<>();
    private static int nextPlanId;

    private PlanHandler() {
    }

    private static Map<Integer, JsonObject> tasks(Store.Account a, String kind) {
        return plans.computeIfAbsent(a.id, k -> new HashMap<>()).computeIfAbsent(kind, k -> new java.util.LinkedHashMap<>());
    }

    /** The medication records of an account (for tests). */
    public static synchronized List<JsonObject> medications(long accountId) {
        return new ArrayList<>(medications.getOrDefault(accountId, new ArrayList<>()));
    }

    static synchronized void register(StandInServer s) {
        medications.clear();
        nextId = 1;
        plans.clear();
        nextPlanId = 1;
        for (String kind : new String[]{"Notice", "Measurement", "Medication", "Motion", "Sleep", "Step"}) {
            s.api("/api/b2c/healthPlan/modify" + kind, true, c -> {
                c.checkAccountId();
                com.google.gson.JsonElement list = c.json().get("planList");
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: planList");
                }
                synchronized (PlanHandler.class) {
                    Map<Integer, JsonObject> tasks = tasks(c.account, kind);
                    Map<Integer, JsonObject> after = new java.util.LinkedHashMap<>(tasks);
                    for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
                        JsonObject item = e.getAsJsonObject();
                        boolean isNew = !item.has("id") || item.get("id").isJsonNull();
                        if (!item.has("planDetail") || !item.get("planDetail").isJsonObject()) throw new ApiError(StandInServer.BAD_REQUEST, "A plan needs its planDetail");
                        if (isNew) {
                            item.addProperty("id", nextPlanId++);
                        } else if (!after.containsKey(item.get("id").getAsInt())) {
                            throw new ApiError(StandInServer.BAD_REQUEST, "No such plan: " + item.get("id").getAsInt());
                        }
                        int id = item.get("id").getAsInt();
                        if (!isNew && item.has("isDeleted") && item.get("isDeleted").getAsInt() == 1) {
                            after.remove(id);
                            continue;
                        }
                        String repeat = item.has("repeatVal") && !item.get("repeatVal").isJsonNull() ? item.get("repeatVal").getAsString() : "";
                        item.addProperty("repeatVal", repeat);
                        item.addProperty("repeatHealthVal", repeat);
                        if (!item.has("detail") || item.get("detail").isJsonNull()) item.addProperty("detail", "");
                        item.addProperty("isDeleted", 0);
                        after.put(id, item);
                    }
                    tasks.clear();
                    tasks.putAll(after);
                    return String.valueOf(tasks.size());
                }
            });
            s.api("/api/b2c/healthPlan/list" + kind + "s", true, c -> {
                synchronized (PlanHandler.class) {
                    Map<Integer, JsonObject> tasks = tasks(c.account, kind);
                    if (kind.equals("Motion")) return tasks.isEmpty() ? "" : tasks.values().iterator().next().deepCopy();  // "" when none
                    JsonArray out = new JsonArray();
                    for (JsonObject t : tasks.values()) out.add(t.deepCopy());
                    return out;
                }
            });
        }
        s.api("/api/b2c/healthPlan/listRecords", true, c -> {
            c.checkAccountId();
            java.time.LocalDate day = java.time.LocalDate.parse(c.need("recordDate"));
            String[] kinds = {"Motion", "Medication", "Measurement", "Sleep", "Notice", "Step"};  // planType 1 to 6
            JsonArray out = new JsonArray();
            synchronized (PlanHandler.class) {
                for (int k = 0; k < kinds.length; k++) {
                    for (JsonObject t : tasks(c.account, kinds[k]).values()) {
                        String repeat = t.get("repeatVal").getAsString();  // seven days from Monday, 1 = on
                        if (repeat.length() == 7 && repeat.charAt(day.getDayOfWeek().getValue() - 1) != '1') continue;
                        JsonObject detail = t.getAsJsonObject("planDetail").deepCopy();
                        detail.addProperty("isComplete", 0);  // the watch reports no progress to this server
                        JsonArray details = new JsonArray();
                        details.add(detail);
                        JsonObject r = new JsonObject();
                        r.addProperty("planType", k + 1);
                        r.addProperty("planDate", day.toString());
                        r.addProperty("detail", t.get("detail").getAsString());
                        r.add("planDetail", details);
                        out.add(r);
                    }
                }
            }
            return out;
        });
        s.api("/api/b2c/memberMedicalRecord/insert/medicalRecord", true, c -> {
            c.checkAccountId();
            String name = c.str("medicalName");
            if (name == null || name.trim().isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Please enter the medicine's name");
            if (c.integer("medicalFrequency", 0) < 1 || c.integer("medicalTimes", 0) < 1 || c.integer("medicalDose", 0) < 1) {
                throw new ApiError(StandInServer.BAD_REQUEST, "Frequency, times and dose must be at least 1");
            }
            String start = c.need("startTime");
            if (!start.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError(StandInServer.BAD_REQUEST, "startTime must be a date (yyyy-MM-dd)");
            JsonObject r = new JsonObject();
            synchronized (PlanHandler.class) {
                r.addProperty("id", String.valueOf(nextId++));
                r.addProperty("accountId", c.account.id);
                r.addProperty("memberId", c.integer("memberId", -1));
                r.addProperty("medicalName", name.trim());
                r.addProperty("medicalDose", c.str("medicalDose"));
                r.addProperty("medicalFrequency", c.integer("medicalFrequency", 0));
                r.addProperty("medicalTimes", c.integer("medicalTimes", 0));
                r.addProperty("startTime", start);
                medications.computeIfAbsent(c.account.id, k -> new ArrayList<>()).add(r);
            }
            return "";
        });
        s.api("/api/b2c/memberMedicalRecord/page/medicalRecord", true, c -> {
            c.checkAccountId();
            int member = c.integer("memberId", -1);
            int size = c.integer("size", 10);
            if (size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "size must be positive");
            int page = Math.max(1, c.integer("current", 1));
            List<JsonObject> mine = new ArrayList<>();
            synchronized (PlanHandler.class) {
                List<JsonObject> all = medications.getOrDefault(c.account.id, new ArrayList<>());
                for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).get("memberId").getAsInt() == member) mine.add(all.get(i));
            }
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) records.add(mine.get(i));
            JsonObject o = new JsonObject();
            o.add("records", records);
            o.addProperty("total", String.valueOf(mine.size()));
            o.addProperty("size", String.valueOf(size));
            o.addProperty("current", String.valueOf(page));
            o.addProperty("pages", String.valueOf((mine.size() + size - 1) / size));
            return o;
        });
        s.api("/api/b2c/memberMedicalRecord/delete/medicalRecord", true, c -> {
            String id = c.need("id");
            synchronized (PlanHandler.class) {
                if (!medications.getOrDefault(c.account.id, new ArrayList<>()).removeIf(r -> r.get("id").getAsString().equals(id))) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "No such record");
                }
            }
            return "";
        });
    }
}
