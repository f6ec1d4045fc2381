package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.Er1UserListActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J50: an ER1 record given to a family member. */
@RunWith(RobolectricTestRunner.class)
public class Er1AssignTest extends Er1RecordTestBase {
    /** J50: asking for an analysis of an uploaded record with no member opens the member list; the member picked gets the record. */
    @Test
    public void theMemberPickedForARecordGetsIt() {
        RecyclerView rv = downloadAndUpload();
        Intent next = openRowsEcg(rv);
        Er1EcgDetailActivity detail = Robolectric.buildActivity(Er1EcgDetailActivity.class, next).setup().get();
        Er1TestSupport.waitUntil(() -> detail.findViewById(R.id.action_analysis).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.action_analysis).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.public_get_init_ai_result));
        Intent[] users = new Intent[1];
        Er1TestSupport.waitUntil(() -> (users[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Er1UserListActivity.class.getName(), users[0].getComponent().getClassName());
        Er1UserListActivity list = Robolectric.buildActivity(Er1UserListActivity.class, users[0]).setup().get();
        RecyclerView members = list.findViewById(R.id.rv_user_list);
        Er1TestSupport.waitUntil(() -> members.findViewHolderForAdapterPosition(0) != null);
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        Er1TestSupport.waitUntil(list::isFinishing);
        assertEquals(BodyFatDataParser.listUserBeans().get(0).FamilyID, saved(recording).getFamilyID());
    }

    /** Clicks the view showing text, or the nearest of its parents that listens for clicks. */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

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
}
