// Stand-in for the app's backend: the main screen's and My tab's endpoints: analytics events (appPoint buried,
// kept in the Store per account or anonymous install) and page records (pageRecord/add, per account), the account's push messages (list by kind, unread counts,
// mark read, delete; Store.Account.messages, which tests add to with Store.pushMessage), the balance and
// membership (Store.Account.balance, vipExpiration), the family member list (the holder's own profile, member
// id "-1", then Store.Account.members, as member/info/get and account/info/edit keep them) and the server's
// version.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MainHandler {
    /** The stand-in server's own version, answered by system/service/version/info. */
    static final String VERSION = "1.0.0-standin";
    static final int NO_MESSAGE = 1031;

    private MainHandler() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // An event of a signed-in account (accountId, with its token) or of an install before login (randomAccountId).
        s.api("/api/b2c/appPoint/data/buried", false, c -> {
            Store.Event e = new Store.Event();
            e.operationPage = c.need("operationPage");
            e.operationType = c.need("operationType");
            e.openAppTime = c.str("openAppTime");
            if (e.openAppTime != null && !e.openAppTime.matches("\\d{1,15}")) {
                throw new ApiError(StandInServer.BAD_REQUEST, "openAppTime must be a time in milliseconds");
            }
            e.buriedData = c.str("buriedData");
            if (e.buriedData != null) {
                try {
                    if (!JsonParser.parseString(e.buriedData).isJsonObject()) throw new IllegalStateException();
                } catch (RuntimeException x) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "buriedData must be a JSON object text");
                }
            }
            e.randomAccountId = c.str("randomAccountId");
            if (c.str("accountId") != null) {
                c.account = st.accountForToken(c.token);
                if (c.account == null) throw new ApiError(StandInServer.TOKEN_INVALID, "Your login has expired, please log in again");
                c.checkAccountId();
                e.accountId = c.account.id;
            } else if (e.randomAccountId == null) {
                throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: accountId or randomAccountId");
            }
            st.addEvent(e);
            return null;
        });
        // A page visit of the signed-in account: platform (1 Android, 2 iOS) and pageName required.
        s.api("/api/b2c/pageRecord/add", true, c -> {
            Store.PageRecord r = new Store.PageRecord();
            r.accountId = c.account.id;
            r.platform = c.integer("platform", -1);
            if (r.platform != 1 && r.platform != 2) throw new ApiError(StandInServer.BAD_REQUEST, "platform must be 1 or 2");
            r.pageName = c.need("pageName");
            r.lastPageName = c.str("lastPageName");
            r.pageUrl = c.str("pageUrl");
            r.version = c.str("version");
            if (c.str("duration") != null) r.duration = Long.parseLong(number(c, "duration"));
            if (c.str("recordTime") != null) r.recordTime = Long.parseLong(number(c, "recordTime"));
            st.addPageRecord(r);
            return null;
        });
        // Unread counts per kind (serviceMessageNumber, reminderMessageNumber, storeMessageNumber).
        s.api("/api/b2c/pushMessage/statistical/unread", true, c -> {
            c.checkAccountId();
            int[] unread = new int[4];
            synchronized (st) {
                for (Store.Message m : c.account.messages) {
                    if (m.messageStatus != 1 && m.messageType >= 1 && m.messageType <= 3) unread[m.messageType]++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("serviceMessageNumber", unread[1]);
            o.addProperty("reminderMessageNumber", unread[2]);
            o.addProperty("storeMessageNumber", unread[3]);
            return o;
        });
        // One page of the account's messages of a kind, newest first.
        s.api("/api/b2c/pushMessage/list/get", true, c -> {
            c.checkAccountId();
            int kind = c.integer("messageType", -1);
            if (kind < 1 || kind > 3) throw new ApiError(StandInServer.BAD_REQUEST, "messageType must be 1, 2 or 3");
            int size = c.integer("size", 10);
            if (size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "size must be positive");
            int page = Math.max(1, c.integer("current", 1));
            JsonArray records = new JsonArray();
            int total = 0;
            synchronized (st) {
                List<Store.Message> mine = new ArrayList<>();
                for (int i = c.account.messages.size() - 1; i >= 0; i--) {
                    Store.Message m = c.account.messages.get(i);
                    if (m.messageType == kind) mine.add(m);
                }
                total = mine.size();
                for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
                    records.add(messageJson(c.account, mine.get(i)));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", page);
            o.addProperty("size", size);
            o.addProperty("total", total);
            o.addProperty("pages", (total + size - 1) / size);
            o.add("records", records);
            return o;
        });
        // Sets the status (0 unread, 1 read) of the account's messages; all or none.
        s.api("/api/b2c/pushMessage/edit", true, c -> {
            JsonArray list = array(c, "editPushMessageList");
            Map<Store.Message, Integer> changes = new HashMap<>();
            synchronized (st) {
                for (JsonElement x : list) {
                    if (!x.isJsonObject()) throw new ApiError(StandInServer.BAD_REQUEST, "editPushMessageList holds objects");
                    JsonObject item = x.getAsJsonObject();
                    Store.Message m = message(c.account, item.get("messageId"));
                    JsonElement status = item.get("messageStatus");
                    int v;
                    try {
                        v = status == null || status.isJsonNull() ? -1 : status.getAsInt();
                    } catch (RuntimeException e) {
                        v = -1;
                    }
                    if (v != 0 && v != 1) throw new ApiError(StandInServer.BAD_REQUEST, "messageStatus must be 0 or 1");
                    changes.put(m, v);
                }
                for (Map.Entry<Store.Message, Integer> e : changes.entrySet()) e.getKey().messageStatus = e.getValue();
            }
            return null;
        });
        // Deletes the account's messages; all or none.
        s.api("/api/b2c/pushMessage/delete", true, c -> {
            JsonArray ids = array(c, "messageIds");
            synchronized (st) {
                List<Store.Message> gone = new ArrayList<>();
                for (JsonElement id : ids) gone.add(message(c.account, id));
                c.account.messages.removeAll(gone);
            }
            return null;
        });
        // Balance and membership. invalidFlag is true while the membership is in force (the app then shows endTime).
        s.api("/api/b2c/userBalance/balance/query", true, c -> {
            synchronized (st) {
                Store.Account a = c.account;
                JsonObject o = new JsonObject();
                o.addProperty("accountId", String.valueOf(a.id));
                o.addProperty("accountBalance", BigDecimal.valueOf(a.balance).setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.addProperty("invalidFlag", a.vipExpiration != null && a.vipExpiration.compareTo(Store.now()) > 0);
                o.addProperty("endTime", a.vipExpiration);
                o.addProperty("shortFreeTimes", AiHandler.freeTimes(a));  // free short ECG analyses left
                return o;
            }
        });
        // The account's people: the holder first (member id "-1", isPrimary), then the family members; paged.
        s.api("/api/b2c/member/list", true, c -> {
            c.checkAccountId();
            int size = c.integer("size", 10);
            if (size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "size must be positive");
            int page = Math.max(1, c.integer("current", 1));
            JsonArray records = new JsonArray();
            int total;
            synchronized (st) {
                List<Store.Profile> people = new ArrayList<>();
                people.add(c.account.profile);
                people.addAll(c.account.members.values());
                total = people.size();
                for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
                    Store.Profile p = people.get(i);
                    JsonObject o = AccountHandler.profileJson(s, c.account, p);
                    o.addProperty("accountId", String.valueOf(c.account.id));
                    o.addProperty("memberId", p.memberId);
                    o.addProperty("isPrimary", p == c.account.profile);
                    if (p == c.account.profile) o.addProperty("idCard", c.account.idCard);
                    records.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", page);
            o.addProperty("pages", (total + size - 1) / size);
            o.add("records", records);
            o.addProperty("size", size);
            o.addProperty("total", total);
            return o;
        });
        s.api("/api/b2c/system/service/version/info", false, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("version", VERSION);
            return o;
        });
    }

    private static JsonObject messageJson(Store.Account a, Store.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("messageId", m.messageId);
        o.addProperty("messageType", m.messageType);
        o.addProperty("type", m.type);
        o.addProperty("messageStatus", m.messageStatus);
        o.addProperty("inviteStatus", m.inviteStatus);
        o.addProperty("accountId", String.valueOf(a.id));
        o.addProperty("memberId", m.memberId);
        o.addProperty("pushTime", m.pushTime);
        // Absent texts are left out, so the app keeps its empty defaults.
        String[][] texts = {{"title", m.title}, {"description", m.description}, {"content", m.content},
                {"ecgId", m.ecgId}, {"reportUrl", m.reportUrl}, {"weeklyId", m.weeklyId},
                {"spaceId", m.spaceId}, {"spaceName", m.spaceName}};
        for (String[] t : texts) if (t[1] != null) o.addProperty(t[0], t[1]);
        return o;
    }

    /** A whole-number body field as text (c.integer would overflow on millisecond times). */
    private static String number(StandInServer.Call c, String key) {
        String v = c.str(key);
        if (v == null || !v.matches("\\d{1,15}")) throw new ApiError(StandInServer.BAD_REQUEST, "Parameter " + key + " must be a number");
        return v;
    }

    /** A non-empty array field of the body. */
    private static JsonArray array(StandInServer.Call c, String key) {
        JsonElement e = c.json().get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().isEmpty()) {
            throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: " + key);
        }
        return e.getAsJsonArray();
    }

    /** The account's message with this id (a string or number), else an ApiError. */
    private static Store.Message message(Store.Account a, JsonElement id) {
        String s = id == null || id.isJsonNull() || !id.isJsonPrimitive() ? null : id.getAsString();
        if (s == null || s.isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: messageId");
        for (Store.Message m : a.messages) if (m.messageId.equals(s)) return m;
        throw new ApiError(NO_MESSAGE, "No such message");
    }
}
