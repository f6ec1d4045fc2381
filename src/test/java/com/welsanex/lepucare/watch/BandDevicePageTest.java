package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.connectBand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.DeviceInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.MyDeviceActivity;
import com.welsanex.lepucare.mvp.ui.activity.ProtoBufFirmwareUpdateActivity;
import com.welsanex.standin.device.BandStandIn;
import com.welsanex.standin.server.FirmwareHandler;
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
import org.robolectric.shadows.ShadowToast;

/** J42 the band's device page, opened from My devices while the band is connected; J165 its firmware check. */
@RunWith(RobolectricTestRunner.class)
public class BandDevicePageTest {
    private static int accounts;
    private BandStandIn band;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void connectedBand() {
        freshInstall();
        Store.Account acc = signIn("1380000420" + ++accounts);
        String mac = "C0:42:00:00:01:2" + accounts;
        bindDevice(acc, "B5 0A1B", 2, mac, "LB420012" + accounts);
        band = connectBand("B5 0A1B", mac, 4);
    }

    private static DeviceInfoActivity devicePage() {
        MyDeviceActivity my = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        my.findViewById(R.id.mBtnSetting).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceInfoActivity.class, next).setup().get();
    }

    @Test
    public void theWearingHandChosenOnTheDevicePageIsSetOnTheBand() {
        DeviceInfoActivity page = devicePage();
        page.findViewById(R.id.lin_wear).performClick();
        AccountTestSupport.turnWheel(0, page.getString(R.string.str_0a07));
        AccountTestSupport.confirmPicker();
        waitUntil(() -> !band.protoCommands.isEmpty());

        assertEquals(0, band.badFrames);
        BandStandIn.ProtoCommand conf = band.protoCommands.get(band.protoCommands.size() - 1);
        assertEquals(6, conf.command);           // device configuration
        assertEquals(1, conf.number(1));         // write
        assertTrue(conf.fields.containsKey(3));  // the wearing hand
        assertEquals(page.getString(R.string.str_0a07), ((TextView) page.findViewById(R.id.tv_wear)).getText().toString());
    }

    @Test
    public void aReleaseOfferedOnTheDevicePageIsDownloadedAndRefusedOnALowBattery() {
        FirmwareHandler.Firmware f = new FirmwareHandler.Firmware();
        f.versionCode = "2.0.1";
        f.description = "Sleep tracking improved";
        f.fileZipUrl = StandInServer.baseUrl() + "/cos/firmware/band/2.0.1.zip";
        FirmwareHandler.publish(2, f);
        StandInServer.store().putFile("firmware/band/2.0.1.zip", new byte[]{0x50, 0x4B, 5, 6}, "application/zip");

        DeviceInfoActivity page = devicePage();
        page.findViewById(R.id.lin_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ProtoBufFirmwareUpdateActivity.class.getName(), next[0].getComponent().getClassName());

        // The band has not reported a battery level, so the update is refused before anything is sent to it.
        ProtoBufFirmwareUpdateActivity update = Robolectric.buildActivity(ProtoBufFirmwareUpdateActivity.class, next[0]).setup().get();
        int sent = band.protoCommands.size();
        update.findViewById(R.id.btn_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(update.getString(R.string.device_power_less, "50%"), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, band.protoCommands.size());
    }
}
