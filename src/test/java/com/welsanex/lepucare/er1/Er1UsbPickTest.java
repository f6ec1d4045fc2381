package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.standin.device.UsbStorageStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The recorder's USB storage the phone can't read; its recording is picked by hand from its folder and kept. */
@RunWith(RobolectricTestRunner.class)
public class Er1UsbPickTest extends Er1RecordTestBase {
    @Test
    public void aRecordingPickedByHandWhenTheRecorderCantBeReadIsKept() throws Exception {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        recording = patch.record(start, 40, 66);
        UsbStorageStandIn usb = new UsbStorageStandIn(Er1UsbImportTest.VENDOR, Er1UsbImportTest.PRODUCT, "ER1", SN);
        usb.put(recording, patch.file(recording));
        usb.unreadable();
        usb.plugIn(true);
        MainActivity main = startMain();
        Er1UsbImportTest.openUsbImport(main);

        // after ten seconds (the phone's clock: the app waits on a coroutine) with nothing read, the tip to copy by hand
        for (long end = System.currentTimeMillis() + 30_000; shown(R.id.confirmTv) == null && System.currentTimeMillis() < end; ) {
            Er1TestSupport.idle(200);
            Thread.sleep(200);
        }
        // shown returns the whole dialog, so the clickable view is looked up again inside it.
        shown(R.id.confirmTv).findViewById(R.id.confirmTv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // the user picks the recording in the recorder's folder, as the document picker hands it over
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked/" + recording);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), patch.file(recording));
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.welsanex.lepucare.com.evvelor.lib.duoek.fileprovider", f);
        Intent picked = new Intent();
        // The Uri travels in the result's clip data, labelled with the recording's name, not as
        // the intent's data.
        picked.setClipData(ClipData.newRawUri(recording, uri));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        Er1TestSupport.waitUntil(() -> choice() != null);  // offered for download, chosen
        choice().getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the file itself to be marked downloaded, not only for the record to exist.
        Er1TestSupport.waitUntil(() -> saved(recording) != null && saved(recording).isFileDownloaded());
        assertEquals(40, saved(recording).getRecordingTime());
        // The owner is kept as a string, so the account's numeric id is compared in its text form.
        assertTrue(saved(recording).getUserID().equals(String.valueOf(account.id)));
    }

    /** The dialog offering the picked files for download. */
    private static MaterialDialog choice() {
        // The positive button's label, equal to the Download_to_phone text, tells the download
        // offer apart from other shown dialogs such as the tip.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof MaterialDialog && ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).getText()
                    .toString().equals(RuntimeEnvironment.getApplication().getString(R.string.Download_to_phone))) return (MaterialDialog) d;
        }
        return null;
    }

    /** The showing dialog that holds a view with this id. */
    private static Dialog shown(int id) {
        // The shown-dialogs list also holds dialogs already dismissed, so only one still showing
        // counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d;
        }
        return null;
    }
}
