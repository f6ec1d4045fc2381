package com.welsanex.lepucare.util;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.settle;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.message.PushAgent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.wxapi.WXEntryActivity;
import com.welsanex.standin.server.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pushes follow the account: login binds the account's alias at the push service, logout removes it there. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void loginBindsTheAccountsAliasAndLogoutRemovesIt() {
        StandInServer.store().createAccount("13800138017", "abc123", null);
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Switches to the phone and password form; settle lets the switch finish before its fields
        // are filled.
        login.findViewById(R.id.tv_login_switch).performClick();
        settle();
        ((EditText) login.findViewById(R.id.m_et_phone)).setText("13800138017");
        ((EditText) login.findViewById(R.id.m_et_pwd)).setText("abc123");
        // The agreement must be ticked before the login button goes ahead.
        login.findViewById(R.id.iv_agreement).performClick();
        settle();
        login.findViewById(R.id.m_tv_phone_login).performClick();
        waitUntil(LoginUtil::isLogin);
        // The login token is the alias the app is expected to bind, so it is read right after
        // login.
        String token = LoginUtil.getUser().LoginToken;
        SPUtils push = SPUtils.getInstance("umeng_push");
        // kept only once the push service confirmed the alias
        waitUntil(() -> token.equals(push.getString("alias")));

        LoginUtil.logout(login);
        settle();

        // Logout clears the stored alias to the empty string.
        assertEquals("", push.getString("alias"));
        // Starts at true so that a callback which never runs also fails the assertion; the check
        // relies on the callback having run by the time deleteAlias returns.
        boolean[] stillBound = {true};
        // The same alias and type are deleted again; only a delete that finds nothing to remove
        // reports failure.
        PushAgent.getInstance(login).deleteAlias(token, "LOGIN_TOKEN", (success, message) -> stillBound[0] = success);
        assertFalse("the push service no longer addresses the logged-out account", stillBound[0]);
    }
}
