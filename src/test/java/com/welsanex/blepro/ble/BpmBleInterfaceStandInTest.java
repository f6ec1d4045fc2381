package com.welsanex.blepro.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;
import androidx.lifecycle.Observer;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.ble.cmd.BpmBleResponse;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BleServiceObserver;
import com.welsanex.standin.device.BpmStandIn;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BPM cuff's protocol (model 26) against the BPM stand-in: the time set on connect, a measurement, and the records after the store ids the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class BpmBleInterfaceStandInTest {
    private static final int BPM = 26;
    private final BleServiceHelper helper = BleServiceHelper.getInstance();
    /**
     * Each entry pairs an event key with its observer, so tearDown can remove exactly what
     * listen() added; observeForever observers would otherwise keep filling the previous test's
     * lists.
     */
    private final List<Object[]> subscriptions = new ArrayList<>();
    private BpmStandIn cuff;
    private List<InterfaceEvent> timeSet;

    @Before
    public void connect() {
        Application app = RuntimeEnvironment.getApplication();
        helper.initRawFolder(new SparseArray<>()).initService(app, new BleServiceObserver() {});
        cuff = new BpmStandIn("BPM-188 0A12", "D0:18:80:00:0A:12");
        // The clock event is posted while the link comes up, so the listener is attached before
        // connect.
        timeSet = listen("com.welsanex.ble.bpm.sync.time");
        helper.connect(app, BPM, cuff.device, false, false);
        idle(2000);
        assertTrue(helper.isConnected(BPM));
    }

    @After
    public void tearDown() {
        for (Object[] s : subscriptions) LiveEventBus.get((String) s[0]).removeObserver((Observer<Object>) s[1]);
        // Dropping the interface lets the next test connect the same model again, and idle(100)
        // runs whatever that posts.
        helper.removeInterface(BPM);
        idle(100);
    }

    @Test
    public void aMeasurementStreamsTheCuffPressureThenTheResult() {
        assertEquals(1, timeSet.size());  // the cuff's clock is set as soon as the link is up
        List<InterfaceEvent> pressure = listen("com.welsanex.ble.bpm.rtData");
        List<InterfaceEvent> results = listen("com.welsanex.ble.bpm.measure.result");
        cuff.sys = 152;
        cuff.dia = 96;
        cuff.pr = 83;
        helper.startBp(BPM);
        // Each turn asks for live data and then advances one second, stopping once a result has
        // arrived or after 25 turns (25 simulated seconds).
        for (int i = 0; i < 25 && results.isEmpty(); i++) {
            helper.getRtData(BPM, 0);
            idle(1000);
        }
        // More than five live pressure frames show the cuff streamed while inflating, before the
        // result.
        assertTrue(pressure.size() > 5);
        BpmRecord r = new BpmRecord();
        // The raw bytes of the result event are handed to BpmRecord, which reads the readings out
        // of them.
        r.parse("1", "-1", ((BpmBleResponse.RecordData) results.get(0).getData()).getBytes());
        assertEquals(152, r.getSys());
        assertEquals(96, r.getDia());
        assertEquals(83, r.getPr());
    }

    @Test
    public void onlyTheRecordsAfterTheKeptStoreIdsComeThenTheEnd() {
        Calendar c = Calendar.getInstance();
        cuff.record(0, c, 120, 80, 60);
        cuff.record(0, c, 131, 85, 66);
        cuff.record(1, c, 140, 90, 72);
        List<InterfaceEvent> records = listen("com.welsanex.ble.bpm.record.data");
        List<InterfaceEvent> ends = listen("com.welsanex.ble.bpm.record.end");
        HashMap<String, Object> kept = new HashMap<>();
        kept.put("storeIdA", 1);  // user A's first record is already on the phone
        // With 0 kept for user B, all of B's records are wanted. Together with A's kept 1, two
        // records are expected: A's second (131, store id 2) and B's only one (140, user 1).
        kept.put("storeIdB", 0);
        helper.getBpmFileList(BPM, kept);
        idle(1000);
        assertEquals(2, records.size());
        // A single end event follows the records, once per request.
        assertEquals(1, ends.size());
        BpmRecord a = new BpmRecord(), b = new BpmRecord();
        a.parse("1", "-1", ((BpmBleResponse.RecordData) records.get(0).getData()).getBytes());
        b.parse("1", "-1", ((BpmBleResponse.RecordData) records.get(1).getData()).getBytes());
        assertEquals(131, a.getSys());
        assertEquals(2, a.getStoreId());
        assertEquals(140, b.getSys());
        assertEquals(1, b.getDeviceUserId());
    }

    /**
     * The returned list is filled by the observer as events are posted, so it grows only while the
     * main looper runs.
     */
    private <T> List<T> listen(String key) {
        List<T> got = new ArrayList<>();
        Observer<Object> observer = o -> got.add((T) o);
        LiveEventBus.get(key).observeForever(observer);
        subscriptions.add(new Object[] {key, observer});
        return got;
    }

    /**
     * Runs every main-looper task that falls due within the given simulated time; idle(0) runs
     * only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
