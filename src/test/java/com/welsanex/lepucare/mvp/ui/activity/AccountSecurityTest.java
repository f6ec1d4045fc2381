/*
 * Drives the account screens under Robolectric against StandInServer: changing the password,
 * logging out from the account page and from settings, and cancelling the account with an SMS
 * code. Each test signs in its own phone number through AccountTestSupport, builds the activity
 * and clicks its views. It then idles the main looper with waitUntil until an answer from a
 * background thread has been handled, or with settle where an answer should change nothing.
 * Results are checked on both sides: in the server's Store (password, account present or gone, SMS
 * code sent) and in the app (toasts, dialogs, login flags, the next started activity). Every test
 * uses a different phone number, so accounts in the shared Store never clash.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.settle;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.AccountManager;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.wxapi.WXEntryActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Change the password, see the account's sign-in type and log out, cancel the account by SMS. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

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
        // Runs the app's first main-loop turn before each test, so the activities are built
        // against a fully set-up Application.
        AccountTestSupport.freshApp();
    }

    /**
     * Types the old password, then the same new password into both new-password fields, and taps
     * submit; the activity is returned still running, so callers can wait for its dialog or toast.
     */
    private static ModifyPwdActivity changePassword(String oldPassword, String newPassword) {
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etPrePwd)).setText(oldPassword);
        ((EditText) a.findViewById(R.id.etPwd)).setText(newPassword);
        ((EditText) a.findViewById(R.id.etConfirmPwd)).setText(newPassword);
        a.findViewById(R.id.forget_btn_submit).performClick();
        return a;
    }

    @Test
    public void changedPasswordIsSavedAndConfirmingTheNoticeCloses() {
        Store.Account account = AccountTestSupport.signIn("13800000041", "old12345");
        ModifyPwdActivity a = changePassword("old12345", "new12345");
        // The notice appears only once the server's answer has been handled, so the password is
        // checked in the Store only after it shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertTrue(StandInServer.store().checkPassword(account, "new12345"));
        Dialog notice = ShadowDialog.getLatestDialog();
        // The confirm button is found by its visible text in the dialog's view tree; tapping it
        // must finish the activity.
        View ok = AccountTestSupport.find(notice.getWindow().getDecorView(), a.getString(R.string.str_comfirm));
        assertNotNull(ok);
        ok.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        Store.Account account = AccountTestSupport.signIn("13800000042", "old12345");
        ModifyPwdActivity a = changePassword("bad12345", "new12345");
        // The refusal is recognised by its exact toast text; settle then lets any later work run,
        // so the checks below see the final state.
        waitUntil(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        settle();

        // The old password still works and submit is enabled again, so the user can retry.
        assertTrue(StandInServer.store().checkPassword(account, "old12345"));
        assertTrue(a.findViewById(R.id.forget_btn_submit).isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void accountShowsThePhoneAndLogoutClearsTheLogin() {
        AccountTestSupport.signIn("13800000043", "pass1234");
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView phone = a.findViewById(R.id.tv_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertTrue(phone.getText().toString().contains("13800000043"));
        // An account signed in by phone with login type 1 shows its number and hides the
        // bind-phone card.
        assertEquals(View.GONE, a.findViewById(R.id.cv_bind_phone).getVisibility());

        a.findViewById(R.id.btn_logout).performClick();
        // The logout confirmation is expected to be a MaterialDialog, and its positive action is
        // tapped directly.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        // LoginUtil and AccountManager must both report signed out, and the next screen started
        // must be WXEntryActivity.
        assertFalse(LoginUtil.isLogin());
        assertFalse(AccountManager.isSigned());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsLogoutConfirmedWithOkSignsOut() {
        AccountTestSupport.signIn("13800000046", "pass1234");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_logout).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Here the OK button is found by its text rather than through DialogAction.
        View ok = AccountTestSupport.find(confirm.getWindow().getDecorView(), a.getString(R.string.app_ok));
        assertNotNull(ok);
        ok.performClick();
        settle();

        assertFalse(LoginUtil.isLogin());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Types the SMS code into the code cells' hidden input. */
    private static void typeCode(View phoneCode, String code) {
        ViewGroup g = (ViewGroup) phoneCode;
        // Each EditText child of the group receives the whole code; children that are not EditText
        // are skipped.
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof EditText) ((EditText) g.getChildAt(i)).setText(code);
        }
    }

    @Test
    public void smsConfirmedCancellationDeletesTheAccount() {
        Store.Account account = AccountTestSupport.signIn("13800000044", "pass1234");
        LogOutAccountActivity a = Robolectric.buildActivity(LogOutAccountActivity.class).setup().get();
        a.findViewById(R.id.tv_logout_next).performClick();
        // Cancellation is allowed: the code is sent at once and the code cells appear.
        waitUntil(() -> StandInServer.lastSmsCode("13800000044") != null);
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.pc_code).getVisibility());
        // The code is read back from the server's record of the last SMS sent to this phone, the
        // same code a user would receive.
        typeCode(a.findViewById(R.id.pc_code), StandInServer.lastSmsCode("13800000044"));
        // The same button now submits the code; the account disappearing from the Store shows that
        // the request went through.
        a.findViewById(R.id.tv_logout_next).performClick();
        waitUntil(() -> StandInServer.store().account(account.id) == null);
        settle();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LogOutSuccessActivity.class.getName(), next.getComponent().getClassName());

        // The success page drops the local login; its button goes back to the login screen.
        LogOutSuccessActivity done = Robolectric.buildActivity(LogOutSuccessActivity.class).setup().get();
        assertFalse(LoginUtil.isLogin());
        done.findViewById(R.id.tv_back_login).performClick();
        Intent login = shadowOf(done).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(WXEntryActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void accountWithBalanceCannotBeCancelled() {
        Store.Account account = AccountTestSupport.signIn("13800000045", "pass1234");
        // A positive balance is what makes cancellation refused; the refusal dialog must show the
        // amount, 12.5.
        account.balance = 12.5;
        LogOutAccountActivity a = Robolectric.buildActivity(LogOutAccountActivity.class).setup().get();
        a.findViewById(R.id.tv_logout_next).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        MaterialDialog refusal = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.getContentView().getText().toString().contains("12.5"));
        // No SMS code was sent, the very same account object is still in the Store, and the button
        // stays usable.
        assertNull(StandInServer.lastSmsCode("13800000045"));
        assertSame(account, StandInServer.store().account(account.id));
        assertTrue(a.findViewById(R.id.tv_logout_next).isEnabled());
    }
}
