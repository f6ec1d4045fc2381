// Stand-in for the app's backend: the account balance's service codes and entries (/heartPasteCode/code/bind,
// /userBalance/balance/detail). A service code the server has issued (issueCode) is worth an amount: binding it
// once credits the signed-in account's balance (Store.Account.balance) and adds an entry to its balance detail.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BalanceHandler {
    private static final Map<String, Double> codes = new HashMap<>();
    private static final Set<String> used = new HashSet<>();
    // Per account id, its balance entries, newest first, as the detail answers them.
    private static final Map<Long, List<JsonObject>> entries = new HashMap<>();

    private BalanceHandler() {
    }

    /** Issues a service code worth amount (what a printed card or package would carry). */
    public static synchronized void issueCode(String code, double amount) {
        codes.put(code, amount);
    }

    static void register(StandInServer s) {
        synchronized (BalanceHandler.class) {
            codes.clear();
            used.clear();
            entries.clear();
        }
        s.api("/api/b2c/heartPasteCode/code/bind", true, c -> {
            c.checkAccountId();
            String code = c.need("heartPasteCode");
            synchronized (BalanceHandler.class) {
                Double amount = codes.get(code);
                if (amount == null) throw new ApiError(StandInServer.WRONG_CODE, "This service code does not exist");
                if (used.contains(code)) throw new ApiError(StandInServer.WRONG_CODE, "This service code has already been used");
                used.add(code);
                synchronized (s.store) {
                    c.account.balance += amount;
                }
                String price = money(amount);
                addEntry(c.account, price, "Service code " + code);
                JsonObject o = new JsonObject();
                o.addProperty("price", price);
                return o;
            }
        });
        s.api("/api/b2c/userBalance/balance/detail", true, c -> {
            synchronized (BalanceHandler.class) {
                return entries.getOrDefault(c.account.id, new ArrayList<>());
            }
        });
    }

    /** Adds an entry (a signed amount) to the account's balance detail. */
    static synchronized void addEntry(Store.Account a, String amount, String type) {
        JsonObject e = new JsonObject();
        e.addProperty("Amount", amount);
        e.addProperty("OrderType", type);
        e.addProperty("RecordCreateTime", Store.now());
        entries.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, e);
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
