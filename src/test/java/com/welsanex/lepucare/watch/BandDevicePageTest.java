package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.connectBand;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.er1.DfuService;
import com.welsanex.lepucare.oxy.O2RingFirmwareUpdateTest;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.DeviceInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.MyDeviceActivity;
import com.welsanex.lepucare.mvp.ui.activity.ProtoBufFirmwareUpdateActivity;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentOneActivity;
import com.welsanex.lepucare.mvvm.view.PlanItemView;
import com.welsanex.standin.device.BandStandIn;
import com.welsanex.standin.device.NordicDfuStandIn;
import com.welsanex.standin.server.FirmwareHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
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

/**
 * The band's device page, opened from My devices while the band is connected (its battery as the band reported
 * it); its firmware update by DFU, refused while the battery is low.
 */
@RunWith(RobolectricTestRunner.class)
public class BandDevicePageTest {
    /**
     * Incremented before each test uses it, so the first test's phone is "13800004201", its MAC
     * "C0:42:00:00:01:21" and its serial "LB4200121".
     */
    private static int accounts;
    private BandStandIn band;
    private String mac, testDirectory;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void boundBand() {
        freshInstall();
        Store.Account acc = signIn("1380000420" + ++accounts);
        mac = "C0:42:00:00:01:2" + accounts;
        bindDevice(acc, "B5 0A1B", 2, mac, "LB420012" + accounts);
    }

    @After
    public void restoreWorkingDirectory() throws ReflectiveOperationException {
        if (testDirectory != null) O2RingFirmwareUpdateTest.workingDirectory(testDirectory);
    }

    /** The band connected with its battery at this level; the app asks it for its state once the link is up. */
    private void connect(int battery) {
        band = new BandStandIn("B5 0A1B", mac);
        band.battery = battery;
        connectBand(band, 4);
        // Both halves are needed: command 9 shows the app asked the band, and the battery in
        // ViewData shows the reply was read and stored for the device page.
        waitOnLink(() -> band.protoCommands.stream().anyMatch(c -> c.command == 9)
                && String.valueOf(battery).equals(ViewData.getDeviceData(RuntimeEnvironment.getApplication()).get(0).getBattery()));
    }

    /** Waits with the clock running: the radio's connection interval passes between the band's frames. */
    private static void waitOnLink(BooleanSupplier condition) {
        // Each check first advances the main looper's clock 50 ms, so timers posted on the main
        // thread run between the band's frames.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static DeviceInfoActivity devicePage() {
        MyDeviceActivity my = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        my.findViewById(R.id.mBtnSetting).performClick();
        // The click starts the page with an intent, and building the activity from that same
        // intent passes its extras on.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceInfoActivity.class, next).setup().get();
    }

    @Test
    public void theWearingHandChosenOnTheDevicePageIsSetOnTheBand() {
        connect(80);
        DeviceInfoActivity page = devicePage();
        assertTrue(((TextView) page.findViewById(R.id.tv_ele)).getText().toString().contains("80"));
        page.findViewById(R.id.lin_wear).performClick();
        // Wheel 0 is set to the str_0a07 entry and confirmed, which makes the app send a
        // configuration write to the band.
        AccountTestSupport.turnWheel(0, page.getString(R.string.str_0a07));
        AccountTestSupport.confirmPicker();
        // Only the last command is checked, since commands sent while connecting are already in
        // the list.
        waitUntil(() -> band.protoCommands.get(band.protoCommands.size() - 1).command == 6);

        assertEquals(0, band.badFrames);
        BandStandIn.ProtoCommand conf = band.protoCommands.get(band.protoCommands.size() - 1);
        assertEquals(6, conf.command);           // device configuration
        assertEquals(1, conf.number(1));         // write
        assertTrue(conf.fields.containsKey(3));  // the wearing hand
        assertEquals(page.getString(R.string.str_0a07), ((TextView) page.findViewById(R.id.tv_wear)).getText().toString());
    }

    /** The release the server offers, taken from the device page's version row to the update screen. */
    private static ProtoBufFirmwareUpdateActivity updateScreen(String version, byte[] zip) {
        // The app keeps a release it downloaded (under the external files path, which is empty here): not one of a past run.
        new File(Constants.PATH.FIRMWARE_PATH + version + ".zip").delete();
        FirmwareHandler.Firmware f = new FirmwareHandler.Firmware();
        f.versionCode = version;
        f.description = "Sleep tracking improved";
        f.fileZipUrl = StandInServer.baseUrl() + "/cos/firmware/band/" + version + ".zip";
        FirmwareHandler.publish(2, f);
        StandInServer.store().putFile("firmware/band/" + version + ".zip", zip, "application/zip");

        DeviceInfoActivity page = devicePage();
        page.findViewById(R.id.lin_version).performClick();
        // Tapping the row leads to a MaterialDialog once the release is known; its positive button
        // moves on to the update screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ProtoBufFirmwareUpdateActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ProtoBufFirmwareUpdateActivity.class, next[0]).setup().get();
    }

    @Test
    public void aReleaseOfferedOnTheDevicePageIsSentToTheBandByDfu() throws Exception {
        connect(80);
        byte[] app = new byte[1200];
        // Each byte is i*11 truncated, so i = 24 gives 264, kept as 8; as 11 is odd, all 256
        // values appear before the pattern repeats.
        for (int i = 0; i < app.length; i++) app[i] = (byte) (i * 11);
        ProtoBufFirmwareUpdateActivity update = updateScreen("2.1.0", O2RingFirmwareUpdateTest.dfuZip(app));
        update.findViewById(R.id.btn_upgrade).performClick();

        // The update screen starts the DFU service for the band, which restarts into its bootloader.
        Intent[] dfu = new Intent[1];
        waitUntil(() -> (dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && DfuService.class.getName().equals(dfu[0].getComponent().getClassName()));
        NordicDfuStandIn bootloader = new NordicDfuStandIn(band.device);
        testDirectory = O2RingFirmwareUpdateTest.workingDirectory("/");
        // Robolectric only records a started service, so the test builds DfuService from the
        // captured intent and delivers the start command itself.
        Robolectric.buildService(DfuService.class, dfu[0]).create().startCommand(0, 1);
        // The bytes are checked as soon as the bootloader holds them; the status wait after it
        // confirms the app saw the transfer end.
        waitOnLink(() -> bootloader.firmware != null);
        assertArrayEquals(app, bootloader.firmware);
        waitOnLink(() -> update.getString(R.string.firmware_complete)
                .equals(((TextView) update.findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void anUpdateIsRefusedWhileTheBandsBatteryIsLow() {
        connect(30);
        // The archive's bytes never matter here, as the update stops before anything is sent.
        ProtoBufFirmwareUpdateActivity update = updateScreen("2.0.1", new byte[]{0x50, 0x4B, 5, 6});
        // Counting commands before the tap lets the last assert show the refused update sent the
        // band nothing.
        int sent = band.protoCommands.size();
        update.findViewById(R.id.btn_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The band reported 30, and the toast is formatted with "50%".
        assertEquals(update.getString(R.string.device_power_less, "50%"), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, band.protoCommands.size());
    }

    @Test
    public void theBpRowOnTheDevicePageOpensTheCalibrationsFirstStep() {
        connect(80);
        DeviceInfoActivity page = devicePage();
        page.findViewById(R.id.lin_bp).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BloodPressureAlignmentOneActivity.class.getName(), next.getComponent().getClassName());
        BloodPressureAlignmentOneActivity cuff = Robolectric.buildActivity(BloodPressureAlignmentOneActivity.class, next).setup().get();
        // The calibration screen takes its title from the intent's "title" extra set by the row.
        assertEquals(next.getStringExtra("title"), cuff.getTitle().toString());  // the row's "Blood pressure calibration"
        assertEquals(cuff.getString(R.string.bp_cal_systolic), ((PlanItemView) cuff.findViewById(R.id.systolic_high_pressure_item)).getTitleData());
        assertEquals(cuff.getString(R.string.bp_cal_diastolic), ((PlanItemView) cuff.findViewById(R.id.diastolic_low_pressure_item)).getTitleData());
    }
}
