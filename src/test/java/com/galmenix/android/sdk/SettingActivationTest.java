/*
 * Opens SettingAct from HomeActWeb's user menu item and waits for it to load remoteConfig and
 * userInfo. It then enters an activation code through the dialog of the CODE row. An issued code
 * sets the agent's productUntil on StandInServer, and after a pause and resume the VIP row's
 * subtitle shows the membership. An unknown code shows a toast and leaves productUntil null.
 */
package com.galmenix.android.sdk;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.galmenix.android.sdk.module.setting.SettingAct;
import com.galmenix.android.sdk.module.setting.SettingType;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** In the video doctor's settings, opened from the message home's menu, the user activates a membership code. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivationTest {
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
        agent = SdkTestSupport.logIn("LB2800170", "13800001700");
    }

    private ActivityController<SettingAct> openSettings() {
        HomeActWeb home = Robolectric.buildActivity(HomeActWeb.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.user);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingAct.class.getName(), next.getComponent().getClassName());
        ActivityController<SettingAct> c = Robolectric.buildActivity(SettingAct.class, next).setup();
        // Both fields arrive after setup, so the page is handed back only once both are set.
        waitUntil(() -> c.get().remoteConfig != null && c.get().userInfo != null);
        return c;
    }

    private static String vipSubtitle(SettingAct page) {
        RecyclerView list = page.findViewById(R.id.recycler);
        // The list is measured and laid out by hand at 1080 by 2000 so that
        // findViewHolderForAdapterPosition can return a bound holder for the row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // The VIP row's position is looked up in itemTypes rather than fixed.
        int row = page.itemTypes.indexOf(SettingType.VIP);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sub_title)).getText().toString();
    }

    private static void enterCode(SettingAct page, String code) {
        // Clicking the CODE row opens an AlertDialog with an input, which is taken as the latest
        // dialog.
        page.handleItemClick(page.itemTypes.indexOf(SettingType.CODE));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input is found by searching the dialog's decor view, not by id.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first: a view that is an EditText is returned; a ViewGroup's children are searched in
     * order and the first hit wins; null when the tree holds none.
     */
    private static EditText findEditText(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void anIssuedCodeActivatesTheMembershipThatTheSettingsThenShow() {
        // The code is issued on the server before the settings page opens.
        VideoDoctorHandler.issueCode("HH2026", 365);
        ActivityController<SettingAct> c = openSettings();

        enterCode(c.get(), "HH2026");
        waitUntil(() -> agent.productUntil != null);
        // The page is cycled through pause and resume before its subtitle is read; the wait then
        // retries until the new text appears.
        c.pause().resume();
        waitUntil(() -> vipSubtitle(c.get()).startsWith("Video doctor member until "));
    }

    @Test
    public void aCodeTheServiceNeverIssuedActivatesNothing() {
        ActivityController<SettingAct> c = openSettings();

        enterCode(c.get(), "WRONG1");
        // The server answers asynchronously, so the toast text is polled.
        waitUntil(() -> "This activation code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(agent.productUntil);
    }
}
