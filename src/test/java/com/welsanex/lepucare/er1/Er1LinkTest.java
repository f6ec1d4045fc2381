package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.blepro.ble.cmd.ResponseError;
import com.welsanex.blepro.ble.data.Er1Config;
import com.welsanex.blepro.ble.data.LepuDevice;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.standin.device.Er1StandIn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.welsanex.lepucare.databinding.ActivityEr1HrAlertBinding;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.Er1HrAlertActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the ER1 link the jobs rest on, through the app's BLE facade (BleUtilService): a frame garbled on the
 * air is dropped and reported, a record the patch no longer holds ends in a read error, and the alert config the
 * app writes is the one the patch reports back.
 */
@RunWith(RobolectricTestRunner.class)
public class Er1LinkTest {
    /**
     * For each delivered event, holds the key as a marker followed by the event object; response
     * errors are added as bare objects. last and lastData read the list from the end.
     */
    private final List<Object> events = new ArrayList<>();
    private Er1StandIn patch;

    @Before
    public void connect() {
        MainTestSupport.freshInstall();
        Er1TestSupport.grantBluetooth();
        patch = new Er1StandIn("ER1 0832", "D2:11:45:08:32:01", "2108A0832", "40013101");
        for (String key : new String[]{"info", "set.time", "vibrate.config", "set.config", "read.file.error", "read.file.complete"}) {
            // The marker observer is registered before the object observer, so for each event the
            // key lands just before its event; lastData relies on this order.
            LiveEventBus.get("com.welsanex.ble.er1." + key).observeForever(e -> events.add(key));
            LiveEventBus.get("com.welsanex.ble.er1." + key).observeForever(events::add);
        }
        LiveEventBus.get("com.welsanex.ble.cmd.response.error").observeForever(events::add);
        BleUtilService.Companion.setInterfaceAndRun(7, false, false);
        BleUtilService.Companion.connect(RuntimeEnvironment.getApplication(), new Bluetooth(7, "ER1 0832", patch.device, -50), true, false);
        // set.time is waited for as the sign that the connect sequence has run; clearing
        // afterwards drops that sequence's events.
        Er1TestSupport.waitUntil(() -> events.contains("set.time"));
        events.clear();
    }

    @After
    public void tearDown() {
        // Removes interface 7, which the setup connected, then idles so the shutdown settles
        // before the next test.
        BleServiceHelper.getInstance().removeInterface(7);
        Er1TestSupport.idle(200);
    }

    @Test
    public void aGarbledReplyIsDroppedAndReportedAndTheNextOneTaken() {
        patch.garbleNextReply = true;
        BleUtilService.Companion.getInfo(7);
        Er1TestSupport.waitUntil(() -> last(ResponseError.class) != null);
        // The error names command 0xE1, and no info event came from the garbled reply.
        assertEquals(0xE1, last(ResponseError.class).getCmd());
        assertFalse(events.contains("info"));
        BleUtilService.Companion.getInfo(7);
        Er1TestSupport.waitUntil(() -> events.contains("info"));
        LepuDevice info = (LepuDevice) lastData("info");
        assertEquals("2108A0832", info.getSn());
        assertEquals("40013101", info.getBranchCode());
    }

    @Test
    public void aRecordThePatchNoLongerHoldsEndsInAReadError() {
        Calendar start = Calendar.getInstance();
        // Only this recording exists on the patch, so the other file name is one the patch does
        // not hold.
        String kept = patch.record(start, 2, 70);
        // Reading the absent file ends in read.file.error; the kept one then reads through to
        // read.file.complete, which shows the link still works after the error.
        BleUtilService.Companion.readFile("u1", "R20200101000000", 7, 0);
        Er1TestSupport.waitUntil(() -> events.contains("read.file.error"));
        BleUtilService.Companion.readFile("u1", kept, 7, 0);
        Er1TestSupport.waitUntil(() -> events.contains("read.file.complete"));
    }

    @Test
    public void theAlertConfigWrittenIsTheOneThePatchReportsBack() {
        Er1Config config = new Er1Config();
        config.setHrHighSwitch(true);
        config.setHrLowSwitch(true);
        config.setHrHigh1(95);
        config.setHrHigh2(160);
        config.setHrLow(45);
        BleUtilService.Companion.setEr1Config(7, config);
        Er1TestSupport.waitUntil(() -> events.contains("set.config"));
        // The write's acknowledgement event carries TRUE.
        assertEquals(Boolean.TRUE, lastData("set.config"));
        BleUtilService.Companion.getConfigInfo(7);
        Er1TestSupport.waitUntil(() -> events.contains("vibrate.config"));
        Er1Config back = (Er1Config) lastData("vibrate.config");
        // The battery switch was never set in the written config, and it comes back off.
        assertTrue(back.getHrHighSwitch() && back.getHrLowSwitch() && !back.getBatSwitch());
        assertEquals(95, back.getHrHigh1());
        assertEquals(160, back.getHrHigh2());
        assertEquals(45, back.getHrLow());
    }

    /**
     * On the heart-rate alert page (opened from the patch's info page) a new upper limit is picked and the patch
     * keeps it; an upper limit at or below the lower one is refused and nothing is sent.
     */
    @Test
    public void theAlertPageSendsANewUpperLimitAndRefusesOneBelowTheLowerLimit() {
        ActivityEr1HrAlertBinding binding = alertPageWithUpperLimit150();
        events.clear();
        try {
            Thread.sleep(1100);  // past the page's repeated-click guard
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        pickUpperLimit(binding, "100");  // the lower limit stays 120
        // Idling gives any write time to reach the patch before the checks that none happened.
        Er1TestSupport.idle(1000);
        assertFalse(events.contains("set.config"));
        // & 0xff reads the byte as unsigned; 150 stored as a signed byte is -106.
        assertEquals(150, patch.config()[2] & 0xff);
        assertEquals("150", binding.tvHrHigh.getText().toString());
    }

    /**
     * The patch's HR alert page (its info kept at its bind, made current as the device list selects it,
     * MyDeviceActivity) with a new upper limit of 150 picked, shown and kept by the patch.
     */
    private ActivityEr1HrAlertBinding alertPageWithUpperLimit150() {
        // The page works on the current device, so the patch is added to the device list, its info
        // is saved to Realm, and that info is set as Constant's device info before the page is
        // built.
        BindDeviceUtils.deviceList.add(new MyDevice("ER1 0832", "3", "D2:11:45:08:32:01", "2108A0832", false));
        RealmHelper.saveGenericDeviceInfo(patch.device, "2108A0832", Constant.getSharedPrefHelper());
        Constant.setDeviceInfo(RealmHelper.getDeviceInfoByName("ER1 0832"));
        Er1HrAlertActivity page = Robolectric.buildActivity(Er1HrAlertActivity.class).setup().get();
        // binding is private in the activity, so it is read by reflection.
        ActivityEr1HrAlertBinding binding = ReflectionHelpers.getField(page, "binding");
        pickUpperLimit(binding, "150");
        // The text is waited for before the patch's config byte 2 is checked for 150.
        Er1TestSupport.waitUntil(() -> "150".equals(binding.tvHrHigh.getText().toString()));
        assertEquals(150, patch.config()[2] & 0xff);
        return binding;
    }

    /** With the patch's lower limit at 100 (kept from its config), picking only a new upper limit leaves it at 100. */
    @Test
    public void aNewUpperLimitKeepsThePatchsLowerLimit() {
        Er1Config config = new Er1Config();
        config.setHrHighSwitch(true);
        config.setHrHigh1(100);
        config.setHrHigh2(170);
        // Writes 100 as hrHigh1 and 170 as hrHigh2 to the patch before the page opens.
        BleUtilService.Companion.setEr1Config(7, config);
        Er1TestSupport.waitUntil(() -> events.contains("set.config"));
        // As the info page keeps the limits of the config the patch reports.
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).putInt("HR_TARGET_1", 100);
        SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).putInt("HR_TARGET_2", 170);
        ActivityEr1HrAlertBinding binding = alertPageWithUpperLimit150();
        // Config byte 1 still holds the 100 written as hrHigh1 after 150 is picked, and the page
        // shows that value as its lower limit.
        assertEquals(100, patch.config()[1] & 0xff);
        assertEquals("100", binding.tvHrLow.getText().toString());
    }

    private static void pickUpperLimit(ActivityEr1HrAlertBinding binding, String bpm) {
        // Clicking the upper-limit row opens a dialog whose content holds a NumberPicker and a
        // Confirm button.
        binding.layoutHrHigh.performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        NumberPicker values = find(picker, NumberPicker.class, null);
        // The picker's value is an index into its displayed strings, so the bpm text is looked up
        // to get that index.
        values.setValue(java.util.Arrays.asList(values.getDisplayedValues()).indexOf(bpm));
        find(picker, TextView.class, "Confirm").performClick();
    }

    private static <V extends View> V find(View v, Class<V> type, String text) {
        // Depth-first: the view itself is tested before its children, and the first match wins.
        // When text is given, the match is cast to TextView for the comparison, so the type must
        // then be a TextView kind.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private <T> T last(Class<T> type) {
        // Scans from the newest event back, returning the latest event of the type, or null.
        for (int i = events.size() - 1; i >= 0; i--) if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        return null;
    }

    /** The data of the event that came right after the key's marker. */
    private Object lastData(String key) {
        // Callers wait for the key first, so it is present; the event object sits right after the
        // key's last marker.
        int i = events.lastIndexOf(key);
        return ((InterfaceEvent) events.get(i + 1)).getData();
    }
}
