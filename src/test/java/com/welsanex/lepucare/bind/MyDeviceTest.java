package com.welsanex.lepucare.bind;

import static com.welsanex.lepucare.bind.BindFlowTest.clickRow;
import static com.welsanex.lepucare.bind.BindFlowTest.shownNames;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;
import com.welsanex.lepucare.mvp.ui.activity.BindTypeActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MyDeviceActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er3StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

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
import org.robolectric.shadows.ShadowEnvironment;

/** My devices, the bind-type chooser it opens, switching the current device and unbinding. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest {
    /**
     * Counts sign-ins across the class; the first test's account is "13600000001".
     */
    private static int accounts;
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
    public void twoDevices() {
        freshInstall();
        acc = signIn(String.format("13600%06d", ++accounts));
        // The counter goes into the name and serial, so each test's devices differ: the first test
        // binds "PC-60FW 12301" with serial "2301".
        bindDevice(acc, "PC-60FW 1230" + accounts, 15, "C4:7E:2B:60:00:07", "230" + accounts);
        // Seeded second, this type-9 device is the one the switching test expects to be current.
        bindDevice(acc, "O2Ring 0A1B", 9, "C0:11:22:33:44:55", "2301A000" + accounts);
    }

    @Test
    public void bindAnotherDeviceOpensTheChooserThenTheProductsOfTheChosenKind() {
        MyDeviceActivity my = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        my.findViewById(R.id.bindNewDevice).performClick();
        Intent chooser = nextStarted();
        assertEquals(BindTypeActivity.class.getName(), chooser.getComponent().getClassName());

        BindTypeActivity types = Robolectric.buildActivity(BindTypeActivity.class, chooser).setup().get();
        RecyclerView kinds = types.findViewById(R.id.device_type_rl);
        // The chooser list is laid out by hand so that a holder exists for position 1.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1080, 2000);
        // The click goes to the row's iv_1 image, not to the row's own view.
        kinds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_1).performClick(); // Oxygen devices
        Intent products = nextStarted();
        assertEquals(BindNewDeviceActivity.class.getName(), products.getComponent().getClassName());

        BindNewDeviceActivity bind = Robolectric.buildActivity(BindNewDeviceActivity.class, products).setup().get();
        RecyclerView shown = bind.findViewById(R.id.recycler_product_type);
        // The products shown are filtered to the chosen kind: O2Ring is listed and ER1 is not.
        assertTrue(shownNames(shown).contains("O2Ring"));
        assertFalse(shownNames(shown).contains("ER1"));
    }

    @Test
    public void switchingMakesTheOtherDeviceCurrentAndUnbindForgetsIt() {
        assertEquals("9", BindDeviceUtils.findCurrentDevice().DeviceType);
        MyDeviceActivity my = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        RecyclerView list = my.findViewById(R.id.deviceListView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Assumes the list's adapter positions follow the order of BindDeviceUtils.deviceList.
        int row = BindDeviceUtils.deviceList.indexOf(deviceOfType("15"));
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_device_item).performClick();
        // The switch is awaited because it may finish asynchronously; afterwards My devices must
        // be finishing.
        waitUntil(() -> "15".equals(BindDeviceUtils.findCurrentDevice().DeviceType));
        assertTrue(my.isFinishing());

        MyDeviceActivity again = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        // A new page is needed because the first one finished. Unbind acts on the current device,
        // which is now type 15.
        again.findViewById(R.id.mBtnUnbind).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Only the confirm dialog's positive button carries out the unbind.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // idle() runs the main looper until nothing is due.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the type-15 device is unbound; the type-9 device stays bound.
        assertFalse(deviceOfType("15").isBonded);
        assertTrue(deviceOfType("9").isBonded);
    }

    /** An ER3 current (the main screen connected it) and a DuoEK also bound: tapping the DuoEK switches, the ER3's link dropped. */
    @Test
    public void switchingFromAnEr3ToTheDuoekDropsTheEr3sLink() {
        // Only this test marks external storage as mounted and calls blePhone, because it is the
        // only test that connects a device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        blePhone();
        bindDevice(acc, "DuoEK 0535", 6, "D4:0E:41:00:05:35", "2204A0535");
        Er3StandIn er3 = new Er3StandIn("Lepod 0963", "D3:96:45:09:63:01", "2301B0963");
        SPTool.setEr3ProDeviceName("Lepod 0963");  // as ER3.bind keeps it
        SPTool.setEr3ProDeviceAddress("D3:96:45:09:63:01");
        // Stores the ER3's device info with its serial through RealmHelper before the ER3 is bound
        // as type 35.
        RealmHelper.saveGenericDeviceInfo(er3.device, "2301B0963", Constant.getSharedPrefHelper());
        bindDevice(acc, "Lepod 0963", 35, "D3:96:45:09:63:01", "2301B0963");
        er3.advertise();
        // MainActivity is what connects the ER3, so it must stay alive until the finally block.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // The ER3 must be connected before the switch, or the drop checked afterwards would
            // prove nothing.
            BindFlowTest.waitOnLink(er3::isConnected);
            MyDeviceActivity my = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
            RecyclerView list = my.findViewById(R.id.deviceListView);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            int row = BindDeviceUtils.deviceList.indexOf(deviceOfType("6"));
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_device_item).performClick();
            // First the current device becomes type 6, then the ER3's link is awaited to drop.
            waitUntil(() -> "6".equals(BindDeviceUtils.findCurrentDevice().DeviceType));
            BindFlowTest.waitOnLink(() -> !er3.isConnected());
        } finally {
            // The finally block destroys MainActivity and removes interface 96 even when an
            // assertion fails, so no link outlives the test.
            main.pause().stop().destroy();
            BleServiceHelper.getInstance().removeInterface(96);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MyDevice deviceOfType(String type) {
        // Returns the first device in deviceList with that type, or null if none matches.
        for (MyDevice d : BindDeviceUtils.deviceList) if (type.equals(d.DeviceType)) return d;
        return null;
    }

    private static Intent nextStarted() {
        // The one-element array lets the lambda store the intent it polled, because a lambda
        // cannot assign a local variable; the intent that ends the wait is the one returned.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
