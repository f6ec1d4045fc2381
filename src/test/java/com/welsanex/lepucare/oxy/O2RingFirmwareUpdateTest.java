/*
 * Runs the O2Ring firmware upgrade from the settings page through to the bytes the bootloader
 * receives. A ring device advertises, and its name, address and type-9 binding are stored in the
 * app so the main screen connects at launch. The StandInServer serves a release whose ZIP packages
 * dfuZip builds. The settings page reads the ring's version, asks the server, shows the update
 * dialog and downloads the package. The test then starts the requested DfuService itself, with a
 * NordicDfuStandIn receiving the image. Two pieces of shared state are restored in tearDown: the
 * JVM's working directory, which the test swaps, and BLE interface 4.
 */
package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.oxy.OxySettingTest.waitOnLink;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.er1.DfuService;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.NordicDfuStandIn;
import com.welsanex.standin.device.O2RingStandIn;
import com.welsanex.standin.server.FirmwareHandler;
import com.welsanex.standin.server.StandInServer;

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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.protobuf.CodedOutputStream;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;

/** The upgrade row of the ring's settings page offers the server's release, downloads it and sends it by Nordic DFU. */
@RunWith(RobolectricTestRunner.class)
public class O2RingFirmwareUpdateTest {
    /**
     * Shared by the ring object, the SPTool settings and the MyDevice record, so the app looks for
     * exactly the ring that advertises.
     */
    private static final String NAME = "O2Ring 1641", MAC = "C4:7E:2B:16:40:01", SN = "1641AB12";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private O2RingStandIn ring;
    private ActivityController<MainActivity> main;
    /**
     * Holds the working directory that was in place before the test swapped it; it stays null when
     * no swap happened, and tearDown only restores it in that case.
     */
    private String testDirectory;

    @Before
    public void phoneWithABoundRing() {
        freshInstall();
        // Interface 4 is the one the test waits to connect; removing it first keeps a link from an
        // earlier test from carrying over.
        BleServiceHelper.getInstance().removeInterface(4);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the release is downloaded there
        blePhone();
        signIn("13900001641");
        ring = new O2RingStandIn(NAME, MAC, SN);
        SPTool.setO2ringDeviceName(NAME);
        SPTool.setO2ringDeviceAddress(MAC);
        // Type "9" matches the release published under 9, so the upgrade check finds it.
        BindDeviceUtils.addDevice(new MyDevice(NAME, "9", MAC, SN, false));
        ring.advertise();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Restored first, so later tests in the same JVM resolve relative paths as before.
        if (testDirectory != null) workingDirectory(testDirectory);
        if (main != null) main.destroy();
        // Deleted so the next run has to download the release again rather than find this one.
        new File(Constants.PATH.DOWNLOAD_DIR, "app.zip").delete();  // the downloaded release
        BleServiceHelper.getInstance().removeInterface(4);
        // Lets work posted during destroy and interface removal run before the next test begins.
        OxySettingTest.idle(200);
    }

    /**
     * Sets the directory relative paths resolve against, returning the last one. Android starts an app with "/" as its
     * working directory, and the DFU library keeps a ZIP entry only if its name resolves inside it (tests run in the
     * worktree).
     */
    public static String workingDirectory(String dir) throws ReflectiveOperationException {
        // File resolves relative paths through its static fs object; its userDir field holds the
        // base directory, so changing that field moves every later relative resolution.
        Field fsField = File.class.getDeclaredField("fs");
        fsField.setAccessible(true);
        Object fs = fsField.get(null);
        Field userDir = fs.getClass().getDeclaredField("userDir");
        userDir.setAccessible(true);
        // The previous value is returned so the caller can put it back.
        String before = (String) userDir.get(fs);
        userDir.set(fs, dir);
        return before;
    }

    @Test
    public void theUpgradeRowOffersTheReleaseAndSendsItToTheRingByDfu() throws IOException, ReflectiveOperationException {
        // 40 * 1024 = 40960 bytes, ten full objects of 4096 bytes, plus 36 bytes spilling into an
        // eleventh, so the transfer's last-object path is also exercised.
        byte[] app = new byte[40 * 1024 + 36];  // a real size: ten full data objects of the bootloader and a part of one
        // A varying pattern makes a lost or misordered chunk show up in the byte comparison; for
        // example i = 37 gives 259, stored as byte 3.
        for (int i = 0; i < app.length; i++) app[i] = (byte) (i * 7);
        // Stored under the paths the release URLs below point at through the server's /cos prefix.
        StandInServer.store().putFile("firmware/o2ring/app.zip", dfuZip(app), "application/zip");
        StandInServer.store().putFile("firmware/o2ring/bootloader.zip", dfuZip(new byte[64]), "application/zip");
        FirmwareHandler.Firmware release = new FirmwareHandler.Firmware();
        release.versionCode = "1.6.0";
        release.description = "Steadier readings";
        release.bltVersion = "1.0.0";  // the ring's bootloader: only the application is sent
        release.fileZipUrl = StandInServer.baseUrl() + "/cos/firmware/o2ring/app.zip";
        release.btlLocate = StandInServer.baseUrl() + "/cos/firmware/o2ring/bootloader.zip";
        // Published under type 9, the same type as the bound ring.
        FirmwareHandler.publish(9, release);

        // The main screen's settings button opens the ring's settings page over it; the page reads the ring.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The settings page reads the ring, so the link must exist before the settings button is
        // tapped.
        waitOnLink(() -> BleServiceHelper.getInstance().isConnected(4));
        main.get().findViewById(R.id.id_11cc).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Paused and stopped as it would be once the settings page covers it.
        main.pause().stop();
        O2RingSettingActivity settings = Robolectric.buildActivity(O2RingSettingActivity.class, page).setup().get();
        // The page shows 1.5.0, the version read from the ring; it is lower than the published
        // 1.6.0, so the server has an update to offer.
        waitOnLink(() -> "1.5.0".contentEquals(((TextView) settings.findViewById(R.id.tv_version)).getText()));

        // The upgrade row asks the server; its answer (an update the ring must take) comes as the update dialog.
        settings.findViewById(R.id.rl_navi_upgrade).performClick();
        // The server's answer arrives on another thread, so waitOnLink would not do; this loop
        // also gives real time to those threads.
        waitOnOtherThreads(() -> settings.getBuilder() != null && settings.getBuilder().isShowing());
        View dialog = settings.getBuilder().getCustomView();
        assertEquals("Steadier readings", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Even after tv_cancel the test goes on to expect the download and the DFU service,
        // because the answer is an update the ring must take.
        dialog.findViewById(R.id.tv_cancel).performClick();

        // Once the release is downloaded the DFU service starts for the ring, which restarts into its bootloader.
        Intent[] dfu = new Intent[1];
        // Each poll removes one started-service intent, so any other services started earlier are
        // used up until the DfuService intent appears.
        waitOnOtherThreads(() -> (dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && DfuService.class.getName().equals(dfu[0].getComponent().getClassName()));
        // Created before the service starts, so the bootloader is there when the ring restarts
        // into it.
        NordicDfuStandIn bootloader = new NordicDfuStandIn(ring.device);
        // Set to "/" as on a real device, with the old value kept for tearDown; without this the
        // DFU library would drop the ZIP entries.
        testDirectory = workingDirectory("/");
        // Robolectric does not run started services on its own, so the service is built from the
        // app's own intent and started once, with flags 0 and start id 1.
        Robolectric.buildService(DfuService.class, dfu[0]).create().startCommand(0, 1);

        waitOnOtherThreads(() -> bootloader.firmware != null);
        // The bootloader must end up with exactly the bytes packed into app.bin.
        assertArrayEquals(app, bootloader.firmware);
        // The DFU reports its end: the dialog, at full progress, closes.
        waitOnOtherThreads(() -> !settings.getBuilder().isShowing());
        // The progress bar is at 100 when the dialog closes, so the whole image went through.
        assertEquals(100, settings.getDfu_progress().getProgress());
    }

    /**
     * Runs the app's clock on until condition holds, for work of the app's other threads (the server's answers, the
     * download, the DFU service sending the image): they go at the machine's pace, so the wait is bounded in real time
     * only (two minutes, for a busy machine), not by how far the app's clock has run.
     */
    public static void waitOnOtherThreads(BooleanSupplier condition) {
        // The deadline is wall-clock time and checked on every pass, so a condition that never
        // holds fails after two minutes instead of hanging.
        for (long end = System.currentTimeMillis() + 120_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            // Each pass moves the app's clock forward 50 ms and runs the main-thread work due by
            // then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // A short real sleep gives the server, download and DFU threads CPU time between
                // main-looper runs.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A Secure DFU package: manifest, init packet (dfu-cc: application type and size) and the image. */
    public static byte[] dfuZip(byte[] image) throws IOException {
        // The init packet is built in three nested protobuf messages, inside out: the init
        // command, the command that wraps it, and the outer packet.
        ByteArrayOutputStream init = new ByteArrayOutputStream(), initCommand = new ByteArrayOutputStream(), command = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(initCommand);
        // 160 is written as the firmware version field; the other two fields give the package type
        // and the exact image length.
        c.writeUInt32(1, 160);            // fw_version
        c.writeEnum(4, 0);                // type: application
        c.writeUInt32(7, image.length);   // app_size
        c.flush();
        c = CodedOutputStream.newInstance(command);
        // The op_code 1 marks the command as an init.
        c.writeEnum(1, 1);                // op_code: init
        c.writeByteArray(2, initCommand.toByteArray());
        c.flush();
        c = CodedOutputStream.newInstance(init);
        // Field 1 of the outer packet holds the whole command as bytes.
        c.writeByteArray(1, command.toByteArray());
        c.flush();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("manifest.json"));
            // The manifest names app.bin and app.dat, the two entries written next; a name that
            // differed would leave the library without the image or the init packet.
            z.write("{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}".getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(new ZipEntry("app.dat"));
            z.write(init.toByteArray());
            z.putNextEntry(new ZipEntry("app.bin"));
            z.write(image);
        }
        // Read after try-with-resources has closed the ZipOutputStream, which writes the archive's
        // central directory; bytes taken before the close would not form a complete ZIP.
        return zip.toByteArray();
    }
}
