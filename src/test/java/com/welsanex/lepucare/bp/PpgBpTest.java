/*
 * Walks the O2Ring dashboard's sleep blood pressure flow: the consent form and its display sample,
 * calibration against a cuff reading, a night's measurement, its report to the server and the
 * report screen. setUp signs in an account with a birth date, then binds and advertises an
 * O2RingStandIn; each opened screen is recorded so tearDown can close them newest first. Screens
 * are chained through open, which takes the next started intent and builds that activity from it.
 * waitUntil advances the main looper in 250 ms steps against a 30 s real-time limit, since the
 * ring's samples and server answers arrive on other threads.
 */
package com.welsanex.lepucare.bp;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.turnWheel;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentMeasureActivity;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentOneActivity;
import com.welsanex.lepucare.mvvm.ui.BloodPressureAlignmentSecondStepActivity;
import com.welsanex.lepucare.mvvm.ui.MeasurementAutoEndPageActivity;
import com.welsanex.lepucare.mvvm.ui.OxyBpStyleCaseActivity;
import com.welsanex.lepucare.mvvm.ui.SleepBloodPressureMeasureActivity;
import com.welsanex.lepucare.mvvm.ui.SleepBloodPressureReportActivity;
import com.welsanex.standin.server.FirmwareHandler;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.welsanex.standin.server.Store;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvvm.ui.PpgBpConsentFormActivity;
import com.welsanex.lepucare.mvvm.ui.SleepBloodPressureDescriptionActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.device.O2RingStandIn;
import com.welsanex.standin.server.StandInServer;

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

/** The cuffless (PPG) blood pressure card of the O2Ring's dashboard, its consent form and the display sample. */
@RunWith(RobolectricTestRunner.class)
public class PpgBpTest {
    private static final String NAME = "O2Ring 2691", MAC = "C4:7E:2B:10:26:91", SN = "2691AB12";
    /**
     * Every controller built here, closed in reverse order in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private O2RingStandIn ring;

    /**
     * One server for the whole class: started before the first test, stopped after the last.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void phoneWithABoundRing() {
        freshInstall();
        // Interface 4 is the one the dashboard waits on; it is dropped before the fresh setup and
        // again in tearDown so no link carries over between tests.
        BleServiceHelper.getInstance().removeInterface(4);
        blePhone();
        // the login answer of an account whose profile holds a birth date (the calibration asks for one)
        Store.Account a = signIn("13900026091");
        LoginBean bean = new LoginBean();
        bean.setAccountId(String.valueOf(a.id));
        bean.setLoginToken(StandInServer.store().issueToken(a));
        bean.setPhone(a.phone);
        bean.setBirth("1968-04-12");
        // Saving this bean makes the signed-in user the one with a birth date.
        DataIsolationManager.INSTANCE.saveLoginUser(bean, RuntimeEnvironment.getApplication(), 1);
        SPTool.setO2ringDeviceName(NAME);
        SPTool.setO2ringDeviceAddress(MAC);
        // The ring is saved as the current O2Ring and as a bound device, so the dashboard has a
        // device to connect to.
        BindDeviceUtils.addDevice(new MyDevice(NAME, "9", MAC, SN, false));
        ring = new O2RingStandIn(NAME, MAC, SN);
        ring.setPatient(97, 66, 40);
        // Advertising lets the app's scan find the ring.
        ring.advertise();
    }

    @After
    public void tearDown() {
        // Newest first, so a screen is destroyed before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
        BleServiceHelper.getInstance().removeInterface(4);
        // Lets work posted during teardown run before the next test.
        idle(200);
    }

    @Test
    public void consentIsAskedOnceBeforeTheSleepBpDescriptionOpens() {
        PpgBpConsentFormActivity consent = openConsentFromTheDashboard();
        // The button only warns until the consent box is ticked.
        consent.findViewById(R.id.Join_the_study_btn).performClick();  // not yet ticked
        assertEquals("请先阅读并勾选同意书", ShadowToast.getTextOfLatestToast());
        assertFalse(consent.isFinishing());
        consent.findViewById(R.id.agree_consent_rb).performClick();
        assertTrue(((CheckBox) consent.findViewById(R.id.agree_consent_rb)).isChecked());
        consent.findViewById(R.id.Join_the_study_btn).performClick();
        assertTrue(consent.isFinishing());
        // The agreement is kept, so the form is asked for only once.
        assertTrue(SharedPrefHelper.getInstance(consent).getBoolean("IS_AGREE_PPG_BP_CONSENT_FORM", false));
        // open asserts that the description screen is the next one started.
        open(SleepBloodPressureDescriptionActivity.class);
    }

    @Test
    public void theConsentFormShowsHowResultsAreDisplayed() {
        PpgBpConsentFormActivity consent = openConsentFromTheDashboard();
        consent.findViewById(R.id.style_case_title_tv).performClick();
        OxyBpStyleCaseActivity sample = open(OxyBpStyleCaseActivity.class);
        // The sample screen takes its title from this string resource.
        assertEquals(sample.getString(R.string.Home_SPO2_bp_effect), sample.getTitle().toString());
    }

    @Test
    public void calibratingAgainstACuffRecordsAMinuteOfPulseAndKeepsTheCuffReading() {
        SleepBloodPressureDescriptionActivity description = calibrate();
        // The key carries the account and member ids, so each calibration is kept per member.
        String key = "whether_the_comparison_document_is_out_of_date_" + LoginUtil.getUserId() + "_" + MemberUtil.getSavedUserId();
        assertTrue(SharedPrefHelper.getInstance(description).getLong(key) > 0);
        assertEquals("128", SharedPrefHelper.getInstance(description).getString("oxy_bp_systolic"));
        // The saved criteria file's length must exceed 60 × 4 × 100 = 24,000.
        assertTrue(RecordUtil.getUFile(LoginUtil.getUserId() + "_criteria").length() > 60 * 4 * 100);
    }

    @Test
    public void aNightOfSleepBpIsEstimatedAgainstTheCalibrationAndReported() {
        SleepBloodPressureDescriptionActivity description = calibrate();
        ring.pulseHeight = 4500;  // a stronger pulse at night than beside the cuff
        // The night's report is then expected at 144/95, against the 128/84 entered at
        // calibration.
        description.findViewById(R.id.start_sleep_bp_btn).performClick();
        SleepBloodPressureMeasureActivity night = open(SleepBloodPressureMeasureActivity.class);
        // the night's first minute of pulse, estimated by the server (the ring's samples and the estimate come on
        // other threads, so each simulated second also waits a little real time)
        for (int s = 0; s < 600 && ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(night, "results")).isEmpty(); s++) {
            idle(1000);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // Leaving mid-measurement asks for confirmation; the positive button ends it and opens the
        // end page.
        night.onBackPressed();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        MeasurementAutoEndPageActivity end = open(MeasurementAutoEndPageActivity.class);
        // This is the last report the server received; its body serves as the assertion message on
        // failure.
        FirmwareHandler.Report sent = FirmwareHandler.reports().get(FirmwareHandler.reports().size() - 1);
        assertTrue(sent.dataBody, sent.dataBody.contains("\"sbp\":144") && sent.dataBody.contains("\"dbp\":95"));
        end.findViewById(R.id.view_report_btn).performClick();
        SleepBloodPressureReportActivity report = open(SleepBloodPressureReportActivity.class);
        TextView start = report.findViewById(R.id.start_time_tv);
        // The report screen fills in its start time once its data loads.
        waitUntil(() -> start.getText().length() > 0);
    }

    @Test
    public void aReportOpenedBeforeItIsStoredShowsOnceItIs() {
        String start = "2026-12-01 23:10:00";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SleepBloodPressureReportActivity.class).putExtra("startTime", start);
        ActivityController<SleepBloodPressureReportActivity> c = Robolectric.buildActivity(SleepBloodPressureReportActivity.class, i).setup();
        opened.add(c);
        TextView shown = c.get().findViewById(R.id.start_time_tv);
        // Each step advances the looper 250 ms and sleeps 250 ms of real time.
        for (int s = 0; s < 12; s++) {  // 3 s: the screen's first queries find no record
            idle(250);
            try { Thread.sleep(250); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // The record is stored only after the screen has opened, so the screen has to pick it up
        // without being reopened.
        new com.welsanex.lepucare.mvvm.repository.ReportLocalDataSource().saveLocalRecord(new com.evvelor.lib.duoek.model.ReportRecord(
                LoginUtil.getUserId(), MemberUtil.getSavedUserId(), 9, SN, 1, start, "{\"userInfo\":{\"name\":\"Li\",\"birthday\":\"1968-04-12\",\"gender\":1},"
                + "\"result\":[{\"sbp\":128,\"dbp\":84,\"time\":\"2026-12-02 06:10:00\"}]}", false, "2026-12-02 06:30:00", 1));
        waitUntil(() -> shown.getText().length() > 0);
    }

    /** Consent, the sleep BP page, the cuff's 128/84 and a minute of the ring's pulse: the calibration succeeds. */
    private SleepBloodPressureDescriptionActivity calibrate() {
        // Consent is ticked before joining, so the join goes straight through to the description
        // screen.
        PpgBpConsentFormActivity consent = openConsentFromTheDashboard();
        consent.findViewById(R.id.agree_consent_rb).performClick();
        consent.findViewById(R.id.Join_the_study_btn).performClick();
        SleepBloodPressureDescriptionActivity description = open(SleepBloodPressureDescriptionActivity.class);
        description.findViewById(R.id.bp_calibration_btn).performClick();
        BloodPressureAlignmentOneActivity cuff = open(BloodPressureAlignmentOneActivity.class);
        // Confirming before any value is picked answers with a toast.
        cuff.findViewById(R.id.confirm_btn).performClick();  // nothing entered yet
        assertEquals("请输入收缩压", ShadowToast.getTextOfLatestToast());
        cuff.findViewById(R.id.systolic_high_pressure_item).performClick();
        // Each row opens a picker; its wheel 1 is turned to the value and the picker is confirmed.
        turnWheel(1, "128");
        confirmPicker();
        cuff.findViewById(R.id.diastolic_low_pressure_item).performClick();
        turnWheel(1, "84");
        confirmPicker();
        cuff.findViewById(R.id.confirm_btn).performClick();
        open(BloodPressureAlignmentSecondStepActivity.class).findViewById(R.id.start_alignment_btn).performClick();
        open(BloodPressureAlignmentMeasureActivity.class);
        // 62 simulated seconds cover the recorded minute with 2 s to spare.
        for (int s = 0; s < 62; s++) idle(1000);  // the minute of pulse the calibration records
        // The calibration screen announces completion with this toast.
        waitUntil(() -> "较准成功".equals(ShadowToast.getTextOfLatestToast()));
        return description;
    }

    /** The Measure tab's O2Ring dashboard, the ring connected; its sleep BP card tapped. */
    private PpgBpConsentFormActivity openConsentFromTheDashboard() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        MainActivity main = c.get();
        // Tab 1 is the Measure tab, which holds the O2Ring dashboard.
        main.mBottomNavigationBar.selectTab(1);
        assertTrue(main.getMFragments().get(1) instanceof O2RingDashboardFragment);
        // The card is tapped only once the ring has connected.
        waitUntil(() -> BleServiceHelper.getInstance().isConnected(4));
        main.getMFragments().get(1).requireView().findViewById(R.id.sleep_blood_pressure_cl).performClick();
        return open(PpgBpConsentFormActivity.class);
    }

    private <T extends Activity> T open(Class<T> cls) {
        // A one-slot array, since the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each open consumes one start.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // Built from the started intent so its extras reach the new screen.
        ActivityController<T> c = Robolectric.buildActivity(cls, next[0]).setup();
        opened.add(c);
        return c.get();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The condition is checked after each 250 ms step, so it is never tested before the looper
        // has moved on once.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle(250);
            if (condition.getAsBoolean()) return;
        }
        // Reached after 30 s of real time without the condition holding.
        throw new AssertionError("timed out waiting for the app");
    }

    private static void idle(long millis) {
        // Advances the main looper's clock; no real time is waited, unlike the loops that add
        // Thread.sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
