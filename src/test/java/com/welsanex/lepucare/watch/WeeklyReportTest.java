/*
 * Checks the weekly blood-pressure report. Readings are posted to the server's upload endpoint,
 * WeeklyHandler issues a report for last week's Monday, and a tapped push is replayed through
 * OfflineNotifiActivity, whose started Intent opens WeeklyDetailsActivity. Tests then wait for the
 * summary text and the trend fragment, or check that they are absent. The last test feeds the
 * history screen directly through onHistoryWeek and checks that a tapped week opens its report by
 * id.
 */
package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.postElsewhere;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.mvp.ui.activity.HistoryWeeklyActivity;
import com.welsanex.lepucare.mvp.ui.activity.OfflineNotifiActivity;
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity;
import com.welsanex.lepucare.mvp.ui.fragment.WeeklyDetailsTrendFragment;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.welsanex.standin.server.WeeklyHandler;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The weekly blood-pressure report, opened from the weekly job's push, sums up the week's readings. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportTest {
    /**
     * Steps one week back from today, then moves to that week's Monday, or stays put if the day
     * already is one. Run on a Wednesday, it gives the Monday nine days earlier. The value is
     * computed once, when the class loads.
     */
    private static final String MONDAY = LocalDate.now().minusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
    }

    /** A reading of the cuff uploaded on day (0 = Monday) of last week at hour, as the BP2's upload sends it. */
    private static void measured(Store.Account a, int day, int hour, int sys, int dia) throws Exception {
        // Day 9 lands on the Wednesday after that week, outside the report. %02d pads the hour, so
        // 8 becomes 08:00:00.
        String time = LocalDate.parse(MONDAY).plusDays(day) + String.format(" %02d:00:00", hour);
        postElsewhere(a, "/api/b2c/jamrPpg/data/upload", "{\"memberId\":\"-1\",\"systolicPressure\":" + sys
                + ",\"diastolicPressure\":" + dia + ",\"pulseRate\":70,\"measureTime\":\"" + time + "\",\"deviceSn\":\"2A0001\"}");
    }

    /** The page the weekly job's push opens when tapped. */
    private static WeeklyDetailsActivity tapPush(int weeklyId) {
        // The custom part carries type 1 and the weeklyId as a string; the whole message goes in
        // the "body" extra.
        String message = "{\"display_type\":\"notification\",\"body\":{\"title\":\"Health Care\",\"text\":\"Your weekly report\","
                + "\"after_open\":\"go_custom\",\"custom\":{\"type\":1,\"weeklyId\":\"" + weeklyId + "\",\"memberId\":\"-1\"}}}";
        Activity push = Robolectric.buildActivity(OfflineNotifiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineNotifiActivity.class).putExtra("body", message)).setup().get();
        // The screen the push page started is read from the push page's own shadow and built with
        // that Intent.
        Intent next = shadowOf(push).getNextStartedActivity();
        return Robolectric.buildActivity(WeeklyDetailsActivity.class, next).setup().get();
    }

    private static String shown(Activity a, int id) {
        // The cast fails if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pushOpensTheWeeksSummaryOfTheReadings() throws Exception {
        Store.Account acc = signIn("13800002111");
        bindDevice(acc, "BP2 0A1B", 12, "C0:21:11:00:00:01", "2A0001");
        measured(acc, 0, 8, 146, 95);
        measured(acc, 1, 20, 132, 84);
        measured(acc, 3, 8, 150, 96);
        measured(acc, 5, 20, 128, 82);
        measured(acc, 9, 8, 118, 76);  // the next week's
        // The report covers the week from MONDAY, so only the first four of the five readings fall
        // inside it.
        int id = WeeklyHandler.issue(acc, "-1", MONDAY);

        WeeklyDetailsActivity a = tapPush(id);
        // The summary is filled in after the server answers; an empty control text means the
        // answer has not come yet.
        waitUntil(() -> !shown(a, R.id.tv_details_control).isEmpty());
        assertEquals("Mostly controlled", shown(a, R.id.tv_details_control));  // mean 139/89: normal-high
        // Both morning readings (146/95 and 150/96) are higher than both evening ones (132/84 and
        // 128/82).
        assertEquals("Morning peak", shown(a, R.id.tv_details_rhythm));
        // startDate is static, so it is read from the class rather than from the activity.
        assertEquals(MONDAY, WeeklyDetailsActivity.startDate);
        waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_trend) instanceof WeeklyDetailsTrendFragment
                && a.getSupportFragmentManager().findFragmentById(R.id.fragment_trend).getView() != null);
    }

    @Test
    public void aReportOfReadingsWithNoCuffBoundShowsItsSummaryAndTrend() throws Exception {
        // No cuff is bound here, yet the readings are still posted for the account.
        Store.Account acc = signIn("13800002113");
        measured(acc, 0, 8, 146, 95);
        measured(acc, 1, 20, 132, 84);
        measured(acc, 3, 8, 150, 96);
        int id = WeeklyHandler.issue(acc, "-1", MONDAY);

        WeeklyDetailsActivity a = tapPush(id);
        waitUntil(() -> !shown(a, R.id.tv_details_control).isEmpty());
        waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_trend) instanceof WeeklyDetailsTrendFragment);
    }

    @Test
    public void aWeekWithTooFewReadingsOrAnotherMembersReportShowsNoSummary() throws Exception {
        Store.Account acc = signIn("13800002112");
        bindDevice(acc, "BP2 0A1C", 12, "C0:21:11:00:00:02", "2A0002");
        measured(acc, 2, 8, 150, 95);
        measured(acc, 2, 20, 140, 90);
        // The same two readings are checked under the account's own member and under member 7.
        for (int id : new int[]{WeeklyHandler.issue(acc, "-1", MONDAY), WeeklyHandler.issue(acc, "7", MONDAY)}) {
            WeeklyDetailsActivity a = tapPush(id);
            // Taken right after the screen is set up, so the latest dialog is that screen's
            // loading one.
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            waitUntil(() -> !loading.isShowing());  // the answer came
            assertEquals("", shown(a, R.id.tv_details_control));
            // No trend fragment may be added when there is no summary.
            assertNull(a.getSupportFragmentManager().findFragmentById(R.id.fragment_trend));
        }
    }

    /** The history of weekly reports: a week tapped in its month's list opens that week's report. */
    @Test
    public void aWeekTappedInTheHistoryOpensItsReport() {
        signIn("13800002114");
        HistoryWeeklyActivity page = Robolectric.buildActivity(HistoryWeeklyActivity.class).setup().get();
        // One year holding one month holding one week with id 42: the nesting the history list is
        // built from.
        HistoryWeek.YearDataBean.MonthDataBean week = new HistoryWeek.YearDataBean.MonthDataBean();
        week.setStartDate("2024-03-04");
        week.setEndDate("2024-03-10");
        week.setWeeklyId(42);
        HistoryWeek.YearDataBean month = new HistoryWeek.YearDataBean();
        month.setMonth(3);
        month.setMonthData(Collections.singletonList(week));
        HistoryWeek year = new HistoryWeek();
        year.setYear(2024);
        year.setYearData(Collections.singletonList(month));
        page.onHistoryWeek(Collections.singletonList(year));  // the history as the server answers it
        waitUntil(() -> page.findViewById(R.id.Rl_Data) != null);
        // Clears earlier started screens, so the read below returns only the Intent started by the
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        page.findViewById(R.id.Rl_Data).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opened no page", next);
        assertEquals(WeeklyDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The id reaches the report as a string extra, not as an int.
        assertEquals("42", next.getStringExtra("weeklyId"));
    }
}
