/*
 * Opens the consent screen by its ARouter route for an account with a filled-in profile and a
 * bound PPG watch that is not connected. It checks that joining is refused until the consent box
 * is ticked, and that ticking stores the agreement and opens the parameters screen filled from the
 * profile. It also checks that the parameters screen stays open while no device is connected.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvvm.view.PlanItemView;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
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

/** The heart research's start: the research consent, as the PPG dashboard opens it, leads to the research parameters. */
@RunWith(RobolectricTestRunner.class)
public class HeartHealthConsentFormActivityTest {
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
        // The account is created straight in the server's store so its profile can be set before
        // AccountTestSupport signs the app in with it.
        Store.Account a = StandInServer.store().createAccount("13800000136", "secret12", null);
        a.profile.nickName = "Mei";
        a.profile.gender = "2";
        a.profile.birth = "1980-05-04";
        a.profile.height = "162";
        a.profile.weight = "55.5";
        AccountTestSupport.signIn(a);  // the login answer carries the profile the parameters start from
        bindDevice(a, "PPG 0136", 15, "C4:22:10:01:36:01", "2210A0136");  // the watch of the PPG dashboard, not connected
    }

    private static boolean agreed() {
        // Read with a default of false, so a missing key counts as not agreed.
        return SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).getBoolean("IS_AGREE_HEART_HEALTH_CONSENT_FORM", false);
    }

    @Test
    public void joiningNeedsTheConsentTickedThenTheParametersAskForAConnectedDevice() {
        ARouter.getInstance().build("/app/HeartHealthConsentFormActivity").navigation();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HeartHealthConsentFormActivity consent = Robolectric.buildActivity(HeartHealthConsentFormActivity.class, i).setup().get();

        consent.findViewById(R.id.Join_the_study_btn).performClick();  // not ticked: the screen asks for it
        // The refusal only shows a toast; the next two checks confirm that nothing was saved and
        // nothing was started.
        assertEquals("请先阅读并勾选同意书", ShadowToast.getTextOfLatestToast());
        assertFalse(agreed());
        // The route's intent was already taken, so null here means the refused tap started no
        // further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        consent.findViewById(R.id.agree_consent_rb).performClick();
        consent.findViewById(R.id.Join_the_study_btn).performClick();
        assertTrue(agreed());
        // After a ticked join, the consent screen stores the flag and finishes itself.
        assertTrue(consent.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResearchParameterConfigurationActivity.class.getName(), next.getComponent().getClassName());

        ResearchParameterConfigurationActivity params = Robolectric.buildActivity(ResearchParameterConfigurationActivity.class, next).setup().get();
        // The name field is filled from the profile's nickname.
        assertEquals("Mei", ((PlanItemView) params.findViewById(R.id.configuration_name_piv)).getPlanDetailItemEt());
        params.findViewById(R.id.next_evaluation_btn).performClick();  // no PPG device connected
        // Waited for rather than read at once, so the toast can come after the tap has returned.
        waitUntil(() -> "设备未连接".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(params.isFinishing());
    }
}
