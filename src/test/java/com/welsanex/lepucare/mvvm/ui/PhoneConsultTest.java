/*
 * Drives the phone-consultation flow end to end in Robolectric against the StandInServer, from the
 * W20 dashboard to the list of used consultations. The class-level setup starts the server and
 * registers the service-pack commodity once. Each test then resets the app, signs in, binds the
 * watch on both the server and the phone, and marks the pack as bought. openFromDashboard reaches
 * the consultation page the way a user does, and applyAndRead performs the double tap and returns
 * the notice text. answerQuestionnaireElsewhere changes server state behind the app's back, so the
 * page only sees it after it asks the server again.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.standin.server.ServicePackHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;
import com.welsanex.standin.server.W20Handler;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A phone consultation applied for from the W20 dashboard's health service, paid by the service pack; the list of them. */
@RunWith(RobolectricTestRunner.class)
public class PhoneConsultTest {
    /**
     * Set fresh by install before every test; answerQuestionnaireElsewhere takes its id for the
     * request body, and the final assertion reads the server's records for it.
     */
    private Store.Account acc;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
        // The 7 and 36 given here come back in install as the pack bought and as the bound device
        // type, so the commodity and the purchase line up.
        ServicePackHandler.commodity(7, 36, 12, 4, 399f, 299f);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        // The reset comes first so no binding or purchase from an earlier test leaks in; signIn
        // must precede bindDevice, which needs the returned account.
        freshInstall();
        acc = signIn("13800001145");
        // The watch is bound on the server and in the app's local device list with the same SN and
        // MAC, so the dashboard shows it without running a bind flow.
        StandInServer.store().bindDevice(acc, 36, "W20AB0145", "C4:7E:2B:20:45:01", "ECG watch");
        BindDeviceUtils.addDevice(new MyDevice("ECG watch", "36", "C4:7E:2B:20:45:01", "W20AB0145", false));
        // Ties pack 7 to the watch's SN on the server; the dashboard only shows the service as
        // effective once this purchase exists.
        ServicePackHandler.bought(acc, 7, "W20AB0145");
    }

    /** The Measure tab's W20 dashboard: its health service, once the pack shows as effective. */
    private static ActivityController<PhoneConsultActivity> openFromDashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda store the fragment it found, since a lambda can only
        // capture effectively final locals.
        W20DashboardFragment[] f = new W20DashboardFragment[1];
        waitUntil(() -> (f[0] = find(main.getSupportFragmentManager(), W20DashboardFragment.class)) != null && f[0].getView() != null);
        View board = f[0].requireView();
        TextView service = board.findViewById(R.id.tv_service);
        // Tapping the card before the text turns to check_service would act on a pack the page
        // does not yet show as effective.
        waitUntil(() -> main.getString(R.string.check_service).contentEquals(service.getText()));
        board.findViewById(R.id.card_health_service).performClick();
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call removes one intent from the queue, so polling stops at
        // the first activity the tap started.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PhoneConsultActivity.class.getName(), next[0].getComponent().getClassName());
        // Built from the captured intent so the page receives whatever extras the dashboard put on
        // it.
        return Robolectric.buildActivity(PhoneConsultActivity.class, next[0]).setup();
    }

    /** The join button acts on a double tap (DoubleClickListener.onDoubleClick); the notice it shows. */
    private static String applyAndRead(PhoneConsultActivity c) {
        // Remembered so that a dialog left over from an earlier tap is not mistaken for the new
        // notice.
        Dialog before = ShadowDialog.getLatestDialog();
        c.findViewById(R.id.join).performClick();
        // Two clicks in a row make the double tap the join button needs; one click shows nothing
        // to wait for.
        c.findViewById(R.id.join).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);  // the notice, not a progress dialog
        Dialog d = ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.tvContent)).getText().toString();
        // Dismissed so the notice does not stay over the page when the test taps again.
        d.dismiss();
        return text;
    }

    /** The short questionnaire answered on the watch owner's other phone. */
    private void answerQuestionnaireElsewhere() throws Exception {
        // The same string is signed for the headers and sent as the body, so the two must not
        // diverge.
        String body = "{\"accountId\":" + acc.id + ",\"questionResult\":[{\"questionId\":1,\"answer\":\"atrial fibrillation\"}]}";
        Request.Builder r = new Request.Builder().url(StandInServer.baseUrl() + "/api/b2c/questionAnswerResult/simpleReportSubmit")
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")));
        // PasmUtil derives the header values from this exact body; each is sent as its string
        // form.
        PasmUtil.getHeaderParams(body).forEach((k, v) -> r.header(k, String.valueOf(v)));
        // Runs synchronously, so the server has stored the answer before the test resumes the
        // page; the response is closed to free the connection.
        new OkHttpClient().newCall(r.build()).execute().close();
    }

    @Test
    public void aConsultationNeedsTheQuestionnaireThenUsesOneOfThePacksCallsAndIsListed() throws Exception {
        ActivityController<PhoneConsultActivity> page = openFromDashboard();
        PhoneConsultActivity c = page.get();
        TextView left = c.findViewById(R.id.left_times);
        // Before any application the page must show all four consultations unused; this is the
        // baseline the later count is checked against.
        waitUntil(() -> "4 phone consultations: 0 used, 4 left".contentEquals(left.getText()));
        assertEquals("请先填写评估问卷，医生了解您的病情信息，才可申请电话咨询", applyAndRead(c));  // not filled in yet

        answerQuestionnaireElsewhere();
        page.pause().resume();  // back on the page: it asks the server again
        // Waiting on the page's own serviceInfo ensures the refreshed answer has arrived before
        // join is tapped again; otherwise the old refusal would come back.
        waitUntil(() -> c.serviceInfo != null && c.serviceInfo.getHasQuestionReport());
        assertEquals("健康管家会尽快联系您，请耐心等待", applyAndRead(c));  // applied
        // One accepted application moves the count from 0 used, 4 left to 1 used, 3 left.
        waitUntil(() -> "4 phone consultations: 1 used, 3 left".contentEquals(left.getText()));
        // The server holds exactly the one questionnaire answer posted above.
        assertEquals(1, W20Handler.questionnaire(acc).size());

        // The toolbar's extra button leads to the list of used consultations.
        c.findViewById(R.id.tv_toolbar_more).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PhoneConsultListActivity list = Robolectric.buildActivity(PhoneConsultListActivity.class, next[0]).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv);
        waitUntil(() -> {  // the record's row in place of the empty view
            // Robolectric does not lay this RecyclerView out by itself, so it is measured and laid
            // out on each poll until the adapter's data has arrived and a row exists.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            return rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.time) != null;
        });
        // The expected date is today, formatted with Locale.US so the digits match; the record is
        // created during this test, so its use date is the current day.
        assertEquals("使用时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()), ((TextView) rows.getChildAt(0).findViewById(R.id.time)).getText().toString());
    }
}
