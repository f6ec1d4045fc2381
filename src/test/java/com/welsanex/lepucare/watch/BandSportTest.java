/*
 * Connects a band, opens the tab that holds SportFragment and checks that the steps, distance and
 * calories the band reports through walk() reach that page's three fields.
 */
package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.connectBand;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.SportFragment;
import com.welsanex.standin.device.BandStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Measure tab of a band shows the steps, distance and calories the band reports while worn. */
@RunWith(RobolectricTestRunner.class)
public class BandSportTest {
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

    private static String shown(SportFragment page, int id) {
        // Reads the text of one field from the page's own view; callers must make sure the view
        // exists first.
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void measureTabShowsTheBandsStepsDistanceAndCalories() {
        Store.Account acc = signIn("13800002830");
        bindDevice(acc, "B5 0A1B", 2, "C0:28:00:00:01:30", "LB2800130");
        BandStandIn band = connectBand("B5 0A1B", "C0:28:00:00:01:30", 4);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the one that shows SportFragment; the wait below finds it through the
        // activity's fragment manager.
        a.mBottomNavigationBar.selectTab(1);
        // Waiting for the step field to read 0 shows the page is up, so the later 4321 can only
        // come from the walk.
        waitUntil(() -> {
            SportFragment p = find(a.getSupportFragmentManager(), SportFragment.class);
            return p != null && p.getView() != null && "0".equals(shown(p, R.id.public_layout_sport_item_step_tv));
        });
        SportFragment page = find(a.getSupportFragmentManager(), SportFragment.class);

        // 4321 steps, 31200 and 180; the page shows the distance as 3120, a tenth of what the band
        // sent, and the steps and calories unchanged.
        band.walk(4321, 31200, 180);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // the radio's connection interval
        waitUntil(() -> "4321".equals(shown(page, R.id.public_layout_sport_item_step_tv)));
        assertEquals("3120", shown(page, R.id.public_layout_sport_item_distance_tv));
        assertEquals("180", shown(page, R.id.public_layout_sport_item_calorie_tv));
    }
}
