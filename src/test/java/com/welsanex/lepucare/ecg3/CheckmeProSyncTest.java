/*
 * Binds a CheckmeProStandIn on both the phone and the server account, connects it from
 * MainActivity through dashboard(), then switches to the Data tab and presses download. The
 * device's records are set beforehand with recordEcg, recordOxy and recordTemp, and its live flag
 * decides whether the download runs. With live set to false, the ECG, oximetry and temperature
 * records land in Realm, and the ECG row opens a detail page that draws the wave. With live left
 * as it is, a dialog appears and nothing is saved. tearDown destroys controller; the detail
 * activity is destroyed by its own test.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.TemperatureRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.widget.FilterEcgViewBg;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.CheckmeProStandIn;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The sync: the Data tab's download reads a bound Checkme Pro's record list and its ECG recordings into the app. */
@RunWith(RobolectricTestRunner.class)
public class CheckmeProSyncTest {
    /**
     * Shared by the phone binding, the server binding and the CheckmeProStandIn, so all three
     * refer to one device.
     */
    static final String NAME = "CheckmeLP 1612", MAC = "D4:16:10:00:16:12", SN = "2207C1612";
    private ActivityController<MainActivity> controller;
    private CheckmeProStandIn checkme;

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
        // Destroyed only when dashboard() ran and built the controller.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(161);
        Ecg3TestSupport.idle(200);
    }

    /** The Data tab's download takes the Checkme's list: its ECG recording (the file read), oximetry and temperature readings. */
    @Test
    public void theDownloadKeepsTheCheckmesEcgOxygenAndTemperatureRecords() {
        checkme = new CheckmeProStandIn(NAME, MAC, SN);
        checkme.setPatient(75, 97);
        checkme.recordEcg("20261213090000", 30);
        // recordOxy's two numbers come back as the record's average oxygen (96) and average pulse
        // rate (71), as the assertions below show.
        checkme.recordOxy("20261213091000", 96, 71);
        checkme.recordTemp("20261213092000", 36.6f);
        checkme.live = false; // the Checkme on its menu, not its live screen
        dashboard("13900006404");
        controller.get().mBottomNavigationBar.selectTab(0);
        controller.get().getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        // The ECG, found by file name, and the single temperature record are waited for together,
        // since the assertions below read both.
        Ecg3TestSupport.waitUntil(() -> recordings().where().equalTo("fileName", "20261213090000").count() == 1
                && Constant.getRealm().where(TemperatureRecord.class).count() == 1);
        // first() is the only type-47 Er2Record, carrying the 30 s given to recordEcg.
        assertEquals(30, recordings().first().getRecordingTime());
        // Compared as a float within 0.01.
        assertEquals(36.6f, Constant.getRealm().where(TemperatureRecord.class).findFirst().getTemperature(), 0.01f);
        // Oximetry is stored in the separate O2 Realm from RealmManager, not in
        // Constant.getRealm(), and is looked up by its file name.
        O2RingRecord oxy = RealmManager.Companion.getRealmManager().getO2Realm().where(O2RingRecord.class).equalTo("fileName", "20261213091000").findFirst();
        assertEquals(71, oxy.getAvgPulseRate());
        assertEquals(96, oxy.getAvgOC());
    }

    /** The synced ECG recording's row on the Data tab opens its detail through the row's ECG link, which draws its wave. */
    @Test
    public void theEcgRowsLinkOpensTheRecordingsWave() {
        checkme = new CheckmeProStandIn(NAME, MAC, SN);
        checkme.setPatient(75, 97);
        checkme.recordEcg("20261213090000", 30);
        checkme.live = false;
        dashboard("13900006406");
        controller.get().mBottomNavigationBar.selectTab(0);
        controller.get().getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        // Only an ECG is recorded here, so exactly one type-47 Er2Record is expected.
        Ecg3TestSupport.waitUntil(() -> recordings().size() == 1);
        AllEcgListFragment list = MainTestSupport.find(controller.get().getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_ecg_rcord);
        // The Data tab's adapter fills after Realm does, so its list is waited for separately.
        Ecg3TestSupport.waitUntil(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // Measured and laid out at 1080 × 1920 so row 0 gets a view holder; the click goes to the
        // row's ecg_detail child, not to the row itself.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecg_detail).performClick();
        // Read from the activity's shadow right after the click, without waiting.
        Intent next = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Er2EcgDetailActivity.class.getName(), next.getComponent().getClassName());
        // DEVICE_TYPE must be 47; the -1 default makes a missing extra fail.
        assertEquals(47, next.getIntExtra(Er2EcgDetailActivity.DEVICE_TYPE, -1));
        ActivityController<Er2EcgDetailActivity> detail = Robolectric.buildActivity(Er2EcgDetailActivity.class, next).setup();
        ViewGroup wave = detail.get().findViewById(R.id.rl_vbeat_detail_item_rvecg);
        // The wave container must hold exactly one child, a FilterEcgViewBg; the wait covers the
        // file load that comes before the view is added.
        Ecg3TestSupport.waitUntil(() -> wave.getChildCount() == 1 && wave.getChildAt(0) instanceof FilterEcgViewBg);
        // Destroyed here because the controller field does not hold it.
        detail.pause().stop().destroy();
    }

    /** A download asked while the Checkme streams its live values is refused with a hint to leave them first. */
    @Test
    public void aDownloadDuringTheLiveValuesAsksToLeaveThemFirst() {
        checkme = new CheckmeProStandIn(NAME, MAC, SN);
        checkme.setPatient(75, 97);
        checkme.recordEcg("20261213090000", 30);
        // live is not set to false here, unlike the other tests, so the device streams; waiting
        // for 75 confirms the stream before the download is pressed.
        TextView hr = dashboard("13900006405").findViewById(R.id.checkme_pro_hr);
        Ecg3TestSupport.waitUntil(() -> "75".equals(hr.getText().toString()));
        controller.get().mBottomNavigationBar.selectTab(0);
        controller.get().getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        // After 3 simulated seconds the latest dialog must be showing and no type-47 recording may
        // exist.
        Ecg3TestSupport.idle(3_000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, recordings().size());
    }

    /** The main screen with the Checkme Pro bound (on the phone and the account) and connected; returns the Measure tab. */
    private android.view.View dashboard(String phone) {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        Store.Account account = MainTestSupport.signIn(phone);
        // as CheckmePro.bind keeps it after a bind; the Data tab lists the data types of the account's devices
        SPTool.setCheckmeProDeviceName(NAME);
        SPTool.setCheckmeProDeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "47", MAC, SN, false));
        // Unlike CheckmeProLiveTest, the device is also bound on the server account, with type 47,
        // its serial, address and name.
        StandInServer.store().bindDevice(account, 47, SN, MAC, NAME);
        checkme.advertise();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.mBottomNavigationBar.selectTab(1);
        // Returns fragment 1's view once interface 161 connects; tab 1 stays selected, and the
        // tests switch to tab 0 themselves.
        Ecg3TestSupport.waitUntil(() -> BleServiceHelper.getInstance().isConnected(161));
        return main.getMFragments().get(1).getView();
    }

    /**
     * Every Er2Record whose lpDeviceType is "47".
     */
    private static RealmResults<Er2Record> recordings() {
        return Constant.getRealm().where(Er2Record.class).equalTo("lpDeviceType", "47").findAll();
    }
}
