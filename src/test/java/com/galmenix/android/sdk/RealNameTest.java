/*
 * Starts from HomeActWeb's real-name tip, follows its click into RealUserAct, and fills the name
 * and ID card fields. It then reads the agent's record on StandInServer. A complete entry
 * confirmed in the dialog sets auth, realName and cardInfo. A blank name stops at a red tip with
 * no dialog shown. Each test logs in a freshly registered agent.
 */
package com.galmenix.android.sdk;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.welsanex.lepucare.R;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.VideoDoctorHandler;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the message home's real-name tip, the user verifies the real name the consultation needs. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    private VideoDoctorHandler.HhUser agent;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void logIn() {
        agent = SdkTestSupport.logIn("LB2800168", "13800001680");
    }

    private RealUserAct openFromHomeTip() {
        HomeActWeb home = Robolectric.buildActivity(HomeActWeb.class).setup().get();
        View tip = home.findViewById(R.id.hh_real_name_tips);
        // The tip appears asynchronously, so it is awaited before the click.
        waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        tip.performClick();
        // The click starts RealUserAct; its intent is taken from the home's shadow and replayed to
        // build the page.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RealUserAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RealUserAct.class, next).setup().get();
    }

    /**
     * Sets the two fields only; submitting is left to the caller.
     */
    private static void fill(RealUserAct page, String name, String card) {
        ((EditText) page.findViewById(R.id.et_hh_real_name)).setText(name);
        ((EditText) page.findViewById(R.id.et_hh_card_no)).setText(card);
    }

    @Test
    public void theHomeTipLeadsToTheRealNameCheckWhichTheServerKeeps() {
        RealUserAct page = openFromHomeTip();
        fill(page, "Li Ming", "11010119900307851X");
        page.findViewById(R.id.submit_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The page finishes once the check has gone through, and only then are the agent's server
        // fields read.
        waitUntil(page::isFinishing);
        assertTrue(agent.auth);
        assertEquals("Li Ming", agent.realName);
        assertEquals("11010119900307851X", agent.cardInfo);
    }

    @Test
    public void aBlankNameIsAskedForAndNothingIsSent() {
        RealUserAct page = openFromHomeTip();
        fill(page, "", "11010119900307851X");
        page.findViewById(R.id.submit_btn).performClick();

        TextView error = page.findViewById(R.id.tv_hh_red_tip);
        // A blank name is caught on the page itself: tv_hh_red_tip shows hp_real_name_name_tips.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(page.getString(R.string.hp_real_name_name_tips), error.getText().toString());
        // No confirmation dialog appeared, and the server never received a card number.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(agent.cardInfo);
    }
}
