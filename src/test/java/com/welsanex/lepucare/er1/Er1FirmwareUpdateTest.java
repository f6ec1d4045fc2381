package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.oxy.O2RingFirmwareUpdateTest;
import com.welsanex.lepucare.mvp.ui.activity.Er1InfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Er1StandIn;
import com.welsanex.standin.device.NordicDfuStandIn;
import com.welsanex.standin.server.FirmwareHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.utils.Constant;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/** The ER1's device page offers the server's newer release; the update screen sends it to the patch by Nordic DFU. */
@RunWith(RobolectricTestRunner.class)
public class Er1FirmwareUpdateTest {
    static final String NAME = "ER1 0163", MAC = "D2:11:45:01:63:01", SN = "2108A01630";
    private static int accounts;
    private Store.Account account;
    private Er1StandIn patch;
    private ActivityController<MainActivity> controller;
    private String testDirectory;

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
        account = MainTestSupport.signIn(String.format("135%08d", ++accounts));
        patch = new Er1StandIn(NAME, MAC, SN, "40013201");
        SPTool.setEr1DeviceName(NAME);
        SPTool.setEr1DeviceAddress(MAC);
        MainTestSupport.bindDevice(account, NAME, 3, MAC, SN);
        // The patch's info as its bind kept it (ConnectEr1Fragment).
        RealmHelper.saveRawDeviceInfo(patch.device, patch.info(), Constant.getSharedPrefHelper());
        patch.advertise();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        if (testDirectory != null) O2RingFirmwareUpdateTest.workingDirectory(testDirectory);
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(7);
        Er1TestSupport.idle(200);
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
        account.devices.clear();  // the server lets the next test's account bind the same patch
    }

    /** A newer release on the server is offered on the device page; its update sends it to the patch by DFU. */
    @Test
    public void aNewerReleaseIsOfferedOnTheDevicePageAndSentToThePatch() throws IOException, ReflectiveOperationException {
        byte[] app = new byte[40 * 1024 + 36];  // a real size: ten full data objects of the bootloader and a part of one
        for (int i = 0; i < app.length; i++) app[i] = (byte) (i * 5);
        StandInServer.store().putFile("firmware/er1/app.zip", O2RingFirmwareUpdateTest.dfuZip(app), "application/zip");
        StandInServer.store().putFile("firmware/er1/bootloader.zip", O2RingFirmwareUpdateTest.dfuZip(new byte[64]), "application/zip");
        FirmwareHandler.Firmware release = new FirmwareHandler.Firmware();
        release.versionCode = "9.0.0";
        release.description = "Longer recordings";
        release.bltVersion = RealmHelper.getDeviceInfoByName(NAME).getBlVersion();  // the patch's bootloader: only the application is sent
        release.fileZipUrl = StandInServer.baseUrl() + "/cos/firmware/er1/app.zip";
        release.btlLocate = StandInServer.baseUrl() + "/cos/firmware/er1/bootloader.zip";
        FirmwareHandler.publish(121, release);

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Er1InfoActivity info = Er1InfoTest.openDevicePage(controller.get());
        // The offer comes once the server has answered the version the patch reported; other dialogs may show meanwhile.
        MaterialDialog[] offer = new MaterialDialog[1];
        O2RingFirmwareUpdateTest.waitOnOtherThreads(() -> (offer[0] = offer("9.0.0")) != null);
        offer[0].getActionButton(DialogAction.POSITIVE).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DeviceUpdateActivity update = Robolectric.buildActivity(DeviceUpdateActivity.class, opened).setup().get();
        O2RingFirmwareUpdateTest.waitOnOtherThreads(() -> update.findViewById(R.id.btn_firmware_grade) != null);
        update.findViewById(R.id.btn_firmware_grade).performClick();

        // Once the patch is downloaded the update screen starts the DFU service; the patch restarts into its bootloader.
        Intent[] dfu = new Intent[1];
        O2RingFirmwareUpdateTest.waitOnOtherThreads(() -> (dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && DfuService.class.getName().equals(dfu[0].getComponent().getClassName()));
        // the release went to the patch's folder, which the update screen set up: the patch was bound after the app started
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), NAME + "/app.zip").isFile());
        NordicDfuStandIn bootloader = new NordicDfuStandIn(patch.device);
        testDirectory = O2RingFirmwareUpdateTest.workingDirectory("/");
        Robolectric.buildService(DfuService.class, dfu[0]).create().startCommand(0, 1);
        O2RingFirmwareUpdateTest.waitOnOtherThreads(() -> bootloader.firmware != null);
        assertArrayEquals(app, bootloader.firmware);
        O2RingFirmwareUpdateTest.waitOnOtherThreads(update::isFinishing);
        assertEquals(update.getString(R.string.public_update_over), ShadowToast.getTextOfLatestToast());
        // The device page closes with the update screen's result.
        shadowOf(info).receiveResult(opened, shadowOf(update).getResultCode(), null);
        assertTrue(info.isFinishing());
    }

    /** Asked for the latest release (1002), the update screen sends the patch's version to the server and hands on its answer. */
    @Test
    public void theUpdateScreenAsksTheServerForTheRelease() {
        FirmwareHandler.Firmware release = new FirmwareHandler.Firmware();
        release.versionCode = "9.0.0";
        release.description = "Longer recordings";
        FirmwareHandler.publish(121, release);
        Offer offer = new Offer();
        EventBus.getDefault().register(offer);
        DeviceUpdateActivity update = Robolectric.buildActivity(DeviceUpdateActivity.class).setup().get();
        ((Handler) ReflectionHelpers.getField(update, "handler")).sendEmptyMessage(1002);
        O2RingFirmwareUpdateTest.waitOnOtherThreads(() -> offer.bean != null);
        EventBus.getDefault().unregister(offer);
        assertEquals("9.0.0", offer.bean.getVersionCode());
    }

    public static class Offer {
        volatile Er1UpdateBean bean;

        @Subscribe
        public void on(O2MobilePatchDFUEvent event) {
            bean = event.getUpdateBean();
        }
    }

    /** The showing dialog that offers this release (its text ends with the version), or null. */
    private static MaterialDialog offer(String version) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView() != null
                    && ((MaterialDialog) d).getContentView().getText().toString().endsWith(version)) return (MaterialDialog) d;
        }
        return null;
    }
}
