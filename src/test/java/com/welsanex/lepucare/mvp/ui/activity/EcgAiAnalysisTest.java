/*
 * Drives the AI ECG result flow end to end under Robolectric against StandInServer, which runs for
 * the whole class with prices set once. Before each test a fresh install signs in a new account,
 * gives the server a recording with its AI reading and PDF report, and writes the matching local
 * Record and holder row. Each test then opens screens by capturing the Intent that the previous
 * screen started and building the next activity from it. It polls with waitUntil wherever a screen
 * loads in the background. The payment tests check the server's free count, the account balance
 * and the local record's state after the request screen's pay button.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean;
import com.welsanex.lepucare.util.CustomPopWindow;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** An ER1 recording's AI result, and asking a doctor to review it, paid with credits or balance. */
@RunWith(RobolectricTestRunner.class)
public class EcgAiAnalysisTest {
    private static int accounts;
    /**
     * Server-side account for this test; payment tests set and read its balance field directly.
     */
    private Store.Account account;
    private String fileId;
    /**
     * Opened at the end of setup and closed in leaveDetail, so each test holds exactly one extra
     * Realm instance.
     */
    private io.realm.Realm detailRealm;
    /**
     * Kept so the save tests can compare the written file byte for byte.
     */
    private byte[] report;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
        // Prices are fixed once for the class; tests expect 9.9 on the request screen and a
        // balance of 20 to fall to 10.1, so changing these numbers changes those assertions.
        AiHandler.price(1, 19.9, 9.9);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** A signed-in, verified holder whose ER1 recording was uploaded and read by the AI. */
    @Before
    public void uploadedRecording() throws Exception {
        // Runs before signIn so no local data from an earlier test remains when the new user id is
        // written that LoginUtil.getUserId later returns.
        freshInstall();
        // The format pads the counter to eight digits: the first test signs in as 13900000001, the
        // second as 13900000002.
        account = signIn(String.format("139%08d", ++accounts));
        // The 72 here is the value every result screen later shows in tv_hr_value, which the tests
        // wait on to know loading finished; the watch test passes 1 where this passes 3.
        fileId = AiHandler.addEcgRecord(account, "-1", 3, 1, 30, 72, "2026-12-01 08:00:00");
        // The viewer tests wait for exactly two pages, so this helper's output has to have two.
        report = PdfReportTest.pdf("AI ECG report");
        // The diagnosis and advice strings are the ones the result-list test searches for.
        AiHandler.aiResult(account, fileId, "Sinus rhythm", "Keep a regular routine", report);
        // Verified "1" lets the request go through; the unverified test rewrites the same row with
        // "0".
        holder("1");
        EcgDataFilterBean.Defaults.setNowDeviceType(3);
        // Local record id 1 is the row localState reads; its fileId ties it to the server record
        // created above.
        Record r = new Record();
        r.setId(1);
        r.setUserID(LoginUtil.getUserId());
        r.setFileID(fileId);
        r.setFamilyID("-1");
        r.setRecordingTime(30);
        r.setStartTime(20261201080000L);
        r.setIsShowAiResult("1");
        r.setAiDiagnosis("Sinus rhythm");
        Record.saveOrUpdate(r);
        detailRealm = Constant.getRealm();  // the ER1 record screen underneath holds the record's Realm open
    }

    @org.junit.After
    public void leaveDetail() {
        // Closes the Realm taken in setup so it does not stay open into the next test.
        detailRealm.close();
    }

    /** The holder's row as the app keeps it after the member sync; verified "1" once real-name checked. */
    private static void holder(String verified) {
        BodyFatUserBean own = new BodyFatUserBean();
        own.fatUserID = "-1";
        own.FamilyID = "-1";
        own.UserID = LoginUtil.getUserId();
        own.memberName = "Anna";
        own.isVerified = verified;
        // The where clause matches on UserID and FamilyID, so calling holder again replaces this
        // row instead of adding a second one.
        own.saveOrUpdate("UserID = ? and FamilyID =  ? ", own.UserID, own.FamilyID);
    }

    private static Intent next(Activity a) {
        // A one-element array lets the lambda keep the Intent it polled; getNextStartedActivity
        // removes the Intent it returns, so polling again would lose it.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The result screen as the ECG detail opens it (EcgUIHelper.openAiResult), with the server's record shown. */
    private static AiResultActivity openResult(String fileId) {
        // The helper starts the screen from the application context, so the Intent is read from
        // the application's shadow rather than from an activity.
        EcgUIHelper.getInstance().openAiResult(1, "Sinus rhythm", fileId, 0);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AiResultActivity.class.getName(), i.getComponent().getClassName());
        // setup() runs the activity through create, start and resume before the test reads its
        // views.
        AiResultActivity r = Robolectric.buildActivity(AiResultActivity.class, i).setup().get();
        waitUntil(() -> "72".equals(text(r, R.id.tv_hr_value)));
        return r;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The doctor-review request screen, from the result screen's doctor button, with the account's assets shown. */
    private static Er1GetAiActivity openRequest(AiResultActivity result) {
        result.findViewById(R.id.tv_doctor_analyse).performClick();
        Intent i = next(result);
        assertEquals(Er1GetAiActivity.class.getName(), i.getComponent().getClassName());
        Er1GetAiActivity g = Robolectric.buildActivity(Er1GetAiActivity.class, i).setup().get();
        // A non-empty description is taken as the sign that the account's assets have arrived.
        waitUntil(() -> text(g, R.id.tv_vip_description).length() > 0);
        return g;
    }

    private static String localState() {
        // Opens and closes its own Realm per call; if record 1 were missing, findFirst returns
        // null and getState throws.
        io.realm.Realm realm = Constant.getRealm();
        String s = realm.where(Record.class).equalTo("id", 1).findFirst().getState();
        realm.close();
        return s;
    }

    /** An iECG result opened by its file id on a phone that holds no copy of the recording shows the server's reading. */
    @Test
    public void anIecgResultWithoutALocalRecordingShowsTheServersReading() {
        // recordId 0 and deviceType 35 leave no local recording to read, so the 72 awaited below
        // can only come from the server.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/Er1AiResultActivity")
                .withString("fileId", fileId).withInt("recordId", 0).withInt("deviceType", 35).navigation();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AiResultActivity r = Robolectric.buildActivity(AiResultActivity.class, i).setup().get();
        waitUntil(() -> "72".equals(text(r, R.id.tv_hr_value)));
    }

    @Test
    public void theResultScreenShowsTheAisReadingOfTheRecord() {
        AiResultActivity r = openResult(fileId);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));  // a frame: the screen lays out its values
        // getGlobalVisibleRect returns true only when some part of the view lies on screen.
        assertTrue("the heart rate is on the screen", r.findViewById(R.id.tv_hr_value).getGlobalVisibleRect(new android.graphics.Rect()));
        View list = r.findViewById(R.id.recyclerAiResult);
        // Measuring and laying out by hand makes the RecyclerView bind its rows; AT_MOST lets its
        // height wrap its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = AccountTestSupport.find(list, "Sinus rhythm");
        // The advice view is reached through the diagnosis row's parent; endsWith tolerates any
        // prefix the row puts before the advice.
        String advice = ((TextView) ((View) row.getParent()).findViewById(R.id.tv_context)).getText().toString();
        assertTrue(advice, advice.endsWith("Keep a regular routine"));
        assertTrue(r.findViewById(R.id.tv_doctor_analyse).isClickable());
    }

    /** The AI result layout's binding holds each result and label view under its own name. */
    @Test
    public void theResultBindingHoldsEachViewUnderItsName() {
        View root = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_ai_result, null);
        // Builds the binding straight from the inflated root with no component, so only the id
        // lookups are tested.
        com.welsanex.lepucare.databinding.ActivityAiResultBinding b = new com.welsanex.lepucare.databinding.ActivityAiResultBindingImpl(null, root);
        assertEquals(R.id.tv_result_status, b.tvResultStatus.getId());
        assertEquals(R.id.tv_label_one, b.tvLabelOne.getId());
    }

    /** The result screen's report card opens the AI report, which the user saves where they choose. */
    @Test
    public void theAiReportIsDownloadedShownAndSavedWhereTheUserChooses() throws Exception {
        AiResultActivity r = openResult(fileId);
        r.findViewById(R.id.cv_check_ai_report).performClick();
        Intent i = next(r);
        assertEquals(AiReportActivity.class.getName(), i.getComponent().getClassName());
        AiReportActivity viewer = Robolectric.buildActivity(AiReportActivity.class, i).setup().get();
        com.github.barteksc.pdfviewer.PDFView pdf = viewer.findViewById(R.id.pdfView);
        // The PDF loads in the background; two pages means the whole report arrived.
        waitUntil(() -> pdf.getPageCount() == 2);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);  // the user allowed them earlier
        // The toolbar's right button opens a bottom sheet; idling the main looper lets it show
        // before the dialogs are searched.
        viewer.findViewById(R.id.public_toolbar_right).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog sheet = null;
        // Keeps the last QMUIBottomSheet shown; with none, sheet stays null when passed to
        // tapItem.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet) sheet = d;
        }
        PdfReportTest.tapItem(sheet, viewer.getString(R.string.public_save));
        // Save launches ACTION_CREATE_DOCUMENT; the test answers it with a cache-dir file Uri as
        // the user's choice.
        Intent create = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        java.io.File chosen = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "ai-report.pdf");
        shadowOf(viewer).receiveResult(create, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(chosen)));
        // The file is written in the background, so the length is awaited before the bytes are
        // compared.
        waitUntil(() -> chosen.length() == report.length);
        org.junit.Assert.assertArrayEquals(report, java.nio.file.Files.readAllBytes(chosen.toPath()));
    }

    /** A watch recording's AI report (a PDF, as the server gives it) is saved where the user chooses too. */
    @Test
    public void aWatchRecordsAiReportIsSavedWhereTheUserChooses() throws Exception {
        // A second server record with 1 in place of 3 and its own fileId, given the same reading
        // and report.
        String watchId = AiHandler.addEcgRecord(account, "-1", 1, 1, 30, 72, "2026-12-02 08:00:00");
        AiHandler.aiResult(account, watchId, "Sinus rhythm", "Keep a regular routine", report);
        AiResultActivity r = openResult(watchId);
        r.findViewById(R.id.cv_check_ai_report).performClick();
        AiReportActivity viewer = Robolectric.buildActivity(AiReportActivity.class, next(r)).setup().get();
        com.github.barteksc.pdfviewer.PDFView pdf = viewer.findViewById(R.id.pdfView);
        waitUntil(() -> pdf.getPageCount() == 2);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.findViewById(R.id.public_toolbar_right).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog sheet = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet) sheet = d;
        }
        PdfReportTest.tapItem(sheet, viewer.getString(R.string.public_save));
        Intent create = shadowOf(viewer).getNextStartedActivity();
        // Checks for null first so a missing picker fails with the message instead of a
        // NullPointerException.
        assertTrue("the save picker opens", create != null && Intent.ACTION_CREATE_DOCUMENT.equals(create.getAction()));
        java.io.File chosen = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "watch-report.pdf");
        shadowOf(viewer).receiveResult(create, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(chosen)));
        waitUntil(() -> chosen.length() == report.length);
        org.junit.Assert.assertArrayEquals(report, java.nio.file.Files.readAllBytes(chosen.toPath()));
    }

    /** A scale recording kept as "01:00:00" is an hour long on the request screen. */
    @Test
    public void anHourLongScaleRecordingShowsItsFullLength() {
        // Device type 4 makes the request screen read an EcgItem by recordId instead of the Record
        // from setup.
        EcgDataFilterBean.Defaults.setNowDeviceType(4);
        com.welsanex.lepucare.ble.bean.sql.EcgItem item = new com.welsanex.lepucare.ble.bean.sql.EcgItem();
        item.setFileID(fileId);
        item.setFamilyID("-1");
        item.setMeasureTime("2026-12-01 08:00:00");
        item.setWatchEcgTime("01:00:00");
        item.save();
        // Cast to int because the extra is put as an int.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Er1GetAiActivity.class).putExtra("recordId", (int) item.getId());
        Er1GetAiActivity g = Robolectric.buildActivity(Er1GetAiActivity.class, i).setup().get();
        // For "01:00:00" the shown label keeps the leading hour count of 1.
        assertEquals("1时0秒", text(g, R.id.tv_dduration));
    }

    /** The request screen's sample report opens in the PDF viewer, with nothing to share. */
    @Test
    public void theRequestScreensSampleReportIsShown() {
        Er1GetAiActivity g = openRequest(openResult(fileId));
        g.findViewById(R.id.tv_check).performClick();
        Intent[] i = new Intent[1];
        // The sample report is started from the application context, so its Intent is polled
        // there.
        waitUntil(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PdfViewerActivity.class.getName(), i[0].getComponent().getClassName());
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, i[0]).setup().get();
        waitUntil(() -> viewer.pdfView.getPageCount() == 1);
        // mTvRight hidden means the sample report offers no share action.
        assertEquals(View.GONE, viewer.mTvRight.getVisibility());
    }

    /** The message centre's service tab tells that the AI result is ready, and the notice shows it. */
    @Test
    public void theAiResultNoticeInTheMessagesOpensTheResult() {
        com.welsanex.lepucare.mvvm.ui.MessageActivity screen = Robolectric.buildActivity(com.welsanex.lepucare.mvvm.ui.MessageActivity.class).setup().get();
        com.welsanex.lepucare.mvvm.ui.fragment.ServiceMeaasgeFragment page =
                find(screen.getSupportFragmentManager(), com.welsanex.lepucare.mvvm.ui.fragment.ServiceMeaasgeFragment.class);
        // The fragment fills its list in the background; the test waits for exactly one entry.
        waitUntil(() -> page.getContentList().size() == 1);
        androidx.recyclerview.widget.RecyclerView list = page.requireView().findViewById(R.id.rv_service_message);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(AccountTestSupport.find(list, "Your ECG's AI result is ready") != null);
        // Taps the first row's content text, which starts the notice screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notice_content).performClick();

        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeAiResultActivity.class.getName(), i.getComponent().getClassName());
        NoticeAiResultActivity notice = Robolectric.buildActivity(NoticeAiResultActivity.class, i).setup().get();
        waitUntil(() -> "72".equals(text(notice, R.id.tv_hr_value)));
    }

    /**
     * A free analysis costs nothing: the price reads 0.00, the free count drops from 1 to 0 and
     * the balance stays 0.0.
     */
    @Test
    public void aFreeAnalysisIsSpentOnTheReviewAndTheRecordGoesUnderReview() {
        AiHandler.grantFree(account, 1);
        Er1GetAiActivity g = openRequest(openResult(fileId));
        assertEquals("0.00", text(g, R.id.tv_price));
        g.findViewById(R.id.tv_go_pay).performClick();

        // State "1" on local record 1 is what the tests expect once a request has gone through.
        waitUntil(() -> "1".equals(localState()));
        assertEquals(0, AiHandler.freeTimes(account));
        assertEquals(0.0, account.balance, 1e-9);
        // The result screen now tells that the doctor's reading is on its way.
        TextView doctor = openResult(fileId).findViewById(R.id.tv_doctor_analyse);
        assertEquals(g.getString(R.string.getting_diagnosis_results), doctor.getText().toString());
        assertTrue(!doctor.isClickable());
    }

    @Test
    public void withNoFreeAnalysisLeftTheBalancePaysTheSalePrice() {
        // With 20 and a price of 9.9 the balance covers it, and after paying 20 - 9.9 leaves 10.1.
        account.balance = 20;
        Er1GetAiActivity g = openRequest(openResult(fileId));
        waitUntil(() -> "9.9".equals(text(g, R.id.tv_price)));
        g.findViewById(R.id.tv_go_pay).performClick();
        CustomPopWindow[] pop = new CustomPopWindow[1];
        // The confirm popup is held in a private field, read by reflection once it exists; its
        // tv_pay button confirms.
        waitUntil(() -> (pop[0] = ReflectionHelpers.getField(g, "customPopWindow")) != null);
        pop[0].getPopupWindow().getContentView().findViewById(R.id.tv_pay).performClick();

        waitUntil(() -> "1".equals(localState()));
        assertEquals(10.1, account.balance, 1e-9);
    }

    @Test
    public void aBalanceTooSmallGoesToWeChatPayAndTheRecordWaitsUntilTheOrderIsPaid() {
        // 5 is less than 9.9, so the pay button creates one unpaid order, the local state is "2"
        // and the balance stays 5.0.
        account.balance = 5;
        Er1GetAiActivity g = openRequest(openResult(fileId));
        waitUntil(() -> "9.9".equals(text(g, R.id.tv_price)));
        g.findViewById(R.id.tv_go_pay).performClick();
        waitUntil(() -> AiHandler.unpaidOrders() == 1);
        assertEquals("2", localState());
        assertEquals(5.0, account.balance, 1e-9);
    }

    @Test
    public void anUnverifiedHolderIsAskedForRealNameAndNothingIsSent() {
        // Even with a free analysis granted, an unverified holder gets the app_no_verified dialog;
        // the free count stays 1 and the state stays "2".
        holder("0");
        AiHandler.grantFree(account, 1);
        Er1GetAiActivity g = openRequest(openResult(fileId));
        g.findViewById(R.id.tv_go_pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AccountTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), g.getString(R.string.app_no_verified)) != null);
        assertEquals(1, AiHandler.freeTimes(account));
        assertEquals("2", localState());
    }
}
