/*
 * Checks what the main screen's last tab, MyFragment, shows of a signed-in account that
 * StandInServer holds. The account's member, balance and messages are set on the server before
 * MainActivity starts. The test reads the fragment's own bound views and waits until they agree
 * with the server. A second, unread message is then pushed, and a pause and resume of the activity
 * must make the unread dot appear.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The My tab of the main screen: what it shows of the account the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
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
    public void myTabShowsTheFamilyBalanceAndUnreadMessagesOfTheAccount() {
        // Each setting is made on the server account before the activity starts, so the first load
        // already reflects all of them.
        Store.Account acc = signIn("13800000021");
        Store.Profile kid = new Store.Profile();
        kid.memberId = "21";
        kid.nickName = "Kid";
        acc.members.put(kid.memberId, kid);
        acc.balance = 12.5;
        // A status of 1 is set on the returned message, which the test below treats as read.
        StandInServer.store().pushMessage(acc, 1, 1, "Weekly report", "Your week").messageStatus = 1;

        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ctl.get();
        // The last index of getMFragments is the My tab, so the test selects size() - 1 rather
        // than a fixed number.
        a.mBottomNavigationBar.selectTab(a.getMFragments().size() - 1);
        MyFragment my = find(a.getSupportFragmentManager(), MyFragment.class);
        // the views the fragment binds: its family avatars, balance and unread-message dot
        RecyclerView family = my.headImgRecyclerView;
        TextView balance = my.mTvMyBalances;
        View unreadBadge = my.viewMessage;
        // only a read message: no badge
        waitUntil(() -> family.getAdapter().getItemCount() == 2 && "12.50".equals(balance.getText().toString())
                && unreadBadge.getVisibility() == View.GONE);

        // This message's status is left untouched, unlike the first one's.
        StandInServer.store().pushMessage(acc, 2, 4, "Invitation", "Join the family space");
        // The activity is paused and resumed so the tab loads the account again. The test expects
        // the new message to be picked up only then.
        ctl.pause().resume();
        waitUntil(() -> unreadBadge.getVisibility() == View.VISIBLE);
    }
}
