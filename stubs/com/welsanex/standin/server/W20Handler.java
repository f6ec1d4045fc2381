// Stand-in for the app's backend: the W20 ECG watch (device type 36), a 4G watch that talks to the server, not to the
// phone. The server keeps each watch's settings (per serial number), what the watch itself reported (firmware, SIM
// card, position, workouts, step days), its owner's emergency contacts, album dial and health questionnaire, and the health reports
// published for the account, and answers the W20 pages from them.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class W20Handler {
    static final int TYPE = 36;
    static final int NO_LOCATION = 1041;
    // The settings the app reads (W20SettingBean) and may change (uploadDeviceConfig); 0 means not set on the watch.
    private static final String[] SETTINGS = {"autoBpFrequency", "autoBpSwitch", "autoHrFrequency", "autoHrSwitch",
            "autoSpo2Frequency", "autoSpo2Switch", "handRaiseEndHour", "handRaiseEndMin", "handRaiseOnOff",
            "handRaiseStartHour", "handRaiseStartMin", "hrAnalyseFrequency", "hrAnalyseSwitch", "hrMonitorSwitch",
            "hrThresholdHigh", "hrThresholdLow", "sportsHrHigh", "sportsHrLow"};

    private static final Map<String, JsonObject> settings = new HashMap<>();   // per watch sn
    private static final Map<String, JsonObject> positions = new HashMap<>();  // per watch sn, its last fix
    private static final Map<Long, List<JsonObject>> contacts = new HashMap<>();
    private static final Map<Long, JsonObject> dials = new HashMap<>();
    private static final Map<Long, JsonArray> questionnaires = new HashMap<>();
    private static final Map<Long, List<JsonObject>> reports = new HashMap<>();
    private static final Map<String, List<JsonObject>> workouts = new HashMap<>();  // per watch sn, oldest first
    private static final Map<String, List<JsonObject>> stepDays = new HashMap<>();  // per watch sn, a record per day
    private static int nextId = 1;

    private W20Handler() {
    }

    /** What the watch reports over its own network when it starts: firmware version and SIM card (ICCID, number). */
    public static synchronized void watchStarted(String sn, String fwVersion, String iccid, String cardNum) {
        JsonObject o = settingsOf(sn);
        o.addProperty("fwVersion", fwVersion);
        o.addProperty("iccid", iccid);
        o.addProperty("cardNum", cardNum);
    }

    /** A position fix the watch reports (GPS, WGS-84 degrees) with its mobile signal strength (0-4). */
    public static synchronized void watchLocated(String sn, double lat, double lon, int signal, String measureTime) {
        JsonObject o = new JsonObject();
        o.addProperty("measureTime", measureTime);
        o.addProperty("signalIntensity", signal);
        o.addProperty("latitude", String.valueOf(lat));
        o.addProperty("lat", lat);
        o.addProperty("longitude", String.valueOf(lon));
        o.addProperty("lon", lon);
        positions.put(sn, o);
    }

    /**
     * A workout the watch reports when it ends: sport type, start and end ("yyyy-MM-dd HH:mm:ss"), steps, metres,
     * calories and its heart rate sampled every {@code hrInterval} seconds. The watch works out the averages, the pace
     * and the time spent in the sport heart-rate range set on it.
     */
    public static synchronized void watchWorkout(String sn, int sportType, String start, String end, int steps, int metres,
                                                 int calories, int hrInterval, int... hr) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long seconds;
        try {
            seconds = (f.parse(end).getTime() - f.parse(start).getTime()) / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
        JsonObject range = settingsOf(sn);
        int low = range.get("sportsHrLow").getAsInt(), high = range.get("sportsHrHigh").getAsInt();
        int sum = 0, n = 0, max = 0, inRange = 0;
        StringBuilder values = new StringBuilder();
        for (int v : hr) {
            values.append(values.length() > 0 ? "," : "").append(v);
            if (v <= 0) continue;
            sum += v;
            n++;
            max = Math.max(max, v);
            if (v >= low && v <= high) inRange++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("memberId", -1);
        o.addProperty("deviceSn", sn);
        o.addProperty("deviceType", TYPE);
        o.addProperty("measureTime", start);
        o.addProperty("sportType", sportType);
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        o.addProperty("distance", metres);
        o.addProperty("steps", steps);
        o.addProperty("calories", calories);
        o.addProperty("averHeartRate", n == 0 ? 0 : sum / n);
        o.addProperty("maxHeartRate", max);
        o.addProperty("sportDuration", seconds);
        o.addProperty("exerciseDuration", inRange * hrInterval);
        o.addProperty("averSpeed", seconds == 0 ? 0 : metres / 1000.0 / (seconds / 3600.0));
        o.addProperty("stepFreq", seconds == 0 ? 0 : steps / (seconds / 60.0));
        o.addProperty("stepStride", steps == 0 ? 0 : metres / (double) steps);
        o.addProperty("hrInterval", hrInterval);
        o.addProperty("hrValues", values.toString());
        o.addProperty("sportsHrLow", low);
        o.addProperty("sportsHrHigh", high);
        o.addProperty("createTime", Store.now());
        o.addProperty("updateTime", Store.now());
        o.addProperty("isDeleted", false);
        workouts.computeIfAbsent(sn, k -> new ArrayList<>()).add(o);
    }

    /** A day's steps the watch reports, hour by hour from midnight: {steps, calories, metres} per hour (24 hours). */
    public static synchronized void watchStepDay(String sn, String day, int[][] hours) {
        JsonArray items = new JsonArray();
        for (int[] h : hours) {
            JsonObject i = new JsonObject();
            i.addProperty("steps", h[0]);
            i.addProperty("calories", h[1]);
            i.addProperty("distance", h[2]);
            i.addProperty("exercise_duration", 0);
            items.add(i);
        }
        List<JsonObject> days = stepDays.computeIfAbsent(sn, k -> new ArrayList<>());
        days.removeIf(d -> d.get("measureTime").getAsString().startsWith(day));
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("memberId", -1);
        o.addProperty("deviceSn", sn);
        o.addProperty("deviceType", TYPE);
        o.addProperty("measureTime", day + " 00:00:00");
        o.addProperty("interval", 3600);
        o.addProperty("intervalItems", items.toString());
        o.addProperty("createTime", Store.now());
        o.addProperty("updateTime", Store.now());
        o.addProperty("isDeleted", false);
        days.add(o);
    }

    /** A health report the service's doctors publish for an account (the account holder's, member -1). */
    public static synchronized void publishReport(Store.Account a, String reportName) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.addProperty("reportName", reportName);
        r.addProperty("source", "W20");
        r.addProperty("createTime", Store.now());
        reports.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, r);
    }

    /** The account's questionnaire answers as the app sent them, or null. */
    public static synchronized JsonArray questionnaire(Store.Account a) {
        return questionnaires.get(a.id);
    }

    /** The COS key of the account's album dial, or null. */
    public static synchronized String dialKey(Store.Account a) {
        JsonObject d = dials.get(a.id);
        return d == null ? null : d.get("fileId").getAsString();
    }

    /** The watch's settings as the server holds them. */
    public static synchronized JsonObject settings(String sn) {
        return settingsOf(sn).deepCopy();
    }

    private static JsonObject settingsOf(String sn) {
        return settings.computeIfAbsent(sn, k -> {
            JsonObject o = new JsonObject();
            for (String s : SETTINGS) o.addProperty(s, 0);
            o.addProperty("fwVersion", "");
            o.addProperty("iccid", "");
            o.addProperty("cardNum", "");
            return o;
        });
    }

    static void register(StandInServer s) {
        Store st = s.store;
        synchronized (W20Handler.class) {
            settings.clear();
            positions.clear();
            contacts.clear();
            dials.clear();
            questionnaires.clear();
            reports.clear();
            workouts.clear();
            stepDays.clear();
        }
        // Whether a device is bound, and to whom (the bind pages ask before binding a scanned code).
        s.api("/api/b2c/userDevice/device/deviceIsBind", true, c -> {
            String sn = c.need("deviceSn");
            int type = type(c);
            synchronized (st) {
                Store.Account owner = st.deviceOwner(type, sn, null);
                Store.Device d = owner == null ? null : device(owner, type, sn);
                JsonObject o = new JsonObject();
                o.addProperty("accountId", owner == null ? 0 : owner.id);
                o.addProperty("phone", owner == null || owner.phone == null ? "" : owner.phone);
                o.addProperty("deviceSn", sn);
                o.addProperty("deviceType", type);
                o.addProperty("deviceName", d == null || d.deviceName == null ? "" : d.deviceName);
                o.addProperty("isBind", owner != null);
                return o;
            }
        });
        // When the account first bound this device, and whether the account has a service pack for it.
        s.api("/api/b2c/userDevice/findFirstBindInfo", true, c -> {
            c.checkAccountId();
            Store.Device d = owned(st, c);
            JsonObject o = new JsonObject();
            o.addProperty("createTime", d.bindTime);
            o.addProperty("hasServicePack", ServicePackHandler.hasPack(c.account, d.deviceSn));
            return o;
        });
        s.api("/api/b2c/userDevice/getDeviceConfig", true, c -> {
            Store.Device d = owned(st, c);
            synchronized (W20Handler.class) {
                return settingsOf(d.deviceSn).deepCopy();
            }
        });
        // Only the settings sent change; a threshold pair must keep its high above its low.
        s.api("/api/b2c/userDevice/deviceConfig/upload", true, c -> {
            Store.Device d = owned(st, c);
            synchronized (W20Handler.class) {
                JsonObject next = settingsOf(d.deviceSn).deepCopy();
                for (String k : SETTINGS) if (c.str(k) != null) next.addProperty(k, c.integer(k, 0));
                for (String[] pair : new String[][]{{"hrThresholdHigh", "hrThresholdLow"}, {"sportsHrHigh", "sportsHrLow"}}) {
                    int high = next.get(pair[0]).getAsInt(), low = next.get(pair[1]).getAsInt();
                    if (high > 0 && low > 0 && high <= low) {
                        throw new ApiError(StandInServer.BAD_REQUEST, "The upper heart rate must be above the lower one");
                    }
                }
                settings.put(d.deviceSn, next);
            }
            return null;
        });
        // The last position the account's W20 reported.
        s.api("/api/b2c/userDevice/getDeviceLocation", true, c -> {
            c.checkAccountId();
            String sn = c.str("deviceSn");
            synchronized (st) {
                if (sn == null) {
                    Store.Device w = null;
                    for (Store.Device x : c.account.devices) if (x.deviceType == type(c) && (w == null || x.current)) w = x;
                    if (w == null) throw new ApiError(StandInServer.NO_DEVICE, "No watch is bound to the account");
                    sn = w.deviceSn;
                } else if (device(c.account, type(c), sn) == null) {
                    throw new ApiError(StandInServer.NO_DEVICE, "This device is not bound to the account");
                }
            }
            synchronized (W20Handler.class) {
                JsonObject p = positions.get(sn);
                if (p == null) throw new ApiError(NO_LOCATION, "The watch has not reported its position yet");
                return p;
            }
        });
        s.api("/api/b2c/account/listEmergencyContacts", true, c -> {
            synchronized (W20Handler.class) {
                return contacts.getOrDefault(c.account.id, new ArrayList<>());
            }
        });
        // Adds a contact (no id), changes one (id) or deletes one (id, isDeleted true).
        s.api("/api/b2c/account/modifyEmergencyContact", true, c -> {
            String owner = c.need("commonAccountId");
            if (!owner.equals(String.valueOf(c.account.id))) throw new ApiError(StandInServer.NOT_YOURS, "The account does not match the signed-in user");
            String name = c.need("contactName");
            String phone = c.need("contactPhone");
            if (!phone.matches("\\d{5,15}")) throw new ApiError(StandInServer.BAD_REQUEST, "The contact's phone number is not valid");
            boolean delete = "true".equals(c.str("isDeleted"));
            synchronized (W20Handler.class) {
                List<JsonObject> list = contacts.computeIfAbsent(c.account.id, k -> new ArrayList<>());
                JsonObject contact = null;
                if (c.str("id") != null) {
                    int id = c.integer("id", 0);
                    for (JsonObject x : list) if (x.get("id").getAsInt() == id) contact = x;
                    if (contact == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such emergency contact");
                    if (delete) {
                        list.remove(contact);
                        return null;
                    }
                } else {
                    contact = new JsonObject();
                    contact.addProperty("id", nextId++);
                    contact.addProperty("commonAccountId", c.account.id);
                    contact.addProperty("commonMemberId", -1);
                    contact.addProperty("createTime", Store.now());
                    contact.addProperty("createUser", c.account.id);
                    contact.addProperty("isDefault", list.isEmpty());
                    contact.addProperty("isDeleted", false);
                    list.add(contact);
                }
                contact.addProperty("contactName", name);
                contact.addProperty("contactPhone", phone);
                contact.addProperty("updateTime", Store.now());
                contact.addProperty("updateUser", c.account.id);
            }
            return null;
        });
        // The album dial: a picture the app uploaded to COS, set on the account's watch.
        s.api("/api/b2c/userDevice/device/face/set", true, c -> {
            c.checkAccountId();
            int type = type(c);
            String key = c.need("fileUrl");
            String path = st.findFileByKey(key);
            if (path == null) throw new ApiError(StandInServer.NO_FILE, "The picture was not uploaded");
            Store.Device w = null;
            synchronized (st) {
                for (Store.Device x : c.account.devices) if (x.deviceType == type && (w == null || x.current)) w = x;
            }
            if (w == null) throw new ApiError(StandInServer.NO_DEVICE, "No watch is bound to the account");
            JsonObject dial = new JsonObject();
            dial.addProperty("deviceSn", w.deviceSn);
            dial.addProperty("fileId", key);
            dial.addProperty("fileUrl", s.url() + "/cos/" + path);
            synchronized (W20Handler.class) {
                dials.put(c.account.id, dial);
            }
            return null;
        });
        s.api("/api/b2c/userDevice/device/face/query", true, c -> {
            c.checkAccountId();
            owned(st, c);
            List<JsonObject> list = new ArrayList<>();
            synchronized (W20Handler.class) {
                JsonObject dial = dials.get(c.account.id);
                if (dial != null && dial.get("deviceSn").getAsString().equals(c.str("deviceSn"))) list.add(dial);
            }
            return list;
        });
        // The account's service packs and phone consultations (ServicePackHandler), questionnaire and reports.
        s.api("/api/b2c/userBalance/queryUserService", true, c -> {
            JsonObject o = new JsonObject();
            ServicePackHandler.serviceInfo(c.account, o);
            synchronized (W20Handler.class) {
                o.addProperty("hasQuestionReport", questionnaires.containsKey(c.account.id));
                o.addProperty("confirmReportCount", reports.getOrDefault(c.account.id, new ArrayList<>()).size());
            }
            o.addProperty("firstBindTime", "");
            return o;
        });
        // The short health questionnaire (type 5): its answers, and whether the account has filled it in.
        s.api("/api/b2c/questionAnswerResult/simpleReportSubmit", true, c -> {
            c.checkAccountId();
            JsonElement answers = c.json().get("questionResult");
            if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() == 0) {
                throw new ApiError(StandInServer.BAD_REQUEST, "The questionnaire has no answers");
            }
            synchronized (W20Handler.class) {
                questionnaires.put(c.account.id, answers.getAsJsonArray().deepCopy());
            }
            return null;
        });
        s.api("/api/b2c/questionAnswerResult/checkQuestionReport", true, c -> {
            c.checkAccountId();
            synchronized (W20Handler.class) {
                return c.integer("type", 5) == 5 && questionnaires.containsKey(c.account.id);
            }
        });
        // The workouts and step days the account's watches reported since the client's sync time, paged.
        s.api("/api/b2c/watchSports/data/sync", true, c -> reported(c, workouts));
        s.api("/api/b2c/watchSportsTrend/data/sync", true, c -> reported(c, stepDays));
        s.api("/api/b2c/healthPlan/pageReport", true, c -> {
            c.checkAccountId();
            int size = Math.max(1, c.integer("size", 10));
            synchronized (W20Handler.class) {
                List<JsonObject> all = reports.getOrDefault(c.account.id, new ArrayList<>());
                JsonArray records = new JsonArray();
                for (int i = 0; i < Math.min(size, all.size()); i++) records.add(all.get(i));
                JsonObject o = new JsonObject();
                o.addProperty("total", String.valueOf(all.size()));
                o.addProperty("size", String.valueOf(size));
                o.addProperty("current", "1");
                o.addProperty("pages", String.valueOf((all.size() + size - 1) / size));
                o.add("records", records);
                return o;
            }
        });
    }

    private static JsonObject reported(StandInServer.Call c, Map<String, List<JsonObject>> byWatch) {
        c.checkAccountId();
        String since = c.str("syncTime");
        int size = Math.max(1, c.integer("size", 10)), page = Math.max(1, c.integer("current", 1));
        List<JsonObject> changed = new ArrayList<>();
        synchronized (W20Handler.class) {
            for (Store.Device d : c.account.devices) {
                if (d.deviceType != TYPE) continue;
                for (JsonObject w : byWatch.getOrDefault(d.deviceSn, new ArrayList<>())) {
                    if (since == null || w.get("updateTime").getAsString().compareTo(since) > 0) {
                        JsonObject r = w.deepCopy();
                        r.addProperty("accountId", c.account.id);
                        changed.add(r);
                    }
                }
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

    private static int type(StandInServer.Call c) {
        int type = c.integer("deviceType", -1);
        if (type < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: deviceType");
        return type;
    }

    private static Store.Device device(Store.Account a, int type, String sn) {
        for (Store.Device x : a.devices) if (x.deviceType == type && x.deviceSn.equals(sn)) return x;
        return null;
    }

    /** The signed-in account's device named by deviceType and deviceSn. */
    private static Store.Device owned(Store st, StandInServer.Call c) {
        int type = type(c);
        String sn = c.need("deviceSn");
        synchronized (st) {
            Store.Device d = device(c.account, type, sn);
            if (d == null) throw new ApiError(StandInServer.NO_DEVICE, "This device is not bound to the account");
            return d;
        }
    }
}
