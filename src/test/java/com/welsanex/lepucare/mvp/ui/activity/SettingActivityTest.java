/*
 * Tests SettingActivity against StandInServer, always opened the way a user reaches it:
 * MainActivity's last tab, then MyFragment's settings icon. tap clicks a view, drains the main
 * looper and returns the activity the click started, or null. tappable finds the clickable view
 * when a layout reuses an id. The tests check the intents that items start, the saved preference
 * and process kill after the size switch, and what the data-sharing WebView loads with a valid or
 * an expired server token.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.mvvm.ui.AppModelSizeSwitchActivity;
import com.welsanex.lepucare.mvvm.ui.DataSharWebViewActivity;
import com.welsanex.lepucare.util.LoginUtil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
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

/** The settings screen from the My tab: versions, account and security, agreements; large text; data sharing;
 * About us. */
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
        // Sign-in is left to each test, since each one signs in its own phone number.
        freshInstall();
    }

    /** The settings screen as the My tab's settings icon opens it. */
    static SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        MyFragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        // Draining the looper lets the fragment finish its pending work before its views are
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tappable(my.getView(), R.id.iv_setting_my).performClick();  // the fragment's own icon, not a list item's
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** The view with this id that takes taps (list items inside may reuse the id). */
    static View tappable(View v, int id) {
        // The search is depth-first, and a view counts only if it has both the id and a click
        // listener. A view with the id but no listener is passed over while its children are still
        // searched, and null means nothing in the tree qualifies.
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
        // This is null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingsShowBothVersionsAndOpenSecurityAndAgreements() {
        signIn("13800000151");
        SettingActivity a = openSettings();
        TextView server = a.findViewById(R.id.tv_server_setting_version);
        // The server version text appears only after a server reply, so the test waits for any
        // text before reading it.
        waitUntil(() -> server.getText().length() > 0);

        // The app's own version is shown with a "v " prefix, while the server version is shown
        // exactly as the server returns it.
        assertEquals("v " + AppUtils.getAppVersionName(), ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1.0.0-standin", server.getText().toString());
        assertEquals(AccountsSecurityActivity.class.getName(), tap(a, R.id.item_account_security).getComponent().getClassName());
        Intent privacy = tap(a, R.id.item_privacy_agreement_management);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The agreement item and the about item both open WebActivity and differ only in the url
        // extra.
        assertEquals(Const.PRIVACY_AGREEMENT_URL, privacy.getStringExtra("url"));
    }

    @Test
    public void aboutUsOpensTheAboutPage() {
        signIn("13800000156");
        Intent about = tap(openSettings(), R.id.item_about);
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(Const.ABOUT_US_URL, about.getStringExtra("url"));
    }

    @Test
    public void largeTextModeIsSavedTheAppRestartsAndScreensReadIt() {
        signIn("13800000153");
        Intent open = tap(openSettings(), R.id.app_model);
        AppModelSizeSwitchActivity sizes = Robolectric.buildActivity(AppModelSizeSwitchActivity.class, open).setup().get();
        assertEquals(R.mipmap.select_icon, iconOf(sizes, R.id.professional_pic_iv));
        // Tapping the large-mode row saves the flag, starts WelcomeActivity and kills the process,
        // as the asserts below show.
        sizes.findViewById(R.id.ring_closing_mode_cl).performClick();

        assertTrue(SPUtils.getInstance().getBoolean("big_size_model", false));
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
        // Robolectric records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // the new process builds its screens in the large mode
        AppModelSizeSwitchActivity again = Robolectric.buildActivity(AppModelSizeSwitchActivity.class).setup().get();
        // An activity built after the switch reads the saved flag and runs with a font scale of
        // 1.5.
        assertEquals(1.5f, again.getResources().getConfiguration().fontScale, 0.01f);
        assertEquals(R.mipmap.select_icon, iconOf(again, R.id.ring_closing_pic_iv));
        assertEquals(R.mipmap.no_select_icon, iconOf(again, R.id.professional_pic_iv));
    }

    private static int iconOf(Activity a, int id) {
        // Returns the resource id the ImageView's drawable was created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cancellingTheLogoutKeepsTheUserSignedIn() {
        signIn("13800000152");
        SettingActivity a = openSettings();
        a.findViewById(R.id.tv_logout).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // NEGATIVE is the cancel button of the logout confirmation.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(confirm.isShowing());
        assertTrue(LoginUtil.isLogin());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The data-sharing page as the settings item opens it, and the URL its WebView loads once the server answers. */
    private static org.robolectric.shadows.ShadowWebView openDataSharing() {
        Intent open = tap(openSettings(), R.id.item_data_sharing_management);
        assertEquals(DataSharWebViewActivity.class.getName(), open.getComponent().getClassName());
        DataSharWebViewActivity page = Robolectric.buildActivity(DataSharWebViewActivity.class, open).setup().get();
        // The shadow records the URLs loaded into the page's WebView.
        return shadowOf(page.mWebView);
    }

    @Test
    public void dataSharingOpensThePartnerPageWithAnOpenPlatformToken() throws Exception {
        signIn("13800000154");
        org.robolectric.shadows.ShadowWebView web = openDataSharing();
        // The URL is loaded only once the server answers, so the test polls for it.
        waitUntil(() -> web.getLastLoadedUrl() != null);

        String url = web.getLastLoadedUrl();
        assertTrue(url, url.startsWith(StandInServer.baseUrl() + "/openplatform/auth/?token="));
        // what the WebView shows: the partner's page, opened with the token for this account
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.body().string().contains("Account 13800000154"));
        }
    }

    @Test
    public void anExpiredLoginGetsNoPartnerPageAndIsAskedToSignInAgain() {
        signIn("13800000155");
        // With the token expired on the server, the page's request for the partner URL is refused.
        StandInServer.store().expireToken(LoginUtil.getLoginToken());
        org.robolectric.shadows.ShadowWebView web = openDataSharing();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_02e2),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // When the token is refused, no URL is loaded into the WebView.
        assertNull(web.getLastLoadedUrl());
    }
}
