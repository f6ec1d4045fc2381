/*
 * Tests the health profile page with an account created directly in the StandInServer store. Each
 * test fills a full profile, signs in, turns the page's picker wheels, and confirms through the
 * dialog opened by the next button; the page then saves and finishes. The assertions check the
 * changed values in both the server's profile and the app's cached user, and check that the
 * unchanged fields were kept as they were.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.turnWheel;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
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
import org.robolectric.shadows.ShadowDialog;

/** The account holder edits the health profile (height, weight...) before the health questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryUserInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test creates its own account under a different phone
        // number, so the tests do not collide in the shared store.
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void freshApp() {
        // Resets the app so no signed-in user or cached profile carries over between tests.
        AccountTestSupport.freshApp();
    }

    @Test
    public void changedHeightAndWeightAreSavedThenTheQuestionnaireOpens() {
        Store.Account a = StandInServer.store().createAccount("13800000061", "pass1234", null);
        // Every profile field is filled so the page opens with existing values; the later
        // assertions then show which values changed and which stayed.
        a.profile.nickName = "Anna";
        a.profile.gender = "2";
        a.profile.birth = "1990-01-01";
        a.profile.height = "165";
        a.profile.weight = "55.0";
        AccountTestSupport.signIn(a);

        PrimaryUserInfoActivity screen = Robolectric.buildActivity(PrimaryUserInfoActivity.class).setup().get();
        screen.findViewById(R.id.select_height_piv).performClick();
        // Wheel 0 is the height wheel, whose entries carry the unit; picking "172cm" is saved as
        // "172".
        turnWheel(0, "172cm");
        confirmPicker();
        screen.findViewById(R.id.select_weight_piv).performClick();
        turnWheel(0, "61");
        // Weight uses two wheels, whole number and decimal: "61" and ".5" together are saved as
        // "61.5".
        turnWheel(1, ".5");
        confirmPicker();
        screen.findViewById(R.id.next_evaluation_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Only the dialog's OK button saves; tapping next alone only opens this dialog.
        confirm.findViewById(R.id.btn_ok).performClick();
        // The page finishes after the save succeeds, so once it is finishing the server values can
        // be read.
        waitUntil(screen::isFinishing);

        assertEquals("172", a.profile.height);
        assertEquals("61.5", a.profile.weight);
        // Nickname and gender were not touched, so they must come back as seeded.
        assertEquals("Anna", a.profile.nickName);
        assertEquals("2", a.profile.gender);
        // LoginUtil's cached user must hold the same new values as the server, not the earlier 165
        // and 55.0.
        assertEquals("172", LoginUtil.getUser().Height);
        assertEquals("61.5", LoginUtil.getUser().Weight);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        // After saving, the page moves on to the questionnaire, which opens in WebNewActivity.
        assertEquals(WebNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pickedGenderIsSavedAsPicked() {
        Store.Account a = StandInServer.store().createAccount("13800000062", "pass1234", null);
        a.profile.nickName = "Ben";
        a.profile.gender = "2";
        a.profile.birth = "1990-01-01";
        a.profile.height = "180";
        a.profile.weight = "80.0";
        AccountTestSupport.signIn(a);

        PrimaryUserInfoActivity screen = Robolectric.buildActivity(PrimaryUserInfoActivity.class).setup().get();
        screen.findViewById(R.id.select_gender_piv).performClick();
        // Picks by the app's own male label so the test follows whatever text that string resource
        // holds.
        turnWheel(0, screen.getString(R.string.male));
        confirmPicker();
        screen.findViewById(R.id.next_evaluation_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitUntil(screen::isFinishing);

        // The profile started as gender "2"; picking male stores "1" on the server and in the
        // cached user.
        assertEquals("1", a.profile.gender);
        assertEquals("1", LoginUtil.getUser().Gender);
    }
}
