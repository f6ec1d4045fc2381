// Stand-in for the app's backend: the old form API under /in/ (domain "in": CommonService, O2Service, ZxService and
// two RequestService calls). Requests are form posts (or multipart with the form fields as JSON in an "ht" part)
// signed by PasmUtil: token, timestamp, nonce and sign = md5 of the other fields as "key=value" joined by "&" in
// key order. Answers use the old envelope {"Result":{"Type","Status","Message","DetailInfo","ListInfo"}} (Status
// "200" = success, "304" = log in again). Feedback, password change, the account's points (getCredits; tests grant them), AI analysis codes (AiCodeHandler), ring-oximeter records (sync, upload, delete)
// and the ECG recorder's records (list, upload) are kept in memory from what the app sends. The same dispatch serves
// the article API under /article/ and the Discovery page, answered by ContentHandler.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class LegacyHandler {
    /** One feedback message as the server keeps it. */
    public static final class Feedback {
        public long accountId;
        public String detail, contact, time;
    }

    /** A field map with the uploaded file of a multipart request. */
    private static final class Form {
        final Map<String, String> fields = new HashMap<>();
        String fileName;
        byte[] file;
    }

    private interface Endpoint {
        Object[] handle(StandInServer.Call c, Store.Account a, Form f);
    }

    private static LegacyHandler current;

    private final StandInServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    // Records by kind ("o2", "zx"): each one the JSON the sync answers, plus "_account".
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private long nextRecordId = 1;
    // Each account's credit records, oldest first: Credits, CreditsName, RecordCreateTime.
    private final Map<Long, List<Map<String, String>>> credits = new HashMap<>();

    private LegacyHandler(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        LegacyHandler h = new LegacyHandler(s);
        synchronized (LegacyHandler.class) {
            current = h;
        }
        h.endpoints.put("/in/addFeedback", h::addFeedback);
        h.endpoints.put("/in/editUserPassword", h::editPassword);
        h.endpoints.put("/in/syncBloodOxygenData", (c, a, f) -> h.list("o2", a, f, null));
        h.endpoints.put("/in/createBloodOxygenData", (c, a, f) -> h.upload("o2", "OximeterID", "BloodOxygenFile", a, f));
        h.endpoints.put("/in/deleteRecord", h::deleteO2);
        h.endpoints.put("/in/getMyECGFileList", (c, a, f) -> h.list("zx", a, f, f.fields.get("SendTime")));
        h.endpoints.put("/in/createEcgData", (c, a, f) -> h.upload("zx", "FileID", "EcgFile", a, f));
        h.endpoints.put("/in/getCredits", h::credits);
        AiCodeHandler.reset();
        h.endpoints.put("/in/getUserAITimes", (c, a, f) -> AiCodeHandler.times(a));
        h.endpoints.put("/in/bindServiceCode", (c, a, f) -> AiCodeHandler.bind(a, f.fields.get("ServiceCode")));
        h.endpoints.put("/in/getCmoboList", (c, a, f) -> AiCodeHandler.comboList());
        h.endpoints.put("/in/createPelmenexOrder", (c, a, f) -> AiCodeHandler.createOrder(a, f.fields));
        h.endpoints.put("/in/getPelmenexPayArguments", (c, a, f) -> AiCodeHandler.payArguments(f.fields));
        h.endpoints.put("/in/queryPelmenexOrder", (c, a, f) -> AiCodeHandler.queryOrder(f.fields));
        h.endpoints.put("/in/getDiscoverData", (c, a, f) -> ContentHandler.discoverData());
        h.endpoints.put("/article/getArticleList2", (c, a, f) -> ContentHandler.articleList(f.fields));
        h.endpoints.put("/article/getArticleDetail2", (c, a, f) -> ContentHandler.articleDetail(f.fields));
        s.raw("/in/", h::dispatch);
        s.raw("/article/", h::dispatch);
    }

    /** The feedback the running server has received, oldest first. */
    public static List<Feedback> feedback() {
        LegacyHandler h;
        synchronized (LegacyHandler.class) {
            h = current;
        }
        synchronized (h) {
            return new ArrayList<>(h.feedback);
        }
    }

    /** Points the server grants an account for something it did (a test's call): one more credit record. */
    public static void grantCredits(Store.Account a, String name, int points) {
        LegacyHandler h;
        synchronized (LegacyHandler.class) {
            h = current;
        }
        Map<String, String> r = new HashMap<>();
        r.put("Credits", String.valueOf(points));
        r.put("CreditsName", name);
        r.put("RecordCreateTime", Store.now());
        synchronized (h) {
            h.credits.computeIfAbsent(a.id, k -> new ArrayList<>()).add(r);
        }
    }

    private void dispatch(StandInServer.Call c) throws IOException {
        Endpoint e = endpoints.get(c.path);
        if (e == null) {
            c.send(404, "text/plain", ("No such endpoint: " + c.path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!"POST".equals(c.method)) {
            c.send(405, "text/plain", new byte[0]);
            return;
        }
        JsonObject result = new JsonObject();
        try {
            Form f = parse(c);
            checkSignature(f.fields);
            Store.Account a = server.store.accountForToken(f.fields.get("token"));
            if (a == null) throw new ApiError(StandInServer.TOKEN_INVALID, "Your login has expired, please log in again");
            Object[] listAndDetail;
            synchronized (this) {
                listAndDetail = e.handle(c, a, f);
            }
            result.addProperty("Type", "1");
            result.addProperty("Status", "200");
            result.addProperty("Message", listAndDetail.length > 2 ? (String) listAndDetail[2] : "success");
            result.add("DetailInfo", StandInServer.GSON.toJsonTree(listAndDetail[1]));
            result.add("ListInfo", StandInServer.GSON.toJsonTree(listAndDetail[0]));
        } catch (ApiError err) {
            result.addProperty("Type", "1");
            result.addProperty("Status", String.valueOf(err.code));
            result.addProperty("Message", err.getMessage());
            result.add("DetailInfo", null);
            result.add("ListInfo", null);
        }
        JsonObject reply = new JsonObject();
        reply.add("Result", result);
        c.send(200, "application/json; charset=utf-8", StandInServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    // Endpoints: each returns {ListInfo, DetailInfo}.

    private Object[] addFeedback(StandInServer.Call c, Store.Account a, Form f) {
        String detail = need(f, "ProblemDetail").trim();
        if (detail.isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Please enter your feedback");
        if (detail.length() > 400) throw new ApiError(StandInServer.BAD_REQUEST, "Feedback is limited to 400 characters");
        Feedback fb = new Feedback();
        fb.accountId = a.id;
        fb.detail = detail;
        fb.contact = f.fields.get("Contact");
        fb.time = Store.now();
        feedback.add(fb);
        return new Object[]{null, null};
    }

    /** A page of the account's credit records, newest first; DetailInfo holds their count and the points in total. */
    private Object[] credits(StandInServer.Call c, Store.Account a, Form f) {
        int page = number(f, "PageIndex", 1);
        int size = number(f, "PageSize", 20);
        if (page < 1 || size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "PageIndex and PageSize must be positive");
        List<Map<String, String>> mine = new ArrayList<>(credits.getOrDefault(a.id, Collections.emptyList()));
        Collections.reverse(mine);
        long total = 0;
        for (Map<String, String> r : mine) total += Long.parseLong(r.get("Credits"));
        Map<String, String> detail = new HashMap<>();
        detail.put("DataCount", String.valueOf(mine.size()));
        detail.put("TotalScore", String.valueOf(total));
        return new Object[]{mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size)), detail};
    }

    private Object[] editPassword(StandInServer.Call c, Store.Account a, Form f) {
        String oldPassword = need(f, "OldPassword");
        String newPassword = need(f, "NewPassword");
        if (!server.store.checkPassword(a, oldPassword)) throw new ApiError(StandInServer.WRONG_LOGIN, "The old password is wrong");
        server.store.setPassword(a, newPassword);
        return new Object[]{null, null};
    }

    /** A page of the account's records; getDeleteData=1 includes deleted ones; since filters by update time. */
    private Object[] list(String kind, Store.Account a, Form f, String since) {
        int page = number(f, "PageIndex", 1);
        int size = number(f, "PageSize", 20);
        if (page < 1 || size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "PageIndex and PageSize must be positive");
        boolean withDeleted = "1".equals(f.fields.get("getDeleteData")) || "1".equals(f.fields.get("getDeleteData "));
        String family = f.fields.get("FamilyID");
        String type = f.fields.get("BOxygenDataType");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : records.getOrDefault(kind, Collections.emptyList())) {
            if (r.get("_account").getAsLong() != a.id) continue;
            if (!withDeleted && r.get("RecordIsDeleted").getAsInt() != 0) continue;
            if (family != null && !family.equals(r.get("FamilyID").getAsString())) continue;
            if (type != null && r.has("BOxygenDataType") && !type.equals(r.get("BOxygenDataType").getAsString())) continue;
            if (since != null && !since.isEmpty() && r.get("RecordUpdateTime").getAsString().compareTo(since) < 0) continue;
            mine.add(r);
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * (long) size); i++) out.add(visible(mine.get(i)));
        return new Object[]{out, null};
    }

    /**
     * A new record from the "ht" fields and the file: DetailInfo is the created record; a file name the account
     * already uploaded answers ListInfo with that record instead.
     */
    private Object[] upload(String kind, String idField, String filePart, Store.Account a, Form f) {
        if (f.file == null || f.fileName == null) throw new ApiError(StandInServer.NO_FILE, "Missing file: " + filePart);
        String measureTime = need(f, "MeasureTime");
        String serial = need(f, "SerialNumber");
        long start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(measureTime).getTime();
        } catch (ParseException e) {
            throw new ApiError(StandInServer.BAD_REQUEST, "MeasureTime must be yyyy-MM-dd HH:mm:ss");
        }
        List<JsonObject> list = records.computeIfAbsent(kind, k -> new ArrayList<>());
        for (JsonObject r : list) {
            if (r.get("_account").getAsLong() == a.id && r.get("RecordIsDeleted").getAsInt() == 0
                    && f.fileName.equals(r.get("OriginalFileName").getAsString())) {
                return new Object[]{Collections.singletonList(visible(r)), null};
            }
        }
        String path = "legacy/" + kind + "/" + a.id + "/" + f.fileName;
        server.store.putFile(path, f.file, "application/octet-stream");
        JsonObject r = new JsonObject();
        r.addProperty("_account", a.id);
        for (Map.Entry<String, String> e : f.fields.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("sign") && !e.getKey().equals("nonce")
                    && !e.getKey().equals("timestamp")) {
                r.addProperty(e.getKey(), e.getValue());
            }
        }
        r.addProperty(idField, nextRecordId++);
        r.addProperty("UserID", a.id);
        r.addProperty("FamilyID", f.fields.getOrDefault("FamilyID", "-1"));
        r.addProperty("SerialNumber", serial);
        r.addProperty("StartTime", start);
        r.addProperty("OriginalFileName", f.fileName);
        r.addProperty("FileUrl", server.url() + "/cos/" + path);
        r.addProperty("Size", f.file.length);
        r.addProperty("RecordIsDeleted", 0);
        r.addProperty("RecordCreateTime", Store.now());
        r.addProperty("RecordUpdateTime", Store.now());
        list.add(r);
        return new Object[]{null, visible(r)};
    }

    private Object[] deleteO2(StandInServer.Call c, Store.Account a, Form f) {
        String id = need(f, "OximeterID");
        for (JsonObject r : records.getOrDefault("o2", Collections.emptyList())) {
            if (id.equals(r.get("OximeterID").getAsString())) {
                if (r.get("_account").getAsLong() != a.id) throw new ApiError(StandInServer.NOT_YOURS, "The record is not this account's");
                r.addProperty("RecordIsDeleted", 1);
                r.addProperty("RecordUpdateTime", Store.now());
                return new Object[]{null, null};
            }
        }
        throw new ApiError(StandInServer.NO_FILE, "No such record");
    }

    // Request parsing and checks

    private static JsonObject visible(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("_account");
        return o;
    }

    private static String need(Form f, String key) {
        String v = f.fields.get(key);
        if (v == null || v.isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: " + key);
        return v;
    }

    private static int number(Form f, String key, int absent) {
        String v = f.fields.get(key);
        if (v == null || v.isEmpty()) return absent;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(StandInServer.BAD_REQUEST, "Parameter " + key + " must be a number");
        }
    }

    /** PasmUtil's form signature: md5 of every field but sign, as key=value joined by & in key order. */
    private static void checkSignature(Map<String, String> fields) {
        String sign = fields.get("sign");
        if (sign == null || fields.get("timestamp") == null || fields.get("nonce") == null || fields.get("token") == null) {
            throw new ApiError(StandInServer.BAD_SIGN, "Request is not signed");
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        if (!Store.md5(sb.toString()).equalsIgnoreCase(sign)) {
            throw new ApiError(StandInServer.BAD_SIGN, "Request signature does not match");
        }
    }

    private static Form parse(StandInServer.Call c) {
        String type = c.header("Content-Type");
        Form f = new Form();
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(c, type, f);
            return f;
        }
        if (!c.body.isEmpty()) {
            for (String pair : c.body.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                f.fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    /** Parts of a multipart body: "ht" holds the signed fields as a JSON object; a part with a filename is the file. */
    private static void parseMultipart(StandInServer.Call c, String type, Form f) {
        int b = type.indexOf("boundary=");
        if (b < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Multipart body without boundary");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(c.raw, StandardCharsets.ISO_8859_1);
        int pos = all.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + boundary, start);
            if (next < 0) break;
            String part = all.substring(start + 2, next);
            int headEnd = part.indexOf("\r\n\r\n");
            String head = headEnd < 0 ? part : part.substring(0, headEnd);
            String content = headEnd < 0 ? "" : part.substring(headEnd + 4);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                f.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                f.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if ("ht".equals(name)) {
                JsonElement ht;
                try {
                    ht = JsonParser.parseString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "The ht part is not valid JSON");
                }
                if (!ht.isJsonObject()) throw new ApiError(StandInServer.BAD_REQUEST, "The ht part must be a JSON object");
                for (Map.Entry<String, JsonElement> e : ht.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    f.fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}
