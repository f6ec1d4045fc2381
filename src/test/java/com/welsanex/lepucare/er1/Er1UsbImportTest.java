package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;

import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.standin.device.UsbStorageStandIn;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** An ER1 recorder plugged in by USB; its recording is imported from the Data tab's download menu and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class Er1UsbImportTest extends Er1RecordTestBase {
    /** The ER1 recorder's USB ids, as the import accepts them (Nordic's vendor id, the recorder's product id). */
    static final int VENDOR = 6421, PRODUCT = 62286;

    @Test
    public void aRecordingOnTheRecordersStorageIsImportedAndUploaded() {
        // The recording starts two hours back, and its 40 seconds are read back later as ecgTime.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        recording = patch.record(start, 40, 66);
        // The name and SN are what the recorder reports, so the serial the server stores must
        // equal SN.
        UsbStorageStandIn usb = new UsbStorageStandIn(VENDOR, PRODUCT, "ER1", SN);
        usb.put(recording, patch.file(recording));
        usb.plugIn(true);
        openUsbImport(startMain());
        Er1TestSupport.waitUntil(() -> fileChoice() != null);
        fileChoice().getActionButton(DialogAction.POSITIVE).performClick();
        // A file id on the saved record shows the upload has finished, so the server query that
        // follows sees the record.
        Er1TestSupport.waitUntil(() -> saved(recording) != null && saved(recording).getFileID() != null);
        JsonObject r = onTheServer();
        assertEquals(40, r.get("ecgTime").getAsInt());
        assertEquals(SN, r.get("deviceSn").getAsString());
    }

    /** The Data tab's download menu, then its USB import. */
    static void openUsbImport(MainActivity main) {
        // Fragment 0 is the Data tab, and its download button opens a popup whose USB entry starts
        // the import. Each idle lets the popup or the import show before the next lookup.
        main.getMFragments().get(0).getView().findViewById(R.id.down_btn).performClick();
        Er1TestSupport.idle(500);
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.usb_download).performClick();
        Er1TestSupport.idle(500);
    }
}
