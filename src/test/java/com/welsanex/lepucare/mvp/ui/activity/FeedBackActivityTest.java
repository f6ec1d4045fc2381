/*
 * Checks that feedback typed into FeedBackActivity and submitted is kept by the server under the
 * signed-in account, and that a dialog with the completion text appears. The server starts once
 * for the class. The test signs in by saving a User whose ID and token come from an account it
 * creates in the store, then builds the activity, fills both fields and clicks submit. It polls
 * the main looper until the dialog shows and only then reads what LegacyHandler kept. contains and
 * find walk the dialog's view tree for a TextView with exactly that text.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.server.LegacyHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.List;

import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user writes feedback with a contact and sends it; the server keeps it and the screen says thanks. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void sentFeedbackReachesTheServerAndTheScreenConfirms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The account is created directly in the server store, and the token issued for it is the
        // one the app sends, which lets the server tie the feedback to account.id.
        Store.Account account = StandInServer.store().createAccount("13800002222", "secret1", null);
        User user = new User();
        user.UserID = String.valueOf(account.id);
        user.LoginToken = StandInServer.store().issueToken(account);
        // The user is saved before the activity is built, so the screen starts with this user
        // already signed in.
        LoginUtil.saveUser(app, user);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        activity.mEtContent.setText("The trend chart is empty after sync");
        activity.mEtPhone.setText("lin@example.org");
        activity.findViewById(R.id.tv_submit).performClick();
        Dialog done = null;
        // Polls for at most ten seconds of wall-clock time. Each turn runs the pending main-looper
        // work, where the server's reply is handled, and then checks the latest dialog. The 50 ms
        // sleep gives the network side time to answer before the next turn.
        for (long end = System.currentTimeMillis() + 10_000; done == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            // Being the latest dialog is not enough: it must also be showing and carry the
            // completion string, so any other dialog shown before it is passed over.
            if (d != null && d.isShowing() && contains(d, app.getString(R.string.feed_back_complete))) done = d;
            else Thread.sleep(50);
        }
        assertTrue("no confirmation dialog", done != null);

        // Exactly one record is expected, so the single click must have sent exactly one request.
        List<LegacyHandler.Feedback> kept = LegacyHandler.feedback();
        assertEquals(1, kept.size());
        assertEquals(account.id, kept.get(0).accountId);
        assertEquals("The trend chart is empty after sync", kept.get(0).detail);
        assertEquals("lin@example.org", kept.get(0).contact);
    }

    private static boolean contains(Dialog d, String text) {
        return find(d.getWindow().getDecorView(), text);
    }

    private static boolean find(android.view.View v, String text) {
        // contentEquals accepts any CharSequence, so styled text in a TextView still matches when
        // its characters equal the string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Depth-first search: it returns true at the first match and false only after every
            // descendant has been checked.
            for (int i = 0; i < g.getChildCount(); i++) if (find(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
