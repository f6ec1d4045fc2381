/*
 * Drives the app's main screen against an Er1StandIn patch and StandInServer, checking the measure
 * tab's live heart rate and that its heart-rate trace draws with no samples. The server starts
 * once per class. Before each test, a fresh install signs in a new account, stores the patch as
 * bound in preferences, Realm and on the server, and starts the patch advertising. Each test then
 * builds MainActivity through startMain, so tearDown can destroy it, clear the static bound-device
 * state and delete the account.
 */
package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.vbeat.utils.VBConstant;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er1StandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen with a bound ER1 patch (the ER1 stand-in answering the app's own BLE code): live ECG and HR. */
@RunWith(RobolectricTestRunner.class)
public class Er1LiveTest {
    static final String NAME = "ER1 0832", MAC = "D2:11:45:08:32:01", SN = "2108A0832";
    /**
     * ++accounts runs before formatting, so the first sign-in uses 13800000001 ("138" then the
     * count padded to eight digits) and the next increment gives 13800000002.
     */
    private static int accounts;
    private Store.Account account;
    private Er1StandIn patch;
    /**
     * Set only by startMain; it stays null when a test never starts the screen, which tearDown
     * checks before destroying.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signInWithABoundPatch() {
        MainTestSupport.freshInstall();
        Er1TestSupport.grantBluetooth();
        account = MainTestSupport.signIn(String.format("138%08d", ++accounts));
        patch = new Er1StandIn(NAME, MAC, SN, "40013101");
        // The patch bound as BleUtilService.bindEr1 keeps it once the patch's info answered.
        SPTool.setEr1DeviceName(NAME);
        SPTool.setEr1DeviceAddress(MAC);
        MainTestSupport.bindDevice(account, NAME, 3, MAC, SN);
        RealmHelper.saveGenericDeviceInfo(patch.device, SN, Constant.getSharedPrefHelper());
        patch.advertise();
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy run in lifecycle order; the guard skips tests where startMain
        // was never called.
        if (controller != null) controller.pause().stop().destroy();
        // Removes BLE interface 7, the number the record tests wait on with isConnected, then
        // idles 200 ms of looper time so work posted by the removal runs inside this test.
        BleServiceHelper.getInstance().removeInterface(7);
        Er1TestSupport.idle(200);
        // These are static fields of BindDeviceUtils that outlive the destroyed activity, so they
        // are emptied for the next test.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
        StandInServer.store().deleteAccount(account);  // the next test's account binds the same patch
    }

    @Test
    public void measureTabShowsThePatchsLiveHeartRate() {
        // Set before the screen starts; the tab must show 72 and, after the change below, 118, so
        // the text has to follow the patch rather than keep its first value.
        patch.setPatient(72);
        MainActivity main = startMain();
        // Tab 1 of the bottom bar must hold a DashboardNewFragment, which the assert checks before
        // its views are looked up.
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof DashboardNewFragment);
        View dashboard = main.getMFragments().get(1).getView();
        TextView hr = dashboard.findViewById(R.id.hr);
        // waitUntil advances the looper clock until the text matches, failing after a minute of
        // app time.
        Er1TestSupport.waitUntil(() -> "72".equals(hr.getText().toString()));
        patch.setPatient(118);
        Er1TestSupport.waitUntil(() -> "118".equals(hr.getText().toString()));
    }

    @Test
    public void measureTabDrawsTheHeartRateTraceBeforeTheFirstSample() {
        MainActivity main = startMain();
        main.mBottomNavigationBar.selectTab(1);
        View dashboard = main.getMFragments().get(1).getView();
        // The shared sample buffers are cleared after the screen has started, so both trace views
        // draw from empty data.
        VBConstant.clearBuffers();  // no heart rate sampled yet
        // A 1080 by 600 ARGB bitmap backs the canvas; the test passes as long as both views draw
        // onto it without throwing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888));
        dashboard.findViewById(R.id.hr_trace_bg_view).draw(canvas);
        dashboard.findViewById(R.id.hr_trace_view).draw(canvas);
    }

    /**
     * The controller is kept in the field so tearDown can take the activity through the rest of
     * its lifecycle.
     */
    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }
}
