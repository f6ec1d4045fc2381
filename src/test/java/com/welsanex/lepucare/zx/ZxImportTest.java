package com.welsanex.lepucare.zx;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.widget.FilterEcgViewBg;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.inter.ZxDownLoadIm;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.device.CorPatchUsbStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.io.File;
import java.time.Duration;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A bound Cor-Patch's recording imported over USB from the Data tab's download button (the patch at the USB boundary), listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class ZxImportTest {
    private static int accounts;
    private String sn;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void boundPatch() {
        freshInstall();
        // 137 followed by the counter padded to eight digits, e.g. 13700000001 for the first test.
        Store.Account acc = signIn(String.format("137%08d", ++accounts));
        // The counter is padded to two digits, so the first test's serial ends in 01.
        sn = String.format("0123011500%02d", accounts);  // one patch per account: the server binds a device to one
        bindDevice(acc, "Cor-Patch", 7, sn, sn);
        SPTool.setCorPatchDeviceSn(sn);  // as the bind screen keeps them (a 24-hour patch)
        SPTool.setZxType(24);
        // Built only after the SP values are set, so the screen starts with the patch already
        // known.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void thePluggedInPatchsRecordingIsImportedListedAndOpened() {
        CorPatchUsbStandIn patch = plugInAndStartImport();
        // The positive button of the USB-folder dialog opens the system folder picker.
        shown(main.getString(R.string.pls_open_usb_folder)).getActionButton(DialogAction.POSITIVE).performClick();
        // the folder picker: the user picks the patch's volume
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // Answers the picker with the patch's tree URI, as if the user had chosen that volume.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(patch.treeUri()));
        idle();
        // Confirming the date dialog starts reading the recording.
        shown(main.getString(R.string.select_date)).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> Constant.getRealm().where(ZxRecord.class).findFirst() != null);
        ZxRecord record = Constant.getRealm().where(ZxRecord.class).findFirst();
        // plugInAndStartImport recorded 128 * 60 samples, which the saved record reports as 60.
        assertEquals(60, record.getRecordingTime());
        assertEquals(sn, record.getSerialNumber());
        // the Data tab's ECG list shows it
        AllEcgListFragment list = find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.mEcgRecyclerView;
        // Waits for the single row both in the adapter and as a laid-out view holder, since the
        // click below needs its view.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        // its row's ECG link opens the detail, which draws the recording's wave
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecg_detail).performClick();
        // The detail is started through the application, so the intent is read from the
        // application's shadow, not main's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZxEcgDetailActivity.class.getName(), open.getComponent().getClassName());
        ZxEcgDetailActivity detail = Robolectric.buildActivity(ZxEcgDetailActivity.class, open).setup().get();
        idle();
        // Done once any view under the decor is a FilterEcgViewBg, found by holds.
        waitUntil(() -> holds(detail.getWindow().getDecorView(), FilterEcgViewBg.class));
    }

    /** The patch with a minute's recording plugged in, the import started from the main screen and its start time confirmed. */
    private CorPatchUsbStandIn plugInAndStartImport() {
        CorPatchUsbStandIn patch = new CorPatchUsbStandIn("1A2B-3C4D", sn);
        // 128 * 60 zeroed samples make up the minute of recording.
        patch.record(new short[128 * 60]);
        patch.plugIn();
        main.findViewById(R.id.down_btn).performClick();
        idle();
        // The start time is asked for right after the download tap, before the USB-folder dialog
        // appears.
        AccountTestSupport.confirmPicker();  // the recording's start time: now
        idle();
        return patch;
    }

    /** An earlier import that was stopped left an empty local copy: importing the recording again saves it. */
    @Test
    public void aRecordingWhoseEarlierImportLeftAnEmptyCopyIsImported() throws Exception {
        CorPatchUsbStandIn patch = plugInAndStartImport();
        // the copy a stopped import leaves behind, under the name this import writes
        File left = new File(Constants.PATH.ZX_DIR + sn + "/" + LoginUtil.getUserId() + ZxDownLoadIm.getInstance().createTime + ".BIN");
        left.getParentFile().mkdirs();
        // createNewFile returns false for an existing file, so this also asserts that no copy was
        // there yet; the new file is empty.
        assertTrue(left.createNewFile());
        shown(main.getString(R.string.pls_open_usb_folder)).getActionButton(DialogAction.POSITIVE).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(patch.treeUri()));
        idle();
        shown(main.getString(R.string.select_date)).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> Constant.getRealm().where(ZxRecord.class).findFirst() != null);
        assertEquals(60, Constant.getRealm().where(ZxRecord.class).findFirst().getRecordingTime());
        // The empty copy ends up holding the recording's data instead of being skipped.
        assertTrue(left.length() > 0);
    }

    private static boolean holds(View v, Class<?> cls) {
        // Depth-first: the view itself, then each child in order, returning at the first match.
        if (cls.isInstance(v)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), cls)) return true;
        }
        return false;
    }

    /** Download with no patch plugged in: the app asks for the patch and reads nothing. */
    @Test
    public void downloadWithNoPatchPluggedInAsksForIt() {
        main.findViewById(R.id.down_btn).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(tip.findViewById(R.id.id_08a6).getBackground()); // the picture of the patch plugged in
        // Nothing was read, so Realm holds no record.
        assertNull(Constant.getRealm().where(ZxRecord.class).findFirst());
    }

    private static void idle() {
        // Moves the looper clock on by 500 ms, running everything due in that time, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static MaterialDialog shown(String text) {
        // Searches every dialog shown so far, keeping only MaterialDialogs that are still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof MaterialDialog) {
                MaterialDialog m = (MaterialDialog) d;
                // The title is checked first, then the content; && binds tighter than ||, so a
                // null content view is never read.
                if (text.contentEquals(m.getTitleView().getText())
                        || m.getContentView() != null && text.contentEquals(m.getContentView().getText())) return m;
            }
        }
        // A missing dialog fails the test and names the expected text.
        throw new AssertionError("no dialog shows " + text);
    }
}
