/*
 * Builds one battery answer frame by hand, passes it through AedBleInterface.handleResponse and
 * checks that the battery channel of LiveEventBus delivers exactly one InterfaceEvent whose
 * KtBleBattery holds the frame's percentage.
 */
package com.welsanex.blepro.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Observer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.ble.cmd.LepodBleResponse;
import com.welsanex.blepro.ble.data.KtBleBattery;
import com.welsanex.blepro.event.InterfaceEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AED's answers (Lepu frames: 0xA5, cmd, ~cmd, type, packet number, length LE, data, CRC) reach their subscribers. */
@RunWith(RobolectricTestRunner.class)
public class AedBleInterfaceTest {

    @Test
    public void theBatteryAnswerReachesItsSubscribers() {
        List<Object> got = new ArrayList<>();
        // The observer is attached before the frame is handled so the single post is caught;
        // observeForever needs no lifecycle owner.
        Observer<Object> observer = got::add;
        LiveEventBus.get("com.welsanex.ble.aed.battery").observeForever(observer);
        // GET_BATTERY (228) answered OK (type 1): normal, 80 %, 3000 mV
        byte[] frame = {(byte) 0xA5, (byte) 228, (byte) ~228, 1, 0, 4, 0, 0, 80, (byte) 0xB8, 0x0B, 0};
        new AedBleInterface(1).handleResponse(new LepodBleResponse.BleResponse(frame));
        // The bus delivers on the main looper, so queued posts are run before anything is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Detached before the assertions so a failing check cannot leave it subscribed.
        LiveEventBus.get("com.welsanex.ble.aed.battery").removeObserver(observer);
        assertEquals(1, got.size());
        assertEquals(80, ((KtBleBattery) ((InterfaceEvent) got.get(0)).getData()).getPercent());
    }
}
