package com.welsanex.lepucare.bind;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er2StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import java.time.Duration;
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

/** The DuoEK scan screen pairs the DuoEK in pairing mode (DuoEK/ER2 stand-in) and binds it. */
@RunWith(RobolectricTestRunner.class)
public class DuoekBindTest {
    /**
     * Numbers the sign-ins so each test has its own account; the first formats to "13500000001".
     */
    private static int accounts;
    private Store.Account account;
    private ActivityController<?> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void phone() {
        freshInstall();
        blePhone();
        account = signIn(String.format("135%08d", ++accounts));
    }

    @After
    public void tearDown() {
        // The controller can be null if a test failed before building it.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(8);
        idle(200);
    }

    @Test
    public void scanScreenPairsAndBindsTheDuoekInPairingMode() {
        Er2StandIn duoek = new Er2StandIn("DuoEK 0533", "D4:0E:41:00:05:33", "2204A0533");
        // The model chooser (BindNewDeviceActivity: ECG, DuoEK) starts the scan screen with the DuoEK's type.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 6);
        // The scan page is built straight from the intent, without going through the chooser.
        controller = Robolectric.buildActivity(ScanActivity.class, scan).setup();
        duoek.advertise(); // switched on for pairing while the screen scans
        // Waits for the bind to reach the server's record of the account.
        waitUntil(() -> account.devices.size() == 1);
        assertEquals(6, account.devices.get(0).deviceType);
        assertEquals("2204A0533", account.devices.get(0).deviceSn);
        assertEquals("DuoEK 0533", BindDeviceUtils.findCurrentDevice().DeviceName);
        assertNotNull(duoek.clock); // the bind set the recorder's clock
    }

    /** A DuoEK switched on but not in pairing mode is in reach: the scan screen leaves it alone. */
    @Test
    public void aDuoekNotInPairingModeIsNotBound() {
        Er2StandIn duoek = new Er2StandIn("DuoEK 0534", "D4:0E:41:00:05:34", "2204A0534");
        // Pairing is switched off before advertising, so the DuoEK is never seen in pairing mode.
        duoek.pairing = false;
        duoek.advertise();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 6);
        // Here the DuoEK is already advertising when the screen opens, the reverse of the binding
        // test's order.
        controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        // Only simulated time passes, so the checks show that nothing was bound within five app
        // seconds.
        idle(5000);
        assertFalse(duoek.isConnected());
        assertTrue(account.devices.isEmpty());
        // The device type is looked up as the string "6", which is the form BindDeviceUtils keys
        // on.
        assertNull(BindDeviceUtils.findDeviceByType("6"));
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The deadline is twenty seconds of real time; each round also advances the app by 250
        // simulated milliseconds.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                // The real sleep gives other threads time between rounds.
                Thread.sleep(20);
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
