/*
 * Checks the ER1 device page, reached from the main screen with the patch connected. The setup
 * signs in a new account, binds the patch locally and on the server, and stores the device info
 * its bind would keep. openDevicePage waits for the link, runs the main screen's device-button
 * handler and builds the page from the started intent; Er1FirmwareUpdateTest reuses it. The test
 * reads the battery, version, duration and alert texts, switches power saving on the patch, and
 * unbinds.
 */
package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.databinding.ActivityEr1InfoBinding;
import com.welsanex.lepucare.mvp.ui.activity.Er1InfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er1StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The ER1's device page, opened from the main screen's device button with the patch connected. */
@RunWith(RobolectricTestRunner.class)
public class Er1InfoTest {
    static final String NAME = "ER1 0853", MAC = "D2:11:45:08:53:01", SN = "2108A08530";
    /**
     * Bumped in each setup so every test signs in a new account: 13700000001, then 13700000002.
     */
    private static int accounts;
    private Store.Account account;
    private Er1StandIn patch;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signInWithABoundPatch() {
        MainTestSupport.freshInstall();
        Er1TestSupport.grantBluetooth();
        account = MainTestSupport.signIn(String.format("137%08d", ++accounts));
        patch = new Er1StandIn(NAME, MAC, SN, "40013201");
        SPTool.setEr1DeviceName(NAME);
        SPTool.setEr1DeviceAddress(MAC);
        MainTestSupport.bindDevice(account, NAME, 3, MAC, SN);
        // The patch's info as its bind kept it (ConnectEr1Fragment).
        RealmHelper.saveRawDeviceInfo(patch.device, patch.info(), Constant.getSharedPrefHelper());
        patch.advertise();
    }

    @After
    public void tearDown() {
        // Only a test that built the main screen leaves a controller to close.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(7);
        Er1TestSupport.idle(200);
        // Static device state is cleared so the next test starts without this patch.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    /** The main screen's device button opens the patch's page as MainActivity.onClickDeviceSetting does. */
    static Er1InfoActivity openDevicePage(MainActivity main) {
        // Waiting for the link first means the page opens while the patch is reachable for the
        // values it shows.
        Er1TestSupport.waitUntil(() -> BleServiceHelper.getInstance().isConnected(7));
        // The click handler is called directly, with a null view.
        main.onClickDeviceSetting(null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if the button opened some other page.
        assertEquals(Er1InfoActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(Er1InfoActivity.class, page).setup().get();
    }

    @Test
    public void devicePageShowsThePatchsBatteryAndVersionSwitchesPowerSavingAndUnbinds() {
        // Set before the main screen starts, so the patch reports 64 when asked.
        patch.battery = 64;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Er1InfoActivity info = openDevicePage(controller.get());
        // The page's view binding is private, so it is read by reflection.
        ActivityEr1InfoBinding binding = ReflectionHelpers.getField(info, "binding");
        // These values arrive from the patch after setup, so each text is waited for rather than
        // read once.
        Er1TestSupport.waitUntil(() -> "72h".contentEquals(binding.durationText.getText()));
        Er1TestSupport.waitUntil(() -> binding.batteryText.getText().toString().endsWith("64%"));
        assertEquals(RealmHelper.getDeviceInfoByName(NAME).getFwVersion(), binding.fwVersionText.getText().toString());
        // The patch's alert config has arrived (high-rate alert on, 120/170); power saving is switched on on the patch.
        Er1TestSupport.waitUntil(() -> "120/170".contentEquals(binding.hrAlertText.getText()));
        binding.batSwitchButton.performClick();
        // Bit 0x02 of the patch's first config byte must become set after the switch is clicked.
        Er1TestSupport.waitUntil(() -> (patch.config()[0] & 0x02) != 0);

        binding.unbindButton.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Er1TestSupport.waitUntil(info::isFinishing);
        // The device stays in the local list after unbinding, marked as not bonded.
        assertFalse(BindDeviceUtils.deviceList.get(0).isBonded);
    }

}
