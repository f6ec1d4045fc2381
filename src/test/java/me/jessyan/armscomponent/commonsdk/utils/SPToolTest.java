package me.jessyan.armscomponent.commonsdk.utils;

import static org.junit.Assert.assertEquals;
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

/** The start's saved flags: privacy consent (J2), the once-per-version guide, and the saved device type that picks device flows. */
@RunWith(RobolectricTestRunner.class)
public class SPToolTest {

    @Before
    public void freshInstall() {
        SPUtils.getInstance("config_user").clear(true);
        SPUtils.getInstance("config_app").clear(true);
    }

    @Test
    public void privacyConsentIsOffUntilGiven() {
        assertFalse(SPTool.getAgreedPrivacy());
        SPTool.setAgreedPrivacy(true);
        assertTrue(SPTool.getAgreedPrivacy());
        SPTool.setAgreedPrivacy(false);
        assertFalse(SPTool.getAgreedPrivacy());
    }

    @Test
    public void guideShowsAgainAfterAnUpdate() {
        assertFalse(SPTool.isAlreadyShowGuide());
        SPTool.setAlreadyShowGuide(true);
        assertTrue(SPTool.isAlreadyShowGuide());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "9.9.9";
        assertFalse(SPTool.isAlreadyShowGuide());
    }

    @Test
    public void deviceTypeChecksFollowTheSavedType() {
        assertEquals(-1, SPTool.getGlobalDeviceType());
        assertFalse(SPTool.isType1Or2Or4Or10Device());
        assertFalse(SPTool.isType12Or13Or21Device());
        SPTool.setGlobalDeviceType(10, true);
        assertTrue(SPTool.isType1Or2Or4Or10Device());
        assertFalse(SPTool.isType1Or2Device());
        SPTool.setGlobalDeviceType(13, false);
        assertTrue(SPTool.isType12Or13Or21Device());
        assertFalse(SPTool.isType1Or2Or4Or10Device());
        assertEquals("-1", SPTool.getCurrentFamilyId());
    }
}
