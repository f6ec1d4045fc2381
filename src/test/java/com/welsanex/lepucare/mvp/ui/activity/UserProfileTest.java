package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account's own profile from the My tab's head card: renamed and saved; a blank name is refused. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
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

    /** My tab -> the head card -> the account's own profile. */
    public static UserInfoMangerActivity openOwnProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab is the last of the main fragments, so its index is the list size minus one.
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        MyFragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        // Runs the work posted by the tab switch, so the fragment's view exists before its head
        // card is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivityTest.tappable(my.getView(), R.id.cl_my_my).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoMangerActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started activities, so the profile screen is built from the
        // captured intent. The method is public so other tests can open the same screen.
        return Robolectric.buildActivity(UserInfoMangerActivity.class, next).setup().get();
    }

    private static void rename(UserInfoMangerActivity profile, String name) throws InterruptedException {
        Thread.sleep(1000);  // a user's pace: the screen's anti-shake drops a second tap within a second (wall clock)
        profile.findViewById(R.id.tv_name).performClick();
        // Tapping the name opens a MaterialDialog with a text input, and the latest dialog is
        // taken to be that one.
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText(name);
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the main looper lets the dialog's callback write the new name into the screen
        // before the caller checks or saves it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnProfileIsRenamedAndSavedButABlankNameIsRefused() throws InterruptedException {
        Store.Account me = signIn("13800001311");
        // The fields are set on the server's stored account before the screen opens, so the values
        // shown must come from the server.
        me.profile.nickName = "Anna";
        me.profile.gender = "2";
        me.profile.birth = "1960-05-01";
        me.profile.height = "165";
        me.profile.weight = "58.5";
        UserInfoMangerActivity profile = openOwnProfile();
        TextView name = profile.findViewById(R.id.tv_name);
        // The name loads asynchronously, so the check waits for it; gender 2 is shown as the
        // female label.
        waitUntil(() -> "Anna".equals(name.getText().toString()));
        assertEquals(profile.getString(R.string.me_member_sex_female), ((TextView) profile.findViewById(R.id.tv_gender)).getText().toString());

        rename(profile, "  ");
        profile.findViewById(R.id.tv_user_save).performClick();
        waitUntil(() -> ShadowToast.showedToast(profile.getString(R.string.me_please_enter_your_name)));
        assertFalse(profile.isFinishing());
        // After the refused save the screen is still open and the server's name is unchanged.
        assertEquals("Anna", me.profile.nickName);

        rename(profile, "Anna Lee");
        // The dialog's text reaches the screen at once, before any save.
        assertEquals("Anna Lee", name.getText().toString());
        profile.findViewById(R.id.tv_user_save).performClick();
        waitUntil(profile::isFinishing);
        assertEquals("Anna Lee", me.profile.nickName);
        // Gender and weight keep their seeded values, so the save must send the whole profile
        // rather than only the renamed field.
        assertEquals("2", me.profile.gender);
        assertEquals("58.5", me.profile.weight);
        waitUntil(() -> ShadowToast.showedToast(profile.getString(R.string.me_member_save_success)));
    }
}
