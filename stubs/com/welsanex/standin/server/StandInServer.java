// Stand-in for the app's backend (the /api/b2c API behind CommonService, Er1Service, O2Service, ZxService and
// the Hilt RequestService, plus the COS bucket): a small HTTP server on loopback that keeps what the app sends
// and answers from it in the app's envelope {"code","message","reason","data"} (code 1 = success, 304 = token
// missing, unknown or expired). start() sets the system properties lepucare.server, cos.endpoint and lepucare.wechat to it.
package com.welsanex.standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    // Envelope codes. The app treats 1 as success, 304 as "log in again"; any other code shows message.
    static final int OK = 1;
    static final int TOKEN_INVALID = 304;
    static final int BAD_REQUEST = 1001;
    static final int BAD_SIGN = 1002;
    static final int WRONG_CODE = 1003;
    static final int WRONG_LOGIN = 1004;
    static final int PHONE_TAKEN = 1005;
    static final int NO_ACCOUNT = 1006;
    static final int PASSWORD_MISMATCH = 1007;
    static final int NO_FILE = 1008;
    static final int NOT_YOURS = 1009;
    static final int NO_MEMBER = 1010;
    static final int CANNOT_CANCEL = 1011;
    static final int DEVICE_TAKEN = 1012;
    static final int NO_DEVICE = 1013;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A refusal, answered as {"code":code,"message":message,"data":null}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A JSON endpoint: returns the envelope's data (anything Gson writes) or throws ApiError. */
    interface Api {
        Object handle(Call c);
    }

    /** An endpoint that writes its own HTTP answer (files). */
    interface Raw {
        void handle(Call c) throws IOException;
    }

    /** One request. */
    static final class Call {
        final HttpExchange ex;
        final String method, path, query, body;
        final byte[] raw;
        Store.Account account;
        String token;
        private JsonObject json;

        Call(HttpExchange ex, byte[] raw) {
            this.ex = ex;
            this.raw = raw;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            query = ex.getRequestURI().getRawQuery();
            body = new String(raw, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (json == null) {
                if (body.trim().isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(body);
                        if (!e.isJsonObject()) throw new ApiError(BAD_REQUEST, "Request body must be a JSON object");
                        json = e.getAsJsonObject();
                    } catch (RuntimeException e) {
                        if (e instanceof ApiError) throw e;
                        throw new ApiError(BAD_REQUEST, "Request body is not valid JSON");
                    }
                }
            }
            return json;
        }

        /** A body field as text, or null when absent, null or empty. */
        String str(String key) {
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.isEmpty() ? null : s;
        }

        String need(String key) {
            String s = str(key);
            if (s == null) throw new ApiError(BAD_REQUEST, "Missing parameter: " + key);
            return s;
        }

        int integer(String key, int absent) {
            String s = str(key);
            if (s == null) return absent;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "Parameter " + key + " must be a number");
            }
        }

        /** A body accountId, when sent, must be the signed-in account's. */
        void checkAccountId() {
            String id = str("accountId");
            if (id != null && !id.equals(String.valueOf(account.id))) {
                throw new ApiError(NOT_YOURS, "The account does not match the signed-in user");
            }
        }

        void send(int status, String contentType, byte[] bytes) throws IOException {
            if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
            boolean head = "HEAD".equals(method);
            ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
            if (!head && bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
            ex.close();
        }
    }

    private static StandInServer current;

    final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService workers;
    private final String baseUrl;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private final Map<String, Raw> raws = new LinkedHashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::dispatch);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        AccountHandler.register(this);
        SystemHandler.register(this);
        DeviceHandler.register(this);
        FileHandler.register(this);
        FirmwareHandler.register(this);
        ShopHandler.register(this);
        LegacyHandler.register(this);
        DataHandler.register(this);
        ProfileHandler.register(this);
        MainHandler.register(this);
        WeChatHandler.register(this);
        HealthDataHandler.register(this);
        BalanceHandler.register(this);
        BpHandler.register(this);
        DataShareHandler.register(this);
        MediaHandler.register(this);
        BodyFatHandler.register(this);
        WatchHandler.register(this);
        W20Handler.register(this);
        ContentHandler.register(this);
        SpaceHandler.register(this);
        AiHandler.register(this);
        PlanHandler.register(this);
        O2Handler.register(this);
        WeeklyHandler.register(this);
        VideoDoctorHandler.register(this);
        EcgHandler.register(this);
        EcgMarkHandler.register(this);
        OrderHandler.register(this);
        ServicePackHandler.register(this);
        FhrHandler.register(this);
        PpgHandler.register(this);
        AssessmentHandler.register(this);
        BandBpHandler.register(this);
        OrganizationHandler.register(this);
    }

    /** Starts the server on a free loopback port (a running one is stopped first); returns its base URL. */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        stop();
        try {
            current = new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
        current.http.start();
        System.setProperty("lepucare.server", current.baseUrl);
        System.setProperty("cos.endpoint", current.baseUrl + "/cos");
        System.setProperty("lepucare.wechat", current.baseUrl);
        return current.baseUrl;
    }

    public static synchronized void stop() {
        if (current == null) return;
        current.http.stop(0);
        current.workers.shutdownNow();
        if (current.baseUrl.equals(System.getProperty("lepucare.server"))) {
            System.clearProperty("lepucare.server");
            System.clearProperty("cos.endpoint");
            System.clearProperty("lepucare.wechat");
        }
        current = null;
    }

    /** Base URL of the running server, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public static synchronized String baseUrl() {
        return running().baseUrl;
    }

    /** The running server's data, for tests to seed and inspect. */
    public static synchronized Store store() {
        return running().store;
    }

    /** The last SMS code sent to phone (what the user would read on the phone), or null. */
    public static String lastSmsCode(String phone) {
        return store().lastSmsCode(phone);
    }

    private static StandInServer running() {
        if (current == null) throw new IllegalStateException("stand-in server is not running");
        return current;
    }

    String url() {
        return baseUrl;
    }

    void api(String path, boolean tokenRequired, Api handler) {
        apis.put(path, handler);
        needsToken.put(path, tokenRequired);
    }

    void raw(String prefix, Raw handler) {
        raws.put(prefix, handler);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        Call c = new Call(ex, raw);
        try {
            for (Map.Entry<String, Raw> r : raws.entrySet()) {
                if (c.path.startsWith(r.getKey())) {
                    r.getValue().handle(c);
                    return;
                }
            }
            Api api = apis.get(c.path);
            if (api == null) {
                System.out.println("[stand-in server] 404 " + c.method + " " + c.path);
                c.send(404, "text/plain", ("No such endpoint: " + c.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"POST".equals(c.method)) {
                c.send(405, "text/plain", new byte[0]);
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                checkSignature(c);
                if (needsToken.get(c.path)) {
                    c.account = store.accountForToken(c.token);
                    if (c.account == null) {
                        throw new ApiError(TOKEN_INVALID, c.token == null || c.token.isEmpty()
                                ? "Please log in first" : "Your login has expired, please log in again");
                    }
                }
                Object data = api.handle(c);
                reply.addProperty("code", OK);
                reply.addProperty("message", "success");
                reply.add("reason", null);
                reply.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("message", e.getMessage());
                reply.addProperty("reason", e.getMessage());
                reply.add("data", null);
            }
            c.send(200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            c.send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The app signs each JSON request (PasmUtil): headers token, timestamp, nonce and
     * sign = md5("body=" + body + "&nonce=" + nonce + "&timestamp=" + timestamp + "&token=" + token).
     */
    private static void checkSignature(Call c) {
        String sign = c.header("sign");
        String timestamp = c.header("timestamp");
        String nonce = c.header("nonce");
        String token = c.header("token");
        if (sign == null || timestamp == null || nonce == null) {
            throw new ApiError(BAD_SIGN, "Request is not signed");
        }
        String t = token == null ? "" : token;
        String expected = Store.md5("body=" + c.body + "&nonce=" + nonce + "&timestamp=" + timestamp + "&token=" + t);
        if (!expected.equalsIgnoreCase(sign)) {
            throw new ApiError(BAD_SIGN, "Request signature does not match");
        }
        c.token = t;
    }
}
