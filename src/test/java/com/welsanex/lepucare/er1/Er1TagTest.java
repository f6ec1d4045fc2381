/*
 * Tags an uploaded ER1 record from its Data tab row. The tag icon opens a dialog, the first tag is
 * picked and confirmed, and the test waits until the server record's symptoms start with that
 * tag's text.
 */
package com.welsanex.lepucare.er1;

import android.view.ViewGroup;

import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tagging an ER1 record on the Data tab. */
@RunWith(RobolectricTestRunner.class)
public class Er1TagTest extends Er1RecordTestBase {
    /** A symptom chosen with an uploaded record's tag icon on the Data tab reaches the server. */
    @Test
    public void aTagChosenOnTheDataTabReachesTheServer() {
        RecyclerView rv = downloadAndUpload();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_tag).performClick();
        android.app.Dialog tags = ShadowDialog.getLatestDialog();
        TextView symptom = (TextView) ((ViewGroup) tags.findViewById(R.id.all_tag_fl)).getChildAt(0);
        symptom.performClick();
        tags.findViewById(R.id.edit_confirm_btn).performClick();
        // startsWith is used instead of equals, so the check holds even when the stored symptoms
        // carry more text after the chosen tag.
        Er1TestSupport.waitUntil(() -> onTheServer().get("symptoms").getAsString().startsWith(symptom.getText().toString()));
    }
}
