package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvvm.ui.AbnormalHeartRateListActivity;
import com.welsanex.lepucare.mvvm.ui.PpgHrExceptionDescriptionActivity;
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import io.realm.Realm;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvvm.ui.PpgWaveformLandscapeActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.PpgListFragment;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AI pulse (PPG) records: a BP3's on the Data tab, analysed on request, the wave in landscape; a W20's abnormal ones. */
@RunWith(RobolectricTestRunner.class)
public class PpgTest {
    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class, so it is started here once rather than per
        // test.
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        // Resets the app before each test so nothing from the previous test's sign-in or sync is
        // left behind.
        freshInstall();
    }

    @Test
    public void aPulseRecordIsAnalysedOnRequestAndItsWaveOpensInLandscape() throws Exception {
        Store.Account acc = signIn("13900007501");
        // Bound under device type 51, the same type the BP3's upload below carries, so that record
        // is the one the BP3 list keeps.
        bindDevice(acc, "BP3 7501", 51, "C4:7E:2B:10:75:01", "2501LB7501");
        // A page of the account's W20 records came first (the BP3's list leaves them out): the BP3's is on the sync's second page.
        for (int i = 0; i < Const.PAGE_SIZE; i++) uploadWaveElsewhere(acc, String.format("2026-12-12 07:%02d:00", i), 10, 72, 36, "W20AB7501");
        // A 10 s pulse wave at 150 Hz, 2 beats a second, measured on the BP3 and uploaded from another phone.
        uploadWaveElsewhere(acc, "2026-12-13 08:30:00", 10, 120, 51, "2501LB7501");
        // Built only after all uploads are on the server, so its first sync already sees both the
        // filler page and the BP3 record.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app's sync of the pulse records is done once it keeps its sync time (after its last page).
        waitUntil(() -> !SPUtils.getInstance(Const.SP_NAME).getString(Const.PPG_SYNC_TIME_KEY + LoginUtil.getUserId()).isEmpty());
        // The tab layout lives in the view of the first main fragment, which is reached through
        // getMFragments.
        TabLayout tabs = main.getMFragments().get(0).requireView().findViewById(R.id.main_tab_layout);
        waitUntil(() -> tabs.getTabCount() == 3);
        // Index 2 is the third tab, which appears only once the count reaches 3.
        assertEquals("AI脉搏", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitUntil(() -> find(main.getSupportFragmentManager(), PpgListFragment.class) != null);
        RecyclerView list = find(main.getSupportFragmentManager(), PpgListFragment.class).requireView().findViewById(R.id.rlv_report);
        // Both the adapter's count and its data size must be 1, so the PAGE_SIZE records uploaded
        // under type 36 must all have been left out.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // A RecyclerView creates its view holders only on layout, so row() would find no holder at
        // position 0 without this measure and layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("分析", row(list, R.id.btn_analysis).getText().toString());
        // Analyse: the app asks the server until its analysis is in; the row then names the finding.
        row(list, R.id.btn_analysis).performClick();
        // The row is rebound when the analysis arrives, so the list is laid out again on every
        // poll before its text is read.
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            // The expected finding matches the 120-per-minute wave uploaded for the BP3, which is
            // twice the rate of a resting pulse.
            return "疑似心动过速".contentEquals(row(list, R.id.tv_analysis).getText());
        });
        // Once analysed, the same button switches from asking for an analysis to opening the wave.
        assertEquals("查看波形", row(list, R.id.btn_analysis).getText().toString());
        // The wave, downloaded from the server, drawn sample by sample from the measuring time.
        row(list, R.id.btn_analysis).performClick();
        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PpgWaveformLandscapeActivity.class.getName(), open.getComponent().getClassName());
        // The activity is built from the captured intent so it gets the record's extras, just as
        // the app's own launch would pass them.
        PpgWaveformLandscapeActivity wave = Robolectric.buildActivity(PpgWaveformLandscapeActivity.class, open).setup().get();
        waitUntil(() -> ((LineChart) wave.findViewById(R.id.oxy_ppg_chart)).getData() != null);
        // 10 seconds at 150 samples a second gives 1500 points, one per sample in the file.
        assertEquals(1500, ((LineChart) wave.findViewById(R.id.oxy_ppg_chart)).getData().getXValCount());
        assertEquals("2026-12-13 08:30:00", ((TextView) wave.findViewById(R.id.staet_time_tv)).getText().toString());
        // The end time is the start plus the 10-second duration sent with the upload.
        assertEquals("2026-12-13 08:30:10", ((TextView) wave.findViewById(R.id.end_time_tv)).getText().toString());
        assertEquals("疑似心动过速", ((TextView) wave.findViewById(R.id.symptoms_tv)).getText().toString());
    }

    /** From the W20: the day's heart-rate detail counts its pulse records, lists the abnormal ones and explains them. */
    @Test
    public void theWatchsHeartRateDetailListsTheDaysAbnormalPulseRecords() throws Exception {
        Store.Account acc = signIn("13900007502");
        // One serial number and address are shared by the server binding and the local device
        // list, so both describe the same watch.
        String sn = "W20AB7502", mac = "C4:7E:2B:20:75:02";
        StandInServer.store().bindDevice(acc, 36, sn, mac, "ECG watch");
        // Added to the local device list as well as bound on the server, so the app starts with
        // the watch as a known device without a bind flow.
        BindDeviceUtils.addDevice(new MyDevice("ECG watch", "36", mac, sn, false));
        // A heart rate of today as the app keeps it after a sync, and two pulse records the watch took: one slow.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The record is written straight into Realm in the form a sync would leave it, and the
        // instance is closed once the transaction commits.
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r -> {
            WatchHrRecord h = new WatchHrRecord();
            h.setUserID(String.valueOf(acc.id));
            h.setDataType(36);
            h.setTestTime(today + " 09:00:00");
            // The epoch time is the test time read in the system zone, so it matches the same
            // wall-clock string kept in testTime.
            h.setTime(LocalDateTime.parse(h.getTestTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            h.setAvgBpm(70);
            h.setDeviceSn(sn);
            r.copyToRealm(h);
        });
        realm.close();
        // The 72-per-minute record is expected to count as the one with no abnormality.
        uploadWaveElsewhere(acc, today + " 09:00:00", 10, 72, 36, sn);
        // The 40-per-minute record is expected to count as the one suspected slow, and it is the
        // only one in the abnormal list.
        uploadWaveElsewhere(acc, today + " 09:30:00", 10, 40, 36, sn);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> find(main.getSupportFragmentManager(), W20DashboardFragment.class) != null
                && find(main.getSupportFragmentManager(), W20DashboardFragment.class).getView() != null);
        // Clicking the heart-rate value on the watch dashboard starts the detail activity, which
        // next() picks up.
        find(main.getSupportFragmentManager(), W20DashboardFragment.class).requireView().findViewById(R.id.tv_hr).performClick();
        W20DetailActivity detail = Robolectric.buildActivity(W20DetailActivity.class, next()).setup().get();
        // Waits on the abnormal count first because the figures fill in asynchronously; once it
        // reads one record, the other two counts are checked directly.
        waitUntil(() -> "1条".contentEquals(((TextView) detail.findViewById(R.id.abnormal_heart_rhythm_count_tv)).getText()));
        assertEquals("1条", ((TextView) detail.findViewById(R.id.no_abnormality_count_tv)).getText().toString());
        assertEquals("1条", ((TextView) detail.findViewById(R.id.suspected_bradycardia_count_tv)).getText().toString());
        // The abnormal records' list; a row's wave opens in landscape from its start.
        detail.findViewById(R.id.abnormal_rhythm_events_iv).performClick();
        // Each click's intent is taken with next() before the next click, because the queue is
        // read in order and a leftover intent would be returned instead.
        AbnormalHeartRateListActivity abnormal = Robolectric.buildActivity(AbnormalHeartRateListActivity.class, next()).setup().get();
        RecyclerView rows = abnormal.findViewById(R.id.rv_abnormal_heart_rate_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("疑似心动过缓", row(rows, R.id.tv_type).getText().toString());
        row(rows, R.id.tv_look_detail).performClick();
        PpgWaveformLandscapeActivity wave = Robolectric.buildActivity(PpgWaveformLandscapeActivity.class, next()).setup().get();
        TextView start = wave.findViewById(R.id.staet_time_tv);
        // Only the 09:30 record is in the abnormal list, so its wave must open at that time.
        waitUntil(() -> start.getText().toString().endsWith("09:30"));
        // The explanation of the heart-health figures.
        detail.findViewById(R.id.heart_health_research_help_iv).performClick();
        assertEquals(PpgHrExceptionDescriptionActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Polls until an activity start appears and returns it; the one-element array lets the lambda
     * hand the intent out, since a lambda cannot assign a local variable.
     */
    private static Intent next() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Reads a view from the first row's holder, which exists only after the list has been measured
     * and laid out, so callers lay it out first.
     */
    private static TextView row(RecyclerView list, int id) {
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * A pulse-wave file (version 3: 138-byte header, device-local start seconds, 150 Hz, 2-byte samples) put on COS
     * and uploaded to the account as the app uploads it (/api/b2c/ppg/ppg/upload, signed like PasmUtil).
     */
    private static void uploadWaveElsewhere(Store.Account a, String measured, int seconds, int perMinute, int type, String sn) throws Exception {
        // For example, 10 seconds at 150 Hz gives n = 1500 samples and a file of 138 + 2 × 1500 =
        // 3138 bytes.
        int rate = 150, n = seconds * rate;
        ByteBuffer f = ByteBuffer.allocate(138 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields are written at fixed offsets with absolute puts, so the buffer's position
        // stays 0 and array() returns the whole file.
        f.put(0, (byte) 3).put(1, (byte) 7).putShort(10, (short) 128);
        // The wall-clock time is read as if it were UTC, so the stored seconds stand for the
        // device's local time, cut to an int.
        f.putInt(12, (int) LocalDateTime.parse(measured, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toEpochSecond(ZoneOffset.UTC));
        f.putShort(16, (short) rate).putInt(18, n).put(22, (byte) 1).putInt(35, 0xffff).putInt(39, 0xffff);
        // Each sample is 2000 + 800·sin(2π·f·t) with f = perMinute/60 beats a second. At 120 per
        // minute one cycle takes 75 samples, and the values stay between 1200 and 2800, well
        // inside a short.
        for (int i = 0; i < n; i++) f.putShort(138 + 2 * i, (short) (2000 + 800 * Math.sin(2 * Math.PI * perMinute / 60.0 * i / rate)));
        // All non-digits are stripped from the yyyy-MM-dd HH:mm:ss time, leaving 14 digits; the
        // first two are dropped, leaving 12. Two uploads timed to the same second would share a
        // key, which is why the filler loop uses a different minute for each.
        String key = "ppg/BP" + measured.replaceAll("\\D", "").substring(2) + ".dat";
        // The object is stored under the key with a bucket-style prefix, while only the bare key
        // goes into the upload body.
        StandInServer.store().putFile("lepu-1250000000/" + key, f.array(), "application/octet-stream");
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("accountId", a.id);
        // memberId "-1" is sent as a string, unlike the numeric accountId.
        o.addProperty("memberId", "-1");
        o.addProperty("deviceType", type);
        o.addProperty("deviceSn", sn);
        o.addProperty("fileKey", key);
        o.addProperty("measureTime", measured);
        o.addProperty("duration", seconds);
        // A token issued for this account makes the upload count as the account's own, without
        // going through the app's login.
        String body = o.toString(), token = StandInServer.store().issueToken(a);
        String timestamp = String.valueOf(System.currentTimeMillis()), nonce = "n" + System.nanoTime();
        StringBuilder sign = new StringBuilder();
        // The signature is the lowercase hex MD5 of body, nonce, timestamp and token joined as
        // key=value pairs in alphabetical key order, giving 32 hex characters.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(("body=" + body + "&nonce=" + nonce + "&timestamp="
                + timestamp + "&token=" + token).getBytes(java.nio.charset.StandardCharsets.UTF_8))) sign.append(String.format("%02x", b));
        // The token, timestamp, nonce and signature go in headers, and the body that was signed is
        // the one posted.
        okhttp3.Request req = new okhttp3.Request.Builder().url(StandInServer.baseUrl() + "/api/b2c/ppg/ppg/upload")
                .header("token", token).header("timestamp", timestamp).header("nonce", nonce).header("sign", sign.toString())
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json; charset=utf-8"))).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            String answer = r.body().string();
            // Anything other than a success code in the answer stops the test here, before the app
            // ever starts.
            if (!answer.contains("\"code\":1")) throw new AssertionError("upload refused: " + answer);
        }
    }
}
