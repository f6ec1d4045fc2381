/*
 * Robolectric tests for the weekly health report list and for the page a report opens in. Reports
 * are added for the signed-in account through AiHandler on the local server. The list screen is
 * opened by its ARouter path, so it receives the same intent the app's navigation builds. Rows are
 * counted through the adapter, which interleaves month headers with report rows, and laidOut gives
 * the list a tall fixed layout so the rows being checked have view holders.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account's weekly health reports, by month and newest first; a report opens in the report page. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportListActivityTest {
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

    /** The report list as the health report page's "report list" opens it. */
    private static HealthReportListActivity openList() {
        // The routed start is recorded rather than run, and the recorded intent is replayed to
        // build the screen under test.
        ARouter.getInstance().build("/app/HealthReportListActivity").navigation();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HealthReportListActivity.class, i).setup().get();
    }

    private static RecyclerView laidOut(HealthReportListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rlv);
        // A 4000-pixel height, taller than a screen, lets the list bind every row the tests read
        // by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void theReportPageLoadsTheAddressItIsOpenedWith() {
        String address = StandInServer.baseUrl() + "/h5/weeklyReport?id=7";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportWebViewActivity.class).putExtra("web_url", address);
        ReportWebViewActivity page = Robolectric.buildActivity(ReportWebViewActivity.class, i).setup().get();
        // The page must load the web_url extra unchanged, as the WebView shadow's last loaded
        // address shows.
        assertEquals(address, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void twelveWeeksComePageByPageGroupedByMonthAndTheNewestOpens() {
        Store.Account acc = signIn("13800000137");
        int newest = 0;
        for (int w = 0; w < 12; w++) {  // Sept 7 to Nov 29, 2026: more than the app's page of 10
            java.util.Calendar c = java.util.Calendar.getInstance();
            // Week w starts 7 * w days after the first. The lenient Calendar rolls day numbers
            // past the month's end into the next month, so start days 7 to 84 fall four in each of
            // three months.
            c.set(2026, java.util.Calendar.SEPTEMBER, 7 + 7 * w, 0, 0, 0);
            String start = String.format("%tF 00:00:00", c);
            c.add(java.util.Calendar.DAY_OF_MONTH, 6);
            // Each call returns the new report's id, so after the loop newest holds the id of the
            // twelfth and latest week.
            newest = AiHandler.addWeeklyReport(acc, start, String.format("%tF 23:59:59", c));
        }

        HealthReportListActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.rlv);
        // Fifteen items can only appear once a second page has been fetched, so this wait also
        // checks paging.
        waitUntil(() -> list.getAdapter().getItemCount() == 15);  // 12 reports under 3 month headers
        laidOut(screen);
        // Newest first: position 0 is the latest month's header and position 1 that month's latest
        // week.
        assertEquals("2026年11月", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_year)).getText().toString());
        assertEquals("11月23日-11月29日", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebNewActivity.class.getName(), report.getComponent().getClassName());
        // The report opens in WebNewActivity, flagged as a health report and carrying the whole
        // serializable row bean, whose id must match the last report added.
        assertTrue(report.getBooleanExtra("isHealthReport", false));
        assertEquals(newest, ((WeeklyReportListResponse.RecordsBean) report.getSerializableExtra("reportBean")).getId());
    }

    @Test
    public void aMonthHeaderFoldsItsWeeksAndAnAccountWithoutReportsIsToldSo() {
        Store.Account acc = signIn("13800000237");
        AiHandler.addWeeklyReport(acc, "2026-11-02 00:00:00", "2026-11-08 23:59:59");
        HealthReportListActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.rlv);
        // One report yields two adapter items: its month header and its row.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        laidOut(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lays the list out again so the rows are rebound after the header click and the folded
        // state can be read.
        laidOut(screen);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content).getVisibility());

        // freshInstall runs again mid-test so the second account starts clean; with no reports,
        // the no_data view must become visible.
        freshInstall();
        signIn("13800000337");
        HealthReportListActivity empty = openList();
        waitUntil(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }
}
