package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.shownRecords;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.Pc102DashBoardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Pod1wDashboardFragment;
import com.welsanex.standin.device.Pc102StandIn;
import com.welsanex.standin.device.Pc60fwStandIn;
import com.welsanex.standin.server.O2Handler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.Duration;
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

/** The PC-102's and Pod-1W's SpO2 on the Measure tab: kept as a record, uploaded, and listed as uploaded on the Data tab. */
@RunWith(RobolectricTestRunner.class)
public class SpotOxyUploadTest {
    /**
     * Kept in a field so tearDown can pause, stop and destroy whichever activity the test built.
     */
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
    public void install() {
        freshInstall();
        // Gives the test phone working Bluetooth before any device is bound or advertised.
        blePhone();
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        // Removes the interfaces the app opened for the two devices, so no connection carries over
        // into the next test.
        BleServiceHelper.getInstance().removeInterface(17);
        BleServiceHelper.getInstance().removeInterface(37);
        // Lets the work queued by the teardown above run before the next test begins.
        idle(200);
    }

    @Test
    public void aPc102OximetryIsKeptUploadedAndListedAsUploaded() {
        Store.Account acc = signIn("13900007201");
        Pc102StandIn pc102 = new Pc102StandIn("PC-100 0211", "D1:02:00:00:02:11", "1020211");
        // bound on this phone, as its bind page binds it (the bind keeps its name for the reconnect)
        assertTrue(Device.getInstance().bindBleService(null, new Bluetooth(17, "PC-100 0211", pc102.device, -50)));
        waitUntil(() -> acc.devices.size() == 1);
        // The reading is set before advertising, so the values the app receives are the ones
        // checked after upload.
        pc102.spo2 = 95;
        pc102.pr = 74;
        pc102.advertise();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mBottomNavigationBar.selectTab(1);
        assertTrue(main.get().getMFragments().get(1) instanceof Pc102DashBoardFragment);
        // Connection frames come on the main looper, so this wait must idle it rather than only
        // poll.
        waitOnLink(pc102::isConnected);
        pc102.finger(true);
        // Thirteen seconds of device time with a finger present, which is long enough for the
        // measurement the test expects.
        pass(13_000);
        // Lifting the finger ends the measurement, after which the app keeps and uploads it.
        pc102.finger(false);
        waitOnLink(() -> O2Handler.records(acc.id).size() == 1);
        JsonObject up = O2Handler.records(acc.id).get(0);
        assertEquals(16, up.get("oxygenDataType").getAsInt());
        // avgOc arrives as text and must equal the spo2 value set on the device.
        assertEquals("95", up.get("avgOc").getAsString());
        listedAsUploaded();
    }

    @Test
    public void aPod1wMeasurementIsKeptUploadedAndListedAsUploaded() {
        Store.Account acc = signIn("13900007202");
        Pc60fwStandIn pod = new Pc60fwStandIn("POD-1W 4302", "C4:7E:2B:37:43:02", "4302PD01");
        // The Pod-1W's name and address are stored where its own bind keeps them, besides binding
        // it on the server.
        SPTool.setPod1wDeviceName("POD-1W 4302");  // as its bind keeps them
        SPTool.setPod1wDeviceAddress("C4:7E:2B:37:43:02");
        bindDevice(acc, "POD-1W 4302", 23, "C4:7E:2B:37:43:02", "4302PD01");
        pod.advertise();
        // The first two values are the SpO2 and pulse rate; the third is passed as it stands.
        pod.setPatient(94, 78, 40);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mBottomNavigationBar.selectTab(1);
        assertTrue(main.get().getMFragments().get(1) instanceof Pod1wDashboardFragment);
        pass(14_000);
        pod.mode = 3;  // back in the oximeter's menu
        waitOnLink(() -> O2Handler.records(acc.id).size() == 1);
        // The data type differs from the PC-102's 16, so each device uploads under its own type.
        assertEquals(23, O2Handler.records(acc.id).get(0).get("oxygenDataType").getAsInt());
        listedAsUploaded();
    }

    private void listedAsUploaded() {
        main.get().mBottomNavigationBar.selectTab(0);
        // One record must be shown, and its upload flag must read "1"; a record that stays local
        // fails the wait.
        waitUntil(() -> shownRecords(main.get()).size() == 1 && "1".equals(shownRecords(main.get()).get(0).getIsUploadService()));
    }

    /** The oximeter's time passing (its frames come on the main looper), the app's writes in between. */
    private static void pass(long millis) {
        // 13 000 ms in 250 ms steps makes 52 looper advances with a 5 ms real sleep each.
        // Simulated time runs far faster than wall time, while the sleeps let the app's other
        // threads finish their writes.
        for (long t = 0; t < millis; t += 250) {
            idle(250);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void waitOnLink(BooleanSupplier condition) {
        // Each poll first moves the main looper on 50 ms so the device's frames are delivered; a
        // plain waitUntil would see no progress.
        waitUntil(() -> {
            idle(50);
            return condition.getAsBoolean();
        });
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
