package com.welsanex.lepucare.watch;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static com.welsanex.lepucare.watch.WatchTestSupport.connectBand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.BpActivity;
import com.welsanex.lepucare.mvp.ui.activity.BpTestActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.SportItemFragment;
import com.welsanex.standin.device.BandStandIn;
import com.welsanex.standin.server.BandBpHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The band's BP test from the Measure tab (a PPG measurement the server evaluates) and the BP page that draws it. */
@RunWith(RobolectricTestRunner.class)
public class BandBpTest {
    private static final String NAME = "B5 0A1B";
    /**
     * Counts the accounts made in this class; phone number, MAC and serial all derive from it, so
     * each test binds a band no earlier test used.
     */
    private static int accounts;
    private String mac;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** A signed-in account with a complete profile (the test asks for one) and its band (type 1) bound. */
    @Before
    public void accountWithABand() {
        freshInstall();
        blePhone();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Store.Account a = StandInServer.store().createAccount("1380000930" + accounts, "secret12", null);
        a.profile.gender = "1";
        a.profile.birth = "1970-05-02";
        a.profile.height = "172";
        a.profile.weight = "70";
        AccountTestSupport.signIn(a);
        // With accounts at 0 this gives phone "13800009300", MAC "C0:93:00:00:00:10" and, after
        // the increment, serial "LB93001".
        mac = "C0:93:00:00:00:1" + accounts++;
        bindDevice(a, NAME, 1, mac, "LB9300" + accounts);
        BandBpHandler.measuresPpg(1, "1.0.0");
    }

    @Test
    public void aBpTestOnTheBandIsEvaluatedSavedAndDrawnOnTheBpPage() {
        BandStandIn band = connectBand(NAME, mac, 4);
        BpTestActivity test = openBpTest();
        test.findViewById(R.id.btn_start).performClick();
        TextView sbp = test.findViewById(R.id.tv_sbp);
        // the popup's 35 s of measuring, then the recording's upload and the server's evaluation; small steps, as the
        // band's frames cross the link in real time
        for (int s = 0; s < 1000 && BandBpHandler.evaluations().isEmpty(); s++) {
            // Each step moves the main looper's clock 100 ms and sleeps 20 ms of real time for
            // frames crossing the link; 1000 steps allow 100 s of app time before the loop gives
            // up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // The systolic field shows "--" until a result is set, so this waits for the screen to
        // take the evaluation.
        waitUntil(() -> !"--".contentEquals(sbp.getText()));
        BandBpHandler.Evaluation e = BandBpHandler.evaluations().get(0);
        // The band must have counted no bad frames from the app during the whole measurement.
        assertEquals(0, band.badFrames);
        assertEquals(String.valueOf(e.sbp), sbp.getText().toString());
        assertEquals(String.valueOf(e.dbp), ((TextView) test.findViewById(R.id.tv_dbp)).getText().toString());
        List<BeanBp> saved = LitePal.findAll(BeanBp.class);
        assertEquals(1, saved.size());
        // The server keeps the uploaded recording under a URL ending with the file name the app
        // saved in its BeanBp row, which ties the local record to the evaluation.
        assertTrue(e.ppgFileUrl.endsWith(saved.get(0).OriginalPpgFileName));

        // The BP page (nothing opens it in this version): once its chart has loaded it draws the day's readings.
        BpActivity page = Robolectric.buildActivity(BpActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The shadow WebView never finishes a load by itself, so the test calls the page client's
        // onPageFinished with the URL it last loaded, which triggers the drawing.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:draw("));
        String drawn = shadowOf(web).getLastLoadedUrl();
        // The URL doubles as the failure message; the day's single reading must appear as
        // one-element high and low arrays.
        assertTrue(drawn, drawn.contains("\"high\":[\"" + e.sbp + "\"]") && drawn.contains("\"low\":[\"" + e.dbp + "\"]"));
    }

    @Test
    public void theTestDoesNotStartWhileTheBandIsNotConnected() {
        BpTestActivity test = openBpTest();
        test.findViewById(R.id.btn_start).performClick();
        assertEquals(test.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
        // A null mPop means the measuring popup was never created.
        assertNull(org.robolectric.util.ReflectionHelpers.getField(test, "mPop"));
    }

    /** The Measure tab's walk page: its BP item switched on, its test tapped; the server finds the band measures PPG. */
    private static BpTestActivity openBpTest() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.mBottomNavigationBar.selectTab(1);
        // The walk page's fragment and its view appear only after the tab switch, so the clicks
        // wait for both.
        waitUntil(() -> {
            SportItemFragment p = find(a.getSupportFragmentManager(), SportItemFragment.class);
            return p != null && p.getView() != null;
        });
        SportItemFragment walk = find(a.getSupportFragmentManager(), SportItemFragment.class);
        walk.requireView().findViewById(R.id.switch_button).performClick();
        walk.requireView().findViewById(R.id.test).performClick();
        // A one-slot array lets the lambda keep the intent it found, so the activity is built from
        // the very intent the app started.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(BpTestActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(BpTestActivity.class, next[0]).setup().get();
    }
}
