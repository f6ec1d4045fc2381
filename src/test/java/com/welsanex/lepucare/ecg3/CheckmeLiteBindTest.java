/*
 * Starts ScanActivity for device type 33 while a PulsebitStandIn advertises, then checks the bind
 * that follows: the phone keeps the device as current with its name and type, the server account
 * gets its serial number, and the device's clock has been set.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.PulsebitStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding a Checkme Lite from "add device" (the scan screen for type 33, through the app's PulsebitBleInterface). */
@RunWith(RobolectricTestRunner.class)
public class CheckmeLiteBindTest {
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
        // Interface 9 is the connection the bind opens; removing it and idling for 200 ms keeps it
        // out of the next test.
        BleServiceHelper.getInstance().removeInterface(9);
        Ecg3TestSupport.idle(200);
    }

    @Test
    public void theScanFindsTheCheckmeLiteAndBindsItWithItsSerialNumber() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        Store.Account a = MainTestSupport.signIn("13900006601");
        PulsebitStandIn lite = new PulsebitStandIn("Pulsebit 0902", "D4:09:00:00:09:02", "2209P0902");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 33);
        Robolectric.buildActivity(ScanActivity.class, intent).setup();
        // The device advertises again on every poll, so a scan that starts after an earlier
        // advertisement still sees it; the wait ends once the account on the server lists a
        // device.
        Ecg3TestSupport.waitUntil(() -> { lite.advertise(); return !a.devices.isEmpty(); });
        // findCurrentDevice shows that the bind also reached the phone's own device list, not only
        // the server.
        MyDevice bound = BindDeviceUtils.findCurrentDevice();
        assertEquals("Pulsebit 0902", bound.DeviceName);
        assertEquals("33", bound.DeviceType);
        assertEquals("2209P0902", a.devices.get(0).deviceSn);
        assertNotNull(lite.clock); // the bind set the Checkme Lite's clock first
    }
}
