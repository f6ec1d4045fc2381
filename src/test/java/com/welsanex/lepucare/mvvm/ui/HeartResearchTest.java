/*
 * Signs in an account with a full profile, binds and advertises a simulated PC-60FW oximeter, then
 * goes from the Measure tab's research card through consent, parameters, a timed measurement, its
 * result and a finding's page, ending in the assessment report list. The main looper is advanced
 * by hand, so the BLE link's timers, the measurement clock and the server replies all run in test
 * time. tearDown destroys the main activity, drops the BLE interface and clears the bound devices
 * so that no link or device outlives a test.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.Pc60fwDashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.Pc60fwStandIn;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.time.Duration;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** From the PC-60FW's Measure tab: the heart-research card, consent, parameters, the AI heart measurement, its result and a finding's page. */
@RunWith(RobolectricTestRunner.class)
public class HeartResearchTest {
    /**
     * The same name, MAC and serial go to the simulated device and to the bound-device record, so
     * the app's saved device matches the one that advertises.
     */
    private static final String NAME = "PC-60FW 1361", MAC = "D2:11:4A:60:13:61", SN = "6013610";
    /**
     * Kept as a field so tearDown can take the main activity through its shutdown even when a test
     * fails partway.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void connectedOximeter() {
        freshInstall();
        blePhone();
        Store.Account a = StandInServer.store().createAccount("13800001361", "secret12", null);
        a.profile.nickName = "Mei";
        a.profile.gender = "2";
        a.profile.birth = "1980-05-04";
        a.profile.height = "162";
        a.profile.weight = "55.5";
        AccountTestSupport.signIn(a);
        Pc60fwStandIn oximeter = new Pc60fwStandIn(NAME, MAC, SN);
        SPTool.setPc60fwDeviceName(NAME);
        SPTool.setPc60fwDeviceAddress(MAC);
        // The device is saved in SPTool and BindDeviceUtils before it advertises, so the dashboard
        // finds a bound device as soon as it starts.
        BindDeviceUtils.addDevice(new MyDevice(NAME, "15", MAC, SN, false));
        oximeter.advertise();
        oximeter.setPatient(97, 120, 40);  // a fast pulse
    }

    @After
    public void tearDown() {
        // controller is null when a test never built the main activity; pause, stop and destroy
        // run in the order the activity lifecycle requires.
        if (controller != null) controller.pause().stop().destroy();
        BleServiceHelper.getInstance().removeInterface(30);
        // Idling 200 ms lets work already posted by the closing link run now instead of during the
        // next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Both are static, so without this the next test would start with this test's device
        // already bound and current.
        BindDeviceUtils.deviceList.clear();
        BindDeviceUtils.currentDevice = null;
    }

    private static Intent next() {
        Intent[] n = new Intent[1];
        waitUntil(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return n[0];
    }

    @Test
    public void theResearchCardLeadsThroughConsentAndParametersToAMeasurementThatNeedsAMinuteAndItsAnalysedResult() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tab 1 is the PC-60FW dashboard, the same index used on the next line to read its
        // fragment.
        main.mBottomNavigationBar.selectTab(1);
        Pc60fwDashboardFragment dashboard = (Pc60fwDashboardFragment) main.getMFragments().get(1);
        // Up to 240 steps of 250 ms, or 60 seconds of looper time, stopping early once SpO2 shows
        // 97, the value set by setPatient.
        for (int i = 0; i < 240 && !"97".contentEquals(dashboard.getMSp02Value().getText()); i++) {  // connected and streaming
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));  // the BLE link's own timers run
        }
        assertEquals("97", dashboard.getMSp02Value().getText().toString());

        // The research card on the dashboard starts the consent screen.
        dashboard.requireView().findViewById(R.id.container_oxy_ppg).performClick();
        Intent i = next();
        assertEquals(HeartHealthConsentFormActivity.class.getName(), i.getComponent().getClassName());
        HeartHealthConsentFormActivity consent = Robolectric.buildActivity(HeartHealthConsentFormActivity.class, i).setup().get();
        consent.findViewById(R.id.agree_consent_rb).performClick();
        consent.findViewById(R.id.Join_the_study_btn).performClick();
        i = next();
        ResearchParameterConfigurationActivity params = Robolectric.buildActivity(ResearchParameterConfigurationActivity.class, i).setup().get();
        params.findViewById(R.id.next_evaluation_btn).performClick();
        i = next();
        assertEquals(HeartAiReportActivity.class.getName(), i.getComponent().getClassName());
        // The report extra is JSON that carries the profile's nickname as its name field.
        assertTrue(i.getStringExtra("cardiacAnalysisReport").contains("\"name\":\"Mei\""));
        assertTrue(params.isFinishing());

        HeartAiReportActivity report = Robolectric.buildActivity(HeartAiReportActivity.class, i).setup().get();
        report.findViewById(R.id.end_evaluation_btn).performClick();  // start
        TextView clock = report.findViewById(R.id.heart_ai_report_title_tv);
        // Advancing the looper by 30 seconds moves the measurement clock to 30 seconds, shown as
        // hours, minutes and seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("00:00:30", clock.getText().toString());
        try {
            Thread.sleep(1000);  // a user's pace: the button's anti-shake drops a second tap within a second
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        report.findViewById(R.id.end_evaluation_btn).performClick();  // submit too early
        // Submitting at 30 seconds is refused with a toast and the screen stays open.
        assertEquals("测量时间不足1分钟", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        // a minute on: the wave goes to COS and the server, whose analysis finds the fast pulse
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(1000);  // past the anti-shake
        report.findViewById(R.id.end_evaluation_btn).performClick();
        i = next();
        assertEquals(HeartAiResultActivity.class.getName(), i.getComponent().getClassName());
        // A successful submit starts the result screen and finishes the measurement screen.
        assertTrue(report.isFinishing());
        HeartAiResultActivity result = Robolectric.buildActivity(HeartAiResultActivity.class, i).setup().get();
        assertEquals("Mei", ((TextView) result.findViewById(R.id.name_content_tv)).getText().toString());
        // The fast pulse of 120 set on the oximeter shows as tachycardia, with bradycardia hidden.
        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.tachycardia_piv).getVisibility());
        assertEquals(android.view.View.GONE, result.findViewById(R.id.bradycardia_piv).getVisibility());
        result.findViewById(R.id.tachycardia_piv).performClick();
        i = next();
        HeartAiResultTypeActivity type = Robolectric.buildActivity(HeartAiResultTypeActivity.class, i).setup().get();
        // The finding's page gets 201 as its result type extra and lists a single item for it.
        assertEquals(201, i.getIntExtra("ai_result_type", 0));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) type.findViewById(R.id.heart_ai_result_type_rv)).getAdapter().getItemCount());

        // the assessment reports (nothing in this version opens their list: started as its route would): the measurement
        // is the member's assessment, its walk distance the reference for a woman of 46, 162 cm, 55.5 kg
        HeartHealthAssessmentReportActivity reports = Robolectric.buildActivity(HeartHealthAssessmentReportActivity.class).setup().get();
        RecyclerView rv = reports.findViewById(R.id.heart_health_assessment_rv);
        // Waits for both the one data item and its bound holder, since the data can arrive before
        // the list is laid out.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        android.view.View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("616米", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("正常", ((TextView) row.findViewById(R.id.tv_compare)).getText().toString());
        row.performClick();
        i = next();
        assertEquals(WebNewActivity.class.getName(), i.getComponent().getClassName());
        // The row opens the web page with an assessment report URL that carries the report's id.
        assertTrue(i.getStringExtra("url").contains("assessmentReport?id="));
    }

    @Test
    public void withNoResearchMeasurementTheAssessmentListShowsItsEmptyNote() {
        HeartHealthAssessmentReportActivity reports = Robolectric.buildActivity(HeartHealthAssessmentReportActivity.class).setup().get();
        RecyclerView rv = reports.findViewById(R.id.heart_health_assessment_rv);
        // Two seconds of looper time let the query return before the list is laid out by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // With no data the holder at position 0 is the adapter's empty view, whose text view shows
        // the empty note.
        assertEquals("暂无步行实验", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv)).getText().toString());
    }
}
