/*
 * Goes from the own profile's medication records to the add screen, fills in a medicine through
 * its pickers and saves. It checks the plan StandInServer kept, then reloads the records list to
 * check the row's dose text and that tapping the row reopens the add screen with the same values.
 * A second test opens the add screen directly with a record's extras and checks that saving keeps
 * the doses it was opened with. The server runs once per class, and each test starts from a fresh
 * install signed in with its own number.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.confirmPicker;
import static com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport.turnWheel;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static com.welsanex.lepucare.mvvm.ui.FamilySpaceTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvvm.data.MedicationTakingRecordUiBean;
import com.welsanex.standin.server.PlanHandler;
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
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Logging a medicine taken, from the own profile's medication records (My tab, head card), and reading it back. */
@RunWith(RobolectricTestRunner.class)
public class MedicationRecordsTest {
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

    /**
     * Reads a view's text as a string; the view must be a TextView or a subclass such as EditText,
     * or the cast throws.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aMedicineIsLoggedListedAndOpenedAgain() {
        Store.Account me = signIn("13800001501");
        UserInfoMangerActivity profile = com.welsanex.lepucare.mvp.ui.activity.UserProfileTest.openOwnProfile();
        profile.findViewById(R.id.et_medication_taking_records).performClick();
        ActivityController<MedicationTakingRecordsActivity> records =
                Robolectric.buildActivity(MedicationTakingRecordsActivity.class, org.robolectric.Shadows.shadowOf(profile).getNextStartedActivity()).setup();
        records.get().findViewById(R.id.add_medication_taking_ll).performClick();

        AddMedicationTakingActivity add = Robolectric.buildActivity(AddMedicationTakingActivity.class, started()).setup().get();
        ((EditText) add.findViewById(R.id.drug_name_edit)).setText("Aspirin");
        add.findViewById(R.id.frequency_taking_edit).performClick();
        // Each picker opened by the previous click is set with turnWheel and confirmPicker; these
        // choices yield the frequency of 2 and the 3 times that are checked below.
        turnWheel(0, "2天");
        confirmPicker();
        add.findViewById(R.id.taking_number_content_tv).performClick();
        turnWheel(0, "3次");
        confirmPicker();
        // Confirmed without turning, so the picker keeps its first entry, which the checks below
        // expect as a dose of 1.
        add.findViewById(R.id.per_dose_content_edit).performClick();
        confirmPicker();
        // Save stays disabled while the start date is unset; confirming the date picker's default
        // is what enables it.
        assertFalse(add.findViewById(R.id.medication_taking_save).isEnabled());  // no start date yet
        add.findViewById(R.id.taking_start_time_edit).performClick();
        confirmPicker();
        add.findViewById(R.id.medication_taking_save).performClick();
        // The screen finishing is taken as the save being done, and only after that is the kept
        // plan read.
        waitUntil(add::isFinishing);
        List<JsonObject> kept = PlanHandler.medications(me.id);
        assertEquals("Aspirin", kept.get(0).get("medicalName").getAsString());
        assertEquals(2, kept.get(0).get("medicalFrequency").getAsInt());
        // memberId -1 marks the account's own profile, the same value the second test passes when
        // opening the add screen.
        assertEquals(-1, kept.get(0).get("memberId").getAsInt());

        // Cycling the records screen through pause and resume takes it down the path it follows on
        // returning from the add screen, so its list is asked for again.
        records.pause().resume();
        RecyclerView list = records.get().findViewById(R.id.medication_rl);
        // Robolectric lays out no views by itself, so each round measures and lays out the list at
        // 1080 by 1920. A view holder for position 0 exists only after a layout that happens after
        // the data has arrived.
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drug_name_tv) != null;
        });
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Frequency 2, 3 times a day and the default dose of one make up this row's dose text.
        assertEquals("用量：每2天为一个服药日，一日3次，一次1粒", ((TextView) row.findViewById(R.id.drug_number_tv)).getText().toString());
        row.performClick();
        AddMedicationTakingActivity again = Robolectric.buildActivity(AddMedicationTakingActivity.class, started()).setup().get();
        assertEquals("Aspirin", text(again, R.id.drug_name_edit));
        assertEquals("每2天", text(again, R.id.frequency_taking_edit));
        assertEquals("3次", text(again, R.id.taking_number_content_tv));
        assertEquals("1粒", text(again, R.id.per_dose_content_edit));
    }

    @Test
    public void aMedicineOpenedAgainIsSavedWithItsDoses() {
        Store.Account me = signIn("13800001502");
        // Opens the add screen directly with the extras of a record being reopened, so no list or
        // picker is involved. The bean holds a frequency of 2 and 3 times, which the checks below
        // expect back unchanged after saving.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddMedicationTakingActivity.class)
                .putExtra("memberId", -1).putExtra("action", "MedicationTakingRecordsClick")
                .putExtra("MedicationTakingRecordUiBean", new MedicationTakingRecordUiBean("1", (int) me.id, -1, "Aspirin", "1", 2, 3, "2024-05-01"));
        AddMedicationTakingActivity again = Robolectric.buildActivity(AddMedicationTakingActivity.class, open).setup().get();
        again.findViewById(R.id.medication_taking_save).performClick();
        waitUntil(again::isFinishing);
        JsonObject kept = PlanHandler.medications(me.id).get(0);
        assertEquals(2, kept.get("medicalFrequency").getAsInt());
        assertEquals(3, kept.get("medicalTimes").getAsInt());
    }
}
