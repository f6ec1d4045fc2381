/*
 * Checks under Robolectric that the guide flag SPTool keeps counts only for the app version it was
 * set under. It is false on a fresh install, true once set, and false again after the package's
 * version name changes.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.blankj.utilcode.util.SPUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's once-per-version guide: shown again after the app is updated. */
@RunWith(RobolectricTestRunner.class)
public class SPToolTest {

    @Before
    public void freshInstall() {
        // Both preference files are emptied before each test, so a flag left behind by an earlier
        // run cannot break the first assertion.
        SPUtils.getInstance("config_user").clear(true);
        SPUtils.getInstance("config_app").clear(true);
    }

    @Test
    public void guideShowsAgainAfterAnUpdate() {
        assertFalse(SPTool.isAlreadyShowGuide());
        SPTool.setAlreadyShowGuide(true);
        assertTrue(SPTool.isAlreadyShowGuide());
        Application app = RuntimeEnvironment.getApplication();
        // Rewriting the version name in Robolectric's package info makes the app look updated
        // without reinstalling it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "9.9.9";
        assertFalse(SPTool.isAlreadyShowGuide());
    }
}
