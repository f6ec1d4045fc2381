/*
 * Imports a bound TH12 Holter's recording over USB and checks what the app keeps. It keeps a
 * TH12Record, a .dat holding the Holter's exact bytes and a 13-line .hea header. It also adds a
 * Data tab entry that uploads to the server and opens the 12-lead detail. Setup binds a type-18
 * Holter on the server and in the settings for a fresh account, places the recording start two
 * hours back and starts MainActivity. Further tests check that a repeated import keeps one record
 * and that the Holter's settings unbind it.
 */
package com.welsanex.lepucare.ecg3;

import android.os.SystemClock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.TH12Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.TH12SettingActivity;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Th12HolterStandIn;
import com.welsanex.standin.server.EcgHandler;
import com.google.gson.JsonObject;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A bound TH12 Holter's recording imported over USB from the Data tab's download button (the Holter at the USB boundary). */
@RunWith(RobolectricTestRunner.class)
public class Th12ImportTest {
    /**
     * Feeds both the account number and the serial number. For example, the first test signs in as
     * 13900006301 with serial 0TH12A2300001.
     */
    private static int accounts;
    private Store.Account account;
    private Th12HolterStandIn holter;
    private MainActivity main;
    /**
     * Taken when JUnit creates the test instance. boundHolter then moves it back two hours and
     * drops its milliseconds, so the start is a whole second.
     */
    private final Calendar start = Calendar.getInstance();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void boundHolter() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        // Accounts start at 6301 so their numbers stay apart from other accounts the tests create.
        account = MainTestSupport.signIn(String.format("139%08d", 6300 + ++accounts));
        String sn = String.format("0TH12A23%05d", accounts);  // as the bind screen keeps its code's last 13 characters
        MainTestSupport.bindDevice(account, "TH12", 18, sn, sn);
        me.jessyan.armscomponent.commonsdk.utils.SPTool.setTh12DeviceAddress(sn);  // as the bind screen keeps its code
        holter = new Th12HolterStandIn(sn);
        start.add(Calendar.HOUR_OF_DAY, -2);
        start.set(Calendar.MILLISECOND, 0);
        // MainActivity starts only after the bind and the Holter's address are stored, so the Data
        // tab finds a type-18 device.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theHoltersRecordingIsImportedAsA12LeadRecord() throws Exception {
        // record returns the bytes the Holter will serve for a 60 s recording from start. These
        // bytes are compared byte for byte with the kept .dat below.
        byte[] rows = holter.record(start, 60, 72);
        holter.usb.plugIn(true);
        download();
        Ecg3TestSupport.waitUntil(() -> saved() != null);
        assertEquals(60, saved().getEcgTime());
        // The .dat and .hea files are named by the start time to the second. This is why start has
        // no milliseconds.
        String name = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(start.getTime());
        File dir = RecordUtil.getRootDirectoryForContext(main);
        assertArrayEquals(rows, Files.readAllBytes(new File(dir, name + ".dat").toPath()));
        List<String> hea = Files.readAllLines(new File(dir, name + ".hea").toPath());
        assertEquals(13, hea.size());  // the record line, then one line per lead
        // The header's 30000 is 500 samples a second × 60 s.
        assertTrue(hea.get(0).startsWith(name + " 12 500 30000 "));  // 12 leads at 500 Hz, 60 s
        // the Data tab's ECG list shows it; its analysis label sends it to the server
        main.mBottomNavigationBar.selectTab(0);
        Ecg3TestSupport.waitUntil(() -> ecgList() != null && ecgList().findViewHolderForAdapterPosition(0) != null);
        ecgList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_anaysis_label).performClick();
        Ecg3TestSupport.waitUntil(() -> !EcgHandler.records(account.id).isEmpty());
        JsonObject r = EcgHandler.records(account.id).get(0);
        assertEquals(60, r.get("ecgTime").getAsInt());
        // its row's ECG link opens the 12-lead detail: lead I's wave from the .dat, the 12 leads to pick
        ecgList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecg_detail).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomEcgDetailActivity.class.getName(), open.getComponent().getClassName());
        CustomEcgDetailActivity detail = Robolectric.buildActivity(CustomEcgDetailActivity.class, open).setup().get();
        // The detail is ready once the filtered wave is loaded and the lead picker holds all 12
        // leads.
        Ecg3TestSupport.waitUntil(() -> detail.filterWaveData != null && detail.leadSelectAdapter.getData().size() == 12);
    }

    /** Importing the same recording again: the app says it already has it and keeps one record. */
    @Test
    public void theSameRecordingImportedTwiceIsKeptOnce() {
        holter.record(start, 60, 72);
        holter.usb.plugIn(true);
        download();
        Ecg3TestSupport.waitUntil(() -> saved() != null);
        SystemClock.sleep(1100);  // the download button ignores a second tap within a second (of either clock)
        // SystemClock.sleep moves Robolectric's clock and Thread.sleep the real clock, so more
        // than a second has passed on both before the second tap.
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new AssertionError(e); }
        download();
        // The second import ends with the com_repeat_data toast, and Realm still holds a single
        // TH12Record.
        Ecg3TestSupport.waitUntil(() -> main.getString(R.string.com_repeat_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Constant.getRealm().where(TH12Record.class).count());
    }

    /** The unbind: the title bar's device settings open the Holter's settings, whose unbind, once confirmed, unbinds it. */
    @Test
    public void theHoltersSettingsUnbindIt() {
        main.findViewById(R.id.id_11cc).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TH12SettingActivity.class.getName(), next.getComponent().getClassName());
        TH12SettingActivity settings = Robolectric.buildActivity(TH12SettingActivity.class, next).setup().get();
        settings.findViewById(R.id.th12_unbind_btn).performClick();
        MaterialDialog confirm = shown(settings.getString(R.string.app_sure_to_unbind));
        // The confirm is found by its text, and its positive button must read app_ok before it is
        // clicked.
        assertEquals(settings.getString(R.string.app_ok), confirm.getActionButton(DialogAction.POSITIVE).getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertNull(BindDeviceUtils.findBondedDeviceByType(18));  // unbound on the phone (the app tells the server only for a few types)
        // The Holter address that boundHolter stored in config_user must be cleared.
        assertEquals("", com.blankj.utilcode.util.SPUtils.getInstance("config_user").getString("th12_device_address"));
        assertTrue(settings.isFinishing());
    }

    /**
     * Searches every shown dialog for one still showing, a MaterialDialog, whose content text
     * equals content. The latest dialog alone may not be the confirm. Fails if no dialog matches.
     */
    private static MaterialDialog shown(String content) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof MaterialDialog && ((MaterialDialog) d).getContentView() != null
                    && content.contentEquals(((MaterialDialog) d).getContentView().getText())) return (MaterialDialog) d;
        }
        throw new AssertionError("no dialog shows " + content);
    }

    private void download() {
        // Tab 0's fragment holds the download button. The 500 ms idle lets the click's work begin
        // before the caller starts polling.
        main.getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        Ecg3TestSupport.idle(500);
    }

    /** The Data tab's ECG record list, once shown. */
    private RecyclerView ecgList() {
        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        return list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rv_ecg_rcord);
    }

    /**
     * Returns the first TH12Record in Realm, or null before the import has saved one. The import
     * waits poll this.
     */
    private static TH12Record saved() {
        return Constant.getRealm().where(TH12Record.class).findFirst();
    }
}
