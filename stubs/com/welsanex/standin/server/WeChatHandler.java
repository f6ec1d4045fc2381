// Stand-in for WeChat's sign-in service (sns/oauth2/access_token, sns/userinfo) at -Dlepucare.wechat=<server>:
// GET requests with query parameters, answered in WeChat's JSON (errcode/errmsg on a refusal). A WeChat user
// agreeing in the WeChat app is authorize(nickname), which gives the one-time auth code WeChat hands the app; the
// code buys one access token for its user, and the token with its openid reads that user's profile.
package com.welsanex.standin.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike WeChat, which checks the appid and secret against the registered app and lets an unused
 * code lapse after a few minutes, this stub accepts any non-null appid and secret, and a code
 * stays good until it is used or register runs again.
 */
public final class WeChatHandler {
    private static final class User {
        final String nickname, openid = "o" + id(), unionid = "u" + id();

        User(String nickname) {
            this.nickname = nickname;
        }
    }

    private static final Map<String, User> codes = new ConcurrentHashMap<>();
    private static final Map<String, User> tokens = new ConcurrentHashMap<>();

    private WeChatHandler() {
    }

    /** A new WeChat user agrees to sign in to the app in WeChat; returns the one-time code WeChat gives the app. */
    public static String authorize(String nickname) {
        String code = id();
        codes.put(code, new User(nickname));
        return code;
    }

    /** The openid and unionid WeChat gives the app for the user of a code (before it is used): {openid, unionid}. */
    public static String[] ids(String code) {
        User u = codes.get(code);
        return u == null ? null : new String[] {u.openid, u.unionid};
    }

    static void register(StandInServer s) {
        codes.clear();
        tokens.clear();
        s.raw("/sns/", c -> {
            Map<String, String> q = query(c.query);
            Map<String, Object> r = new LinkedHashMap<>();
            if (!"GET".equals(c.method)) {
                c.send(405, "text/plain", new byte[0]);
                return;
            }
            if (c.path.equals("/sns/oauth2/access_token")) {
                User u;
                if (q.get("appid") == null || q.get("secret") == null) {
                    error(r, 41002, "appid or secret missing");
                } else if (!"authorization_code".equals(q.get("grant_type"))) {
                    error(r, 40002, "invalid grant_type");
                } else if (q.get("code") == null || (u = codes.remove(q.get("code"))) == null) {
                    error(r, 40029, "invalid code");
                } else {
                    String token = id();
                    tokens.put(token, u);
                    r.put("access_token", token);
                    // The token never expires here despite expires_in, and the refresh token is
                    // kept nowhere, while /sns/oauth2/refresh_token answers 404.
                    r.put("expires_in", 7200);
                    r.put("refresh_token", id());
                    r.put("openid", u.openid);
                    r.put("scope", "snsapi_userinfo");
                    r.put("unionid", u.unionid);
                }
            } else if (c.path.equals("/sns/userinfo")) {
                User u = q.get("access_token") == null ? null : tokens.get(q.get("access_token"));
                if (u == null || !u.openid.equals(q.get("openid"))) {
                    error(r, 40001, "invalid credential, access_token is invalid or not latest");
                } else {
                    r.put("openid", u.openid);
                    r.put("nickname", u.nickname);
                    r.put("sex", 0);
                    r.put("headimgurl", "");
                    r.put("unionid", u.unionid);
                }
            } else {
                c.send(404, "text/plain", new byte[0]);
                return;
            }
            send(c, r);
        });
    }

    private static void error(Map<String, Object> r, int code, String msg) {
        r.put("errcode", code);
        r.put("errmsg", msg);
    }

    private static void send(StandInServer.Call c, Map<String, Object> r) throws IOException {
        c.send(200, "application/json; charset=utf-8", StandInServer.GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
