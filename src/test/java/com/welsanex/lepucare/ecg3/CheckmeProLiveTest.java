/*
 * Binds a CheckmeProStandIn on the phone only, then opens MainActivity on its Measure tab and
 * waits for interface 161 to connect; the shared dashboard() helper does all of this. One test
 * follows the live heart rate, SpO2 and ECG wave driven by the device's setPatient values. The
 * other starts and stops recordings from the dashboard and checks which ones are kept in Realm and
 * sent to the server. tearDown clears the static fields of BindDeviceUtils, which outlive each
 * test.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeProDashboardFragment;
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.CheckmeProStandIn;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import io.realm.RealmResults;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen with a bound Checkme Pro reconnects it; its dashboard shows the live HR, SpO2 and ECG wave and records the ECG. */
@RunWith(RobolectricTestRunner.class)
public class CheckmeProLiveTest {
    static final String NAME = "CheckmeLP 1611", MAC = "D4:16:10:00:16:11", SN = "2207C1611";
    /**
     * Set by dashboard(); tearDown destroys it only if a test got that far.
     */
    private ActivityController<MainActivity> controller;
    private CheckmeProStandIn checkme;
    /**
     * Set by dashboard() so the recording test can look up the server's records for this account.
     */
    private Store.Account account;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(161);
        Ecg3TestSupport.idle(200);
        // BindDeviceUtils.deviceList and currentDevice are static, so without clearing them the
        // next test would start with this test's device.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void theDashboardShowsTheCheckmesLiveValues() {
        checkme = new CheckmeProStandIn(NAME, MAC, SN);
        checkme.setPatient(72, 97);
        View dashboard = dashboard("13900006402");
        TextView hr = dashboard.findViewById(R.id.checkme_pro_hr), spo2 = dashboard.findViewById(R.id.tv_spo2_value);
        Ecg3TestSupport.waitUntil(() -> "72".equals(hr.getText().toString()) && "97".equals(spo2.getText().toString()));
        // the wave drawn holds the wearer's R waves (1 mV)
        DashboardViewModel board = new ViewModelProvider(controller.get()).get(DashboardViewModel.class);
        Ecg3TestSupport.waitUntil(() -> peak(board.getDataEcgSrc().getValue()) > 0.9f);
        // Zeroed values must show as "--" in both fields.
        checkme.setPatient(0, 0);
        Ecg3TestSupport.waitUntil(() -> "--".equals(hr.getText().toString()) && "--".equals(spo2.getText().toString()));
    }

    /** A recording stopped before 30 s is dropped; one of 40 s is kept as a Checkme ECG record and uploaded. */
    @Test
    public void aRecordingUnderThirtySecondsIsDroppedALongerOneKept() {
        checkme = new CheckmeProStandIn(NAME, MAC, SN);
        checkme.setPatient(80, 98);
        View dashboard = dashboard("13900006403");
        TextView hr = dashboard.findViewById(R.id.checkme_pro_hr);
        Ecg3TestSupport.waitUntil(() -> "80".equals(hr.getText().toString()));
        // The same button starts and stops a recording.
        View record = dashboard.findViewById(R.id.ll_btn_recording);
        record.performClick();
        // 10 simulated seconds is under 30 s, so after the stop and 1 s of settling, no record may
        // be marked downloaded.
        Ecg3TestSupport.idle(10_000);
        record.performClick();
        Ecg3TestSupport.idle(1_000);
        assertEquals(0, recordings().where().equalTo("fileDownloaded", true).count());
        record.performClick();
        // A 40 s run; the kept record's time is checked against 39 to allow for a second lost at
        // the start or the stop.
        Ecg3TestSupport.idle(40_000);
        record.performClick();
        Ecg3TestSupport.waitUntil(() -> recordings().where().equalTo("fileDownloaded", true).count() == 1);
        Er2Record kept = recordings().where().equalTo("fileDownloaded", true).findFirst();
        assertTrue(kept.getRecordingTime() >= 39);
        Ecg3TestSupport.waitUntil(() -> !EcgHandler.records(account.id).isEmpty());
        // The server's first record for the account must carry ecgDataType 47.
        assertEquals(47, EcgHandler.records(account.id).get(0).get("ecgDataType").getAsInt());
    }

    private View dashboard(String phone) {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        account = MainTestSupport.signIn(phone);
        // as CheckmePro.bind keeps it after a bind
        SPTool.setCheckmeProDeviceName(NAME);
        SPTool.setCheckmeProDeviceAddress(MAC);
        // Bound on the phone only; unlike CheckmeProSyncTest, no binding is made on the server.
        BindDeviceUtils.addDevice(new MyDevice(NAME, "47", MAC, SN, false));
        checkme.advertise();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.mBottomNavigationBar.selectTab(1);
        // Fails early if the Measure tab did not pick CheckmeProDashboardFragment.
        assertTrue(main.getMFragments().get(1) instanceof CheckmeProDashboardFragment);
        Ecg3TestSupport.waitUntil(() -> BleServiceHelper.getInstance().isConnected(161));
        return main.getMFragments().get(1).getView();
    }

    /**
     * Every Er2Record whose lpDeviceType is "47"; the recording test narrows this to records with
     * fileDownloaded set.
     */
    private static RealmResults<Er2Record> recordings() {
        return Constant.getRealm().where(Er2Record.class).equalTo("lpDeviceType", "47").findAll();
    }

    /**
     * Largest sample in the wave, starting from 0, so null, an empty array or all-negative samples
     * give 0 and fail the 0.9 check.
     */
    private static float peak(float[] wave) {
        float max = 0;
        if (wave != null) for (float v : wave) max = Math.max(max, v);
        return max;
    }
}
