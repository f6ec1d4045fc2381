package com.welsanex.lepucare.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.AccountManager;
import com.welsanex.lepucare.mvp.ui.activity.BindPhoneActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.PerfectInfoActivity;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.welsanex.standin.server.WeChatHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen: SMS code, password, WeChat and QQ, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private WXEntryActivity activity;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void openLogin() {
        activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }


    /** Idles the main looper until cond holds (requests run on Rx worker threads), at most 10 s. */
    private static void await(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static void awaitToast(String text) {
        await("toast \"" + text + "\"", () -> ShadowToast.showedToast(text));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone, taps "get code" and waits until the app says the code was sent; returns the SMS's code. */
    private String requestCode(String phone) {
        type(R.id.m_et_phone, phone);
        click(R.id.tv_get_verification);
        awaitToast(activity.getString(R.string.code_send_s));
        String code = StandInServer.lastSmsCode(phone);
        assertNotNull(code);
        return code;
    }

    /** The login the app saved: in memory, in the login SP file and the signed-in flag; its token is live at the server. */
    private static User assertSavedLogin(Store.Account account) {
        User user = LoginUtil.getUser();
        assertEquals(String.valueOf(account.id), user.UserID);
        assertSame(account, StandInServer.store().accountForToken(user.LoginToken));
        assertTrue(SPUtils.getInstance("config_user").getString("app_login_info").contains(user.LoginToken));
        assertTrue(AccountManager.isSigned());
        // the login's handling ends with binding the push alias (PushHelperTest), after the next screen opened
        await("push alias", () -> user.LoginToken.equals(SPUtils.getInstance("umeng_push").getString("alias")));
        return user;
    }

    private Intent nextScreen() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A new phone number logs in by SMS code; the new account is saved and goes on to complete its profile. */
    @Test
    public void smsCodeLoginOfNewPhoneSavesLoginAndOpensProfileCompletion() {
        String phone = "13800138001";
        String code = requestCode(phone);
        type(R.id.et_verification, code);
        click(R.id.iv_agreement);
        click(R.id.m_tv_phone_login);
        await("login", LoginUtil::isLogin);
        awaitToast(activity.getString(R.string.login_suce));
        User user = assertSavedLogin(StandInServer.store().accountByPhone(phone));
        assertTrue(user.isNewUser);
        assertEquals("2", user.RegisterType);
        Intent next = nextScreen();
        assertNotNull("profile completion opened (ARouter /app/PerfectInfoActivity)", next);
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Without the agreement ticked nothing is sent; a wrong code is refused with the server's message. */
    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        String phone = "13800138002";
        String code = requestCode(phone);
        type(R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        click(R.id.m_tv_phone_login);
        awaitToast(activity.getString(R.string.select_agreement));
        click(R.id.iv_agreement);
        long later = System.currentTimeMillis() + 1100; // the screen ignores a second tap within a second
        await("a second", () -> System.currentTimeMillis() > later);
        click(R.id.m_tv_phone_login);
        awaitToast("Wrong or expired verification code");
        assertFalse(LoginUtil.isLogin());
        assertFalse(AccountManager.isSigned());
        assertNull(StandInServer.store().accountByPhone(phone));
        assertNull(nextScreen());
    }

    /** From the fourth code on, a web check guards the request; when the page says the check failed, "get code" works again. */
    @Test
    public void aFailedWebCheckGivesTheCodeButtonBack() throws Exception {
        org.robolectric.util.ReflectionHelpers.setField(activity, "verificationNum", 3);
        type(R.id.m_et_phone, "13800138004");
        click(R.id.tv_get_verification);
        assertFalse(activity.findViewById(R.id.tv_get_verification).isEnabled());
        com.afollestad.materialdialogs.MaterialDialog check = org.robolectric.util.ReflectionHelpers.getField(activity, "verificationDialog");
        android.webkit.WebView page = check.getCustomView().findViewById(R.id.web_view);
        WXEntryActivity.VerificationInterface bridge = (WXEntryActivity.VerificationInterface) shadowOf(page).getJavascriptInterface("verification");
        Throwable[] thrown = new Throwable[1];
        Thread js = new Thread(() -> {  // the page's JavaScript calls the bridge on a thread of its own
            try { bridge.getResults(false); } catch (Throwable t) { thrown[0] = t; }
        }, "JavaBridge");
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        assertTrue(activity.findViewById(R.id.tv_get_verification).isEnabled());
    }

    /** An existing account logs in with phone and password and goes on to the main screen. */
    @Test
    public void passwordLoginOfExistingAccountOpensMain() {
        Store.Account account = StandInServer.store().createAccount("13800138003", "abc123", null);
        click(R.id.tv_login_switch);
        type(R.id.m_et_phone, "13800138003");
        type(R.id.m_et_pwd, "abc123");
        click(R.id.iv_agreement);
        click(R.id.m_tv_phone_login);
        await("login", LoginUtil::isLogin);
        User user = assertSavedLogin(account);
        assertEquals("13800138003", user.MobilePhone);
        assertEquals("1", user.RegisterType);
        Intent next = nextScreen();
        assertNotNull("main screen opened (ARouter /app/MainActivity)", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** WeChat login first asks for consent; with no WeChat on the phone the SDK refuses and the app says so. */
    @Test
    public void weChatLoginAsksConsentThenReportsWeChatMissing() {
        click(R.id.mTv_wechat);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_agree).performClick();
        assertFalse(consent.isShowing());
        click(R.id.mTv_wechat);
        awaitToast(activity.getString(R.string.wechat_not_installed));
        assertFalse(LoginUtil.isLogin());
        assertNull(nextScreen());
    }

    /** Taps WeChat; returns the sign-in request the SDK handed to the WeChat app. */
    private SendAuth.Req tapWeChat() {
        click(R.id.mTv_wechat);
        Intent toWeChat = nextScreen();
        assertNotNull("WeChat opened", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        return new SendAuth.Req(toWeChat.getExtras());
    }

    /** WeChat's answer after the user agreed, as the SDK delivers it to onResp. */
    private static SendAuth.Resp weChatAgreed(SendAuth.Req req, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = req.state;
        return resp;
    }

    /**
     * A new WeChat user logs in (code -> WeChat token -> WeChat profile -> login type 3); the account is the
     * WeChat user's and goes on to bind a phone. The same code sent again is refused by WeChat: nobody else logs in.
     */
    @Test
    public void weChatLoginOfNewUserSavesLoginAndOpensBindPhone() {
        // WeChat installed with its signing certificate, which the SDK checks before it talks to it
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("308201e53082014ea00302010202045f3b7c1d")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(R.id.iv_agreement);
        SendAuth.Req req = tapWeChat();
        assertEquals("snsapi_userinfo", req.scope);
        String code = WeChatHandler.authorize("Wei Lan");
        String[] openidUnionid = WeChatHandler.ids(code);
        activity.onResp(weChatAgreed(req, code));
        await("login", LoginUtil::isLogin);
        Store.Account account = StandInServer.store().accountByThird(openidUnionid[1]);
        assertNotNull("account of the WeChat unionid", account);
        assertEquals(openidUnionid[0], account.openId);
        User user = assertSavedLogin(account);
        assertTrue(user.isNewUser);
        assertEquals("3", user.RegisterType);
        Intent next = nextScreen();
        assertNotNull("phone binding opened (ARouter /app/BindPhoneActivity)", next);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        long later = System.currentTimeMillis() + 1100; // the screen ignores a second tap within a second
        await("a second", () -> System.currentTimeMillis() > later);
        activity.onResp(weChatAgreed(tapWeChat(), code));
        awaitToast("登录取消");
        assertEquals(user.LoginToken, LoginUtil.getUser().LoginToken);
        assertNull(nextScreen());
    }

    /** QQ login with QQ installed; the user cancels in QQ, so the app says so and nobody is logged in. */
    @Test
    public void qqLoginCancelledInQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        click(R.id.iv_agreement);
        click(R.id.mTv_QQ);
        awaitToast("登录取消");
        assertFalse(LoginUtil.isLogin());
        assertNull(nextScreen());
    }
}
