/*
 * Starts ScanActivity for type 47 while a CheckmeProStandIn advertises, waits until the scan list
 * shows exactly one entry, and taps it. The bind is then checked on both sides. On the phone, the
 * current device carries the name and type 47. On the server, the account holds the serial, and
 * the device's clock was set.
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
import com.welsanex.standin.device.CheckmeProStandIn;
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

/** Binding a Checkme Pro from "add device" (the scan screen for type 47, through the app's CheckmeLpBleInterface). */
@RunWith(RobolectricTestRunner.class)
public class CheckmeProBindTest {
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
        // Interface 161 is the connection the bind opens; it is removed so the next test starts
        // unconnected.
        BleServiceHelper.getInstance().removeInterface(161);
        Ecg3TestSupport.idle(200);
    }

    @Test
    public void scanListsTheCheckmeAndTappingItBindsIt() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        Store.Account a = MainTestSupport.signIn("13900006401");
        CheckmeProStandIn checkme = new CheckmeProStandIn("CheckmeLP 1610", "D4:16:10:00:16:10", "2207C1610");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 47);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        RecyclerView list = scan.findViewById(R.id.rlv_connect_checkme_pro);
        // Advertising again on each poll keeps the device visible to the scan; an extra entry
        // would keep the count from reaching exactly 1 and the wait would time out.
        Ecg3TestSupport.waitUntil(() -> { checkme.advertise(); return list.getAdapter().getItemCount() == 1; });
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // by hand; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait ends once the server account lists a device.
        Ecg3TestSupport.waitUntil(() -> !a.devices.isEmpty());
        MyDevice bound = BindDeviceUtils.findCurrentDevice();
        assertEquals("CheckmeLP 1610", bound.DeviceName);
        assertEquals("47", bound.DeviceType);
        assertEquals("2207C1610", a.devices.get(0).deviceSn);
        assertNotNull(checkme.clock); // the bind set the Checkme's clock first
    }
}
