/*
 * Checks the recent-change screen opened through its ARouter path with a result's time and a chart
 * type: its fat page shows the chosen result's values and ranges, and its month button changes the
 * month and year label colors. The server runs once for the class and each test starts from a
 * fresh install. Each test signs in, saves the account's own member with FamilyID "-1", then adds
 * results through weighed, which tags them with fatLable "-1" for that member and returns their
 * time for the route's "time" extra.
 */
package com.welsanex.lepucare.fat;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.RecentDataChangeActivity;
import com.welsanex.lepucare.mvp.ui.fragment.DatasChangeFatFragment;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recent changes of weight and body fat, as a result's page opens them for the result's time. */
@RunWith(RobolectricTestRunner.class)
public class RecentChangeTest {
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
        MainTestSupport.freshInstall();
    }

    /** A result kept as the measuring screen keeps it for the account's own member (-1). */
    private static long weighed(int daysAgo, double weight, double fat) {
        BodyFatItem item = new BodyFatItem();
        // Taken from the current login, so weighed must run after signIn.
        item.masterUserId = LoginUtil.getUserId();
        item.fatLable = "-1";
        // The long literal makes daysAgo × 86,400,000 a long product; for 5 days that is
        // 432,000,000 ms before now.
        item.timeStamp = System.currentTimeMillis() - daysAgo * 86_400_000L;
        item.weight = weight;
        // These fixed values feed the page's labels; the ideal weight 65.5 is expected to appear
        // as "65.5 kg".
        item.idealWeight = 65.5;
        item.weightRange = "52.3,65.5,70.7,78.6";
        item.ratioOfFat = fat;
        item.ratioOfFatRange = "11.0,21.0,26.0";
        item.save();
        // The stored time is returned for the route's "time" extra.
        return item.timeStamp;
    }

    @Test
    public void theResultsWeightAndFatPagesShowItsValuesAndRanges() {
        MainTestSupport.signIn("13800000099");
        BodyFatUserBean me = new BodyFatUserBean();
        me.UserID = LoginUtil.getUserId();
        // FamilyID "-1" matches the fatLable "-1" that weighed sets on each result.
        me.FamilyID = "-1";
        me.memberName = "Robin";
        me.save();
        // Two results: the page is opened for the one-day-old one, so it must show 21.5%, not the
        // older 22.1%.
        weighed(5, 70.2, 22.1);
        long time = weighed(1, 69.4, 21.5);

        // navigation() only starts the activity; the next line takes the started intent so the
        // test can build the page itself.
        ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", time).withInt("chartType", 1).navigation();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecentDataChangeActivity page = Robolectric.buildActivity(RecentDataChangeActivity.class, i).setup().get();
        // chartType 1 must open the view pager on page 1.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        // The labels appear only after the page fills in, so their views are awaited before being
        // read.
        waitUntil(() -> page.findViewById(R.id.bodyFat) != null && page.findViewById(R.id.metre_idealWeight) != null);
        assertEquals(page.getString(R.string.bodyfat_1_label) + " 21.5%", ((TextView) page.findViewById(R.id.bodyFat)).getText().toString());
        assertEquals(page.getString(R.string.metre_ideaWeight) + " 65.5 kg", ((TextView) page.findViewById(R.id.metre_idealWeight)).getText().toString());
    }

    @Test
    public void theFatPagesMonthButtonShowsTheMonth() {
        MainTestSupport.signIn("13800000098");
        BodyFatUserBean me = new BodyFatUserBean();
        me.UserID = LoginUtil.getUserId();
        me.FamilyID = "-1";
        me.memberName = "Robin";
        me.save();
        long time = weighed(1, 69.4, 21.5);
        ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", time).withInt("chartType", 1).navigation();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecentDataChangeActivity page = Robolectric.buildActivity(RecentDataChangeActivity.class, i).setup().get();
        // Waits until the fat fragment is attached and its view is created before looking up its
        // buttons.
        waitUntil(() -> MainTestSupport.find(page.getSupportFragmentManager(), DatasChangeFatFragment.class) != null
                && MainTestSupport.find(page.getSupportFragmentManager(), DatasChangeFatFragment.class).getView() != null);
        android.view.View fat = MainTestSupport.find(page.getSupportFragmentManager(), DatasChangeFatFragment.class).getView();
        // After the month button is clicked, the month label must be "#ee7e16" and the year label
        // "#C8CFD8".
        fat.findViewById(R.id.fatScaleItem_recentChange_but2).performClick();
        assertEquals(android.graphics.Color.parseColor("#ee7e16"), ((TextView) fat.findViewById(R.id.tvMonth)).getCurrentTextColor());
        assertEquals(android.graphics.Color.parseColor("#C8CFD8"), ((TextView) fat.findViewById(R.id.tvYear)).getCurrentTextColor());
    }
}
