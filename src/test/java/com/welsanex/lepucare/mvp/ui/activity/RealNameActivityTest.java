/*
 * Runs the real-name screen against StandInServer with one signed-in holder per test. That
 * holder's profile exists both on the server and as a local BodyFatUserBean row with FamilyID
 * "-1", the same family id the screen is opened with. submit fills the name, ID number and privacy
 * box and taps submit. Each test then either waits for the screen to finish or checks that it
 * stayed open. Results are read from the server account (verified, idCard, name, gender) and from
 * the local row found by family id, so both sides must agree after a successful check.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.util.LoginUtil;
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

import android.content.Intent;

/** Verify the account holder's real name with an ID card (My tab's certification badge, familyID "-1"). */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void freshApp() {
        AccountTestSupport.freshApp();
    }

    /** A signed-in holder whose completed profile (male, born 1990-01-01) is kept locally as PerfectInfo saves it. */
    private static Store.Account holder(String phone) {
        // The server record gets the same nickname, sex and birth date as the local row below, and
        // the mismatch test relies on these agreeing with the ID number in everything but sex.
        Store.Account a = StandInServer.store().createAccount(phone, "pass1234", null);
        a.profile.nickName = "Anna";
        a.profile.gender = "1";
        a.profile.birth = "1990-01-01";
        AccountTestSupport.signIn(a);
        com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean own = new com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean();
        own.fatUserID = "-1";
        own.FamilyID = "-1";
        own.UserID = LoginUtil.getUserId();
        own.memberName = "Anna";
        own.Sex = "1";
        own.DateBirth = "1990-01-01";
        own.mobilePhone = phone;
        // The row is keyed on both UserID and FamilyID, so each user gets a single row for their
        // own entry "-1".
        own.saveOrUpdate("UserID = ? and FamilyID =  ? ", own.UserID, own.FamilyID);
        return a;
    }

    private static RealNameActivity submit(String name, String idCard) {
        // familyID "-1" selects the holder's own entry, the one holder saved locally.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class).putExtra("familyID", "-1");
        RealNameActivity a = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_id)).setText(idCard);
        ((CheckBox) a.findViewById(R.id.cb_privacy)).setChecked(true);
        a.findViewById(R.id.tv_submit).performClick();
        return a;
    }

    @Test
    public void matchingIdCardVerifiesTheHolder() {
        Store.Account account = holder("13800000051");
        RealNameActivity a = submit("Anna Li", "110105199001010010");
        // The phone field is filled from the account and masked, keeping the first three and last
        // four digits: 13800000051 is shown as 138****0051.
        assertEquals("138****0051", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        waitUntil(a::isFinishing);

        assertTrue(account.verified);
        assertEquals("110105199001010010", account.idCard);
        assertEquals("Anna Li", account.profile.name);
        // The local member row is marked verified as well, with the string "1".
        assertEquals("1", BodyFatDataParser.findUserBeanByFamilyId("-1").isVerified);
    }

    @Test
    public void idCardThatDiffersFromTheProfileAsksFirstAndThenUpdatesIt() {
        Store.Account account = holder("13800000052");
        // A woman born 1990-01-01: the gender differs from the stored profile.
        RealNameActivity a = submit("Anna Li", "110105199001010029");
        // The card's sex differs from the stored profile, so the screen asks before going on, and
        // the latest dialog is that question.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming lets verification proceed and replaces the profile's sex with the card's,
        // both on the server and in the local row.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(a::isFinishing);

        assertTrue(account.verified);
        assertEquals("2", account.profile.gender);
        assertEquals("2", BodyFatDataParser.findUserBeanByFamilyId("-1").Sex);
    }

    /** Cards whose number can't be real (wrong check code, 29 February of a common year, a birth date still to come)
     *  are refused on the screen: nothing is sent and the holder stays unverified. */
    @Test
    public void impossibleIdCardsAreRefusedWithoutAsking() {
        Store.Account account = holder("13800000053");
        // There is one card for each reason named in the Javadoc, in the same order.
        for (String card : new String[]{"110105199001010011", "110105199002290018", "11010520300101001X"}) {
            // Resetting keeps the toast read below from belonging to the previous pass of the
            // loop.
            ShadowToast.reset();
            RealNameActivity a = submit("Anna Li", card);
            AccountTestSupport.settle();
            // The card number is the assertion message, so a failure names the card it came from.
            assertEquals(card, a.getString(R.string.id_error), ShadowToast.getTextOfLatestToast());
            assertFalse(card, a.isFinishing());
        }
        // Only after all three refusals does the test check that the server record is still
        // untouched.
        assertFalse(account.verified);
        assertNull(account.idCard);
        assertNull(account.profile.name);
    }
}
