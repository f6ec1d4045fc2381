// Stand-in for the app's backend and an open-platform partner: account/verifyOpenPlatformToken checks the signed-in
// user's token and issues an open-platform token for the partner; the partner's authorisation page opens only with
// a token this server issued, for the account it was issued to.
package com.welsanex.standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class DataShareHandler {
    static final String AUTH_PAGE = "/openplatform/auth";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> openTokens = new HashMap<>();  // open-platform token -> account id

    private DataShareHandler() {
    }

    static void register(StandInServer s) {
        DataShareHandler h = new DataShareHandler();
        s.api("/api/b2c/account/verifyOpenPlatformToken", true, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", h.issue(c.account));
            o.addProperty("authJumpPath", s.url() + AUTH_PAGE);
            return o;
        });
        s.raw(AUTH_PAGE, c -> {
            String token = null;
            if (c.query != null) {
                for (String p : c.query.split("&")) if (p.startsWith("token=")) token = p.substring(6);
            }
            Store.Account a = h.accountFor(s.store, token);
            String page = a == null
                    ? "<html><body><h3>This authorisation link is not valid</h3></body></html>"
                    : "<html><body><h3>Share your health data</h3><p>Account " + a.phone
                    + ": allow this partner to read the data you share?</p><button>Allow</button></body></html>";
            c.send(a == null ? 403 : 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    private synchronized String issue(Store.Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        openTokens.put(t.toString(), a.id);
        return t.toString();
    }

    private synchronized Store.Account accountFor(Store store, String token) {
        Long id = token == null ? null : openTokens.get(token);
        return id == null ? null : store.account(id);
    }
}
