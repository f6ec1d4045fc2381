/*
 * Drives the legacy band-bind screen and its shop button under Robolectric, against a local HTTP
 * server that runs for the whole class. The first test hands the band SDK's BleService binder to
 * the app by hand and lets two devices advertise. It checks that only the device of the stored
 * kind is listed, then taps it and steps the main looper until the server account holds the
 * device's serial. Finally it taps done and expects MainActivity next. The second test sets up
 * Bluetooth LE, location and permissions itself, publishes a shop page for device type 1, taps buy
 * and polls for a WebActivity intent carrying that page.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.melsavia.blemidautumn.bluetooth.impl.BleService;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.util.MyBleUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.standin.device.BandStandIn;
import com.welsanex.standin.server.ShopHandler;
import com.welsanex.standin.server.Store;
import com.welsanex.standin.server.StandInServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy band bind: the screen lists the bands of the chosen kind that the band SDK's scan finds, connects the
 * one tapped and binds it. The device shop from "add device": the bind screen's buy button opens the page the
 * server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectBleActivityTest {
    @BeforeClass
    public static void startServer() {
        // Started once before both tests, so every network call the screens make during the class
        // goes to this server.
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aWatchFoundByTheScanIsConnectedAndBoundAndTheAppGoesHome() {
        MainTestSupport.freshInstall();
        Store.Account acc = MainTestSupport.signIn("13800003901");
        MainTestSupport.blePhone();
        Application app = RuntimeEnvironment.getApplication();
        BandStandIn watch = new BandStandIn("Bangle W1 0A39", "C0:39:00:00:00:01");
        watch.serial = "LW3900001";
        BandStandIn band = new BandStandIn("Bangle B5 0A40", "C0:39:00:00:00:02");  // a band: not a watch
        // The band SDK's service (the protobuf SDK of a fresh install), bound as the system would (Robolectric binds none).
        BleService service = Robolectric.setupService(BleService.class);
        // Without this mapping Robolectric gives bindService no binder, so bindBleService never
        // connects and isBleInitialized never becomes true.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), service.onBind(null));
        MyBleUtil.getInstance().bindBleService(app);
        // bindBleService connects asynchronously, so the scan cannot start until initialisation is
        // seen here.
        MainTestSupport.waitUntil(BluetoothUtil::isBleInitialized);

        // "add device" -> watch: BindNewDeviceActivity stores the type, then opens this screen, which scans.
        SPUtils.getInstance(Const.SP_NAME).put("device_type", 1);
        // setup() runs the activity's creation, so device_type must already be in the preferences;
        // the scan starts from here.
        ConnectBleActivity activity = Robolectric.buildActivity(ConnectBleActivity.class).setup().get();
        watch.advertise();
        band.advertise();
        // Two devices advertise, so a count of exactly 1 shows that the band, of the other kind,
        // was filtered out of the list.
        MainTestSupport.waitUntil(() -> activity.mAdapter.getData().size() == 1);
        assertEquals("Bangle W1 0A39", activity.mAdapter.getItem(0).getName());

        RecyclerView list = activity.mRecyclerView;  // laid out as the screen shows it
        // Idling first applies the adapter's posted updates; the explicit 1080x1920 measure and
        // layout are needed because Robolectric lays nothing out, and without them
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Connected, the watch gives its serial number (the radio's connection interval passes); the app binds it.
        MainTestSupport.waitUntil(() -> {
            // idleFor moves the looper clock forward 50 ms on each poll, so delayed posts such as
            // those waiting out the connection interval run; a plain idle would never reach them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return acc.devices.stream().anyMatch(d -> "LW3900001".equals(d.deviceSn));
        });
        // Index 0 relies on freshInstall and a new sign-in leaving this watch as the account's
        // only device.
        assertEquals("C0:39:00:00:00:01", acc.devices.get(0).macAddress);
        TextView done = activity.findViewById(R.id.tv_device_retry);
        assertEquals(activity.getString(R.string.text_device_ok), done.getText().toString());
        done.performClick();
        MainTestSupport.waitUntil(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buyOpensTheShopPageTheServerGivesForTheDeviceType() throws InterruptedException {
        // Flushes tasks already queued on the main looper before this test changes the phone's
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        // The phone: Bluetooth LE, location on, Bluetooth permissions granted.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String page = StandInServer.baseUrl() + "/shop/band";
        // The page is keyed by type 1, the same value stored as device_type below, so the buy
        // button's lookup finds it.
        ShopHandler.publish(1, page);
        // "add device" -> band: BindNewDeviceActivity stores the type, then opens this screen
        SPUtils.getInstance(Const.SP_NAME).put("device_type", 1);
        ConnectBleActivity activity = Robolectric.buildActivity(ConnectBleActivity.class).setup().get();
        activity.findViewById(R.id.btnBuy).performClick();
        Intent next = null;
        // The buy lookup answers off the main thread, so the intent appears only after its result
        // is posted back. Each round idles the looper to deliver it and sleeps 20 ms. After 10 s
        // next stays null and the assertNotNull message reports the failure.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the shop page opened", next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("url"));
    }
}
