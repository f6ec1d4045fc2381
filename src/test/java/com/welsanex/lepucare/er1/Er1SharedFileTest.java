/*
 * Shares a patch recording into the app the way another app's share sheet would, and checks what
 * the app keeps. Each test signs in a fresh account and binds a patch whose name, serial and
 * address end in the account count. recording writes a 30 s recording on the patch. shareToApp
 * copies the patch's file into the cache, wraps it in a FileProvider content Uri and starts
 * MainActivity with an ACTION_SEND intent, and choice finds the download offer the app then shows.
 */
package com.welsanex.lepucare.er1;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.standin.device.Er1StandIn;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

/** A patch recording shared into the app from another app (Android's share sheet) is kept as the account's record. */
@RunWith(RobolectricTestRunner.class)
public class Er1SharedFileTest {
    private static int accounts;
    private Store.Account acc;
    private Er1StandIn patch;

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
        freshInstall();
        // With accounts at 1, the phone is 13800001161, the serial 2160A0161, the address
        // D4:36:39:01:60:01 and the name ER1 0161.
        acc = signIn("1380000116" + ++accounts);
        String sn = "2160A016" + accounts, mac = "D4:36:39:01:60:0" + accounts;
        bindDevice(acc, "ER1 016" + accounts, 3, mac, sn);
        // The patch is used here only to make recordings and hand out their files; no advertise
        // call follows.
        patch = new Er1StandIn("ER1 016" + accounts, mac, sn, "");
    }

    /** A file copied off the patch, as another app offers it (a content Uri with its name). */
    private static Uri offered(String name, byte[] bytes) throws Exception {
        // The file goes under the app's cache dir in inbox/, whose folder is made first;
        // Files.write replaces any earlier file of the same name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "inbox/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        // The Uri comes from the FileProvider with this authority, so the app reads the file as a
        // content Uri, as it would from another app's share.
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.welsanex.lepucare.com.evvelor.lib.duoek.fileprovider", f);
    }

    private static MaterialDialog choice() {
        // Only the latest dialog is checked; it counts as the download offer when it is a
        // MaterialDialog whose positive button reads the Download_to_phone string, and otherwise
        // null is returned.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof MaterialDialog && ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).getText()
                .toString().equals(RuntimeEnvironment.getApplication().getString(com.welsanex.lepucare.R.string.Download_to_phone))
                ? (MaterialDialog) d : null;
    }

    /** The app opened from another app's share sheet with this file of the patch. */
    private void shareToApp(String name) throws Exception {
        // The explicit class sends the share straight to MainActivity, and setup runs it through
        // create, start and resume.
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, offered(name, patch.file(name)))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, share).setup();
    }

    private String recording() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        // The recording starts two hours back and lasts 30 s, the length the first test reads back
        // with getRecordingTime.
        return patch.record(start, 30, 70);
    }

    @Test
    public void aRecordingSharedToTheAppIsChosenAndKept() throws Exception {
        String name = recording();
        shareToApp(name);

        waitUntil(() -> choice() != null);  // the new recording offered for download, chosen
        choice().getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the Realm Record named after the shared file, then checks its length, its
        // downloaded flag and that its user id is the account's id as a string.
        waitUntil(() -> Constant.getRealm().where(Record.class).equalTo("fileName", name).findFirst() != null);
        Record r = Constant.getRealm().where(Record.class).equalTo("fileName", name).findFirst();
        assertEquals(30, r.getRecordingTime());
        assertTrue(r.isFileDownloaded());
        assertEquals(String.valueOf(acc.id), r.getUserID());
    }

    @Test
    public void aRecordingAlreadyKeptIsNotOfferedAgain() throws Exception {
        String name = recording();
        shareToApp(name);
        waitUntil(() -> choice() != null);
        choice().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> Constant.getRealm().where(Record.class).equalTo("fileName", name).findFirst() != null);
        // Clearing the shown dialogs hides the first offer from choice, so the null checked
        // afterwards concerns the second share only.
        ShadowDialog.reset();

        shareToApp(name);  // the same file shared again
        // Sharing a kept file again must end in a toast with exactly this text instead of a new
        // offer.
        waitUntil(() -> "已同步所有数据".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, choice());
    }
}
