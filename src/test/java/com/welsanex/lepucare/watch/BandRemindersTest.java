/*
 * Drives the band's sedentary and alarm screens under Robolectric and checks the protobuf commands
 * the connected band received. Each test signs in its own account, binds and connects a band, and
 * waits for the app's start-up queries to end. It then empties the band's command log, so the log
 * holds only what the screen under test sent. A command is checked by its command number and by
 * numbered fields read through number(n). The server runs once for the whole class, while each
 * test starts from a fresh install.
 */
package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.connectBand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.AlarmAddActivity;
import com.welsanex.lepucare.mvp.ui.activity.RemindActivity;
import com.welsanex.lepucare.mvp.ui.activity.SeatActivity;
import com.welsanex.standin.device.BandStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;

/** The band's reminder screens (alarms, sedentary) send their settings to the connected (protobuf) band. */
@RunWith(RobolectricTestRunner.class)
public class BandRemindersTest {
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
        freshInstall();
    }

    /** The sedentary screen as the band's device page opens it, with the settings the page holds. */
    private static SeatActivity seatScreen(boolean on) {
        // Mirrors what the device page passes: the switch byte is 1 or 0 from on, and the window
        // and week mask set here are the values the first test expects back in fields 4 to 6.
        BeanDeviceInfo info = new BeanDeviceInfo();
        info.beanSeat.msgSwitch = (byte) (on ? 1 : 0);
        info.beanSeat.msgTime = "09:00-18:00";
        info.beanSeat.week = 0x1F;
        // SeatActivity reads these settings from the "device_info" extra; setup() takes it through
        // create, start and resume so its views can be clicked.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SeatActivity.class).putExtra("device_info", info);
        return Robolectric.buildActivity(SeatActivity.class, open).setup().get();
    }

    /**
     * Each caller passes its own phone and serial, since the server and the accounts it keeps
     * outlive a single test.
     */
    private static BandStandIn connectedBand(String phone, String sn) {
        Store.Account acc = signIn(phone);
        bindDevice(acc, "B5 0A1B", 2, "C0:28:00:00:01:20", sn);
        // The name and MAC match the binding above, so the app links to the device it has just
        // bound.
        BandStandIn band = connectBand("B5 0A1B", "C0:28:00:00:01:20", 4);
        // Once the link is up the app asks the band for its state (the last: its data information, command 9).
        waitUntil(() -> band.protoCommands.stream().anyMatch(c -> c.command == 9));
        // Without this clear, the start-up commands would stay in the log and the exact size
        // checks in the tests could never match.
        band.protoCommands.clear();
        return band;
    }

    @Test
    public void sedentaryReminderTurnedOnIsSetOnTheBand() {
        BandStandIn band = connectedBand("13800002820", "LB2800120");
        SeatActivity seat = seatScreen(false);
        seat.findViewById(R.id.switch_seat).performClick();
        // Turning on sends two commands, a clear and then a write, so the wait stops once both
        // have arrived.
        waitUntil(() -> band.protoCommands.size() == 2);

        // The band counted no frame it could not parse.
        assertEquals(0, band.badFrames);
        BandStandIn.ProtoCommand clear = band.protoCommands.get(0), set = band.protoCommands.get(1);
        assertEquals(5, clear.command);
        assertEquals(2, clear.number(1));        // clear the old setting first
        assertEquals(5, set.command);
        assertEquals(1, set.number(1));          // write
        assertEquals(1, set.number(3));          // enabled
        assertEquals(0x1F, set.number(4));       // Monday to Friday
        assertEquals(9, set.number(5));          // from 09:00
        assertEquals(18, set.number(6));         // to 18:00
        assertTrue(seat.isFinishing());          // the screen reopens itself with the new settings
    }

    @Test
    public void anAlarmAddedFromTheRemindersIsSetOnTheBandAndListed() {
        BandStandIn band = connectedBand("13800002822", "LB2800122");
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        remind.findViewById(R.id.cardRemindAdd).performClick();
        // The add card starts AlarmAddActivity; building it from that recorded intent gives the
        // screen the same extras the app passed.
        AlarmAddActivity add = Robolectric.buildActivity(AlarmAddActivity.class, org.robolectric.Shadows.shadowOf(remind).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(add.getString(R.string.alarm_add_name_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // no name yet
        // Lets pending work run, so a command sent despite the empty name would show up before the
        // log is checked.
        AccountTestSupport.settle();
        assertTrue(band.protoCommands.isEmpty());

        ((android.widget.EditText) add.findViewById(R.id.et_alarm_title)).setText("Walk");
        // The default time shown, in HH:mm; for "07:30" the checks below expect field 5 to be 7
        // and field 6 to be 30.
        String time = ((android.widget.TextView) add.findViewById(R.id.tv_time)).getText().toString();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); // the save button's tap guard
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> band.protoCommands.size() == 2);
        BandStandIn.ProtoCommand clear = band.protoCommands.get(0), set = band.protoCommands.get(1);
        // Alarms use command 4; as with the sedentary reminder, the band is cleared first and then
        // written.
        assertEquals(4, clear.command);
        assertEquals(2, clear.number(1));        // the band's alarms cleared first
        assertEquals(4, set.command);
        assertEquals(1, set.number(2));          // then the stored ones from slot 1
        assertEquals(Integer.parseInt(time.substring(0, 2)), set.number(5));
        assertEquals(Integer.parseInt(time.substring(3)), set.number(6));
        assertTrue(add.isFinishing());

        // A new reminders screen reads the saved alarm back: one row, with its switch on.
        RemindActivity again = Robolectric.buildActivity(RemindActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = again.findViewById(R.id.recyclerRemind);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(((android.widget.Switch) again.findViewById(R.id.remoinSwitch)).isChecked());
    }

    @Test
    public void sedentaryReminderTurnedOffOnlyClearsTheBand() {
        BandStandIn band = connectedBand("13800002821", "LB2800121");
        SeatActivity seat = seatScreen(true);
        seat.findViewById(R.id.switch_seat).performClick();
        // Turning off needs only the clear; after settling, the log must still hold that single
        // command, which shows no write follows.
        waitUntil(() -> band.protoCommands.size() == 1);
        AccountTestSupport.settle();

        assertEquals(1, band.protoCommands.size());
        // Field 1 set to 2 is the same clear the first test saw.
        assertEquals(2, band.protoCommands.get(0).number(1));
    }
}
