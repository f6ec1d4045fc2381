/*
 * Shared fixture of the ER1 record tests: one StandInServer per class, and before each test a
 * fresh install, a new signed-in account, and the patch stored as bound and advertising.
 * downloadToTheDataTab drives the app's own BLE download and sets recording. saved,
 * downloadAndUpload, onTheServer and openRowsEcg all work from that name, so a test downloads
 * first. tearDown destroys the screen built by startMain, removes BLE interface 7 and clears the
 * static bound-device state.
 */
package com.welsanex.lepucare.er1;

import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er1StandIn;
import com.google.gson.JsonObject;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.StandInServer;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in phone with a bound ER1 patch and the steps of the ER1 record tests: downloading the patch's
 * recordings over BLE from the main screen's Data tab. Each test is in a class of its own: after a test whose app
 * uploaded, the next app's first request to the same server is not sent.
 */
abstract class Er1RecordTestBase {
    static final String NAME = "ER1 0832", MAC = "D2:11:45:08:32:01", SN = "2108A0832";
    /**
     * ++accounts runs before formatting, so the first sign-in uses 13800000001.
     */
    private static int accounts;
    Store.Account account;
    Er1StandIn patch;
    /**
     * Set by startMain; it stays null if a test never opens the main screen, which tearDown
     * checks.
     */
    private ActivityController<MainActivity> controller;
    /** The recording downloadToTheDataTab downloaded. */
    String recording;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signInWithABoundPatch() {
        MainTestSupport.freshInstall();
        Er1TestSupport.grantBluetooth();
        account = MainTestSupport.signIn(String.format("138%08d", ++accounts));
        patch = new Er1StandIn(NAME, MAC, SN, "40013101");
        // The patch bound as BleUtilService.bindEr1 keeps it once the patch's info answered.
        SPTool.setEr1DeviceName(NAME);
        SPTool.setEr1DeviceAddress(MAC);
        MainTestSupport.bindDevice(account, NAME, 3, MAC, SN);
        RealmHelper.saveGenericDeviceInfo(patch.device, SN, Constant.getSharedPrefHelper());
        patch.advertise();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // Removes interface 7, the one downloadToTheDataTab waits to see connected, then idles 200
        // ms of looper time for work posted by the removal.
        BleServiceHelper.getInstance().removeInterface(7);
        Er1TestSupport.idle(200);
        // Both are static and outlive the activity, so they are emptied for the next test.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    /** Downloads a recording from the Data tab and waits for its upload; returns the tab's ECG list. */
    RecyclerView downloadAndUpload() {
        RecyclerView rv = downloadToTheDataTab();
        // A non-null file id on the Realm record is what counts as uploaded here; onTheServer
        // looks the server record up by that same id.
        Er1TestSupport.waitUntil(() -> saved(recording).getFileID() != null);
        return rv;
    }

    /** The server's record of the downloaded recording (by the id the phone keeps for it). */
    JsonObject onTheServer() {
        String id = saved(recording).getFileID();
        // Scans the account's server records, comparing ids as strings; a miss fails the test with
        // the id in the message rather than returning null.
        for (JsonObject r : EcgHandler.records(account.id)) if (r.get("id").getAsString().equals(id)) return r;
        throw new AssertionError("not on the server: " + id);
    }

    /** Downloads one 40 s recording of the patch over BLE from the Data tab; returns the tab's ECG list showing it. */
    RecyclerView downloadToTheDataTab() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -3);
        // The recording starts three hours back and lasts 40 s; record returns its file name,
        // which is kept in recording for saved and the later helpers.
        recording = patch.record(start, 40, 66);
        patch.setPatient(0);
        MainActivity main = startMain();
        // The download button is only tapped once the app reports interface 7 connected.
        Er1TestSupport.waitUntil(() -> BleServiceHelper.getInstance().isConnected(7));
        main.getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        // Half a second of looper time runs the tap's posted work before the popup is fetched as
        // the latest popup window.
        Er1TestSupport.idle(500);
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ble_download).performClick();
        // fileChoice stays null until the recording list shows; its POSITIVE button confirms the
        // download.
        Er1TestSupport.waitUntil(() -> fileChoice() != null);
        fileChoice().getActionButton(DialogAction.POSITIVE).performClick();
        // saved is null until the Record row exists, so the null check must come before
        // isFileDownloaded.
        Er1TestSupport.waitUntil(() -> saved(recording) != null && saved(recording).isFileDownloaded());
        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_ecg_rcord);
        // Both a bound row 0 and non-empty adapter data are required before the list is handed to
        // a test to tap.
        Er1TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null
                && !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        return rv;
    }

    /** Taps the first row's ECG link (once the list has settled after its reloads); returns the screen it starts. */
    static android.content.Intent openRowsEcg(RecyclerView rv) {
        // A one-element array lets the lambda pass back the started intent, since a lambda cannot
        // assign a local.
        android.content.Intent[] next = new android.content.Intent[1];
        Er1TestSupport.waitUntil(() -> {
            // The click is repeated every round because the list may reload, until an activity
            // start is recorded; getNextStartedActivity takes that intent off Robolectric's queue.
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecg_detail).performClick();
            return (next[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** The showing dialog that lists the recordings to download (its list is a custom view). */
    static MaterialDialog fileChoice() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing MaterialDialog with a custom view counts, which picks out the
            // recording list; when none shows yet it returns null, the value waitUntil polls on.
            if (d.isShowing() && d instanceof MaterialDialog && ((MaterialDialog) d).getCustomView() != null) return (MaterialDialog) d;
        }
        return null;
    }

    /**
     * Returns the first Realm Record whose fileName equals name, or null before the download has
     * written it.
     */
    static Record saved(String name) {
        return Constant.getRealm().where(Record.class).equalTo("fileName", name).findFirst();
    }

    MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }
}
