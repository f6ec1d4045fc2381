package com.welsanex.lepucare.er1;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.O2RingDeviceUpdateActivity;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Error path: the O2Ring update screen, as the ring's settings open it for a release; a patch that won't download fails the update. */
@RunWith(RobolectricTestRunner.class)
public class O2RingUpdateTest {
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
    }

    @Test
    public void aPatchTheServerDoesNotHoldEndsInTheUpdateFailedDialog() {
        Store.Account acc = MainTestSupport.signIn("13800000164");
        // Binds an O2Ring as device type 9 to the signed-in account, with its name, address and
        // serial.
        MainTestSupport.bindDevice(acc, "O2Ring 0A1B", 9, "C0:16:40:00:00:01", "1640001");
        Er1UpdateBean bean = new Er1UpdateBean();
        bean.setVersionCode("2.1.0");
        bean.setBtlLocate(StandInServer.baseUrl() + "/cos/firmware/o2ring/bootloader.zip");
        bean.setFileZipUrl(StandInServer.baseUrl() + "/cos/firmware/o2ring/app.zip");
        ARouter.getInstance().build("/app/O2RingDeviceUpdateActivity").withParcelable("bean", bean).navigation();
        // Under Robolectric, the router's navigation only records the started intent. The test
        // takes that intent and builds the activity from it, so the bean arrives as a parcelable
        // extra.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        O2RingDeviceUpdateActivity update = Robolectric.buildActivity(O2RingDeviceUpdateActivity.class, i).setup().get();

        // Waits for the screen to show the upgrade button before clicking it.
        waitUntil(() -> update.findViewById(R.id.btn_firmware_grade) != null);
        update.findViewById(R.id.btn_firmware_grade).performClick();
        // The failure dialog is the latest shown one, and the wait ends only once it is a
        // SweetAlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog failed = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(update.getString(R.string.public_update_failed), failed.getTitleText());
    }
}
