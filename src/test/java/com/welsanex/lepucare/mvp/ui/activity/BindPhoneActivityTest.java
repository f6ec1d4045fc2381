/*
 * Checks the phone-binding screen that follows a social login, with StandInServer started once per
 * class and the app reset before each test. bind() opens BindPhoneActivity with the login extras
 * and has the server send an SMS code. It reads that code back from the server, then submits the
 * phone, the code and a password. One test expects the phone and password to land on the social
 * account and the app to go on to profile completion. The other expects a phone that another
 * account already owns to be refused, with the account left untouched.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.settle;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** After a WeChat/QQ login the user binds a phone (WXEntryActivity opens this with isLoginEnter). */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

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

    /** Opens the screen as WXEntryActivity.onLoginSuccess does, and fills phone, SMS code and password. */
    private BindPhoneActivity bind(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("isLoginEnter", true).putExtra("isFirstLogin", false);
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        // Asks the server to send an SMS code to the phone typed above, so the phone must be set
        // first.
        a.findViewById(R.id.btn_verification).performClick();
        // The code field can only be filled once the server has recorded the SMS it sent for this
        // phone, so this waits for it before reading it back.
        waitUntil(() -> StandInServer.lastSmsCode(phone) != null);
        ((EditText) a.findViewById(R.id.et_verification)).setText(StandInServer.lastSmsCode(phone));
        ((EditText) a.findViewById(R.id.et_pwd)).setText("pass1234");
        a.findViewById(R.id.btn_submit).performClick();
        return a;
    }

    @Test
    public void socialLoginBindsPhoneAndGoesOnToProfile() {
        Store.Account account = AccountTestSupport.signInSocial("wx-union-1", 3);
        BindPhoneActivity a = bind("13800000021");
        // Waiting on the locally saved user makes sure the app has taken in the server's answer
        // before the server-side checks run.
        waitUntil(() -> "13800000021".equals(LoginUtil.getUser().MobilePhone));

        assertEquals("13800000021", account.phone);
        // The password typed in bind() must now be the account's password on the server.
        assertTrue(StandInServer.store().checkPassword(account, "pass1234"));
        // The new social account has no profile yet, so binding goes on to complete it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneOfAnotherAccountIsRefused() {
        // Another account already owns this phone, so the bind below must fail.
        StandInServer.store().createAccount("13800000022", "other123", null);
        Store.Account account = AccountTestSupport.signInSocial("qq-open-1", 4);
        BindPhoneActivity a = bind("13800000022");
        waitUntil(() -> "This phone number is bound to another account".equals(ShadowToast.getTextOfLatestToast()));
        // Settles the app after the toast so the checks below see the state after the refusal has
        // been handled.
        settle();

        assertNull(account.phone);
        assertNull(LoginUtil.getUser().MobilePhone);
        // The submit button is usable again, so the user can try another number.
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
    }
}
