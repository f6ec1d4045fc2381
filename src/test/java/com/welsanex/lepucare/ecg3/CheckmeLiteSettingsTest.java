/*
 * Binds a PulsebitStandIn to the account and phone, then walks MainActivity through three checks.
 * First, the CheckmeDashboardFragment's Bluetooth icon changes to bluetooth_ok once interface 9
 * connects. Second, the settings screen opened from the title bar fills in the serial number and
 * shows the firmware version. Third, confirming unbind removes the type-33 device and closes the
 * screen.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeDashboardFragment;
import com.welsanex.lepucare.mvvm.ui.CheckmeSettingActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.PulsebitStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A bound Checkme Lite on the main screen: its dashboard shows it connected; its settings show its firmware and serial number and unbind it. */
@RunWith(RobolectricTestRunner.class)
public class CheckmeLiteSettingsTest {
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
        // Teardown removes interface 9 even though the test unbinds, so any connection still open
        // is cut before the next test.
        BleServiceHelper.getInstance().removeInterface(9);
        Ecg3TestSupport.idle(200);
    }

    @Test
    public void theDashboardShowsTheLiteConnectedAndItsSettingsShowItsInfoAndUnbindIt() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        Store.Account a = MainTestSupport.signIn("13900006603");
        PulsebitStandIn lite = new PulsebitStandIn("Pulsebit 0904", "D4:09:00:00:09:04", "2209P0904");
        SPTool.setCheckmeLiteDeviceName("Pulsebit 0904");
        SPTool.setCheckmeLiteDeviceAddress("D4:09:00:00:09:04");
        MainTestSupport.bindDevice(a, "Pulsebit 0904", 33, "D4:09:00:00:09:04", "2209P0904");
        lite.advertise();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ecg3TestSupport.waitUntil(() -> { lite.advertise(); return BleServiceHelper.getInstance().isConnected(9); });
        // The dashboard is found by its class in MainActivity's fragment manager rather than by
        // tab index.
        CheckmeDashboardFragment dashboard = MainTestSupport.find(main.getSupportFragmentManager(), CheckmeDashboardFragment.class);
        ImageView link = dashboard.getView().findViewById(R.id.iv_ble_state);
        // The icon is matched by the drawable resource its shadow says it was created from, so the
        // wait ends only once the view shows the connected image.
        Ecg3TestSupport.waitUntil(() -> shadowOf(link.getDrawable()).getCreatedFromResId() == R.drawable.bluetooth_ok);

        main.findViewById(R.id.id_11cc).performClick(); // the title bar's device settings
        // The intent is read right after the click without waiting, so the settings screen must be
        // started by the click itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckmeSettingActivity.class.getName(), next.getComponent().getClassName());
        CheckmeSettingActivity settings = Robolectric.buildActivity(CheckmeSettingActivity.class, next).setup().get();
        TextView sn = settings.findViewById(R.id.tv_checkme_setting_sn);
        // The serial number is waited for because it arrives after the screen opens; the version
        // text is asserted at once.
        Ecg3TestSupport.waitUntil(() -> "2209P0904".equals(sn.getText().toString()));
        assertEquals("v 1.2", ((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString());

        settings.findViewById(R.id.tv_checkme_unbind).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog must show the checkme_setting_unbind_hint string before its positive button
        // is pressed.
        assertEquals(settings.getString(R.string.checkme_setting_unbind_hint), confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // After confirming, no bonded device of type 33 remains and the settings screen is
        // finishing.
        assertNull(BindDeviceUtils.findBondedDeviceByType(33));
        assertTrue(settings.isFinishing());
    }
}
