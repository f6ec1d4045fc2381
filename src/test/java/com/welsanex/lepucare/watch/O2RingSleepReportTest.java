/*
 * Syncs a ring's night into the app and opens its sleep and oxygen report from the Data tab's
 * sleep page. openReport binds a ring of device type 9, stores a generated binary night under a
 * key built from the account, day and serial, and posts an upload with the given stages and score.
 * It then waits until the row is downloaded, taps it and waits for the report to count the night's
 * 48 drops. The tests check the oxygen figures and risk, the drawn pulse line, and that a night
 * spent awake still opens with its score.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.WatchSleepRecord;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.WatchSleepFragment;
import com.welsanex.lepucare.mvvm.ui.SleepNewActivity;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** A ring's night from the watch sleep sync, listed on the Data tab's sleep page, opens its sleep and oxygen report. */
@RunWith(RobolectricTestRunner.class)
public class O2RingSleepReportTest {
    /**
     * Each test uses its own serial, and so its own MAC derived from it, while sharing this device
     * name.
     */
    private static final String RING = "O2Ring 0909", SN = "2009090909";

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
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the night's file goes to the app's external files
        // a new process reads the nights below this install's files; the JVM kept the folder of the first test that used it
        com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils.rootPath = com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath();
    }

    /**
     * Eight hours of the ring's values, one 5-byte packet (SpO2, PR, three spare bytes) every 4 s: 96% and 58 bpm,
     * with a 20-second dip to 91% every 10 minutes (48 drops of 4% or more).
     */
    private static byte[] night() {
        // 7200 packets of 4 s make 28800 s, the eight hours the upload reports; the three spare
        // bytes of each packet are never set and stay 0.
        byte[] b = new byte[7200 * 5];
        for (int i = 0; i < 7200; i++) {
            // Packets 75 to 79 of every 150 read 91: 5 packets, 20 s, in each 600 s, and 7200 /
            // 150 gives the 48 dips.
            b[i * 5] = (byte) (i % 150 >= 75 && i % 150 < 80 ? 91 : 96);
            b[i * 5 + 1] = 58;
        }
        return b;
    }

    /**
     * Escaped twice because the stages travel as a JSON string inside the upload's JSON body; the
     * durations add up to 1800 + 14400 + 7200 + 5400 = 28800 s.
     */
    private static final String STAGES = "[{\\\"duration\\\":1800,\\\"sleep_type\\\":0},{\\\"duration\\\":14400,\\\"sleep_type\\\":2},"
            + "{\\\"duration\\\":7200,\\\"sleep_type\\\":3},{\\\"duration\\\":5400,\\\"sleep_type\\\":1}]";

    /** Syncs last night of a ring of its own (serial sn) with the given stages and score, and opens its report from the Data tab's sleep page once the drops show. */
    private static SleepNewActivity openReport(String phone, String sn, String sleep, int score) throws Exception {
        Store.Account acc = signIn(phone);
        // The MAC ends with the serial's characters 6–7 and 8 onward; for 2009090910 that gives 09
        // and 10, so each serial binds a distinct address.
        bindDevice(acc, RING, 9, "D0:09:09:09:" + sn.substring(6, 8) + ":" + sn.substring(8), sn);
        LocalDate day = LocalDate.now().minusDays(1);
        String key = "sleep/" + acc.id + "-" + day + "-" + sn + ".dat";
        StandInServer.store().putFile("example-bucket-0000000000/" + key, night(), "application/octet-stream");
        // dataType 9 matches the bound device type; unlike the band's upload there is a single
        // fileKey and no lastFileKey.
        postElsewhere(acc, "/api/b2c/watchSleep/data/upload", "{\"accountId\":" + acc.id + ",\"memberId\":-1,\"testTime\":\""
                + day + " 06:30:00\",\"dataType\":9,\"fileKey\":\"" + key + "\",\"duration\":28800,\"startTime\":\""
                + day.minusDays(1) + " 22:30:00\",\"endTime\":\"" + day + " 06:30:00\",\"score\":" + score + ",\"sleep\":\"" + sleep
                + "\",\"deviceName\":\"" + RING + "\",\"deviceSn\":\"" + sn + "\"}");

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectDataPage(a, "睡眠");
        waitUntil(() -> find(a.getSupportFragmentManager(), WatchSleepFragment.class) != null);
        WatchSleepFragment page = find(a.getSupportFragmentManager(), WatchSleepFragment.class);
        // isDownload() turning true shows the file was fetched, so the tap opens a report with
        // data behind it.
        waitUntil(() -> rows(page).size() == 1 && ((WatchSleepRecord) rows(page).get(0)).isDownload());

        RecyclerView rv = page.requireView().findViewById(R.id.recyclerview);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SleepNewActivity.class.getName(), open.getComponent().getClassName());
        SleepNewActivity report = Robolectric.buildActivity(SleepNewActivity.class, open).setup().get();
        TextView drops = report.findViewById(R.id.drop4_times);
        // The 48 dips from 96% to 91% are each a drop of 4% or more, so this count showing proves
        // the file was read.
        waitUntil(() -> "48次".contentEquals(drops.getText()));
        return report;
    }

    @Test
    public void aRingNightOpensItsReportWithTheRiskFromItsOxygenDrops() throws Exception {
        SleepNewActivity report = openReport("13900007203", SN, STAGES, 77);
        // The mean (6960 × 96 + 240 × 91) / 7200 is about 95.83, shown rounded as 96%.
        assertEquals("96%", ((TextView) report.findViewById(R.id.avg_oxy)).getText().toString());
        // 48 drops over 8 hours give 6 per hour, and the risk checked next is the one the report
        // shows for that index.
        assertEquals("6", ((TextView) report.findViewById(R.id.odi)).getText().toString());
        assertEquals(report.getString(R.string.risk_mild), ((TextView) report.findViewById(R.id.tv_risk)).getText().toString());
        // The score is shown as posted in the upload.
        assertEquals("77", ((TextView) report.findViewById(R.id.tv_score)).getText().toString());
    }

    /** The report's pulse chart draws the night's pulse of 58 bpm as a line, in the colour of the band below 85. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRingNightsReportDrawsItsPulseLine() throws Exception {
        SleepNewActivity report = openReport("13900007204", "2009090910", STAGES, 77);
        View chart = report.findViewById(R.id.o2_pr_chart);
        // The chart is measured and laid out at a fixed 1080 × 480 and drawn into a bitmap of the
        // same size; the NATIVE graphics mode on this test is what lets real pixels be painted.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 480);
        Bitmap drawn = Bitmap.createBitmap(1080, 480, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        int line = 0;
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 1080; x++) {
                int p = drawn.getPixel(x, y);
                // Counts pixels that are mostly opaque (alpha above 0x40) and within 7 of the line
                // colour in red, green and blue, allowing for antialiased edges.
                if (p >>> 24 > 0x40 && Math.abs((p >> 16 & 0xFF) - 0x2E) < 8 && Math.abs((p >> 8 & 0xFF) - 0x5F) < 8 && Math.abs((p & 0xFF) - 0x7E) < 8) line++;
            }
        }
        // More than 500 such pixels means a line crosses the chart rather than a few stray dots;
        // the count goes into the failure message.
        assertTrue("pixels of the pulse line: " + line, line > 500);
    }

    @Test
    public void aNightTheRingSpentAwakeOpensItsReport() throws Exception {
        // A single stage covering all 28800 s, and score 40; openReport's own waits still have to
        // pass, so the oxygen drops are counted for this night too.
        SleepNewActivity report = openReport("13900007205", "2009090911", "[{\\\"duration\\\":28800,\\\"sleep_type\\\":0}]", 40);
        assertEquals("40", ((TextView) report.findViewById(R.id.tv_score)).getText().toString());
    }
}
