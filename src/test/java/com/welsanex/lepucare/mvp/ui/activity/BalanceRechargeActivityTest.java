/*
 * Drives the balance recharge flow end to end under Robolectric against StandInServer, which runs
 * once for the whole class while each test starts from a fresh install. A test signs in a numbered
 * account and sets its balance directly on the server's Store.Account. It then opens MainActivity,
 * follows the My tab's balance into BalanceRechargeActivity and types a service code. Results are
 * checked in two places: on screen, by polling the balance text, and on the server, through the
 * same account object the test changed.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.standin.server.BalanceHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The balance from the My tab; topping it up with a service code the server issued. */
@RunWith(RobolectricTestRunner.class)
public class BalanceRechargeActivityTest {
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

    /** The My tab's balance opens the recharge screen, which shows the account's balance. */
    private BalanceRechargeActivity openFromMyTab(Store.Account acc) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab is the last fragment, so its index is the list's size minus one.
        a.mBottomNavigationBar.selectTab(a.getMFragments().size() - 1);
        MyFragment my = find(a.getSupportFragmentManager(), MyFragment.class);
        TextView myBalance = my.getView().findViewById(R.id.tv_my_balances);
        // Waits for the My tab to show the balance of 10 that the test set before clicking, so the
        // click lands on a screen that already holds the server's data.
        waitUntil(() -> "10.00".equals(myBalance.getText().toString()));
        myBalance.performClick();
        // A one-slot array lets the lambda below hand back the started intent, because a captured
        // local would have to be effectively final.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(BalanceRechargeActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric only records the start request, so the recharge screen is built from that
        // intent here.
        BalanceRechargeActivity r = Robolectric.buildActivity(BalanceRechargeActivity.class, next[0]).setup().get();
        TextView balance = r.findViewById(R.id.tv_my_balances);
        waitUntil(() -> balance.getText().toString().contains("10.00"));
        return r;
    }

    @Test
    public void aServiceCodeTopsUpTheBalanceShownFromTheMyTab() {
        Store.Account acc = signIn("13800000141");
        acc.balance = 10;
        // The server accepts CARD-50 with a value of 50, so the 10 already on the account becomes
        // the 60.00 waited for below.
        BalanceHandler.issueCode("CARD-50", 50);
        BalanceRechargeActivity r = openFromMyTab(acc);

        ((EditText) r.findViewById(R.id.et_recharge_code)).setText("CARD-50");
        r.findViewById(R.id.btn_confirm).performClick();
        TextView balance = r.findViewById(R.id.tv_my_balances);
        waitUntil(() -> balance.getText().toString().contains("60.00"));
        // The server-side account must agree with the screen, so this checks the top-up reached
        // the Store and not only the view.
        assertEquals(60.0, acc.balance, 0.001);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessageAndAnEmptyOneIsNotSent() throws InterruptedException {
        Store.Account acc = signIn("13800000142");
        acc.balance = 10;
        BalanceRechargeActivity r = openFromMyTab(acc);
        EditText code = r.findViewById(R.id.et_recharge_code);

        r.findViewById(R.id.btn_confirm).performClick();  // nothing typed: the screen asks for it
        waitUntil(() -> r.getString(R.string.please_input).equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(1000);  // the button ignores a second tap within a second (AntiShakeUtil)
        code.setText("CARD-404");
        r.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "This service code does not exist".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the balance at the 10 set above.
        assertEquals(10.0, acc.balance, 0.001);
    }
}
