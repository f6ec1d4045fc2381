package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.lepucare.mvvm.ui.AccountsSecurityActivity;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J152 the settings screen from the My tab: versions, account and security, agreements; J156 its About us page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
    }

    /** The settings screen as the My tab's settings icon opens it. */
    static SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        MyFragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tappable(my.getView(), R.id.iv_setting_my).performClick();  // the fragment's own icon, not a list item's
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** The view with this id that takes taps (list items inside may reuse the id). */
    static View tappable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tappable(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingsShowBothVersionsAndOpenSecurityAndAgreements() {
        signIn("13800000151");
        SettingActivity a = openSettings();
        TextView server = a.findViewById(R.id.tv_server_setting_version);
        waitUntil(() -> server.getText().length() > 0);

        assertEquals("v " + AppUtils.getAppVersionName(), ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1.0.0-standin", server.getText().toString());
        assertEquals(AccountsSecurityActivity.class.getName(), tap(a, R.id.item_account_security).getComponent().getClassName());
        Intent privacy = tap(a, R.id.item_privacy_agreement_management);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Const.PRIVACY_AGREEMENT_URL, privacy.getStringExtra("url"));
    }

    @Test
    public void aboutUsOpensTheAboutPage() {
        signIn("13800000156");
        Intent about = tap(openSettings(), R.id.item_about);
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(Const.ABOUT_US_URL, about.getStringExtra("url"));
    }
}
