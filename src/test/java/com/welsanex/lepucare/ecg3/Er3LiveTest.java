/*
 * Drives the main screen against an Er3StandIn that answers the app's own BLE code. The Measure
 * tab shows its heart rate and leads, ends its measurement, and records 40 s of leads as an
 * EcgRecord with .dat and .xml files. The Data tab then lists that record, uploads it and deletes
 * it on the server. Each test starts from a fresh install with a new account, the recorder stored
 * as bound and advertising. startMain keeps the ActivityController so tearDown can destroy
 * MainActivity and clear BindDeviceUtils' static state.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.EcgRecord;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.welsanex.lepucare.util.LoginUtil;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.Er3DashboardFragment;
import com.welsanex.lepucare.mvvm.ui.Er3LandscapeDashboardActivity;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er3StandIn;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.StandInServer;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The main screen with a bound ER3 (the ER3 stand-in answering the app's own BLE code): live 12-lead ECG and HR. */
@RunWith(RobolectricTestRunner.class)
// The dashboard times a recording by the wall clock: its package runs on the phone's clock that the test moves on.
@Config(instrumentedPackages = "com.welsanex.lepucare.mvp.ui.fragment")
public class Er3LiveTest {
    static final String NAME = "Lepod 0962", MAC = "D3:96:45:09:62:01", SN = "2301B0962";
    /**
     * Counts sign-ins across the class so each test gets its own account. For example, the third
     * test formats "137%08d" with 3 and signs in as 13700000003.
     */
    private static int accounts;
    private Store.Account account;
    private Er3StandIn er3;
    /**
     * Set only by startMain, and stays null in tests that never start MainActivity.
     */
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
    public void signInWithABoundRecorder() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        account = MainTestSupport.signIn(String.format("137%08d", ++accounts));
        er3 = new Er3StandIn(NAME, MAC, SN);
        // The recorder bound as ER3.bind keeps it once its info answered.
        SPTool.setEr3ProDeviceName(NAME);
        SPTool.setEr3ProDeviceAddress(MAC);
        // As ER3.bind keeps it after a bind (BindDeviceUtils.addDevice: saved and made current).
        BindDeviceUtils.addDevice(new MyDevice(NAME, "35", MAC, SN, false));
        RealmHelper.saveGenericDeviceInfo(er3.device, SN, Constant.getSharedPrefHelper());
        // The recorder advertises before MainActivity is built, so it is already in reach when the
        // screen starts.
        er3.advertise();
    }

    @After
    public void tearDown() {
        // JUnit makes a new instance per test, so the controller is null unless this test started
        // MainActivity. It is paused, stopped and destroyed in Android's lifecycle order.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(96);
        Ecg3TestSupport.idle(200);
        // BindDeviceUtils keeps its devices in static fields that outlive a test instance, so they
        // are cleared by hand.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void measureTabShowsTheRecordersLiveHeartRate() {
        // The rate is set before the screen starts. The HR text is then awaited as "66", and after
        // the change to 104 as "104", which shows the text follows the live stream and is not read
        // only once.
        er3.setPatient(66);
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        // Tab 1 is the Measure tab; with a type-35 device bound, its fragment must be an
        // Er3DashboardFragment.
        assertTrue(main.getMFragments().get(1) instanceof Er3DashboardFragment);
        View dashboard = main.getMFragments().get(1).getView();
        TextView hr = dashboard.findViewById(R.id.hr_tv);
        Ecg3TestSupport.waitUntil(() -> "66".equals(hr.getText().toString()));
        er3.setPatient(104);
        Ecg3TestSupport.waitUntil(() -> "104".equals(hr.getText().toString()));
    }

    /** Tapping a lead on the dashboard opens the landscape view, which draws the recorder's live leads. */
    @Test
    public void aLeadTappedOnTheDashboardShowsTheLeadsInLandscape() {
        er3.setPatient(70);
        View dashboard = measureTab();
        TextView hr = dashboard.findViewById(R.id.hr_tv);
        Ecg3TestSupport.waitUntil(() -> "70".equals(hr.getText().toString()));
        dashboard.findViewById(R.id.ecg_view_V1_rl).performClick();
        // Robolectric only records the started intent, so the test reads it and builds the
        // landscape activity from it by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Er3LandscapeDashboardActivity.class.getName(), next.getComponent().getClassName());
        Er3LandscapeDashboardActivity landscape = Robolectric.buildActivity(Er3LandscapeDashboardActivity.class, next).setup().get();
        // A ViewModelProvider on the same activity returns the DashboardViewModel that activity
        // already uses, so the test reads the values the screen is fed.
        DashboardViewModel board = new ViewModelProvider(landscape).get(DashboardViewModel.class);
        // lead II's R waves (1 mV), as the recorder sends them
        Ecg3TestSupport.waitUntil(() -> peak(board.getDataEcgSrc2().getValue()) > 0.9f);
    }

    /**
     * Returns the largest sample, or 0 when the wave is null or empty. The caller's wait therefore
     * keeps polling until the LiveData holds data.
     */
    private static float peak(float[] wave) {
        float max = 0;
        if (wave != null) for (float v : wave) max = Math.max(max, v);
        return max;
    }

    /** Ending the measurement from the dashboard asks first, then the recorder stops (stopMeasure) and goes idle. */
    @Test
    public void endMeasurementStopsTheRecorder() {
        er3.setPatient(70);
        View dashboard = measureTab();
        Button end = dashboard.findViewById(R.id.end_monitoring_btn);
        // The button reads end_measurement only while a measurement runs. Waiting for that text
        // makes sure the click ends a running measurement.
        Ecg3TestSupport.waitUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.end_measurement).equals(end.getText().toString()));
        end.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // er3.stops counts the stop commands the recorder received; the one confirm must send
        // exactly one.
        Ecg3TestSupport.waitUntil(() -> er3.stops == 1);
        // Once the recorder is idle, the same button turns back to start_measurement.
        Ecg3TestSupport.waitUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.start_measurement).equals(end.getText().toString()));
    }

    /** A recording of 40 s of the live leads is kept as the 12-lead .dat and .xml and listed as an ECG record. */
    @Test
    public void recordingKeepsTheLeadsAsAnEcgRecord() {
        er3.setPatient(75);
        View dashboard = measureTab();
        TextView duration = dashboard.findViewById(R.id.test_duration_tv);
        // Recording is started only after the duration shows a time that is neither empty nor
        // 00:00, that is, once live data flows.
        Ecg3TestSupport.waitUntil(() -> !"00:00".equals(duration.getText().toString()) && duration.length() > 0);
        dashboard.findViewById(R.id.record_ecg_btn).performClick();
        // One idle step moves the looper and its clock 40 s. Because the fragment package runs on
        // that clock (see @Config), the recording lasts 40 s of app time.
        Ecg3TestSupport.idle(40_000);
        dashboard.findViewById(R.id.ll_btn_recording).performClick();
        EcgRecord record = Constant.getRealm().where(EcgRecord.class).findFirst();
        // 39 rather than 40 leaves a second of slack for where the recording timer started. The
        // file size check below uses the same 39 s: 39 × 250 × 16 = 156000 bytes.
        assertTrue(record.getEcgTime() >= 39);
        File dir = RecordUtil.ensureDirectory(RuntimeEnvironment.getApplication());
        // The files are named from the user id, "E" and the record's creation time. The same name
        // is then looked up with the .dat and .xml endings.
        String name = LoginUtil.getUserId() + "E" + record.getFileCreateTime();
        // 250 frames a second of I, II, V1..V6 (16 bytes each)
        assertTrue(new File(dir, name + ".dat").length() >= 39 * 250 * 16);
        assertTrue(new File(dir, name + ".xml").length() > 0);
    }

    /** The kept recording, sent from the Data tab's ECG list for analysis, reaches the server with its files (upload). */
    @Test
    public void aRecordingSentFromTheDataTabIsUploaded() {
        sendTheRecordingFromTheDataTab();
        JsonObject r = EcgHandler.records(account.id).get(0);
        // Type 35 and the recorder's SN show the uploaded record came from this ER3. The ecgTime
        // of at least 39 matches the 40 s recording.
        assertEquals(35, r.get("ecgDataType").getAsInt());
        assertEquals(SN, r.get("deviceSn").getAsString());
        assertTrue(r.get("ecgTime").getAsInt() >= 39);
    }

    /** A sent record deleted from the Data tab's list (long press, confirm) is deleted on the server and leaves the list. */
    @Test
    public void aSentRecordDeletedFromTheListIsDeletedOnTheServer() {
        RecyclerView rv = sendTheRecordingFromTheDataTab();
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The server keeps the record and sets isDeleted, so the test waits on that flag. It then
        // waits separately for the adapter's data to empty.
        Ecg3TestSupport.waitUntil(() -> EcgHandler.records(account.id).get(0).get("isDeleted").getAsBoolean());
        Ecg3TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
    }

    /**
     * Records 40 s on the Measure tab, opens the Data tab's ECG list and taps the record's analysis label, which uploads
     * it; returns the list once the server's id is on the record.
     */
    private RecyclerView sendTheRecordingFromTheDataTab() {
        // The phone's clock set to today, so the recording falls in the list's date range.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The recorder on the account, as its bind sent it (the Data tab lists the data types of the bound devices).
        StandInServer.store().bindDevice(account, 35, SN, MAC, NAME);
        // From here the steps match recordingKeepsTheLeadsAsAnEcgRecord. The server bind and clock
        // set above are the only additions.
        er3.setPatient(75);
        View dashboard = measureTab();
        TextView duration = dashboard.findViewById(R.id.test_duration_tv);
        Ecg3TestSupport.waitUntil(() -> !"00:00".equals(duration.getText().toString()) && duration.length() > 0);
        dashboard.findViewById(R.id.record_ecg_btn).performClick();
        Ecg3TestSupport.idle(40_000);
        dashboard.findViewById(R.id.ll_btn_recording).performClick();
        // The controller kept by startMain gives the same MainActivity that measureTab created.
        MainActivity main = controller.get();
        main.mBottomNavigationBar.selectTab(0);
        // Tab 0 is the Data tab. Its list fragment and view appear later, so ecgList is polled
        // until it returns a list.
        Ecg3TestSupport.waitUntil(() -> ecgList(main) != null);
        RecyclerView rv = ecgList(main);
        // A row can be clicked only once it has a view holder and the adapter holds data; both are
        // awaited together.
        Ecg3TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null
                && !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_anaysis_label).performClick();
        // The upload is done when the server lists a record and the local EcgRecord carries that
        // record's id as its file id. The delete test depends on that id being present.
        Ecg3TestSupport.waitUntil(() -> !EcgHandler.records(account.id).isEmpty());
        String id = EcgHandler.records(account.id).get(0).get("id").getAsString();
        Ecg3TestSupport.waitUntil(() -> id.equals(Constant.getRealm().where(EcgRecord.class).findFirst().getFileId()));
        return rv;
    }

    /** A recording stopped before 30 s is dropped with a note. */
    @Test
    public void aRecordingUnder30sIsNotKept() {
        er3.setPatient(75);
        View dashboard = measureTab();
        TextView duration = dashboard.findViewById(R.id.test_duration_tv);
        Ecg3TestSupport.waitUntil(() -> !"00:00".equals(duration.getText().toString()) && duration.length() > 0);
        dashboard.findViewById(R.id.record_ecg_btn).performClick();
        // 10 s is under the 30 s minimum, so stopping shows the too-short dialog and no EcgRecord
        // is saved.
        Ecg3TestSupport.idle(10_000);
        dashboard.findViewById(R.id.ll_btn_recording).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recording_time_is_too_short),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertEquals(0, Constant.getRealm().where(EcgRecord.class).count());
    }

    /** The Data tab's ECG record list, once shown. */
    private static RecyclerView ecgList(MainActivity main) {
        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        // Returns null while the fragment is not added or has no view yet, so callers can poll it.
        return list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rv_ecg_rcord);
    }

    /**
     * Builds a new MainActivity each time it is called, and the controller keeps only the last
     * one. Each test therefore calls it or startMain at most once.
     */
    private View measureTab() {
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        return main.getMFragments().get(1).getView();
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }
}

