/*
 * Runs MainActivity with a bound O2Ring. O2RingStandIn answers on the BLE side and StandInServer
 * on the HTTP side. Before each test, a new account is signed in and the ring is bound through the
 * preferences and device list the app reads. The ring then starts advertising. Each test starts
 * the activity and drives the main looper with waitUntil until the expected screen or server state
 * appears. tearDown destroys the activity, drops the BLE interface and clears the bound-device
 * statics and the gateway properties, so the next test starts with nothing bound. Gateway accepts
 * one TCP connection and parses its frames so the streaming test can read what the app sent.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment;
import com.welsanex.lepucare.mvvm.data.BpBean;
import com.welsanex.lepucare.mvvm.data.OxySleepBpBean;
import com.welsanex.lepucare.mvvm.data.OxySleepUserInfo;
import com.welsanex.lepucare.mvvm.data.OxyToBpDataBean;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.socket.obj.SocketMsg;
import com.welsanex.lepucare.socket.utils.SocketCRC;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.standin.device.O2RingStandIn;
import com.welsanex.standin.server.FirmwareHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's live work with a bound O2Ring (the O2Ring stand-in answering the app's own BLE code): the
 * Measure tab's live SpO2/PR, the firmware prompt at start, the live SpO2 stream to a TCP gateway
 * and the retry at start of a night's blood-pressure report whose upload had failed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLiveTest {
    /**
     * The same name, MAC and serial go to the advertising ring, the saved preferences and the
     * bound-device entry, so the app's saved ring matches the one it finds.
     */
    private static final String RING_NAME = "O2Ring 2155", RING_MAC = "C4:7E:2B:10:21:55", RING_SN = "2155AB12";

    /**
     * Static because JUnit makes a new instance for each test; the count gives every sign-in its
     * own phone number on the shared server.
     */
    private static int accounts;
    private Store.Account account;
    private O2RingStandIn ring;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signInWithABoundRing() {
        shadowOf(Looper.getMainLooper()).idle(); // the app's first main-loop turn (the Hilt Application takes over)
        Application app = RuntimeEnvironment.getApplication();
        // The phone: Bluetooth LE, location on, Bluetooth permissions granted.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Signed in as the login screens save a login answer.
        Store store = StandInServer.store();
        // The phone is 139 followed by the counter zero-padded to eight digits, eleven digits in
        // all.
        account = store.createAccount(String.format("139%08d", ++accounts), "secret12", null);
        LoginBean bean = new LoginBean();
        bean.setAccountId(String.valueOf(account.id));
        bean.setLoginToken(store.issueToken(account));
        bean.setPhone(account.phone);
        // Stored as the signed-in user before any activity starts, as the login screens would do
        // it.
        DataIsolationManager.INSTANCE.saveLoginUser(bean, app, 1);
        // The ring bound as BleUtilService.bindO2Ring keeps it once the ring's info answered.
        ring = new O2RingStandIn(RING_NAME, RING_MAC, RING_SN);
        SPTool.setO2ringDeviceName(RING_NAME);
        SPTool.setO2ringDeviceAddress(RING_MAC);
        // The device type "9" is the type the firmware test publishes for and the report test
        // expects back.
        BindDeviceUtils.addDevice(new MyDevice(RING_NAME, "9", RING_MAC, RING_SN, false));
        // Advertising starts before MainActivity exists, so the ring is already there when the app
        // looks for it.
        ring.advertise();
        // The companion flag lives for the whole process, so each test sets it back to true.
        O2RingSettingActivity.Companion.setShowUpdateDialog(true); // as in a fresh process
    }

    @After
    public void tearDown() {
        // Steps the activity back down through its lifecycle, in reverse order of setup, before
        // the shared state below is cleared.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(4);
        // Gives the main looper 200 ms so work posted during teardown runs before the static
        // device state is cleared.
        idle(200);
        // BindDeviceUtils keeps its list and current device in static fields that outlive a test,
        // so they are emptied here.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
        // Only the gateway test sets these; clearing them after every test keeps a later test from
        // using a port that has already closed.
        System.clearProperty("lepucare.socket.host");
        System.clearProperty("lepucare.socket.port");
    }

    @Test
    public void measureTabShowsTheRingsLiveSpo2AndPulse() {
        // The first two values are what the Measure tab must show as SpO2 and pulse rate.
        ring.setPatient(96, 72, 35);
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        // Index 1 of the fragment list is the Measure tab, which holds the O2Ring dashboard when a
        // ring is bound.
        assertTrue(main.getMFragments().get(1) instanceof O2RingDashboardFragment);
        View dashboard = main.getMFragments().get(1).getView();
        TextView spo2 = dashboard.findViewById(R.id.tv_spo2_value), pr = dashboard.findViewById(R.id.tv_pr_value);
        // Both views are compared with exact strings, so the wait ends only when the shown text is
        // exactly the bare number.
        waitUntil(() -> "96".equals(spo2.getText().toString()) && "72".equals(pr.getText().toString()));
        // Changing the reading while connected shows that the values follow the live stream, not
        // just one first reading.
        ring.setPatient(89, 104, 12);
        waitUntil(() -> "89".equals(spo2.getText().toString()) && "104".equals(pr.getText().toString()));
    }

    @Test
    public void ringWithOlderFirmwareGetsTheUpdatePromptAtStart() {
        FirmwareHandler.Firmware fw = new FirmwareHandler.Firmware();
        fw.versionCode = "1.6.0";
        fw.description = "Longer battery life";
        fw.fileZipUrl = StandInServer.baseUrl() + "/cos/firmware/o2ring-1.6.0.zip";
        // The offer is published for type 9, the type the ring was bound with.
        FirmwareHandler.publish(9, fw);
        // The ring is in reach but not worn: with no reading the Measure tab asks it for its info.
        startMain().mBottomNavigationBar.selectTab(1);
        // firmwarePrompt is called again after the wait because the lambda's result is not kept.
        waitUntil(() -> firmwarePrompt() != null);
        Dialog prompt = firmwarePrompt();
        assertEquals("Longer battery life", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.ef_mustUpdata).getVisibility());
    }

    @Test
    public void liveSpo2IsStreamedToTheConfiguredGateway() throws IOException {
        // try-with-resources closes the gateway's server socket and accepted client even when an
        // assertion fails.
        try (Gateway gateway = new Gateway()) {
            System.setProperty("lepucare.socket.host", "127.0.0.1");
            // Gateway binds to port 0, so the system chooses a free port; the app is told that
            // port through these properties.
            System.setProperty("lepucare.socket.port", String.valueOf(gateway.port()));
            ring.setPatient(95, 66, 41);
            MainActivity main = startMain();
            main.mBottomNavigationBar.selectTab(1);
            View dashboard = main.getMFragments().get(1).getView();
            waitUntil(() -> "95".equals(((TextView) dashboard.findViewById(R.id.tv_spo2_value)).getText().toString()));
            // The user shares the live view (this turns the stream on).
            dashboard.findViewById(R.id.container_oxy_share).performClick();
            // Waits for the newest command-33 frame whose SpO2 byte, at payload offset 74, holds
            // the expected reading.
            waitUntil(() -> gateway.last(33) != null && gateway.last(33).payload[74] == 95);
            SocketMsg oxy = gateway.last(33);
            byte[] p = oxy.payload;
            // The first 32 payload bytes hold the account ID and the next 32 the saved member ID,
            // each as zero-terminated text read by text().
            assertEquals(String.valueOf(account.id), text(p, 0, 32));
            assertEquals(MemberUtil.getSavedUserId(), text(p, 32, 32));
            // Pulse rate is a 16-bit little-endian value at offsets 72 and 73; 66 arrives as 0x42
            // then 0x00. Masking with 0xFF keeps bytes above 127 from turning negative.
            assertEquals(66, (p[72] & 0xFF) | (p[73] & 0xFF) << 8);
            // Byte 75 carries the third value given to setPatient, and byte 76 is expected to be
            // 1.
            assertEquals(41, p[75]);
            assertEquals(1, p[76]);
            // Commands 1 and 6 only need to appear somewhere among the frames received.
            assertNotNull("the stream opens with a connect request", gateway.last(1));
            assertNotNull("and keeps a heartbeat", gateway.last(6));
        }
    }

    /**
     * The retry only: a report that the sleep blood-pressure screen already worked out and kept when its upload
     * failed ("noUploadBpData") is sent by the main screen at the next start and then forgotten. The night's
     * measurement and the making of the report are not covered here.
     */
    @Test
    public void failedBloodPressureReportUploadIsRetriedAtNextStart() {
        List<BpBean> readings = new ArrayList<>(Arrays.asList(
                new BpBean(118, 76, "2026-12-11 23:40:00"), new BpBean(112, 71, "2026-12-12 02:10:00")));
        // The body is built with the app's own bean classes and kept as a string, so it can be
        // compared exactly with what the server receives.
        String body = new Gson().toJson(new OxySleepBpBean(
                new OxySleepUserInfo("Li", "1980-02-01", 1, "2026-12-11 23:05:40", 25_200L), readings));
        // What the night's measurement keeps until its upload succeeds.
        SPUtils.getInstance().put("noUploadBpData",
                new Gson().toJson(new OxyToBpDataBean(body, "2026-12-11 23:05:40", "2026-12-12 06:05:40")));
        ring.setPatient(97, 70, 30);
        startMain();
        // The retry is observed on the server side, through the reports FirmwareHandler received.
        waitUntil(() -> !FirmwareHandler.reports().isEmpty());
        FirmwareHandler.Report r = FirmwareHandler.reports().get(0);
        assertEquals(account.id, r.accountId);
        assertEquals(9, r.deviceType);
        assertEquals(1, r.dataType);
        assertEquals("2026-12-11 23:05:40", r.startTime);
        assertEquals("2026-12-12 06:05:40", r.endTime);
        assertEquals(body, r.dataBody);
        // A blank default matches whether the key was removed or overwritten blank, so either way
        // of forgetting the pending report passes.
        assertEquals("", SPUtils.getInstance().getString("noUploadBpData", ""));
    }

    /** The showing dialog of the firmware update (updata_dev_dialog), or null. */
    private static Dialog firmwarePrompt() {
        // getShownDialogs holds every dialog shown so far. isShowing skips the closed ones, and
        // the btn_sure view picks out the update layout among the rest.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_sure) != null) return d;
        }
        return null;
    }

    private MainActivity startMain() {
        // setup takes the activity through create, start, resume and making it visible; the
        // controller is kept so tearDown can destroy it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static String text(byte[] b, int from, int max) {
        // Counts bytes up to the first zero or up to max, whichever comes first, so a value that
        // fills all 32 bytes needs no terminator. An ID "12" followed by zeros gives n = 2.
        int n = 0;
        while (n < max && b[from + n] != 0) n++;
        return new String(b, from, n, StandardCharsets.UTF_8);
    }

    /** Idles the main looper (the app's clock runs on) until condition holds; BLE, HTTP and TCP answers arrive meanwhile. */
    private static void waitUntil(BooleanSupplier condition) {
        // Two limits apply: 240 rounds of 250 ms of looper time, about a minute of app clock, and
        // twenty seconds of wall time. Whichever runs out first ends in a failure.
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; i < 240 && System.currentTimeMillis() < end; i++) {
            // Advancing the looper by 250 ms also runs delayed tasks that fall due within that
            // window.
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep gives background threads time to post their answers to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        // idleFor moves the paused looper's clock forward, so postDelayed work runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A monitoring gateway on loopback: takes the app's frames (0xCC, type, command, 4-byte length, payload, CRC)
     * and keeps them as the app's SocketMsg parses them. It sends no token: the handshake's salt and digest name are
     * blank in the app, so a token reply could not be turned into a login.
     */
    private static final class Gateway implements AutoCloseable {
        /**
         * Port 0 lets the system pick a free port; the backlog of 1 and the loopback address keep
         * it to one local connection.
         */
        private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        private final List<SocketMsg> frames = new ArrayList<>();
        /**
         * Kept so close() can shut the accepted socket and end the serving thread's blocked read.
         */
        private Socket client;

        Gateway() throws IOException {
            // A daemon thread, so a gateway that was never connected to does not keep the JVM
            // running.
            Thread t = new Thread(this::serve, "gateway");
            t.setDaemon(true);
            t.start();
        }

        int port() {
            return server.getLocalPort();
        }

        /**
         * Searches from the newest frame backwards and returns the latest frame with that command,
         * or null. It is synchronized against the serving thread's adds.
         */
        synchronized SocketMsg last(int command) {
            for (int i = frames.size() - 1; i >= 0; i--) if (frames.get(i).command == command) return frames.get(i);
            return null;
        }

        private void serve() {
            try (Socket s = server.accept(); InputStream in = s.getInputStream()) {
                synchronized (this) {
                    client = s;
                }
                // Bytes collect in buf until a whole frame is there, since one read can stop
                // mid-frame or hold several frames.
                byte[] buf = new byte[0];
                byte[] chunk = new byte[1024];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buf = Arrays.copyOf(buf, buf.length + n);
                    System.arraycopy(chunk, 0, buf, buf.length - n, n);
                    while (buf.length >= 8) {
                        // The length is little-endian in bytes 3 to 6. A frame is 7 header bytes,
                        // then the payload, then one CRC byte, so 8 + len bytes in all; for len 80
                        // that is 88 bytes with the CRC at index 87.
                        int len = (buf[3] & 0xFF) | (buf[4] & 0xFF) << 8 | (buf[5] & 0xFF) << 16 | (buf[6] & 0xFF) << 24;
                        // An incomplete frame stays in buf until the next read brings the rest.
                        if (buf.length < 8 + len) break;
                        byte[] frame = Arrays.copyOf(buf, 8 + len);
                        // A frame with a wrong start byte, or whose CRC over the first 7 + len
                        // bytes does not match, is dropped but still consumed, so parsing moves on
                        // to the next frame.
                        if (frame[0] == (byte) 0xCC && frame[7 + len] == SocketCRC.computeCrc8(frame, 7 + len, 0)) {
                            SocketMsg msg = new SocketMsg(frame);
                            synchronized (this) {
                                frames.add(msg);
                            }
                        }
                        // Removes the handled frame and keeps any bytes that follow it.
                        buf = Arrays.copyOfRange(buf, 8 + len, buf.length);
                    }
                }
            } catch (IOException ignored) {
                // closed
            }
        }

        @Override
        public void close() throws IOException {
            // Closing the server socket ends a pending accept, and closing the client ends the
            // blocked read; either way serve leaves through IOException or end of stream.
            server.close();
            synchronized (this) {
                if (client != null) client.close();
            }
        }
    }
}
