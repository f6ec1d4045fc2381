/*
 * Exercises the app's Baby O2 screens against BabyO2StandIn. It covers live readings and the
 * low-SpO2 alarm on the dashboard, the SpO2 threshold and reminder switch written to the monitor,
 * the S2 guide video served through MediaHandler, and a reminder switch with the monitor out of
 * reach. Most tests go through mainWithBoundBabyO2, which signs in, records the bound monitor,
 * turns the reminder on for the user, starts advertising and builds MainActivity. It keeps the
 * controller in main and the device in baby for tearDown and assertions. waitOnLink drives both
 * the looper clock and real time until the monitor and the server have answered.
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

/** The Baby O2 monitors (Baby O2, model 13; Baby O2 S2, model 65) against their stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BabyO2Test {
    /**
     * Identity of the bound monitor, shared by mainWithBoundBabyO2 and the out-of-reach test so
     * the app's record and the device agree.
     */
    private static final String NAME = "BabyO2 1013", MAC = "C4:7E:2B:13:10:13", SN = "2303A1013";
    /**
     * Set by mainWithBoundBabyO2; it stays null in tests that don't call it.
     */
    private BabyO2StandIn baby;
    /**
     * Kept so tearDown can pause, stop and destroy MainActivity; null when a test builds none that
     * way.
     */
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
        // Ends any scan still running on the singleton before blePhone prepares the phone.
        BleServiceHelper.getInstance().stopScan();
        blePhone();
        // Robolectric's MediaPlayer plays any sound or video the app opens (a 20 s clip, ready in 50 ms).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 50));
    }

    @After
    public void tearDown() {
        // MainActivity is taken down before the interfaces are removed; idle(200) then runs
        // whatever both steps posted.
        if (main != null) main.pause().stop().destroy();
        for (int model : new int[]{13, 29, 65}) BleServiceHelper.getInstance().removeInterface(model);
        idle(200);
    }

    @Test
    public void measureTabShowsTheBabysLiveValuesAndAlarmsBelowTheDevicesThreshold() {
        MainActivity main = mainWithBoundBabyO2(0, 0); // the monitor on, its probe not yet on the foot
        // Tab 1 is the measure tab, and getMFragments().get(1) is the dashboard it shows.
        main.mBottomNavigationBar.selectTab(1);
        BabyO2DashboardFragment dashboard = (BabyO2DashboardFragment) main.getMFragments().get(1);
        // With no reading the dashboard asks the monitor for its settings: the alarm takes its SpO2 threshold (90).
        waitOnLink(() -> BindDeviceUtils.oxyInfo != null);
        // This reading is above the threshold: the values appear and no warning dialog is created.
        baby.setBaby(97, 128, 31);
        waitOnLink(() -> "97".contentEquals(dashboard.tv_spo2_value.getText()) && "128".contentEquals(dashboard.tv_pr_value.getText()));
        assertNull(dashboard.getWarningDialog());
        // SpO2 86 is below the threshold of 90 that was read from the monitor, so the dashboard
        // raises its real-time warning dialog.
        baby.setBaby(86, 141, 12);
        waitOnLink(() -> dashboard.getWarningDialog() != null && dashboard.getWarningDialog().isShowing());
        assertEquals("86", dashboard.tv_spo2_value.getText().toString());
        assertTrue(dashboard.isShowRtWarningDialog());
    }

    /** The monitor's SpO2 alarm threshold, from the main screen's device settings. */
    @Test
    public void spo2ThresholdFromTheDeviceSettingsReachesTheMonitor() {
        MainActivity home = mainWithBoundBabyO2(97, 128);
        // Settings are opened only after model 13 is connected.
        waitOnLink(() -> BleServiceHelper.getInstance().isConnected(13));
        // Tapping id_11cc on the main screen starts O2RingSettingActivity, which is built here
        // from the intent it started.
        home.findViewById(R.id.id_11cc).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity.class.getName(), page.getComponent().getClassName());
        android.app.Activity settings = Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity.class, page).setup().get();
        Intent[] next = new Intent[1];
        // The tap is repeated on every wait step until it starts a page; a tap that starts nothing
        // leaves the wait running.
        waitOnLink(() -> {
            settings.findViewById(R.id.rl_oxyRemind).performClick();
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(BabyO2SettingOxygenActivity.class.getName(), next[0].getComponent().getClassName());
        // The page receives the monitor's current threshold, 90.
        assertEquals(90, next[0].getIntExtra("oxygen_value", 0));
        BabyO2SettingOxygenActivity oxygen = Robolectric.buildActivity(BabyO2SettingOxygenActivity.class, next[0]).setup().get();
        oxygen.findViewById(R.id.rl_oxygen_value).performClick();
        // Wheel 0 is turned to "86%" and the picker confirmed, which sends the new value out to
        // the monitor.
        com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.turnWheel(0, "86%");
        com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker();
        // Waits until the monitor's own OxiThr changes, then checks the exact JSON it received
        // last.
        waitOnLink(() -> baby.setting("OxiThr") == 86);
        assertEquals("{\"SetOxiThr\":86}", baby.synced.get(baby.synced.size() - 1));
    }

    @Test
    public void oxygenReminderSwitchReachesTheMonitorAndComesBackInItsInfo() {
        MainActivity home = mainWithBoundBabyO2(97, 128);
        waitOnLink(() -> BleServiceHelper.getInstance().isConnected(13));
        // The SpO2 reminder page as the device settings (O2RingSettingActivity, model 13) open it with the monitor's info
        Intent next = new Intent(home, BabyO2SettingOxygenActivity.class).putExtra("switch", 1).putExtra("oxygen_value", 90)
                .putExtra("sn", SN).putExtra("model", 13);
        // Built directly from an intent instead of through the settings page; switch 1 makes the
        // toggle start selected.
        BabyO2SettingOxygenActivity oxygen = Robolectric.buildActivity(BabyO2SettingOxygenActivity.class, next).setup().get();
        assertTrue(oxygen.findViewById(R.id.iv_switch).isSelected());
        oxygen.findViewById(R.id.iv_switch).performClick();
        // The toggle deselects only after the write; once it does, the monitor's OxiSwitch reads
        // 0.
        waitOnLink(() -> !oxygen.findViewById(R.id.iv_switch).isSelected());
        assertEquals(0, baby.setting("OxiSwitch"));
        assertEquals("{\"SetOxiSwitch\":0}", baby.synced.get(baby.synced.size() - 1));
    }

    @Test
    public void s2DashboardPlaysTheGuideVideoFromTheServer() {
        // publish returns the URL under which the server serves these bytes as 3.mp4; the app is
        // expected to pass that same URL to the player.
        String url = MediaHandler.publish("3.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        signIn("13800000024");
        // The S2 is recorded through SPTool's S2 setters and in BindDeviceUtils as type "24", with
        // no device in reach; the guide needs no link.
        SPTool.setBabyO2S2DeviceName("BabyO2N 0081");
        SPTool.setBabyO2S2DeviceAddress("C4:7E:2B:65:00:81");
        BindDeviceUtils.addDevice(new MyDevice("BabyO2N 0081", "24", "C4:7E:2B:65:00:81", "2304B0072", false));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mBottomNavigationBar.selectTab(1);
        BabyO2S2DashboardFragment dashboard = (BabyO2S2DashboardFragment) main.get().getMFragments().get(1);
        // use_info_tv opens the guide dialog, and iv_av in that dialog starts VideoPlayActivity
        // with the URL in the extra "url".
        dashboard.requireView().findViewById(R.id.use_info_tv).performClick();
        android.app.Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.iv_av).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(url, play.getStringExtra("url"));
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        VideoView view = video.findViewById(R.id.video_vv);
        assertEquals(url, shadowOf(view).getVideoURIString());
        MediaPlayer player = new MediaPlayer(); // the player the view prepared
        // The prepared callback is fired by hand; afterwards the shadow's state is START, which
        // shows that the listener started playback.
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void switchingTheReminderWithTheMonitorOutOfReachChangesNothing() {
        signIn("13800000113");
        BabyO2StandIn outOfReach = new BabyO2StandIn(NAME, MAC, SN); // bound, switched off: it never advertises
        // Recorded as bound with type "20", in the same way as mainWithBoundBabyO2.
        BindDeviceUtils.addDevice(new MyDevice(NAME, "20", MAC, SN, false));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), BabyO2SettingOxygenActivity.class).putExtra("switch", 1)
                .putExtra("oxygen_value", 90).putExtra("sn", SN).putExtra("model", 13);
        BabyO2SettingOxygenActivity oxygen = Robolectric.buildActivity(BabyO2SettingOxygenActivity.class, page).setup().get();
        oxygen.findViewById(R.id.iv_switch).performClick();
        // With no link the change can't be written. After 3.5 s of looper time a toast has shown,
        // the toggle is still on, the device has received nothing and its threshold is still the
        // initial 90.
        idle(3500);
        assertNotNull(ShadowToast.getLatestToast()); // "please connect the device"
        assertTrue(oxygen.findViewById(R.id.iv_switch).isSelected());
        assertTrue(outOfReach.synced.isEmpty());
        assertEquals(90, outOfReach.setting("OxiThr"));
    }

    /** Signed in with a Baby O2 bound as BabyO2Monitor.bind keeps it, the app's SpO2 reminder on; the main screen. */
    private MainActivity mainWithBoundBabyO2(int spo2, int pr) {
        Store.Account acc = signIn("13800000013");
        baby = new BabyO2StandIn(NAME, MAC, SN);
        baby.setBaby(spo2, pr, 0);
        SPTool.setBabyO2DeviceName(NAME);
        SPTool.setBabyO2DeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "20", MAC, SN, false));
        // The reminder switch is stored per user, under a key built from the signed-in user's id,
        // so it has to be written after signIn.
        SPUtils.getInstance(Const.SP_NAME).put(SpKeyKt.buildUserKey(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH,
                LoginUtil.getUserId()), true);
        // The monitor advertises before MainActivity is built, so it is in range as soon as the
        // app starts.
        baby.advertise();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /**
     * Returns at once if the condition already holds. Otherwise it alternates 50 ms of looper time
     * with 10 ms of real sleep, and fails with an AssertionError after 15 s of wall time.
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
        // Runs every main-looper task due within the next millis of Robolectric time, moving the
        // clock forward by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
