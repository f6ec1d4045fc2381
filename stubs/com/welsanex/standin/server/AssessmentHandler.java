// Stand-in for the app's backend: the heart-health research's assessment reports (/healthPlan/pageAssessment, as
// HeartHealthAssessmentReportActivity lists them). Each measurement that the research flow uploaded (PpgHandler's
// records sent with the participant's birth date and gender) is one assessment of the member, newest first. The app
// measures no walk, so an assessment's six-minute-walk distance is the reference distance (Enright and Sherrill's
// equations) for the participant's sex and age at the measurement and the member's height and weight in the profile;
// a member without height or weight gets no assessment. A report's H5 page (/h5/assessmentReport?id=&token=, served
// through ContentHandler) shows the assessment to the account whose login token it names.
package com.welsanex.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class AssessmentHandler {
    private AssessmentHandler() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.api("/api/b2c/healthPlan/pageAssessment", true, c -> {
            c.checkAccountId();
            String member = c.str("memberId") == null ? "-1" : c.str("memberId");
            Store.Profile p;
            synchronized (store) {
                p = "-1".equals(member) ? c.account.profile : c.account.members.get(member);
            }
            if (p == null) throw new StandInServer.ApiError(StandInServer.NO_MEMBER, "No such member");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (PpgHandler.class) {
                for (JsonObject r : PpgHandler.records) {
                    if (r.get("accountId").getAsString().equals(String.valueOf(c.account.id)) && r.has("birth")
                            && member.equals(r.get("memberId").getAsString())) mine.add(0, r);
                }
            }
            JsonArray records = new JsonArray();
            for (JsonObject r : mine) {
                Integer distance = distance(r, p);
                if (distance == null) continue;
                JsonObject a = new JsonObject();
                a.addProperty("id", Integer.parseInt(r.get("id").getAsString()));
                a.addProperty("reportName", "Heart health assessment");
                a.addProperty("source", r.get("deviceSn").getAsString());
                a.addProperty("measureTime", r.get("measureTime").getAsString());
                a.addProperty("distance", distance);
                records.add(a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", String.valueOf(records.size()));
            o.addProperty("size", String.valueOf(records.size()));
            o.addProperty("current", "1");
            o.addProperty("pages", "1");
            o.add("records", records);
            return o;
        });
    }

    /** The H5 page of the assessment the query names (id, memberId, token), or null when the token's account has none. */
    static String page(String query) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        Store store = StandInServer.store();
        Store.Account a = q.get("token") == null ? null : store.accountForToken(q.get("token"));
        if (a == null) return null;
        String member = q.getOrDefault("memberId", "-1");
        Store.Profile p;
        synchronized (store) {
            p = "-1".equals(member) ? a.profile : a.members.get(member);
        }
        if (p == null) return null;
        synchronized (PpgHandler.class) {
            for (JsonObject r : PpgHandler.records) {
                if (r.get("id").getAsString().equals(q.get("id")) && r.has("birth")
                        && r.get("accountId").getAsString().equals(String.valueOf(a.id))) {
                    Integer d = distance(r, p);
                    if (d == null) return null;
                    return "<html><head><title>Heart health assessment</title></head><body><h1>Heart health assessment</h1>"
                            + "<p>Measured " + r.get("measureTime").getAsString() + " with " + r.get("deviceSn").getAsString() + "</p>"
                            + "<p>Reference six-minute walk: " + d + " m</p></body></html>";
                }
            }
        }
        return null;
    }

    /** The reference six-minute-walk distance in metres, or null without a height, weight or birth date. */
    private static Integer distance(JsonObject r, Store.Profile p) {
        try {
            double height = Double.parseDouble(p.height), weight = Double.parseDouble(p.weight);
            String birth = r.get("birth").getAsString(), on = r.get("measureTime").getAsString();
            int age = Integer.parseInt(on.substring(0, 4)) - Integer.parseInt(birth.substring(0, 4));
            if (on.substring(5, 10).compareTo(birth.substring(5, 10)) < 0) age--;
            boolean man = "1".equals(r.get("gender").getAsString());
            double d = man ? 7.57 * height - 5.02 * age - 1.76 * weight - 309
                    : 2.11 * height - 2.29 * weight - 5.78 * age + 667;
            return (int) Math.round(d);
        } catch (RuntimeException e) {  // no height, weight or birth date
            return null;
        }
    }
}
