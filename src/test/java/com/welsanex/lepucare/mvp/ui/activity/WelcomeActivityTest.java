package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.wxapi.WXEntryActivity;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: the manifest's Application, then the launcher asks for consent before anything runs. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** No release is published unless a test publishes one. */
    @Before
    public void noRelease() {
        // Publishing null clears any release a previous test left on the server, which keeps
        // running across the class.
        StandInServer.store().publishRelease(null);
    }

    private static ActivityController<WelcomeActivity> launch() {
        // The intent is a MAIN intent with the LAUNCHER category, as the system sends when the app
        // icon is tapped. setup then runs create, start and resume.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
    }

    /** The user taps "agree" in the consent dialog the first start shows. */
    private static void agree() {
        // Takes the most recent dialog, so this relies on the consent dialog being the last one
        // shown.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        consent.findViewById(R.id.tv_agree).performClick();
    }

    /** Idles the main looper until cond holds (requests run on Rx worker threads), at most 10 s. */
    private static void await(String what, BooleanSupplier cond) {
        // The limit is in wall-clock time because the awaited work runs on real threads, and the
        // 20 ms sleep gives those threads time between rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The update dialog, once shown. */
    private static MaterialDialog awaitUpdateDialog() {
        // Only a showing MaterialDialog whose title starts with the update title string ends the
        // wait, so the consent dialog or any other dialog doesn't count.
        await("update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()
                .startsWith(RuntimeEnvironment.getApplication().getString(R.string.title_update)));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * versionCode is the release's own code, and minVersionCode is the lowest version the
     * installed app may keep. The tests publish (3, 2) as forced and (3, 1) as optional, so they
     * pass only while the installed version code is at least 1 and below 2.
     */
    private static Store.Release release(long versionCode, long minVersionCode) {
        Store.Release r = new Store.Release();
        r.versionName = "2.0.0";
        r.versionCode = versionCode;
        r.minVersionCode = minVersionCode;
        r.downloadUrl = StandInServer.baseUrl() + "/download/lepucare-2.0.0.apk";
        r.memo = "New sleep report";
        return r;
    }

    @Test
    public void firstStartAsksForPrivacyConsentAndRefusingCloses() {
        ActivityController<WelcomeActivity> controller = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
        // Refusing consent finishes the launcher and leaves the stored agreement false.
        consent.findViewById(R.id.tv_cancle).performClick();
        assertTrue(controller.get().isFinishing());
        assertFalse(SPTool.getAgreedPrivacy());
    }

    /** Push registers only once the user agreed; before that no device token exists. */
    @Test
    public void pushRegistersOnlyAfterConsent() {
        SPUtils push = SPUtils.getInstance("umeng_push");
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        // Before consent, the stored device token is empty.
        assertEquals("", push.getString("device_token"));
        agree();
        assertTrue(SPTool.getAgreedPrivacy());
        // Registration happens off the main thread after agreeing, so the test waits for the token
        // instead of checking it at once.
        await("push registration", () -> !push.getString("device_token").isEmpty());
    }

    /** A release the installed version is below the minimum of must be installed; declining closes the app. */
    @Test
    public void forcedUpdateCannotBeDeclined() {
        StandInServer.store().publishRelease(release(3, 2));
        ActivityController<WelcomeActivity> controller = launch();
        agree();
        MaterialDialog update = awaitUpdateDialog();
        // The title starts with the update title string and ends with the release's version name,
        // and the content is the release memo.
        assertTrue(update.getTitleView().getText().toString().endsWith("2.0.0"));
        assertEquals("New sleep report", update.getContentView().getText().toString());
        // The negative button on a forced update finishes the launcher.
        update.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(controller.get().isFinishing());
    }

    /** An optional update can be declined; the start page then shows the server's ad, and skip opens login. */
    @Test
    public void optionalUpdateDeclinedThenStartPageAdThenLogin() {
        StandInServer.store().publishRelease(release(3, 1));
        Store.StartPage ad = new Store.StartPage();
        ad.platform = 1;
        ad.version = "1.0";
        ad.url = StandInServer.baseUrl() + "/cos/ads/start.png";
        ad.link = "https://example.org/campaign";
        StandInServer.store().addStartPage(ad);
        ActivityController<WelcomeActivity> controller = launch();
        WelcomeActivity activity = controller.get();
        agree();
        awaitUpdateDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        // Declining the optional update keeps the launcher open and lets the start page load.
        assertFalse(activity.isFinishing());
        View skip = activity.findViewById(R.id.tv_skip);
        // The skip control is shown only once the start page ad has loaded.
        await("start page ad", () -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("login screen opened (ARouter /app/WXEntryActivity)", next);
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
    }
}
