/*
 * Gives an uploaded ER1 record to a family member picked from the record's analysis menu. The test
 * adds member "7", named Tom, to the account and downloads and uploads a recording through
 * Er1RecordTestBase. It then clears the record's member and opens its ECG detail screen from the
 * Data tab. It taps the menu item that starts Er1UserListActivity and taps Tom's row there,
 * expecting the Realm record's family id to become "7".
 */
package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.activity.Er1UserListActivity;
import com.welsanex.lepucare.mvp.ui.activity.PdfReportTest;
import com.welsanex.standin.server.Store;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An ER1 record assigned to a family member. */
@RunWith(RobolectricTestRunner.class)
public class Er1MemberTest extends Er1RecordTestBase {
    /** An uploaded record's analysis menu lists the account's members; the picked one gets the record. */
    @Test
    public void theAnalysisMenuGivesTheRecordToAPickedMember() {
        Store.Profile son = new Store.Profile();
        son.memberId = "7";
        son.nickName = "Tom";
        account.members.put("7", son);
        RecyclerView rv0 = downloadAndUpload();
        // a record with no member yet (the download gave it the list's member)
        com.evvelor.lib.duoek.utils.Constant.getRealm().executeTransaction(r -> saved(recording).setFamilyID(""));
        Intent next = openRowsEcg(rv0);
        Er1EcgDetailActivity detail = Robolectric.buildActivity(Er1EcgDetailActivity.class, next).setup().get();
        android.view.ViewGroup wave = detail.findViewById(R.id.rlContainer);
        // One child view added to rlContainer marks the detail screen as loaded before its menu is
        // used.
        Er1TestSupport.waitUntil(() -> wave.getChildCount() == 1); // the record is loaded
        View analysis = detail.findViewById(R.id.action_analysis);
        assertEquals(View.VISIBLE, analysis.getVisibility());
        analysis.performClick();
        // Runs the click's posted work on the main looper so the bottom sheet is showing; the loop
        // then keeps the last QMUIBottomSheet among the dialogs shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet) sheet = d;
        }
        PdfReportTest.tapItem(sheet, detail.getString(R.string.public_get_init_ai_result));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Er1UserListActivity.class.getName(), pick.getComponent().getClassName());
        Er1UserListActivity list = Robolectric.buildActivity(Er1UserListActivity.class, pick).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_user_list);
        BaseQuickAdapter<BodyFatUserBean, ?> members = (BaseQuickAdapter<BodyFatUserBean, ?>) rv.getAdapter();
        // Two entries are expected once the list loads, with the added member Tom second.
        Er1TestSupport.waitUntil(() -> members.getData().size() == 2);
        assertEquals("Tom", members.getData().get(1).memberName);
        // Measuring and laying out the list at 1080 by 800 makes RecyclerView create its row
        // views; without this, findViewHolderForAdapterPosition(1) would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("7", saved(recording).getFamilyID());
    }
}
