/*
 * Registers through RegisterActivity against StandInServer, entering the SMS code the server
 * recorded for the phone. fillForm leaves the form complete but not yet sent. Each test then taps
 * register and checks one of two outcomes. Either a new server account exists with the typed
 * password and a token that LoginUtil holds. Or, for a wrong code, no account exists and no one is
 * logged in.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.settle;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Register a new account with phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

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

    private RegisterActivity fillForm(String phone) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        // Asking for a code makes the server record one for this phone, and the next line polls
        // until it appears because it isn't there as soon as the click returns.
        a.findViewById(R.id.btn_verification).performClick();
        waitUntil(() -> StandInServer.lastSmsCode(phone) != null);
        ((EditText) a.findViewById(R.id.et_verification)).setText(StandInServer.lastSmsCode(phone));
        ((EditText) a.findViewById(R.id.et_pwd)).setText("abc12345");
        ((EditText) a.findViewById(R.id.et_confirm_pwd)).setText("abc12345");
        // Ticking the agreement is the last step, which leaves the register button for each test
        // to tap.
        a.findViewById(R.id.iv_agreement).performClick();
        return a;
    }

    @Test
    public void registerSignsInAndOpensProfileCompletion() {
        RegisterActivity a = fillForm("13800000001");
        // Waiting for this toast makes sure the code request has fully come back before
        // registering starts.
        waitUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.verification_code_sent)
                .equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.btn_register).performClick();
        waitUntil(a::isFinishing);

        Store.Account account = StandInServer.store().accountByPhone("13800000001");
        assertNotNull(account);
        assertTrue(StandInServer.store().checkPassword(account, "abc12345"));
        // The local user id is the server's numeric account id written as a string.
        assertEquals(String.valueOf(account.id), LoginUtil.getUserId());
        // The token LoginUtil stores must resolve to this same account on the server, which shows
        // that registering also signed the user in.
        assertEquals(account, StandInServer.store().accountForToken(LoginUtil.getLoginToken()));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNothingIsSaved() {
        RegisterActivity a = fillForm("13800000002");
        ((EditText) a.findViewById(R.id.et_verification)).setText("000000".equals(StandInServer.lastSmsCode("13800000002")) ? "111111" : "000000");
        a.findViewById(R.id.btn_register).performClick();
        waitUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        // settle runs any late reaction to the failure before the screen's state is checked.
        settle();
        assertFalse(a.isFinishing());
        // The button is enabled again after the refusal, so the user can try once more.
        assertTrue(a.findViewById(R.id.btn_register).isEnabled());
        assertNull(StandInServer.store().accountByPhone("13800000002"));
        assertFalse(LoginUtil.isLogin());
    }
}
