/*
 * Checks that nights stored on a bound O2Ring are read when the main screen connects to it,
 * uploaded to the server and kept in the O2 Realm. It also checks that the Measure tab's live
 * values keep following the ring over the same connection. Setup binds the ring but does not
 * advertise it, so each test writes its nights to the ring first and only then advertises and
 * builds the main screen. Uploads are read back from O2Handler for the signed-in account, and
 * stored copies from Realm through kept. The waiting and looper time come from OxySettingTest.
 */
package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.nightDaysAgo;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.oxy.OxySettingTest.idle;
import static com.welsanex.lepucare.oxy.OxySettingTest.waitOnLink;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.O2RingStandIn;
import com.welsanex.standin.server.O2Handler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.List;

import io.realm.Realm;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;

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

/** The nights a bound O2Ring holds, read from it when the main screen connects it, kept and uploaded (beside the live view). */
@RunWith(RobolectricTestRunner.class)
public class OxySyncTest {
    private static final String NAME = "O2Ring 6901", MAC = "C4:7E:2B:10:69:01", SN = "6901AB12";
    private O2RingStandIn ring;
    private Store.Account account;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void phoneWithABoundRing() {
        freshInstall();
        // Interface 4 is removed here and in tearDown so each test starts without it.
        BleServiceHelper.getInstance().removeInterface(4);
        blePhone();
        account = signIn("13900006901");
        ring = new O2RingStandIn(NAME, MAC, SN);
        SPTool.setO2ringDeviceName(NAME);
        SPTool.setO2ringDeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "9", MAC, SN, false));
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(4);
        idle(200);
    }

    @Test
    public void nightsOnTheRingAreReadKeptAndUploaded() {
        // ring.record returns each night's file name, which kept uses to find it in Realm; this
        // night's lowest SpO2 is 88 and the next night's is 93.
        String first = ring.record(nightDaysAgo(2), 4, new int[]{97, 95, 88, 96}, new int[]{60, 62, 70, 64});
        String second = ring.record(nightDaysAgo(1), 4, new int[]{96, 94, 93, 95, 97}, new int[]{58, 61, 66, 63, 60});
        ring.advertise();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitOnLink(() -> O2Handler.records(account.id).size() == 2);
        List<JsonObject> up = O2Handler.records(account.id);
        // Both nights, in whichever order their uploads finished: the ring's serial, its type, each night's lowest SpO2.
        assertEquals(SN, up.get(0).get("serialNumber").getAsString());
        // 9 is the same type the ring was bound with in setup.
        assertEquals(9, up.get(1).get("oxygenDataType").getAsInt());
        // Summing the two lowest values gives 88 + 93 = 181 whichever upload came first.
        assertEquals(88 + 93, up.get(0).get("minOc").getAsInt() + up.get(1).get("minOc").getAsInt());
        // Kept on the phone, marked uploaded with the id the server gave.
        waitOnLink(() -> "1".equals(kept(second).getIsUploadService()));
        assertEquals(SN, kept(first).getSerialNumber());
    }

    /** The Measure tab's live values and the sync of the nights on the ring share one connection. */
    @Test
    public void nightsAreUploadedWhileTheLiveViewRunsAndTheLiveValuesFollowTheRing() {
        ring.record(nightDaysAgo(2), 4, new int[]{97, 95, 91, 96, 98, 97}, new int[]{60, 62, 70, 64, 61, 59});
        ring.record(nightDaysAgo(1), 4, new int[]{96, 93, 95, 97}, new int[]{58, 66, 63, 60});
        // The ring's current values, 94 and 58, are what the Measure tab must show.
        ring.setPatient(94, 58, 30);
        ring.advertise();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 1 is the Measure tab, and its fragment is taken from the same index of the main
        // screen's fragment list.
        main.get().mBottomNavigationBar.selectTab(1);
        View dashboard = main.get().getMFragments().get(1).getView();
        TextView spo2 = dashboard.findViewById(R.id.tv_spo2_value), pr = dashboard.findViewById(R.id.tv_pr_value);
        waitOnLink(() -> "94".contentEquals(spo2.getText()) && "58".contentEquals(pr.getText()));
        waitOnLink(() -> O2Handler.records(account.id).size() == 2);
        List<JsonObject> up = O2Handler.records(account.id);
        // The lowest values of the two nights are 91 and 93, summed so the upload order doesn't
        // matter.
        assertEquals(91 + 93, up.get(0).get("minOc").getAsInt() + up.get(1).get("minOc").getAsInt());
        // The ring goes on measuring after the nights were read: the live view follows it.
        ring.setPatient(87, 123, 12);
        waitOnLink(() -> "87".contentEquals(spo2.getText()) && "123".contentEquals(pr.getText()));
    }

    /**
     * copyFromRealm gives an unmanaged copy whose getters still work after the Realm is closed
     * below.
     */
    private static O2RingRecord kept(String night) {
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        O2RingRecord r = realm.copyFromRealm(realm.where(O2RingRecord.class).equalTo("fileName", night).findFirst());
        realm.close();
        return r;
    }
}
