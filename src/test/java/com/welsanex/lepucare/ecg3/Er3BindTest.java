/*
 * Checks binding from the scan screen end to end. A ScanActivity opened for type 35 lists an
 * advertising Er3StandIn, and a tap on its row binds it. The bind must reach the server's account
 * and make the recorder the app's current device. The server starts once for the class, and
 * tearDown drops interface 96 after each test.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er3StandIn;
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

/** Binding an ER3 12-lead recorder from "add device" (the scan screen for type 35, the ER3 stand-in in reach). */
@RunWith(RobolectricTestRunner.class)
public class Er3BindTest {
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
        // Removing interface 96 and running the looper 200 ms lets the disconnect's callbacks
        // finish, so no connection carries into the next test.
        BleServiceHelper.getInstance().removeInterface(96);
        Ecg3TestSupport.idle(200);
    }

    @Test
    public void scanListsTheRecorderAndTappingItBindsIt() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        Store.Account a = MainTestSupport.signIn("13900006201");
        Er3StandIn er3 = new Er3StandIn("Lepod 0961", "D3:96:45:09:61:01", "2301B0961");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 35);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        RecyclerView list = scan.findViewById(R.id.ble_list);
        // The recorder advertises again on every 200 ms step, so it is seen whenever the scan
        // begins. The wait ends once the list holds exactly one row.
        Ecg3TestSupport.waitUntil(() -> { er3.advertise(); return list.getAdapter().getItemCount() == 1; });
        // The list is measured and laid out by hand so row 0 gets a view holder. Without a layout,
        // findViewHolderForAdapterPosition can return null and the click below would fail.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The bind counts as done only once the server's account holds a device. Only then are the
        // phone's current device and the server's record checked.
        Ecg3TestSupport.waitUntil(() -> !a.devices.isEmpty());
        MyDevice bound = BindDeviceUtils.findCurrentDevice();
        assertEquals("Lepod 0961", bound.DeviceName);
        assertEquals("35", bound.DeviceType);
        assertEquals(35, a.devices.get(0).deviceType);
        assertEquals("2301B0961", a.devices.get(0).deviceSn);
        assertNotNull(er3.clock); // the bind set the recorder's clock first
    }
}
