// Stand-in for the app's backend: the expected due date of each member (fetusVoiceDueDate), kept per account and
// member as the app sets it, and read back.
package com.welsanex.standin.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class FhrHandler {
    /** "accountId_memberId" -> due date as the app sent it (yyyy-MM-dd). */
    private static final Map<String, String> dueDates = new HashMap<>();

    private FhrHandler() {
    }

    /** The due date the server holds for a member of an account, null when none was set (for tests). */
    public static synchronized String dueDate(long accountId, String memberId) {
        return dueDates.get(accountId + "_" + memberId);
    }

    static void register(StandInServer s) {
        s.api("/api/b2c/fetusVoiceDueDate/data/dueDate/update", true, c -> {
            String member = c.need("memberId"), date = c.need("dueDate");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new StandInServer.ApiError(StandInServer.BAD_REQUEST, "The due date must be yyyy-MM-dd");
            synchronized (FhrHandler.class) {
                dueDates.put(c.account.id + "_" + member, date);
            }
            return null;
        });
        s.api("/api/b2c/fetusVoiceDueDate/data/dueDate/get", true, c -> {
            String date = dueDate(c.account.id, c.need("memberId"));
            if (date == null) return null;
            JsonObject answer = new JsonObject();
            answer.addProperty("dueDate", date);
            return answer;
        });
    }
}
