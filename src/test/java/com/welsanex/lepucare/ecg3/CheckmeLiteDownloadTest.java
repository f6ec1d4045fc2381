/*
 * Binds a PulsebitStandIn holding one recording to the signed-in account and the phone, connects
 * it from MainActivity, and presses the Data tab's download button. The test then waits in turn
 * for the recording to appear in Realm and to be marked uploaded. It ends by checking the server's
 * copy of the recording. Each wait polls through Ecg3TestSupport.waitUntil.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.standin.device.PulsebitStandIn;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Data tab's download takes a bound Checkme Lite's recordings (file list, then each file) into the app and uploads them. */
@RunWith(RobolectricTestRunner.class)
public class CheckmeLiteDownloadTest {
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
        BleServiceHelper.getInstance().removeInterface(9);
        Ecg3TestSupport.idle(200);
    }

    @Test
    public void theDownloadSavesAndUploadsTheRecordingOfTheCheckmeLite() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        Store.Account a = MainTestSupport.signIn("13900006602");
        PulsebitStandIn lite = new PulsebitStandIn("Pulsebit 0903", "D4:09:00:00:09:03", "2209P0903");
        // One recording, named by its start stamp and 30 s long; the later assertions expect 30 on
        // both the phone and the server.
        lite.record("20261213101500", 1, 30);
        // SPTool's name and address, together with bindDevice, make the app treat the device as
        // bound to this account, so MainActivity connects to it on interface 9.
        SPTool.setCheckmeLiteDeviceName("Pulsebit 0903");
        SPTool.setCheckmeLiteDeviceAddress("D4:09:00:00:09:03");
        MainTestSupport.bindDevice(a, "Pulsebit 0903", 33, "D4:09:00:00:09:03", "2209P0903");
        lite.advertise();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ecg3TestSupport.waitUntil(() -> { lite.advertise(); return BleServiceHelper.getInstance().isConnected(9); });
        // Fragment 0 is the Data tab; its down_btn starts reading the device's file list.
        main.getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        Ecg3TestSupport.waitUntil(() -> saved("20261213101500") != null);
        assertEquals(30, saved("20261213101500").getRecordingTime());
        // the saved recording reaches the server on its own
        Ecg3TestSupport.waitUntil(() -> Const.UPLOADED.equals(saved("20261213101500").getIsUploadService()));
        // The server keeps the upload with ecgDataType 33, the type the device was bound with.
        JsonObject kept = EcgHandler.records(a.id).get(0);
        assertEquals(33, kept.get("ecgDataType").getAsInt());
        assertEquals(30, kept.get("ecgTime").getAsInt());
    }

    /**
     * Returns the first Er2Record with that file name, or null while none is saved; the first wait
     * relies on that null.
     */
    private static Er2Record saved(String name) {
        return Constant.getRealm().where(Er2Record.class).equalTo("fileName", name).findFirst();
    }
}
