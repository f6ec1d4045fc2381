/*
 * Exercises the thermometer through the app under Robolectric. Aoj20aStandIn advertises from
 * setUp, and the app binds it either from its scan page or from a binding written directly.
 * Readings taken on it are downloaded, stored in Realm, uploaded to the StandInServer and shown in
 * the list, the day's readings, a detail page and the trend. A static counter gives each test its
 * own account on the class-wide server. The last test needs no device: it feeds CommonTrendView
 * directly and checks its value range.
 */
package com.welsanex.lepucare.misc;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.TemperatureRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.bind.ConnectAoj20aFragment;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.fragment.TempTrendFragment;
import com.welsanex.lepucare.mvvm.ui.TempDetailActivity;
import com.welsanex.lepucare.mvvm.ui.TempDetailListActivity;
import com.welsanex.lepucare.view.CommonTrendView;
import com.welsanex.lepucare.mvp.ui.fragment.Aoj20aDashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.AllTempListFragment;
import com.welsanex.lepucare.mvp.model.entity.TemperatureListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Aoj20aStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.HealthDataHandler;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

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

/** The AOJ-20A thermometer (its stand-in answering the app's own BLE code) bound, measured, synced, listed, uploaded; a day's readings, a reading's detail and the trend. */
@RunWith(RobolectricTestRunner.class)
public class ThermometerJobTest {
    private static final String NAME = "AOJ-20A 3C41", MAC = "E8:31:5F:20:3C:41";
    private static int accounts;
    private Store.Account account;
    private Aoj20aStandIn thermometer;
    private ActivityController<?> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signedInPhone() {
        MainTestSupport.freshInstall();
        blePhone();
        // Gives each test a fresh phone number, 13600000001 for the first, then 13600000002, so
        // the shared server never sees the same account twice.
        account = MainTestSupport.signIn(String.format("136%08d", ++accounts));
        thermometer = new Aoj20aStandIn(NAME, MAC);
        thermometer.advertise();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // Drops the interface under 18, the key the measuring test waits on, then lets its posted
        // work run.
        BleServiceHelper.getInstance().removeInterface(18);
        idle(200);
    }

    /** The bind: the thermometer's scan page (as Aoj20a.goBindPage opens it) lists it; a tap binds it. */
    @Test
    public void bindsTheThermometerTappedInItsScanPage() {
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 25)).setup();
        assertNotNull(MainTestSupport.find(scan.get().getSupportFragmentManager(), ConnectAoj20aFragment.class));
        RecyclerView found = scan.get().findViewById(R.id.rlv_connect_aoj20a);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // Laying the list out at 1080 by 2000 creates the row holder that
        // findViewHolderForAdapterPosition needs.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap's bind reaches the server account asynchronously, so the account is polled.
        waitUntil(() -> account.devices.size() == 1);
        assertEquals(25, account.devices.get(0).deviceType);
        assertEquals(NAME, BindDeviceUtils.findCurrentDevice().DeviceName);
        scan.pause().stop().destroy();
    }

    @Test
    public void measureSyncAndSeeTheRecords() {
        // Bound as Aoj20a.bind keeps it once the thermometer answered the clock.
        SPTool.setAoj20aDeviceName(NAME);
        // The saved name and address let the main screen find the thermometer; the MyDevice
        // carries the type as the string "25".
        SPTool.setAoj20aDeviceAddress(MAC);
        MyDevice bound = new MyDevice();
        bound.setDeviceName(NAME);
        bound.setMacAddress(MAC);
        bound.setDeviceType("25");
        BindDeviceUtils.addDevice(bound);
        // addDevice reaches the server account, which is polled before the main screen starts.
        waitUntil(() -> account.devices.size() == 1);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = (MainActivity) controller.get();
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof Aoj20aDashboardFragment);
        // The main screen connects the bound thermometer by its address (the My tab's current device).
        waitUntil(() -> thermometer.isConnected() && BleServiceHelper.getInstance().isConnected(18));
        idle(3000);  // the connection's own download finds the memory empty
        // Two temperatures taken on the thermometer; back on the Data tab, the user taps the download button.
        thermometer.measure(36.8);
        thermometer.measure(37.9);
        main.mBottomNavigationBar.selectTab(0);
        main.findViewById(R.id.down_btn).performClick();
        // stored() falling to 0 means the download emptied the thermometer's memory.
        waitUntil(() -> thermometer.stored() == 0);
        Realm realm = Constant.getRealm();
        // copyFromRealm gives detached copies that stay readable after close. Records come back in
        // measuring order, so 36.8 comes first.
        List<TemperatureRecord> records = realm.copyFromRealm(realm.where(TemperatureRecord.class).findAll());
        realm.close();
        assertEquals(2, records.size());
        assertEquals(36.8f, records.get(0).getTemperature(), 0.001f);
        // Uploaded to the server.
        waitUntil(() -> HealthDataHandler.records("temperature", account.id).size() == 2);
        // Index 1 on the server is the second reading, 37.9.
        assertEquals(37.9, HealthDataHandler.records("temperature", account.id).get(1).get("temperature").getAsDouble(), 0.001);
        // The Data tab's temperature list shows the day of the two readings, and its trend button opens the trend.
        AllTempListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllTempListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rlv);
        // Both readings fall on one day, so the list shows one row whose highest temperature is
        // 37.9.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        TemperatureListBean day = (TemperatureListBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        assertEquals(37.9f, day.getMaxTemp(), 0.001f);
        // The day opens its readings, a reading its detail.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        TempDetailListActivity dayPage = Robolectric.buildActivity(TempDetailListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView readings = dayPage.findViewById(R.id.rlv_temperature_detail);
        waitUntil(() -> readings.getAdapter().getItemCount() == 2);
        readings.measure(0, 0);
        readings.layout(0, 0, 1080, 2000);
        // The first reading's text is kept, and the detail page opened from that row must show the
        // same text.
        String shown = ((TextView) readings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_temperature_detail_value)).getText().toString();
        readings.findViewHolderForAdapterPosition(0).itemView.performClick();
        TempDetailActivity detail = Robolectric.buildActivity(TempDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(shown, ((TextView) detail.findViewById(R.id.temp_detail_value)).getText().toString());
        // The list's trend button opens the temperature trend of those readings.
        list.getView().findViewById(R.id.tv_trend).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrendGraphicsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(TrendGraphicsActivity.DataType.TEMPERATURE, open.getSerializableExtra("key_trend_type"));
        TrendGraphicsActivity trend = Robolectric.buildActivity(TrendGraphicsActivity.class, open).setup().get();
        waitUntil(() -> MainTestSupport.find(trend.getSupportFragmentManager(), TempTrendFragment.class) != null);
        CommonTrendView chart = MainTestSupport.find(trend.getSupportFragmentManager(), TempTrendFragment.class).requireView().findViewById(R.id.trendView);
        // The chart fills after the fragment appears, so its type and data are polled.
        waitUntil(() -> chart.dataType == CommonTrendView.DataType.TEMPERATURE && chart.dataList != null && !chart.dataList.isEmpty());
    }

    /** A fever in the day trend: the chart's range reaches the hour's highest temperature. */
    @Test
    public void theDayTrendsRangeReachesAFever() {
        List<TrendData> day = new ArrayList<>();
        // Builds 24 hourly points on one date; only hour 9 carries values, 368 and 396, and the
        // other 23 hours are zeros.
        for (int h = 0; h < 24; h++) day.add(new TrendData("2024-03-05", h == 9 ? 368 : 0, h == 9 ? 396 : 0));
        CommonTrendView chart = new CommonTrendView(RuntimeEnvironment.getApplication());
        chart.setData(CommonTrendView.DataType.TEMPERATURE, CommonTrendView.TimeType.DAY, day);
        // The range's upper bound must be exactly 396, the single peak, so the zeros do not keep
        // it lower.
        assertEquals(396, (int) chart.valueRange.second.getUpper());
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Bounded by 240 rounds or 20 s of wall clock, whichever comes first. Each round advances
        // the looper 250 ms before reading the condition.
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; i < 240 && System.currentTimeMillis() < end; i++) {
            idle(250);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
