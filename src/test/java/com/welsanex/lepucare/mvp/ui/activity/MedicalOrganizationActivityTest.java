package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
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
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        find(main.getSupportFragmentManager(), MyFragment.class).requireView().findViewById(R.id.card_bind_office).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MedicalOrganizationActivity.class.getName(), next.getComponent().getClassName());

        MedicalOrganizationActivity org = Robolectric.buildActivity(MedicalOrganizationActivity.class, next).setup().get();
        // the views of its binding, filled for a user without an organization
        ActivityMedicalOrganizationBinding b = DataBindingUtil.findBinding(org.findViewById(R.id.org_name));
        assertEquals(org.getString(R.string.str_07c5), b.titleLabel.getText().toString());
        assertEquals(org.getString(R.string.str_0123), b.actionButton.getText().toString());

        b.actionButton.performClick();  // the layout's click binding calls the activity
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask.getInputEditText());
    }
}
