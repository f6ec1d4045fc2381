/*
 * Walks the add-device path from MainActivity through the product chooser to ScanActivity and a
 * bound device. It also checks that picking a model already bound shows an unbind tip instead of
 * opening a scan. Screens are not opened by the app itself: nextStarted takes each started intent
 * from the application's shadow and Robolectric builds it, so each step checks the activity and
 * extras the previous screen asked for. List rows are reached through clickRow and shownNames,
 * which lay the list out themselves. Server results are read from the Store account that signIn
 * returns.
 */
package com.welsanex.lepucare.bind;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Pc60fwStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** "add device" on the main screen, a category and a model, then the model's scan and bind. */
@RunWith(RobolectricTestRunner.class)
public class BindFlowTest {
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
    }

    @After
    public void tearDown() {
        // Only model 30's interface is removed; the main looper is then drained so that removal's
        // work runs before the next test.
        BleServiceHelper.getInstance().removeInterface(30);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addDeviceThenFingertipOximeterScansAndBindsIt() {
        Store.Account acc = signIn("13700000001");
        // Built silent; it is not found until advertise is called.
        Pc60fwStandIn oxi = new Pc60fwStandIn("PC-60FW 12301A0007", "C4:7E:2B:60:00:07", "2301A0007");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // add_all_ic opens a popup, and its add_device_ll entry starts the chooser.
        main.findViewById(R.id.add_all_ic).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.add_device_ll).performClick();
        Intent chooser = nextStarted();
        assertEquals(BindNewDeviceActivity.class.getName(), chooser.getComponent().getClassName());

        BindNewDeviceActivity bind = Robolectric.buildActivity(BindNewDeviceActivity.class, chooser).setup().get();
        RecyclerView groups = bind.findViewById(R.id.recycler_product);
        RecyclerView products = bind.findViewById(R.id.recycler_product_type);
        clickRow(groups, 2); // Oxygen
        // After that category is picked, the product list shows PC-60FW but not BP2.
        assertTrue(shownNames(products).contains("PC-60FW"));
        assertFalse(shownNames(products).contains("BP2"));
        // The row index is looked up from the shown names, so the test follows the list's order
        // rather than a fixed position.
        clickRow(products, shownNames(products).indexOf("PC-60FW"));
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The chosen model reaches ScanActivity as currentType 15, which later becomes the
        // server's deviceType.
        assertEquals(15, scan.getIntExtra("currentType", 0));

        ScanActivity scanning = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        oxi.advertise(); // switched on while the screen scans
        RecyclerView found = scanning.findViewById(R.id.rlv_connect_pc60fw);
        // Waits until exactly one found device is listed before tapping it.
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);
        // Binding is complete when the server account holds the device; waitOnLink lets the link's
        // timers run in the meantime.
        waitOnLink(() -> acc.devices.size() == 1);
        assertEquals(15, acc.devices.get(0).deviceType);
        assertEquals("2301A0007", acc.devices.get(0).deviceSn); // the name past its first nine characters
        assertEquals("PC-60FW 12301A0007", BindDeviceUtils.findCurrentDevice().DeviceName);
    }

    @Test
    public void pickingAModelAlreadyBoundOffersToUnbindItInsteadOfScanning() {
        Store.Account acc = signIn("13700000002");
        // Records an O2Ring as already bound for this account before the chooser opens.
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A0011");
        // Built without an intent and with no category picked, yet O2Ring is already in the
        // product list.
        BindNewDeviceActivity bind = Robolectric.buildActivity(BindNewDeviceActivity.class).setup().get();
        RecyclerView products = bind.findViewById(R.id.recycler_product_type);
        clickRow(products, shownNames(products).indexOf("O2Ring"));

        // Instead of a scan, a MaterialDialog names the bound O2Ring, no activity is started and
        // the device stays bonded.
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(((com.afollestad.materialdialogs.MaterialDialog) tip).getContentView().getText().toString()
                .contains("O2Ring oximeter"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(BindDeviceUtils.findCurrentDevice().isBonded);
    }

    /** Lets the link's time pass (connection intervals, the SDK's timers) while the app and the server work. */
    static void waitOnLink(java.util.function.BooleanSupplier condition) {
        // The condition is checked first. Each step advances the looper clock 50 ms and sleeps 10
        // ms of real time, and the wait fails after 10 s of wall time.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Intent nextStarted() {
        // The one-element array lets the lambda hand back the intent, which getNextStartedActivity
        // removes when it returns it.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void clickRow(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs and layout gives a 1080 by 4000 pixel box, so the
        // rows are bound as view holders. A position that is not laid out returns null and throws
        // on itemView.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Drains the main looper so the click's effects, such as a started intent or a dialog, are
        // in place when the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static java.util.List<String> shownNames(RecyclerView list) {
        // Uses the same layout as clickRow and reads R.id.name from each child from the top, so an
        // index here matches a position in clickRow as long as the list is not scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            names.add(name.getText().toString());
        }
        return names;
    }
}
