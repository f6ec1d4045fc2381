/*
 * Robolectric tests of the glucose meter's flows, run against StandInServer and a
 * BiolandBgmStandIn that holds stored readings. One test goes through the whole life of the
 * device: binding from the scan page, syncing the readings over BLE to Realm and the server,
 * listing them, opening a detail page and the trend, and unbinding. The other writes Realm rows
 * directly and checks that a delete confirmed on a long-pressed row removes that reading by its
 * identity, even after the list has changed under the open dialog. waitUntil and idle step the
 * paused main looper while the app's background work runs.
 */
package com.welsanex.lepucare.misc;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.BloodGluRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.fragment.BloodGluDashboardFragment;
import com.welsanex.lepucare.mvvm.ui.BloodGluDetailActivity;
import com.welsanex.lepucare.mvvm.ui.BloodGluMonitorSettingActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.AllBloodGluListFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.BiolandBgmStandIn;
import com.welsanex.standin.server.HealthDataHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.Calendar;

import io.realm.Realm;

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

/** A Bioland glucose meter bound from its bind page, its readings synced, listed, opened, the trend, unbound. */
@RunWith(RobolectricTestRunner.class)
public class GlucoseMeterJobTest {
    private static final String NAME = "Bioland-BGM 8201", MAC = "D0:B5:C2:82:01:7A";
    private Store.Account account;
    private BiolandBgmStandIn meter;
    private ActivityController<?> page, main;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signedInPhone() {
        freshInstall();
        // Drops BLE interface 82 before the phone is set up, so no connection left over from an
        // earlier test is still in place.
        BleServiceHelper.getInstance().removeInterface(82);
        blePhone();
        account = signIn("13700008201");
        // The third argument is the meter's serial. The second test binds a device with a
        // different address and serial, and never advertises this meter.
        meter = new BiolandBgmStandIn(NAME, MAC, "BGM82017A");
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        if (page != null) page.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(82);
        idle(200);
    }

    @Test
    public void bindSyncListOpenTrendAndUnbind() {
        // The meter holds one reading from yesterday at 08:10 and one from today at 07:30. at()
        // keeps the current seconds, which the time check below ignores.
        meter.stored(at(-1, 8, 10), 112);
        meter.stored(at(0, 7, 30), 145);
        // Bind: the product chooser's glucose meter page finds the meter and binds it once it told its info.
        page = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 32)).setup();
        // The meter starts advertising only after the scan page is open, so it is found by a scan
        // that is already running.
        meter.advertise();
        waitUntil(() -> account.devices.size() == 1);
        assertEquals(32, account.devices.get(0).deviceType);
        // The scan page is destroyed, and the field cleared, so tearDown does not destroy it a
        // second time.
        page.pause().stop().destroy();
        page = null;
        // Sync: the main screen connects the meter; the download button reads its memory.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = (MainActivity) main.get();
        home.mBottomNavigationBar.selectTab(1);
        assertTrue(home.getMFragments().get(1) instanceof BloodGluDashboardFragment);
        // The sync needs a live link on interface 82 before the Data tab's download button can
        // read the meter's memory.
        waitUntil(() -> meter.isConnected() && BleServiceHelper.getInstance().isConnected(82));
        home.mBottomNavigationBar.selectTab(0);
        home.findViewById(R.id.down_btn).performClick();
        // The readings count as synced once the server holds two distinct test times for the
        // account.
        waitUntil(() -> uploadedTimes().size() == 2);
        // The expected time is written with the seconds fixed at 00, so the current seconds that
        // at() kept cannot affect the match.
        assertTrue(uploadedTimes().contains(String.format(java.util.Locale.US, "%1$tY-%1$tm-%1$td 07:30:00", at(0, 7, 30))));
        // Both readings have also been stored in Realm on the phone.
        assertEquals(2, kept());
        // List: the Data tab's glucose list shows the readings; one opens its detail page, the trend button the trend.
        RecyclerView list = find(home.getSupportFragmentManager(), AllBloodGluListFragment.class).requireView().findViewById(R.id.rlv_blood_glu);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        // The list has to be laid out before findViewHolderForAdapterPosition can return the first
        // row.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BloodGluDetailActivity.class.getName(), detail.getComponent().getClassName());
        Robolectric.buildActivity(BloodGluDetailActivity.class, detail).setup();
        idle(500);
        // The trend chart and the device-settings button (id_11cc) are looked up on the main
        // activity, not on the list fragment.
        home.findViewById(R.id.tv_trend_chart).performClick();
        assertEquals(TrendGraphicsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Unbind, from the device settings page.
        home.findViewById(R.id.id_11cc).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BloodGluMonitorSettingActivity.class.getName(), settings.getComponent().getClassName());
        page = Robolectric.buildActivity(BloodGluMonitorSettingActivity.class, settings).setup();
        page.get().findViewById(R.id.disconnect_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The unbind is done once no bound device of type 32 remains and the meter's side reports
        // that it is disconnected.
        waitUntil(() -> BindDeviceUtils.findBondedDeviceByType(32) == null && !meter.isConnected());
    }

    /** A reading long-pressed for deleting is the one deleted, though a newer one came into the list while asking. */
    @Test
    public void theLongPressedReadingIsDeletedThoughTheListRefreshedMeanwhile() {
        // The binding uses an address and serial that differ from the meter field's, and the meter
        // never advertises here. Only the readings written by store() appear.
        com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice(account, NAME, 32, "D0:B5:C2:82:01:7B", "BGM82017B");
        store(1, at(-1, 8, 0), 100);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = (MainActivity) main.get();
        waitUntil(() -> find(home.getSupportFragmentManager(), AllBloodGluListFragment.class) != null);
        RecyclerView list = find(home.getSupportFragmentManager(), AllBloodGluListFragment.class).requireView().findViewById(R.id.rlv_blood_glu);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Reading 2 is dated today, so it is newer than reading 1 and takes over the first row.
        store(2, at(0, 7, 0), 120);  // a newer reading takes the first row while the dialog asks
        // Posting on this LiveEventBus key makes the list reload from Realm while the confirm
        // dialog is still open.
        com.jeremyliao.liveeventbus.LiveEventBus.get("sync_blood_glu_data").post(true);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> kept() == 1);
        Realm realm = Constant.getRealm();
        // Only the newer reading, with id 2, is left. So the confirmed delete removed the reading
        // that was long-pressed, not whatever now sits in row 0.
        assertEquals(2, realm.where(BloodGluRecord.class).findFirst().id);
        realm.close();
    }

    private void store(int id, Calendar when, int value) {
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r -> {
            // The primary key is given by the caller. Using the same id twice would fail inside
            // the transaction.
            BloodGluRecord g = r.createObject(BloodGluRecord.class, id);
            g.userId = String.valueOf(account.id);
            g.familyID = com.welsanex.lepucare.util.MemberUtil.getSavedUserId();
            g.deviceType = 32;
            g.value = value;
            g.measureTime = when.getTimeInMillis();
            // The text form of the time fixes the seconds at 00, in the same way as the upload
            // check in the first test.
            g.measureTimeString = String.format(java.util.Locale.US, "%1$tY-%1$tm-%1$td %1$tH:%1$tM:00", when);
        });
        realm.close();
    }

    /** The measure times of the readings the server holds for the account. */
    private java.util.Set<String> uploadedTimes() {
        java.util.Set<String> times = new java.util.HashSet<>();
        // The readings are gathered into a set, so readings with the same testTime count only once
        // toward the size of 2 that the first test waits for.
        for (com.google.gson.JsonObject r : HealthDataHandler.records("bloodSugar", account.id)) times.add(r.get("testTime").getAsString());
        return times;
    }

    private static long kept() {
        Realm realm = Constant.getRealm();
        long n = realm.where(BloodGluRecord.class).count();
        realm.close();
        return n;
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        // The condition is checked before the first idle, so a condition that already holds
        // returns at once. Only the 20 s wall-clock limit ends the loop.
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static Calendar at(int dayOffset, int hour, int minute) {
        // Starts from the current moment and moves it by dayOffset days. Only the hour and minute
        // are set; seconds and milliseconds stay as they were.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }
}
