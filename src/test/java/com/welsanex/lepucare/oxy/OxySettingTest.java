/*
 * Checks that the oximeter's settings pages, opened from the main screen, send each change to the
 * ring and that the ring's info, read back afterwards, carries it. Before each test a fresh
 * install signs in, stores the ring's name and address, binds it and makes it advertise, so the
 * main screen connects on setup. openDeviceSettings waits for that link, opens the settings page
 * from the settings button's intent and waits until the ring's version has been read. Sub-pages
 * are built from the intents their rows start, and settingsPage.pause().resume() makes the page
 * ask the ring for its info again. waitOnLink and idle are also used by OxySyncTest.
 */
package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.turnWheel;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingOxygenActivity;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingPrActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.O2RingStandIn;
import com.welsanex.standin.server.StandInServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowToast;

/** An oximeter's settings from the main screen's device settings, against the O2Ring stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OxySettingTest {
    /**
     * One ring identity serves every test except the out-of-reach one, which binds a different
     * ring.
     */
    private static final String NAME = "O2Ring 3301", MAC = "C4:7E:2B:10:33:01", SN = "3301AB12";
    private O2RingStandIn ring;
    /**
     * Kept in fields so tearDown can destroy the main screen, and so tests can pause and resume
     * the settings page after a sub-page finishes.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<O2RingSettingActivity> settingsPage;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void phoneWithABoundRing() {
        freshInstall();
        // Interface 4 is removed here and again in tearDown; it is the same number the settings
        // page is opened with as its model and whose connection openDeviceSettings waits on.
        BleServiceHelper.getInstance().removeInterface(4);
        blePhone();
        signIn("13900003301");
        ring = new O2RingStandIn(NAME, MAC, SN);
        SPTool.setO2ringDeviceName(NAME);
        SPTool.setO2ringDeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "9", MAC, SN, false));
        // Advertising comes after the binding, so the ring can be found once the main screen is
        // set up.
        ring.advertise();
    }

    @After
    public void tearDown() {
        // main is set only once a test opens the main screen, hence the null check.
        if (main != null) main.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(4);
        // Runs 200 ms of looper time so work posted by the teardown finishes before the next test.
        idle(200);
    }

    @Test
    public void spo2ThresholdReachesTheRingAndComesBackInItsInfo() {
        O2RingSettingActivity settings = openDeviceSettings();
        settings.findViewById(R.id.rl_oxyRemind).performClick();
        Intent next = nextStarted();
        assertEquals(O2RingSettingOxygenActivity.class.getName(), next.getComponent().getClassName());
        // The current threshold arrives as an extra; 90 is the ring's value before any change, and
        // the reset test expects it back.
        assertEquals(90, next.getIntExtra("oxygen_value", 0));
        O2RingSettingOxygenActivity oxygen = Robolectric.buildActivity(O2RingSettingOxygenActivity.class, next).setup().get();
        TextView value = oxygen.findViewById(R.id.tv_o2ring_remind_pr);
        assertEquals("90%", value.getText().toString());
        oxygen.findViewById(R.id.cl_o2ring_remind_value).performClick();
        // Picks 86% on the first wheel; the wait below needs both the ring's OxiThr setting and
        // the page's label to show 86.
        turnWheel(0, "86%");
        confirmPicker();
        waitOnLink(() -> ring.setting("OxiThr") == 86 && "86%".contentEquals(value.getText()));
        // Back on the settings page the ring's info carries the new threshold.
        oxygen.finish();
        // Pausing and resuming the settings page makes it read the ring's info again, which is
        // what refreshes BindDeviceUtils.oxyInfo.
        settingsPage.pause().resume();
        waitOnLink(() -> BindDeviceUtils.oxyInfo != null && BindDeviceUtils.oxyInfo.getOxiThr() == 86);
    }

    @Test
    public void pulseRateLimitAndVibrationReachTheRing() {
        O2RingSettingActivity settings = openDeviceSettings();
        settings.findViewById(R.id.rl_pr_remind).performClick();
        Intent next = nextStarted();
        // The pulse page receives the current low limit, 50 before any change.
        assertEquals(50, next.getIntExtra("pr_low_value", 0));
        O2RingSettingPrActivity pr = Robolectric.buildActivity(O2RingSettingPrActivity.class, next).setup().get();
        pr.findViewById(R.id.rl_pr_low_remind).performClick();
        // The wheel's rows carry the bpm unit from the string resource, so the match builds the
        // same text.
        turnWheel(0, "45" + pr.getString(R.string.core_bpm));
        confirmPicker();
        waitOnLink(() -> ring.setting("HRLowThr") == 45);
        pr.finish();
        // The vibration strength, picked on the settings page, comes back in the ring's info.
        settings.findViewById(R.id.rl_vibrate_intensity).performClick();
        turnWheel(0, settings.getString(R.string.app_key_sound_motion_3));
        confirmPicker();
        TextView vibration = settings.findViewById(R.id.tv_vibrate_intensity_state);
        // The third vibration choice reaches the ring as a Motor setting of 60; the page's label
        // is checked only after the info has been read again.
        waitOnLink(() -> ring.setting("Motor") == 60);
        settingsPage.pause().resume(); // back on the page: it asks the ring for its info
        waitOnLink(() -> settings.getString(R.string.app_key_sound_motion_3).contentEquals(vibration.getText()));
        // The info read after the resume also holds the low pulse limit of 45 set earlier in this
        // test.
        assertEquals(45, BindDeviceUtils.oxyInfo.getPrLowThr());
    }

    @Test
    public void factoryResetBringsBackTheRingsDefaults() {
        O2RingSettingActivity settings = openDeviceSettings();
        settings.findViewById(R.id.rl_oxyRemind).performClick();
        O2RingSettingOxygenActivity oxygen = Robolectric.buildActivity(O2RingSettingOxygenActivity.class, nextStarted()).setup().get();
        oxygen.findViewById(R.id.cl_o2ring_remind_value).performClick();
        turnWheel(0, "84%");
        confirmPicker();
        waitOnLink(() -> ring.setting("OxiThr") == 84);
        oxygen.finish();
        settings.findViewById(R.id.mBtnReset).performClick();
        // Gives the confirm dialog looper time to be added before it is fetched.
        idle(100);
        // The confirm dialog is taken as the first fragment of the settings page's manager, so the
        // cast depends on no other fragment coming first.
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.text_confirm).performClick();
        // The reset takes OxiThr from the 84 set above back to 90, first on the ring and then in
        // the info read after the resume.
        waitOnLink(() -> ring.setting("OxiThr") == 90);
        settingsPage.pause().resume();
        waitOnLink(() -> BindDeviceUtils.oxyInfo.getOxiThr() == 90);
    }

    @Test
    public void withTheRingOutOfReachTheSettingsPageDoesNotOpen() {
        // This ring never advertises, so no link can be made; clearing deviceList leaves it as the
        // only bound device, not the one bound in setup.
        ring = new O2RingStandIn("O2Ring 3302", "C4:7E:2B:10:33:02", "3302AB12"); // bound, switched off
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.addDevice(new MyDevice("O2Ring 3302", "9", "C4:7E:2B:10:33:02", "3302AB12", false));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Two seconds of looper time let the main screen try to connect before the settings button
        // is pressed.
        idle(2000);
        main.get().findViewById(R.id.id_11cc).performClick();
        idle(500);
        // The button shows a toast instead of starting the settings activity, and the ring's
        // threshold stays at 90.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(90, ring.setting("OxiThr"));
    }

    /** The main screen with the ring connected, then its device settings page as the settings button opens it. */
    private O2RingSettingActivity openDeviceSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The settings button is pressed only once interface 4 reports connected.
        waitOnLink(() -> BleServiceHelper.getInstance().isConnected(4));
        main.get().findViewById(R.id.id_11cc).performClick();
        Intent page = nextStarted();
        assertEquals(O2RingSettingActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(4, page.getIntExtra("model", 0));
        settingsPage = Robolectric.buildActivity(O2RingSettingActivity.class, page).setup();
        O2RingSettingActivity settings = settingsPage.get();
        TextView version = settings.findViewById(R.id.tv_version);
        // The version label reading 1.5.0 shows the page has read the ring's info, so the settings
        // rows hold its values from here on.
        waitOnLink(() -> "1.5.0".contentEquals(version.getText()));
        return settings;
    }

    private static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent; getNextStartedActivity removes it
        // from the queue, so a second call would not return it.
        Intent[] next = new Intent[1];
        waitOnLink(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void waitOnLink(BooleanSupplier condition) {
        // Polls against a 15 s wall-clock limit; each round runs 50 ms of looper time and sleeps
        // 10 ms so work on other threads can progress.
        for (long end = System.currentTimeMillis() + 15_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static void idle(long millis) {
        // idleFor moves the main looper's clock forward by the given span and runs every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
