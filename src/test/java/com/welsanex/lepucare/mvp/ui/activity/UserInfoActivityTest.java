package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.settle;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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
import org.robolectric.shadows.ShadowToast;

/** The watch pages' profile screen (个人资料): the edit reaches the account on the server before it is kept. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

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
    public void editedProfileIsSavedOnTheServerThenKept() {
        Store.Account account = AccountTestSupport.signIn("13800000281", null);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_nickname)).setText("Walker");
        a.findViewById(R.id.tv_gender).performClick();
        // Each picker is confirmed without a choice, so the gender 1 and height 165 asserted below
        // are the pickers' preselected values.
        confirmPicker();
        a.findViewById(R.id.tv_height).performClick();
        confirmPicker();
        a.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after the save, so waiting on isFinishing waits for the
        // server's answer.
        waitUntil(a::isFinishing);

        assertEquals("Walker", account.profile.nickName);
        assertEquals("1", account.profile.gender);
        assertEquals("165", account.profile.height);
        // The local user is checked after the server's copy, following the order in the class doc.
        assertEquals("Walker", LoginUtil.getUser().NickName);
    }

    @Test
    public void emptyNameIsRefusedBeforeAnythingIsSent() {
        Store.Account account = AccountTestSupport.signIn("13800000282", null);
        String before = account.profile.nickName;
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_nickname)).setText("  ");
        a.findViewById(R.id.btn_save).performClick();
        // settle lets pending work run, so any request the save had sent would reach the server
        // before the checks.
        settle();

        assertEquals(a.getString(R.string.me_please_enter_your_name), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(before, account.profile.nickName);
    }
}
