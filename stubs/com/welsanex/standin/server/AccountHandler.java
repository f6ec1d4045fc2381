// Stand-in for the app's backend: account endpoints (SMS codes, login types 1-4, register, password reset,
// phone bind, token refresh, account cancellation, own profile get/edit), answered from the Store.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

final class AccountHandler {
    private AccountHandler() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.api("/api/b2c/shortMessage/sms/send", false, c -> {
            String phone = phone(c);
            String code = st.newSmsCode(phone);
            System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
            return null;
        });
        s.api("/api/b2c/account/user/login", false, c -> login(s, c));
        s.api("/api/b2c/account/user/register", false, c -> {
            String phone = phone(c);
            String password = c.need("password");
            if (st.accountByPhone(phone) != null) throw new ApiError(StandInServer.PHONE_TAKEN, "This phone number is already registered");
            checkCode(st, phone, c.need("code"));
            Store.Account a = st.createAccount(phone, password, null);
            JsonObject o = new JsonObject();
            o.addProperty("loginToken", st.issueToken(a));
            o.addProperty("accountId", a.id);
            return o;
        });
        s.api("/api/b2c/account/password/reset", false, c -> {
            String phone = phone(c);
            String password = c.need("password");
            String confirm = c.str("confirmPassword");
            if (confirm != null && !confirm.equals(password)) throw new ApiError(StandInServer.PASSWORD_MISMATCH, "The two passwords do not match");
            Store.Account a = st.accountByPhone(phone);
            if (a == null) throw new ApiError(StandInServer.NO_ACCOUNT, "This phone number is not registered");
            checkCode(st, phone, c.need("code"));
            st.setPassword(a, password);
            return null;
        });
        s.api("/api/b2c/account/phone/bind", true, c -> {
            c.checkAccountId();
            String phone = phone(c);
            Store.Account other = st.accountByPhone(phone);
            if (other != null && other != c.account) throw new ApiError(StandInServer.PHONE_TAKEN, "This phone number is bound to another account");
            checkCode(st, phone, c.need("code"));
            synchronized (st) {
                c.account.phone = phone;
                c.account.profile.phone = phone;
            }
            String password = c.str("password");
            if (password != null) st.setPassword(c.account, password);
            return null;
        });
        s.api("/api/b2c/account/refreshToken", true, c -> {
            if (!st.renewToken(c.token)) throw new ApiError(StandInServer.TOKEN_INVALID, "Your login has expired, please log in again");
            return c.token;
        });
        s.api("/api/b2c/account/logout/flag", true, c -> {
            c.checkAccountId();
            return logoutFlag(c.account);
        });
        s.api("/api/b2c/account/user/logout", true, c -> {
            c.checkAccountId();
            String phone = c.need("phone");
            if (!phone.equals(c.account.phone)) throw new ApiError(StandInServer.NOT_YOURS, "The phone number is not this account's");
            if (!logoutFlag(c.account).get("logoutFlag").getAsBoolean()) {
                throw new ApiError(StandInServer.CANNOT_CANCEL, "The account still has a balance or an active membership");
            }
            checkCode(st, phone, c.need("code"));
            st.deleteAccount(c.account);
            return null;
        });
        s.api("/api/b2c/member/info/get", true, c -> {
            Store.Account other = c.str("accountId") == null ? null : st.account(c.integer("accountId", 0));
            boolean fellow = other != null && other != c.account && SpaceHandler.shareSpace(c.account.id, other.id);
            long viewer = c.account.id;
            if (fellow) c.account = other;  // a fellow member of a family space reads the profile too
            c.checkAccountId();
            Store.Profile p = profile(c);
            synchronized (st) {
                JsonObject o = profileJson(s, c.account, p);
                o.addProperty("uuid", SpaceHandler.uuid(c.account.id, p.memberId));
                o.addProperty("token", fellow ? st.issueToken(other) : c.token);
                o.addProperty("switchStatus", SpaceHandler.shown(viewer, 0, c.account.id, p.memberId));
                o.addProperty("accountId", String.valueOf(c.account.id));
                o.addProperty("memberId", p.memberId);
                o.addProperty("isPrimary", p == c.account.profile);
                if (p == c.account.profile) o.addProperty("idCard", c.account.idCard);
                return o;
            }
        });
        s.api("/api/b2c/account/info/edit", true, c -> {
            c.checkAccountId();
            Store.Profile p = profile(c);
            String avatarPath = null;
            if (c.str("avatarKey") != null) {
                avatarPath = st.findFileByKey(c.str("avatarKey"));
                if (avatarPath == null) throw new ApiError(StandInServer.NO_FILE, "The avatar file was not uploaded");
            }
            String gender = c.str("gender");
            if (gender != null) c.integer("gender", -1);
            synchronized (st) {
                if (gender != null) p.gender = gender;
                if (c.str("birth") != null) p.birth = c.str("birth");
                if (c.str("height") != null) p.height = c.str("height");
                if (c.str("weight") != null) p.weight = c.str("weight");
                if (c.str("nickName") != null) p.nickName = c.str("nickName");
                if (c.str("name") != null) p.name = c.str("name");
                if (c.str("defaultStatus") != null) p.defaultStatus = c.str("defaultStatus");
                if (p != c.account.profile && c.str("phone") != null) p.phone = c.str("phone");
                if (avatarPath != null) p.avatarPath = avatarPath;
                p.updateTime = Store.now();
                JsonObject o = profileJson(s, c.account, p);
                o.addProperty("accountId", c.account.id);
                o.addProperty("memberId", Integer.parseInt(p.memberId));
                o.addProperty("memberName", p.nickName);
                o.addProperty("recordUpdateTime", p.updateTime);
                return o;
            }
        });
    }

    private static Object login(StandInServer s, StandInServer.Call c) {
        Store st = s.store;
        int type = c.integer("loginType", -1);
        Store.Account a;
        boolean created = false;
        switch (type) {
            case 1: {
                String phone = phone(c);
                a = st.accountByPhone(phone);
                if (a == null || !st.checkPassword(a, c.need("password"))) {
                    throw new ApiError(StandInServer.WRONG_LOGIN, "Wrong phone number or password");
                }
                break;
            }
            case 2: {
                String phone = phone(c);
                checkCode(st, phone, c.need("code"));
                synchronized (st) {
                    a = st.accountByPhone(phone);
                    if (a == null) {
                        a = st.createAccount(phone, null, null);
                        created = true;
                    }
                }
                break;
            }
            case 3:
            case 4: {
                String third = c.need("thirdAccount");
                synchronized (st) {
                    a = st.accountByThird(third);
                    if (a == null) {
                        a = st.createAccount(null, null, third);
                        created = true;
                    }
                    if (c.str("openId") != null) a.openId = c.str("openId");
                }
                break;
            }
            default:
                throw new ApiError(StandInServer.BAD_REQUEST, "Unknown login type");
        }
        String token = st.issueToken(a);
        synchronized (st) {
            JsonObject o = profileJson(s, a, a.profile);
            o.addProperty("accountId", String.valueOf(a.id));
            o.addProperty("loginToken", token);
            o.addProperty("isNewUser", created);
            o.addProperty("phone", a.phone);
            o.addProperty("thirdAccount", a.thirdAccount);
            for (Store.Device d : a.devices) if (d.current) o.addProperty("macAddress", d.macAddress);
            return o;
        }
    }

    /** Fields the login, member and edit answers share, from a stored profile. */
    static JsonObject profileJson(StandInServer s, Store.Account a, Store.Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("nickName", p.nickName);
        o.addProperty("name", p.name);
        o.addProperty("gender", p.gender == null ? null : (int) Double.parseDouble(p.gender));
        o.addProperty("birth", p.birth);
        o.addProperty("height", p.height);
        o.addProperty("weight", p.weight);
        o.addProperty("phone", p.phone);
        o.addProperty("avatar", p.avatarPath == null ? null : s.url() + "/cos/" + p.avatarPath);
        o.addProperty("defaultStatus", p.defaultStatus);
        o.addProperty("createTime", p.createTime);
        o.addProperty("updateTime", p.updateTime);
        o.addProperty("isVerified", p == a.profile && a.verified);
        return o;
    }

    /** The profile a memberId names: absent or "-1" is the account holder's own. */
    private static Store.Profile profile(StandInServer.Call c) {
        String id = c.str("memberId");
        if (id == null || "-1".equals(id)) return c.account.profile;
        Store.Profile p = c.account.members.get(id);
        if (p == null) throw new ApiError(StandInServer.NO_MEMBER, "No such member");
        return p;
    }

    private static JsonObject logoutFlag(Store.Account a) {
        boolean member = a.vipExpiration != null && a.vipExpiration.compareTo(Store.now()) > 0;
        JsonObject o = new JsonObject();
        o.addProperty("balance", a.balance);
        o.addProperty("expirationTime", member ? a.vipExpiration : null);
        o.addProperty("logoutFlag", a.balance <= 0 && !member);
        return o;
    }

    private static String phone(StandInServer.Call c) {
        String phone = c.need("phone");
        if (!phone.matches("\\+?\\d{5,15}")) throw new ApiError(StandInServer.BAD_REQUEST, "Invalid phone number");
        return phone;
    }

    private static void checkCode(Store st, String phone, String code) {
        if (!st.useSmsCode(phone, code)) throw new ApiError(StandInServer.WRONG_CODE, "Wrong or expired verification code");
    }
}
