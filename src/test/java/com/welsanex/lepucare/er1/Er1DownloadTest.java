package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er1StandIn;
import com.google.gson.JsonObject;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.StandInServer;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Downloading an ER1 patch's recordings and marks over BLE from the main screen's Data tab (J46), listed there (J48). In a class of its own: after a live test in the same class, the next app's first upload to the same server stalls. */
@RunWith(RobolectricTestRunner.class)
public class Er1DownloadTest {
    static final String NAME = "ER1 0832", MAC = "D2:11:45:08:32:01", SN = "2108A0832";
    private static int accounts;
    private Store.Account account;
    private Er1StandIn patch;
    private ActivityController<MainActivity> controller;
    /** The recording downloadToTheDataTab downloaded. */
    private String recording;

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
        BleServiceHelper.f.a().l0(7);
        Er1TestSupport.idle(200);
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void dataTabDownloadsThePatchsRecordingAndItsMarks() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -3);
        String recording = patch.record(start, 40, 66);
        String marks = patch.marks(start, 125 * 12);
        patch.setPatient(0);
        MainActivity main = startMain();
        Er1TestSupport.waitUntil(() -> BleServiceHelper.f.a().V(7));
        View data = main.getMFragments().get(0).getView();
        data.findViewById(R.id.down_btn).performClick();
        Er1TestSupport.idle(500);
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ble_download).performClick();
        Er1TestSupport.waitUntil(() -> fileChoice() != null);
        fileChoice().getActionButton(DialogAction.POSITIVE).performClick();
        Er1TestSupport.waitUntil(() -> saved(recording) != null);
        Record r = saved(recording);
        assertEquals(40, r.getRecordingTime());
        assertTrue(r.isFileDownloaded());
        Er1TestSupport.waitUntil(() -> Constant.getRealm().where(MarkBean.class).equalTo("fileName", marks).findFirst() != null);
        assertEquals(12, Constant.getRealm().where(MarkBean.class).equalTo("fileName", marks).findFirst().getTagIndex() / 125);
        // the Data tab's ECG list shows the new recording once the download ends
        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_ecg_rcord);
        Er1TestSupport.waitUntil(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertEquals(recording, ((Record) ((BaseQuickAdapter<BaseEcgRecord, ?>) rv.getAdapter()).getData().get(0).getData()).getFileName());
    }

    /** J46: a downloaded recording, its analysis label tapped on the Data tab, is uploaded with its file and keeps the server's id. */
    @Test
    public void aDownloadedRecordingSentFromTheDataTabIsUploaded() {
        downloadAndUpload();
        JsonObject r = onTheServer();
        assertEquals(3, r.get("ecgDataType").getAsInt());
        assertEquals(40, r.get("ecgTime").getAsInt());
        assertEquals(SN, r.get("deviceSn").getAsString());
    }

    /** J48: a symptom chosen with an uploaded record's tag icon on the Data tab reaches the server. */
    @Test
    public void aTagChosenOnTheDataTabReachesTheServer() {
        RecyclerView rv = downloadAndUpload();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_tag).performClick();
        android.app.Dialog tags = ShadowDialog.getLatestDialog();
        TextView symptom = (TextView) ((ViewGroup) tags.findViewById(R.id.all_tag_fl)).getChildAt(0);
        symptom.performClick();
        tags.findViewById(R.id.edit_confirm_btn).performClick();
        Er1TestSupport.waitUntil(() -> onTheServer().get("symptoms").getAsString().startsWith(symptom.getText().toString()));
    }

    /** Downloads a recording from the Data tab, taps its analysis label and waits for its upload; returns the tab's ECG list. */
    private RecyclerView downloadAndUpload() {
        RecyclerView rv = downloadToTheDataTab();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_anaysis_label).performClick();
        Er1TestSupport.waitUntil(() -> !EcgHandler.records(account.id).isEmpty() && saved(recording).getFileID() != null);
        return rv;
    }

    /** The server's record of the downloaded recording (by the id the phone keeps for it). */
    private JsonObject onTheServer() {
        String id = saved(recording).getFileID();
        for (JsonObject r : EcgHandler.records(account.id)) if (r.get("id").getAsString().equals(id)) return r;
        throw new AssertionError("not on the server: " + id);
    }

    /** Downloads one 40 s recording of the patch over BLE from the Data tab; returns the tab's ECG list showing it. */
    private RecyclerView downloadToTheDataTab() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -3);
        recording = patch.record(start, 40, 66);
        patch.setPatient(0);
        MainActivity main = startMain();
        Er1TestSupport.waitUntil(() -> BleServiceHelper.f.a().V(7));
        main.getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        Er1TestSupport.idle(500);
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ble_download).performClick();
        Er1TestSupport.waitUntil(() -> fileChoice() != null);
        fileChoice().getActionButton(DialogAction.POSITIVE).performClick();
        Er1TestSupport.waitUntil(() -> saved(recording) != null && saved(recording).isFileDownloaded());
        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_ecg_rcord);
        Er1TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null
                && !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        return rv;
    }

    /** The showing dialog that lists the recordings to download (its list is a custom view). */
    private static MaterialDialog fileChoice() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof MaterialDialog && ((MaterialDialog) d).getCustomView() != null) return (MaterialDialog) d;
        }
        return null;
    }

    private static Record saved(String name) {
        return Constant.getRealm().where(Record.class).equalTo("fileName", name).findFirst();
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }
}
