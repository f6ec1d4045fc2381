package com.welsanex.lepucare.er1;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Error path: the ER1 firmware update screen, as the main screen opens it after the update check. */
@RunWith(RobolectricTestRunner.class)
public class DfuActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        MainTestSupport.freshInstall();
        // Every test signs in the same number; the fresh install just before it resets the app's
        // local state.
        MainTestSupport.signIn("13800000163");
    }

    /** The update screen for a release whose patches lie at the given server paths. */
    private static DFUActivity openUpdate(String bootloader, String app) {
        Er1UpdateBean bean = new Er1UpdateBean();
        bean.setVersionCode("1.2.0");
        bean.setBtlLocate(StandInServer.baseUrl() + bootloader);
        bean.setFileZipUrl(StandInServer.baseUrl() + app);
        ARouter.getInstance().build("/app/er1DfuActivity")
                .withParcelable("bean", bean)
                .withString("dfuDeviceAddress", "D2:11:45:08:32:01")
                .withString("dfuDeviceName", "ER1 Updater")
                .withInt("curModel", Bluetooth.getDeviceModel("ER1 0832"))
                .navigation();
        // Under Robolectric the navigation leaves a started intent rather than a running screen,
        // so the screen is built from that intent and receives the bean and extras.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DFUActivity.class, i).setup().get();
    }

    @Test
    public void aPatchTheServerDoesNotHoldEndsInTheUpdateFailedDialog() {
        // These tests store no files at these paths, so the download that the update button starts
        // cannot fetch the patches.
        DFUActivity dfu = openUpdate("/cos/firmware/er1/bootloader.zip", "/cos/firmware/er1/app.zip");
        dfu.findViewById(R.id.btn_firmware_grade).performClick();

        // The dialog appears only after the failed download, so the test polls for it before
        // reading its title.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog failed = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dfu.getString(R.string.public_update_failed), failed.getTitleText());
    }

    @Test
    public void backIsRefusedWhileTheUpdateRuns() {
        DFUActivity dfu = openUpdate("/cos/firmware/er1/bootloader.zip", "/cos/firmware/er1/app.zip");
        // Back is pressed right after the screen opens; the screen answers with the update-now
        // toast and stays open.
        dfu.onBackPressed();
        assertEquals(dfu.getString(R.string.public_update_now), ShadowToast.getTextOfLatestToast());
        assertFalse(dfu.isFinishing());
    }
}
