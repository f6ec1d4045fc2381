/*
 * Checks that tapping the video-doctor entry on a connected band's page logs in and opens
 * HomeActWeb. The serial is registered with VideoDoctorHandler as an agent device with a package
 * before the main screen opens. The test waits until SportItemFragment, a child of SportFragment,
 * shows the entry, taps it and scans the started activities for HomeActWeb. It then compares the
 * cached uuid and the loaded page with the user the handler holds for the serial.
 */
package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.SportFragment;
import com.welsanex.lepucare.mvp.ui.fragment.SportItemFragment;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.welsanex.standin.server.VideoDoctorHandler;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video-doctor entry of the watch's page logs in to the video doctor and opens its message home. */
@RunWith(RobolectricTestRunner.class)
public class VideoDoctorLoginTest {
    private static final String SN = "LB2800166";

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
    public void videoDoctorEntryLogsInAndOpensTheMessageHome() {
        Store.Account acc = signIn("13800001660");
        bindDevice(acc, "B5 0A1B", 2, "C0:28:00:00:01:66", SN);
        WatchTestSupport.connectBand("B5 0A1B", "C0:28:00:00:01:66", 4);
        // Both calls use the bound serial, which is also how agent(SN) finds the user afterwards.
        VideoDoctorHandler.agentDevice(SN);
        VideoDoctorHandler.grantPackage(SN, 30);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.mBottomNavigationBar.selectTab(1);
        // SportItemFragment lives in SportFragment's child manager, so both must exist and have
        // views before the entry's visibility can be read.
        waitUntil(() -> {
            SportFragment p = find(a.getSupportFragmentManager(), SportFragment.class);
            if (p == null || p.getView() == null) return false;
            SportItemFragment item = find(p.getChildFragmentManager(), SportItemFragment.class);
            return item != null && item.getView() != null
                    && item.getView().findViewById(R.id.video_item_cl).getVisibility() == View.VISIBLE;
        });
        SportItemFragment item = find(find(a.getSupportFragmentManager(), SportFragment.class).getChildFragmentManager(),
                SportItemFragment.class);

        item.requireView().findViewById(R.id.video_item_cl).performClick();

        // A one-element array lets the lambda hand the found intent out.
        Intent[] home = new Intent[1];
        waitUntil(() -> {
            Intent next;
            // Drains every started activity, since others may start before HomeActWeb; only the
            // HomeActWeb intent is kept.
            while ((next = shadowOf(a).getNextStartedActivity()) != null) {
                if (HomeActWeb.class.getName().equals(next.getComponent().getClassName())) home[0] = next;
            }
            return home[0] != null;
        });
        VideoDoctorHandler.HhUser agent = VideoDoctorHandler.agent(SN);
        // The login stored the handler's uuid for this user in Caches.
        assertEquals(String.valueOf(agent.uuid), Caches.getUuid(a));
        HomeActWeb page = Robolectric.buildActivity(HomeActWeb.class, home[0]).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page is served under the server's /hh/ path and carries the user's token; the URL
        // itself is the failure message.
        assertTrue(loaded, loaded.startsWith(StandInServer.baseUrl() + "/hh/"));
        assertTrue(loaded, loaded.contains(agent.userToken));
    }
}
