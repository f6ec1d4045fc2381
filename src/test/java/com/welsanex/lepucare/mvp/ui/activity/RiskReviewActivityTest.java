/*
 * Seeds StandInServer's AiHandler once for the class with two questions and two result levels,
 * then opens the questionnaire by its ARouter route, as the blood-pressure screens do. Answers are
 * chosen by clicking rows of a RecyclerView. Under Robolectric the list must be measured and laid
 * out by hand before any rows exist to find. Completing the questionnaire puts the computed level
 * on the intent that opens AppraisalResultsActivity, and the tests read that level and the texts
 * of the result screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsanex.lepucare.R;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The risk questionnaire from the blood-pressure management screen, answered, gives the appraisal. */
@RunWith(RobolectricTestRunner.class)
public class RiskReviewActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
        // Each option is given as letter, label and points separated by colons, and the list shows
        // it as letter, dot and label, so "A:Yes:3" appears as "A.Yes" and is worth 3 points.
        AiHandler.question("Do you smoke?", AiHandler.SINGLE, "A:Yes:3", "B:No:0");
        AiHandler.question("Which of these apply?", AiHandler.MULTIPLE, "A:Diabetes:2", "B:Family history:2", "C:None:0");
        // The tests expect level 1 for a score of 0 and level 3 for a score of 7, each shown with
        // its own suggestion.
        AiHandler.level(1, 0, "Keep measuring weekly");
        AiHandler.level(3, 4, "Talk to your doctor soon");
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
        signIn("13800000138");
    }

    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        // The result screen is started only after the answers are handled, so this polls, and the
        // one-element array lets the lambda pass the intent it found back out.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The questionnaire as the blood-pressure screens open it (their risk card, by its route); the
     * management screen itself waits for its trend layouts.
     */
    private RiskReviewActivity openQuestionnaire() {
        ARouter.getInstance().build("/app/RiskReviewActivity").navigation();
        // The route resolves to an intent recorded on the application, which is then used to build
        // the activity.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RiskReviewActivity.class.getName(), i.getComponent().getClassName());
        RiskReviewActivity r = Robolectric.buildActivity(RiskReviewActivity.class, i).setup().get();
        // Questions load from the server, so the first option's row is awaited before anything is
        // answered.
        waitUntil(() -> option(r, "A.Yes") != null);
        return r;
    }

    /** The option row text under the laid-out list, or null while the list has not shown it. */
    private static View option(RiskReviewActivity r, String text) {
        // Idling first lets posted adapter updates reach the list before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = r.findViewById(R.id.recyclerRisk);
        // The fixed size (1080 wide, at most 1920 high) makes the list bind its rows, and without
        // this layout there would be no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return AccountTestSupport.find(list, text);
    }

    private static void choose(RiskReviewActivity r, String text) {
        View v = option(r, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answeringEveryQuestionGivesTheLevelOfTheScoreAndItsSuggestion() {
        RiskReviewActivity r = openQuestionnaire();
        // The first question is single choice and the second is multiple choice, so Diabetes and
        // Family history both stay selected.
        choose(r, "A.Yes");
        choose(r, "A.Diabetes");
        choose(r, "B.Family history");
        r.findViewById(R.id.tvAppraisaComplete).performClick();

        Intent i = next(r);
        assertEquals(AppraisalResultsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("level", 0));  // 3 + 2 + 2 = 7 points
        AppraisalResultsActivity result = Robolectric.buildActivity(AppraisalResultsActivity.class, i).setup().get();
        assertEquals(r.getString(R.string.ai_appraisal_level_3), ((TextView) result.findViewById(R.id.tv_appraisal_level)).getText().toString());
        assertEquals("Talk to your doctor soon", ((TextView) result.findViewById(R.id.tv_appraisal_describe)).getText().toString());
    }

    @Test
    public void completeIsIgnoredUntilEveryQuestionHasAnAnswer() {
        RiskReviewActivity r = openQuestionnaire();
        choose(r, "B.No");
        r.findViewById(R.id.tvAppraisaComplete).performClick();
        waitUntil(() -> true);
        // With the multiple-choice question still unanswered, tapping complete starts nothing.
        assertNull(shadowOf(r).getNextStartedActivity());

        choose(r, "C.None");  // a single choice and "none of these": the lowest level
        r.findViewById(R.id.tvAppraisaComplete).performClick();
        // B.No gives 0 and C.None gives 0, so the score is 0 and the level is 1.
        assertEquals(1, next(r).getIntExtra("level", 0));
    }
}
