package com.welsanex.lepucare.ecg3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvvm.ui.CheckmeProSettingActivity;
import com.welsanex.lepucare.mvvm.ui.UserMatchActivity;
import com.welsanex.lepucare.mvvm.ui.UserMatchData;
import com.welsanex.lepucare.mvvm.util.PreferenceUtils;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.device.CheckmeProStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.welsanex.blepro.BleServiceHelper;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Checkme's two users matched to family members, from the Checkme's device settings. */
@RunWith(RobolectricTestRunner.class)
public class UserMatchTest {
    /**
     * Shared by the class's tests and bumped in each setup, so every sign-in uses a new number:
     * 13900000001, then 13900000002.
     */
    private static int accounts;
    /**
     * The match screen the setup ends on; the tests and pick read their views from it.
     */
    private UserMatchActivity match;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void openMatchFromTheCheckmesSettings() {
        MainTestSupport.freshInstall();
        Ecg3TestSupport.grantBluetooth();
        Store.Account account = MainTestSupport.signIn(String.format("139%08d", ++accounts));
        // the family: the account holder and a son, on the server; the app fetches them as it starts
        account.profile.nickName = "Anna";
        // The son is kept under key "7", the same id that the first test later expects as the
        // second user's saved member id.
        Store.Profile son = new Store.Profile();
        son.memberId = "7";
        son.nickName = "Tom";
        account.members.put("7", son);
        SPTool.setCheckmeProDeviceName("CheckmeLP 1612");
        SPTool.setCheckmeProDeviceAddress("D4:16:10:00:16:12");
        BindDeviceUtils.addDevice(new MyDevice("CheckmeLP 1612", "47", "D4:16:10:00:16:12", "2207C1612", false));
        new CheckmeProStandIn("CheckmeLP 1612", "D4:16:10:00:16:12", "2207C1612").advertise();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ecg3TestSupport.waitUntil(CustomUtils::isFamilyDownloaded); // the family the app fetched, saved
        Ecg3TestSupport.waitUntil(() -> BleServiceHelper.getInstance().isConnected(161)); // the settings open while it is connected
        main.findViewById(R.id.id_11cc).performClick(); // the title bar's device settings
        // Each screen is built from the intent its predecessor started, which next waits for, so
        // the screen gets what the previous one passed it.
        CheckmeProSettingActivity settings = Robolectric.buildActivity(CheckmeProSettingActivity.class, next()).setup().get();
        settings.findViewById(R.id.user_match).performClick();
        match = Robolectric.buildActivity(UserMatchActivity.class, next()).setup().get();
    }

    @After
    public void tearDown() {
        // Removes the connection under the same number the setup waited on, then idles so its
        // shutdown settles before the next test.
        BleServiceHelper.getInstance().removeInterface(161);
        Ecg3TestSupport.idle(200);
        // The bound-device list and the current device are static, so they are cleared here;
        // otherwise the next test would start with this test's Checkme.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    @Test
    public void theTwoCheckmeUsersAreMatchedToTwoMembers() {
        // Position 1 of list A is the account holder and position 2 of list B is the son, as the
        // saved ids below show: -1 for the holder, 7 for Tom.
        pick(R.id.rvA, 1);
        pick(R.id.rvB, 2);
        assertEquals("Anna", ((TextView) match.findViewById(R.id.tvAMatch)).getText().toString());
        match.findViewById(R.id.confirm).performClick();
        // Confirming stores all matches as one preference string; its first device entry holds the
        // signed-in user and both member ids.
        UserMatchData.DataEachDevice saved = UserMatchData.parse(PreferenceUtils.INSTANCE.getString(match, "key_check_me_user_match")).getData().get(0);
        assertEquals(LoginUtil.getUserId(), saved.getUserId());
        assertEquals("-1", saved.getMemberId1());
        assertEquals("7", saved.getMemberId2());
        assertTrue(match.isFinishing());
    }

    /** Both Checkme users matched to the same member: confirming saves nothing and the screen stays. */
    @Test
    public void oneMemberForBothUsersIsNotSaved() {
        // Both lists pick position 2, the son, so one member would stand for both Checkme users.
        pick(R.id.rvA, 2);
        pick(R.id.rvB, 2);
        match.findViewById(R.id.confirm).performClick();
        // No preference is written at all, so the read gives null rather than an empty match.
        assertNull(PreferenceUtils.INSTANCE.getString(match, "key_check_me_user_match"));
        assertFalse(match.isFinishing());
    }

    private void pick(int list, int position) {
        RecyclerView rv = match.findViewById(list);
        // RecyclerView creates no view holders until it is measured and laid out; without this
        // pass findViewHolderForAdapterPosition returns null and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        // The click goes to the row's header view, not to the row itself.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.user_header).performClick();
    }

    private static Intent next() {
        // A one-element array lets the lambda hand out the intent it polled;
        // getNextStartedActivity consumes each intent, so the first non-null one is the screen
        // that was just started.
        Intent[] next = new Intent[1];
        Ecg3TestSupport.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
