/*
 * Binds a Bp2StandIn monitor of the BP3 model to a signed-in account and opens the main screen
 * until both sides report the connection. It then walks from the device settings to the reminder
 * page, taps the switch once it is enabled, and waits for bp3's timing bytes to change, which
 * shows the app wrote them to the monitor. Last, it checks that the reminder list shows the one
 * time the monitor held. StandInServer runs once per class; each test reinstalls, sets up a BLE
 * phone and signs in anew, and tearDown undoes the connection and the static device state.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.evvelor.lib.duoek.widget.SwitchButtonEr2;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.Bp3SettingActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Bp2StandIn;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Timed measurement reminders on a BP3, from the main screen's device settings: read from the monitor, switched on, written back. */
@RunWith(RobolectricTestRunner.class)
public class MeasureReminderTest {
    private static final String NAME = "BP3 0151", MAC = "D2:41:7A:00:01:51";
    private Bp2StandIn bp3;
    private Store.Account account;
    /**
     * Kept so tearDown can destroy the main screen; it stays null when a test fails before
     * building it, which the null check covers.
     */
    private org.robolectric.android.controller.ActivityController<com.welsanex.lepucare.mvp.ui.activity.MainActivity> main;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        MainTestSupport.freshInstall();
        blePhone();
        account = MainTestSupport.signIn("13800001511");
        bp3 = new Bp2StandIn(NAME, MAC, "2301LW0151", Bp2StandIn.BP3);
        bp3.boundStatus = 1;
    }

    @After
    public void tearDown() {
        // The main screen is destroyed before interface 136 (the same number whose connection the
        // test waited on) is removed; the 200 ms idle then lets the callbacks queued by teardown
        // run within this test.
        if (main != null) main.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(136);
        idle(200);
        // deviceList and currentDevice are static and outlive the test in this JVM; clearing them
        // keeps the next test from starting with this bound monitor.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void remindersAreReadFromTheMonitorSwitchedOnAndWrittenBack() {
        bp3.timing = new byte[]{0, 1, 0x7F, 7, 30, 0};  // off; one reminder at 07:30
        MainTestSupport.bindDevice(account, NAME, 51, MAC, "2301LW0151");  // the app sends a BP3 bind for LW/LB serials only
        bp3.advertise();
        main = Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.MainActivity.class).setup();
        // Both sides must report the connection before settings are opened: bp3 on its end and
        // BleServiceHelper for number 136 on the app's end.
        waitUntil(() -> bp3.isConnected() && BleServiceHelper.getInstance().isConnected(136));  // the BP3 dashboard reconnects its monitor

        main.get().findViewById(R.id.id_11cc).performClick();  // the main screen's device settings
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Bp3SettingActivity.class.getName(), page.getComponent().getClassName());
        Bp3SettingActivity settings = Robolectric.buildActivity(Bp3SettingActivity.class, page).setup().get();
        settings.findViewById(R.id.bp3_measurement_reminder_cl).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        MeasureReminderActivity reminders = Robolectric.buildActivity(MeasureReminderActivity.class, open).setup().get();
        SwitchButtonEr2 on = reminders.findViewById(R.id.switch_btn);
        // The tap is made only after the page has enabled the switch, as a user's tap would be.
        waitUntil(on::isEnabled);
        on.performClick();  // the user turns the reminders on
        // Index 0 of bp3.timing turning to 1 shows the write reached the monitor; index 1 keeping
        // its value of 1 shows the one stored reminder survived the write.
        waitUntil(() -> bp3.timing[0] == 1);
        assertEquals(1, bp3.timing[1]);
        LinearLayout plan = reminders.findViewById(R.id.ll_plan);
        waitUntil(() -> plan.getChildCount() == 2);  // the add row and the 07:30 reminder
        assertEquals("07:30", ((com.welsanex.lepucare.mvvm.view.PlanItemView) plan.getChildAt(1)).getTitleData());
    }

    /**
     * Polls for up to 30 s of wall-clock time. Each round advances the main looper by 250 ms of
     * simulated time before checking, so the condition is only tested after queued work has run;
     * on timeout it throws AssertionError.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            idle(250);
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
