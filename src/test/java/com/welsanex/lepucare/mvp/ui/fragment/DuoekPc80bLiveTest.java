package com.welsanex.lepucare.mvp.ui.fragment;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er2StandIn;
import com.welsanex.standin.device.Pc80bStandIn;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Measure tab with a bound DuoEK (live ECG and heart rate) or PC-80B (live measure), the device
 * stand-ins answering the app's own BLE code.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoekPc80bLiveTest {
    /**
     * Counts accounts across tests so each sign-in uses a new number: the first is 13700000001,
     * the second 13700000002.
     */
    private static int accounts;
    private Store.Account account;
    /**
     * Kept so teardown can end the activity's lifecycle; it is null when a test never started
     * MainActivity.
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
    public void signIn() {
        MainTestSupport.freshInstall();
        blePhone();
        account = MainTestSupport.signIn(String.format("137%08d", ++accounts));
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // The interfaces for models 8 and 43 are removed from the BLE helper, which outlives the
        // test, so the next test starts with none.
        for (int model : new int[]{8, 43}) BleServiceHelper.getInstance().removeInterface(model);
        // Gives the main looper 200 ms to run work posted during teardown.
        idle(200);
    }

    @Test
    public void measureTabShowsTheDuoeksLiveHeartRate() {
        Er2StandIn duoek = new Er2StandIn("DuoEK 0417", "D4:0E:41:00:04:17", "2204A0417");
        // The device's name and address are stored, and the device is added to the bound list,
        // before MainActivity starts, so the Measure tab finds it.
        SPTool.setEr2DeviceName("DuoEK 0417");
        SPTool.setEr2DeviceAddress("D4:0E:41:00:04:17");
        BindDeviceUtils.addDevice(new MyDevice("DuoEK 0417", "6", "D4:0E:41:00:04:17", "2204A0417", false));
        duoek.advertise();
        duoek.setPatient(76);
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        // With a DuoEK bound, tab 1 holds the DuoEK dashboard fragment.
        assertTrue(main.getMFragments().get(1) instanceof DashboardDuoekNewFragment);
        TextView hr = main.getMFragments().get(1).getView().findViewById(R.id.hr);
        waitUntil(() -> "76".equals(hr.getText().toString()));
        duoek.setPatient(112);
        waitUntil(() -> "112".equals(hr.getText().toString()));
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        // Each round advances the main looper by 250 ms of fake time. The loop stops after 240
        // rounds or 20 s of real time, whichever comes first.
        for (int i = 0; i < 240 && System.currentTimeMillis() < end; i++) {
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20); // the dashboard's wave timer runs on its own thread, in real time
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
