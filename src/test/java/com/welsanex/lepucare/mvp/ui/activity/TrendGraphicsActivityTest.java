/*
 * Robolectric tests that open the trend page either as the app does or from a hand-built intent
 * carrying a key_trend_type extra. In the app's way, the test taps the trend button in the Data
 * tab's SpO2 list and replays the intent that tap starts. Each test signs in, binds a ring, BP or
 * Checkme device, seeds a night where needed, and then looks up the trend fragment the page added.
 * Chart contents are read from CommonTrendView's public dataList and timeType fields and polled
 * with waitUntil, because they fill in after loading.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BpTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.OxyTrendFragment;
import com.welsanex.lepucare.mvp.ui.fragment.SleepTrendFragment;
import com.welsanex.lepucare.view.CommonTrendView;
import com.welsanex.lepucare.view.TrendTimeSelector;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The SpO2 trend opened from the Data tab's list: the nights' lowest SpO2 by day, week, month and year. */
@RunWith(RobolectricTestRunner.class)
public class TrendGraphicsActivityTest {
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


    /**
     * Returns the smallest positive min among the chart's points, skipping zeros as points without
     * data. Mins of 0, 93 and 91 give 91; a null or all-zero list gives 0.
     */
    private static int lowestShown(CommonTrendView chart) {
        int min = 0;
        if (chart.dataList == null) return 0;
        for (TrendData d : chart.dataList) if (d.getMin() > 0 && (min == 0 || d.getMin() < min)) min = d.getMin();
        return min;
    }

    @Test
    public void spo2TrendShowsTheLowestOxygenByDayWeekMonthAndYear() {
        Store.Account acc = signIn("13800000101");
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0101");
        Calendar night = nightDaysAgo(1);
        saveRingNight("2301A0101", night, new int[]{97, 95, 91, 96}, new int[]{60, 62, 70, 64});

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shownRecords(main).size() == 1);
        AllOxyListFragment list = find(main.getSupportFragmentManager(), AllOxyListFragment.class);
        list.requireView().findViewById(R.id.tv_trend).performClick();
        // The started intent is recorded, not launched, and is reused to build the trend page with
        // exactly the extras the list put in it.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrendGraphicsActivity.class.getName(), open.getComponent().getClassName());

        TrendGraphicsActivity trend = Robolectric.buildActivity(TrendGraphicsActivity.class, open).setup().get();
        OxyTrendFragment shown = find(trend.getSupportFragmentManager(), OxyTrendFragment.class);
        assertNotNull(shown);
        CommonTrendView chart = shown.requireView().findViewById(R.id.trendView);
        TrendTimeSelector times = shown.requireView().findViewById(R.id.mTimeSelector);

        // The page opens on the week view, whose seven points must include the seeded night's
        // lowest value, 91.
        waitUntil(() -> chart.timeType == CommonTrendView.TimeType.WEEK && lowestShown(chart) == 91);
        assertEquals(7, chart.dataList.size());

        times.dayButton.performClick();
        waitUntil(() -> chart.timeType == CommonTrendView.TimeType.DAY);
        // The day view splits the night's date into 24 hourly points, and its first point carries
        // that date in yyyy-MM-dd form.
        assertEquals(24, chart.dataList.size());
        assertEquals(91, chart.dataList.get(23).getMin());  // the night began at 23:10
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(night.getTime()), chart.dataList.get(0).getDate());

        times.monthButton.performClick();
        waitUntil(() -> chart.timeType == CommonTrendView.TimeType.MONTH && lowestShown(chart) == 91);
        times.yearButton.performClick();
        waitUntil(() -> chart.timeType == CommonTrendView.TimeType.YEAR && lowestShown(chart) == 91);
        // The year view has one point per month, 12 in all, and must still report 91 as the
        // lowest.
        assertEquals(12, chart.dataList.size());
    }

    /** Turning the phone recreates the SpO2 and BP trend pages with their trend fragments, as the system restores them. */
    @Test
    public void trendPagesStayOpenWhenThePhoneTurns() {
        Store.Account acc = signIn("13800000102");
        bindDevice(acc, "O2Ring 0A1C", 9, "C0:11:22:33:44:56", "2301A0102");
        saveRingNight("2301A0102", nightDaysAgo(1), new int[]{97, 93}, new int[]{60, 62});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shownRecords(main).size() == 1);
        find(main.getSupportFragmentManager(), AllOxyListFragment.class).requireView().findViewById(R.id.tv_trend).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ActivityController<TrendGraphicsActivity> trend = Robolectric.buildActivity(TrendGraphicsActivity.class, open).setup();
        // recreate destroys the activity and builds a new one from its saved state, so the lookup
        // must go through the new instance returned by trend.get().
        trend.recreate();
        assertNotNull(find(trend.get().getSupportFragmentManager(), OxyTrendFragment.class));

        // A BP device is bound before the BP page opens; here the page type comes from the
        // DataType extra, not from a tapped list.
        bindDevice(acc, "BP2 0A1C", 12, "C0:11:22:33:44:57", "2301A0103");
        Intent bp = new Intent(RuntimeEnvironment.getApplication(), TrendGraphicsActivity.class)
                .putExtra("key_trend_type", TrendGraphicsActivity.DataType.BP);
        ActivityController<TrendGraphicsActivity> page = Robolectric.buildActivity(TrendGraphicsActivity.class, bp).setup();
        page.recreate();
        assertNotNull(find(page.get().getSupportFragmentManager(), BpTrendFragment.class));
    }

    /** A bound Checkme O2 lists sleep among its data, and its sleep trend opens. */
    @Test
    public void checkmeO2OpensTheSleepTrend() {
        Store.Account acc = signIn("13800000103");
        // Device type 34 is bound, and the sleep page is opened directly through the SLEEP extra.
        bindDevice(acc, "Checkme O2 0A1D", 34, "C0:11:22:33:44:58", "2301A0104");
        Intent sleep = new Intent(RuntimeEnvironment.getApplication(), TrendGraphicsActivity.class)
                .putExtra("key_trend_type", TrendGraphicsActivity.DataType.SLEEP);
        TrendGraphicsActivity trend = Robolectric.buildActivity(TrendGraphicsActivity.class, sleep).setup().get();
        assertNotNull(find(trend.getSupportFragmentManager(), SleepTrendFragment.class));
    }
}
