/*
 * Robolectric tests that drive the app's fetal-heart screens end to end, against StandInServer and
 * an FhrStandIn doppler that advertises through the app's own BLE layer. Setup gives each test a
 * fresh install, a BLE-capable phone, a newly numbered account and an advertising doppler; bound()
 * adds the binding only where a test needs one. Each test builds real activities through
 * ActivityController, acts on their views, and then polls Realm, the views or the server's
 * handlers with waitUntil, which advances the paused main looper a step at a time. The server runs
 * once for the whole class, so tearDown undoes the per-test state: the activity, the BLE interface
 * and the default time zone.
 */
package com.welsanex.lepucare.misc;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.FhrRecord;
import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import android.widget.TextView;
import java.util.Calendar;
import java.util.TimeZone;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.welsanex.lepucare.wxapi.WXEntryActivity;
import com.welsanex.standin.server.FhrHandler;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.FhrDashBoardFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.FhrStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.HealthDataHandler;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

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

/**
 * The fetal doppler (its stand-in streaming through the app's own BLE code) heard and recorded from the Measure tab;
 * the recording kept on the server and listed again on a fresh install of the account.
 */
@RunWith(RobolectricTestRunner.class)
public class FetalDopplerJobTest {
    private static final String NAME = "FHR-D208 51C3", MAC = "C8:52:0D:28:51:C3";
    /**
     * Counts the sign-ins across the class, so each test gets its own phone number and account on
     * the server, which keeps running between tests.
     */
    private static int accounts;
    private Store.Account account;
    private String phone;
    /**
     * Captured when the instance is built, so that tearDown can put back the JVM-wide default zone
     * that the measuring test replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private FhrStandIn doppler;
    private ActivityController<?> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signedInPhoneWithABoundDoppler() {
        MainTestSupport.freshInstall();
        blePhone();
        // The counter is padded to eight digits after the prefix; the third sign-in, for example,
        // uses 13400000003. The number is kept because the measuring test signs in with it again.
        phone = String.format("134%08d", ++accounts);
        account = MainTestSupport.signIn(phone);
        doppler = new FhrStandIn(NAME, MAC);
        doppler.advertise();
    }

    /** Bound as FHRMonitor.bind keeps it once the doppler's link was ready. */
    private void bound() {
        // Writes the doppler's name and address to SPTool and binds it on the server with type 17
        // and an empty serial. The app then starts with a bound doppler without going through the
        // scan page.
        SPTool.setFhrDeviceName(NAME);
        SPTool.setFhrDeviceAddress(MAC);
        MainTestSupport.bindDevice(account, NAME, 17, MAC, "");
    }

    /** The bind: the doppler's scan page (as FHRMonitor.goBindPage opens it) lists it; a tap binds it once its link is ready. */
    @Test
    public void bindsTheDopplerTappedInItsScanPage() {
        // The scan page is opened with the same type number, 17, that the test later expects to
        // find on the bound device.
        controller = Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.welsanex.lepucare.mvp.ui.activity.ScanActivity.class).putExtra("currentType", 17)).setup();
        RecyclerView found = ((android.app.Activity) controller.get()).findViewById(R.id.rlv_connect_fhr);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // RecyclerView creates view holders only during a layout pass, so without this measure and
        // layout findViewHolderForAdapterPosition(0) would return null.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The binding is counted on the server's account record. Its type and the app's
        // current-device name are then checked against what the scan page listed.
        waitUntil(() -> account.devices.size() == 1);
        assertEquals(17, account.devices.get(0).deviceType);
        assertEquals(NAME, BindDeviceUtils.findCurrentDevice().DeviceName);
    }

    /** The Mine page's card of a bound doppler that is not connected says so. */
    @Test
    public void theCardOfADisconnectedDopplerSaysItIsNotConnected() {
        bound();
        // This needs no activity: the card text is built straight from the bound current device
        // through Device.getCurrentUIParams.
        assertEquals(NAME + " not connected, connect over Bluetooth",
                com.welsanex.lepucare.device.Device.getInstance().getCurrentUIParams(BindDeviceUtils.findCurrentDevice()).getNameText());
    }

    @After
    public void tearDown() {
        // The controller is null when a test opened no MainActivity, or when the measuring test
        // has already destroyed its own.
        if (controller != null) controller.pause().stop().destroy();
        // Drops BLE interface 28, which the measuring test waits on, so that the next test does
        // not start with a connection left open.
        BleServiceHelper.getInstance().removeInterface(28);
        idle(200);
        TimeZone.setDefault(zone);
    }

    @Test
    public void measuringAsksForTheDueDateFirstThenRecordsTheHeart() throws java.io.IOException {
        // The phone's clock can't be set: the phone is put where it is now the afternoon, whose hours a 12-hour
        // clock would show as the morning's.
        TimeZone.setDefault(afternoonZone());
        // The binding has to be in place before MainActivity is built, so the Measure tab opens as
        // the doppler's dashboard.
        bound();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = (MainActivity) controller.get();
        // Tab index 1 is the Measure tab, and the next line checks that its fragment is the FHR
        // dashboard.
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof FhrDashBoardFragment);
        // The test waits for both sides of the link: the doppler reports a connection, and the
        // app's interface 28 reports it too.
        waitUntil(() -> doppler.isConnected() && BleServiceHelper.getInstance().isConnected(28));
        doppler.setFetus(142, 2);
        android.view.View dash = main.getMFragments().get(1).getView();
        // No due date yet: the start button only offers to fill it in.
        dash.findViewById(R.id.btn_fhr_measure).performClick();
        // The due-date prompt is the latest dialog that Robolectric tracked. It is dismissed, and
        // the due date is then written straight into the preferences under the userId_memberId
        // key.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        ask.dismiss();
        SPUtils.getInstance("fhr_birthday").put(LoginUtil.getUserId() + "_" + MemberUtil.getSavedUserId(), "2027-03-01");
        // With a due date now present, the same button starts the measurement instead of asking.
        dash.findViewById(R.id.btn_fhr_measure).performClick();
        TextView hr = dash.findViewById(R.id.tv_fhr_value);
        waitUntil(() -> "142".contentEquals(hr.getText()));
        // The recording runs for 32 s of looper time, a little more than the 30 s of sound that is
        // checked below.
        idle(32_000);
        // The third tap stops the measurement. The record's average heart rate in Realm then
        // reaches 142, the rate the doppler was set to.
        dash.findViewById(R.id.btn_fhr_measure).performClick();
        waitUntil(() -> avgHr() == 142);
        // The doppler's sound went into the recording's voice file: 4000 samples a second, 4 bits each.
        Realm realm = Constant.getRealm();
        // The file name from the record's Realm entry is used twice: here to read the local voice
        // file, and after the reinstall to find the downloaded copy.
        String name = realm.where(FhrRecord.class).findFirst().getFileName();
        realm.close();
        byte[] voice = java.nio.file.Files.readAllBytes(new java.io.File(
                me.jessyan.armscomponent.commonsdk.core.Constants.PATH.FHR_AUDIO_DIR + name + ".dat").toPath());
        // The file is first unwrapped, then its audio is decoded into PCM samples. The minimum is
        // 30 × 4000 = 120000 samples.
        short[] pcm = com.welsanex.blepro.ble.data.FhrBleFile.decodeAudio(com.welsanex.blepro.ble.data.FhrBleFile.decodeFile(voice));
        assertTrue("30 s of sound or more: " + pcm.length, pcm.length >= 30 * 4000);
        // On the Data tab the record opens its detail page, whose calendar button opens the pregnancy calendar;
        // the list's trend button opens the FHR trend.
        main.mBottomNavigationBar.selectTab(0);
        com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment list =
                MainTestSupport.find(main.getSupportFragmentManager(), com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment.class);
        RecyclerView rv = list.requireView().findViewById(R.id.rlv);
        // The list fills asynchronously. The first data row sits after the adapter's header views,
        // which is why the click position below is getHeaderLayoutCount().
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        // Robolectric records the activity start without running it, so the detail page is built
        // by hand from the recorded intent.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.welsanex.lepucare.mvp.ui.activity.FhrDetailActivity.class.getName(), detail.getComponent().getClassName());
        android.app.Activity page = Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.FhrDetailActivity.class, detail).setup().get();
        page.findViewById(R.id.tv_fhr_detail_title_two).performClick();
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.welsanex.lepucare.mvp.ui.activity.FhrBirthCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.FhrBirthCalendarActivity.class, calendar).setup();
        // The trend button belongs to the list fragment, not to the detail page. The trend intent
        // is identified by its key_trend_type extra, not by its class.
        list.requireView().findViewById(R.id.tv_fhr_trend).performClick();
        Intent trend = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity.DataType.FHR, trend.getSerializableExtra("key_trend_type"));
        Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity.class, trend).setup();
        idle(1000);
        // The recording went to the server with its heart-rate and sound files, and the phone marked it uploaded.
        waitUntil(() -> FhrHandler.records(account.id).size() == 1 && "1".equals(uploadState()));
        // The server's copy is matched byte for byte with the local voice file through its
        // filePath URL.
        JsonObject kept = FhrHandler.records(account.id).get(0);
        assertEquals(142, kept.get("avgFhr").getAsInt());
        assertArrayEquals(voice, serverFile(kept.get("filePath").getAsString()));
        Realm db = Constant.getRealm();
        // The start time is read now, in the afternoon zone, so the reinstalled phone's list can
        // be checked for the same hour and minute.
        long start = db.where(FhrRecord.class).findFirst().getMeasureStartTime();
        db.close();

        // A fresh install on another phone, logged in to the same account: the Data tab lists the recording, at its
        // hour of the afternoon, and its sound is on this phone too.
        controller.pause().stop().destroy();
        // The controller is cleared so tearDown does not destroy this activity a second time if a
        // later step fails.
        controller = null;
        MainTestSupport.freshInstall();
        // Both FHR folders are emptied after the fresh install. Any voice file that appears later
        // must therefore have come from the server.
        deleteTree(new java.io.File(me.jessyan.armscomponent.commonsdk.core.Constants.PATH.FHR_HR_DIR));
        deleteTree(new java.io.File(me.jessyan.armscomponent.commonsdk.core.Constants.PATH.FHR_AUDIO_DIR));
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // This switches the login page to phone-and-password sign-in before the fields are filled
        // in.
        login.findViewById(R.id.tv_login_switch).performClick();
        idle(100);  // ButterKnife lets one tap through a main-loop turn
        ((EditText) login.findViewById(R.id.m_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.m_et_pwd)).setText("secret12");
        // The login is only tried once the agreement box has been ticked.
        login.findViewById(R.id.iv_agreement).performClick();
        idle(100);
        login.findViewById(R.id.m_tv_phone_login).performClick();
        // A one-slot array lets the lambda keep the intent it polled, because each
        // getNextStartedActivity call consumes the intent it returns.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity other = (MainActivity) controller.get();
        other.mBottomNavigationBar.selectTab(0);
        waitUntil(() -> MainTestSupport.find(other.getSupportFragmentManager(),
                com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment.class) != null);
        RecyclerView listed = MainTestSupport.find(other.getSupportFragmentManager(),
                com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment.class).requireView().findViewById(R.id.rlv);
        java.io.File downloaded = new java.io.File(me.jessyan.armscomponent.commonsdk.core.Constants.PATH.FHR_AUDIO_DIR + name + ".dat");
        // The test waits for both the listed record and the full-length download, since the two
        // can finish in either order.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) listed.getAdapter()).getData().size() == 1 && downloaded.length() == voice.length);
        assertArrayEquals(voice, java.nio.file.Files.readAllBytes(downloaded.toPath()));
        listed.measure(0, 0);
        listed.layout(0, 0, 1080, 4000);
        android.view.View row = listed.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) listed.getAdapter()).getHeaderLayoutCount()).itemView;
        // The row's rate text only has to end with 142, so any label in front of the number is
        // allowed.
        assertTrue(((TextView) row.findViewById(R.id.tv_baby__hr)).getText().toString().endsWith("142"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(start);
        // Worked case: the test begins at about 14:30 local time, so HOUR_OF_DAY is 14. A 12-hour
        // clock would show 02 instead, which the 24-hour " HH:mm" suffix check below would reject.
        assertTrue(at.get(Calendar.HOUR_OF_DAY) >= 13);
        String shown = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(shown, shown.endsWith(String.format(" %02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))));
        // Deleted there (a long press, confirmed), it is gone from the server as well.
        row.performLongClick();
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The deletion counts as done only when both the server's records for the account and the
        // reinstalled phone's list are empty.
        waitUntil(() -> FhrHandler.records(account.id).isEmpty() && ((BaseQuickAdapter<?, ?>) listed.getAdapter()).getData().isEmpty());
    }

    /** A zone where it is now about half past two in the afternoon, on the same day as in UTC. */
    private static TimeZone afternoonZone() {
        // The offset equals 14:30 minus the minutes already gone in the current UTC day. At 09:10
        // UTC that is 870 − 550 = 320, giving GMT+05:20. At 20:00 UTC it is 870 − 1200 = −330,
        // giving GMT-05:30. The result stays between −09:29 and +14:30.
        int minutes = 14 * 60 + 30 - (int) (System.currentTimeMillis() / 60_000 % (24 * 60));
        // The sign is chosen separately and the absolute value is split into hh:mm, because
        // TimeZone parses the custom ID form GMT±hh:mm.
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
    }

    /** What the stand-in server keeps at one of its file addresses. */
    private static byte[] serverFile(String url) {
        String prefix = StandInServer.baseUrl() + "/cos/";
        // The URL has to point into the server's /cos/ area. The rest of the URL is the key under
        // which the store keeps the file.
        assertTrue(url, url.startsWith(prefix));
        return StandInServer.store().file(url.substring(prefix.length())).bytes;
    }

    private static void deleteTree(java.io.File f) {
        java.io.File[] children = f.listFiles();
        // listFiles returns null for a plain file or a missing path. In that case only the delete
        // on the path itself runs.
        if (children != null) for (java.io.File c : children) deleteTree(c);
        f.delete();
    }

    private static String uploadState() {
        Realm realm = Constant.getRealm();
        FhrRecord r = realm.where(FhrRecord.class).findFirst();
        // Reads null when no record exists yet, so the waitUntil that compares it to "1" keeps
        // polling without failing.
        String state = r == null ? null : r.getUploadState();
        realm.close();
        return state;
    }

    /** The due date set from the dashboard's week label, kept on the server for the member; the dashboard counts weeks from it. */
    @Test
    public void dueDateSetFromTheDashboardIsKeptForTheMember() {
        bound();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = (MainActivity) controller.get();
        main.mBottomNavigationBar.selectTab(1);
        android.view.View dash = main.getMFragments().get(1).getView();
        TextView week = dash.findViewById(R.id.tv_fhr_week);
        // Before any due date is set, the week label shows the no_date string.
        assertEquals(main.getString(R.string.no_date), week.getText().toString());
        week.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.welsanex.lepucare.mvp.ui.activity.BirthdaySettingActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<?> page = Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.BirthdaySettingActivity.class, open).setup();
        android.app.Activity setting = (android.app.Activity) page.get();
        // Confirming before a date is picked sends nothing.
        setting.findViewById(R.id.btn_birthday_confirm).performClick();
        // Gives the confirm tap time for any request it might send, before the test checks that
        // the server still has no due date for the member.
        idle(500);
        String member = MemberUtil.getSavedUserId();
        org.junit.Assert.assertNull(com.welsanex.standin.server.FhrHandler.dueDate(account.id, member));
        // The date picked on the due-date wheel, confirmed, is kept on the server and on the phone.
        setting.findViewById(R.id.tv_birthday).performClick();
        // The wheel picker is confirmed through AccountTestSupport. The picked date is then read
        // back from the label, so the test does not fix the date itself.
        com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker();
        String picked = ((TextView) setting.findViewById(R.id.tv_birthday)).getText().toString();
        setting.findViewById(R.id.btn_birthday_confirm).performClick();
        // The page finishing is the sign that the save was done.
        waitUntil(setting::isFinishing);
        assertEquals(picked, com.welsanex.standin.server.FhrHandler.dueDate(account.id, member));
        page.pause().stop().destroy();
        // Pausing and resuming the main activity lets the dashboard read the newly kept due date
        // into its week label again.
        controller.pause().resume();
        idle(500);
        assertTrue(!main.getString(R.string.no_date).contentEquals(week.getText()));
    }

    private static int avgHr() {
        Realm realm = Constant.getRealm();
        FhrRecord r = realm.where(FhrRecord.class).findFirst();
        // Returns 0 while no record exists, a rate that never equals the 142 being waited for.
        int hr = r == null ? 0 : r.getAvgHr();
        realm.close();
        return hr;
    }

    /**
     * Polls a condition against both a wall-clock limit and a round limit, whichever is reached
     * first.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        // Each round advances the looper by 250 ms, so 240 rounds let the app's timers run for up
        // to 60 s. The 20 s wall-clock limit usually comes first.
        for (int i = 0; i < 240 && System.currentTimeMillis() < end; i++) {
            // The looper is advanced before each check, so queued work and delayed posts run even
            // when the condition is already met.
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep lets work on background threads, such as BLE and HTTP, move
                // forward between looper steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        // With Robolectric's paused looper, only this call runs posted and delayed main-thread
        // tasks, up to the given span of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
