/*
 * Drives the profile screen end to end against StandInServer, which is started once for the class
 * and shared by its tests, while AccountTestSupport.freshApp resets the app before each test. The
 * test fills the form through its views and waits for the screen to finish. It then checks three
 * places the save must reach: the stored profile of the signed-in account on the server, the user
 * LoginUtil keeps locally, and the activity started next.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new user completes the profile after the first login (name, sex, birthday, height, weight). */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void freshApp() {
        AccountTestSupport.freshApp();
    }

    @Test
    public void pickedProfileIsSavedAndNewUserGoesOnToBindADevice() {
        // Signing in first ties the screen to this account, and this account's server-side profile
        // is what gets read back after saving.
        Store.Account account = AccountTestSupport.signIn("13800000031", null);
        PerfectInfoActivity a = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("Anna");
        a.findViewById(R.id.tv_gender).performClick();
        // Each confirmPicker accepts what its picker offers without changing it, so the values
        // asserted below (gender "1", 1990-01-01, 165, "55.0") are what the pickers start on.
        confirmPicker();
        a.findViewById(R.id.tv_birth).performClick();
        confirmPicker();
        a.findViewById(R.id.tv_height).performClick();
        confirmPicker();
        a.findViewById(R.id.tv_weight).performClick();
        confirmPicker();
        assertTrue(a.findViewById(R.id.tv_save).isClickable());
        a.findViewById(R.id.tv_save).performClick();
        // The screen finishes once saving is done, so the store and LoginUtil may only be checked
        // after this wait.
        waitUntil(a::isFinishing);

        Store.Profile p = account.profile;
        assertEquals("Anna", p.nickName);
        assertEquals("1", p.gender);
        assertEquals("1990-01-01", p.birth);
        assertEquals("165", p.height);
        assertEquals("55.0", p.weight);
        assertEquals("Anna", LoginUtil.getUser().NickName);
        assertTrue(LoginUtil.isProfileComplete());
        // No device is bound yet: the first-time device binding comes next.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BindNewDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes a missing is_first extra fail here, not only a false one.
        assertTrue(next.getBooleanExtra("is_first", false));
    }
}
