// Stand-in for the app's backend: the band's blood-pressure test. The PPG check answers whether the band's device
// type measures PPG (the types tests declare with measuresPpg, from a firmware version on, or any version when the
// band reported none); the evaluation reads the PPG recording the app put on COS (samples of 4 bytes, little endian)
// and estimates the pressures from its pulse height (systolic 80 + height / 50, diastolic 50 + height / 100); a
// recording that is missing or holds no pulse is refused. Each evaluation is kept as the app sent it.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BandBpHandler {
    /** One evaluation: what the app sent and the pressures answered. */
    public static final class Evaluation {
        public int id;
        public long accountId;
        public String memberId, deviceSn, ppgFileUrl, ecgFileUrl;
        public int sbp, dbp;
    }

    private static final Map<Integer, String> ppgFrom = new HashMap<>();
    private static final List<Evaluation> evaluations = new ArrayList<>();

    private BandBpHandler() {
    }

    /** The firmware of a device type measures PPG from this version on. */
    public static synchronized void measuresPpg(int deviceType, String fromVersion) {
        ppgFrom.put(deviceType, fromVersion);
    }

    /** The evaluations so far, oldest first. */
    public static synchronized List<Evaluation> evaluations() {
        return new ArrayList<>(evaluations);
    }

    static void register(StandInServer s) {
        synchronized (BandBpHandler.class) {
            ppgFrom.clear();
            evaluations.clear();
        }
        s.api("/api/b2c/firmwareUpgrade/checkFirmwarePpgVersion", true, c -> {
            int type = c.integer("deviceType", -1);
            String version = c.str("versionCode"), from;
            synchronized (BandBpHandler.class) {
                from = ppgFrom.get(type);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isPpgVersion", from != null && (version == null || compare(version, from) >= 0));
            o.addProperty("versionCode", version == null ? "" : version);
            return o;
        });
        s.api("/api/b2c/ppg/createPpgData", true, c -> {
            c.checkAccountId();
            String path = s.store.findFileByKey(c.need("ppgFileUrl"));
            if (path == null) throw new ApiError(StandInServer.NO_FILE, "The PPG recording was not uploaded");
            int height = pulseHeight(s.store.file(path).bytes);
            if (height == 0) throw new ApiError(StandInServer.BAD_REQUEST, "No pulse in the PPG recording");
            Evaluation e = new Evaluation();
            e.accountId = c.account.id;
            e.memberId = c.str("memberId") == null ? "-1" : c.str("memberId");
            e.deviceSn = c.str("deviceSn");
            e.ppgFileUrl = c.str("ppgFileUrl");
            e.ecgFileUrl = c.str("ecgFileUrl");
            e.sbp = 80 + height / 50;
            e.dbp = 50 + height / 100;
            synchronized (BandBpHandler.class) {
                e.id = evaluations.size() + 1;
                evaluations.add(e);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.addProperty("systolicPressure", String.valueOf(e.sbp));
            o.addProperty("diastolicPressure", String.valueOf(e.dbp));
            o.addProperty("ppgFileUrl", e.ppgFileUrl);
            o.addProperty("ecgFileUrl", e.ecgFileUrl == null ? "" : e.ecgFileUrl);
            return o;
        });
    }

    /** The recording's highest sample minus its lowest. */
    private static int pulseHeight(byte[] b) {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int i = 0; i + 4 <= b.length; i += 4) {
            int v = (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | b[i + 3] << 24;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return b.length < 4 ? 0 : max - min;
    }

    /** Compares dotted versions part by part as numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
