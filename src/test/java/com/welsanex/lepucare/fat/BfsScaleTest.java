package com.welsanex.lepucare.fat;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.quanolin.vtble.VTBluetoothLeService;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsMeasureActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment;
import com.welsanex.lepucare.mvp.ui.adapter.BodyFatMainAdapter;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import android.content.Intent;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatInfoActivity;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailInfoActivity;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsBindJActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.BfsScaleStandIn;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The BFS scale (a vtble broadcast scale) bound from its bind page, weighed, its result
 * shown and listed, and unbound. */
@RunWith(RobolectricTestRunner.class)
public class BfsScaleTest {
    private static final String NAME = "BFS 5A21", MAC = "D0:4A:31:07:5A:21";
    private BfsScaleStandIn scale;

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
        // Gives the phone what a BLE scan asks for: the LE feature, location turned on, and the
        // scan, connect and location permissions.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission_group.LOCATION);
        // The system binds the manifest's GATT service of the scale SDK when the SDK asks for it.
        VTBluetoothLeService service = Robolectric.setupService(VTBluetoothLeService.class);
        // Robolectric does not start bound services on its own. This line hands the SDK the binder
        // of the service created above whenever the SDK binds that component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VTBluetoothLeService.class),
                service.onBind(null));
        scale = new BfsScaleStandIn(NAME, MAC);
    }

    @After
    public void tearDown() {
        // Stops the scan on the singleton manager so it does not keep running after the test.
        BleBfsRealMeasureManager.INSTANCE.stopScanBleBfsDevice();
    }

    @Test
    public void weighsLiveAndKeepsTheBodyComposition() {
        // The profile's gender, birth date and height feed the composition. Height 172 gives BMI
        // 63.4 / 1.72² = 63.4 / 2.958 ≈ 21.4, the value checked on the result screen.
        Store.Account acc = StandInServer.store().createAccount("13900000011", "secret12", null);
        acc.profile.gender = "1";
        acc.profile.birth = "1988-04-02";
        acc.profile.height = "172";
        AccountTestSupport.signIn(acc);
        MainTestSupport.bindDevice(acc, "0", 10, MAC, "00000000");  // as the bind page keeps the scale
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 holds the start button. The test waits for the button because the tab's content is
        // added after the tab is selected.
        main.mBottomNavigationBar.selectTab(1);
        waitUntil(() -> main.findViewById(R.id.start_test_fat_btn) != null);
        main.findViewById(R.id.start_test_fat_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BleBfsMeasureActivity.class.getName(), next.getComponent().getClassName());
        BleBfsMeasureActivity measure = Robolectric.buildActivity(BleBfsMeasureActivity.class, next).setup().get();
        // The weighing is 63.4 kg at an impedance of 520, and the composition values checked below
        // follow from these two and the profile.
        scale.stepOn(63.4, 520);
        // The result is stored through LitePal, and a count of one means exactly one weighing was
        // kept.
        waitUntil(() -> LitePal.count(BodyFatItem.class) == 1);
        BodyFatItem item = LitePal.findFirst(BodyFatItem.class);
        assertEquals(63.4, item.weight, 0.01);
        assertEquals(MAC, item.deviceMac);
        // The fat ratio and muscle weight are checked only against wide bounds here; the exact
        // shown values are checked on the result screen.
        assertTrue(item.ratioOfFat > 5 && item.ratioOfFat < 45);
        assertTrue(item.weightOfMuscle > 30);
        assertTrue(((TextView) measure.findViewById(R.id.centerWeight)).getText().toString().startsWith("63.4"));
        // Uploaded: the server keeps the result of the account's own member.
        waitUntil(() -> BodyFatHandler.records(acc.id).size() == 1);
        assertEquals("63.4", BodyFatHandler.records(acc.id).get(0).get("weight").getAsString());
        // A moment later the measuring screen opens the result with its metrics.
        Intent[] shown = new Intent[1];
        // Each getNextStartedActivity call takes one intent off the queue, so the loop skips any
        // other screens started before the result screen.
        waitUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && shown[0].getComponent().getClassName().equals(BodyFatScaleDetailInfoActivity.class.getName()));
        BodyFatScaleDetailInfoActivity result = Robolectric.buildActivity(BodyFatScaleDetailInfoActivity.class, shown[0]).setup().get();
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        // At least 12 rows are expected. Measuring and laying out the list at 1080 px wide and up
        // to 20000 px tall makes it create views for all rows, so their text can be read.
        waitUntil(() -> rows.getAdapter().getItemCount() >= 12);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        StringBuilder texts = new StringBuilder();
        // collect joins every text in view order with " | ", so a label followed directly by its
        // value reads as "BMI | 21.4 |". The protein check works the same way: 0.71 × 51.3 ≈ 36.4
        // kg, and 36.4 / 63.4 ≈ 57.4%.
        collect(rows, texts);
        String shownText = texts.toString();
        assertTrue(shownText, shownText.contains("BMI | 21.4 |") && shownText.contains("Fat ratio | 14.6% |")
                && shownText.contains("BMR | 1536.0kcal |") && shownText.contains("Muscle weight | 51.3kg |"));
        // The protein ratio is the scale's protein (0.71 of the muscle its weight and impedance give) over the weight,
        // not the fat ratio again.
        assertTrue(shownText, shownText.contains("Protein ratio | 57.4% |"));
        // Back on the main screen, the Data tab's weight overview lists the result.
        main.mBottomNavigationBar.selectTab(0);
        // The Data tab's fragment is looked up in the fragment manager, and its list is polled
        // until the adapter holds the one weighing.
        BodyFatMainFragment overview = MainTestSupport.find(main.getSupportFragmentManager(), BodyFatMainFragment.class);
        RecyclerView history = overview.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> history.getAdapter() != null && ((BodyFatMainAdapter) history.getAdapter()).getData().size() == 1);
        // Each adapter entry is a map, and the stored BodyFatItem sits under "item".
        BodyFatItem listed = (BodyFatItem) ((BodyFatMainAdapter) history.getAdapter()).getData().get(0).get("item");
        assertEquals(63.4, listed.weight, 0.01);
    }

    @Test
    public void unbindsTheScaleFromItsPage() {
        Store.Account acc = signIn("13900000012");
        MainTestSupport.bindDevice(acc, "0", 10, MAC, "00000000");
        // The device page reads the bound scale's address from preferences, so the test sets it
        // here.
        SPTool.setBleBfsDeviceAddress(MAC);  // as the bind page keeps the scale
        BodyFatInfoActivity page = Robolectric.buildActivity(BodyFatInfoActivity.class).setup().get();
        // The unbind button asks for confirmation first, and the latest dialog is that
        // confirmation.
        page.findViewById(R.id.id_01dd).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(page::isFinishing);
        assertEquals(null, BindDeviceUtils.findBondedDeviceByType(10));
        // The default "?" tells an emptied key apart from a missing one, so this checks that the
        // address was cleared to "".
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("config_user", 0).getString("ble_bfs_device_address", "?"));
    }

    @Test
    public void bindsTheScaleSomeoneStepsOn() {
        Store.Account acc = signIn("13900000010");
        // Opening the bind page starts its scan, and the scale's weighing broadcast is what gets
        // bound.
        Robolectric.buildActivity(BleBfsBindJActivity.class).setup();
        scale.stepOn(63.4, 520);
        // The test polls the server's account, where binding adds one device of type 10.
        waitUntil(() -> acc.devices.size() == 1);
        assertEquals(10, acc.devices.get(0).deviceType);
        assertEquals(MAC, BindDeviceUtils.findCurrentDevice().getMacAddress());
        assertTrue(scale.isConnected());
    }

    @Test
    public void theMemberListTheOverviewGetsIsShown() {
        Store.Account acc = signIn("13900000013");
        MainTestSupport.bindDevice(acc, "0", 10, MAC, "00000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(0);
        waitUntil(() -> MainTestSupport.find(main.getSupportFragmentManager(), BodyFatMainFragment.class) != null);
        BodyFatMainFragment overview = MainTestSupport.find(main.getSupportFragmentManager(), BodyFatMainFragment.class);
        // The presenter's answer to the toolbar action: the scale's members.
        overview.setBodyFatScaleUserList(com.welsanex.lepucare.ble.util.BodyFatDataParser.listUserBeans());
        // Giving the fragment the member list directly, as its presenter would, should show the
        // member popup, so the latest popup window is checked.
        android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown instanceof com.welsanex.lepucare.view.BodyFatUserListPop && shown.isShowing());
    }

    /** Lets the app and the scale run (the main looper's clock moves on) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of letting the loop go on.
                throw new AssertionError(e);
            }
        }
    }

    private static void collect(View v, StringBuilder out) {
        // The walk is depth-first: a view's own text comes before its children's text, which
        // follows in child order.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
