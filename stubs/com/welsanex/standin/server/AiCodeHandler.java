// Stand-in for the app's backend: the AI analysis service codes of the old form API (/in/getUserAITimes,
// /in/bindServiceCode; LegacyHandler dispatches them). A code the server has issued (issueCode) is worth a number of
// AI analyses valid until a date: binding it once, by typing or scanning it, adds them to the account's free analyses
// (AiHandler's, which an AI analysis spends first) and answers the date; the count left is AiHandler's.
// Also the AI analysis packages for sale (/in/getCmoboList; tests publish them with combo) and their purchase
// (/in/createPelmenexOrder, /in/getPelmenexPayArguments, /in/queryPelmenexOrder): an order of OrderHandler's, paid
// with WeChat Pay, which stays unpaid until a test's own OrderHandler.payByWeChat; paid, it adds the package's analyses.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AiCodeHandler {
    private static final Map<String, Object[]> codes = new HashMap<>();  // code: {times, valid until}
    private static final Set<String> used = new HashSet<>();
    private static final Map<String, Map<String, String>> combos = new LinkedHashMap<>();  // ComboID: the package
    private static final Map<String, JsonObject> orders = new HashMap<>();  // by OrderID and by TradeNo

    private AiCodeHandler() {
    }

    /** Issues a service code worth times AI analyses, valid until the date (yyyy-MM-dd). */
    public static synchronized void issueCode(String code, int times, String validUntil) {
        codes.put(code, new Object[] {times, validUntil});
    }

    /** Publishes an AI analysis package for sale: aiTimes analyses for amount (yuan). */
    public static synchronized void combo(String id, String name, String amount, int aiTimes) {
        Map<String, String> c = new HashMap<>();
        c.put("ComboID", id);
        c.put("ComboName", name);
        c.put("Amount", amount);
        c.put("AITimes", String.valueOf(aiTimes));
        combos.put(id, c);
    }

    static synchronized void reset() {
        codes.clear();
        used.clear();
        combos.clear();
        orders.clear();
    }

    static synchronized Object[] comboList() {
        return new Object[] {new ArrayList<>(combos.values()), null};
    }

    /** An unpaid WeChat Pay order of a package; paid, it adds the package's analyses to the account. */
    static synchronized Object[] createOrder(Store.Account a, Map<String, String> f) {
        Map<String, String> c = f.get("ComboID") == null ? null : combos.get(f.get("ComboID"));
        if (c == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such package");
        int times = Integer.parseInt(c.get("AITimes"));
        JsonObject o = OrderHandler.placeOrder(a, c.get("ComboName"), c.get("Amount"), OrderHandler.WECHAT, false,
                () -> AiHandler.grantFree(a, times));
        String id = o.get("orderNumber").getAsString();
        orders.put(id, o);
        orders.put(o.get("newOrderNumber").getAsString(), o);
        Map<String, String> detail = new HashMap<>();
        detail.put("OrderID", id);
        return new Object[] {null, detail};
    }

    /** The WeChat Pay arguments of an unpaid order, as the app hands them to WeChat. */
    static synchronized Object[] payArguments(Map<String, String> f) {
        JsonObject o = f.get("OrderID") == null ? null : orders.get(f.get("OrderID"));
        if (o == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such order");
        if (o.get("hasPaied").getAsInt() != OrderHandler.UNPAID) throw new ApiError(StandInServer.BAD_REQUEST, "The order is not awaiting payment");
        JsonObject p = OrderHandler.prepay(o);
        Map<String, String> detail = new HashMap<>();
        detail.put("RetCode", "SUCCESS");
        detail.put("AppID", p.get("appId").getAsString());
        detail.put("PartnerID", p.get("partnerId").getAsString());
        detail.put("PrepayID", p.get("prepayId").getAsString());
        detail.put("Package", p.get("packageData").getAsString());
        detail.put("Noncestr", p.get("nonceStr").getAsString());
        detail.put("Timestamp", p.get("timeStamp").getAsString());
        detail.put("Sign", p.get("sign").getAsString());
        detail.put("TradeNo", p.get("tradeNo").getAsString());
        return new Object[] {null, detail};
    }

    /** An order's WeChat Pay state: SUCCESS once paid, else NOTPAY. */
    static synchronized Object[] queryOrder(Map<String, String> f) {
        JsonObject o = f.get("TradeNo") == null ? null : orders.get(f.get("TradeNo"));
        if (o == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such order");
        Map<String, String> detail = new HashMap<>();
        detail.put("TradeNo", f.get("TradeNo"));
        detail.put("TradeState", o.get("hasPaied").getAsInt() == OrderHandler.PAID ? "SUCCESS" : "NOTPAY");
        return new Object[] {null, detail};
    }

    /** The account's AI analyses left, as the app's AITimes. */
    static Object[] times(Store.Account a) {
        Map<String, String> detail = new HashMap<>();
        detail.put("AITimes", String.valueOf(AiHandler.freeTimes(a)));
        return new Object[] {null, detail};
    }

    /** Binds a code to the account: list, detail (the analyses left) and the message (the date they are valid until). */
    static synchronized Object[] bind(Store.Account a, String code) {
        Object[] c = code == null ? null : codes.get(code.trim());
        if (c == null) throw new ApiError(StandInServer.WRONG_CODE, "This service code does not exist");
        if (!used.add(code.trim())) throw new ApiError(StandInServer.WRONG_CODE, "This service code has already been used");
        AiHandler.grantFree(a, (Integer) c[0]);
        Object[] t = times(a);
        return new Object[] {t[0], t[1], c[1]};
    }
}
