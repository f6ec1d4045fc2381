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

/** J94, J95, J97, J101: the Le-F2 Pro (ICDevice scale SDK) bound from its scan page, weighed from the Measure tab,
 * its result opened, and unbound from its device page. */
@RunWith(RobolectricTestRunner.class)
public class F2ProScaleTest {
    private static final String NAME = "Le-F2 Pro 3A1C", MAC = "C8:F2:10:00:3A:1C";
    private F2ProStandIn scale;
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
        acc = signIn("13900044001");
        Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("currentType", 44)).setup();
        scale.powerOn();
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
    public void weighsFromTheMeasureTabAndOpensTheResult() {
        MainActivity main = mainWithScale("13900044002", "172");
        main.findViewById(R.id.start_test_fat_f2_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyF2ProScaleTestActivity.class.getName(), next.getComponent().getClassName());
        BodyF2ProScaleTestActivity measure = Robolectric.buildActivity(BodyF2ProScaleTestActivity.class, next).setup().get();
        scale.stepOn(70.2, 480);
        waitUntil(() -> LitePal.count(BodyFatItem.class) == 1);
        BodyFatItem item = LitePal.findFirst(BodyFatItem.class);
        assertEquals(70.2, item.weight, 0.01);
        assertEquals("44", item.deviceType);
        assertEquals(23.7, item.bmi, 0.05);  // 70.2 kg at the member's 172 cm
        assertTrue(item.ratioOfFat > 5 && item.ratioOfFat < 45);
        assertTrue(item.weightOfMuscle > 30);
        assertEquals("70.2", ((TextView) measure.findViewById(R.id.weight_tv)).getText().toString());
        waitUntil(() -> BodyFatHandler.records(acc.id).size() == 1);
        assertEquals("70.2", BodyFatHandler.records(acc.id).get(0).get("weight").getAsString());
        // The measuring screen hands over to the result page (its route names the detail page).
        Intent[] shown = new Intent[1];
        waitUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && shown[0].getComponent().getClassName().equals(BodyFatScaleDetailInfoActivity.class.getName()));
        assertTrue(measure.isFinishing());
    }

    @Test
    public void startingWithoutAHeightAsksToCompleteTheProfile() {
        MainActivity main = mainWithScale("13900044003", "");
        main.findViewById(R.id.start_test_fat_f2_btn).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void unbindingFromTheDevicePageDropsTheLink() {
        mainWithScale("13900044004", "172");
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
        acc = StandInServer.store().createAccount(phone, "secret12", null);
        acc.profile.gender = "1";
        acc.profile.birth = "1986-05-20";
        acc.profile.height = height;
        AccountTestSupport.signIn(acc);
        MainTestSupport.bindDevice(acc, NAME, 44, MAC, "");
        SPTool.setWearF2ProDeviceAddress(MAC);  // as the bind page keeps the scale
        scale.powerOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(1);
        waitUntil(() -> main.findViewById(R.id.start_test_fat_f2_btn) != null && WlbLEViewModel.Companion.getConnectionState() == 2);
        assertTrue(main.findViewById(R.id.start_test_fat_f2_btn).isEnabled());
        return main;
    }

    private static android.content.SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config_user", 0);
    }
}
