package com.welsanex.lepucare.fat;

import static com.welsanex.lepucare.fat.BfsScaleTest.waitUntil;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.BodyF2ProScaleTestActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.F2ProStandIn;
import com.welsanex.standin.server.BodyFatHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import cn.galvilio.icbleprotocol.ICBleProtocol;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Le-F2 Pro (ICDevice scale SDK) bound from its scan page, weighed from the Measure tab,
 * its result opened, and unbound from its device page. */
@RunWith(RobolectricTestRunner.class)
public class F2ProScaleTest {
    private static final String NAME = "Le-F2 Pro 3A1C", MAC = "C8:F2:10:00:3A:1C";
    /**
     * Replaced in phone() before each test, and again inside tests that need a variant;
     * mainWithScale powers on whichever instance this field holds at that moment.
     */
    private F2ProStandIn scale;
    /**
     * Set by signIn or mainWithScale; later assertions read its devices list and its id from the
     * server's store.
     */
    private Store.Account acc;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void phone() {
        freshInstall();
        blePhone();
        LitePal.deleteAll(BodyFatItem.class);  // the last test class's results stay in the app's database
        scale = new F2ProStandIn(NAME, MAC);
    }

    @After
    public void leaveNoResults() {
        LitePal.deleteAll(BodyFatItem.class);  // the app's database outlives the test class
    }

    @Test
    public void bindsTheScaleFromItsScanPageAndTheSdkLinksIt() {
        // The scan page is opened with currentType 44, the same type the bound device is asserted
        // to have below.
        acc = signIn("13900044001");
        Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 44)).setup();
        // The scale is powered on only after the scan page is set up.
        scale.powerOn();
        // Waits for both the server to hold the bound device and the SDK to have sent its user to
        // the scale, so the checks below do not run before the link is complete.
        waitUntil(() -> acc.devices.size() == 1 && scale.user != null);
        assertEquals(44, acc.devices.get(0).deviceType);
        assertEquals(MAC, BindDeviceUtils.findCurrentDevice().getMacAddress());
        assertEquals(MAC, config().getString("wear_f2_pro_device_address", ""));
        assertTrue(scale.isConnected());
        // The SDK's A4 worker told the scale its type (0x20 | sub type 6) and the SDK's user.
        assertEquals(0x26, scale.user.get("device_type"));
    }

    @Test
    public void bindsTheScaleWhoseAdvertisementAlsoCarriesItsTransmitPower() {
        // The scale advertises its transmit power level (0 dBm) between the flags and its name.
        scale = new F2ProStandIn(NAME, MAC) {
            @Override
            protected byte[] advertisingData() {
                byte[] ad = super.advertisingData();
                // Inserts one 3-byte advertising structure after the first three bytes: a length
                // byte of 2 (type plus one value byte), type 0x0A (the Bluetooth Tx Power Level
                // type), and a value left at 0, meaning 0 dBm. The rest of the original data moves
                // from index 3 to index 6, so a 20-byte advertisement becomes 23 bytes.
                byte[] out = new byte[ad.length + 3];
                System.arraycopy(ad, 0, out, 0, 3);
                out[3] = 2;
                out[4] = 0x0A;
                System.arraycopy(ad, 3, out, 6, ad.length - 3);
                return out;
            }
        };
        acc = signIn("13900044005");
        Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 44)).setup();
        scale.powerOn();
        waitUntil(() -> acc.devices.size() == 1 && scale.user != null);
        // The SDK still read the scale's FFB0 service data and linked it with the A4 worker.
        assertEquals(0x26, scale.user.get("device_type"));
    }

    @Test
    public void aWeighingTheScaleKeptWhileAwayLeavesTheNextOneWorking() {
        // Kept as the subclass type so uploadStored can be called; the field points at the same
        // object, so mainWithScale powers on this instance.
        F2ProWithStoredWeighing kept = new F2ProWithStoredWeighing(NAME, MAC);
        scale = kept;
        MainActivity main = mainWithScale("13900044006", "172");
        // The stored record is sent once mainWithScale has seen the link, before the measuring
        // screen exists.
        kept.uploadStored(68.5, 500);
        main.findViewById(R.id.start_test_fat_f2_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(BodyF2ProScaleTestActivity.class, next).setup();
        scale.stepOn(70.2, 480);
        // Passes only if the single row is the live 70.2 kg weighing, so the stored 68.5 kg record
        // must not end up among the rows.
        waitUntil(() -> LitePal.count(BodyFatItem.class) == 1);
        assertEquals(70.2, LitePal.findFirst(BodyFatItem.class).weight, 0.01);
    }

    @Test
    public void weighsFromTheMeasureTabAndOpensTheResult() {
        MainActivity main = mainWithScale("13900044002", "172");
        // The click only starts an activity; the next line takes that intent so the test can build
        // the measuring screen itself.
        main.findViewById(R.id.start_test_fat_f2_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyF2ProScaleTestActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the screen through create, start and resume before the scale is stepped on.
        BodyF2ProScaleTestActivity measure = Robolectric.buildActivity(BodyF2ProScaleTestActivity.class, next).setup().get();
        scale.stepOn(70.2, 480);
        waitUntil(() -> LitePal.count(BodyFatItem.class) == 1);
        BodyFatItem item = LitePal.findFirst(BodyFatItem.class);
        assertEquals(70.2, item.weight, 0.01);
        assertEquals("44", item.deviceType);
        assertEquals(23.7, item.bmi, 0.05);  // 70.2 kg at the member's 172 cm
        // Body fat and muscle are checked only against broad bounds, not exact values.
        assertTrue(item.ratioOfFat > 5 && item.ratioOfFat < 45);
        assertTrue(item.weightOfMuscle > 30);
        assertEquals("70.2", ((TextView) measure.findViewById(R.id.weight_tv)).getText().toString());
        // The server upload happens after the local save, so it is awaited separately.
        waitUntil(() -> BodyFatHandler.records(acc.id).size() == 1);
        assertEquals("70.2", BodyFatHandler.records(acc.id).get(0).get("weight").getAsString());
        // The measuring screen hands over to the result page (its route names the detail page).
        Intent[] shown = new Intent[1];
        // A lambda cannot assign a local variable, so a one-element array carries the intent out;
        // each poll takes the next started activity from the application's queue, passing over any
        // other activity until the detail page is started.
        waitUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && shown[0].getComponent().getClassName().equals(BodyFatScaleDetailInfoActivity.class.getName()));
        assertTrue(measure.isFinishing());
    }

    @Test
    public void weighsOnAPhoneThatWritesDecimalCommas() {
        // Locale.setDefault changes the whole JVM, so the old default is saved and restored in
        // finally to keep later tests on their usual locale.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            MainActivity main = mainWithScale("13900044007", "172");
            main.findViewById(R.id.start_test_fat_f2_btn).performClick();
            Robolectric.buildActivity(BodyF2ProScaleTestActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            scale.stepOn(70.2, 480);
            waitUntil(() -> LitePal.count(BodyFatItem.class) == 1);
            // 70.2 / (1.72 × 1.72) = 23.73, the same BMI as under the default locale, so the
            // German comma format must not change the result.
            assertEquals(23.7, LitePal.findFirst(BodyFatItem.class).bmi, 0.05);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void startingWithoutAHeightAsksToCompleteTheProfile() {
        // An empty height; birth date and gender are still set by mainWithScale.
        MainActivity main = mainWithScale("13900044003", "");
        main.findViewById(R.id.start_test_fat_f2_btn).performClick();
        // No activity is started; a MaterialDialog is shown instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void startingWithoutABirthDateAsksToCompleteTheProfile() {
        MainActivity main = mainWithScale("13900044008", "172");
        // Clears the birth date of every stored member while height stays 172, so only the age is
        // missing.
        for (com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean member : com.welsanex.lepucare.ble.util.BodyFatDataParser.listUserBeans()) {
            member.DateBirth = "";  // a profile that gives no birth date, so no age
            member.save();
        }
        main.findViewById(R.id.start_test_fat_f2_btn).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void unbindingFromTheDevicePageDropsTheLink() {
        mainWithScale("13900044004", "172");
        // The device page is built without extras; clicking id_01dd opens the confirm dialog whose
        // positive button is pressed next.
        BodyFatInfoActivity page = Robolectric.buildActivity(BodyFatInfoActivity.class).setup().get();
        page.findViewById(R.id.id_01dd).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> !scale.isConnected());
        assertNull(BindDeviceUtils.findBondedDeviceByType(44));
        assertFalse(config().contains("wear_f2_pro_device_address"));
        assertTrue(page.isFinishing());
    }

    /** The main screen of an account whose member has this height, its F2 Pro bound, on the Measure tab once the
     * SDK has linked the scale (the start button is enabled). */
    private MainActivity mainWithScale(String phone, String height) {
        // The profile fields are filled in on the server account before the app signs in with it.
        acc = StandInServer.store().createAccount(phone, "secret12", null);
        acc.profile.gender = "1";
        acc.profile.birth = "1986-05-20";
        acc.profile.height = height;
        AccountTestSupport.signIn(acc);
        // Registers the scale as a bound device of type 44 for the account.
        MainTestSupport.bindDevice(acc, NAME, 44, MAC, "");
        SPTool.setWearF2ProDeviceAddress(MAC);  // as the bind page keeps the scale
        // Powered on before MainActivity is built.
        scale.powerOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the Measure tab holding the F2 Pro start button.
        main.mBottomNavigationBar.selectTab(1);
        // Waits for the button to be inflated and for the view model's connection state to read 2;
        // the next line then requires the button to be enabled.
        waitUntil(() -> main.findViewById(R.id.start_test_fat_f2_btn) != null && WlbLEViewModel.Companion.getConnectionState() == 2);
        assertTrue(main.findViewById(R.id.start_test_fat_f2_btn).isEnabled());
        return main;
    }

    /** The F2 Pro holding a weighing made while the phone was away, which it uploads as a history record (0xCD). */
    private static class F2ProWithStoredWeighing extends F2ProStandIn {
        F2ProWithStoredWeighing(String name, String address) {
            super(name, address);
        }

        /**
         * Builds one stored record in kg and lb forms and sends it encoded as 0xCD frames. Example
         * for 68.5 kg: 68.5 × 2.20462 = 151.016 lb, rounded to one decimal gives 151.0; stones =
         * 151 / 14 = 10, remainder 151.0 − 140 = 11.0 lb, and weight_g = 68500.
         */
        void uploadStored(double kg, int ohm) {
            float lb = (float) (Math.round(kg * 2.20462 * 10) / 10.0);
            Map<String, Object> weight = new HashMap<>();
            weight.put("dianji", 0);
            weight.put("supportZx", 0);
            weight.put("supportPh", 0);
            weight.put("supportHr", 0);
            weight.put("precision_lb", 1);
            weight.put("precision_kg", 1);
            // The pounds left over after whole stones, computed from the rounded lb value.
            weight.put("weight_st_lb", lb - 14 * (int) (lb / 14));
            weight.put("weight_st", (int) (lb / 14));
            weight.put("weight_lb", lb);
            weight.put("weight_g", (int) Math.round(kg * 1000));
            weight.put("weight_kg", (float) kg);
            weight.put("kg_scale_division", 1);
            weight.put("lb_scale_division", 1);
            weight.put("has_temperature", 0);
            Map<String, Object> record = new HashMap<>();
            record.put("weight", weight);
            // The single resistance reading, passed as a double inside a one-element list.
            record.put("adcs", Collections.singletonList((double) ohm));
            record.put("hr", 0);
            // Seconds since the epoch, one hour before now, so the record is dated in the past.
            record.put("time", (int) (System.currentTimeMillis() / 1000) - 3600);
            record.put("uint", 0);
            record.put("alg_type", 0);
            // The same device type value the bind test expects the SDK to send.
            record.put("device_type", 0x26);
            // Encodes the record with the A4 protocol under command 0xCD; the result may be
            // several frames, each sent to the app in order.
            for (byte[] frame : ICBleProtocol.create(ICBleProtocol.ICBleProtocolVer.ICBleProtocolVerScaleA4).encodeData(record, 0xCD)) {
                send(frame);
            }
        }
    }

    /**
     * Reads the app's "config_user" preferences in mode 0 (Context.MODE_PRIVATE).
     */
    private static android.content.SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config_user", 0);
    }
}
