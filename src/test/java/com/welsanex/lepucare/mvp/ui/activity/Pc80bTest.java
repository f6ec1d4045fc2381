/*
 * Tests the PC-80B ECG device end to end: Pc80bStandIn answers the app's own BLE code while the
 * StandInServer holds the account. Each test gets a new account and a device address and serial of
 * its own, since the server binds a device to one account. bind() saves and uploads the device the
 * way the app does before MainActivity or a settings screen connects to it. The class's own
 * waitUntil moves Robolectric's clock as well as real time, so the delayed steps of the BLE code
 * run; tearDown destroys the activity and removes interface 43 so the next test starts with no
 * connection.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.fragment.Pc80bDashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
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

/** The PC-80B handheld ECG (its stand-in answering the app's own BLE code): bind, live measure, settings. */
@RunWith(RobolectricTestRunner.class)
public class Pc80bTest {
    private static final String NAME = "PC80B 0921";
    private String mac, sn;
    /**
     * Static, so it keeps counting across the class's tests and no phone number, address or serial
     * repeats.
     */
    private static int accounts;
    private Store.Account account;
    private Pc80bStandIn pc80b;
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
    public void signIn() {
        MainTestSupport.freshInstall();
        MainTestSupport.blePhone();
        // For the first test this gives phone 13600000001, an address ending 00:01 and a serial
        // ending 01.
        account = MainTestSupport.signIn(String.format("136%08d", ++accounts));
        // one device per account: the server binds a device to one account
        mac = String.format("C8:0B:09:21:00:%02d", accounts);
        sn = String.format("XBN00NK092%02d", accounts);
        pc80b = new Pc80bStandIn(NAME, mac, sn);
    }

    @After
    public void tearDown() {
        // Pausing, stopping and destroying the last started activity ends its BLE use before the
        // next test; the short idle lets that teardown work run.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(43);
        idle(200);
    }

    @Test
    public void scanScreenBindsThePc80bInReach() {
        pc80b.advertise();
        // currentType 14 is the type the PC-80B is bound under, as the asserts below check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 14);
        controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        // Binding ends when the server's account holds the device, which shows the upload reached
        // it.
        waitUntil(() -> account.devices.size() == 1);
        MyDevice bound = BindDeviceUtils.findDeviceByType("14");
        assertNotNull(bound);
        assertEquals(NAME, bound.DeviceName);
        assertEquals(mac, bound.getMacAddress());
        assertEquals(14, account.devices.get(0).deviceType);
    }

    @Test
    public void measureTabShowsTheHeartRateOfAFastMeasure() {
        bind();
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof Pc80bDashboardFragment);
        TextView hr = main.getMFragments().get(1).getView().findViewById(R.id.tv_hr_value);
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(43));
        pc80b.hr = 84;
        // The rate is set on the device before the measure starts, so the values it sends carry
        // 84.
        pc80b.startTrack();
        waitUntil(() -> "84".equals(hr.getText().toString()));
    }

    @Test
    public void leadsComingOffDuringAMeasureShowTheWarningInsteadOfTheRate() {
        bind();
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        android.view.View dashboard = main.getMFragments().get(1).getView();
        TextView hr = dashboard.findViewById(R.id.tv_hr_value), status = dashboard.findViewById(R.id.tvTopStatus);
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(43));
        pc80b.hr = 90;
        pc80b.startTrack();
        waitUntil(() -> "90".equals(hr.getText().toString()));
        // Leads off mid-measure: the rate text becomes "--" and the status line shows the lead
        // warning text.
        pc80b.leadOff = true;
        waitUntil(() -> "--".equals(hr.getText().toString()) && "导联已断开，请检查".contentEquals(status.getText()));
    }

    @Test
    public void settingsShowTheBatteryAndUnbindRemovesTheDevice() {
        bind();
        // Battery level 2 on the device is expected on the settings screen as the 75% text.
        pc80b.battery = 2;
        startMain().mBottomNavigationBar.selectTab(1);
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(43));
        Pc80bSettingActivity settings = Robolectric.buildActivity(Pc80bSettingActivity.class).setup().get();
        waitUntil(() -> "电量 75%".contentEquals(((TextView) settings.findViewById(R.id.tv_battery)).getText()));
        settings.findViewById(R.id.btn_unbind).performClick();
        idle(100);
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The PC-80B is unbound on the phone (BindUIHelper.unbindLocal): forgotten and disconnected.
        waitUntil(() -> !pc80b.isConnected());
        // After confirming, the device is either gone from the list or kept as not bonded; both
        // count as unbound.
        MyDevice left = BindDeviceUtils.findDeviceByType("14");
        assertTrue(left == null || !left.isBonded());
        assertTrue(settings.isFinishing());
    }

    /** A user who starts binding a second time with the PC-80B already bound: it is not bound again. */
    @Test
    public void scanningAgainDoesNotBindTheBoundPc80bTwice() {
        bind();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 14);
        controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(43));
        // Three seconds of idled time give the scan screen its chance to bind the device again;
        // afterwards both the server and the phone must still hold one device.
        idle(3000);
        assertEquals(1, account.devices.size());
        assertEquals(1, BindDeviceUtils.deviceList.size());
    }

    private void bind() {
        // The saved name and address point the app's PC-80B settings at this test's device.
        SPTool.setPc80bDeviceName(NAME);
        SPTool.setPc80bDeviceAddress(mac);
        MainTestSupport.bindDevice(account, NAME, 14, mac, sn);
        pc80b.advertise();
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controller = c;
        return c.get();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // 20 seconds of wall time; unlike MainTestSupport.waitUntil, each pass also moves the
        // looper's clock 250 ms, and there is no last check after the deadline.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        // idleFor moves Robolectric's clock forward and runs the main-loop tasks due within that
        // time, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
