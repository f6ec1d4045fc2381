package com.welsanex.lepucare.w20;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvvm.ui.CreatePlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditStepPlanActivity;
import com.welsanex.lepucare.mvvm.ui.EditW20PlanActivity;
import com.welsanex.lepucare.mvvm.ui.W20HealthPlanActivity;
import com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The W20 health plan shows the day's tasks; a walking plan added through its editor is listed on return. */
@RunWith(RobolectricTestRunner.class)
public class W20HealthPlanTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * Polls until a click has recorded an activity start and returns that intent. Each intent is
     * handed out once, so calls must follow the clicks in order.
     */
    private static Intent next() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aWalkingPlanAddedFromThePlanIsListedForToday() {
        freshInstall();
        Store.Account acc = signIn("13621000121");
        W20Support.bindWatch(acc, "W20AB0121");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        W20DashboardFragment[] f = new W20DashboardFragment[1];
        waitUntil(() -> (f[0] = find(main.getSupportFragmentManager(), W20DashboardFragment.class)) != null && f[0].getView() != null);
        f[0].requireView().findViewById(R.id.ll_plan).performClick();
        ActivityController<W20HealthPlanActivity> plan = Robolectric.buildActivity(W20HealthPlanActivity.class, next()).setup();
        // The new account starts with no plan, shown by the empty-plan view.
        waitUntil(() -> plan.get().findViewById(R.id.empty_plan_ll).getVisibility() == View.VISIBLE);

        plan.get().findViewById(R.id.tv_header_edit_tv).performClick();
        Intent edit = next();
        assertEquals(EditW20PlanActivity.class.getName(), edit.getComponent().getClassName());
        Robolectric.buildActivity(EditW20PlanActivity.class, edit).setup().get().findViewById(R.id.add_plan_btn).performClick();
        CreatePlanActivity create = Robolectric.buildActivity(CreatePlanActivity.class, next()).setup().get();
        RecyclerView types = create.findViewById(R.id.plan_type_rv);
        // Width is exact and height capped, so rows lay out at a phone's size; the layout then
        // creates the view holders looked up below.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, 1920);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();  // walking
        EditStepPlanActivity step = Robolectric.buildActivity(EditStepPlanActivity.class, next()).setup().get();
        step.findViewById(R.id.set_target_step_pv).performClick();
        AccountTestSupport.confirmPicker();  // the picker's preset, 6000 steps
        step.findViewById(R.id.frequency_pv).performClick();
        // The frequency dialog is the latest one shown, and everyday_tv picks every day, which
        // gives the row text checked at the end.
        ShadowDialog.getLatestDialog().findViewById(R.id.everyday_tv).performClick();
        step.findViewById(R.id.save_or_delete_btn).performClick();
        // Finishing shows the save has completed before the plan screen is resumed.
        waitUntil(step::isFinishing);

        plan.pause().resume();  // back on the plan
        RecyclerView rows = plan.get().findViewById(R.id.list_plan_rv);
        // The list reloads after resume, so the wait lasts until it holds the one plan.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("步行", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        // The content joins the every-day frequency with the preset 6000 steps, and the target
        // shows 6000 after a slash.
        assertEquals("每天6000步", ((TextView) row.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("/6000", ((TextView) row.findViewById(R.id.plan_target_tv)).getText().toString());
    }
}
