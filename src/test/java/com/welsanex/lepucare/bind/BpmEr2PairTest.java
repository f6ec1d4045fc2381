package com.welsanex.lepucare.bind;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;
import com.welsanex.lepucare.mvp.ui.activity.BpmEr2SettingsActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.BpmStandIn;
import com.welsanex.standin.device.Er2StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.Duration;
import java.util.Calendar;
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

/**
 * The BPM-188 + ER2 pair (type 8): bound from the product chooser (the cuff, then the ER2 in pairing mode), its
 * Measure tab (the cuff's result, the ER2's heart rate) and its settings (the ER2's heart-rate switch).
 */
@RunWith(RobolectricTestRunner.class)
public class BpmEr2PairTest {
    /**
     * Counts sign-ins across the class so each test gets its own account number; the first test
     * formats 1 into "13600000001".
     */
    private static int accounts;
    /**
     * The server's record of the signed-in account; tests read its devices list to see what a bind
     * uploaded.
     */
    private Store.Account account;
    /**
     * Controllers a test opened, or null; a test that destroys scan itself sets it back to null so
     * tearDown does not destroy it twice.
     */
    private ActivityController<?> scan, opened;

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
        // The counter is incremented before formatting, so numbering starts at 1.
        account = signIn(String.format("136%08d", ++accounts));
    }

    @After
    public void tearDown() {
        // The opened page is destroyed before the scan page, and a null slot is skipped.
        for (ActivityController<?> c : new ActivityController<?>[]{opened, scan}) {
            if (c != null) c.pause().stop().destroy();
        }
        // Removes interfaces 26 and 33 and stops any scan. The idle lets the posted teardown work
        // run before the next test's freshInstall.
        BleServiceHelper.getInstance().removeInterface(26);
        BleServiceHelper.getInstance().removeInterface(33);
        BleServiceHelper.getInstance().stopScan();
        idle(200);
    }

    @Test
    public void bindsTheCuffAndTheEr2FromTheChooserThenMeasuresWithBoth() {
        // The ER2's third argument is its serial, which reappears in the bound serial asserted
        // below.
        BpmStandIn cuff = new BpmStandIn("BPM-188 7C21", "C8:7C:21:00:00:01");
        Er2StandIn er2 = new Er2StandIn("ER2 4711", "D4:47:11:00:00:01", "2301E4711");
        ScanActivity page = openPairsBindPage();
        cuff.advertise();
        RecyclerView found = page.findViewById(R.id.rv);
        // Exactly one row is expected because only the cuff is advertising at this point.
        waitOnLink(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        // Tapping the cuff moves the page to ConnectEr2Fragment. The wait also requires its view,
        // since findFragmentById can return the fragment before its view exists.
        BindFlowTest.clickRow(found, 0);
        waitOnLink(() -> current(page) instanceof ConnectEr2Fragment && current(page).getView() != null);
        er2.advertise(); // switched on for pairing at the second step
        // The pair is stored on the server as a single device record, not one per unit.
        waitOnLink(() -> account.devices.size() == 1);
        assertEquals(8, account.devices.get(0).deviceType);
        // The local device joins the two units: its name is the ER2's name plus "#BP-188", and its
        // serial is the ER2's serial, "#", then the cuff's address.
        assertEquals("ER2 4711#BP-188", BindDeviceUtils.findCurrentDevice().DeviceName);
        assertEquals("2301E4711#C8:7C:21:00:00:01", BindDeviceUtils.findCurrentDevice().getSerialNumber());
        assertTrue(cuff.isConnected());
        assertTrue(er2.isConnected());
        assertNotNull(er2.clock); // the bind set the ER2's clock

        // After the bind this view is shown as the finish button, and its click must start
        // MainActivity.
        View done = current(page).requireView().findViewById(R.id.tv_device_retry);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // MainActivity is built from the very intent the finish button started.
        opened = Robolectric.buildActivity(MainActivity.class, home).setup();
        MainActivity m = (MainActivity) opened.get();
        // Tab 1 of the bottom bar shows the fragment at index 1 of getMFragments, which must be
        // the pair's dashboard.
        m.mBottomNavigationBar.selectTab(1);
        Fragment dashboard = m.getMFragments().get(1);
        assertTrue(dashboard instanceof BpmEr2DashboardFragment);
        View tab = dashboard.requireView();
        er2.setPatient(84);
        TextView hr = tab.findViewById(R.id.ecg_hr_value_tv);
        waitOnLink(() -> "84".equals(hr.getText().toString()));

        // The cuff's result is set before its ready card appears, so the start click yields 132
        // over 86 with a pulse of 67.
        cuff.sys = 132;
        cuff.dia = 86;
        cuff.pr = 67;
        waitOnLink(() -> tab.findViewById(R.id.bpm_bp_ready_rl).getVisibility() == View.VISIBLE);
        TextView bp = tab.findViewById(R.id.bpm_bp_result_values_tv);
        tab.findViewById(R.id.tv_bp_measuring_start).performClick(); // start, on the cuff's ready card
        // The dashboard formats the pressure as systolic, space, slash, space, diastolic.
        waitOnLink(() -> "132 / 86".equals(bp.getText().toString()));
        assertEquals("67", ((TextView) tab.findViewById(R.id.bpm_pr_result_values_tv)).getText().toString());
    }

    /** Back on the ER2 step of a first bind (no device yet): the page closes and lets the cuff go. */
    @Test
    public void backOnTheEr2StepOfAFirstBindClosesThePage() {
        BpmStandIn cuff = new BpmStandIn("BPM-188 7C22", "C8:7C:22:00:00:01");
        ScanActivity page = openPairsBindPage();
        cuff.advertise();
        RecyclerView found = page.findViewById(R.id.rv);
        waitOnLink(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        BindFlowTest.clickRow(found, 0);
        waitOnLink(() -> current(page) instanceof ConnectEr2Fragment && current(page).getView() != null);
        // Back on the ER2 step must finish the page; the controller is then destroyed here and
        // cleared so tearDown skips it.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        scan.pause().stop().destroy();
        scan = null;
        // The cuff's link is awaited only after the page is destroyed.
        waitOnLink(() -> !cuff.isConnected());
        // Nothing is left bound, neither locally nor on the server.
        assertNull(BindDeviceUtils.findCurrentDevice());
        assertTrue(account.devices.isEmpty());
    }

    @Test
    public void thePairsSettingsConnectTheEr2AndWriteItsHeartRateSwitch() {
        // bindDevice seeds a type-8 device directly, with the name and serial in the joined form
        // the bind produces.
        bindDevice(account, "ER2 4712#BP-188", 8, "D4:47:11:00:00:02", "2301E4712#C8:7C:21:00:00:02");
        Er2StandIn er2 = new Er2StandIn("ER2 4712", "D4:47:11:00:00:02", "2301E4712");
        er2.config = new byte[]{1, 3, 5, 0x2C, 0x01}; // heart-rate sound on, its motion settings
        er2.advertise();
        // My devices opens the pair's settings for the current type-8 device
        opened = Robolectric.buildActivity(BpmEr2SettingsActivity.class).setup();
        BpmEr2SettingsActivity settings = (BpmEr2SettingsActivity) opened.get();
        TextView state = settings.findViewById(R.id.tv_er2_connect_state);
        com.evvelor.lib.duoek.widget.SwitchButtonEr2 hrSwitch = settings.findViewById(R.id.switch_button);
        // The settings page opens disconnected and connects only when its connect view is tapped.
        assertEquals(settings.getString(R.string.disconnected), state.getText().toString());

        settings.findViewById(R.id.tv_er2_connect).performClick();
        // The switch becomes checked only after the ER2's config, whose first byte is 1, has been
        // read over the link.
        waitOnLink(() -> er2.isConnected() && hrSwitch.isChecked());
        assertEquals(settings.getString(R.string.connected), state.getText().toString());
        assertEquals("1.2.3", ((TextView) settings.findViewById(R.id.tv_er2_fw_version)).getText().toString());

        hrSwitch.performClick(); // heart-rate sound off
        // Turning the switch off writes only the first config byte.
        waitOnLink(() -> er2.config[0] == 0);
        // The other four bytes are written back exactly as the ER2 reported them.
        assertArrayEquals(new byte[]{0, 3, 5, 0x2C, 0x01}, er2.config); // the rest as the ER2 had it
        hrSwitch.performClick();
        // A second click writes 1 back into the first byte.
        waitOnLink(() -> er2.config[0] == 1);
    }

    /** The Data tab's download button: after the ER2's (empty) file list, the cuff's three kept readings are all saved. */
    @Test
    public void theDataTabsDownloadSavesEveryReadingTheCuffKept() {
        bindDevice(account, "ER2 4713#BP-188", 8, "D4:47:11:00:00:03", "2301E4713#C8:7C:21:00:00:03");
        BpmStandIn cuff = new BpmStandIn("BPM-188 7C23", "C8:7C:21:00:00:03");
        Er2StandIn er2 = new Er2StandIn("ER2 4713", "D4:47:11:00:00:03", "2301E4713");
        // Keeps three readings taken one, two and three hours ago; for i = 2 that is 122 over 82
        // with a pulse of 62.
        for (int i = 1; i <= 3; i++) {
            Calendar taken = Calendar.getInstance();
            taken.add(Calendar.HOUR_OF_DAY, -i);
            cuff.record(0, taken, 120 + i, 80 + i, 60 + i);
        }
        cuff.advertise();
        er2.advertise();
        opened = Robolectric.buildActivity(MainActivity.class).setup();
        // Both links must be up before the Data tab's download button, at index 0 of
        // getMFragments, is clicked.
        waitOnLink(() -> cuff.isConnected() && er2.isConnected());
        ((MainActivity) opened.get()).getMFragments().get(0).requireView().findViewById(R.id.down_btn).performClick();
        // A count of exactly 3 means no reading was skipped and none was saved twice.
        waitOnLink(() -> Constant.getRealm().where(BpmRecord.class).count() == 3);
        for (int i = 1; i <= 3; i++) {
            // Each kept reading is looked up by its systolic and diastolic values.
            assertNotNull(Constant.getRealm().where(BpmRecord.class).equalTo("sys", 120 + i).equalTo("dia", 80 + i).findFirst());
        }
    }

    /**
     * Opens the chooser, picks group row 9 and then the pair's product by name, checks that the
     * started intent targets ScanActivity with currentType 8, and builds that page into scan.
     */
    private ScanActivity openPairsBindPage() {
        BindNewDeviceActivity chooser = Robolectric.buildActivity(BindNewDeviceActivity.class).setup().get();
        RecyclerView groups = chooser.findViewById(R.id.recycler_product);
        RecyclerView products = chooser.findViewById(R.id.recycler_product_type);
        BindFlowTest.clickRow(groups, 9); // combinations
        // The row is found by its shown name, so the test does not depend on row order; a missing
        // name gives index -1.
        BindFlowTest.clickRow(products, BindFlowTest.shownNames(products).indexOf("BPM-188 + ER2"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(8, next.getIntExtra("currentType", 0));
        scan = Robolectric.buildActivity(ScanActivity.class, next).setup();
        return (ScanActivity) scan.get();
    }

    private static Fragment current(ScanActivity page) {
        // The fragment shown in the page's container, which changes as the bind moves between
        // steps.
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lets the link's and the app's time pass while the stand-ins answer, for up to half a minute of real time. */
    private static void waitOnLink(BooleanSupplier condition) {
        // The deadline is thirty seconds of real time, and each round advances the app by 250
        // simulated milliseconds.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle(250);
            // The condition is checked only after idling, so even the first check has let pending
            // work run.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20); // the dashboard's wave timer runs on its own thread, in real time
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
