// Stand-in for the app's backend: the weekly blood-pressure report of a member (/bloodWeeklyData/details), which the
// backend's weekly job works out from the member's readings (BpHandler) of one week, Monday to Sunday. The job's
// reports are issued by tests with issue(account, memberId, monday), as its push names them by id; a request
// without an id gets the week of the member's newest reading. Each reading gets the level of the higher of its two
// pressures (low under 90/60, normal under 120/80, normal-high under 140/90, mild under 160/100, moderate under
// 180/110, else severe); a week with fewer than MIN_READINGS readings has too little data for a report.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WeeklyHandler {
    public static final int MIN_READINGS = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] CONTROL = {"Well controlled", "Mostly controlled", "Poorly controlled",
            "Badly controlled", "Out of control"};
    private static final String[] SUGGEST = {"Keep up your habits and measure twice a day.",
            "Cut down on salt and keep measuring every morning and evening.",
            "Measure every day and talk to your doctor about your blood pressure.",
            "See your doctor soon about your blood pressure.",
            "See a doctor now: your blood pressure is very high."};

    // Reports the weekly job issued: id -> {accountId, memberId, monday}.
    private static final Map<Integer, String[]> issued = new HashMap<>();

    private WeeklyHandler() {
    }

    /** The weekly job's report of the member's week starting on monday (yyyy-MM-dd); returns its id. */
    public static synchronized int issue(Store.Account a, String memberId, String monday) {
        int id = issued.size() + 1;
        issued.put(id, new String[]{String.valueOf(a.id), memberId, monday});
        return id;
    }

    static void register(StandInServer s) {
        synchronized (WeeklyHandler.class) {
            issued.clear();
        }
        s.api("/api/b2c/bloodWeeklyData/details", true, c -> {
            String member = c.need("memberId");
            String id = c.str("id");
            List<BpHandler.Reading> mine = new ArrayList<>();
            for (BpHandler.Reading r : BpHandler.readings()) {
                if (r.accountId == c.account.id && r.memberId.equals(member)) mine.add(r);
            }
            LocalDate monday;
            if (id != null) {
                String[] report;
                synchronized (WeeklyHandler.class) {
                    report = issued.get(c.integer("id", 0));
                }
                if (report == null || !report[0].equals(String.valueOf(c.account.id)) || !report[1].equals(member)) {
                    throw new ApiError(StandInServer.BAD_REQUEST, "No such weekly report");
                }
                monday = LocalDate.parse(report[2]);
            } else {
                LocalDateTime newest = null;
                for (BpHandler.Reading r : mine) {
                    LocalDateTime t = LocalDateTime.parse(r.measureTime, TIME);
                    if (newest == null || t.isAfter(newest)) newest = t;
                }
                monday = (newest == null ? LocalDate.now() : newest.toLocalDate()).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            }
            return report(id == null ? 0 : c.integer("id", 0), member, monday, mine);
        });
    }

    /** The level of a reading: 0 normal, 1 normal-high, 2 mild, 3 moderate, 4 severe, 5 low. */
    private static int level(int sys, int dia) {
        if (sys < 90 || dia < 60) return 5;
        int bySys = sys < 120 ? 0 : sys < 140 ? 1 : sys < 160 ? 2 : sys < 180 ? 3 : 4;
        int byDia = dia < 80 ? 0 : dia < 90 ? 1 : dia < 100 ? 2 : dia < 110 ? 3 : 4;
        return Math.max(bySys, byDia);
    }

    private static JsonObject report(int id, String member, LocalDate monday, List<BpHandler.Reading> mine) {
        List<BpHandler.Reading> week = new ArrayList<>();
        for (BpHandler.Reading r : mine) {
            LocalDate d = LocalDateTime.parse(r.measureTime, TIME).toLocalDate();
            if (!d.isBefore(monday) && d.isBefore(monday.plusDays(7))) week.add(r);
        }
        week.sort((x, y) -> x.measureTime.compareTo(y.measureTime));
        int[] count = new int[6];
        double sumSys = 0, sumDia = 0, sumSq = 0, amSys = 0, pmSys = 0;
        int am = 0;
        for (BpHandler.Reading r : week) {
            count[level(r.sys, r.dia)]++;
            sumSys += r.sys;
            sumDia += r.dia;
            sumSq += (double) r.sys * r.sys;
            if (LocalDateTime.parse(r.measureTime, TIME).getHour() < 12) {
                amSys += r.sys;
                am++;
            } else {
                pmSys += r.sys;
            }
        }
        int n = week.size();
        JsonObject o = new JsonObject();
        o.addProperty("weeklyId", id);
        o.addProperty("memberId", member);
        o.addProperty("startDate", monday.toString());
        o.addProperty("endDate", monday.plusDays(6).toString());
        o.addProperty("measureCount", n);
        o.addProperty("isHaveData", n >= MIN_READINGS ? 1 : 0);
        String[] names = {"normal", "normalHigh", "light", "medium", "high", "bloodLow"};
        for (int i = 0; i < names.length; i++) {
            o.addProperty(names[i], count[i]);
            o.addProperty(names[i] + "Percent", n == 0 ? 0 : Math.round(100f * count[i] / n));
        }
        o.addProperty("unusualCount", n - count[0]);
        o.addProperty("unusualPercent", n == 0 ? 0 : Math.round(100f * (n - count[0]) / n));
        if (n < MIN_READINGS) return o;
        // Control from the week's mean pressures (a low mean counts as poorly controlled).
        int mean = level((int) Math.round(sumSys / n), (int) Math.round(sumDia / n));
        int control = mean == 5 ? 3 : mean + 1;
        o.addProperty("bloodControlCode", control);
        o.addProperty("bloodControl", CONTROL[control - 1]);
        o.addProperty("suggestCode", control);
        o.addProperty("suggest", SUGGEST[control - 1]);
        // Variability: the standard deviation of the systolic pressure.
        double sd = Math.sqrt(Math.max(0, sumSq / n - (sumSys / n) * (sumSys / n)));
        int wave = sd < 10 ? 1 : sd < 15 ? 2 : 3;
        o.addProperty("bloodWaveCode", wave);
        o.addProperty("bloodWave", wave == 1 ? "Stable" : wave == 2 ? "Fluctuating" : "Large swings");
        // Trend: the mean systolic pressure of the week's second half against its first.
        double first = 0, second = 0;
        for (int i = 0; i < n; i++) {
            if (i < n / 2) first += week.get(i).sys; else second += week.get(i).sys;
        }
        boolean rising = second / (n - n / 2) - first / (n / 2) > 5;
        o.addProperty("bloodTrendCode", rising ? 2 : 1);
        o.addProperty("bloodTrend", rising ? "Rising" : "Steady");
        // Rhythm: morning (before noon) against afternoon and evening systolic means.
        int rhythm;
        String content;
        if (am == 0 || am == n) {
            rhythm = 4;
            content = "Measure both in the morning and in the evening to see your daily rhythm.";
        } else if (amSys / am - pmSys / (n - am) >= 10) {
            rhythm = 2;
            content = "Your pressure is higher in the morning than later in the day.";
        } else if (pmSys / (n - am) - amSys / am >= 10) {
            rhythm = 3;
            content = "Your pressure is higher in the evening than in the morning.";
        } else {
            rhythm = 1;
            content = "Your pressure follows a normal daily rhythm.";
        }
        o.addProperty("rhythmCode", rhythm);
        o.addProperty("rhythm", rhythm == 1 ? "Normal" : rhythm == 2 ? "Morning peak" : rhythm == 3 ? "Evening peak" : "Unknown");
        o.addProperty("rhythmContent", content);
        return o;
    }
}
