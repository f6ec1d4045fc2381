/*
 * Drives the W20 watch's screens end to end under Robolectric, against the server that
 * StandInServer starts once per class. Before each test a fresh install signs in a new account and
 * binds a watch with its own serial. Each test then seeds data, either on the server through
 * W20Handler or straight into the phone's Realm stores, builds MainActivity and follows clicks
 * into the detail, map and questionnaire screens. A started screen is caught from the
 * application's shadow as the next started Intent and then built by hand with that Intent. Most
 * checks go through waitUntil, because server answers and store reads land after a screen is set
 * up.
 */
package com.welsanex.lepucare.w20;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvvm.ui.HealthAssessmentQuestionnaireActivity;
import com.welsanex.lepucare.mvvm.ui.W20LocalActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.welsanex.standin.server.W20Handler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The W20 dashboard on the Measure tab; its HR, SpO2, steps and workout details; the watch's step days on the Data tab; the watch's position on the map; the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class W20DashboardTest {
    /**
     * Counts tests across the whole class. Being static, it keeps growing from one test instance
     * to the next, so each test gets its own phone number and watch serial.
     */
    private static int accounts;
    /**
     * The account signed in for the current test; the W20Handler calls use it to publish reports
     * and to read back the questionnaire.
     */
    private Store.Account acc;
    /**
     * The bound watch's serial, built from the counter, for example W20AB021 in the first test.
     */
    private String sn;

    @BeforeClass
    public static void startServer() {
        // Runs once, before any @Before, so every test signs in and syncs against the same running
        // server.
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void boundWatch() {
        freshInstall();
        // The pre-increment gives 1 to the first test, so its number is 13620 followed by 000001.
        // %06d pads the counter to six digits, which keeps the number eleven digits long.
        acc = signIn(String.format("13620%06d", ++accounts));
        sn = "W20AB02" + accounts;
        // The watch is bound before any test builds MainActivity, so dashboard() can find the W20
        // board fragment.
        W20Support.bindWatch(acc, sn);
    }

    @Test
    public void measureTabShowsTheWatchsServiceReportsAndQuestionnairePrompt() {
        // Two reports are published before the board is built, so the report count it loads should
        // read 2.
        W20Handler.publishReport(acc, "Weekly heart report");
        W20Handler.publishReport(acc, "Sleep plan report");
        View board = dashboard();
        TextView reports = board.findViewById(R.id.tv_report);
        TextView service = board.findViewById(R.id.tv_service);
        // The count comes with a server answer after setup, hence the wait rather than a direct
        // assertion. The service line waits the same way for the purchase prompt string.
        waitUntil(() -> "2".contentEquals(reports.getText()));
        waitUntil(() -> board.getContext().getString(R.string.app_purchase_service_pack).contentEquals(service.getText()));
        // The device name is read at once, without waiting.
        assertEquals("ECG watch", ((TextView) board.findViewById(R.id.tv_device_name)).getText().toString());
        waitUntil(() -> board.findViewById(R.id.tv_question).getVisibility() == View.VISIBLE); // the questionnaire is not filled in yet
    }

    @Test
    public void locationOpensTheMapAtThePositionTheWatchReported() {
        // The fix time is formatted five minutes in the past, so the map's update label checked at
        // the end reads as an age of five minutes.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 5 * 60_000));
        W20Handler.watchLocated(sn, 22.5431, 114.0579, 3, now);
        View board = dashboard();
        board.findViewById(R.id.tv_location).performClick();
        Intent[] next = new Intent[1];
        // A one-element array carries the Intent out of the lambda, which may only capture
        // effectively final locals. The wait ends once the click has started a screen.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(W20LocalActivity.class.getName(), next[0].getComponent().getClassName());

        // The map screen is built from the captured Intent, so it gets whatever extras the
        // dashboard put on it.
        W20LocalActivity map = Robolectric.buildActivity(W20LocalActivity.class, next[0]).setup().get();
        // the position comes with the server's answer, which may come after the page is set up: the map's markers are
        // read anew at each look (getMarkers gives a copy)
        waitUntil(() -> !mapOf(map).getMap().getMarkers().isEmpty());
        List<Marker> markers = mapOf(map).getMap().getMarkers();
        // The first marker is taken as the watch's position. Coordinates are compared within 1e-6
        // degrees, and the camera must be centred on the same latitude.
        assertEquals(22.5431, markers.get(0).getPosition().getLatitude(), 1e-6);
        assertEquals(114.0579, markers.get(0).getPosition().getLongitude(), 1e-6);
        assertEquals(22.5431, mapOf(map).getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals("5分钟前", ((TextView) map.findViewById(R.id.update_time)).getText().toString());
    }

    @Test
    public void aWatchThatHasNotReportedItsPositionShowsNoMarker() {
        // Built with no Intent, for a fresh watch that has reported no position, unlike the test
        // above.
        W20LocalActivity map = Robolectric.buildActivity(W20LocalActivity.class).setup().get();
        com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.settle();
        assertTrue(mapOf(map).getMap().getMarkers().isEmpty());
        // An empty position answer must leave the page open rather than closing it.
        assertFalse(map.isFinishing());
    }

    @Test
    public void theQuestionnaireFilledInFromThePromptIsKeptOnTheServer() {
        // Nothing has been filled in for this account, so the board shows the prompt that is
        // clicked here.
        View board = dashboard();
        board.findViewById(R.id.tv_question).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HealthAssessmentQuestionnaireActivity.class.getName(), next[0].getComponent().getClassName());
        HealthAssessmentQuestionnaireActivity q = Robolectric.buildActivity(HealthAssessmentQuestionnaireActivity.class, next[0]).setup().get();
        // The questionnaire's pages live in this NavHostFragment, and its NavController tells
        // which page is current.
        androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) q.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_questionnaire_nav_host);
        View one = page(host);
        // Next is pressed with no option chosen: the page must toast and stay on the first page.
        one.findViewById(R.id.next_step_btn).performClick();
        assertEquals("请选择", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // nothing chosen yet
        assertEquals(R.id.w20HealthSmallQuestionnaireOneFragment, host.getNavController().getCurrentDestination().getId());

        answer(one, R.id.questionnaire_select_rv, 1, R.id.next_step_btn); // atrial fibrillation
        answer(page(host), R.id.two_questionnaire_select_rv, 1, R.id.two_next_step_btn); // a stent
        answer(page(host), R.id.questionnaire_select_rv, 2, R.id.next_step_btn); // moderate heart failure
        answer(page(host), R.id.questionnaire_select_rv, 1, R.id.next_step_btn); // high blood pressure
        // After four answers, the fifth page (the one holding the wake and sleep times) is
        // current.
        View five = page(host);
        assertEquals(R.id.w20HealthSmallQuestionnaireFiveFragment, host.getNavController().getCurrentDestination().getId());
        five.findViewById(R.id.next_step_btn).performClick(); // wakes at 07:00, sleeps at 23:00
        // Running the main looper's queue lets navigation to the closing plan page finish before
        // that page is read.
        shadowOf(Looper.getMainLooper()).idle();

        View end = page(host);
        androidx.recyclerview.widget.RecyclerView plan = end.findViewById(R.id.a_questionnaire_confirmation_rv);
        // Under Robolectric a RecyclerView binds no view holders until it is measured and laid
        // out. A 1080 by 2000 layout gives it room to bind the rows read below.
        plan.measure(0, 0);
        plan.layout(0, 0, 1080, 2000);
        assertEquals(1 + 5, plan.getAdapter().getItemCount()); // ECG and BP after waking and before sleep, and SpO2
        // Rows 1 and 3 sit half an hour after the 07:00 wake time and half an hour before the
        // 23:00 sleep time.
        assertEquals("07:30", ((TextView) plan.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_risk_date)).getText().toString());
        assertEquals("22:30", ((TextView) plan.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_risk_date)).getText().toString());
        end.findViewById(R.id.next_step_btn).performClick();
        // The wait ends once the screen closes after the plan is confirmed. Only then are the
        // answers read back from the server.
        waitUntil(q::isFinishing);
        com.google.gson.JsonArray kept = W20Handler.questionnaire(acc);
        // Six answers: one for each of the four choice pages, plus the two times from the fifth.
        // Index 2 is the third page's choice at position 2, and index 5 is the sleep time.
        assertEquals(6, kept.size());
        assertEquals("2", kept.get(2).getAsJsonObject().get("answer").getAsString());
        assertEquals("23:00", kept.get(5).getAsJsonObject().get("answer").getAsString());
    }

    /** The questionnaire page on show, laid out. */
    private static View page(androidx.navigation.fragment.NavHostFragment host) {
        // Idling the main looper first runs pending fragment transactions, so the primary
        // navigation fragment is the page just navigated to. requireView throws if that page has
        // no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /** Picks the option at {@code position} of a page's list and goes on. */
    private static void answer(View page, int list, int position, int next) {
        androidx.recyclerview.widget.RecyclerView options = page.findViewById(list);
        options.measure(0, 0);
        // Lays the list out so its holders exist; positions are 0-based adapter positions.
        options.layout(0, 0, 1080, 2000);
        // Clicking the row's itemView chooses that option before the page's next button is
        // pressed.
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        page.findViewById(next).performClick();
        // Lets the navigation triggered by next finish, so the following page() call sees the new
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heartRateOpensTheDaysDetailFromTheWatchsReadings() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Seconds and milliseconds keep their current values, so midnight here is midnight plus
        // the present seconds. The readings keep the same offsets from it either way.
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        long midnight = day.getTimeInMillis();
        // readings of the watch as the app keeps them after a sync (user, type 36, time, average bpm)
        io.realm.Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
        realm.executeTransaction(r -> {
            // Each pair is minutes after midnight and average bpm: 09:00 at 70, 09:05 at 80 and
            // 14:00 at 90. That gives a day mean of 80 and a range from 90 down to 70.
            int[][] readings = {{9 * 60, 70}, {9 * 60 + 5, 80}, {14 * 60, 90}};
            for (int[] x : readings) {
                com.evvelor.lib.duoek.model.WatchHrRecord h = new com.evvelor.lib.duoek.model.WatchHrRecord();
                h.setUserID(String.valueOf(acc.id));
                h.setDataType(36);
                h.setTime(midnight + x[0] * 60_000L);
                // testTime is the same instant as time, written as local-time text.
                h.setTestTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(h.getTime())));
                h.setAvgBpm(x[1]);
                h.setDeviceSn(sn);
                r.copyToRealm(h);
            }
        });
        // The instance is closed once the transaction has committed; the records stay in the
        // store.
        realm.close();
        View board = dashboard();
        board.findViewById(R.id.tv_hr).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(com.welsanex.lepucare.mvvm.ui.W20DetailActivity.class.getName(), next[0].getComponent().getClassName());
        com.welsanex.lepucare.mvvm.ui.W20DetailActivity detail =
                Robolectric.buildActivity(com.welsanex.lepucare.mvvm.ui.W20DetailActivity.class, next[0]).setup().get();
        TextView avg = detail.findViewById(R.id.avg_hr2);
        // The wait checks the average first. The range, shown as maximum then minimum, is read
        // only after that.
        waitUntil(() -> avg != null && "80次/分".contentEquals(avg.getText()));
        assertEquals("90-70次/分", ((TextView) detail.findViewById(R.id.range_pr)).getText().toString());
    }

    @Test
    public void spo2OpensTheDaysDetailFromTheWatchsReadings() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        long midnight = day.getTimeInMillis();
        // the watch's SpO2 readings as the app keeps them after a sync (user, type 36, start time, average SpO2)
        io.realm.Realm realm = com.welsanex.db.realm.RealmManager.Companion.getRealmManager().getO2Realm();
        realm.executeTransaction(r -> {
            // Each triple is a key offset, minutes after midnight and average SpO2. The values 97,
            // 95 and 93 give a mean of 95 and a range of 93 to 97.
            int[][] readings = {{1, 9 * 60, 97}, {2, 9 * 60 + 10, 95}, {3, 15 * 60, 93}};
            for (int[] x : readings) {
                // createObject takes the primary key, so the keys 3601 to 3603 keep the three rows
                // apart.
                com.welsanex.db.data.o2.O2RingRecord o = r.createObject(com.welsanex.db.data.o2.O2RingRecord.class, 3600 + x[0]);
                o.setUserID(String.valueOf(acc.id));
                o.setOxyDataType(36);
                o.setStartTime(midnight + x[1] * 60_000L);
                o.setAvgOC((byte) x[2]);
                o.setRecordIsDeleted(0);
            }
        });
        realm.close();
        View board = dashboard();
        board.findViewById(R.id.tv_spo2_value).performClick();
        // Catches the screen the click started and builds it, as the heart-rate test does by hand.
        com.welsanex.lepucare.mvvm.ui.W20DetailActivity detail = openedDetail();
        TextView avg = detail.findViewById(R.id.avg_oxy);
        waitUntil(() -> avg != null && "95%".contentEquals(avg.getText()));
        assertEquals("93%-97%", ((TextView) detail.findViewById(R.id.range_oxy)).getText().toString());
    }

    @Test
    public void stepsOpenTheNewestDaysDetailFromTheWatchsRecords() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // the watch's step days as the app keeps them after a sync: 24 hourly items each (steps, calories, distance)
        io.realm.Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
        realm.executeTransaction(r -> {
            // An older day and today; the detail is expected to open the newer one.
            String[] days = {"2026-01-05", today};
            for (int d = 0; d < 2; d++) {
                StringBuilder items = new StringBuilder("[");
                for (int h = 0; h < 24; h++) {
                    // Every hour has 10 steps except hour 9, which has 1200 plus the day index.
                    // Today's index is 1, so its total is 23 × 10 + 1201 = 1431.
                    items.append(h > 0 ? "," : "").append("{\"steps\":").append(h == 9 ? 1200 + d : 10).append(",\"calories\":1,\"distance\":8,\"exercise_duration\":0}");
                }
                // insertOrUpdate replaces any record with the same primary key instead of failing
                // on it.
                r.insertOrUpdate(new com.evvelor.lib.duoek.model.Watch20StepRecord(String.valueOf(acc.id), "-1", days[d] + " 00:00:00",
                        sn, 36, 3600, false, items.append(']').toString(), d * 86_400_000L + 1));
            }
        });
        realm.close();
        View board = dashboard();
        board.findViewById(R.id.step_count_tv).performClick();
        com.welsanex.lepucare.mvvm.ui.W20DetailActivity detail = openedDetail();
        TextView steps = detail.findViewById(R.id.step_number);
        waitUntil(() -> steps != null && "1431步".contentEquals(steps.getText()));
        // The date label must show today, the newer of the two days.
        assertEquals(today, ((TextView) detail.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void aWorkoutTheWatchReportedIsListedOnTheDataTabAndOpensItsDetail() {
        // The workout is placed yesterday, so it does not fall on the current day.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));
        // a half-hour run: 3,600 steps over 3 km, its heart rate every 5 minutes (one sample lost)
        W20Handler.watchWorkout(sn, 5, day + " 07:00:00", day + " 07:30:00", 3600, 3000, 150, 300, 100, 120, 130, 110, 0, 140);
        // MainActivity is built only after the workout is on the server, so its Data tab loads it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectDataTab(main, "运动");
        com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment[] list = new com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment[1];
        androidx.recyclerview.widget.RecyclerView[] rows = new androidx.recyclerview.widget.RecyclerView[1];
        // The wait needs the list fragment, its view, an adapter and exactly one row, since each
        // of these comes up at a different time.
        waitUntil(() -> (list[0] = find(main.getSupportFragmentManager(), com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment.class)) != null
                && list[0].getView() != null && (rows[0] = list[0].requireView().findViewById(R.id.rlv_number_step)).getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows[0].getAdapter()).getData().size() == 1);
        rows[0].measure(0, 0);
        rows[0].layout(0, 0, 1080, 2000);
        View row = rows[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("07:00-07:30", ((TextView) row.findViewById(R.id.tvSportTime)).getText().toString());
        assertEquals("00:30:00", ((TextView) row.findViewById(R.id.tvActivityHour)).getText().toString());
        row.performClick();
        com.welsanex.lepucare.mvvm.ui.W20DetailActivity detail = openedDetail();
        TextView total = detail.findViewById(R.id.duration_total);
        // The detail writes the total without a leading zero on the hours, unlike the row's
        // 00:30:00.
        waitUntil(() -> total != null && "0:30:00".contentEquals(total.getText()));
        assertEquals(day, ((TextView) detail.findViewById(R.id.date)).getText().toString());
        assertEquals("120 次/分", ((TextView) detail.findViewById(R.id.cl_value_1)).getText().toString()); // average of the samples taken
        // The five non-zero samples sum to 600, giving the mean of 120 above; the highest of them
        // is 140.
        assertEquals("140 次/分", ((TextView) detail.findViewById(R.id.cl_value_2)).getText().toString());
        assertEquals("100 次/分", ((TextView) detail.findViewById(R.id.cl_value_3)).getText().toString()); // the lost sample is no minimum
        // 3,000 m is shown as 3 km, and 30 minutes over 3 km is a pace of 10 minutes per
        // kilometre.
        assertEquals("3 公里", ((TextView) detail.findViewById(R.id.cl_value_5)).getText().toString());
        assertEquals("10'0\"", ((TextView) detail.findViewById(R.id.cl_value_7)).getText().toString().trim()); // 6 km/h
    }

    @Test
    public void aWorkoutWithoutHeartRateSamplesOpensItsDetail() {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));
        W20Handler.watchWorkout(sn, 5, day + " 07:00:00", day + " 07:30:00", 3600, 3000, 150, 300);  // the watch took no heart rate
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectDataTab(main, "运动");
        androidx.recyclerview.widget.RecyclerView[] rows = new androidx.recyclerview.widget.RecyclerView[1];
        // The same wait as in the test above, written as a block lambda.
        waitUntil(() -> { com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment list = find(main.getSupportFragmentManager(), com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment.class);
            return list != null && list.getView() != null && (rows[0] = list.requireView().findViewById(R.id.rlv_number_step)).getAdapter() != null
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows[0].getAdapter()).getData().size() == 1; });
        rows[0].measure(0, 0);
        rows[0].layout(0, 0, 1080, 2000);
        rows[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        com.welsanex.lepucare.mvvm.ui.W20DetailActivity detail = openedDetail();
        TextView total = detail.findViewById(R.id.duration_total);
        waitUntil(() -> total != null && "0:30:00".contentEquals(total.getText()));
        // The distance is still shown when the workout carries no heart-rate samples.
        assertEquals("3 公里", ((TextView) detail.findViewById(R.id.cl_value_5)).getText().toString());
    }

    @Test
    public void confirmingTheDeleteDialogOfAWorkoutRowClosesIt() {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));
        W20Handler.watchWorkout(sn, 5, day + " 07:00:00", day + " 07:30:00", 3600, 3000, 150, 300);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectDataTab(main, "运动");
        androidx.recyclerview.widget.RecyclerView[] rows = new androidx.recyclerview.widget.RecyclerView[1];
        waitUntil(() -> { com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment list = find(main.getSupportFragmentManager(), com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment.class);
            return list != null && list.getView() != null && (rows[0] = list.requireView().findViewById(R.id.rlv_number_step)).getAdapter() != null
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows[0].getAdapter()).getData().size() == 1; });
        rows[0].measure(0, 0);
        rows[0].layout(0, 0, 1080, 2000);
        // A long click on the row opens its delete dialog, which is then read as the latest
        // dialog.
        rows[0].findViewHolderForAdapterPosition(0).itemView.performLongClick();
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();  // the row's sport bean was cast to a glucose bean
        // After the positive button is pressed the dialog must be closed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDaysStepsTheWatchReportedAreListedOnTheDataTabAndOpenTheDaysDetail() {
        // Two days back, so the step day is neither today nor yesterday.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 2 * 86_400_000L));
        int[][] hours = new int[24][];
        // Hour 8 holds 2000 steps and 1415 m; the other 23 hours hold 50 steps and 35 m each. That
        // makes 2000 + 23 × 50 = 3150 steps and 1415 + 23 × 35 = 2220 m.
        for (int h = 0; h < 24; h++) hours[h] = h == 8 ? new int[] {2000, 80, 1415} : new int[] {50, 2, 35};
        W20Handler.watchStepDay(sn, day, hours);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> {  // the start-up sync keeps the watch's days on the phone
            io.realm.Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
            long n = realm.where(com.evvelor.lib.duoek.model.Watch20StepRecord.class).count();
            realm.close();
            return n == 1;
        });
        selectDataTab(main, "步数");
        com.welsanex.lepucare.mvvm.ui.fragment.NumberStepListFragment[] list = new com.welsanex.lepucare.mvvm.ui.fragment.NumberStepListFragment[1];
        androidx.recyclerview.widget.RecyclerView[] rows = new androidx.recyclerview.widget.RecyclerView[1];
        waitUntil(() -> (list[0] = find(main.getSupportFragmentManager(), com.welsanex.lepucare.mvvm.ui.fragment.NumberStepListFragment.class)) != null
                && list[0].getView() != null && (rows[0] = list[0].requireView().findViewById(R.id.rlv_number_step)).getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows[0].getAdapter()).getData().size() == 1);
        rows[0].measure(0, 0);
        rows[0].layout(0, 0, 1080, 2000);
        View row = rows[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3150 步", ((TextView) row.findViewById(R.id.tvTotalSteps)).getText().toString());
        assertEquals("2.22 公里", ((TextView) row.findViewById(R.id.customItemDistance)).getText().toString()); // 2,220 m
        row.performClick();
        com.welsanex.lepucare.mvvm.ui.W20DetailActivity detail = openedDetail();
        TextView steps = detail.findViewById(R.id.step_number);
        waitUntil(() -> steps != null && "3150步".contentEquals(steps.getText()));
        assertEquals(day, ((TextView) detail.findViewById(R.id.date)).getText().toString());
        // The same row, after its detail was opened, is long-clicked to reach the delete dialog.
        row.performLongClick();
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();  // the row's step bean was cast to a glucose bean
        assertFalse(dialog.isShowing());
    }

    /** Selects the Data tab's page of a data type (its tab title). */
    private static void selectDataTab(MainActivity main, String title) {
        // The tab layout is taken from the first of MainActivity's fragments. The wait below
        // covers tabs that are added after setup.
        com.google.android.material.tabs.TabLayout tabs = main.getMFragments().get(0).requireView().findViewById(R.id.main_tab_layout);
        int[] at = {-1};
        waitUntil(() -> {
            // The loop does not break, so if two tabs share a title the last one wins.
            for (int i = 0; i < tabs.getTabCount(); i++) if (title.contentEquals(tabs.getTabAt(i).getText())) at[0] = i;
            return at[0] >= 0;
        });
        tabs.getTabAt(at[0]).select();
    }

    /** The detail screen that the last click started. */
    private static com.welsanex.lepucare.mvvm.ui.W20DetailActivity openedDetail() {
        // Whatever screen was started is built as W20DetailActivity; callers do not check the
        // class name of the Intent.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(com.welsanex.lepucare.mvvm.ui.W20DetailActivity.class, next[0]).setup().get();
    }

    private static View dashboard() {
        // Each call builds a new MainActivity. The board fragment and its view appear after setup,
        // hence the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        W20DashboardFragment[] f = new W20DashboardFragment[1];
        waitUntil(() -> (f[0] = find(main.getSupportFragmentManager(), W20DashboardFragment.class)) != null && f[0].getView() != null);
        return f[0].requireView();
    }

    private static MapView mapOf(W20LocalActivity a) {
        // Returns the first MapView among the container's direct children. If there is none, the
        // AssertionError fails the test.
        ViewGroup container = a.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof MapView) return (MapView) container.getChildAt(i);
        }
        throw new AssertionError("no map on the page");
    }
}
