// Stand-in for the app's backend: family spaces (/space/*), their members and invitations (/spaceMember/*,
// /spaceMemberStatus/*), each viewer's data switch per member (/spaceMemberShow/dataSwitch), what a member shares
// (/spaceMemberShared/*; changes answer "", which the app turns into text) and members' recent data (one entry per shared item; the latest blood pressure the app uploaded).
// A space's owner adds profiles of their own account directly; a profile of another account is invited: the other
// account gets a reminder message (type 5, inviteStatus 1) and joins when it agrees. Each profile (account holder
// "-1" or family member) has a user ID (uuid) that the search and the QR code name.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpaceHandler {
    /** Invitation states of a profile in a space, as the app's InvitedState orders them. */
    static final int NOT_INVITED = 0, INVITING = 1, JOINED = 2, REFUSED = 3;
    static final int FULL = 574;
    static final int MAX_MEMBERS = 20;
    /** The shared-data items (DataSharedConfigActivity's rows): 1 ECG, 2 BP, 3 SpO2, ... 8 location. */
    static final List<Integer> ALL_ITEMS = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8);
    /** The item names of the recent-data answer, which the app's list matches (its own data contract). */
    static final String[] ITEM_NAMES = {"\u5fc3\u7535", "\u8840\u538b", "\u8840\u6c27", "\u5fc3\u7387", "\u7761\u7720", "\u75b2\u52b3",
            "\u4f53\u91cd/\u4f53\u8102", "\u6240\u5728\u4f4d\u7f6e"};

    public static final class Space {
        public int id;
        public long ownerId;
        public String name;
        /** "accountId:memberId" -> invitation state. */
        public final Map<String, Integer> members = new LinkedHashMap<>();
    }

    private static Store store;
    private static final Map<Integer, Space> spaces = new LinkedHashMap<>();
    private static final Map<String, String> uuids = new HashMap<>();
    /** "viewer:space:accountId:memberId" -> shown. */
    private static final Map<String, Boolean> switches = new HashMap<>();
    /** "space:accountId:memberId" -> shared items. */
    private static final Map<String, List<Integer>> shared = new HashMap<>();
    private static int nextSpaceId;
    private static int nextUuid;

    private SpaceHandler() {
    }

    /** The spaces of the running server (for tests). */
    public static synchronized List<Space> spaces() {
        return new ArrayList<>(spaces.values());
    }

    /** A space of owner, with the owner's own profile in it (as space/create makes it; tests seed with it too). */
    public static synchronized Space createSpace(Store.Account owner, String name) {
        Space sp = new Space();
        sp.id = nextSpaceId++;
        sp.ownerId = owner.id;
        sp.name = name;
        sp.members.put(owner.id + ":-1", JOINED);
        spaces.put(sp.id, sp);
        return sp;
    }

    /** The user ID of a profile (given once, on first use). */
    public static synchronized String uuid(long accountId, String memberId) {
        return uuids.computeIfAbsent(accountId + ":" + memberId, k -> String.valueOf(nextUuid++));
    }

    /** False when viewer has switched off this member's data in a space (spaceId, or any space when 0). */
    public static synchronized boolean shown(long viewer, int spaceId, long accountId, String memberId) {
        for (Map.Entry<String, Boolean> e : switches.entrySet()) {
            String[] k = e.getKey().split(":");
            if (!e.getValue() && k[0].equals(String.valueOf(viewer)) && (spaceId == 0 || k[1].equals(String.valueOf(spaceId)))
                    && k[2].equals(String.valueOf(accountId)) && k[3].equals(memberId)) return false;
        }
        return true;
    }

    /** The items a profile shares in a space. */
    public static synchronized List<Integer> sharedItems(int spaceId, long accountId, String memberId) {
        return new ArrayList<>(shared.getOrDefault(spaceId + ":" + accountId + ":" + memberId, ALL_ITEMS));
    }

    /** Sets the items a profile shares in a space (tests seed with it, as dataSharedConfig keeps them). */
    public static synchronized void share(int spaceId, long accountId, String memberId, Integer... items) {
        shared.put(spaceId + ":" + accountId + ":" + memberId, new ArrayList<>(Arrays.asList(items)));
    }

    /** True when the two accounts are members of one space. */
    static synchronized boolean shareSpace(long a, long b) {
        for (Space s : spaces.values()) if (joined(s, a) && joined(s, b)) return true;
        return false;
    }

    /** True when viewer may see a profile's data item: its own, or a joined member of a space with viewer that shares it. */
    static synchronized boolean mayView(long viewer, long accountId, String memberId, int item) {
        if (viewer == accountId) return true;
        String key = key(String.valueOf(accountId), memberId);
        for (Space sp : spaces.values()) {
            if (joined(sp, viewer) && Integer.valueOf(JOINED).equals(sp.members.get(key))
                    && switches.getOrDefault(viewer + ":" + sp.id + ":" + key, true)
                    && shared.getOrDefault(sp.id + ":" + key, ALL_ITEMS).contains(item)) return true;
        }
        return false;
    }

    static synchronized void register(StandInServer s) {
        store = s.store;
        spaces.clear();
        uuids.clear();
        switches.clear();
        shared.clear();
        nextSpaceId = 1;
        nextUuid = 20000001;
        s.api("/api/b2c/space/create", true, c -> {
            c.checkAccountId();
            String name = c.str("spaceName");
            if (name == null || name.trim().isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Please enter a name");
            createSpace(c.account, name.trim());
            return "";
        });
        s.api("/api/b2c/space/list/get", true, c -> {
            c.checkAccountId();
            JsonArray records = new JsonArray();
            synchronized (SpaceHandler.class) {
                for (Space sp : spaces.values()) {
                    if (!joined(sp, c.account.id)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(sp.id));
                    o.addProperty("isMySpace", sp.ownerId == c.account.id);
                    o.addProperty("spaceName", sp.name);
                    JsonArray list = new JsonArray();
                    for (String key : joinedKeys(sp)) {
                        JsonObject m = new JsonObject();
                        long acc = accountOf(key);
                        Store.Profile p = profile(acc, memberOf(key));
                        m.addProperty("accountId", String.valueOf(acc));
                        m.addProperty("memberId", memberOf(key));
                        m.addProperty("avatar", avatar(s, p));
                        m.addProperty("isMySpaceMember", acc == c.account.id);
                        m.addProperty("name", p == null ? "" : p.name);
                        m.addProperty("nickName", name(p));
                        list.add(m);
                    }
                    o.add("spaceMemberInfoList", list);
                    records.add(o);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("current", "1");
            page.addProperty("pages", "1");
            page.addProperty("size", String.valueOf(Math.max(1, c.integer("size", 10))));
            page.addProperty("total", String.valueOf(records.size()));
            page.add("records", records);
            return page;
        });
        s.api("/api/b2c/space/edit", true, c -> {
            String name = c.str("spaceName");
            if (name == null || name.trim().isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Please enter a name");
            synchronized (SpaceHandler.class) {
                space(c, false).name = name.trim();
            }
            return "";
        });
        s.api("/api/b2c/space/delete", true, c -> {
            synchronized (SpaceHandler.class) {
                spaces.remove(space(c, true).id);
            }
            return "";
        });
        s.api("/api/b2c/spaceMember/member/list/get", true, c -> {
            c.checkAccountId();
            JsonArray list = new JsonArray();
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                for (String key : joinedKeys(sp)) {
                    long acc = accountOf(key);
                    Store.Profile p = profile(acc, memberOf(key));
                    JsonObject m = new JsonObject();
                    m.addProperty("memberName", name(p));
                    m.addProperty("pictureUrl", avatar(s, p));
                    m.addProperty("accountId", String.valueOf(acc));
                    m.addProperty("memberId", memberOf(key));
                    m.addProperty("isMySpaceMember", acc == c.account.id);
                    list.add(m);
                }
            }
            return list;
        });
        // A profile found by its user ID, with its state in the space (search and QR scan).
        s.api("/api/b2c/spaceMember/member/get", true, c -> {
            String uuid = c.need("uuid");
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                String key = null;
                for (Map.Entry<String, String> e : uuids.entrySet()) if (e.getValue().equals(uuid.trim())) key = e.getKey();
                Store.Profile p = key == null ? null : profile(accountOf(key), memberOf(key));
                if (p == null) throw new ApiError(StandInServer.NO_MEMBER, "No user has this ID");
                long acc = accountOf(key);
                int state = sp.members.getOrDefault(key, NOT_INVITED);
                JsonObject o = new JsonObject();
                o.addProperty("memberName", name(p));
                o.addProperty("gender", p.gender == null ? 0 : (int) Double.parseDouble(p.gender));
                o.addProperty("birth", p.birth == null ? "" : p.birth);
                o.addProperty("height", p.height == null ? "" : p.height);
                o.addProperty("weight", p.weight == null ? "" : p.weight);
                o.addProperty("phone", p.phone == null ? "" : p.phone);
                o.addProperty("pictureUrl", avatar(s, p));
                o.addProperty("isVerified", false);
                o.addProperty("inviteStatus", state);
                o.addProperty("memberId", Integer.parseInt(memberOf(key)));
                o.addProperty("accountId", acc);
                o.addProperty("loginToken", state == JOINED ? store.issueToken(store.account(acc)) : "");
                o.addProperty("isMySpace", sp.ownerId == c.account.id);
                o.addProperty("switchStatus", switches.getOrDefault(c.account.id + ":" + sp.id + ":" + key, true));
                return o;
            }
        });
        // Another account's profile gets an invitation message (the caller's own profiles are added with member/add).
        s.api("/api/b2c/spaceMember/member/invite", true, c -> {
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                String key = key(c.need("accountId"), c.need("memberId"));
                Store.Account to = store.account(accountOf(key));
                if (to == null || profile(to.id, memberOf(key)) == null) throw new ApiError(StandInServer.NO_MEMBER, "No such member");
                if (to == c.account) throw new ApiError(StandInServer.BAD_REQUEST, "Your own profiles are added, not invited");
                Integer state = sp.members.get(key);
                if (state != null && state == JOINED) throw new ApiError(StandInServer.BAD_REQUEST, "Already a member of this space");
                if (state != null && state == INVITING) throw new ApiError(FULL, "This member is already invited");
                if (joinedKeys(sp).size() >= MAX_MEMBERS) throw new ApiError(FULL, "The space is full");
                sp.members.put(key, INVITING);
                Store.Message m = store.pushMessage(to, 2, 5, "Family space invitation",
                        name(profile(c.account.id, "-1")) + " invites " + name(profile(to.id, memberOf(key))) + " to " + sp.name);
                m.memberId = memberOf(key);
                m.spaceId = String.valueOf(sp.id);
                m.spaceName = sp.name;
                m.inviteStatus = 1;
            }
            return "";
        });
        // Refusing an invitation (inviteStatus 3); agreeing goes through member/add with the messageId.
        s.api("/api/b2c/spaceMemberStatus/member/invite/status/update", true, c -> {
            c.checkAccountId();
            int status = c.integer("inviteStatus", -1);
            if (status != 2 && status != 3) throw new ApiError(StandInServer.BAD_REQUEST, "inviteStatus must be 2 or 3");
            synchronized (SpaceHandler.class) {
                Store.Message m = invitation(c.account, c.need("messageId"));
                Space sp = spaces.get(Integer.parseInt(m.spaceId));
                m.inviteStatus = status;
                if (sp != null) sp.members.put(c.account.id + ":" + m.memberId, status == 2 ? JOINED : REFUSED);
            }
            return "";
        });
        s.api("/api/b2c/spaceMember/member/add", true, c -> {
            JsonElement list = c.json().get("addMemberList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) {
                throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: addMemberList");
            }
            synchronized (SpaceHandler.class) {
                Space sp = spaces.get(c.integer("spaceId", -1));
                if (sp == null) throw new ApiError(StandInServer.BAD_REQUEST, "No such space");
                List<String> add = new ArrayList<>();
                List<Store.Message> accepted = new ArrayList<>();
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    String key = key(o.get("accountId").getAsString(), o.get("memberId").getAsString());
                    if (accountOf(key) != c.account.id || profile(c.account.id, memberOf(key)) == null) {
                        throw new ApiError(StandInServer.NOT_YOURS, "Only your own profiles can be added");
                    }
                    if (o.has("messageId")) {
                        Store.Message m = invitation(c.account, o.get("messageId").getAsString());
                        if (!m.spaceId.equals(String.valueOf(sp.id)) || m.inviteStatus != 1) {
                            throw new ApiError(StandInServer.BAD_REQUEST, "The invitation is no longer open");
                        }
                        accepted.add(m);
                    } else if (sp.ownerId != c.account.id) {
                        throw new ApiError(StandInServer.NOT_YOURS, "Only the owner adds members to this space");
                    }
                    add.add(key);
                }
                if (joinedKeys(sp).size() + add.size() > MAX_MEMBERS) throw new ApiError(FULL, "The space is full");
                for (String key : add) sp.members.put(key, JOINED);
                for (Store.Message m : accepted) {
                    m.inviteStatus = 2;
                    Store.Account owner = store.account(sp.ownerId);
                    if (owner == null) continue;
                    Store.Message note = store.pushMessage(owner, 2, 6, "Invitation accepted",
                            name(profile(c.account.id, m.memberId)) + " joined " + sp.name);
                    note.spaceId = String.valueOf(sp.id);
                    note.spaceName = sp.name;
                    note.inviteStatus = 2;
                }
            }
            return "";
        });
        // The owner removes a member, or a member's account leaves; the owner's own profile cannot leave.
        s.api("/api/b2c/spaceMember/member/exit", true, c -> {
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                String key = key(c.need("accountId"), c.need("memberId"));
                if (sp.ownerId != c.account.id && accountOf(key) != c.account.id) {
                    throw new ApiError(StandInServer.NOT_YOURS, "Only the owner removes other members");
                }
                if (key.equals(sp.ownerId + ":-1")) throw new ApiError(StandInServer.BAD_REQUEST, "The owner cannot leave; delete the space instead");
                if (sp.members.remove(key) == null) throw new ApiError(StandInServer.NO_MEMBER, "Not a member of this space");
            }
            return "";
        });
        // Whether the caller sees this member's data in the space.
        s.api("/api/b2c/spaceMemberShow/dataSwitch", true, c -> {
            c.checkAccountId();
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                String key = key(c.need("switchAccountId"), c.need("switchMemberId"));
                if (!Integer.valueOf(JOINED).equals(sp.members.get(key))) throw new ApiError(StandInServer.NO_MEMBER, "Not a member of this space");
                switches.put(c.account.id + ":" + sp.id + ":" + key, Boolean.parseBoolean(c.need("switchStatus")));
            }
            return "";
        });
        // What one of the caller's profiles shares with the space.
        s.api("/api/b2c/spaceMemberShared/dataSharedConfig", true, c -> {
            c.checkAccountId();
            JsonElement items = c.json().get("items");
            if (items == null || !items.isJsonArray()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: items");
            List<Integer> list = new ArrayList<>();
            for (JsonElement e : items.getAsJsonArray()) {
                int i = e.getAsInt();
                if (!ALL_ITEMS.contains(i)) throw new ApiError(StandInServer.BAD_REQUEST, "Unknown data item " + i);
                list.add(i);
            }
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                shared.put(sp.id + ":" + c.account.id + ":" + c.need("memberId"), list);
            }
            return "";
        });
        // What a profile of the space shares there: one's own (DataSharedConfigActivity) or another member's, whose
        // data pages follow it (MemberAllDataActivity).
        s.api("/api/b2c/spaceMemberShared/getSharedConfig", true, c -> {
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                String key = key(c.str("accountId") == null ? String.valueOf(c.account.id) : c.str("accountId"), c.need("memberId"));
                if (accountOf(key) != c.account.id && !Integer.valueOf(JOINED).equals(sp.members.get(key))) {
                    throw new ApiError(StandInServer.NO_MEMBER, "Not a member of this space");
                }
                return new ArrayList<>(shared.getOrDefault(sp.id + ":" + key, ALL_ITEMS));
            }
        });
        // Each listed member's latest shared readings, for the members the caller has switched on.
        s.api("/api/b2c/spaceMember/member/recently/items/get", true, c -> {
            JsonElement list = c.json().get("memberInfoList");
            if (list == null || !list.isJsonArray()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: memberInfoList");
            JsonArray out = new JsonArray();
            synchronized (SpaceHandler.class) {
                Space sp = space(c, false);
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    String key = key(in.get("accountId").getAsString(), in.get("memberId").getAsString());
                    if (!Integer.valueOf(JOINED).equals(sp.members.get(key))) continue;
                    if (!switches.getOrDefault(c.account.id + ":" + sp.id + ":" + key, true)) continue;
                    out.add(recent(s, sp, key));
                }
            }
            return out;
        });
    }

    private static JsonObject recent(StandInServer s, Space sp, String key) {
        long acc = accountOf(key);
        String member = memberOf(key);
        Store.Profile p = profile(acc, member);
        // One entry per shared item, in the order the app's list shows them; an item without a reading has an
        // empty result (the app shows no card for it).
        JsonArray readings = new JsonArray();
        String latest = "";
        for (int i : shared.getOrDefault(sp.id + ":" + key, ALL_ITEMS)) {
            String result = "", date = "";
            if (i == 2) {
                for (BpHandler.Reading r : BpHandler.readings()) {
                    if (r.accountId == acc && member.equals(r.memberId)) {
                        result = r.sys + "/" + r.dia;
                        date = r.measureTime;
                    }
                }
            }
            if (date != null && date.compareTo(latest) > 0) latest = date;
            readings.add(item(ITEM_NAMES[i - 1], result, date));
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", acc);
        o.addProperty("memberId", Integer.parseInt(member));
        o.addProperty("nickName", name(p));
        o.addProperty("avatar", avatar(s, p));
        o.addProperty("birth", p == null || p.birth == null ? "" : p.birth);
        o.addProperty("gender", p == null || p.gender == null ? 0 : (int) Double.parseDouble(p.gender));
        o.addProperty("height", p == null || p.height == null ? "" : p.height);
        o.addProperty("weight", p == null || p.weight == null ? "" : p.weight);
        o.addProperty("date", latest);
        o.addProperty("loginToken", store.issueToken(store.account(acc)));
        o.add("memberItemsList", readings);
        return o;
    }

    private static JsonObject item(String item, String result, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("item", item);
        o.addProperty("result", result);
        o.addProperty("date", date);
        return o;
    }

    /** The space of the call's spaceId, which the caller must be in (or own, when owner is true). */
    private static Space space(StandInServer.Call c, boolean owner) {
        Space sp = spaces.get(c.integer("spaceId", -1));
        if (sp == null || !joined(sp, c.account.id)) throw new ApiError(StandInServer.BAD_REQUEST, "No such space");
        if (owner && sp.ownerId != c.account.id) throw new ApiError(StandInServer.NOT_YOURS, "Only the owner can do this");
        return sp;
    }

    private static Store.Message invitation(Store.Account a, String messageId) {
        for (Store.Message m : a.messages) {
            if (m.messageId.equals(messageId) && m.type == 5 && m.spaceId != null) return m;
        }
        throw new ApiError(StandInServer.BAD_REQUEST, "No such invitation");
    }

    private static boolean joined(Space sp, long accountId) {
        for (String key : joinedKeys(sp)) if (accountOf(key) == accountId) return true;
        return false;
    }

    private static List<String> joinedKeys(Space sp) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sp.members.entrySet()) if (e.getValue() == JOINED) out.add(e.getKey());
        return out;
    }

    private static String key(String accountId, String memberId) {
        try {
            return Long.parseLong(accountId) + ":" + Integer.parseInt(memberId);
        } catch (NumberFormatException e) {
            throw new ApiError(StandInServer.BAD_REQUEST, "accountId and memberId must be numbers");
        }
    }

    private static long accountOf(String key) {
        return Long.parseLong(key.substring(0, key.indexOf(':')));
    }

    private static String memberOf(String key) {
        return key.substring(key.indexOf(':') + 1);
    }

    private static Store.Profile profile(long accountId, String memberId) {
        Store.Account a = store.account(accountId);
        if (a == null) return null;
        return "-1".equals(memberId) ? a.profile : a.members.get(memberId);
    }

    private static String name(Store.Profile p) {
        if (p == null) return "";
        if (p.nickName != null) return p.nickName;
        return p.phone == null ? "" : p.phone;
    }

    private static String avatar(StandInServer s, Store.Profile p) {
        return p == null || p.avatarPath == null ? "" : s.url() + "/cos/" + p.avatarPath;
    }
}
