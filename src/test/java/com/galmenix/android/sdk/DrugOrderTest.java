/*
 * Runs the prescription-to-shop flow against StandInServer, which is started once for the class.
 * DrugOrderHandler creates the orders, and VideoDoctorHandler holds the logged-in user.
 * buyFromCard drives a DrugCard through the real-name screen and its two dialogs, and each test
 * then follows started screens with waitForStart until the browser opens, where drugOf reads the
 * drug parameter. A two-drug order passes through UpdateCountAct, whose confirmation the server
 * records, while a one-drug order skips that screen.
 */
package com.galmenix.android.sdk;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.module.drug.UpdateCountAct;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.google.gson.Gson;
import com.welsanex.lepucare.R;
import com.welsanex.standin.server.DrugOrderHandler;
import com.welsanex.standin.server.DrugOrderHandler.Drug;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.VideoDoctorHandler;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A doctor's prescription reaches the user as a drug card (the native card home that shows it is not in the
 * build, so the test plays the card); the user gives the real name it asks for, agrees to buy, confirms the drug
 * count, and the Ele shop opens in the SDK's browser with the order's drugs.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugOrderTest {
    /**
     * The user logged in before each test. Its uuid fills the card, and its auth flag shows that
     * the real-name step reached the server.
     */
    private VideoDoctorHandler.HhUser agent;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void logIn() {
        // Logs in before each test with a fixed code and phone number.
        agent = SdkTestSupport.logIn("LB2800169", "13800001690");
    }

    /** The card's buy button for an OTC order, as DrugCard does it; the user verifies and agrees to buy. */
    private RealUserAct buyFromCard(DrugOrderHandler.Order order) {
        // A HomeActWeb hosts the card, and it is the activity whose started screens are followed
        // next.
        HomeActWeb home = Robolectric.buildActivity(HomeActWeb.class).setup().get();
        DrugCard card = new DrugCard(home, "Prescription", null, false, String.valueOf(order.messageId));
        card.patientId = agent.uuid;
        card.messageId = order.messageId;
        card.buttonText = "Buy drugs";
        // The card reads its drugs from the same JSON the server builds for this order.
        card.drugJson = new Gson().fromJson(DrugOrderHandler.card(order), CardParser.DrugJson.class);
        // checkUser starts the buy path, and the real-name screen it opens is picked up below.
        card.checkUser();

        Intent next = waitForStart(home, RealUserAct.class);
        // The page is built from the intent the card started, so it receives the card's extras.
        RealUserAct page = Robolectric.buildActivity(RealUserAct.class, next).setup().get();
        ((EditText) page.findViewById(R.id.et_hh_real_name)).setText("Li Ming");
        ((EditText) page.findViewById(R.id.et_hh_card_no)).setText("11010119900307851X");
        // Submitting shows a confirm dialog, whose positive button is pressed next.
        page.findViewById(R.id.submit_btn).performClick();
        AlertDialog submit = (AlertDialog) ShadowDialog.getLatestDialog();
        submit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog[] buy = new AlertDialog[1];
        // Waits until an AlertDialog other than submit is showing, and keeps it in buy[0]. The
        // one-element array lets the lambda assign to it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != submit && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (buy[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        // The server has marked the user as verified before the buy dialog is answered.
        assertTrue(agent.auth);
        buy[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return page;
    }

    @Test
    public void theConfirmedCountIsKeptAndTheShopOpensWithTheOrdersDrugs() {
        DrugOrderHandler.Order order = DrugOrderHandler.prescribe(agent, "eleme",
                new Drug("D100", "S7", 1, "Amoxicillin"), new Drug("D200", "S7", 2, "Ibuprofen"));
        RealUserAct page = buyFromCard(order);

        // The count screen is the next screen started from the real-name page.
        UpdateCountAct count = Robolectric.buildActivity(UpdateCountAct.class, waitForStart(page, UpdateCountAct.class))
                .setup().get();
        Button confirm = count.findViewById(R.id.add_btn);
        // The button label counts the drugs in the order, two here.
        assertEquals("Buy drugs (2 drugs)", confirm.getText().toString());
        confirm.performClick();

        Intent shop = waitForStart(count, HHBrowserAct.class);
        // The confirmed count of 2 reached the server before the shop opened.
        assertEquals(Integer.valueOf(2), DrugOrderHandler.order(order.drugOrderId).confirmedCount);
        // The drug parameter carries the partner id, an outId made of partner id and order id, the
        // store, and each drug id with its quantity.
        assertEquals("{\"partnerId\":100001,\"outId\":\"100001_" + order.drugOrderId
                + "\",\"storeId\":\"S7\",\"drugList\":[[\"D100\",1],[\"D200\",2]]}", drugOf(shop));
    }

    @Test
    public void oneDrugOpensTheShopWithoutTheCountScreen() {
        // The order has a single drug, so no count screen is expected.
        DrugOrderHandler.Order order = DrugOrderHandler.prescribe(agent, "eleme", new Drug("D300", "S7", 1, "Loratadine"));
        RealUserAct page = buyFromCard(order);

        // The shop is started straight from the real-name page.
        Intent shop = waitForStart(page, HHBrowserAct.class);
        assertEquals("{\"partnerId\":100001,\"outId\":\"100001_" + order.drugOrderId
                + "\",\"storeId\":\"S7\",\"drugList\":[[\"D300\",1]]}", drugOf(shop));
        // No count confirmation reached the server.
        assertNull(DrugOrderHandler.order(order.drugOrderId).confirmedCount);
    }

    /** The next screen of that class that the activity starts. */
    private static Intent waitForStart(Activity from, Class<? extends Activity> screen) {
        // A one-element array lets the polling lambda hand the matching intent back.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent i;
            // Drains every intent started so far and passes over other screens, so an earlier
            // start does not hide the match. The skipped intents are consumed.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (screen.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    private static String drugOf(Intent browser) {
        // The browser intent must carry HH.PARAM.IGNORE set to true.
        assertTrue(browser.getBooleanExtra("HH.PARAM.IGNORE", false));
        // Uri decodes the drug query parameter before it is compared.
        return Uri.parse(browser.getStringExtra("URL")).getQueryParameter("drug");
    }
}
