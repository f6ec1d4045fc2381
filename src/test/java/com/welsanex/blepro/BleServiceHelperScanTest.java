/*
 * Advertises one BleStandIn per model name and scans through the BleServiceHelper singleton for a
 * list of model numbers. Each found Bluetooth is collected from the LiveEventBus channel
 * com.welsanex.ble.device.found. Several names contain a shorter one, such as BP3C and BP3, and
 * each must land on its own expected model. A narrower scan must leave out the longer name's
 * device.
 */
package com.welsanex.blepro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;
import androidx.lifecycle.Observer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BleServiceObserver;
import com.welsanex.standin.device.BleStandIn;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's scan keeps a device only under the model its advertised name belongs to. */
@RunWith(RobolectricTestRunner.class)
public class BleServiceHelperScanTest {
    private static final UUID ANY = UUID.fromString("14839ac4-7d7e-415c-9a42-167340cf2339");
    /**
     * A singleton that outlives the test, which is why tearDown stops and clears its scan.
     */
    private final BleServiceHelper helper = BleServiceHelper.getInstance();
    private final List<Bluetooth> found = new ArrayList<>();
    /**
     * One observer instance is kept so tearDown removes exactly the one that was registered.
     */
    private final Observer<Bluetooth> onFound = found::add;

    @After
    public void tearDown() {
        LiveEventBus.get("com.welsanex.ble.device.found", Bluetooth.class).removeObserver(onFound);
        helper.stopScan();
        helper.clearScanResults();
    }

    @Test
    public void aNameThatHoldsAShorterModelsNameIsFoundOnlyUnderItsOwnModel() {
        Application app = RuntimeEnvironment.getApplication();
        // The helper is initialised with an empty raw-folder map and an observer that keeps every
        // default, before any scan starts.
        helper.initRawFolder(new SparseArray<>()).initService(app, new BleServiceObserver() {});
        LiveEventBus.get("com.welsanex.ble.device.found", Bluetooth.class).observeForever(onFound);
        String[] names = {"BP3C 0311", "BP3 0427", "BP2B 1175", "LP-BP2W 0052", "BP2A 0023", "BP2 0019",
                "ER2-S 0149", "ER2 0033", "DuoEK 0008", "VBeat 0127", "ER1 0007", "BabyO2N 0065", "BabyO2 0013"};
        for (int i = 0; i < names.length; i++) {
            // Each device gets a distinct address from its index, so index 10 gives
            // C4:7E:2B:00:00:0A; the same UUID is passed for all three UUID arguments.
            new BleStandIn(names[i], String.format("C4:7E:2B:00:00:%02X", i), ANY, ANY, ANY) {
                @Override
                protected void onWrite(byte[] chunk) {
                }
            }.advertise();
        }
        // The BP3 screen looks for its pair of models, the ER1 screen for the ER1 builds, the baby
        // monitor screen for the S2 pair; the others by the one model of their screen.
        helper.startScan(new int[]{136, 137, 155, 52, 177, 23, 19, 149, 33, 8, 7, 127, 145, 29, 65, 13}, false);
        // Idling delivers the found events posted to the main looper before found is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(names.length, found.size());
        // models[i] is the model expected for names[i]; a name never found yields 0 from modelOf
        // and fails its own assertion.
        int[] models = {155, 136, 177, 52, 23, 19, 149, 33, 8, 127, 7, 65, 13};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], models[i], modelOf(names[i]));
        }
        // A scan for the BP3 pair leaves the BP3C (a model of its own screen) out.
        found.clear();
        // Stopping and clearing leaves the second scan with none of the first scan's results.
        helper.stopScan();
        helper.clearScanResults();
        helper.startScan(new int[]{136, 137}, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertEquals("BP3 0427", found.get(0).name);
    }

    private int modelOf(String name) {
        // Returns the model of the first exact name match, or 0 when the name was not found.
        for (Bluetooth b : found) if (b.name.equals(name)) return b.model;
        return 0;
    }
}
