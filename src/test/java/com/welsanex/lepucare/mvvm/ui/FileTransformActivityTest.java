/*
 * Robolectric tests that put files under lepucare/er2 in shared storage, run
 * FileTransformActivity, and wait for it to start its next screen, which marks the end of its
 * work. The first test also seeds a Realm Er2Record and sets the config_app_need_transform
 * preference. It then checks that the bytes arrive unchanged in the app's external files folder,
 * that the preference is cleared, and that the record gets its file name. The second test checks
 * that the source file is left in place.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The migration screen (which no screen of this version opens) copies the stored record files from the shared
 * storage to the app's own files, names the DuoEK records by their recorder file, and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransformActivityTest {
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
        freshInstall();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the shared storage and the app's files are two folders
    }

    @Test
    public void recordFilesCopyToTheAppsStorageAndTheMainScreenOpens() throws Exception {
        signIn("13800000162");
        File src = new File(PathUtils.getExternalStoragePath() + "/lepucare/er2");
        src.mkdirs();
        byte[] ecg = {1, 2, 3, 4};
        Files.write(new File(src, "R20240101.dat").toPath(), ecg);
        Files.write(new File(src, "E20240102.dat").toPath(), new byte[]{5});
        Er2Record rec = new Er2Record();
        rec.setLpDeviceType("14");
        // The original name carries the user id as a prefix; after the run, the record's file name
        // must be that name without the u7 prefix and the .dat extension, E20240102.
        rec.setOriginalFileName("u7E20240102.dat");
        rec.setUserID("u7");
        Constant.getRealm().executeTransaction(r -> r.copyToRealm(rec));
        // Sets the flag in the app config preferences; the run must write it back as false.
        SPUtils.getInstance(Const.configAppPrefsName).put("config_app_need_transform", true);

        FileTransformActivity screen = Robolectric.buildActivity(FileTransformActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the one-element array carries the started
        // intent out of it. Polling stops as soon as the screen has started any activity.
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        File dst = new File(PathUtils.getExternalAppFilesPath() + "/lepucare/er2");
        assertArrayEquals(ecg, Files.readAllBytes(new File(dst, "R20240101.dat").toPath()));
        assertEquals(1, Files.readAllBytes(new File(dst, "E20240102.dat").toPath()).length);
        // Reading with a default of true means the check passes only if false was actually stored.
        assertFalse(SPUtils.getInstance(Const.configAppPrefsName).getBoolean("config_app_need_transform", true));
        assertEquals("E20240102", Constant.getRealm().where(Er2Record.class).findFirst().getFileName());
    }

    /** The copy keeps the shared storage's folder and files where they were. */
    @Test
    public void theSharedStoragesFilesStay() throws Exception {
        signIn("13800000163");
        File src = new File(PathUtils.getExternalStoragePath() + "/lepucare/er2");
        src.mkdirs();
        Files.write(new File(src, "R20240103.dat").toPath(), new byte[]{7, 8});

        // No preference flag or record is set up here, yet the file must still end up in the app's
        // folder.
        FileTransformActivity screen = Robolectric.buildActivity(FileTransformActivity.class).setup().get();
        waitUntil(() -> shadowOf(screen).getNextStartedActivity() != null);

        assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(new File(src, "R20240103.dat").toPath()));
        // Length 2 matches the two bytes written to the source.
        assertEquals(2, new File(PathUtils.getExternalAppFilesPath() + "/lepucare/er2/R20240103.dat").length());
    }
}
