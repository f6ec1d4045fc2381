package com.evvelor.lib.duoek;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothStatusCodes;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.activity.BurnSNActivity;
import com.evvelor.lib.duoek.activity.DataSourceActivity;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;
import com.evvelor.lib.duoek.activity.DuoekMainActivity;
import com.evvelor.lib.duoek.activity.SupportActivity;
import com.evvelor.lib.duoek.activity.MainActivity;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.model.DeviceTime;
import com.evvelor.lib.duoek.text.JustifyTextView;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.BatteryWhiteView;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.standin.device.Er2StandIn;


import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The DuoEK module's own screens, started directly (nothing in the app opens them). */
@RunWith(RobolectricTestRunner.class)
public class DuoekModuleTest {
    private DuoekBleService service;

    @Before
    public void phone() {
        freshInstall();
        blePhone();
        Application app = RuntimeEnvironment.getApplication();
        // The system binds the module's BLE service as the manifest declares it.
        Intent bind = new Intent(app, DuoekBleService.class);
        service = Robolectric.buildService(DuoekBleService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DuoekBleService.class),
                service.onBind(bind));
    }

    @Test
    public void scanScreenPairsTheDuoekForTheSavedListAndHome() {
        Er2StandIn duoek = new Er2StandIn("DuoEK 0533", "D4:0E:41:00:05:33", "2204A0533");
        pair(duoek);
        assertNotNull(duoek.clock); // the recorder's clock was set
        assertEquals("D4:0E:41:00:05:33", SPUtils.getInstance("config_user").getString("er1_device_address"));
        // the saved-device list shows the recorder under its ER2 name
        ActivityController<DataSourceActivity> list = Robolectric.buildActivity(DataSourceActivity.class).setup();
        RecyclerView rv = list.get().findViewById(R.id.rv_device_list);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("ER2 0533", ((TextView) rv.getChildAt(0).findViewById(R.id.ctv_device)).getText().toString());
        list.pause().stop().destroy();
        // the home screen takes the paired recorder as the current device
        ActivityController<DuoekHomeActivity> home = Robolectric.buildActivity(DuoekHomeActivity.class).setup();
        assertEquals("2204A0533", Constant.getDeviceInfo().getSerialNum());
        home.pause().stop().destroy();
    }

    /** The older scan screen lists the recorder under its model and serial; tapping it pairs and opens home. */
    @Test
    public void duoekScanScreenListsAndPairsTheRecorder() {
        Er2StandIn duoek = new Er2StandIn("DuoEK 0533", "D4:0E:41:00:05:33", "2204A0533");
        duoek.advertise();
        ActivityController<DuoekMainActivity> c = Robolectric.buildActivity(DuoekMainActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_device_list);
        for (int i = 0; i < 40 && rv.getAdapter().getItemCount() < 4; i++) idle(250);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(3).itemView; // title, one model, device header, the device
        assertEquals("0533", ((TextView) row.findViewById(R.id.sn_text)).getText().toString());
        assertEquals("D40E41000533", ((TextView) row.findViewById(R.id.tv_device_address)).getText().toString());
        row.performClick();
        for (int i = 0; i < 80 && !c.get().isFinishing(); i++) idle(250);
        assertNotNull(duoek.clock);
        assertEquals("D4:0E:41:00:05:33", SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication())
                .preferences.getString("key_paired_DuoEK", null));
        assertEquals(DuoekHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    /** Burning a serial number from the burn screen writes it into the recorder, whose device info then reports it. */
    @Test
    public void burnScreenWritesTheSerialIntoThePairedRecorder() {
        Er2StandIn duoek = new Er2StandIn("DuoEK 0533", "D4:0E:41:00:05:33", "2204A0533");
        pair(duoek);
        ActivityController<BurnSNActivity> burn = Robolectric.buildActivity(BurnSNActivity.class).setup();
        idle(500);
        ((EditText) burn.get().findViewById(R.id.et_input_SN)).setText("2301010001");
        burn.get().findViewById(R.id.btn_send_burn_sn_cmd).performClick();
        for (int i = 0; i < 40 && !"2301010001".equals(Constant.getDeviceInfo().getSerialNum()); i++) idle(250);
        assertEquals("2301010001", duoek.sn);
        assertEquals("2301010001", Constant.getDeviceInfo().getSerialNum());
        assertEquals("ER200001", Constant.getDeviceInfo().getBranchCode()); // the fields left empty keep their values
        burn.pause().stop().destroy();
    }

    /** Offline mode opens the home screen with its history, dashboard and settings pages. */
    @Test
    public void offlineModeOpensHomeWithItsThreePages() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.btn_offline_mode).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DuoekHomeActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();
        ActivityController<DuoekHomeActivity> h = Robolectric.buildActivity(DuoekHomeActivity.class, next).setup();
        idle(1500);
        assertEquals(3, h.get().viewPagerAdapter.getCount());
        assertTrue(h.get().historyFragment.isAdded());
        h.pause().stop().destroy();
    }

    /** The BLE service outlives the home screen; once the screen is closed, the service no longer calls it back. */
    @Test
    public void aClosedHomeScreenIsNoLongerCalledBack() {
        ActivityController<DuoekHomeActivity> h = Robolectric.buildActivity(DuoekHomeActivity.class).setup();
        idle(500);
        assertSame(h.get(), service.connectStateListener);
        h.pause().stop().destroy();
        assertNotSame(h.get(), service.connectStateListener);
    }

    /** Support opens; asking to burn a serial with nothing typed asks for the serial or version and sends nothing. */
    @Test
    public void supportOpensAndBurningNothingAsksForTheSerial() {
        ActivityController<SupportActivity> support = Robolectric.buildActivity(SupportActivity.class).setup();
        assertFalse(support.get().isFinishing());
        support.pause().stop().destroy();
        ActivityController<BurnSNActivity> burn = Robolectric.buildActivity(BurnSNActivity.class).setup();
        idle(500);
        burn.get().findViewById(R.id.btn_send_burn_sn_cmd).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please input the SN no."));
        burn.pause().stop().destroy();
    }

    /** Charging (state 1) starts the white battery's fill sweep from empty. */
    @Test
    public void whiteBatteryFillSweepsWhileCharging() {
        BatteryWhiteView battery = new BatteryWhiteView(RuntimeEnvironment.getApplication());
        battery.setState(1);
        assertEquals(0, battery.getPowerInt());
        battery.setState(0);
    }

    /** A device time goes back to bytes in the layout it was read from (year low byte first). */
    @Test
    public void deviceTimeGoesBackAsItCame() {
        byte[] in = {(byte) 0xE8, 0x07, 3, 15, 9, 30, 5}; // 2024-03-15 09:30:05
        DeviceTime time = new DeviceTime();
        time.setData(in);
        assertArrayEquals(in, time.convert2Data());
    }

    /** A justified line indented by two spaces keeps its first character. */
    @Test
    public void justifiedIndentedLineKeepsItsFirstCharacter() {
        StringBuilder drawn = new StringBuilder();
        new JustifyTextView(RuntimeEnvironment.getApplication(), null).drawJustifiedLine(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        }, 0, "  Heart rate", 200);
        assertEquals("  Heart rate", drawn.toString());
    }

    /** A command whose write fails is reported once, as failed: neither a late reply nor its timeout reports it again. */
    @Test
    public void aFailedWriteIsReportedOnce() {
        Er2StandIn duoek = new Er2StandIn("DuoEK 0533", "D4:0E:41:00:05:33", "2204A0533");
        pair(duoek);
        List<BluetoothGatt> gatts = shadowOf(duoek.device).getBluetoothGatts();
        // the phone's Bluetooth refuses to start the write
        shadowOf(gatts.get(gatts.size() - 1)).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_UNKNOWN);
        List<String> reports = new CopyOnWriteArrayList<>();
        service.sendCmd((byte) 0xE1, (byte) 0, new byte[0], 2000, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(RespPkg respPkg) {
                reports.add("success");
            }

            @Override
            public void onFailed(Throwable throwable, byte code) {
                reports.add("failed " + code);
            }
        });
        for (long end = System.currentTimeMillis() + 5_000; reports.isEmpty() && System.currentTimeMillis() < end; ) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle(3000);
        assertEquals(List.of("failed -5"), reports);
    }

    /** Taps the recorder on the scan screen; pairing ends on the home screen. */
    private static void pair(Er2StandIn duoek) {
        duoek.advertise();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity scan = c.get();
        for (int i = 0; i < 40 && scan.deviceResults.isEmpty(); i++) idle(250);
        assertEquals(1, scan.deviceResults.size());
        scan.rvListDevice.measure(1080, 1920);
        scan.rvListDevice.layout(0, 0, 1080, 1920);
        scan.rvListDevice.findViewHolderForAdapterPosition(scan.categoryResults.size() + 2).itemView.performClick();
        // the link is made and answered on RxAndroidBle's threads in real time, while the commands' timeouts run on the
        // app's clock (a failed device information leaves the screen waiting): steps no longer than the real pause
        // between them, for up to half a minute of real time (the 400 steps of 50 ms once ran out under load)
        for (long end = System.currentTimeMillis() + 30_000; !scan.isFinishing() && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        assertEquals(DuoekHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
}
