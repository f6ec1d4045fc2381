package com.welsanex.lepucare.bp;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Bp2StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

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

/** J80/J81: binding a BP monitor from its scan page (as the product chooser opens it), then its Wi-Fi setup. */
@RunWith(RobolectricTestRunner.class)
public class BpBindTest {
    private static final int[] MODELS = {19, 23, 52, 136, 137, 155, 177};
    private ActivityController<ScanActivity> page;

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
        for (int model : MODELS) BleServiceHelper.f.a().l0(model);
        BleServiceHelper.f.a().D0();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        if (page != null) page.pause().stop().destroy();
        for (int model : MODELS) BleServiceHelper.f.a().l0(model);
        idle(200);
    }

    @Test
    public void bindsTheBp3ThatAsksToPairThenOpensItsWifiSetup() {
        Store.Account acc = signIn("13900026001");
        Bp2StandIn bp3 = new Bp2StandIn("BP3 2601", "D3:26:01:00:00:01", "2601BP3A", Bp2StandIn.BP3);
        ScanActivity scan = scanPage(51);
        bp3.pairing = true;
        bp3.advertise();
        waitOnLink(() -> acc.devices.size() == 1);
        assertEquals(51, acc.devices.get(0).deviceType);
        assertEquals("2601BP3A", acc.devices.get(0).deviceSn);
        waitOnLink(() -> bp3.boundStatus == 1);
        assertEquals("BP3 2601", BindDeviceUtils.findCurrentDevice().DeviceName);
        // the monitor has no network yet: its Wi-Fi setup opens
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            next = shadowOf(scan).getNextStartedActivity();
        }
        assertTrue(next != null && next.getComponent().getClassName().endsWith("Bp2pNetConfigActivity"));
    }

    /** The bind page of a device type, as the product chooser opens it. */
    private ScanActivity scanPage(int type) {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", type);
        page = Robolectric.buildActivity(ScanActivity.class, scan).setup();
        return page.get();
    }

    static void waitOnLink(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle(250);
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for the app");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
