package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static com.welsanex.lepucare.mvvm.ui.FamilySpaceTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.google.gson.JsonObject;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AiResultErrorActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBodyFatWeightListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberBpListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberFatigueListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberHrListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberOxyListFragment;
import com.welsanex.lepucare.mvvm.ui.fragment.MemberSleepListFragment;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.BodyFatHandler;
import com.welsanex.standin.server.BpHandler;
import com.welsanex.standin.server.O2Handler;
import com.welsanex.standin.server.SpaceHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.WatchHandler;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** A family member's data from their page in the space: the ECG, BP, SpO2, heart-rate, sleep, fatigue and weight lists the member shares, a record's AI result and report. */
@RunWith(RobolectricTestRunner.class)
public class MemberDataTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * freshInstall runs before every test while the server and its store stay up across tests,
     * which is why each test uses phone numbers no other test uses.
     */
    @Before
    public void install() {
        freshInstall();
    }

    @Test
    public void aMembersSharedEcgListsItsReadRecordsAndAPoorRecordingOpensTheErrorPage() throws Exception {
        // Only the viewer goes through the app; the relative's account is created straight in the
        // server's store and never signs in.
        Store.Account me = signIn("13800001291");
        Store.Account grandma = StandInServer.store().createAccount("13800001292", "secret12", null);
        grandma.profile.nickName = "Grandma";
        SpaceHandler.Space home = SpaceHandler.createSpace(grandma, "Grandma's home");
        // Adds the viewer's account, keyed as its id plus ":-1", to Grandma's space; openData
        // later expects this to be the only space listed.
        home.members.put(me.id + ":-1", 2);
        SpaceHandler.share(home.id, grandma.id, "-1", 1);  // Grandma shares her ECG only
        byte[] pdf = com.welsanex.lepucare.mvp.ui.activity.PdfReportTest.pdf("Grandma's AI ECG report");
        String read = AiHandler.addEcgRecord(grandma, "-1", 3, 1, 30, 72, "2026-12-01 08:00:00");
        AiHandler.aiResult(grandma, read, "Sinus rhythm", "Keep a regular routine", pdf);
        String poor = AiHandler.addEcgRecord(grandma, "-1", 3, 1, 30, 0, "2026-12-02 08:00:00");
        AiHandler.aiResult(grandma, poor, "\u6570\u636e\u8d28\u91cf\u5dee", "Measure again", pdf);  // the AI's "poor data quality"
        AiHandler.addEcgRecord(grandma, "-1", 3, 1, 30, 70, "2026-12-03 08:00:00");  // not read yet: not listed

        MemberAllDataActivity data = openData("Grandma");
        androidx.viewpager2.widget.ViewPager2 pager = data.findViewById(R.id.all_data_view_pager);
        // Only one kind is shared, so the pager has a single tab.
        assertEquals(1, pager.getAdapter().getItemCount());

        com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment ecg = find(data.getSupportFragmentManager(),
                com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment.class);
        RecyclerView list = ecg.requireView().findViewById(R.id.member_ecg_data_rv);
        // The list fills once the server answers, so the count is waited for rather than read at
        // once.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        java.util.List<EcgCustomBean> shown = ecg.mEcgAdapter.getData();
        // Newest first: the record measured on 12-02 sits at position 0 and the one from 12-01 at
        // position 1.
        assertEquals(poor, shown.get(0).getFileId());
        assertEquals(read, shown.get(1).getFileId());
        // Without a layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(list);

        // Tapping the record whose AI result carries the poor-quality text opens the error page
        // instead of the result page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent error = started();
        assertEquals(AiResultErrorActivity.class.getName(), error.getComponent().getClassName());
        AiResultErrorActivity page = Robolectric.buildActivity(AiResultErrorActivity.class, error).setup().get();
        // The error page is titled with the same string an ECG detail uses for its AI result.
        assertEquals(page.getString(R.string.ecg_detail_ai_result), page.getTitle().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent result = started();
        assertEquals(AiCustomEcgResultActivity.class.getName(), result.getComponent().getClassName());
        // The record's AI result, whose report card opens the AI report the server keeps
        AiCustomEcgResultActivity shownResult = Robolectric.buildActivity(AiCustomEcgResultActivity.class, result).setup().get();
        // The AI result list holds exactly one entry for this record.
        assertEquals(1, ((RecyclerView) shownResult.findViewById(R.id.recycler_ai_result)).getAdapter().getItemCount());
        shownResult.findViewById(R.id.cv_check_ai_report).performClick();
        Intent report = started();
        assertEquals(com.welsanex.lepucare.mvp.ui.activity.AiReportActivity.class.getName(), report.getComponent().getClassName());
        // The report page must be given the report path the server stored on the read record,
        // looked up by its id among Grandma's records.
        assertEquals(com.welsanex.standin.server.EcgHandler.records(grandma.id).stream()
                .filter(r -> read.equals(r.get("id").getAsString())).findFirst().get().get("aiReportPath").getAsString(), report.getStringExtra("pdfUrl"));
        com.welsanex.lepucare.mvp.ui.activity.AiReportActivity viewer =
                Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.AiReportActivity.class, report).setup().get();
        com.github.barteksc.pdfviewer.PDFView shownPdf = viewer.findViewById(R.id.pdfView);
        waitUntil(() -> shownPdf.getPageCount() == 2);  // downloaded from the server and opened
    }

    @Test
    public void aMembersSharedBloodPressureSpo2NightAndHeartRateShowInTheirTabs() {
        Store.Account me = signIn("13800001293");
        Store.Account grandpa = StandInServer.store().createAccount("13800001294", "secret12", null);
        grandpa.profile.nickName = "Grandpa";
        SpaceHandler.Space home = SpaceHandler.createSpace(grandpa, "Grandpa's home");
        home.members.put(me.id + ":-1", 2);
        SpaceHandler.share(home.id, grandpa.id, "-1", 2, 3, 4);  // BP, SpO2 and heart rate
        // A blood pressure reading of Grandpa's own member -1, stored straight in the server as if
        // uploaded.
        BpHandler.Reading bp = new BpHandler.Reading();
        bp.accountId = grandpa.id;
        bp.memberId = "-1";
        bp.sys = 135;
        bp.dia = 88;
        bp.pr = 70;
        bp.measureTime = "2026-12-05 07:30:00";
        BpHandler.keep(bp);
        JsonObject night = new JsonObject();  // as an O2Ring's night is uploaded
        night.addProperty("memberId", "-1");
        night.addProperty("serialNumber", "2345");
        night.addProperty("measureTime", "2026-12-04 23:00:00");
        night.addProperty("recordDuration", "28800");
        night.addProperty("minOc", 88);
        night.addProperty("oxygenScore", "87");
        night.addProperty("ocDropGtFourPercent", 3);
        night.addProperty("oxygenDataType", 0);
        // The third argument is the path of the night's data file; only minOc and oxygenScore are
        // checked below.
        O2Handler.keep(grandpa.id, night, "oxygen/" + grandpa.id + "/20261204230000.dat");
        JsonObject hour = new JsonObject();  // as a watch uploads an hour's heart rate
        hour.addProperty("testTime", "2026-12-05 10:00:00");
        hour.addProperty("avgBpm", 66);
        hour.addProperty("minBpm", 58);
        hour.addProperty("maxBpm", 81);
        WatchHandler.keep(grandpa, "watchHeart", hour);

        MemberAllDataActivity data = openData("Grandpa");
        androidx.viewpager2.widget.ViewPager2 pager = data.findViewById(R.id.all_data_view_pager);
        // Three kinds shared, three tabs, in the order BP, SpO2, heart rate as the pages below
        // show.
        assertEquals(3, pager.getAdapter().getItemCount());
        MemberBpListFragment bpTab = find(data.getSupportFragmentManager(), MemberBpListFragment.class);
        // The BP tab uses the same RecyclerView id as the ECG list.
        RecyclerView bpList = bpTab.requireView().findViewById(R.id.member_ecg_data_rv);
        waitUntil(() -> bpList.getAdapter().getItemCount() == 1);
        layOut(bpList);
        View reading = bpList.findViewHolderForAdapterPosition(0).itemView;
        // sys and dia are joined with a slash, and a reading of 135/88 gets the level string
        // Home012.
        assertEquals("135/88", ((TextView) reading.findViewById(R.id.tv_blood_pressure)).getText().toString());
        assertEquals(data.getString(R.string.Home012), ((TextView) reading.findViewById(R.id.tv_level)).getText().toString());

        // A tab's fragment may not exist until its page is selected, so each later tab is switched
        // to without smooth scroll and then waited for.
        pager.setCurrentItem(1, false);
        waitUntil(() -> find(data.getSupportFragmentManager(), MemberOxyListFragment.class) != null);
        MemberOxyListFragment oxyTab = find(data.getSupportFragmentManager(), MemberOxyListFragment.class);
        waitUntil(() -> oxyTab.getView() != null);
        RecyclerView oxyList = oxyTab.requireView().findViewById(R.id.member_ecg_data_rv);
        waitUntil(() -> oxyList.getAdapter().getItemCount() == 1);
        layOut(oxyList);
        View shown = oxyList.findViewHolderForAdapterPosition(0).itemView;
        // minOc 88 is shown with a space and a percent sign, while oxygenScore "87" is shown
        // divided by ten as 8.7.
        assertEquals("88 %", ((TextView) shown.findViewById(R.id.tvHRValue)).getText().toString());
        assertEquals("8.7", ((TextView) shown.findViewById(R.id.tvGlucoseValue)).getText().toString());

        pager.setCurrentItem(2, false);
        waitUntil(() -> find(data.getSupportFragmentManager(), MemberHrListFragment.class) != null);
        MemberHrListFragment hrTab = find(data.getSupportFragmentManager(), MemberHrListFragment.class);
        waitUntil(() -> hrTab.getView() != null);
        RecyclerView hrList = hrTab.requireView().findViewById(R.id.member_ecg_data_rv);
        waitUntil(() -> hrList.getAdapter().getItemCount() == 1);
        layOut(hrList);
        View heart = hrList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-12-05 10:00:00", ((TextView) heart.findViewById(R.id.tvHrTime)).getText().toString());
        // Only the start is checked: min 58 and max 81 joined by a dash, followed by whatever the
        // row adds.
        assertTrue(((TextView) heart.findViewById(R.id.tvHrRange)).getText().toString().startsWith("58-81"));
    }

    @Test
    public void aMembersSharedSleepFatigueAndWeightShowInTheirTabsAndTheNightsFilesAreReadFromTheirDayFolders() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the night's files go to the app's external files
        // a new process reads the nights below this install's files; the JVM kept the folder of the first test that used it
        com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils.rootPath = com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath();
        Store.Account me = signIn("13800001295");
        me.profile.birth = "1990-03-02";  // the weight's reading checks the viewer's age
        Store.Account aunt = StandInServer.store().createAccount("13800001296", "secret12", null);
        aunt.profile.nickName = "Aunt";
        SpaceHandler.Space home = SpaceHandler.createSpace(aunt, "Aunt's home");
        home.members.put(me.id + ":-1", 2);
        SpaceHandler.share(home.id, aunt.id, "-1", 5, 6, 7);  // sleep, fatigue and weight
        JsonObject night = new JsonObject();  // as a band's night is uploaded: its two day files on COS
        night.addProperty("testTime", "2026-12-04 07:00:00");
        night.addProperty("dataType", 2);
        night.addProperty("duration", 30600);
        night.addProperty("startTime", "2026-12-03 22:30:00");
        night.addProperty("endTime", "2026-12-04 07:00:00");
        night.addProperty("score", 80);
        // Each entry is {marker, day, start time}: a non-empty marker stores that day's file under
        // lastFileName and lastFilePath, the earlier day; an empty one stores the later day under
        // fileName and filePath.
        String[][] days = {{"last", "2026-12-03", "22:30"}, {"", "2026-12-04", "06:40"}};
        for (String[] d : days) {
            // Each file is named for the account and its day and holds one minimal entry whose T
            // is that day's start time.
            String name = "uid-" + aunt.id + "-date-" + d[1] + "-source-Band.json";
            // The file goes into the store under its bucket path, and the record points at it
            // through the server's /cos/ URL.
            StandInServer.store().putFile("example-bucket-0000000000/sleep/" + name, ("[{\"Q\":0,\"T\":\"" + d[2]
                    + "\",\"E\":{\"a\":[0,0],\"s\":0,\"c\":0},\"H\":{\"x\":58,\"n\":50,\"a\":54}}]").getBytes(), "application/json");
            night.addProperty(d[0].isEmpty() ? "fileName" : "lastFileName", name);
            night.addProperty(d[0].isEmpty() ? "filePath" : "lastFilePath", StandInServer.baseUrl() + "/cos/example-bucket-0000000000/sleep/" + name);
        }
        WatchHandler.keep(aunt, "watchSleep", night);
        for (String[] f : new String[][] {{"2026-12-05 09:00:00", "70"}, {"2026-12-05 12:00:00", "0"}, {"2026-12-05 15:00:00", "76"}}) {  // noon: no value
            JsonObject tired = new JsonObject();
            tired.addProperty("testTime", f[0]);
            tired.addProperty("fatigue", Integer.parseInt(f[1]));
            // Each reading is stored as its own watchFatigue record; the tab later shows all three
            // as one row for the day.
            WatchHandler.keep(aunt, "watchFatigue", tired);
        }
        JsonObject weighed = new JsonObject();  // as the scale's result is uploaded
        weighed.addProperty("accountId", aunt.id);
        weighed.addProperty("memberId", "-1");
        weighed.addProperty("measureTime", "2026-12-05 08:00:00");
        weighed.addProperty("bodyFatDataType", "1");
        weighed.addProperty("bodyFatList", "{\"details\":{\"weight\":62.5}}");
        BodyFatHandler.keep(aunt.id, weighed);

        MemberAllDataActivity data = openData("Aunt");
        androidx.viewpager2.widget.ViewPager2 pager = data.findViewById(R.id.all_data_view_pager);
        // Sleep, fatigue and weight give three tabs, which firstRow opens by page 0, 1 and 2.
        assertEquals(3, pager.getAdapter().getItemCount());
        View sleep = firstRow(data, pager, 0, MemberSleepListFragment.class);
        assertEquals("2026-12-04 07:00:00", ((TextView) sleep.findViewById(R.id.tvTime)).getText().toString());
        // the two files are kept in the folders of their days, where the night is read from
        java.io.File nights = new java.io.File(com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath(), "lepucare/sleep/night/2026-12-03");
        // Waits for the download: the earlier day's folder, 2026-12-03, must end up holding
        // exactly one file.
        waitUntil(() -> nights.list() != null && nights.list().length == 1);

        View fatigue = firstRow(data, pager, 1, MemberFatigueListFragment.class);  // the day's two values in one row
        assertEquals("2026-12-05", ((TextView) fatigue.findViewById(R.id.tvFatigueTime)).getText().toString());
        // 73 is the mean of 70 and 76; counting the noon 0 would give 146 / 3 = 48.67, and the
        // range would start at 0, not 70.
        assertEquals("73", ((TextView) fatigue.findViewById(R.id.tvAverage)).getText().toString());
        assertEquals("70-76", ((TextView) fatigue.findViewById(R.id.tvRange)).getText().toString());

        View weight = firstRow(data, pager, 2, MemberBodyFatWeightListFragment.class);
        assertEquals("62.5", ((TextView) weight.findViewById(R.id.tvWeight)).getText().toString());
        assertEquals("-", ((TextView) weight.findViewById(R.id.tvFat)).getText().toString());  // weighed without body fat
    }

    @Test
    public void aMembersWeighingsOpenTheirResultsAndABodyFatResultDescribesEachTile() {
        Store.Account me = signIn("13800001297");
        // The body-fat result also needs the viewer's birth date here, since its tiles are judged
        // by age.
        me.profile.birth = "1990-03-02";
        Store.Account uncle = StandInServer.store().createAccount("13800001298", "secret12", null);
        uncle.profile.nickName = "Uncle";
        SpaceHandler.Space home = SpaceHandler.createSpace(uncle, "Uncle's home");
        home.members.put(me.id + ":-1", 2);
        SpaceHandler.share(home.id, uncle.id, "-1", 7);  // weight only
        // Type 1 carries just a weight; the type 3 weighing below carries the BMI, its range, the
        // overall fat ratio and one per limb.
        weighed(uncle, "2026-12-06 07:45:00", "1", "{\"weight\":71.3}");
        weighed(uncle, "2026-12-07 07:45:00", "3", "{\"weight\":71.0,\"bmi\":24.6,\"bmiRange\":[10,18.5,24,28,40],\"ratioOfFat\":22.4,"
                + "\"leftArmRatioOfFat\":\"21.0\",\"rightArmRatioOfFat\":\"20.5\",\"leftLegRatioOfFat\":\"23.1\",\"rightLegRatioOfFat\":\"23.0\"}");

        MemberAllDataActivity data = openData("Uncle");
        waitUntil(() -> find(data.getSupportFragmentManager(), MemberBodyFatWeightListFragment.class) != null
                && find(data.getSupportFragmentManager(), MemberBodyFatWeightListFragment.class).getView() != null);
        RecyclerView rows = find(data.getSupportFragmentManager(), MemberBodyFatWeightListFragment.class).requireView().findViewById(R.id.member_ecg_data_rv);
        // Both weighings of the one shared kind are listed.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        RecyclerView weightOnly = result(rows, "71.3", "2026-12-06 07:45:00");
        assertEquals("71.3kg", tile(weightOnly, R.string.Weight).getText().toString());
        assertEquals("", tile(weightOnly, R.string.BMI).getText().toString());  // weighed without body fat: no other result

        RecyclerView bodyFat = result(rows, "71.0", "2026-12-07 07:45:00");
        // The BMI tile shows the bmi value as uploaded.
        assertEquals("24.6", tile(bodyFat, R.string.BMI).getText().toString());
        ((View) tile(bodyFat, R.string.BMI).getParent()).performClick();
        layOut(bodyFat);
        assertEquals("24.6", shown(bodyFat, R.id.item_body_fat_value));  // the BMI's description opened under its line
        assertEquals("21.0", shown(bodyFat, R.id.tv_live));  // the left arm's fat
    }

    @Test
    public void aDaysFatigueDetailAveragesOnlyTheReadingsWithAValue() {
        java.util.ArrayList<com.welsanex.lepucare.mvvm.data.HealthCustomBean> readings = new java.util.ArrayList<>();
        String[][] day = {{"2026-12-05 09:00:00", "70"}, {"2026-12-05 12:00:00", "0"}, {"2026-12-05 15:00:00", "76"}};  // the noon reading has no value
        // Each reading passes its value string to three fields and its float value to the last;
        // the 0 stands for a missing value.
        for (String[] r : day) readings.add(new com.welsanex.lepucare.mvvm.data.HealthCustomBean(r[0], r[1], r[1], r[1], Float.parseFloat(r[1])));
        com.jeremyliao.liveeventbus.LiveEventBus.get("member_fatigue_dateils").post(readings);  // as the fatigue list's row sends them
        // The readings were posted on the bus before the page is built, and the page still
        // receives them; the extra names the day shown.
        Intent detail = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MemberFatigueDetailActivity.class).putExtra("key_fatigue_detail_date", "2026-12-05");
        MemberFatigueDetailActivity shown = Robolectric.buildActivity(MemberFatigueDetailActivity.class, detail).setup().get();
        assertEquals("73", ((TextView) shown.findViewById(R.id.fatigue_detail_avg)).getText().toString());
        // The minimum is 70, not 0, since the noon reading is left out here too.
        assertEquals("70", ((TextView) shown.findViewById(R.id.fatigue_detail_min)).getText().toString());
    }

    /**
     * Builds a scale upload for the account's own member -1, wrapping the given JSON as its
     * details, and stores it the way the sleep test stores its inline upload.
     */
    private static void weighed(Store.Account who, String time, String type, String details) {
        JsonObject weighed = new JsonObject();  // as the scale's result is uploaded
        weighed.addProperty("accountId", who.id);
        weighed.addProperty("memberId", "-1");
        weighed.addProperty("measureTime", time);
        weighed.addProperty("bodyFatDataType", type);
        weighed.addProperty("bodyFatList", "{\"details\":" + details + "}");
        BodyFatHandler.keep(who.id, weighed);
    }

    /** The row of the weight list showing this weight, tapped: the result it opens, titled with its time. */
    private static RecyclerView result(RecyclerView rows, String weight, String time) {
        layOut(rows);  // as the next frame does: a page the list took since its last layout holds its rows back till then
        // Only laid-out children are searched, so the row must fit within the 1920-pixel height
        // layOut uses.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are told apart by their weight text alone, so each weight must appear once in
            // the list.
            if (!weight.equals(((TextView) row.findViewById(R.id.tvWeight)).getText().toString())) continue;
            row.performClick();
            Intent next = started();
            assertEquals(MemberBodyFatScaleDetailActivity.class.getName(), next.getComponent().getClassName());
            MemberBodyFatScaleDetailActivity detail = Robolectric.buildActivity(MemberBodyFatScaleDetailActivity.class, next).setup().get();
            // The detail page's toolbar title is the weighing's measure time.
            assertEquals(time, ((TextView) detail.findViewById(R.id.public_toolbar_title)).getText().toString());
            RecyclerView results = detail.findViewById(R.id.public_recycler_view);
            layOut(results);
            return results;
        }
        // Reached when no laid-out row shows that weight.
        throw new AssertionError("no row of " + weight);
    }

    /** The value of the result's tile named by name. */
    private static TextView tile(RecyclerView results, int name) {
        for (int i = 0; i < results.getChildCount(); i++) {
            // Rows without a tv_name, such as description rows, are skipped.
            TextView title = results.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && results.getContext().getString(name).equals(title.getText().toString())) {
                return results.getChildAt(i).findViewById(R.id.tv_value);
            }
        }
        throw new AssertionError("no tile " + results.getContext().getString(name));
    }

    /** The text of the shown view with this id among the result's rows. */
    private static String shown(RecyclerView results, int id) {
        for (int i = 0; i < results.getChildCount(); i++) {
            View v = results.getChildAt(i);
            // Hidden and zero-height rows are skipped, so an id that collapsed rows also contain
            // only matches the row that is open.
            if (v.getVisibility() == View.VISIBLE && v.getHeight() > 0 && v.findViewById(id) != null) {
                return ((TextView) v.findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("nothing shown with id " + id);
    }

    /** The first row of the data tab at page, once its list has come. */
    private static View firstRow(MemberAllDataActivity data, androidx.viewpager2.widget.ViewPager2 pager, int page,
                                 Class<? extends androidx.fragment.app.Fragment> tab) {
        // The switch is immediate, but the tab's fragment and its view come later, so both are
        // waited for.
        pager.setCurrentItem(page, false);
        waitUntil(() -> find(data.getSupportFragmentManager(), tab) != null && find(data.getSupportFragmentManager(), tab).getView() != null);
        RecyclerView list = find(data.getSupportFragmentManager(), tab).requireView().findViewById(R.id.member_ecg_data_rv);
        // Each tab in the sleep test ends with one row, the three fatigue readings included, so a
        // count of 1 means the server's answer has arrived.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** My tab -> family spaces -> the space's one member, named name -> the member's data. */
    public static MemberAllDataActivity openData(String name) {
        FamilySpaceActivity spaces = openFamilySpaces();
        // The space must be the only one listed, since the member is opened at position 0.
        waitUntil(() -> spaces(spaces).getAdapter().getItemCount() == 1);
        MemberInfoActivity member = FamilyMemberInfoTest.openMember(spaces, 0);
        // Waits until the member page has loaded and shows the expected name before going on.
        waitUntil(() -> name.equals(FamilyMemberInfoTest.name(member)));
        // tv_member_state leads from the member page to the member's data page.
        member.findViewById(R.id.tv_member_state).performClick();
        Intent all = started();
        assertEquals(MemberAllDataActivity.class.getName(), all.getComponent().getClassName());
        MemberAllDataActivity data = Robolectric.buildActivity(MemberAllDataActivity.class, all).setup().get();
        androidx.viewpager2.widget.ViewPager2 pager = data.findViewById(R.id.all_data_view_pager);
        // Callers read the pager's item count right away, so the adapter must be set first.
        waitUntil(() -> pager.getAdapter() != null);
        return data;
    }

    public static void layOut(RecyclerView list) {
        // Fixed 1080 by 1920 pixel bounds, measured EXACTLY, so rows lay out as on a phone-sized
        // screen whatever the list's layout params say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
