// Stand-in for the app's backend: the account's orders (/order/page/myOrders, /order/cancelOrder, /order/continuePay)
// and, standing in for WeChat Pay's merchant side, the prepay orders the app hands to WeChat. Payment is never
// assumed: an order stays unpaid until a test says WeChat Pay settled it (payByWeChat), as WeChat's payment
// notification would. Orders come from the account's purchases: the membership packages (/commodity/suite/list,
// which tests publish with suite(), and /commodity/suite/buy, from the balance or with WeChat Pay).
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OrderHandler {
    /** hasPaied: 0 awaiting payment, 1 paid, 3 cancelled (as the order detail screen shows them). */
    public static final int UNPAID = 0, PAID = 1, CANCELLED = 3;
    /** paymentType: 1 the account balance, 2 WeChat Pay. */
    public static final int BALANCE = 1, WECHAT = 2;

    private static final Map<Long, List<JsonObject>> orders = new HashMap<>();
    private static final Map<String, JsonObject> prepays = new HashMap<>();
    private static final Map<String, Runnable> onPaid = new HashMap<>();
    private static final List<JsonObject> suites = new ArrayList<>();
    private static int nextId = 1;

    private OrderHandler() {
    }

    /** An order the account placed (its purchases; a test, for one placed on another phone), newest first; paid
     *  orders were settled at once (from the balance); whenPaid delivers what an unpaid order bought once it is paid. */
    public static synchronized JsonObject placeOrder(Store.Account a, String name, String amount, int paymentType, boolean paid,
                                              Runnable whenPaid) {
        int id = nextId++;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("accountId", a.id);
        o.addProperty("orderName", name);
        o.addProperty("orderNumber", "LO" + (100000 + id));
        o.addProperty("newOrderNumber", "M" + System.currentTimeMillis() + id);
        o.addProperty("amount", amount);
        o.addProperty("payAmount", amount);
        o.addProperty("paymentType", paymentType);
        o.addProperty("orderType", 1);
        o.addProperty("orderClassify", 1);
        o.addProperty("hasPaied", paid ? PAID : UNPAID);
        o.addProperty("createTime", Store.now());
        o.addProperty("updateTime", Store.now());
        orders.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, o);
        if (!paid && whenPaid != null) onPaid.put(o.get("orderNumber").getAsString(), whenPaid);
        return o;
    }

    /** Publishes a membership package: days of membership for amount. */
    public static synchronized void suite(int id, String name, double amount, int days) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("type", days);
        p.addProperty("name", name);
        p.addProperty("amount", amount);
        suites.add(p);
    }

    /** The membership of the account runs days longer, from its end or from now. */
    private static void extendVip(StandInServer s, Store.Account a, int days) {
        synchronized (s.store) {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Calendar c = java.util.Calendar.getInstance();
            String now = Store.now();
            try {
                c.setTime(f.parse(a.vipExpiration != null && a.vipExpiration.compareTo(now) > 0 ? a.vipExpiration : now));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            c.add(java.util.Calendar.DAY_OF_MONTH, days);
            a.vipExpiration = f.format(c.getTime());
        }
    }

    /** The account's orders, newest first. */
    public static synchronized List<JsonObject> orders(long accountId) {
        return new ArrayList<>(orders.getOrDefault(accountId, new ArrayList<>()));
    }

    /**
     * WeChat Pay settles the prepay order (what its payment notification tells the backend): the order is paid and
     * what it bought is delivered. Only a test calls this.
     */
    public static synchronized void payByWeChat(String prepayId) {
        JsonObject o = prepays.remove(prepayId);
        if (o == null || o.get("hasPaied").getAsInt() != UNPAID) throw new IllegalStateException("no unpaid prepay order " + prepayId);
        o.addProperty("hasPaied", PAID);
        o.addProperty("updateTime", Store.now());
        Runnable r = onPaid.remove(o.get("orderNumber").getAsString());
        if (r != null) r.run();
    }

    /** The WeChat Pay arguments of an unpaid order (a new prepay id each time), as the app hands them to WeChat. */
    static synchronized JsonObject prepay(JsonObject order) {
        prepays.values().removeIf(o -> o == order);
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        prepays.put(prepayId, order);
        JsonObject p = new JsonObject();
        p.addProperty("appId", "wxstandin");
        p.addProperty("partnerId", "1900000109");
        p.addProperty("prepayId", prepayId);
        p.addProperty("packageData", "Sign=WXPay");
        p.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is the hex of a Java hash of the prepay id and the order number. WeChat
        // Pay instead signs an app payment's fields with the merchant's key, so this value is not
        // a real WeChat Pay signature.
        p.addProperty("sign", Integer.toHexString((prepayId + order.get("orderNumber").getAsString()).hashCode()));
        p.addProperty("tradeNo", order.get("newOrderNumber").getAsString());
        p.addProperty("orderId", order.get("id").getAsInt());
        p.addProperty("payStatus", UNPAID);
        return p;
    }

    private static JsonObject find(Store.Account a, String orderNumber) {
        for (JsonObject o : orders.getOrDefault(a.id, new ArrayList<>())) {
            if (o.get("orderNumber").getAsString().equals(orderNumber)) return o;
        }
        throw new ApiError(StandInServer.NOT_YOURS, "No such order");
    }

    static void register(StandInServer s) {
        synchronized (OrderHandler.class) {
            orders.clear();
            prepays.clear();
            onPaid.clear();
            suites.clear();
        }
        s.api("/api/b2c/commodity/suite/list", true, c -> {
            synchronized (OrderHandler.class) {
                JsonArray list = new JsonArray();
                suites.forEach(p -> list.add(p.deepCopy()));
                return list;
            }
        });
        // Buying a package: from the balance (paid at once, when it covers the price) or with WeChat Pay (an unpaid
        // order whose prepay arguments the app hands to WeChat; the membership starts once WeChat Pay settles it).
        s.api("/api/b2c/commodity/suite/buy", true, c -> {
            int id = c.integer("id", -1);
            int paymentType = c.integer("paymentType", 0);
            synchronized (OrderHandler.class) {
                JsonObject suite = null;
                for (JsonObject p : suites) if (p.get("id").getAsInt() == id) suite = p;
                if (suite == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such package");
                double price = suite.get("amount").getAsDouble();
                int days = suite.get("type").getAsInt();
                String name = suite.get("name").getAsString();
                Store.Account a = c.account;
                if (paymentType == BALANCE) {
                    synchronized (s.store) {
                        if (a.balance + 1e-9 < price) throw new ApiError(StandInServer.BAD_REQUEST, "The balance does not cover this package");
                        a.balance -= price;
                    }
                    BalanceHandler.addEntry(a, "-" + BalanceHandler.money(price), name);
                    extendVip(s, a, days);
                    JsonObject o = placeOrder(a, name, BalanceHandler.money(price), BALANCE, true, null);
                    JsonObject r = new JsonObject();
                    r.addProperty("orderId", o.get("id").getAsInt());
                    r.addProperty("payStatus", PAID);
                    return r;
                }
                if (paymentType != WECHAT) throw new ApiError(StandInServer.BAD_REQUEST, "Unknown payment type");
                return prepay(placeOrder(a, name, BalanceHandler.money(price), WECHAT, false, () -> extendVip(s, a, days)));
            }
        });
        // Orders created since startTime, newest first, paged.
        s.api("/api/b2c/order/page/myOrders", true, c -> {
            int current = c.integer("current", 1);
            int size = c.integer("size", 10);
            if (current < 1 || size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "current and size must be positive");
            String since = c.str("startTime");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (OrderHandler.class) {
                for (JsonObject o : orders.getOrDefault(c.account.id, new ArrayList<>())) {
                    if (since == null || o.get("createTime").getAsString().compareTo(since) >= 0) mine.add(o.deepCopy());
                }
            }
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
        // Only an order awaiting payment can be cancelled.
        s.api("/api/b2c/order/cancelOrder", true, c -> {
            String number = c.need("orderNumber");
            synchronized (OrderHandler.class) {
                JsonObject o = find(c.account, number);
                if (o.get("hasPaied").getAsInt() != UNPAID) {
                    throw new ApiError(StandInServer.CANNOT_CANCEL, "Only an order awaiting payment can be cancelled");
                }
                o.addProperty("hasPaied", CANCELLED);
                o.addProperty("updateTime", Store.now());
                prepays.values().removeIf(p -> p == o);
                onPaid.remove(number);
                return null;
            }
        });
        // Pay an order awaiting payment with WeChat Pay: its prepay arguments.
        s.api("/api/b2c/order/continuePay", true, c -> {
            String number = c.need("orderNumber");
            synchronized (OrderHandler.class) {
                JsonObject o = find(c.account, number);
                if (o.get("hasPaied").getAsInt() != UNPAID) {
                    throw new ApiError(StandInServer.CANNOT_CANCEL, "This order is not awaiting payment");
                }
                o.addProperty("paymentType", WECHAT);
                return prepay(o);
            }
        });
    }
}
