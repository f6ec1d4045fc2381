/*
 * Binds oximeters of several types from ScanActivity, opened with the type the product chooser
 * passes, against BLE device objects and the StandInServer. Each test resets the app and clears
 * the BLE interfaces in MODELS, then opens a scan page for one type and lets a device advertise,
 * ask to pair, or get tapped in the list. The assertions compare the account's bound devices on
 * the server with the app's current device. page holds the scan page that is currently open;
 * tearDown destroys it unless bindTapped has already done so and set it to null.
 */
package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.oxy.OxySettingTest.idle;
import static com.welsanex.lepucare.oxy.OxySettingTest.waitOnLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BindStateFragment;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.O2RingStandIn;
import com.welsanex.standin.device.Pc60fwStandIn;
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

/** Binding oximeters from their scan pages (as the product chooser opens them) against the device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OxyBindTest {
    /**
     * The interface numbers cleared before and after every test so no link from an earlier test
     * stays up.
     */
    private static final int[] MODELS = {1, 4, 5, 11, 20, 25, 30, 37, 85};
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
        for (int model : MODELS) BleServiceHelper.getInstance().removeInterface(model);
        // Stopping the scan ensures a new scan page starts its own scan rather than joining one
        // still running.
        BleServiceHelper.getInstance().stopScan();
        blePhone();
    }

    @After
    public void tearDown() {
        // Only a page still open is shut down; bindTapped sets page to null once it has destroyed
        // its own page.
        if (page != null) page.pause().stop().destroy();
        for (int model : MODELS) BleServiceHelper.getInstance().removeInterface(model);
        // Lets work posted by destroy and interface removal finish before the next test.
        idle(200);
    }

    @Test
    public void bindsTheRingThatAsksToPair() {
        Store.Account acc = signIn("13900004001");
        O2RingStandIn other = new O2RingStandIn("O2Ring 4101", "C4:7E:2B:10:41:01", "4101AB12");
        O2RingStandIn mine = new O2RingStandIn("O2Ring 4102", "C4:7E:2B:10:41:02", "4102AB12");
        scanPage(9);
        // Both rings are in reach, but only the one showing the pairing mark may be bound; the
        // other must stay unconnected.
        other.advertise(); // in reach, not asking to pair
        mine.showPairingMark();
        waitOnLink(() -> acc.devices.size() == 1);
        assertEquals(9, acc.devices.get(0).deviceType);
        // The SN shows the server bound the ring that asked to pair, not the first one that
        // advertised.
        assertEquals("4102AB12", acc.devices.get(0).deviceSn);
        assertEquals("O2Ring 4102", BindDeviceUtils.findCurrentDevice().DeviceName);
        assertTrue(mine.isConnected());
        assertFalse(other.isConnected());
    }

    @Test
    public void bindsTheCheckmeO2TappedInTheList() {
        Store.Account acc = signIn("13900004002");
        O2RingStandIn checkme = new O2RingStandIn("O2 4201", "C4:7E:2B:01:42:01", "4201CM01");
        ScanActivity scan = scanPage(34);
        checkme.advertise();
        RecyclerView found = scan.findViewById(R.id.rlv_connect_checkmeo2);
        // The tap waits until the advertised device is in the list, since clickRow needs a row at
        // position 0.
        waitOnLink(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);
        waitOnLink(() -> acc.devices.size() == 1);
        assertEquals(34, acc.devices.get(0).deviceType);
        assertEquals("4201CM01", acc.devices.get(0).deviceSn);
    }

    @Test
    public void bindsThePod1wTappedInTheList() {
        Store.Account acc = signIn("13900004003");
        Pc60fwStandIn pod = new Pc60fwStandIn("POD-1W 4301", "C4:7E:2B:37:43:01", "4301PD01");
        ScanActivity scan = scanPage(23);
        pod.advertise();
        RecyclerView found = scan.findViewById(R.id.rlv_connect_pod1w);
        waitOnLink(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);
        waitOnLink(() -> acc.devices.size() == 1);
        // Page 23 lists a Pc60fwStandIn device and binds it under type 23.
        assertEquals(23, acc.devices.get(0).deviceType);
    }

    /**
     * The bind pages of the WearO2 (type 37), the Checkme O2 Max (type 50) and the PF-10AW (type 38), in turn: each lists
     * the oximeter in reach, a tap binds it, and binding the next switches away from the one before.
     */
    @Test
    public void bindsTheWearO2TheO2MaxAndThePf10awTappedInTheirLists() {
        Store.Account acc = signIn("13900004004");
        bindTapped(37, R.id.rlv_connect_base, new O2RingStandIn("WearO2 4401", "C4:7E:2B:05:44:01", "4401WO01"));
        bindTapped(50, R.id.rlv_connect_checkmeo2, new O2RingStandIn("O2M 4402", "C4:7E:2B:25:44:02", "4402OM01"));
        bindTapped(38, R.id.rlv_connect_pod1w, new Pc60fwStandIn("PF-10AW 4403", "C4:7E:2B:85:44:03", "4403PF01"));
        // Each bind adds a server record, so three binds give three devices, in the order they
        // were bound.
        waitOnLink(() -> acc.devices.size() == 3);
        assertEquals(37, acc.devices.get(0).deviceType);
        assertEquals(50, acc.devices.get(1).deviceType);
        assertEquals(38, acc.devices.get(2).deviceType);
        // The last bind, type 38, becomes the current device, while the local list keeps all
        // three.
        assertEquals("38", BindDeviceUtils.findCurrentDevice().DeviceType);
        assertEquals(3, BindDeviceUtils.deviceList.size());
    }

    /** Once the page says the ring is bound, a state that the device's page posts later (a dropped link) leaves it bound. */
    @Test
    public void theBoundPageStaysBoundWhenALaterStateArrives() {
        Store.Account acc = signIn("13900004005");
        O2RingStandIn ring = new O2RingStandIn("O2Ring 4501", "C4:7E:2B:10:45:01", "4501AB12");
        ScanActivity scan = scanPage(9);
        ring.showPairingMark();
        // Waits for both the server record and the page's state 2; posting before state 2 would
        // test nothing.
        waitOnLink(() -> acc.devices.size() == 1 && BindStateFragment.Companion.getBindState() == 2);
        // Posts a later state 1 on the same bus key the device page uses, as a dropped link would.
        LiveEventBus.get("BleBindState").post(1);
        idle(200);
        // The state stays at 2 and the label still reads as bound.
        assertEquals(2, BindStateFragment.Companion.getBindState());
        assertEquals(scan.getString(R.string.text_bind_successful),
                ((TextView) scan.findViewById(R.id.tv_bind_state)).getText().toString());
    }

    /** The type's bind page, as the chooser opens it: the oximeter switched on shows in its list, and a tap binds it. */
    private void bindTapped(int type, int list, com.welsanex.standin.device.BleStandIn oximeter) {
        ScanActivity scan = scanPage(type);
        oximeter.advertise();
        RecyclerView found = scan.findViewById(list);
        waitOnLink(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);
        // State 2 is the page's bound state; the retry button is only tapped after that.
        waitOnLink(() -> BindStateFragment.Companion.getBindState() == 2);  // the page says it is bound
        scan.findViewById(R.id.tv_device_retry).performClick();  // done: the old device dropped, the new one current
        Intent[] next = new Intent[1];
        // Waits for the MainActivity start that the retry button triggers once binding is done.
        waitOnLink(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(String.valueOf(type), BindDeviceUtils.findCurrentDevice().DeviceType);
        // Destroyed here so the next call's scanPage opens a new page; page is set to null so
        // tearDown does not destroy it twice.
        page.pause().stop().destroy();
        page = null;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Robolectric lays nothing out on its own, and findViewHolderForAdapterPosition finds no
        // holder until the list has been measured and laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted to the main thread.
        idle(0);
    }

    /** The bind page of a device type, as the product chooser opens it. */
    private ScanActivity scanPage(int type) {
        // The "currentType" extra selects which device type the page scans for and binds.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", type);
        page = Robolectric.buildActivity(ScanActivity.class, scan).setup();
        return page.get();
    }
}
