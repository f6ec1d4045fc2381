/*
 * Drives the Data tab end to end against StandInServer and an Er2StandIn that advertises over the
 * app's BLE code. Each test first signs in a fresh account with the recorder bound. The test then
 * records a wave on the device and opens MainActivity. It taps download, confirms the file dialog
 * and waits for the Realm record. It then waits for the upload flag, the server's copy and, after
 * a tap on the list's analysis label, the spent free analysis. Every wait goes through waitUntil,
 * which advances the main looper's fake clock so posted app work and BLE callbacks get to run.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.db.RealmHelper;
import com.google.gson.JsonObject;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er2StandIn;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.StandInServer;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.standin.server.Store;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Data tab (the program's place for the ER2 records) downloads a bound DuoEK's recording, syncs it and asks for its AI reading. */
@RunWith(RobolectricTestRunner.class)
public class Er2DownloadTest {
    /**
     * The name and address are written into SPTool and the binding so that the app connects to
     * exactly this Er2StandIn.
     */
    static final String NAME = "DuoEK 0417", MAC = "D4:0E:41:00:04:17", SN = "2204A0417";
    /**
     * Counts sign-ins across the class so each test gets its own phone number and server account.
     */
    private static int accounts;
    private Store.Account account;
    private Er2StandIn duoek;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signInWithABoundDuoek() {
        MainTestSupport.freshInstall();
        blePhone();
        // The count fills eight zero-padded digits after "136", so the first test signs in as
        // 13600000001 and the next as 13600000002.
        account = MainTestSupport.signIn(String.format("136%08d", ++accounts));
        duoek = new Er2StandIn(NAME, MAC, SN);
        SPTool.setEr2DeviceName(NAME);
        SPTool.setEr2DeviceAddress(MAC);
        MainTestSupport.bindDevice(account, NAME, 6, MAC, SN);
        // the recorder's device page keeps its info once the recorder answered (Er1InfoActivity)
        RealmHelper.saveGenericDeviceInfo(duoek.device, SN, Constant.getSharedPrefHelper());
        // Advertising comes last, once the binding and saved device info exist, so the app finds a
        // known device when MainActivity starts scanning.
        duoek.advertise();
    }

    @After
    public void tearDown() {
        // The activity is torn down before the BLE interface is removed. The 200 ms idle then lets
        // callbacks posted by either step run before the next test.
        if (controller != null) controller.pause().stop().destroy();
        // Uses the same interface number 8 that the test polls with isConnected(8).
        BleServiceHelper.getInstance().removeInterface(8);
        idle(200);
        // BindDeviceUtils keeps its list and current device in static fields, which outlive the
        // activity. Clearing them stops the next test from starting with this test's binding.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void dataTabDownloadsTheDuoeksRecording() {
        // The recording is dated two hours back, so its start lies in the past when the app reads
        // the file list.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        // 125 * 30 = 3750 samples, which the test expects to read back as 30 seconds of recording.
        // Each 125-sample block starts with 10 samples at 700 and the rest at 0, which gives 30
        // pulses in all.
        short[] wave = new short[125 * 30];
        for (int i = 0; i < wave.length; i++) wave[i] = (short) (i % 125 < 10 ? 700 : 0);
        // The returned file name is the key that saved() looks the downloaded record up by.
        String recording = duoek.record(start, wave);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The Data tab's download button is only tapped after the BLE link to the recorder is up.
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(8));
        View data = main.getMFragments().get(0).getView();
        data.findViewById(R.id.down_btn).performClick();
        // The file-choice dialog appears only after the app has read the recorder's file list, so
        // the test polls for it rather than expecting it right after the click.
        waitUntil(() -> fileChoice() != null);
        fileChoice().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> saved(recording) != null);
        // The record's length in seconds has to match the 30 seconds built into the wave.
        assertEquals(30, saved(recording).getRecordingTime());
        // its wave file keeps every sample of the recording, the last second's included
        assertEquals(wave.length, RecordUtil.readEr2Shorts(RecordUtil.getCFolderTxtFile(saved(recording))).length);
        // the download is synced with the server on its own
        waitUntil(() -> Const.UPLOADED.equals(saved(recording).getIsUploadService()));
        // Takes the first server record of this account, which is the only upload this test makes.
        // It must carry ecgTime 30, the same length the local record reports.
        JsonObject kept = EcgHandler.records(account.id).get(0);
        assertEquals(6, kept.get("ecgDataType").getAsInt());
        assertEquals(30, kept.get("ecgTime").getAsInt());
        // the Data tab's ECG list shows it; its analysis label spends the user's free analysis on it
        AiHandler.price(1, 19.9, 9.9);
        // The account gets one free analysis and a price is set before the tap, so the test can
        // see the free count drop from 1 to 0.
        AiHandler.grantFree(account, 1);
        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_ecg_rcord);
        // The list loads its data on its own, so the test waits until the adapter holds at least
        // one item.
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // The RecyclerView is given a 1080x1920 layout by hand. Without a layout,
        // findViewHolderForAdapterPosition(0) has no bound holder and returns null.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_anaysis_label).performClick();
        // Polls the server record until its analysis flag reads 1. Only after that is the free
        // count checked, and it must be 0.
        waitUntil(() -> kept.get("reviewIsAnalysis").getAsInt() == 1);
        assertEquals(0, AiHandler.freeTimes(account));
    }

    /**
     * Returns the first MaterialDialog that is showing and has a custom view, or null while none
     * has appeared yet. The null is what lets waitUntil keep polling.
     */
    private static MaterialDialog fileChoice() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof MaterialDialog && ((MaterialDialog) d).getCustomView() != null) return (MaterialDialog) d;
        }
        return null;
    }

    /**
     * Looks the record up by fileName in the app's Realm and returns null until the download has
     * saved it. The same query is re-run for every assertion, so each check sees the latest state.
     */
    private static Er2Record saved(String name) {
        return Constant.getRealm().where(Er2Record.class).equalTo("fileName", name).findFirst();
    }

    /**
     * Each round advances the main looper by 200 ms of fake time, checks the condition, then
     * sleeps 10 ms of real time so background threads can make progress. That allows at most 300
     * rounds, or 60 s of looper time, and also 60 s of wall clock, whichever runs out first.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 300 && System.currentTimeMillis() < end; i++) {
            idle(200);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /**
     * Runs every main-looper task that falls due within the given span of fake time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
