/*
 * Drives creating, reopening and deleting a step plan through the plan type list, the step plan
 * editor and its confirmation dialogs, against the server started for the class. Each test gets a
 * new install and a new account, so plans made in one test never show up in another. The helpers
 * chain in a set order: tapWalking sends the query, next() picks up the intent that the answer
 * starts, and the editor is built from that intent.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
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

/** A step plan created from the plan types, then opened again for editing and deleted. */
@RunWith(RobolectricTestRunner.class)
public class HealthPlanTest {
    /**
     * ++accounts yields 1 for the first test, and %08d pads it to eight digits after the 137
     * prefix, so each test signs in with a distinct eleven-digit number.
     */
    private static int accounts;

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
        signIn(String.format("137%08d", ++accounts));
    }

    /** The plan types page; tapping the walking type asks the server for the account's step plans. */
    private static CreatePlanActivity tapWalking() {
        CreatePlanActivity create = Robolectric.buildActivity(CreatePlanActivity.class).setup().get();
        RecyclerView types = create.findViewById(R.id.plan_type_rv);
        // An exact width and an at-most height let the list lay out its rows, so position 1 has a
        // view holder to click.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, 1920);
        // The screen it starts depends on the server's answer, which arrives later, so callers
        // pick it up with next() rather than at once.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        return create;
    }

    private static Intent next() {
        Intent[] next = new Intent[1];
        // Polls the application's record of started activities, because the start comes only after
        // the server replies.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static EditStepPlanActivity addSixThousandSteps() {
        tapWalking();
        Intent i = next();
        // With no plan yet, walking opens the step editor directly.
        assertEquals(EditStepPlanActivity.class.getName(), i.getComponent().getClassName());
        EditStepPlanActivity edit = Robolectric.buildActivity(EditStepPlanActivity.class, i).setup().get();
        edit.findViewById(R.id.set_target_step_pv).performClick();
        AccountTestSupport.confirmPicker();  // the picker's preset, 6000 steps
        edit.findViewById(R.id.frequency_pv).performClick();
        // The frequency dialog is set to every day; together with the target this makes the plan
        // complete enough to save.
        ShadowDialog.getLatestDialog().findViewById(R.id.everyday_tv).performClick();
        edit.findViewById(R.id.save_or_delete_btn).performClick();
        // The editor finishes only after the save succeeds, so waiting on isFinishing covers the
        // server round trip.
        waitUntil(edit::isFinishing);
        return edit;
    }

    private static void confirm() {
        // The dialog appears only after a server answer, so this waits for a showing
        // MaterialDialog before it presses the positive button.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStepPlanIsCreatedFromThePlanTypes() {
        addSixThousandSteps();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        // Walking again: the plan is there, and the user is asked whether to change it.
        tapWalking();
        confirm();
        EditStepPlanActivity again = Robolectric.buildActivity(EditStepPlanActivity.class, next()).setup().get();
        // An editor opened from an existing plan shows its saved target, here the picker's preset
        // of 6000.
        assertEquals("6000", ((com.welsanex.lepucare.mvvm.view.PlanItemView) again.findViewById(R.id.set_target_step_pv)).getDetailData());
    }

    @Test
    public void theStepPlanOpenedForEditingIsDeletedOnConfirmation() {
        addSixThousandSteps();
        tapWalking();
        confirm();
        EditStepPlanActivity edit = Robolectric.buildActivity(EditStepPlanActivity.class, next()).setup().get();
        Button delete = edit.findViewById(R.id.save_or_delete_btn);
        // With a plan loaded, the same button reads delete instead of save.
        assertEquals(edit.getString(R.string.delete), delete.getText().toString());
        delete.performClick();
        // Deletion goes through a second confirmation dialog.
        confirm();
        waitUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());

        // With no plan left, walking opens an empty editor again.
        tapWalking();
        Intent i = next();
        // The exercise-type extra is null only when the editor opens empty, which is how the test
        // tells that no plan is left.
        assertTrue(i.getStringExtra(EditExercisePlanActivity.Companion.getExerciseType()) == null);
    }

    @Test
    public void addingWithoutChoosingATargetIsRefusedOnTheScreen() {
        tapWalking();
        EditStepPlanActivity edit = Robolectric.buildActivity(EditStepPlanActivity.class, next()).setup().get();
        edit.findViewById(R.id.save_or_delete_btn).performClick();
        // Lets pending work run; with no target chosen, the editor must still be open afterwards.
        AccountTestSupport.settle();
        assertTrue(!edit.isFinishing());
        // Nothing was sent: walking still finds no plan and opens the empty editor.
        tapWalking();
        assertTrue(next().getStringExtra(EditExercisePlanActivity.Companion.getExerciseType()) == null);
    }
}
