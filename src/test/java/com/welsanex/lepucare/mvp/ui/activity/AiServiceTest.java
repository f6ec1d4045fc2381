/*
 * Drives the AI analysis screen under Robolectric against StandInServer and follows the count of
 * free analyses shown in mTvAiTimes. Before each test the app is freshly installed, camera
 * permission and a back camera are provided so the scan screen can open, and a new account is
 * signed in with one free analysis granted on the server. Tests add analyses by typing a code into
 * a dialog, by passing a scanned code to CaptureActivity, or by buying a package through
 * ServiceGetActivity, and wait for the shown count to rise: 1 plus 5 is 6, plus 3 is 9; a bought
 * package of 10 takes 1 to 11. Each started screen is built from the intent the app produced, and
 * its result is handed back with receiveResult.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.standin.server.AiCodeHandler;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.OrderHandler;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The AI analyses left and more added by a typed code, a scanned code or a bought package. Nothing in this
 * version opens the screen: it is started as its route would.
 */
@RunWith(RobolectricTestRunner.class)
public class AiServiceTest {
    /**
     * The account signed in for the current test; AiHandler grants and reads its free analyses.
     */
    private Store.Account acc;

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
        // Camera permission and a back-facing camera 0 are set before each test, since the scan
        // test opens CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        acc = signIn("13800000135");
        // One free analysis is the starting count that open waits to see as "1".
        AiHandler.grantFree(acc, 1);
    }

    private AIServiceActivity open() {
        AIServiceActivity s = Robolectric.buildActivity(AIServiceActivity.class).setup().get();
        // open returns only after the count has loaded from the server, so later waits compare
        // against a known start.
        waitUntil(() -> "1".contentEquals(s.mTvAiTimes.getText()));
        return s;
    }

    /** Taps the view showing text inside the dialog. */
    private static void tap(Dialog d, String text) {
        View v = find(d.getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null);
        v.performClick();
    }

    /**
     * Unlike AccountTestSupport.find, this match ignores visibility, so any view in the dialog
     * with the exact text counts.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Returns the first EditText found depth-first; the input dialogs here are expected to hold
     * only one.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static Intent next(Activity a) {
        Intent[] n = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda can only
        // change the contents of an effectively final variable.
        waitUntil(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null);
        return n[0];
    }

    @Test
    public void aTypedCodeAndAScannedCodeEachAddTheirAnalyses() {
        AiCodeHandler.issueCode("AI5-2026", 5, "2027-12-31");
        AiCodeHandler.issueCode("AI3-2026", 3, "2027-06-30");
        AIServiceActivity s = open();

        s.findViewById(R.id.tvSecret).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        editText(input.getWindow().getDecorView()).setText("AI5-2026");
        tap(input, s.getString(R.string.confirm));
        // The result dialog replaces the input dialog; the wait ends as soon as the latest dialog
        // is a different object.
        waitUntil(() -> ShadowDialog.getLatestDialog() != input);
        Dialog valid = ShadowDialog.getLatestDialog();
        // The validity line is the validity_ai string followed directly by the expiry given when
        // the code was issued.
        assertTrue(find(valid.getWindow().getDecorView(), s.getString(R.string.validity_ai) + "2027-12-31") != null);
        tap(valid, s.getString(R.string.confirm));
        // 1 free analysis plus 5 from the code makes 6.
        waitUntil(() -> "6".contentEquals(s.mTvAiTimes.getText()));

        s.findViewById(R.id.tvScan).performClick();
        Intent toScan = next(s);
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, toScan).setup().get();
        scan.handleResult(new Result("AI3-2026", null, null, BarcodeFormat.QR_CODE));  // the scanner view reads the code
        waitUntil(() -> ShadowDialog.getLatestDialog() != valid);
        Dialog bound = ShadowDialog.getLatestDialog();
        assertTrue(find(bound.getWindow().getDecorView(), scan.getString(R.string.bind_deviceSN) + "2027-06-30") != null);
        // Leaving the bind dialog finishes CaptureActivity; its result code is then handed back to
        // the AI screen with receiveResult, as the two activities were built separately.
        tap(bound, scan.getString(R.string.app_exit));
        assertTrue(scan.isFinishing());
        shadowOf(s).receiveResult(toScan, shadowOf(scan).getResultCode(), null);
        // 6 plus the 3 from the scanned code makes 9.
        waitUntil(() -> "9".contentEquals(s.mTvAiTimes.getText()));
    }

    @Test
    public void anEmptyEntryIsNotSentAndAUsedCodeAddsNothing() throws InterruptedException {
        AiCodeHandler.issueCode("AI5-USED", 5, "2027-12-31");
        AIServiceActivity s = open();
        s.findViewById(R.id.tvSecret).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        tap(input, s.getString(R.string.confirm));  // nothing typed
        // An empty entry only shows the scan_input toast, and the dialog stays open for typing.
        waitUntil(() -> s.getString(R.string.scan_input).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(input.isShowing());
        editText(input.getWindow().getDecorView()).setText("AI5-USED");
        tap(input, s.getString(R.string.confirm));
        waitUntil(() -> ShadowDialog.getLatestDialog() != input);
        tap(ShadowDialog.getLatestDialog(), s.getString(R.string.confirm));
        waitUntil(() -> "6".contentEquals(s.mTvAiTimes.getText()));

        Thread.sleep(1000);  // a user's pace: the anti-shake drops a second tap within a second
        s.findViewById(R.id.tvSecret).performClick();  // the same code again
        Dialog again = ShadowDialog.getLatestDialog();
        editText(again.getWindow().getDecorView()).setText("AI5-USED");
        tap(again, s.getString(R.string.confirm));
        // A fixed two seconds of main-looper time is run instead of waitUntil, as a refused code
        // leaves nothing to wait for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(again.isShowing());
        // The server still counts 6, so the used code added nothing.
        assertEquals(6, AiHandler.freeTimes(acc));
    }

    @Test
    public void aBoughtPackageAddsItsAnalysesOnlyOnceWeChatPayHasSettledTheOrder() {
        // A single package of 10 analyses for 29.90 is offered.
        AiCodeHandler.combo("C10", "10 AI analyses", "29.90", 10);
        SPUtils.getInstance("language_setting", Context.MODE_PRIVATE).put("language_select", 1);  // the user chose Chinese
        AIServiceActivity s = open();
        s.findViewById(R.id.btnBuy).performClick();
        Intent toBuy = next(s);
        assertEquals(ServiceGetActivity.class.getName(), toBuy.getComponent().getClassName());
        ServiceGetActivity buy = Robolectric.buildActivity(ServiceGetActivity.class, toBuy).setup().get();
        RecyclerView rv = buy.findViewById(R.id.rv_service);
        // The list loads from the server; the wait also needs the first row's view holder, because
        // that row is clicked next.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("29.90", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        buy.findViewById(R.id.btn_pay).performClick();
        Intent toPay = next(buy);
        // The payment intent carries a BeanWxPay whose PrepayID names the order on the server.
        BeanWxPay bean = toPay.getParcelableExtra("bean");

        // WeChat answers the app before the backend heard of the payment: the order is not paid yet
        Intent paid = new Intent().putExtra("bean", bean);
        // The same OK result is delivered twice; this first time the order is still unpaid, so the
        // screen must show the payment-failed toast, stay open and add nothing.
        shadowOf(buy).receiveResult(toPay, Activity.RESULT_OK, paid);
        waitUntil(() -> buy.getString(R.string.tip_payfailed).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(buy.isFinishing());
        assertEquals(1, AiHandler.freeTimes(acc));

        OrderHandler.payByWeChat(bean.PrepayID);  // WeChat Pay settles the order
        shadowOf(buy).receiveResult(toPay, Activity.RESULT_OK, paid);
        // Once the order is settled, the same result finishes the screen with the service-opened
        // toast, and 1 plus 10 makes 11 free analyses.
        waitUntil(buy::isFinishing);
        assertEquals(buy.getString(R.string.tip_openservice), ShadowToast.getTextOfLatestToast());
        assertEquals(11, AiHandler.freeTimes(acc));
    }
}
