/*
 * Drives ForgetPwdActivity against the in-process server with no user signed in, and freshApp
 * resets the app before each test. The reset test first makes an account in the store. It enters
 * that account's phone, asks for a code and reads the code the server recorded for that phone. It
 * then types the new password twice, submits and waits for the screen to finish. Finally it checks
 * that the store accepts only the new password. The second test only checks that the eye icon
 * makes the first password field show its text.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;

import com.welsanex.lepucare.R;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reset a forgotten password with an SMS code, from the login screen (not signed in). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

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
    public void smsCodeResetsThePasswordAndCloses() {
        Store.Account account = StandInServer.store().createAccount("13800000011", "old12345", null);
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.forgetPwd_et_phone)).setText("13800000011");
        a.findViewById(R.id.btn_verification).performClick();
        // The code exists only after the request has reached the server, so the test waits for it
        // instead of reading it right after the click.
        waitUntil(() -> StandInServer.lastSmsCode("13800000011") != null);
        ((EditText) a.findViewById(R.id.forgetPwd_et_verification)).setText(StandInServer.lastSmsCode("13800000011"));
        ((EditText) a.findViewById(R.id.forgetPwd_et_pwd)).setText("new12345");
        ((EditText) a.findViewById(R.id.forgetPwd_et_confirmPwd)).setText("new12345");
        a.findViewById(R.id.btn_submit).performClick();
        // The screen closing is the app's sign of success; the password checks that follow confirm
        // that the server applied the change.
        waitUntil(a::isFinishing);

        assertTrue(StandInServer.store().checkPassword(account, "new12345"));
        // The old password must now fail as well, which shows it was replaced and not merely
        // joined by a second accepted password.
        assertFalse(StandInServer.store().checkPassword(account, "old12345"));
    }

    @Test
    public void eyeIconShowsTheTypedPassword() {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        EditText pwd = a.findViewById(R.id.forgetPwd_et_pwd);
        a.findViewById(R.id.show_visible_1).performClick();
        // These two flags together make the visible-password input type; a masked field would
        // carry TYPE_TEXT_VARIATION_PASSWORD instead.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
    }
}
