/*
 * Tests the points screen opened from the My tab: two credit grants are put on the server, the
 * screen loads them, shows their sum and lists them newest first, and its toolbar button opens the
 * gifts web page.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.standin.server.LegacyHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account's points and their records from the My tab; the gifts page. */
@RunWith(RobolectricTestRunner.class)
public class MyScoreTest {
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

    private static MyScoreActivity openFromMyTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last tab index opens the My tab, whose points row starts MyScoreActivity.
        a.mBottomNavigationBar.selectTab(a.getMFragments().size() - 1);
        MyFragment my = find(a.getSupportFragmentManager(), MyFragment.class);
        my.getView().findViewById(R.id.score_my).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyScoreActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyScoreActivity.class, next).setup().get();
    }

    @Test
    public void thePointsAndTheirRecordsShowNewestFirstAndGiftsOpenTheGiftPage() {
        Store.Account acc = signIn("13800001142");
        // 25 and then 10 points; the screen's total is expected to be their sum, 35.
        LegacyHandler.grantCredits(acc, "Daily sign-in", 25);
        LegacyHandler.grantCredits(acc, "Measurement uploaded", 10);
        MyScoreActivity score = openFromMyTab();

        RecyclerView rows = score.findViewById(R.id.recyclerView);
        // The list is filled once the server's answer arrives, so the test waits for both rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("35", ((TextView) score.findViewById(R.id.tvCount)).getText().toString());
        // Measuring and laying out the list makes it create row views, which getChildAt needs;
        // without this it has no children.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // Newest first: row 0 is the later 10-point grant, row 1 the earlier one of 25.
        assertEquals("Measurement uploaded", ((TextView) rows.getChildAt(0).findViewById(R.id.item_cre)).getText().toString());
        assertEquals("25", ((TextView) rows.getChildAt(1).findViewById(R.id.item_credits)).getText().toString());

        score.findViewById(R.id.public_toolbar_right).performClick();
        Intent gifts = shadowOf(score).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), gifts.getComponent().getClassName());
        // The gifts page address reaches WebActivity in the "url" extra.
        assertEquals(Const.SCORE_WEB_URL, gifts.getStringExtra("url"));
    }
}
