/*
 * Covers the ER3 device settings opened from the main screen's title bar. With the recorder
 * connected, Er3SettingActivity shows its firmware, sends a factory reset and unbinds it. With no
 * recorder in reach, the settings do not open and a toast asks to connect first. Setup signs in a
 * fresh account and stores the recorder as bound in SPTool and BindDeviceUtils, but only the first
 * test creates and advertises one. tearDown destroys MainActivity, drops interface 96 and clears
 * the static device list and current device.
 */
package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.Er3SettingActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er3StandIn;
import com.welsanex.standin.server.StandInServer;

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
import org.robolectric.shadows.ShadowToast;

/** The settings: the main screen's device settings with a bound ER3 show its firmware, reset it and unbind it. */
@RunWith(RobolectricTestRunner.class)
public class Er3SettingsTest {
    static final String NAME = "Lepod 0963", MAC = "D3:96:45:09:63:01", SN = "2301B0963";
    /**
     * Gives each test its own account number, for example 13800000002 for the second sign-in.
     */
    private static int accounts;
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
    public void signInWithABoundRecorder() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        MainTestSupport.signIn(String.format("138%08d", ++accounts));
        // as ER3.bind keeps the recorder once its info answered
        SPTool.setEr3ProDeviceName(NAME);
        SPTool.setEr3ProDeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "35", MAC, SN, false));
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(96);
        Ecg3TestSupport.idle(200);
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    /** The settings show the recorder's firmware; its factory reset reaches the recorder; unbinding forgets it. */
    @Test
    public void settingsShowTheFirmwareResetTheRecorderAndUnbindIt() {
        Er3StandIn er3 = new Er3StandIn(NAME, MAC, SN);
        // The recorder's info is saved for SN before MainActivity starts, as in Er3LiveTest.
        RealmHelper.saveGenericDeviceInfo(er3.device, SN, Constant.getSharedPrefHelper());
        er3.setPatient(70);
        er3.advertise();
        MainActivity main = startMain();
        // The settings open only for a connected recorder, so the tap waits until interface 96
        // reports connected.
        Ecg3TestSupport.waitUntil(() -> BleServiceHelper.getInstance().isConnected(96));
        main.findViewById(R.id.id_11cc).performClick(); // the title bar's device settings
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Er3SettingActivity.class.getName(), next.getComponent().getClassName());
        Er3SettingActivity settings = Robolectric.buildActivity(Er3SettingActivity.class, next).setup().get();
        TextView version = settings.findViewById(R.id.tv_er3_version);
        // the recorder reports firmware 0.3.2.1; the screen shows it as 1.<2>.<1>.<0>
        Ecg3TestSupport.waitUntil(() -> "1.2.3.0".equals(version.getText().toString()));

        // The recorder is measuring before the reset, so a later runState of 0 can only come from
        // the reset.
        assertEquals(2, er3.runState); // measuring
        settings.findViewById(R.id.btnReset).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The reset is done when the recorder's state has dropped to 0 and the app has shown a
        // toast. stops stays 0 because the reset does not count as a stop command.
        Ecg3TestSupport.waitUntil(() -> er3.runState == 0 && ShadowToast.getLatestToast() != null);
        assertEquals(0, er3.stops); // reset, not a stop

        settings.findViewById(R.id.btnUnbind).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the confirm, no type-35 device is bonded, interface 96 is gone and the settings
        // screen is finishing. All of this is checked at once, with no wait.
        assertNull(BindDeviceUtils.findBondedDeviceByType(35));
        assertNull(BleUtilService.Companion.getInterface(96));
        assertTrue(settings.isFinishing());
    }

    /** The device settings tapped while the recorder is out of reach (no stand-in) do not open; the phone asks to connect it first. */
    @Test
    public void settingsOfARecorderNotConnectedAskToConnectIt() {
        MainActivity main = startMain();
        // Two seconds of looper time let the app try to connect. With no Er3StandIn created,
        // interface 96 never connects.
        Ecg3TestSupport.idle(2_000);
        main.findViewById(R.id.id_11cc).performClick();
        // The tap starts no activity, so Robolectric has no next started intent and returns null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(main.getString(R.string.connect_device), ShadowToast.getTextOfLatestToast());
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }
}
