/*
 * Tests for the medical organization screen reached from a card on the My tab, whose views are
 * filled through a data binding. Each test wipes the app with freshInstall, signs in, opens
 * MainActivity and clicks the card; the intent that click starts is then used to build the
 * organization activity. The first test checks the screen of a user with no organization. The
 * second binds and unbinds through the screen's one action button and checks the server's record
 * of the account's organization after each step.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.standin.server.ContentHandler;
import com.welsanex.standin.server.OrganizationHandler;
import com.welsanex.standin.server.Store;
import org.robolectric.shadows.ShadowToast;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.databinding.ActivityMedicalOrganizationBinding;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A DataBinding screen opened from the My tab: the medical organization card. */
@RunWith(RobolectricTestRunner.class)
public class MedicalOrganizationActivityTest {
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

    @Test
    public void organizationCardOpensTheBoundScreenWhoseButtonAsksForAName() {
        signIn("13800000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab is the last of the main fragments, so its index is the list size minus one.
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        find(main.getSupportFragmentManager(), MyFragment.class).requireView().findViewById(R.id.card_bind_office).performClick();
        // The next started activity is read from the application's shadow, which records starts
        // from any context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MedicalOrganizationActivity.class.getName(), next.getComponent().getClassName());

        MedicalOrganizationActivity org = Robolectric.buildActivity(MedicalOrganizationActivity.class, next).setup().get();
        // the views of its binding, filled for a user without an organization: no name in the title,
        // and the button asks for one
        ActivityMedicalOrganizationBinding b = DataBindingUtil.findBinding(org.findViewById(R.id.org_name));
        assertFalse(b.titleLabel.getText().toString().contains(": "));

        b.actionButton.performClick();  // the layout's click binding calls the activity
        // Idling the main looper runs the click's work, so the input dialog is shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask.getInputEditText());
    }

    /** The organization screen of the My tab, opened by its card. */
    private static MedicalOrganizationActivity openFromMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        find(main.getSupportFragmentManager(), MyFragment.class).requireView().findViewById(R.id.card_bind_office).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MedicalOrganizationActivity.class, next).setup().get();
    }

    /** Types a name into the bind dialog and confirms it. */
    private static void bindByName(ActivityMedicalOrganizationBinding b, String name) {
        b.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText(name);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** An organization of the list bound by its name, then unbound after confirming; an unknown name binds nothing. */
    @Test
    public void anOrganizationOfTheListIsBoundByNameAndUnbound() {
        Store.Account acc = signIn("13800000146");
        // The server's organization list gets id "7" under this name; binding must match the whole
        // name.
        ContentHandler.organization("7", "Riverside Clinic", "http://clinic.example/");
        MedicalOrganizationActivity org = openFromMyTab();
        ActivityMedicalOrganizationBinding b = DataBindingUtil.findBinding(org.findViewById(R.id.org_name));

        bindByName(b, "Riverside");  // not the whole name
        // A partial name is refused with the toast of that string resource, and the server still
        // holds no organization for the account.
        waitUntil(() -> org.getString(R.string.str_07c6).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(OrganizationHandler.organization(acc.id));

        bindByName(b, "Riverside Clinic");
        // The title gains ": Riverside Clinic" only after the server's answer comes back, hence
        // the wait.
        waitUntil(() -> b.titleLabel.getText().toString().endsWith(": Riverside Clinic"));
        assertEquals("7", OrganizationHandler.organization(acc.id)[0]);

        // With an organization bound, the same button asks to unbind instead; confirming its
        // dialog removes the organization on the server too.
        b.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> !b.titleLabel.getText().toString().contains("Riverside Clinic"));
        assertNull(OrganizationHandler.organization(acc.id));
    }
}
