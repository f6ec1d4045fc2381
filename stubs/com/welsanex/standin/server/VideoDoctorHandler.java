// Stand-in for the video-doctor service: the app's side of it on the app's backend (the agent users of an
// institution's watches under /api/b2c/account/agentUser/, the watch's consultation package under
// /api/b2c/braceletProduct/) and the SDK's own server under /hh/ (login with the user token the app was given,
// user info, family members, real-name check, calls, the doctor of a call; group-call orders in MultiOrderHandler,
// drug orders in DrugOrderHandler). It keeps what it is sent: the agent
// users per watch, their members, names and ID cards, the calls created. Tests mark a watch as the institution's
// (agentDevice), pay a watch's package (grantPackage) or issue codes (issueCode) that activate a watch's package or,
// in the SDK's settings, a membership; nothing is paid otherwise.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public final class VideoDoctorHandler {
    /** SDK envelope status of success, of a missing or unknown user token, of a refused request. */
    static final int HH_OK = 200;
    static final int HH_UNAUTHORIZED = 401;
    static final int HH_REFUSED = 400;
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One person on the SDK's server: the agent user of a watch or a family member. */
    public static final class HhUser {
        public long uuid;
        public String userToken, name, realName, cardInfo, sex, relation, phoneNum;
        public long birthday;
        public boolean auth, isAccount;
        /** The membership a service code activated: until when, or null. */
        public String productUntil;
        final List<HhUser> members = new ArrayList<>();
    }

    /** A call the SDK asked for. */
    public static final class HhCall {
        public String orderId, memberUserToken, callScene;
        public long patientUuid;
        public int callType;
    }

    private static final Set<String> agentDevices = new HashSet<>();
    private static final Map<String, Integer> codes = new HashMap<>();
    private static final Set<String> usedCodes = new HashSet<>();
    // per watch SN: its agent user, the token the app logs in with (snToken) and the package's expiry
    private static final Map<String, HhUser> agents = new HashMap<>();
    private static final Map<String, String> snTokens = new HashMap<>();
    private static final Map<String, String> expiry = new HashMap<>();
    private static final Map<String, HhUser> byToken = new HashMap<>();
    private static final Map<Long, HhUser> byUuid = new HashMap<>();
    private static final List<HhCall> calls = new ArrayList<>();
    private static long nextUuid = 70000001L;
    private static int nextOrder = 1;

    private VideoDoctorHandler() {
    }

    /** Marks a watch as one of the institution's (its user may use the video doctor). */
    public static synchronized void agentDevice(String deviceSn) {
        agentDevices.add(deviceSn);
    }

    /** Issues a package code (what the institution hands out) worth days of consultation. */
    public static synchronized void issueCode(String code, int days) {
        codes.put(code, days);
    }

    /** The watch's consultation package paid for days from now (as the institution would). */
    public static synchronized void grantPackage(String deviceSn, int days) {
        expiry.put(deviceSn, LocalDateTime.now().plusDays(days).format(TIME));
    }

    /** Registers the agent user of an institution's watch, as the app's register does for a signed-in account. */
    public static synchronized HhUser registerAgent(String deviceSn, String phone) {
        agentDevices.add(deviceSn);
        HhUser u = newUser();
        u.isAccount = true;
        u.phoneNum = phone;
        agents.put(deviceSn, u);
        snTokens.put(deviceSn, UUID.randomUUID().toString().replace("-", ""));
        return u;
    }

    /** The agent user registered for a watch, or null. */
    public static synchronized HhUser agent(String deviceSn) {
        return agents.get(deviceSn);
    }

    /**
     * Adds a family member to a user, as the SDK's member page would; a member with an account of
     * their own may listen in on the user's call.
     */
    public static synchronized HhUser addMember(HhUser user, String name, boolean isAccount) {
        HhUser m = newUser();
        m.name = name;
        m.isAccount = isAccount;
        user.members.add(m);
        return m;
    }

    /** The calls created so far, oldest first. */
    public static synchronized List<HhCall> calls() {
        return new ArrayList<>(calls);
    }

    static void register(StandInServer s) {
        synchronized (VideoDoctorHandler.class) {
            agentDevices.clear();
            codes.clear();
            usedCodes.clear();
            agents.clear();
            snTokens.clear();
            expiry.clear();
            byToken.clear();
            byUuid.clear();
            calls.clear();
        }
        MultiOrderHandler.reset();
        DrugOrderHandler.reset();
        s.api("/api/b2c/account/agentUser/flag", true, c -> {
            String sn = c.need("deviceSn");
            JsonObject o = new JsonObject();
            o.addProperty("deviceSn", sn);
            synchronized (VideoDoctorHandler.class) {
                o.addProperty("isAgent", agentDevices.contains(sn));
            }
            return o;
        });
        s.api("/api/b2c/account/agentUser/register", true, c -> {
            c.checkAccountId();
            String sn = c.need("deviceSn");
            synchronized (VideoDoctorHandler.class) {
                if (!agentDevices.contains(sn)) throw new ApiError(StandInServer.NO_DEVICE, "This device has no video doctor service");
                HhUser u = agents.get(sn);
                if (u == null) {
                    u = registerAgent(sn, c.account.phone);
                }
                JsonObject o = new JsonObject();
                o.addProperty("userToken", u.userToken);
                o.addProperty("snToken", snTokens.get(sn));
                return o;
            }
        });
        s.api("/api/b2c/braceletProduct/findActiveSn", true, c -> {
            String sn = snOf(c.need("userToken"));
            synchronized (VideoDoctorHandler.class) {
                return pack(sn);
            }
        });
        s.api("/api/b2c/braceletProduct/activation", true, c -> {
            String sn = snOf(c.need("userToken"));
            String code = c.need("invitationCode");
            synchronized (VideoDoctorHandler.class) {
                Integer days = codes.get(code);
                if (days == null || usedCodes.contains(code)) {
                    throw new ApiError(StandInServer.WRONG_CODE, "This package code is not valid");
                }
                usedCodes.add(code);
                expiry.put(sn, LocalDateTime.now().plusDays(days).format(TIME));
                return pack(sn);
            }
        });
        s.raw("/hh/", VideoDoctorHandler::sdk);
    }

    private static String snOf(String snToken) {
        synchronized (VideoDoctorHandler.class) {
            for (Map.Entry<String, String> e : snTokens.entrySet()) {
                if (e.getValue().equals(snToken)) return e.getKey();
            }
        }
        throw new ApiError(StandInServer.NO_DEVICE, "Unknown device token");
    }

    private static JsonObject pack(String sn) {
        JsonObject o = new JsonObject();
        o.addProperty("expireTime", expiry.get(sn));
        o.addProperty("productId", 1);
        o.addProperty("productName", "Video doctor");
        o.addProperty("userToken", snTokens.get(sn));
        return o;
    }

    private static HhUser newUser() {
        HhUser u = new HhUser();
        u.uuid = nextUuid++;
        u.userToken = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.userToken, u);
        byUuid.put(u.uuid, u);
        return u;
    }

    // ---- the SDK's server: {"status":200,"data":...} or {"status":...,"error_msg":...}

    private static void sdk(StandInServer.Call c) throws IOException {
        String path = c.path.substring("/hh".length());
        Map<String, String> q = query(c.query);
        JsonObject body = c.body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(c.body).getAsJsonObject();
        JsonObject reply = new JsonObject();
        try {
            Object data;
            synchronized (VideoDoctorHandler.class) {
                data = answer(path, q, body);
            }
            reply.addProperty("status", HH_OK);
            reply.add("data", StandInServer.GSON.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("status", e.code);
            reply.addProperty("error_msg", e.getMessage());
        }
        c.send(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object answer(String path, Map<String, String> q, JsonObject body) {
        if (path.equals("/login/sdkLogin")) {
            HhUser u = byToken.get(str(body, "userToken"));
            if (u == null || !u.isAccount) throw new ApiError(HH_UNAUTHORIZED, "The user token is not valid");
            JsonObject o = new JsonObject();
            o.addProperty("uuid", u.uuid);
            o.addProperty("userToken", u.userToken);
            o.addProperty("phoneNum", u.phoneNum);
            // Both this value and the video token are fixed strings built from the uuid, unlike a
            // real Tencent UserSig, which is a signed, expiring ticket that Tencent's IM and TRTC
            // services verify, so these would not be accepted there.
            o.addProperty("tencentUserSign", "sig-" + u.uuid);
            o.addProperty("videoToken", "video-" + u.uuid);
            return o;
        }
        HhUser user = byToken.get(q.get("userToken"));
        if (user == null) throw new ApiError(HH_UNAUTHORIZED, "Please log in first");
        switch (path) {
            case "/user/userInfo": {
                String member = firstNonEmpty(str(body, "memberUserToken"), q.get("memberUserToken"));
                HhUser who = member == null ? user : memberOf(user, member);
                if (q.get("patientUuid") != null) {  // a drug card's patient: the user or a family member
                    who = byUuid.get(Long.parseLong(q.get("patientUuid")));
                    if (who == null || !family(user, who.uuid)) throw new ApiError(HH_REFUSED, "No such member");
                }
                return profile(who);
            }
            case "/user/getMembers": {
                JsonObject o = new JsonObject();
                o.add("user", profile(user));
                List<JsonObject> list = new ArrayList<>();
                for (HhUser m : user.members) list.add(profile(m));
                o.add("memberList", StandInServer.GSON.toJsonTree(list));
                return o;
            }
            case "/user/addMember": {
                HhUser m = newUser();
                fill(m, body);
                user.members.add(m);
                return profile(m);
            }
            case "/user/updateMember": {
                HhUser m = memberOf(user, firstNonEmpty(str(body, "memberUserToken"), str(body, "userToken")));
                fill(m, body);
                return profile(m);
            }
            case "/user/saveIdCard": {
                String name = firstNonEmpty(q.get("name"), str(body, "name"));
                String card = firstNonEmpty(q.get("idCard"), str(body, "idCard"));
                if (name == null) throw new ApiError(HH_REFUSED, "Please enter the name");
                // Only the form is checked, seventeen digits then a digit or X; the last character
                // of a resident ID number is a check digit under the national standard, which this
                // stub does not verify, and nothing ties the name to the number.
                if (card == null || !ID_CARD.matcher(card).matches()) throw new ApiError(HH_REFUSED, "Please enter a valid ID card number");
                HhUser who = memberOf(user, firstNonEmpty(q.get("memberUserToken"), str(body, "memberUserToken")));
                who.realName = name;
                who.cardInfo = card;
                who.auth = true;
                return new JsonObject();
            }
            case "/call/create": {
                HhCall call = new HhCall();
                call.orderId = "HH" + (10000 + nextOrder++);
                call.callScene = q.get("callScene");
                call.memberUserToken = q.get("memberUserToken");
                call.callType = q.get("callType") == null ? 0 : Integer.parseInt(q.get("callType"));
                HhUser patient = user;
                if (q.get("memberUuid") != null) {
                    patient = byUuid.get(Long.parseLong(q.get("memberUuid")));
                    if (patient == null || (patient != user && !user.members.contains(patient))) {
                        throw new ApiError(HH_REFUSED, "No such member");
                    }
                } else if (call.memberUserToken != null && !call.memberUserToken.isEmpty()) {
                    patient = memberOf(user, call.memberUserToken);
                }
                call.patientUuid = patient.uuid;
                calls.add(call);
                JsonObject o = new JsonObject();
                o.addProperty("orderId", call.orderId);
                o.addProperty("roomId", call.orderId);
                o.addProperty("realPatientUuid", call.patientUuid);
                o.add("doctor", doctor());
                return o;
            }
            case "/doctor/simpleDetail":
                return doctor();
            case "/product/activeCode1": {
                String code = q.get("code");
                Integer days = code == null ? null : codes.get(code);
                if (days == null || usedCodes.contains(code)) throw new ApiError(HH_REFUSED, "This activation code is not valid");
                usedCodes.add(code);
                user.productUntil = java.time.LocalDate.now().plusDays(days).toString();
                return new JsonObject();
            }
            case "/sdk/serviceConfig": {
                // this service sells drugs (orders and addresses in the settings) and asks no face check
                JsonObject o = new JsonObject();
                o.addProperty("isBuyDrug", true);
                o.addProperty("isFaceOAuth", false);
                o.addProperty("needProtocol", false);
                return o;
            }
            default:
                if (path.startsWith("/drug/")) return DrugOrderHandler.answer(path, q, user);
                return MultiOrderHandler.answer(path, q);
        }
    }

    /** The doctor on duty who takes the calls. */
    static JsonObject doctor() {
        JsonObject d = new JsonObject();
        d.addProperty("doctorid", "D1");
        d.addProperty("name", "Dr. Duty");
        d.addProperty("title", "Attending physician");
        d.addProperty("department", "General practice");
        d.addProperty("hospital", "Stand-in hospital");
        d.addProperty("workyear", "10");
        JsonObject login = new JsonObject();
        login.addProperty("uuid", 60000001L);
        login.addProperty("name", "Dr. Duty");
        d.add("login", login);
        return d;
    }

    /** Whether uuid is the user or one of the user's family members. */
    static boolean family(HhUser user, long uuid) {
        HhUser who = byUuid.get(uuid);
        return who == user || user.members.contains(who);
    }

    private static HhUser memberOf(HhUser user, String token) {
        if (token == null || token.equals(user.userToken)) return user;
        for (HhUser m : user.members) {
            if (m.userToken.equals(token)) return m;
        }
        throw new ApiError(HH_REFUSED, "No such member");
    }

    private static void fill(HhUser m, JsonObject body) {
        if (str(body, "name") != null) m.name = str(body, "name");
        if (str(body, "sex") != null) m.sex = str(body, "sex");
        if (str(body, "relation") != null) m.relation = str(body, "relation");
        if (str(body, "phoneNum") != null) m.phoneNum = str(body, "phoneNum");
        String birthday = str(body, "birthday");
        if (birthday != null) {
            m.birthday = java.time.LocalDate.parse(birthday).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
    }

    static JsonObject profile(HhUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", u.uuid);
        o.addProperty("userToken", u.userToken);
        o.addProperty("name", u.name);
        o.addProperty("realName", u.realName);
        o.addProperty("cardInfo", u.cardInfo);
        o.addProperty("sex", u.sex);
        o.addProperty("relation", u.relation);
        o.addProperty("phoneNum", u.phoneNum);
        o.addProperty("birthday", u.birthday);
        o.addProperty("auth", u.auth);
        o.addProperty("isAccount", u.isAccount);
        if (u.productUntil != null) {
            JsonObject product = new JsonObject();
            product.addProperty("productStatusDescn", "Video doctor member until " + u.productUntil);
            product.addProperty("canOrderExpert", false);
            o.add("product", product);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        String s = e.getAsString();
        return s.isEmpty() ? null : s;
    }

    private static String firstNonEmpty(String a, String b) {
        return a != null && !a.isEmpty() ? a : (b != null && !b.isEmpty() ? b : null);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i <= 0) continue;
            m.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
