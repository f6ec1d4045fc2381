// Stand-in for the app's backend: the health service packs of a device (/userBalance/servicePackCommodity, which tests
// publish per device type with commodity()), buying one (/userBalance/buyServicePack: an unpaid WeChat Pay order whose
// pack starts only once a test settles it with OrderHandler.payByWeChat), the account's packs
// (/userBalance/listServicePacks) and the phone consultations a pack's calls pay for (/userBalance/telConsultation,
// /userBalance/pageServicePackRecords; what queryUserService reports of them).
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServicePackHandler {
    /** taskType of a pack's phone consultations (the consultation list asks for these). */
    public static final int PHONE = 3;
    /** The code the server answers a page past the last one with. */
    static final int NO_MORE = 203;

    private static final List<JsonObject> commodities = new ArrayList<>();
    private static final Map<Long, List<JsonObject>> packs = new HashMap<>();
    private static final Map<Long, List<JsonObject>> consults = new HashMap<>();
    private static int nextId = 1;

    private ServicePackHandler() {
    }

    /** Publishes a pack for a device type: months of validity with this many phone consultations, at realPrice. */
    public static synchronized void commodity(int packId, int deviceType, int months, int phoneCalls, float price, float realPrice) {
        JsonObject p = new JsonObject();
        p.addProperty("packId", packId);
        p.addProperty("deviceType", deviceType);
        p.addProperty("periodOfValidity", months + "m");
        JsonArray content = new JsonArray();
        JsonObject calls = new JsonObject();
        calls.addProperty("times", phoneCalls);
        calls.addProperty("infinite", 0);
        calls.addProperty("taskType", PHONE);
        calls.addProperty("equityType", 1);
        content.add(calls);
        p.add("content", content);
        p.addProperty("price", price);
        p.addProperty("realPrice", realPrice);
        commodities.add(p);
    }

    /** The account's effective pack, or null. */
    private static JsonObject effective(long accountId) {
        String now = Store.now();
        for (JsonObject p : packs.getOrDefault(accountId, new ArrayList<>())) {
            if (p.get("takeEffect").getAsInt() == 1 && p.get("loseEfficacyTime").getAsString().compareTo(now) > 0) return p;
        }
        return null;
    }

    private static JsonObject phoneCalls(JsonObject pack) {
        for (var e : pack.getAsJsonArray("content")) {
            if (e.getAsJsonObject().get("taskType").getAsInt() == PHONE) return e.getAsJsonObject();
        }
        return null;
    }

    /** The pack the account bought starts now, for its months, with all its calls left. */
    private static synchronized void start(Store.Account a, JsonObject commodity, String deviceSn) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        String period = commodity.get("periodOfValidity").getAsString();
        JsonObject p = new JsonObject();
        p.addProperty("periodOfValidity", period);
        p.addProperty("deviceSn", deviceSn);
        p.addProperty("deviceType", commodity.get("deviceType").getAsInt());
        p.addProperty("activationTime", f.format(c.getTime()));
        c.add(Calendar.MONTH, Integer.parseInt(period.replace("m", "")));
        p.addProperty("loseEfficacyTime", f.format(c.getTime()));
        p.addProperty("createTime", Store.now());
        p.addProperty("takeEffect", 1);
        JsonArray content = commodity.getAsJsonArray("content").deepCopy();
        for (var e : content) e.getAsJsonObject().addProperty("residueTimes", e.getAsJsonObject().get("times").getAsInt());
        p.add("content", content);
        packs.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, p);
    }

    /** A pack the account bought and paid for on another phone (a test's call): its paid order, and the pack started. */
    public static void bought(Store.Account a, int packId, String deviceSn) {
        JsonObject commodity = null;
        synchronized (ServicePackHandler.class) {
            for (JsonObject p : commodities) if (p.get("packId").getAsInt() == packId) commodity = p;
        }
        if (commodity == null) throw new IllegalArgumentException("no pack " + packId);
        OrderHandler.placeOrder(a, "Service pack " + commodity.get("periodOfValidity").getAsString(),
                BalanceHandler.money(commodity.get("realPrice").getAsDouble()), OrderHandler.WECHAT, true, null);
        start(a, commodity, deviceSn);
    }

    /** Whether the account has bought a pack for this device. */
    static synchronized boolean hasPack(Store.Account a, String deviceSn) {
        for (JsonObject p : packs.getOrDefault(a.id, new ArrayList<>())) if (p.get("deviceSn").getAsString().equals(deviceSn)) return true;
        return false;
    }

    /** What queryUserService reports of the account's packs and consultations (into o). */
    static synchronized void serviceInfo(Store.Account a, JsonObject o) {
        JsonObject p = effective(a.id);
        JsonObject calls = p == null ? null : phoneCalls(p);
        boolean pending = false;
        for (JsonObject r : consults.getOrDefault(a.id, new ArrayList<>())) pending |= r.get("state").getAsInt() == 0;
        o.addProperty("hasProcessTask", pending);
        o.addProperty("hasJoinServicePack", packs.containsKey(a.id));
        o.addProperty("hasEffectServicePack", p != null);
        o.addProperty("hasServicePack", packs.containsKey(a.id));
        o.addProperty("telServiceCount", calls == null ? 0 : calls.get("residueTimes").getAsInt());
        o.addProperty("telSumCount", String.valueOf(calls == null ? 0 : calls.get("times").getAsInt()));
    }

    static void register(StandInServer s) {
        synchronized (ServicePackHandler.class) {
            commodities.clear();
        }
        // The packs sold for the account's device.
        s.api("/api/b2c/userBalance/servicePackCommodity", true, c -> {
            Store.Device d = device(s, c.account, c.need("deviceSn"));
            List<JsonObject> list = new ArrayList<>();
            synchronized (ServicePackHandler.class) {
                for (JsonObject p : commodities) if (p.get("deviceType").getAsInt() == d.deviceType) list.add(p.deepCopy());
            }
            return list;
        });
        // Only WeChat Pay sells a pack: an unpaid order whose prepay arguments the app hands to WeChat.
        s.api("/api/b2c/userBalance/buyServicePack", true, c -> {
            int packId = c.integer("packId", -1);
            Store.Device d = device(s, c.account, c.need("deviceSn"));
            JsonObject commodity = null;
            synchronized (ServicePackHandler.class) {
                for (JsonObject p : commodities) {
                    if (p.get("packId").getAsInt() == packId && p.get("deviceType").getAsInt() == d.deviceType) commodity = p;
                }
            }
            if (commodity == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such service pack for this device");
            JsonObject bought = commodity;
            Store.Account a = c.account;
            String name = "Service pack " + bought.get("periodOfValidity").getAsString();
            String price = BalanceHandler.money(bought.get("realPrice").getAsDouble());
            return OrderHandler.prepay(OrderHandler.placeOrder(a, name, price, OrderHandler.WECHAT, false,
                    () -> start(a, bought, d.deviceSn)));
        });
        s.api("/api/b2c/userBalance/listServicePacks", true, c -> {
            c.checkAccountId();
            synchronized (ServicePackHandler.class) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : packs.getOrDefault(c.account.id, new ArrayList<>())) list.add(p.deepCopy());
                return list;
            }
        });
        // A phone consultation: one of the effective pack's calls, while no other awaits its call back.
        s.api("/api/b2c/userBalance/telConsultation", true, c -> {
            synchronized (ServicePackHandler.class) {
                JsonObject p = effective(c.account.id);
                JsonObject calls = p == null ? null : phoneCalls(p);
                if (calls == null) throw new ApiError(StandInServer.BAD_REQUEST, "No effective service pack with phone consultations");
                List<JsonObject> mine = consults.computeIfAbsent(c.account.id, k -> new ArrayList<>());
                for (JsonObject r : mine) {
                    if (r.get("state").getAsInt() == 0) throw new ApiError(StandInServer.BAD_REQUEST, "A consultation is already being arranged");
                }
                if (calls.get("residueTimes").getAsInt() <= 0) throw new ApiError(StandInServer.BAD_REQUEST, "No phone consultations left");
                calls.addProperty("residueTimes", calls.get("residueTimes").getAsInt() - 1);
                JsonObject r = new JsonObject();
                r.addProperty("id", nextId++);
                r.addProperty("createTime", Store.now());
                r.addProperty("taskType", PHONE);
                r.addProperty("state", 0);
                mine.add(0, r);
                return null;
            }
        });
        // The account's consultations of a kind, newest first, paged; a page past the last answers NO_MORE.
        s.api("/api/b2c/userBalance/pageServicePackRecords", true, c -> {
            c.checkAccountId();
            int current = c.integer("current", 1);
            int size = c.integer("size", 10);
            int type = c.integer("taskType", PHONE);
            if (current < 1 || size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "current and size must be positive");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (ServicePackHandler.class) {
                for (JsonObject r : consults.getOrDefault(c.account.id, new ArrayList<>())) {
                    if (r.get("taskType").getAsInt() == type) mine.add(r.deepCopy());
                }
            }
            if ((current - 1) * (long) size >= mine.size()) throw new ApiError(NO_MORE, "No more records");
            JsonArray records = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(mine.size(), current * (long) size); i++) records.add(mine.get(i));
            JsonObject page = new JsonObject();
            page.addProperty("total", String.valueOf(mine.size()));
            page.addProperty("size", String.valueOf(size));
            page.addProperty("current", String.valueOf(current));
            page.addProperty("pages", String.valueOf((mine.size() + size - 1) / size));
            page.add("records", records);
            return page;
        });
    }

    private static Store.Device device(StandInServer s, Store.Account a, String sn) {
        synchronized (s.store) {
            for (Store.Device d : a.devices) if (sn.equals(d.deviceSn)) return d;
        }
        throw new ApiError(StandInServer.NO_DEVICE, "This device is not bound to the account");
    }
}
