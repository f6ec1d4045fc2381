// Stand-in for the app's backend: the fetal doppler's records (fetusVoiceData) and the expected due date of each member
// (fetusVoiceDueDate), kept per account as the app sends them. An upload names the recording's heart-rate and voice
// files already put on COS and keeps the record under the voice file's name without the "voice_" the upload puts
// before it (the record's own file name); the sync pages the account's records changed after the client's sync time,
// oldest first, with the files' addresses on the server; a delete removes records by id.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FhrHandler {
    /** "accountId_memberId" -> due date as the app sent it (yyyy-MM-dd). */
    private static final Map<String, String> dueDates = new HashMap<>();
    /** account id -> its recordings, oldest change first. */
    private static final Map<Long, List<JsonObject>> records = new HashMap<>();
    private static int nextId = 1;

    private FhrHandler() {
    }

    /** The due date the server holds for a member of an account, null when none was set (for tests). */
    public static synchronized String dueDate(long accountId, String memberId) {
        return dueDates.get(accountId + "_" + memberId);
    }

    /** The recordings kept for an account (for tests). */
    public static synchronized List<JsonObject> records(long accountId) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject r : list(accountId)) copy.add(r.deepCopy());
        return copy;
    }

    private static List<JsonObject> list(long accountId) {
        return records.computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.api("/api/b2c/fetusVoiceDueDate/data/dueDate/update", true, c -> {
            String member = c.need("memberId"), date = c.need("dueDate");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new StandInServer.ApiError(StandInServer.BAD_REQUEST, "The due date must be yyyy-MM-dd");
            synchronized (FhrHandler.class) {
                dueDates.put(c.account.id + "_" + member, date);
            }
            return null;
        });
        s.api("/api/b2c/fetusVoiceDueDate/data/dueDate/get", true, c -> {
            String date = dueDate(c.account.id, c.need("memberId"));
            if (date == null) return null;
            JsonObject answer = new JsonObject();
            answer.addProperty("dueDate", date);
            return answer;
        });
        s.api("/api/b2c/fetusVoiceData/data/upload", true, c -> {
            String member = c.need("memberId"), measureTime = c.need("measureTime");
            String hr = store.findFileByKey(c.need("fhrFile")), voice = store.findFileByKey(c.need("voiceFile"));
            if (hr == null || voice == null) throw new ApiError(StandInServer.NO_FILE, "The recording's files were not uploaded");
            String voiceName = voice.substring(voice.lastIndexOf('/') + 1);
            String fileName = voiceName.startsWith("voice_") ? voiceName.substring("voice_".length()) : voiceName;
            JsonObject r = new JsonObject();
            r.addProperty("accountId", String.valueOf(c.account.id));
            r.addProperty("memberId", member);
            r.addProperty("avgFhr", c.integer("avgFhr", 0));
            r.addProperty("recordingTime", c.integer("recordingTime", 0));
            r.addProperty("measureTime", measureTime);
            r.addProperty("dueDate", c.str("dueDate") == null ? "" : c.str("dueDate"));
            r.addProperty("fileName", fileName);
            r.addProperty("fhrFileName", hr.substring(hr.lastIndexOf('/') + 1));
            r.addProperty("fhrFilePath", StandInServer.baseUrl() + "/cos/" + hr);
            r.addProperty("filePath", StandInServer.baseUrl() + "/cos/" + voice);
            r.addProperty("updateTime", Store.now());
            synchronized (FhrHandler.class) {
                List<JsonObject> mine = list(c.account.id);
                // The same recording sent again replaces what the server kept of it, under its id.
                JsonObject kept = null;
                for (JsonObject k : mine) if (k.get("fileName").getAsString().equals(fileName)) kept = k;
                r.addProperty("id", kept == null ? String.valueOf(nextId++) : kept.get("id").getAsString());
                if (kept != null) mine.remove(kept);
                mine.add(r);
            }
            JsonObject answer = new JsonObject();
            for (String k : new String[] {"id", "fileName", "fhrFilePath", "filePath"}) answer.add(k, r.get(k));
            return answer;
        });
        s.api("/api/b2c/fetusVoiceData/data/sync", true, c -> {
            c.checkAccountId();
            int size = c.integer("size", 10);
            if (size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "size must be positive");
            int page = Math.max(1, c.integer("current", 1));
            String since = c.str("syncTime");
            List<JsonObject> changed = new ArrayList<>();
            synchronized (FhrHandler.class) {
                for (JsonObject r : list(c.account.id)) {
                    if (since == null || r.get("updateTime").getAsString().compareTo(since) > 0) changed.add(r.deepCopy());
                }
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(changed.size(), page * size); i++) out.add(changed.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("current", String.valueOf(page));
            o.addProperty("pages", String.valueOf((changed.size() + size - 1) / size));
            o.add("records", out);
            o.addProperty("size", String.valueOf(size));
            o.addProperty("total", String.valueOf(changed.size()));
            return o;
        });
        s.api("/api/b2c/fetusVoiceData/data/delete", true, c -> {
            JsonElement ids = c.json().get("fileIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: fileIds");
            synchronized (FhrHandler.class) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    if (!list(c.account.id).removeIf(r -> r.get("id").getAsString().equals(id.getAsString()))) {
                        throw new ApiError(StandInServer.BAD_REQUEST, "No such record: " + id.getAsString());
                    }
                }
            }
            return null;
        });
    }
}
