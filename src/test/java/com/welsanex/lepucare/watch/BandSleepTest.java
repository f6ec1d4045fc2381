/*
 * Puts a band's night on the server as if another phone had uploaded it, then checks that the Data
 * tab's sleep page lists it and opens its detail. nightUploaded stores two generated JSON day
 * files, the evening before and the morning of the night's end, and posts an upload record naming
 * both keys. The test then waits for the listed night, checks its start and end, taps the row and
 * builds the SleepActivity it starts from the recorded intent.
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
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.WatchSleepRecord;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.SleepActivity;
import com.welsanex.lepucare.mvp.ui.fragment.WatchSleepFragment;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** A night the band recorded, uploaded from another phone with its two day files, is listed and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class BandSleepTest {
    /**
     * The same name is used for binding, in both file keys and in the upload, so these must stay
     * in step.
     */
    private static final String BAND = "B5 0A1B";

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
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the night's files go to the app's external files
        // a new process reads the nights below this install's files; the JVM kept the folder of the first test that used it
        com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils.rootPath = com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath();
    }

    /**
     * A day file of the band's health records as the app keeps them (one JSON record every 10 minutes: sequence Q,
     * time T "HH:mm", sleep E {a: motion per minute, s: shut down, c: charging}, heart rate H {x max, n min, a mean}),
     * from minute from to minute to of the day; awake from 06:30 to 22:30, deep sleep each third record.
     */
    private static byte[] dayFile(int from, int to) {
        StringBuilder b = new StringBuilder("[");
        // m steps through the minutes, one record per 10, and q counts records from 0; dayFile(0,
        // 480) gives 48 records, of which minute 390 (06:30), q 39, is the first one awake.
        for (int m = from, q = 0; m < to; m += 10, q++) {
            boolean awake = m >= 6 * 60 + 30 && m < 22 * 60 + 30;
            // Deep sleep only while asleep and on every third record, so the sleep records run
            // deep, light, light.
            boolean deep = !awake && q % 3 == 0;
            int motion = awake ? 12 : deep ? 0 : 2;
            int hr = awake ? 82 : deep ? 54 : 60;
            // A comma before every record but the first keeps the array valid JSON.
            if (q > 0) b.append(',');
            b.append(String.format("{\"Q\":%d,\"T\":\"%02d:%02d\",\"E\":{\"a\":[%d,%d],\"s\":0,\"c\":0},\"H\":{\"x\":%d,\"n\":%d,\"a\":%d}}",
                    q, m / 60, m % 60, motion, motion, hr + 4, hr - 4, hr));
        }
        return b.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The band's two files of the night that ends on day, put on COS and reported as the app's upload reports them. */
    private static void nightUploaded(Store.Account acc, LocalDate day) throws Exception {
        String[] keys = new String[2];
        LocalDate[] days = {day.minusDays(1), day};
        // The evening file covers 20:00 to 24:00 and is asleep from 22:30; the morning file covers
        // 00:00 to 08:00 and is asleep until 06:30, so the files hold a night from 22:30 to 06:30.
        byte[][] files = {dayFile(20 * 60, 24 * 60), dayFile(0, 8 * 60)};
        for (int i = 0; i < 2; i++) {
            // keys[0] names the day before and keys[1] the night's end day; the upload sends
            // keys[1] as fileKey and keys[0] as lastFileKey.
            keys[i] = "sleep/uid-" + acc.id + "-date-" + days[i] + "-source-" + BAND + ".json";
            StandInServer.store().putFile("example-bucket-0000000000/" + keys[i], files[i], "application/json");
        }
        // Posted for the account but not by the app under test, so the night reaches the app only
        // through its own sync.
        postElsewhere(acc, "/api/b2c/watchSleep/data/upload", "{\"accountId\":" + acc.id + ",\"memberId\":-1,\"testTime\":\""
                + day + " 07:00:00\",\"dataType\":2,\"fileKey\":\"" + keys[1] + "\",\"lastFileKey\":\"" + keys[0]
                + "\",\"duration\":30600,\"startTime\":\"" + day.minusDays(1) + " 22:30:00\",\"endTime\":\"" + day
                + " 07:00:00\",\"score\":80,\"deviceName\":\"" + BAND + "\",\"deviceSn\":\"LB2801031\"}");
    }

    @Test
    public void aNightFromTheBandIsListedAndOpensItsDetail() throws Exception {
        Store.Account acc = signIn("13800002103");
        bindDevice(acc, BAND, 2, "C0:28:01:03:00:01", "LB2801031");
        // The night ends yesterday and begins the day before.
        LocalDate day = LocalDate.now().minusDays(1);
        nightUploaded(acc, day);

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectDataPage(a, "睡眠");
        waitUntil(() -> find(a.getSupportFragmentManager(), WatchSleepFragment.class) != null);
        WatchSleepFragment page = find(a.getSupportFragmentManager(), WatchSleepFragment.class);
        waitUntil(() -> rows(page).size() == 1);
        WatchSleepRecord night = (WatchSleepRecord) rows(page).get(0);
        // The asserted end 06:30 differs from the posted 07:00 and matches where the files turn
        // awake, so the listed times follow the files rather than the upload's fields.
        assertEquals(day + " 06:30:00", night.getEndTime());
        assertEquals(day.minusDays(1) + " 22:30:00", night.getStartTime());

        RecyclerView rv = page.requireView().findViewById(R.id.recyclerview);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SleepActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is keyed by the night's end day.
        assertEquals(day.toString(), detail.getStringExtra(WatchSleepFragment.KEY_SLEEP_DETAIL_DATE));
        SleepActivity shown = Robolectric.buildActivity(SleepActivity.class, detail).setup().get();
        // Eight hours and zero minutes is the 22:30 to 06:30 window, not the posted 30600 seconds.
        waitUntil(() -> "8".contentEquals(((TextView) shown.findViewById(R.id.mTvTotalHour)).getText()));
        assertEquals("0", ((TextView) shown.findViewById(R.id.mTvTotalMinute)).getText().toString());
    }
}
