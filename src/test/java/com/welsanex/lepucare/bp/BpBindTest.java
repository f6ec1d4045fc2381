/*
 * Binds blood-pressure monitors through ScanActivity under Robolectric, with Bp2StandIn and
 * Pc102StandIn advertising once blePhone has set up the phone. scanPage opens the bind page for a
 * device type and keeps its controller for tearDown. bindBp3 advertises a monitor that asks to
 * pair and returns the Wi-Fi setup intent the bind starts. joinWith walks that setup's idle,
 * select, password and result fragments. Waits go through waitOnLink, which advances the main
 * looper's clock between checks, because link and server work arrives over time.
 */
package com.welsanex.lepucare.bp;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvp.ui.activity.Bp2pNetConfigActivity;
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetIdleFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetPasswordFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetResultFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ProNetSelectFragment;
import com.welsanex.lepucare.R;
import com.welsanex.blepro.ble.data.Bp2Wifi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.standin.device.Bp2StandIn;
import com.welsanex.standin.device.Pc102StandIn;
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

/** Binding a BP monitor from its scan page (as the product chooser opens it), then its Wi-Fi setup. */
@RunWith(RobolectricTestRunner.class)
public class BpBindTest {
    /**
     * Each model is passed to BleServiceHelper.removeInterface before and after every test, so no
     * monitor link carries over. The BP3 setup intent's curModel of 136 is one of them.
     */
    private static final int[] MODELS = {17, 19, 23, 52, 136, 137, 155, 177};
    /**
     * The controller of the scan page opened last; tearDown ends its lifecycle.
     */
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
        // Interfaces are removed and scanning stopped before blePhone sets up the phone for this
        // test.
        for (int model : MODELS) BleServiceHelper.getInstance().removeInterface(model);
        BleServiceHelper.getInstance().stopScan();
        blePhone();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys the page, so its activity doesn't outlive the test.
        if (page != null) page.pause().stop().destroy();
        for (int model : MODELS) BleServiceHelper.getInstance().removeInterface(model);
        // Gives work posted by the destroy and the removals 200 ms of looper time to run.
        idle(200);
    }

    @Test
    public void bindsTheBp3ThatAsksToPairThenOpensItsWifiSetup() {
        Store.Account acc = signIn("13900026001");
        // Arguments are name, MAC, serial and model. The bound device must carry this name and
        // serial.
        Bp2StandIn bp3 = new Bp2StandIn("BP3 2601", "D3:26:01:00:00:01", "2601BP3A", Bp2StandIn.BP3);
        Intent wifiSetup = bindBp3(bp3);
        assertEquals(51, acc.devices.get(0).deviceType);
        assertEquals("2601BP3A", acc.devices.get(0).deviceSn);
        // The monitor itself records the bind, as a boundStatus of 1.
        assertEquals(1, bp3.boundStatus);
        assertEquals("BP3 2601", BindDeviceUtils.findCurrentDevice().DeviceName);
        assertEquals(136, wifiSetup.getIntExtra("curModel", 0));
    }

    @Test
    public void theBp3JoinsTheNetworkPickedWithItsPasswordAfterAMistypedOne() {
        signIn("13900026002");
        Bp2StandIn bp3 = new Bp2StandIn("BP3 2602", "D3:26:02:00:00:01", "2602BP3A", Bp2StandIn.BP3);
        // Two networks with different signals; joinWith picks by SSID, so their order in the list
        // doesn't matter.
        bp3.addNetwork("Office", "office-pass", -80);
        bp3.addNetwork("HomeNet", "home-pass-1", -45);
        Bp2pNetConfigActivity setup = Robolectric.buildActivity(Bp2pNetConfigActivity.class, bindBp3(bp3)).setup().get();
        // With the wrong password the result page shows its failure title and the monitor reports
        // wifiState 255.
        assertEquals("设备配网失败", joinWith(setup, "HomeNet", "home-pass-2"));
        assertEquals(255, bp3.wifiState);  // the monitor could not join
        ((Fragment) current(setup)).requireView().findViewById(R.id.btn_bp2p_result_next).performClick();  // configure again
        // After the result page's button, joinWith starts again from the idle page, this time with
        // the right password, and HomeNet is joined with wifiState 2.
        assertEquals("设备配网成功", joinWith(setup, "HomeNet", "home-pass-1"));
        assertEquals("HomeNet", bp3.joinedSsid);
        assertEquals(2, bp3.wifiState);
    }

    /** A reading the BP3 kept before it was bound is saved with the bind, under the monitor's serial number. */
    @Test
    public void theBp3sKeptReadingIsSavedWhenItIsBound() {
        signIn("13900026004");
        Bp2StandIn bp3 = new Bp2StandIn("BP3 2604", "D3:26:04:00:00:01", "2604BP3A", Bp2StandIn.BP3);
        Calendar taken = Calendar.getInstance();
        // The reading is dated five hours before now, so it was kept before the bind.
        taken.add(Calendar.HOUR_OF_DAY, -5);
        bp3.record(taken, 131, 84, 71);
        bindBp3(bp3);
        // The reading arrives over the link after the bind, so the test polls Realm for a record
        // with this systolic value.
        waitOnLink(() -> Constant.getRealm().where(BpmRecord.class).equalTo("sys", 131).findFirst() != null);
        BpmRecord saved = Constant.getRealm().where(BpmRecord.class).equalTo("sys", 131).findFirst();
        assertEquals(84, saved.getDia());
        assertEquals("2604BP3A", saved.getSerialNumber());
    }

    /** The PC-102's bind page (type 16, as the chooser opens it) lists the monitor switched on; a tap binds it. */
    @Test
    public void bindsThePc102TappedInItsList() {
        Store.Account acc = signIn("13900026003");
        Pc102StandIn pc102 = new Pc102StandIn("PC-100 2603", "D1:02:26:03:00:01", "2603PC02");
        // The page is open and scanning before the monitor starts advertising.
        ScanActivity scan = scanPage(16);
        pc102.advertise();
        RecyclerView found = scan.findViewById(R.id.rlv_connect_base);
        waitOnLink(() -> found.getAdapter().getItemCount() == 1);
        // Measured and laid out so that row 0 has a view holder to click.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitOnLink(() -> acc.devices.size() == 1);
        assertEquals(16, acc.devices.get(0).deviceType);
        assertEquals("2603PC02", acc.devices.get(0).deviceSn);
        // The current device is checked after the account has the bind, and it is polled
        // separately because it is set on its own.
        waitOnLink(() -> BindDeviceUtils.findCurrentDevice() != null);
        assertEquals("PC-100 2603", BindDeviceUtils.findCurrentDevice().DeviceName);
        assertTrue(pc102.isConnected());
    }

    /** From the setup's first page: pick the network in the monitor's list, type the password, connect; the result's title. */
    private static String joinWith(Bp2pNetConfigActivity setup, String ssid, String password) {
        // Each step waits for both the expected fragment and its view, since fragment changes and
        // view creation happen later than the click.
        waitOnLink(() -> current(setup) instanceof Bp2ProNetIdleFragment && current(setup).getView() != null);
        current(setup).requireView().findViewById(R.id.btn_bp2w_idle).performClick();
        waitOnLink(() -> current(setup) instanceof Bp2ProNetSelectFragment && current(setup).getView() != null);
        RecyclerView networks = current(setup).requireView().findViewById(R.id.rlv_bp2p_wifi_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) networks.getAdapter();
        waitOnLink(() -> adapter.getData().size() == 2);
        // The list holds exactly two networks. If the first row's SSID matches, row 0 is taken;
        // otherwise row 1.
        int row = ((Bp2Wifi) adapter.getData().get(0)).getSsid().equals(ssid) ? 0 : 1;
        // Calls the adapter's item listener directly, so the list needs no layout.
        adapter.getOnItemClickListener().onItemClick(adapter, networks, row);
        waitOnLink(() -> current(setup) instanceof Bp2ProNetPasswordFragment && current(setup).getView() != null);
        View page = current(setup).requireView();
        ((EditText) page.findViewById(R.id.edit_bp2p_password)).setText(password);
        page.findViewById(R.id.btn_bp2p_connect_wifi).performClick();
        waitOnLink(() -> current(setup) instanceof Bp2ProNetResultFragment && current(setup).getView() != null);
        return ((TextView) current(setup).requireView().findViewById(R.id.tv_bp2p_result_title)).getText().toString();
    }

    private static Fragment current(Bp2pNetConfigActivity setup) {
        // The setup's current page is whichever fragment sits in the mFragments container.
        return setup.getSupportFragmentManager().findFragmentById(R.id.mFragments);
    }

    /** Binds the monitor from the BP3 scan page while it asks to pair; the Wi-Fi setup the bind opens. */
    private Intent bindBp3(Bp2StandIn bp3) {
        ScanActivity scan = scanPage(51);
        // Set before advertising, so the monitor asks to pair from its first advertisement.
        bp3.pairing = true;
        bp3.advertise();
        Intent[] next = new Intent[1];
        // The started activity is read from the scan activity's own shadow.
        waitOnLink(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null);
        assertEquals(Bp2pNetConfigActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The bind page of a device type, as the product chooser opens it. */
    private ScanActivity scanPage(int type) {
        // The currentType extra is how the chooser tells ScanActivity which device type to bind.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", type);
        // setup() takes the page to resumed; the controller is kept in `page` for tearDown.
        page = Robolectric.buildActivity(ScanActivity.class, scan).setup();
        return page.get();
    }

    static void waitOnLink(BooleanSupplier condition) {
        // Checks for up to 30 seconds of wall time, advancing the looper 250 ms before each check.
        // It throws an AssertionError if the condition never holds.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle(250);
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for the app");
    }

    static void idle(long millis) {
        // idleFor moves the main looper's clock forward by the given time and runs the tasks that
        // fall due in that span, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
