// Stand-in for the app's backend: the device firmware checks (answered from the firmware releases published for
// each device type) and the upload of derived data reports (the night's SpO2-to-blood-pressure report), kept as
// they were sent.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirmwareHandler {
    /** A firmware a device type may update to. */
    public static final class Firmware {
        public String versionCode, description, fileZipUrl, createTime;
        /** For devices that take a bootloader too (the O2Ring): its version and where its patch lies. */
        public String bltVersion, btlLocate;
    }

    /** One data report as the app uploaded it. */
    public static final class Report {
        public long accountId;
        public String memberId, startTime, endTime, dataBody, deviceSn;
        public int dataType, deviceType;
    }

    private static final Map<Integer, Firmware> firmwares = new HashMap<>();
    private static final List<Report> reports = new ArrayList<>();

    private FirmwareHandler() {
    }

    /** Publishes the latest firmware for a device type (e.g. 9 for the O2Ring). */
    public static synchronized void publish(int deviceType, Firmware f) {
        if (f.createTime == null) f.createTime = Store.now();
        firmwares.put(deviceType, f);
    }

    /** The reports uploaded so far, oldest first. */
    public static synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    static void register(StandInServer s) {
        synchronized (FirmwareHandler.class) {
            firmwares.clear();
            reports.clear();
        }
        s.api("/api/b2c/firmwareUpgrade/versionValidation", true, FirmwareHandler::validation);
        // The ER1 / DuoEK device page and update screen ask here (device type 121 or 122), with the same fields.
        s.api("/api/b2c/firmwareUpgrade/firmware/verification", true, FirmwareHandler::validation);
        // The band's device page asks with the version its band reported (none if it reported none yet).
        s.api("/api/b2c/firmwareUpgrade/checkMyFirmwareVersion", true, c -> {
            int type = c.integer("deviceType", -1);
            if (type < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: deviceType");
            String current = c.str("versionCode");
            Firmware f;
            synchronized (FirmwareHandler.class) {
                f = firmwares.get(type);
            }
            JsonObject o = new JsonObject();
            boolean newer = f != null && (current == null || compare(f.versionCode, current) > 0);
            o.addProperty("isUpgrade", newer);
            o.addProperty("versionCode", f == null ? current : f.versionCode);
            if (newer) {
                o.addProperty("description", f.description);
                o.addProperty("fileZipUrl", f.fileZipUrl);
                o.addProperty("createTime", f.createTime);
            }
            return o;
        });
        s.api("/api/b2c/dataReport/upload", true, c -> {
            c.checkAccountId();
            Report r = new Report();
            r.accountId = c.account.id;
            r.memberId = c.need("memberId");
            r.dataType = c.integer("dataType", -1);
            if (r.dataType < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: dataType");
            r.deviceType = c.integer("deviceType", -1);
            if (r.deviceType < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: deviceType");
            r.startTime = c.need("startTime");
            r.endTime = c.need("endTime");
            if (r.endTime.compareTo(r.startTime) < 0) throw new ApiError(StandInServer.BAD_REQUEST, "endTime is before startTime");
            r.dataBody = c.need("dataBody");
            r.deviceSn = c.str("deviceSn");
            synchronized (FirmwareHandler.class) {
                reports.add(r);
            }
            return null;
        });
    }

    /** Whether a newer firmware than the device's versionCode is published for its deviceType, and where it lies. */
    private static JsonObject validation(StandInServer.Call c) {
        int type = c.integer("deviceType", -1);
        if (type < 0) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: deviceType");
        String current = c.need("versionCode");
        Firmware f;
        synchronized (FirmwareHandler.class) {
            f = firmwares.get(type);
        }
        JsonObject o = new JsonObject();
        boolean newer = f != null && compare(f.versionCode, current) > 0;
        o.addProperty("isUpgrade", newer ? "1" : "0");
        o.addProperty("versionCode", f == null ? current : f.versionCode);
        // The app reads the description before it looks at isUpgrade: with no update it is empty.
        o.addProperty("description", newer ? f.description : "");
        if (newer) {
            o.addProperty("fileZipUrl", f.fileZipUrl);
            o.addProperty("createTime", f.createTime);
            o.addProperty("bltVersion", f.bltVersion);
            o.addProperty("btlLocate", f.btlLocate);
        }
        return o;
    }

    /** Compares dotted version numbers ("1.5.0" < "1.10.2"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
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
