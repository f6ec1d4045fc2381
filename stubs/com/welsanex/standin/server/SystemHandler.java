// Stand-in for the app's backend: start-up endpoints (update check against the published release, start-page
// settings, hot-fix version), answered from the Store.
package com.welsanex.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SystemHandler {
    private SystemHandler() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.api("/api/b2c/system/startup", false, c -> {
            c.need("appType");
            long version = c.integer("clientVersion", -1);
            if (version < 0) throw new StandInServer.ApiError(StandInServer.BAD_REQUEST, "Missing parameter: clientVersion");
            Store.Release r = st.release();
            JsonObject o = new JsonObject();
            if (r == null || version >= r.versionCode) {
                o.addProperty("clientUpgrade", 0);
                o.addProperty("clientLatestVersion", r == null ? String.valueOf(version) : r.versionName);
                return o;
            }
            o.addProperty("clientUpgrade", version < r.minVersionCode ? 2 : 1);
            o.addProperty("clientLatestVersion", r.versionName);
            o.addProperty("clientDownloadUrl", r.downloadUrl);
            o.addProperty("clientUpgradeMemo", r.memo);
            o.addProperty("clientDescribed", r.described);
            o.addProperty("score", r.score);
            return o;
        });
        s.api("/api/b2c/photoSettings/start/page/settings/get", false, c -> {
            int platform = c.integer("platform", -1);
            if (platform < 0) throw new StandInServer.ApiError(StandInServer.BAD_REQUEST, "Missing parameter: platform");
            JsonArray list = new JsonArray();
            for (Store.StartPage p : st.startPages(platform)) {
                JsonObject o = new JsonObject();
                o.addProperty("platform", p.platform);
                o.addProperty("version", p.version);
                o.addProperty("resolvingPower", p.resolvingPower);
                o.addProperty("url", p.url);
                o.addProperty("link", p.link);
                list.add(o);
            }
            return list;
        });
        // No published patch is answered as an empty version, which the app takes as "nothing to load".
        s.api("/api/b2c/system/hotfix/version/query", false, c -> st.hotfixVersion() == null ? "" : st.hotfixVersion());
    }
}
