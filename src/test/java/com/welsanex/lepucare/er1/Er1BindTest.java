package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er1StandIn;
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

/** Binding an ER1 patch from "add device" (the scan screen for type 3, the ER1 stand-in in reach). */
@RunWith(RobolectricTestRunner.class)
public class Er1BindTest {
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
        // Removes interface 7, which the bind connected, and idles so its shutdown runs before the
        // next test.
        BleServiceHelper.getInstance().removeInterface(7);
        Er1TestSupport.idle(200);
    }

    @Test
    public void scanListsThePatchAndTappingItBindsIt() {
        MainTestSupport.freshInstall();
        Er1TestSupport.grantBluetooth();
        Store.Account a = MainTestSupport.signIn("13900004301");
        Er1StandIn patch = new Er1StandIn("ER1 0832", "D2:11:45:08:32:01", "2108A0832", "40013101");
        patch.advertise();
        // The extra currentType 3 selects the ER1 scan; the bound device and the server record
        // both come back with type 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 3);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        RecyclerView list = scan.findViewById(R.id.ble_list);
        // The patch re-advertises on each poll because the scan may begin only after setup; the
        // wait ends when exactly one row is listed.
        Er1TestSupport.waitUntil(() -> { patch.advertise(); return list.getAdapter().getItemCount() == 1; });
        // measure(0, 0) measures with an unspecified spec, and the explicit layout gives the list
        // room, so row 0 gets a view holder; otherwise findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The server's device list fills only once the bind call reaches it, so this wait also
        // puts the local checks after the bind.
        Er1TestSupport.waitUntil(() -> !a.devices.isEmpty());
        MyDevice bound = BindDeviceUtils.findCurrentDevice();
        assertEquals("ER1 0832", bound.DeviceName);
        assertEquals("3", bound.DeviceType);
        Store.Device onServer = a.devices.get(0);
        assertEquals(3, onServer.deviceType);
        assertEquals("2108A0832", onServer.deviceSn);
    }
}
