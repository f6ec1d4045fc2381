package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertTrue;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeProDashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.CheckmeProStandIn;
import com.welsanex.standin.server.StandInServer;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J64: the main screen with a bound Checkme Pro reconnects it and shows its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class CheckmeProLiveTest {
    static final String NAME = "CheckmeLP 1611", MAC = "D4:16:10:00:16:11", SN = "2207C1611";
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.f.a().l0(161);
        Ecg3TestSupport.idle(200);
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void theMainScreenReconnectsTheBoundCheckme() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        MainTestSupport.signIn("13900006402");
        CheckmeProStandIn checkme = new CheckmeProStandIn(NAME, MAC, SN);
        // as CheckmePro.bind keeps it after a bind
        SPTool.setCheckmeProDeviceName(NAME);
        SPTool.setCheckmeProDeviceAddress(MAC);
        BindDeviceUtils.addDevice(new MyDevice(NAME, "47", MAC, SN, false));
        checkme.advertise();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof CheckmeProDashboardFragment);
        Ecg3TestSupport.waitUntil(() -> BleServiceHelper.f.a().V(161));
    }
}
