package com.welsanex.blepro.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;
import androidx.lifecycle.Observer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.ble.cmd.OxyBleResponse;
import com.welsanex.blepro.ble.cmd.ResponseError;
import com.welsanex.blepro.ble.data.OxyBleFile;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BleServiceObserver;
import com.welsanex.standin.device.O2RingStandIn;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's own scan, Nordic link and oximeter protocol against a stand-in O2Ring. */
@RunWith(RobolectricTestRunner.class)
public class OxyBleInterfaceStandInTest {
    private static final int O2RING = 4;
    private final BleServiceHelper helper = BleServiceHelper.getInstance();
    private final List<Object[]> subscriptions = new ArrayList<>();
    private O2RingStandIn ring;

    @Before
    public void connectThroughTheAppsScan() {
        Application app = RuntimeEnvironment.getApplication();
        SparseArray<String> raw = new SparseArray<>();
        // Maps the ring's model to a folder under the app's files directory, given to
        // initRawFolder before initService.
        raw.put(O2RING, app.getFilesDir() + "/o2ring");
        helper.initRawFolder(raw).initService(app, new BleServiceObserver() {});
        ring = new O2RingStandIn("O2Ring 2155", "C4:7E:2B:10:21:55", "2155AB12");
        List<Bluetooth> found = listen("com.welsanex.ble.device.found");
        // The scan runs before the ring advertises, so the advertisement is seen as a newly found
        // device, and idle(0) delivers it without advancing time.
        helper.startScan(O2RING, false);
        ring.advertise();
        idle(0);
        // The model read from the advertisement is what lets the scan result be used with the
        // ring's model number.
        assertEquals(O2RING, found.get(0).model);
        helper.stopScan();
        helper.connect(app, O2RING, found.get(0).device, false, false);
        idle(2000);
        assertTrue(helper.isConnected(O2RING));
    }

    @After
    public void tearDown() {
        for (Object[] s : subscriptions) LiveEventBus.get((String) s[0]).removeObserver((Observer<Object>) s[1]);
        helper.removeInterface(O2RING);
        // Clearing the scan results keeps a device found here from being reported as already known
        // in the next test.
        helper.clearScanResults();
        idle(100);
    }

    @Test
    public void deviceInfoCarriesTheRingsStateAndTheSettingJustSynced() {
        List<InterfaceEvent> infos = listen("com.welsanex.ble.oxy.info");
        ring.battery = 64;
        // The threshold is written first, so the info fetched afterwards shows the value the ring
        // now holds.
        helper.syncData(O2RING, "SetOxiThr", 88);
        idle(100);
        helper.getInfo(O2RING);
        idle(100);
        OxyBleResponse.OxyInfo info = (OxyBleResponse.OxyInfo) infos.get(0).getData();
        assertEquals("2155AB12", info.getSn());
        assertEquals(64, info.getBattery());
        assertEquals(88, info.getOxiThr());
        assertEquals("1.5.0", info.getFwVersion());
    }

    @Test
    public void realTimeSpo2AndPulseFollowThePatient() {
        List<InterfaceEvent> params = listen("com.welsanex.ble.oxy.rt.param.Data");
        List<InterfaceEvent> waves = listen("com.welsanex.ble.oxy.rtData");
        // The patient values change after 500 ms, so the first parameter frame carries the first
        // set and the last frame carries the second.
        ring.setPatient(97, 64, 31);
        helper.startRtTask(O2RING);
        idle(500);
        ring.setPatient(89, 102, 12);
        idle(1000);
        helper.stopRtTask(O2RING, null);
        OxyBleResponse.RtParam first = (OxyBleResponse.RtParam) params.get(0).getData();
        OxyBleResponse.RtParam last = (OxyBleResponse.RtParam) params.get(params.size() - 1).getData();
        // The state 1 is checked only on the first frame; the last frame is compared on SpO2,
        // pulse and PI alone.
        assertEquals(Arrays.asList(97, 64, 31, 1), Arrays.asList(first.getSpo2(), first.getPr(), first.getPi(), first.getState()));
        assertEquals(Arrays.asList(89, 102, 12), Arrays.asList(last.getSpo2(), last.getPr(), last.getPi()));
        assertEquals(25, ((OxyBleResponse.RtWave) waves.get(0).getData()).getWFs().length);
    }

    @Test
    public void fileListAndFileReadGiveBackTheRecordedNight() {
        int n = 300;
        int[] spo2 = new int[n], pr = new int[n];
        // The samples cycle so that different indices hold different values: spo2[299] = 86 + 299
        // % 12 = 97, and pr[123] = 55 + 123 % 30 = 58.
        for (int i = 0; i < n; i++) {
            spo2[i] = 86 + i % 12;
            pr[i] = 55 + i % 30;
        }
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.DECEMBER, 11, 23, 5, 40);
        // The ring stores the night at one sample every 4 s and returns the file name it made from
        // the start time.
        String name = ring.record(start, 4, spo2, pr);
        List<InterfaceEvent> infos = listen("com.welsanex.ble.oxy.info");
        List<InterfaceEvent> progress = listen("com.welsanex.ble.oxy.reading.file.progress");
        List<InterfaceEvent> files = listen("com.welsanex.ble.oxy.read.file.complete");
        // The file list comes back inside an info event as names each followed by a comma, so
        // splitting on ',' gives the name.
        helper.getFileList(O2RING, null, 0L);
        idle(100);
        String list = ((OxyBleResponse.OxyInfo) infos.get(0).getData()).getFileList();
        assertEquals("20261211230540,", list);
        helper.readFile("u1", list.split(",")[0], O2RING, 0, null);
        idle(500);
        OxyBleResponse.OxyFile file = (OxyBleResponse.OxyFile) files.get(0).getData();
        assertEquals(name, file.getFileName());
        // The last progress event reports 1000 once the whole file has been read.
        assertEquals(1000, progress.get(progress.size() - 1).getData());
        OxyBleFile parsed = new OxyBleFile(file.getFileContent());
        // The parsed start time is in seconds, while Calendar gives milliseconds.
        assertEquals(start.getTimeInMillis() / 1000, parsed.getStartTime());
        // 300 samples at 4 s each give a recording time of 1200 s.
        assertEquals(n * 4, parsed.getRecordingTime());
        assertEquals(n, parsed.getDataList().size());
        assertEquals(spo2[299], parsed.getDataList().get(299).getSpo2());
        assertEquals(pr[123], parsed.getDataList().get(123).getPr());
    }

    @Test
    public void aFileReadWhoseReplyIsLostEndsInAReadErrorAndTheInfoAnswersAgain() {
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.DECEMBER, 11, 23, 5, 40);
        String name = ring.record(start, 4, new int[] {95, 96, 97}, new int[] {60, 61, 62});
        List<InterfaceEvent> infos = listen("com.welsanex.ble.oxy.info");
        List<InterfaceEvent> errors = listen("com.welsanex.ble.oxy.read.file.error");
        // Only the next reply the ring sends is corrupted, here the reply to the read.
        ring.garbleNextReply = true;
        helper.readFile("u1", name, O2RING, 0, null);
        // 3.1 simulated seconds let the unanswered read give up, and it gives up exactly once.
        idle(3100);
        assertEquals(1, errors.size());
        helper.getInfo(O2RING);
        idle(100);
        // An info request answered after the failed read shows the link is free for new commands.
        assertEquals(1, infos.size());
    }

    @Test
    public void garbledAndShortFramesAreRejected() {
        List<InterfaceEvent> infos = listen("com.welsanex.ble.oxy.info");
        List<ResponseError> errors = listen("com.welsanex.ble.cmd.response.error");
        // The corrupted reply to getInfo must produce an error event and no info event.
        ring.garbleNextReply = true;
        helper.getInfo(O2RING);
        idle(100);
        assertEquals(0, infos.size());
        assertEquals(2, errors.get(0).getType());
        byte[] head = {0x55, 0x00, (byte) 0xFF, 0x00, 0x00, 0x10, 0x00, 0x7B};
        // A frame head with no body is returned unchanged by hasResponse, so it is neither parsed
        // nor thrown away.
        assertArrayEquals(head, ((OxyBleInterface) helper.getInterface(O2RING)).hasResponse(head));
        // The wait lets the unanswered getInfo run out before the same command is sent again.
        idle(3000);
        helper.getInfo(O2RING);
        idle(100);
        assertEquals(1, infos.size());
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> listen(String key) {
        List<T> got = new ArrayList<>();
        Observer<Object> observer = o -> got.add((T) o);
        LiveEventBus.get(key).observeForever(observer);
        subscriptions.add(new Object[] {key, observer});
        return got;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
