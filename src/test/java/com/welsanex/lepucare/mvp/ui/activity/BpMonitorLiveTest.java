/*
 * Robolectric tests of the blood-pressure screens, run against StandInServer with Bp2StandIn and
 * Pc102StandIn monitors. They cover live measurements, downloading stored readings, entering
 * readings by hand, the BP list and record detail, the device settings, and the morning and
 * evening summaries. Each test signs in a newly numbered account and gives its monitor a serial
 * built from the same counter, because the server keeps a serial bound to one account. Readings
 * from another phone are posted straight to the server's upload endpoint with the app's request
 * signature. Activities built through openedNext and startMain are kept in fields so tearDown can
 * destroy them, and tearDown also clears BindDeviceUtils' static state.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.widget.SwitchButtonEr2;
import com.welsanex.lepucare.databinding.ActivityBp2InfoBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.ble.data.Bp2DeviceInfo;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.lepucare.mvp.ui.fragment.AllBpListFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2DashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BpTrendFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Bp2StandIn;
import com.welsanex.standin.device.Pc102StandIn;
import com.welsanex.lepucare.mvp.ui.fragment.Pc102DashBoardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Bp3DashboardFragment;
import com.welsanex.standin.server.BpHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The blood-pressure monitors' jobs from the main screen, with the BP2 stand-in answering the app's own BLE code. */
@RunWith(RobolectricTestRunner.class)
public class BpMonitorLiveTest {
    private static final String BP2_NAME = "BP2 0417", BP2_MAC = "D2:41:7A:00:04:17";
    /**
     * Counts the sign-ins across the class. It numbers both the phone and the serial, so the third
     * test runs as 13700000003 with serial 2205A00003.
     */
    private static int accounts;

    private Store.Account account;
    /** Each test's monitor has its own serial number: the server keeps a device with the account it was bound to. */
    private String sn;
    private Bp2StandIn bp2;
    private ActivityController<MainActivity> controller;
    /**
     * Activities opened from MainActivity during a test. They are destroyed in tearDown before the
     * main controller.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signIn() {
        MainTestSupport.freshInstall();
        MainTestSupport.blePhone();
        account = MainTestSupport.signIn(String.format("137%08d", ++accounts));
        sn = String.format("2205A%05d", accounts);
        bp2 = new Bp2StandIn(BP2_NAME, BP2_MAC, sn, Bp2StandIn.BP2);
    }

    @After
    public void tearDown() {
        // Child activities are destroyed first, then the main one. Then the BLE interfaces the
        // tests connect (19, 17, 136 and 23) are removed.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(19);
        BleServiceHelper.getInstance().removeInterface(17);
        BleServiceHelper.getInstance().removeInterface(136);
        BleServiceHelper.getInstance().removeInterface(23);
        idle(200);
        // BindDeviceUtils keeps its device list and current device in static fields, which outlive
        // the test's Application. They are reset by hand here.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void bp2MeasurementShowsTheRisingCuffPressureThenTheResult() {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        bp2.advertise();
        // The result is set before startMain, so the monitor already holds the values it will
        // report when the dashboard starts a measurement.
        bp2.sys = 132;
        bp2.dia = 84;
        bp2.pr = 71;
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof BpmBp2DashboardFragment);
        View dashboard = main.getMFragments().get(1).getView();
        waitUntil(() -> bp2.isConnected() && BleServiceHelper.getInstance().isConnected(19));
        dashboard.findViewById(R.id.tv_bp_measure_ready).performClick();
        TextView pressure = dashboard.findViewById(R.id.tv_bp_value);
        // number() returns −1 for text that is not all digits, so the test waits until a real
        // pressure above 40 is shown.
        waitUntil(() -> number(pressure) > 40);
        int early = number(pressure);
        // A later reading more than 40 above the first one shows that the dashboard follows the
        // cuff pressure as it rises, rather than showing one value.
        waitUntil(() -> number(pressure) > early + 40);
        TextView result = dashboard.findViewById(R.id.tv_bp_result_values);
        // The result is shown as "sys / dia", with spaces around the slash.
        waitUntil(() -> "132 / 84".equals(result.getText().toString()));
        assertEquals("71", ((TextView) dashboard.findViewById(R.id.tv_pr_result_values)).getText().toString());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.rl_bp_result).getVisibility());
    }

    @Test
    public void aBp3MeasurementStartedOnTheMonitorShowsLiveOnTheDashboard() {
        // For example, 2205A00002 becomes 2205LB00002.
        String bp3Sn = sn.replace("A", "LB");  // the app sends a BP3's bind to the server for its LB serials
        Bp2StandIn bp3 = new Bp2StandIn("BP3 0303", "D3:03:03:00:00:03", bp3Sn, Bp2StandIn.BP3);
        MainTestSupport.bindDevice(account, "BP3 0303", 51, "D3:03:03:00:00:03", bp3Sn);
        bp3.sys = 127;
        bp3.dia = 83;
        bp3.pr = 75;
        bp3.advertise();
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof Bp3DashboardFragment);
        View dashboard = main.getMFragments().get(1).getView();
        waitUntil(() -> bp3.isConnected() && BleServiceHelper.getInstance().isConnected(136));
        // The measurement starts on the monitor's side. The app only receives it, so nothing is
        // tapped on the dashboard.
        bp3.measure();  // the monitor's start button
        TextView pressure = dashboard.findViewById(R.id.bpmMeasuringBpValueTv);
        waitUntil(() -> pressure.isShown() && number(pressure) > 40);
        TextView result = dashboard.findViewById(R.id.bpmBpResultValuesTv);
        waitUntil(() -> result.isShown() && "127 / 83".equals(result.getText().toString()));
        assertEquals("75", ((TextView) dashboard.findViewById(R.id.bpmPrResultValuesTv)).getText().toString());
    }

    @Test
    public void thePc102BoundEarlierReconnectsOnTheMainScreenAndMeasures() {
        Pc102StandIn pc102 = new Pc102StandIn("PC-100 0102", "D1:02:00:00:01:02", sn);
        // bound on this phone earlier, as its bind page binds it (Pc102.bind keeps its name for the reconnect)
        assertTrue(com.welsanex.lepucare.device.Device.getInstance().bindBleService(null,
                new com.welsanex.blepro.objs.Bluetooth(17, "PC-100 0102", pc102.device, -50)));
        waitUntil(() -> account.devices.size() == 1);
        pc102.sys = 138;
        pc102.dia = 86;
        pc102.pr = 68;
        pc102.advertise();
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof Pc102DashBoardFragment);
        View dashboard = main.getMFragments().get(1).getView();
        // The start button is used only once it is enabled, which is the sign that the dashboard
        // sees the link.
        waitUntil(() -> pc102.isConnected() && dashboard.findViewById(R.id.btn_pc102_start_measure).isEnabled());
        dashboard.findViewById(R.id.btn_pc102_start_measure).performClick();
        TextView result = dashboard.findViewById(R.id.tv_pc102_result_bp);
        waitUntil(() -> result.isShown() && result.getText().toString().contains("138"));
        assertTrue(result.getText().toString().contains("86"));
        assertTrue(((TextView) dashboard.findViewById(R.id.tv_pc102_result_pr)).getText().toString().contains("68"));
    }

    @Test
    public void downloadOnTheDataTabSavesTheReadingsTheBp2Kept() {
        // Both readings are dated yesterday, at 07:12:30 and 21:05:00, so the newest-first order
        // is known: evening first, then morning.
        Calendar morning = Calendar.getInstance(), evening = Calendar.getInstance();
        morning.add(Calendar.DAY_OF_MONTH, -1);
        morning.set(Calendar.HOUR_OF_DAY, 7);
        morning.set(Calendar.MINUTE, 12);
        morning.set(Calendar.SECOND, 30);
        evening.add(Calendar.DAY_OF_MONTH, -1);
        evening.set(Calendar.HOUR_OF_DAY, 21);
        evening.set(Calendar.MINUTE, 5);
        evening.set(Calendar.SECOND, 0);
        bp2.record(morning, 128, 82, 66);
        bp2.record(evening, 141, 93, 74);
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        bp2.advertise();
        MainActivity main = startMain();
        // The download button is pressed only once all three are ready: interface 19 is connected,
        // the dashboard's static BLE status is READY, and the Data tab has its inner fragment.
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(19) && BpmBp2DashboardFragment.bleStatue == Bp2StandIn.READY
                && ReflectionHelpers.getField(main.getMFragments().get(0), "currentFragment") != null);
        main.findViewById(R.id.down_btn).performClick();
        waitUntil(() -> savedReadings().size() == 2);
        List<BpmRecord> saved = savedReadings();
        // savedReadings sorts by date in descending order, so index 0 is the evening reading
        // (141/93/74) and index 1 the morning one (128).
        assertEquals(141, saved.get(0).getSys());
        assertEquals(93, saved.get(0).getDia());
        assertEquals(74, saved.get(0).getPr());
        assertEquals(128, saved.get(1).getSys());
        // and uploaded to the account on the server
        waitUntil(() -> readingsOnServer().size() == 2);
        // Readings synced from the device reach the server with dataType 2. Readings entered by
        // hand carry 6.
        assertEquals(2, readingsOnServer().get(0).dataType);
    }

    /** A BP2A synced from the BP list: the file list it sends ends the list's wait, so no failure shows and the list is not re-asked for. */
    @Test
    public void aBp2aSyncFromTheBpListShowsNoListFailure() {
        Bp2StandIn bp2a = new Bp2StandIn("BP2A 0418", "D2:41:8A:00:04:18", sn, Bp2StandIn.BP2);
        Calendar morning = Calendar.getInstance();
        morning.add(Calendar.DAY_OF_MONTH, -1);
        morning.set(Calendar.HOUR_OF_DAY, 7);
        morning.set(Calendar.MINUTE, 40);
        bp2a.record(morning, 133, 85, 70);
        MainTestSupport.bindDevice(account, "BP2A 0418", 13, "D2:41:8A:00:04:18", sn);
        bp2a.advertise();
        MainActivity main = startMain();
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(23));
        // The sync is started from the BP list's own button rather than the Data tab's download
        // button.
        AllBpListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllBpListFragment.class);
        list.getView().findViewById(R.id.replace_get).performClick();
        waitUntil(() -> savedReadings().size() == 1);
        // After the reading is saved, 7 s of looper time passes, which lets any timed list failure
        // fire before the toast check.
        idle(7000);
        assertEquals(133, savedReadings().get(0).getSys());
        assertFalse(ShadowToast.showedToast(main.getString(com.welsanex.db.R.string.list_open_fail)));
    }

    @Test
    public void aReadingAddedByHandIsSavedAndUploaded() {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        MainActivity main = startMain();
        main.findViewById(R.id.btn_add_bp).performClick();
        AddBpActivity add = openedNext(main, AddBpActivity.class);
        ((EditText) add.findViewById(R.id.edit_add_bp_sbp)).setText("126");
        ((EditText) add.findViewById(R.id.edit_add_bp_dbp)).setText("81");
        ((EditText) add.findViewById(R.id.edit_add_bp_pr)).setText("64");
        ((EditText) add.findViewById(R.id.edit_remark_content)).setText("after a walk");
        add.findViewById(R.id.tv_toolbar_save).performClick();
        // The upload is checked on the server first, then the local Realm row and whether the page
        // finished.
        waitUntil(() -> readingsOnServer().size() == 1);
        BpHandler.Reading r = readingsOnServer().get(0);
        assertEquals(126, r.sys);
        assertEquals(81, r.dia);
        assertEquals(64, r.pr);
        assertEquals("after a walk", r.remark);
        assertEquals(6, r.dataType);  // entered by hand
        assertEquals(1, savedReadings().size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aSystolicValueTooLowIsRefusedWithAHint() {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        MainActivity main = startMain();
        main.findViewById(R.id.btn_add_bp).performClick();
        AddBpActivity add = openedNext(main, AddBpActivity.class);
        ((EditText) add.findViewById(R.id.edit_add_bp_sbp)).setText("35");
        ((EditText) add.findViewById(R.id.edit_add_bp_dbp)).setText("81");
        ((EditText) add.findViewById(R.id.edit_add_bp_pr)).setText("64");
        add.findViewById(R.id.tv_toolbar_save).performClick();
        // Gives the refusal time to show its toast. Nothing is saved and the page stays open, so
        // the check is on the latest toast's exact text.
        idle(1000);
        assertEquals("收缩压和舒张压不可低于40高于220", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedReadings().size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theBpListShowsTheAccountsReadingsAndARecordsDetail() throws Exception {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        // a reading the account uploaded from another phone
        uploadElsewhere(146, 88, 79, "2026-12-10 08:15:00");
        MainActivity main = startMain();
        waitUntil(() -> savedReadings().size() == 1);
        AllBpListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllBpListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_bpm);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        // laid out and drawn at the phone's size, as the Data tab shows it; the row's swatch at the reading's level
        View row = drawnRow(rv, adapter.getHeaderLayoutCount());
        // The row's state swatch has background level 5 for 146/88. drawnRow's draw pass has to
        // run before the level is read.
        assertEquals(5, ((ImageView) row.findViewById(R.id.iv_state)).getBackground().getLevel());
        row.performClick();
        BpmRecordDetailActivity detail = openedNext(main, BpmRecordDetailActivity.class);
        TextView bp = detail.findViewById(R.id.tv_detail_bp_values);
        waitUntil(() -> "146 / 88".equals(bp.getText().toString()));
        assertEquals("79", ((TextView) detail.findViewById(R.id.tv_detail_pr_values)).getText().toString());
        // The pulse pressure is systolic minus diastolic: 146 − 88 = 58.
        assertEquals("58", ((TextView) detail.findViewById(R.id.tv_detail_pp_values)).getText().toString());
        assertEquals(detail.getString(R.string.bmp_result_12), ((TextView) detail.findViewById(R.id.tv_bpm_record_result)).getText().toString());
    }

    @Test
    public void bp2SettingsShowTheFirmwareAndTurnTheVoicePromptOff() {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        bp2.advertise();
        MainActivity main = startMain();
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(19));
        // the monitor's info kept as the bind screen keeps it (ConnectBp2Fragment)
        Bp2DeviceInfo[] info = new Bp2DeviceInfo[1];
        // The device info broadcast on this LiveEventBus key is captured, and getInfo(19) then
        // asks the monitor for it.
        LiveEventBus.get("com.welsanex.ble.bp2.info", InterfaceEvent.class).observe(main, e -> info[0] = (Bp2DeviceInfo) e.getData());
        BleServiceHelper.getInstance().getInfo(19);
        waitUntil(() -> info[0] != null);
        RealmHelper.saveBp2DeviceInfo(bp2.device, info[0], info[0].getBytes(), Constant.getSharedPrefHelper());
        main.findViewById(R.id.id_11cc).performClick();  // the title bar's device settings
        Bp2InfoActivity settings = openedNext(main, Bp2InfoActivity.class);
        // The settings screen keeps its view binding in a private field, which is reached by
        // reflection.
        ActivityBp2InfoBinding screen = ReflectionHelpers.getField(settings, "binding");
        TextView version = screen.versionText;
        waitUntil(() -> "1.0.1.3".equals(version.getText().toString()));
        SwitchButtonEr2 sound = screen.soundSwitch;
        // The switch starts out checked only after the monitor's sound setting has been read back
        // over BLE.
        waitUntil(sound::isChecked);  // the monitor's setting read back
        sound.performClick();
        // Turning the switch off has to reach the monitor: the test waits for the monitor's sound
        // flag to go false, then checks the toast.
        waitUntil(() -> !bp2.sound);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }


    /** A BP2 bound on another phone, whose info this phone never kept, opens its settings with its name and firmware. */
    @Test
    public void bp2SettingsOpenForAMonitorWhoseInfoThisPhoneNeverKept() {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        bp2.advertise();
        MainActivity main = startMain();
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(19));
        main.findViewById(R.id.id_11cc).performClick();  // the title bar's device settings
        Bp2InfoActivity settings = openedNext(main, Bp2InfoActivity.class);
        ActivityBp2InfoBinding screen = ReflectionHelpers.getField(settings, "binding");
        // The name is filled in at once from the binding. The firmware version arrives later from
        // the monitor, hence the wait.
        assertEquals(BP2_NAME, screen.deviceNameText.getText().toString());
        waitUntil(() -> "1.0.1.3".equals(screen.versionText.getText().toString()));
    }

    @Test
    public void theBpManagementSummaryShowsTodaysMorningAndEveningAveragesAndTheTrend() throws Exception {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        // Two morning readings and one evening reading, all dated today.
        uploadElsewhere(140, 90, 70, today + " 07:00:00");
        uploadElsewhere(130, 84, 66, today + " 08:30:00");
        uploadElsewhere(120, 78, 62, today + " 20:00:00");
        MainActivity main = startMain();
        waitUntil(() -> savedReadings().size() == 3);
        AllBpListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllBpListFragment.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.getView().findViewById(R.id.rv_bpm)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 3);
        adapter.getHeaderLayout().findViewById(R.id.todayOption).performClick();
        BpmManageActivity manage = openedNext(main, BpmManageActivity.class);
        // The morning figure is the mean of 140/90 and 130/84, that is 135/87. The evening figure
        // comes from the single 20:00 reading.
        assertEquals("135/87", ((TextView) manage.findViewById(R.id.tv_morning_data)).getText().toString());
        assertEquals("120/78", ((TextView) manage.findViewById(R.id.tv_night_data)).getText().toString());
        waitUntil(() -> manage.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof BpTrendFragment);
        assertEquals(View.VISIBLE, manage.getSupportFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.trendView).getVisibility());
    }


    @Test
    public void theMeasurementPlanShowsTodaysMorningAndEveningAverages() throws Exception {
        MainTestSupport.bindDevice(account, BP2_NAME, 12, BP2_MAC, sn);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        uploadElsewhere(150, 96, 72, today + " 07:10:00");
        uploadElsewhere(124, 80, 64, today + " 19:30:00");
        MainActivity main = startMain();
        waitUntil(() -> savedReadings().size() == 2);
        AllBpListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllBpListFragment.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.getView().findViewById(R.id.rv_bpm)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        adapter.getHeaderLayout().findViewById(R.id.headerDic).performClick();
        BpDetectionPlanActivity plan = openedNext(main, BpDetectionPlanActivity.class);
        // The plan page loads its values asynchronously, so the test waits for the morning figure
        // first, then reads the night one.
        waitUntil(() -> "150/96".contentEquals(((TextView) plan.findViewById(R.id.tv_stretch_sinceMorning)).getText()));
        assertEquals("124/80", ((TextView) plan.findViewById(R.id.tv_stretch_night)).getText().toString());
    }

    /** A reading uploaded to the account from another phone, signed as the app signs its requests (PasmUtil). */
    private void uploadElsewhere(int sys, int dia, int pr, String time) throws Exception {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("accountId", account.id);
        // memberId "-1" is written as is. The server then files the reading under the account,
        // which is what readingsOnServer filters on.
        o.addProperty("memberId", "-1");
        o.addProperty("systolicPressure", sys);
        o.addProperty("diastolicPressure", dia);
        o.addProperty("pulseRate", pr);
        o.addProperty("measureTime", time);
        o.addProperty("dataType", 2);
        String body = o.toString(), token = StandInServer.store().issueToken(account);
        String timestamp = String.valueOf(System.currentTimeMillis()), nonce = "n" + System.nanoTime();
        StringBuilder sign = new StringBuilder();
        // The signature is the MD5 of "body=…&nonce=…&timestamp=…&token=…", in that key order,
        // written as 32 lowercase hex digits, two per byte.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(("body=" + body + "&nonce=" + nonce + "&timestamp="
                + timestamp + "&token=" + token).getBytes(java.nio.charset.StandardCharsets.UTF_8))) sign.append(String.format("%02x", b));
        okhttp3.Request req = new okhttp3.Request.Builder().url(StandInServer.baseUrl() + "/api/b2c/jamrPpg/data/upload")
                .header("token", token).header("timestamp", timestamp).header("nonce", nonce).header("sign", sign.toString())
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json; charset=utf-8"))).build();
        // The response is closed by the try-with-resources block. A body containing "code":1 shows
        // that the upload was accepted.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            assertTrue(r.body().string().contains("\"code\":1"));
        }
    }

    private <T extends android.app.Activity> T openedNext(android.app.Activity from, Class<T> cls) {
        Intent next = null;
        // Polls for up to 10 s of real time, advancing the looper 100 ms between tries, for the
        // next activity started from the given activity.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            idle(100);
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The activity is built from the intent that was started, and its controller is kept in
        // opened so tearDown destroys it.
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        opened.add(c);
        return c.get();
    }

    private List<BpHandler.Reading> readingsOnServer() {
        List<BpHandler.Reading> mine = new ArrayList<>();
        // The server's readings for every account are filtered down to the one this test signed
        // in.
        for (BpHandler.Reading r : BpHandler.readings()) if (r.accountId == account.id) mine.add(r);
        return mine;
    }

    private static List<BpmRecord> savedReadings() {
        // copyFromRealm detaches the results, so the list can be read after later Realm changes.
        // The newest reading comes first.
        return Constant.getRealm().copyFromRealm(Constant.getRealm().where(BpmRecord.class).sort("date", Sort.DESCENDING).findAll());
    }

    /** The list laid out at the screen's size and drawn; the row of the given position. */
    private static View drawnRow(RecyclerView list, int position) {
        android.util.DisplayMetrics screen = list.getResources().getDisplayMetrics();
        // Measuring at exactly the screen size gives the list the same bounds it has on a real
        // phone.
        list.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, screen.widthPixels, screen.heightPixels);
        // The list is laid out a second time after the scroll, so a holder exists for the
        // scrolled-to position.
        list.scrollToPosition(position);
        list.layout(0, 0, screen.widthPixels, screen.heightPixels);
        // Drawing into a bitmap runs the rows' draw pass, as on a device, before the row's views
        // are read.
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.widthPixels, screen.heightPixels,
                android.graphics.Bitmap.Config.ARGB_8888)));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int number(TextView v) {
        String s = v.getText().toString();
        return s.matches("\\d+") ? Integer.parseInt(s) : -1;
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        // Unlike the other two classes, this one allows 30 s of real time and sleeps 5 ms between
        // the 250 ms looper steps.
        while (System.currentTimeMillis() < end) {
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
