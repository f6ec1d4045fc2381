package com.welsanex.lepucare.fat;

import static com.welsanex.lepucare.fat.BfsScaleTest.waitUntil;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bf.res.S1BleResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleConnActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleTestActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleUserInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.standin.device.S1ScaleStandIn;
import com.welsanex.standin.server.EcgHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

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

/** The S1 scale found by its bind page is bound; the S1 scale weighs, records a hand-grip ECG, keeps both, and the result page opens with the ECG; a user
 * without a height is sent to complete the profile first. */
@RunWith(RobolectricTestRunner.class)
public class S1ScaleTest {
    private static final String NAME = "VSCALE S1", MAC = "C4:7A:11:03:9E:51";
    private S1ScaleStandIn scale;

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
        Application app = RuntimeEnvironment.getApplication();
        // The app sees the BLE feature, location turned on and every permission it may check,
        // before any screen is built.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission_group.LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        scale = new S1ScaleStandIn(NAME, MAC);
    }

    @After
    public void forgetTheRecords() {
        // LitePal's database outlives the test's app: the next test's app would find this weighing
        LitePal.deleteAll(BodyFatItem.class);
        LitePal.deleteAll(EcgItem.class);
    }

    @Test
    public void recordsAHandGripEcgAndOpensItWithTheResult() {
        // The profile gets gender, birth date and height before sign-in, so starting a weighing is
        // not blocked by missing data.
        Store.Account acc = StandInServer.store().createAccount("13900000096", "secret12", null);
        acc.profile.gender = "1";
        acc.profile.birth = "1979-06-12";
        acc.profile.height = "178";
        AccountTestSupport.signIn(acc);
        // Type 4, the same type bindsTheScaleItFinds expects from the real bind flow.
        MyDevice bound = MainTestSupport.bindDevice(acc, NAME, 4, MAC, "00000000");
        bound.device = scale.device;  // as the bind page keeps the scale it found
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(1);
        // The Measure tab's button exists only once the tab is inflated, so it is awaited before
        // the click.
        waitUntil(() -> main.findViewById(R.id.start_test_fat_btn) != null);
        main.findViewById(R.id.start_test_fat_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyFatScaleTestActivity.class.getName(), next.getComponent().getClassName());
        BodyFatScaleTestActivity test = Robolectric.buildActivity(BodyFatScaleTestActivity.class, next).setup().get();
        waitUntil(scale::isConnected);
        scale.measure(78.6, 480, 66, 4);
        // Requires both the ECG block to be visible and the heart-rate text to read exactly "66".
        waitUntil(() -> test.findViewById(R.id.ll_testing_body_fat_ecg).getVisibility() == View.VISIBLE
                && "66".contentEquals(((TextView) test.findViewById(R.id.tv_hr)).getText()));
        // Both tables must hold one row each before their values are checked.
        waitUntil(() -> LitePal.count(EcgItem.class) == 1 && LitePal.count(BodyFatItem.class) == 1);
        assertEquals(78.6, LitePal.findFirst(BodyFatItem.class).weight, 0.01);
        EcgItem ecg = LitePal.findFirst(EcgItem.class);
        assertEquals("9", ecg.getEcgDataType());
        // The recording goes to the file store and the server as a fat-scale ECG (type 9).
        waitUntil(() -> EcgHandler.records(acc.id).size() == 1);
        assertEquals("9", EcgHandler.records(acc.id).get(0).get("ecgDataType").getAsString());
        // The weighing's result page opens with the recording, whose detail link opens the ECG.
        Intent[] shown = new Intent[1];
        // A one-element array carries the intent out of the lambda; each poll takes the next
        // started activity, passing over any other until the result page is started.
        waitUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && shown[0].getComponent().getClassName().equals(BodyFatScaleDetailInfoActivity.class.getName()));
        BodyFatScaleDetailInfoActivity result = Robolectric.buildActivity(BodyFatScaleDetailInfoActivity.class, shown[0]).setup().get();
        // The detail link is clicked only after the ECG record view becomes visible.
        waitUntil(() -> result.mEcgRecordView.getVisibility() == View.VISIBLE);
        result.findViewById(R.id.tvECGDetail).performClick();
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertEquals(EcgDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Building the detail activity from the intent the link started checks that it opens with
        // those extras.
        Robolectric.buildActivity(EcgDetailActivity.class, opened).setup();
    }

    /** The ECG result block of a scale's file gives the heart rate it holds. */
    @Test
    public void theFilesEcgResultGivesItsHeartRate() {
        // A 38-byte block with every byte zero except index 11, set to 66; getHr must return 66
        // from that block.
        byte[] result = new byte[38];
        result[11] = 66;
        assertEquals(66, new S1BleResponse.FileEcgResult(result).getHr());
    }

    @Test
    public void bindsTheScaleItFinds() {
        Store.Account acc = MainTestSupport.signIn("13900000094");
        Robolectric.buildActivity(BodyFatScaleConnActivity.class).setup();
        waitUntil(() -> {
            scale.advertise();
            return acc.devices.size() == 1;
        });
        assertEquals(4, acc.devices.get(0).deviceType);
        assertEquals(MAC, BindDeviceUtils.findCurrentDevice().getMacAddress());
    }

    @Test
    public void asksForTheHeightBeforeWeighing() {
        Store.Account acc = StandInServer.store().createAccount("13900000097", "secret12", null);
        acc.profile.gender = "1";
        acc.profile.birth = "1979-06-12";
        // An empty height is the only missing profile field.
        acc.profile.height = "";
        AccountTestSupport.signIn(acc);
        // Bound the same way as in the ECG test, with the found scale's device attached.
        MainTestSupport.bindDevice(acc, NAME, 4, MAC, "00000000").device = scale.device;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(1);
        waitUntil(() -> main.findViewById(R.id.start_test_fat_btn) != null);
        main.findViewById(R.id.start_test_fat_btn).performClick();
        // Waits until the dialog is showing, then checks that no activity was started instead.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // The dialog's "complete" button opens the user's own profile for the scale instead of the weighing.
        View complete = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.complete));
        complete.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BodyFatScaleUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("-1", next.getStringExtra("FamilyID"));
    }

    @Test
    public void aSaveRefusedForAnEmptyNameStillAsksBeforeLeaving() {
        Store.Account acc = StandInServer.store().createAccount("13900000095", "secret12", null);
        acc.profile.nickName = "Tom";
        acc.profile.gender = "1";
        acc.profile.birth = "1979-06-12";
        acc.profile.height = "178";
        AccountTestSupport.signIn(acc);
        // FamilyID "-1" opens the account's own member profile.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BodyFatScaleUserInfoActivity.class).putExtra("FamilyID", "-1");
        BodyFatScaleUserInfoActivity profile = Robolectric.buildActivity(BodyFatScaleUserInfoActivity.class, open).setup().get();
        // Waits until the name from the account profile, "Tom", is loaded before editing it.
        waitUntil(() -> "Tom".contentEquals(profile.tvName.getText()));
        profile.tvName.performClick();
        // The name is cleared after tapping it, and the main looper is idled so posted work runs
        // before Save is clicked.
        profile.tvName.setText("");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        profile.findViewById(R.id.btn_save).performClick();
        // The save is refused (no name): the edit is still unsaved, so back asks before it is dropped.
        profile.onBackPressed();
        // Back must not close the page while the refused edit is unsaved; a MaterialDialog must be
        // showing instead.
        assertTrue(!profile.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text has the same
     * characters, so styled text matches too; returns null if nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
