package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.oxy.OxySettingTest.idle;
import static com.welsanex.lepucare.oxy.OxySettingTest.waitOnLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey;
import com.welsanex.lepucare.ble.util.SpKeyKt;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.NoValueReminderActivity;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.device.BabyO2StandIn;
import com.welsanex.standin.server.StandInServer;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The no-reading (interval) reminder of an oximeter that has one, from the main screen's device settings. */
@RunWith(RobolectricTestRunner.class)
public class OxyIntervalReminderTest {
    /**
     * The one monitor both tests bind, advertise and store as the BabyO2 device's name and
     * address.
     */
    private static final String NAME = "BabyO2N 0093", MAC = "C4:7E:2B:65:00:93", SN = "2304B0093";
    /**
     * Kept in a field so tearDown can close the main screen after each test.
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

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in lifecycle order; main is still null if a test ended
        // before building it.
        if (main != null) main.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(65);
        // Lets work pending from the teardown settle before the next test.
        idle(200);
    }

    @Test
    public void theReminderDelayReachesTheMonitorAndTheAppSwitchIsKept() {
        freshInstall();
        // Dropped again before the phone's BLE is set up, in case an earlier test class left a
        // link.
        BleServiceHelper.getInstance().removeInterface(65);
        blePhone();
        signIn("13900007301");
        BabyO2StandIn monitor = new BabyO2StandIn(NAME, MAC, SN);
        SPTool.setBabyO2S2DeviceName(NAME);
        SPTool.setBabyO2S2DeviceAddress(MAC);
        // Bound before MainActivity is built, so the main screen knows the device when it starts.
        BindDeviceUtils.addDevice(new MyDevice(NAME, "24", MAC, SN, false));
        monitor.advertise();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The settings entry needs a live link, so the test waits for model 65 to connect.
        waitOnLink(() -> BleServiceHelper.getInstance().isConnected(65));
        main.get().findViewById(R.id.id_11cc).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        O2RingSettingActivity settings = Robolectric.buildActivity(O2RingSettingActivity.class, page).setup().get();
        Intent[] next = new Intent[1];
        // The click is repeated at each check, so the wait ends on the first click that starts a
        // page.
        waitOnLink(() -> {
            settings.findViewById(R.id.rl_invalid).performClick();
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(NoValueReminderActivity.class.getName(), next[0].getComponent().getClassName());
        NoValueReminderActivity reminder = Robolectric.buildActivity(NoValueReminderActivity.class, next[0]).setup().get();
        // The delay, picked from the list, is set on the monitor; the page shows it once the monitor has it.
        reminder.findViewById(R.id.rl_delay).performClick();
        AccountTestSupport.turnWheel(0, "2分钟");
        AccountTestSupport.confirmPicker();
        TextView delay = reminder.findViewById(R.id.tv_delay);
        // Both must hold: the monitor's IvThr setting reads 120 after the "2分钟" pick, and the page
        // shows that same label.
        waitOnLink(() -> monitor.setting("IvThr") == 120 && "2分钟".contentEquals(delay.getText()));
        // The app's own reminder switch is kept on the phone for this user.
        reminder.findViewById(R.id.iv_app_remind_switch).performClick();
        // The key is built from the switch key and the signed-in user's id, so the stored value
        // belongs to this user.
        assertTrue(SPUtils.getInstance(Const.SP_NAME).getBoolean(
                SpKeyKt.buildUserKey(AppSettingReminderDSKey.INTERVAL_REMINDER_DSKey_SWITCH, LoginUtil.getUserId())));
    }

    /** The reminder page, as it opens, asks the connected monitor (not model 0) for its info. */
    @Test
    public void theReminderPageAsksTheConnectedMonitorForItsInfo() {
        freshInstall();
        BleServiceHelper.getInstance().removeInterface(65);
        blePhone();
        signIn("13900007302");
        BabyO2StandIn monitor = new BabyO2StandIn(NAME, MAC, SN);
        SPTool.setBabyO2S2DeviceName(NAME);
        SPTool.setBabyO2S2DeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "24", MAC, SN, false));
        monitor.advertise();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitOnLink(() -> BleServiceHelper.getInstance().isConnected(65));
        main.get().findViewById(R.id.id_11cc).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        O2RingSettingActivity settings = Robolectric.buildActivity(O2RingSettingActivity.class, page).setup().get();
        Intent[] next = new Intent[1];
        waitOnLink(() -> {
            settings.findViewById(R.id.rl_invalid).performClick();
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        idle(2000);  // the settings page's own info request has been answered
        // Collects the model of each info event; registered only after the settings page's request
        // has been answered, so only the reminder page's request counts.
        java.util.List<Integer> infos = new java.util.ArrayList<>();
        androidx.lifecycle.Observer<com.welsanex.blepro.event.InterfaceEvent> seen = e -> infos.add(e.getModel());
        com.jeremyliao.liveeventbus.LiveEventBus.get("com.welsanex.ble.oxy.info", com.welsanex.blepro.event.InterfaceEvent.class)
                .observeForever(seen);
        // observeForever has no lifecycle owner, so the finally removes the observer even when the
        // wait fails, keeping it from collecting in later tests.
        try {
            Robolectric.buildActivity(NoValueReminderActivity.class, next[0]).setup();
            waitOnLink(() -> infos.contains(65));
        } finally {
            com.jeremyliao.liveeventbus.LiveEventBus.get("com.welsanex.ble.oxy.info", com.welsanex.blepro.event.InterfaceEvent.class)
                    .removeObserver(seen);
        }
    }
}
