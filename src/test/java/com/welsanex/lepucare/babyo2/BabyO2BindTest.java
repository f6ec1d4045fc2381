/*
 * Binds a device from ScanActivity while two BabyO2StandIn devices are in range and only one is in
 * pairing mode. It checks that the server account, the app's current device and the live link all
 * end on the pressed one. Each test starts from freshInstall with models 13, 29 and 65 cleared
 * from the BleServiceHelper singleton, and tearDown clears them again. waitOnLink moves the main
 * looper's clock forward in 50 ms steps while real time passes, so both the app's timers and the
 * threads serving the link and the server make progress.
 */
package com.welsanex.lepucare.babyo2;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.BabyO2SettingOxygenActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2S2DashboardFragment;
import com.welsanex.lepucare.mvvm.ui.VideoPlayActivity;
import com.welsanex.standin.server.MediaHandler;
import android.media.MediaPlayer;
import android.widget.VideoView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowToast;
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2DashboardFragment;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.ble.util.SpKeyKt;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.BabyO2StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowMediaPlayer;

/** Binding a Baby O2 S2 (model 65) from its scan page, against the Baby O2 stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BabyO2BindTest {
    private static final String NAME = "BabyO2 1013", MAC = "C4:7E:2B:13:10:13", SN = "2303A1013";
    private BabyO2StandIn baby;
    private ActivityController<MainActivity> main;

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
        // The SDK's singleton outlives the last test's app: its scan and pending reconnects ended with that process.
        for (int model : new int[]{13, 29, 65}) BleServiceHelper.getInstance().removeInterface(model);
        // Ends any scan the singleton still has running before blePhone prepares this test's
        // phone.
        BleServiceHelper.getInstance().stopScan();
        blePhone();
        // Robolectric's MediaPlayer plays any sound or video the app opens (a 20 s clip, ready in 50 ms).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 50));
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        // The interfaces are removed again so the next setup starts from none; idle(200) then runs
        // the callbacks the removal posted.
        for (int model : new int[]{13, 29, 65}) BleServiceHelper.getInstance().removeInterface(model);
        idle(200);
    }

    @Test
    public void bindsTheBabyO2S2WhoseButtonIsHeld() {
        Store.Account acc = signIn("13800000065");
        // Both advertise; the test passes only if the app binds the device in pairing mode and not
        // simply the first one it hears.
        BabyO2StandIn other = new BabyO2StandIn("BabyO2N 0071", "C4:7E:2B:65:00:71", "2304B0071");
        BabyO2StandIn mine = new BabyO2StandIn("BabyO2N 0072", "C4:7E:2B:65:00:72", "2304B0072");
        // The S2's bind page, as the chooser opens it (BabyO2S2Monitor.goBindPage)
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 24);
        // The controller is not kept. The devices start advertising only after setup, so they are
        // found by a scan that is already running.
        Robolectric.buildActivity(ScanActivity.class, scan).setup();
        other.advertise(); // in reach, not being paired
        mine.pressPairButton();
        // Ends once the server account holds one device, or throws AssertionError after 15 s.
        waitOnLink(() -> acc.devices.size() == 1);
        // currentType 24 from the scan intent is stored as the bound deviceType, and the serial is
        // the pressed device's, not the other one's.
        assertEquals(24, acc.devices.get(0).deviceType);
        assertEquals("2304B0072", acc.devices.get(0).deviceSn);
        assertEquals("BabyO2N 0072", BindDeviceUtils.findCurrentDevice().DeviceName);
        assertTrue(mine.isConnected());
    }

    /**
     * The condition is checked before each step, so a condition that is already true returns at
     * once. Each step moves the main looper 50 ms forward and then sleeps 10 ms of real time. The
     * 15 s deadline is wall time, not looper time, and an interrupt fails the test.
     */
    static void waitOnLink(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle(long millis) {
        // Advances Robolectric's clock by millis and runs every main-looper task due by then,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
