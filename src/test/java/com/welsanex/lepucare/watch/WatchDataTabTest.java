/*
 * Checks a bound band's Data tab pages. Readings are posted to the server's upload endpoints
 * through postElsewhere, MainActivity is built and a page is selected by its title. The test then
 * waits for the page's rows, reads their beans, and clicks the first row to catch the started
 * screen. The last test works the other way: it stores fatigue readings in the phone's Realm and
 * steps an upload through the main looper to see which readings are marked sent. Each test signs
 * in its own phone number and binds its own band after freshInstall.
 */
package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.postElsewhere;
import static com.welsanex.lepucare.watch.WatchTestSupport.rows;
import static com.welsanex.lepucare.watch.WatchTestSupport.selectDataPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData;
import com.welsanex.lepucare.mvp.ui.activity.FatigueDetailActivity;
import com.welsanex.lepucare.mvp.ui.fragment.WatchFatigueLevelFragment;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.HRActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.WatchHrFragment;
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

/** The Data tab's pages of a band: heart rate and fatigue synced from the server. */
@RunWith(RobolectricTestRunner.class)
public class WatchDataTabTest {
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
     * Builds "yyyy-MM-dd" for a day counted back from today, then appends the time as given. For
     * example, daysAgo(2, "08:00:00") gives the date two days back followed by 08:00:00.
     */
    static String daysAgo(int days, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()) + " " + time;
    }

    /** A day's heart rate from the band, kept on the server, is listed and opens the day's chart. */
    @Test
    public void heartRateOfADayIsListedAndOpensItsChart() throws Exception {
        Store.Account acc = signIn("13800002801");
        bindDevice(acc, "B5 0A1B", 2, "C0:28:00:00:00:01", "LB2800001");
        String day = daysAgo(2, "08:00:00");
        postElsewhere(acc, "/api/b2c/watchHeart/data/upload", "[{\"accountId\":" + acc.id + ",\"memberId\":-1,\"testTime\":\""
                + day + "\",\"dataType\":2,\"avgBpm\":72,\"minBpm\":58,\"maxBpm\":110}]");

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectDataPage(a, "心率");
        waitUntil(() -> find(a.getSupportFragmentManager(), WatchHrFragment.class) != null);
        WatchHrFragment page = find(a.getSupportFragmentManager(), WatchHrFragment.class);
        // Exactly one row is expected: the posted day.
        waitUntil(() -> rows(page).size() == 1);
        WatchHrRecord shown = (WatchHrRecord) rows(page).get(0);
        assertEquals(72, shown.getAvgBpm());
        assertEquals(110, shown.getMaxBpm());

        RecyclerView rv = page.requireView().findViewById(R.id.recyclerview);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Read from the activity's shadow right after the click, with no wait.
        Intent chart = shadowOf(a).getNextStartedActivity();
        assertEquals(HRActivity.class.getName(), chart.getComponent().getClassName());
        // The first ten characters are the date part, which is what the chart receives as its
        // extra.
        assertEquals(day.substring(0, 10), chart.getStringExtra(WatchHrFragment.KEY_HR_DETAIL_DATE));
    }

    /** Fatigue readings from the band are shown one row per day (truncated mean, min, max), newest day first. */
    @Test
    public void fatigueIsShownByDayAndOpensTheDaysDetail() throws Exception {
        Store.Account acc = signIn("13800002802");
        bindDevice(acc, "B5 0A1B", 2, "C0:28:00:00:00:02", "LB2800002");
        String day = daysAgo(1, "09:00:00");
        // Three readings one day back (40, 45, 46) and one three days back (30) should make two
        // day rows.
        postElsewhere(acc, "/api/b2c/watchFatigue/data/upload", "[" + fatigue(acc, day, 40) + "," + fatigue(acc, daysAgo(1, "15:00:00"), 45)
                + "," + fatigue(acc, daysAgo(1, "20:00:00"), 46) + "," + fatigue(acc, daysAgo(3, "10:00:00"), 30) + "]");

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectDataPage(a, "疲劳");
        waitUntil(() -> find(a.getSupportFragmentManager(), WatchFatigueLevelFragment.class) != null);
        WatchFatigueLevelFragment page = find(a.getSupportFragmentManager(), WatchFatigueLevelFragment.class);
        waitUntil(() -> rows(page).size() == 2);
        // Row 0 is the newer day, one day back.
        DailyFatigueData shown = (DailyFatigueData) rows(page).get(0);
        assertEquals(day.substring(0, 10), shown.getTime().substring(0, 10));
        // The mean of 40, 45 and 46 is 131 / 3 = 43.67, which shows as 43; the minimum and maximum
        // are 40 and 46.
        assertEquals(43, shown.getAvg());
        assertEquals(40, shown.getMin());
        assertEquals(46, shown.getMax());

        RecyclerView rv = page.requireView().findViewById(R.id.recyclerview);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(FatigueDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Fatigue readings the band gives while the earlier ones are being sent stay unsent, for the next upload. */
    @Test
    public void fatigueReadingsStoredDuringAnUploadStayUnsentForTheNextOne() throws Exception {
        Store.Account acc = signIn("13800002803");
        bindDevice(acc, "B5 0A1B", 2, "C0:28:00:00:00:03", "LB2800003");
        // One reading is stored on the phone, unsent, before the upload starts.
        keepFatigue(acc, daysAgo(1, "09:00:00"), 40);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Posting true on this bus channel starts the upload.
        com.jeremyliao.liveeventbus.LiveEventBus.get("HealthDataUpData").post(true);
        // one main-thread step at a time, until the server holds the reading and its answer is not yet handled
        android.os.Looper main = android.os.Looper.getMainLooper();
        // Stops as soon as the server holds any fatigue record, failing after 20 seconds. Each
        // turn runs one main-thread task, or sleeps 5 ms when the queue is empty so other threads
        // can progress.
        for (long end = System.currentTimeMillis() + 20_000; com.welsanex.standin.server.WatchHandler.records(acc, "watchFatigue").isEmpty(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no upload");
            if (!shadowOf(main).isIdle()) shadowOf(main).runOneTask();
            else Thread.sleep(5);
        }
        // These two readings are stored after the first one has reached the server but before its
        // answer is handled.
        keepFatigue(acc, daysAgo(0, "08:00:00"), 50);
        keepFatigue(acc, daysAgo(0, "09:00:00"), 52);
        // Once the first reading is marked sent, neither of the later two may be marked.
        waitUntil(() -> fatigueSent(daysAgo(1, "09:00:00")));
        assertEquals(false, fatigueSent(daysAgo(0, "08:00:00")) || fatigueSent(daysAgo(0, "09:00:00")));
    }

    /**
     * Inserts one fatigue record for the account with member -1. insert adds a new row on each
     * call.
     */
    static void keepFatigue(Store.Account acc, String time, int value) {
        io.realm.Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
        com.evvelor.lib.duoek.model.WatchFatigueRecord r = new com.evvelor.lib.duoek.model.WatchFatigueRecord();
        r.setUserID(String.valueOf(acc.id));
        r.setMemberId("-1");
        r.setTestTime(time);
        r.setDataType(2);
        r.setFatigue(value);
        realm.executeTransaction(t -> t.insert(r));
        realm.close();
    }

    /**
     * Reads the upload flag of the first record whose testTime matches exactly.
     */
    static boolean fatigueSent(String time) {
        io.realm.Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
        boolean sent = realm.where(com.evvelor.lib.duoek.model.WatchFatigueRecord.class).equalTo("testTime", time).findFirst().isUpload();
        realm.close();
        return sent;
    }

    /**
     * Builds one fatigue reading as a JSON object in the upload body's format.
     */
    static String fatigue(Store.Account acc, String time, int value) {
        return "{\"accountId\":" + acc.id + ",\"memberId\":-1,\"testTime\":\"" + time + "\",\"dataType\":2,\"fatigue\":" + value + "}";
    }
}
