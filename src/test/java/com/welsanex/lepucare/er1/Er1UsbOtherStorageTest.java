package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welsanex.lepucare.R;
import com.welsanex.standin.device.UsbStorageStandIn;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The check of the plugged-in device: a USB stick of another maker is not read as an ER1 recorder. */
@RunWith(RobolectricTestRunner.class)
public class Er1UsbOtherStorageTest extends Er1RecordTestBase {
    @Test
    public void aUsbStickOfAnotherMakerIsRefusedAndNothingIsImported() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        recording = patch.record(start, 40, 66);
        // The stick holds a real recording, so only its ids can cause the refusal.
        UsbStorageStandIn stick = new UsbStorageStandIn(0x0781, 0x5567, "Cruzer", "4C530001");
        stick.put(recording, patch.file(recording));
        stick.plugIn(true);
        Er1UsbImportTest.openUsbImport(startMain());
        // Any toast ends the wait, and the assertion after it checks that the toast is the
        // not-an-ER1 message.
        Er1TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.usb_not_er1_recorder), ShadowToast.getTextOfLatestToast());
        assertNull(fileChoice());
        assertNull(saved(recording));
    }
}
