/*
 * Checks two PC-60FW cases: a continuous measurement becomes a record when the user goes back to
 * the oximeter's menu, and one under ten seconds leaves nothing in Realm or on the server. The
 * kept record is uploaded, opens on its detail page from the Data tab, is saved as an image and
 * keeps a remark. Each test signs in, stores the oximeter's name and address, binds it with type
 * 15, makes it advertise and opens the main screen on the Measure tab. pass moves time forward by
 * both idling the main looper and sleeping briefly. waitOnLink polls through
 * MainTestSupport.waitUntil and idles the looper before every check.
 */
package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.shownRecords;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.Pc60fwOxyDetailActivity;
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment;
import com.welsanex.lepucare.util.helper.Pc60fwRecordHelper;
import com.welsanex.lepucare.view.o2.SpO2Chart;
import com.welsanex.standin.device.Pc60fwStandIn;
import com.welsanex.standin.server.O2Handler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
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
import org.robolectric.annotation.GraphicsMode;

/** For a fingertip oximeter: a PC-60FW measurement kept as a record, uploaded, opened from the Data tab's list. */
@RunWith(RobolectricTestRunner.class)
public class Pc60fwRecordTest {
    private static final String NAME = "PC-60FW 0712", MAC = "D2:11:4A:60:07:12", SN = "6007120";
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
    public void install() {
        freshInstall();
        blePhone();
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        // 15 is the number the oximeter is bound with; removing that interface after each test
        // keeps its link from reaching the next test.
        BleServiceHelper.getInstance().removeInterface(15);
        idle(200);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the page is drawn into the saved image through its drawing cache
    public void aContinuousMeasurementIsKeptUploadedAndOpensWithItsChartsAndRemark() {
        Store.Account acc = signIn("13900007101");
        Pc60fwStandIn oximeter = new Pc60fwStandIn(NAME, MAC, SN);
        SPTool.setPc60fwDeviceName(NAME);
        SPTool.setPc60fwDeviceAddress(MAC);
        bindDevice(acc, NAME, 15, MAC, SN);
        oximeter.advertise();
        // The first values are 96 and 72; the later 88 is the lowest SpO2 the upload must report.
        oximeter.setPatient(96, 72, 40);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mBottomNavigationBar.selectTab(1);
        // Twelve seconds of values in continuous mode, then the user goes back to the oximeter's menu.
        pass(12_000);
        oximeter.setPatient(88, 80, 40);
        pass(4_000);
        oximeter.mode = 3;
        // Setting mode 3 ends the measurement, and the test polls until the server holds one
        // record for the account.
        waitOnLink(() -> O2Handler.records(acc.id).size() == 1);
        JsonObject up = O2Handler.records(acc.id).get(0);
        assertEquals(15, up.get("oxygenDataType").getAsInt());
        // The lowest SpO2 over the session: 96 for 12 s, then 88 for 4 s.
        assertEquals(88, up.get("minOc").getAsInt());
        // On the Data tab the record shows, uploaded.
        main.get().mBottomNavigationBar.selectTab(0);
        // Waits both for the record to show and for its upload flag to read "1".
        waitUntil(() -> shownRecords(main.get()).size() == 1 && "1".equals(shownRecords(main.get()).get(0).getIsUploadService()));

        RecyclerView list = find(main.get().getSupportFragmentManager(), AllOxyListFragment.class).requireView().findViewById(R.id.rlv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Pc60fwOxyDetailActivity.class.getName(), open.getComponent().getClassName());
        Pc60fwOxyDetailActivity detail = Robolectric.buildActivity(Pc60fwOxyDetailActivity.class, open).setup().get();
        SpO2Chart spo2 = detail.findViewById(R.id.hour_spo2_chart);
        // The chart fills after the page opens, so the test waits for points before comparing.
        waitUntil(() -> spo2.getData() != null && spo2.getData().getXValCount() > 0);
        // The record is taken from the list so its duration, file name and id can be compared with
        // the detail page.
        O2RingRecord kept = shownRecords(main.get()).get(0);
        assertEquals(kept.getRecordDuration(), spo2.getData().getXValCount()); // a sample a second
        assertEquals("88%", ((TextView) detail.findViewById(R.id.tv_min_oc)).getText().toString());
        // Save as an image, from the share sheet.
        detail.findViewById(R.id.iv_share).performClick();
        OxyRecordTest.tapSheetItem(detail.getString(R.string.public_save_to_album));
        // The image is named after the record's file name and saved in the app's external Pictures
        // directory.
        assertTrue(new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), kept.getFileName() + ".jpg").length() > 0);
        // A remark: the record is on the server, so the server keeps it first, then the phone.
        ((EditText) detail.findViewById(R.id.edit_remark)).setText("After climbing the stairs");
        detail.onBackPressed();
        waitUntil(detail::isFinishing);
        // The server's copy is read back from O2Handler for the account.
        assertEquals("After climbing the stairs", O2Handler.records(acc.id).get(0).get("remark").getAsString());
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // The phone's copy is found by the record's id, not by its file name.
        assertEquals("After climbing the stairs", realm.where(O2RingRecord.class).equalTo("id", kept.getId()).findFirst().getRemake());
        realm.close();
    }

    /** A finger taken out within ten seconds (the user back in the menu): nothing is kept or uploaded. */
    @Test
    public void aMeasurementShorterThanTenSecondsIsNotKept() {
        Store.Account acc = signIn("13900007102");
        Pc60fwStandIn oximeter = new Pc60fwStandIn(NAME, MAC, SN);
        SPTool.setPc60fwDeviceName(NAME);
        SPTool.setPc60fwDeviceAddress(MAC);
        bindDevice(acc, NAME, 15, MAC, SN);
        oximeter.advertise();
        oximeter.setPatient(97, 66, 40);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mBottomNavigationBar.selectTab(1);
        // A current id other than -1 shows a recording has begun; once it is back at -1 the
        // recording has ended.
        waitOnLink(() -> Pc60fwRecordHelper.INSTANCE.getCurrentId() != -1);
        // Five seconds is under the ten-second minimum, so ending here must keep nothing.
        pass(5_000);
        oximeter.mode = 3;
        waitOnLink(() -> Pc60fwRecordHelper.INSTANCE.getCurrentId() == -1);
        // Two more seconds let any late write appear before both stores are checked empty.
        pass(2_000);
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        assertEquals(0, realm.where(O2RingRecord.class).count());
        realm.close();
        assertEquals(0, O2Handler.records(acc.id).size());
    }

    /** The oximeter's time passing (its frames come on the main looper), the app's writes in between. */
    private static void pass(long millis) {
        // Each 250 ms step idles the looper and sleeps 5 ms of real time; 5_000 ms is 20 steps.
        for (long t = 0; t < millis; t += 250) {
            idle(250);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void waitOnLink(BooleanSupplier condition) {
        // The time limit is waitUntil's own, unlike OxySettingTest.waitOnLink; every check first
        // runs 50 ms of looper time.
        waitUntil(() -> {
            idle(50);
            return condition.getAsBoolean();
        });
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
