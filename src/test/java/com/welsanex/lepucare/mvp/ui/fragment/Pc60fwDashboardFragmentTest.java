/*
 * Checks that the Measure tab follows a bound Pc60fwStandIn's live readings through the app's BLE
 * code. The test sets up the phone's Bluetooth, location and permissions by hand. It saves the
 * login through DataIsolationManager with a token the Store issued, instead of going through the
 * sign-in screens. It then binds the oximeter in SPTool and BindDeviceUtils and starts
 * MainActivity. waitUntil then advances the main looper until the dashboard's text views show the
 * values the oximeter sends, first one set of readings and then a second.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Pc60fwStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Measure tab with a bound PC-60FW fingertip oximeter (the PC-60FW stand-in streaming through the app's own BLE code). */
@RunWith(RobolectricTestRunner.class)
// The Hilt Application that the Sophix stub hands over to (Hilt activities check the Application they are attached to).
public class Pc60fwDashboardFragmentTest {
    private static final String NAME = "PC-60FW 0231", MAC = "D2:11:4A:60:02:31", SN = "6002310";
    /**
     * Kept in a field so tearDown can destroy the activity even when the test fails partway.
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

    @After
    public void tearDown() {
        // The activity is destroyed first, then BLE interface 30 is removed. A 200 ms idle lets
        // the callbacks posted by both steps run, and the static binding in BindDeviceUtils is
        // cleared so the next test starts unbound.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(30);
        idle(200);
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void measureTabShowsTheFingertipOximetersLiveValues() {
        // Has to run before RuntimeEnvironment.getApplication() is read, so that the Application
        // handed back is the one the activities will check.
        shadowOf(Looper.getMainLooper()).idle(); // the app's first main-loop turn (the Hilt Application takes over)
        Application app = RuntimeEnvironment.getApplication();
        // The phone: Bluetooth LE, location on, Bluetooth permissions granted.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Store store = StandInServer.store();
        // The account is only created, never signed in through the UI. The login comes from saving
        // a LoginBean with this account's id, phone and an issued token.
        Store.Account a = store.createAccount("13700000231", "secret12", null);
        LoginBean bean = new LoginBean();
        bean.setAccountId(String.valueOf(a.id));
        bean.setLoginToken(store.issueToken(a));
        bean.setPhone(a.phone);
        DataIsolationManager.INSTANCE.saveLoginUser(bean, app, 1);
        // Bound as BleUtilService.bindPc60fw keeps it.
        Pc60fwStandIn oximeter = new Pc60fwStandIn(NAME, MAC, SN);
        SPTool.setPc60fwDeviceName(NAME);
        SPTool.setPc60fwDeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "15", MAC, SN, false));
        oximeter.advertise();
        // The patient values are set before the activity starts, so the first stream already
        // carries them.
        oximeter.setPatient(98, 61, 52);

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Index 1 is the Measure tab. The assertTrue checks that, with a PC-60FW bound, index 1
        // holds the oximeter dashboard rather than another fragment.
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof Pc60fwDashboardFragment);
        Pc60fwDashboardFragment dashboard = (Pc60fwDashboardFragment) main.getMFragments().get(1);
        // The third patient value shows in tenths: 52 is expected as "5.2".
        waitUntil(() -> "98".contentEquals(dashboard.getMSp02Value().getText())
                && "61".contentEquals(dashboard.getMPrValue().getText())
                && "5.2".contentEquals(dashboard.getMPiValue().getText()));
        // The second reading must replace the first on screen, which shows the dashboard keeps
        // listening after the first values arrive. PI is not checked here.
        oximeter.setPatient(92, 117, 9);
        waitUntil(() -> "92".contentEquals(dashboard.getMSp02Value().getText())
                && "117".contentEquals(dashboard.getMPrValue().getText()));
    }

    /**
     * Each round advances the looper by 250 ms of fake time. That allows at most 240 rounds, or 60
     * s of looper time, but only 20 s of wall clock. A slow machine therefore hits the wall-clock
     * limit before the round limit.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; i < 240 && System.currentTimeMillis() < end; i++) {
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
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
