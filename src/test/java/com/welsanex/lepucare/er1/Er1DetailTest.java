/*
 * Opens a downloaded ER1 recording from the Data tab's list and checks its detail screen. The base
 * class supplies the download and upload, the row click and the saved record. This test checks
 * that the started intent names the detail activity and carries the record's id, then builds that
 * activity and waits for its wave view.
 */
package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.evvelor.lib.duoek.widget.FilterEcgMarkView;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ER1 record opened from the Data tab. */
@RunWith(RobolectricTestRunner.class)
public class Er1DetailTest extends Er1RecordTestBase {
    /** The ER1 row's ECG link opens the record's detail, which draws the downloaded recording's wave. */
    @Test
    public void theRowsEcgLinkOpensTheRecordsWave() {
        RecyclerView rv = downloadAndUpload();
        Intent next = openRowsEcg(rv);
        assertEquals(Er1EcgDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing recordId extra fail the comparison instead of matching
        // by chance.
        assertEquals(saved(recording).getId(), next.getIntExtra("recordId", -1));
        Er1EcgDetailActivity detail = Robolectric.buildActivity(Er1EcgDetailActivity.class, next).setup().get();
        ViewGroup wave = detail.findViewById(R.id.rlContainer);
        // The wave appears only after setup, so the test waits until the container holds exactly
        // one child, of the ECG mark view type.
        Er1TestSupport.waitUntil(() -> wave.getChildCount() == 1 && wave.getChildAt(0) instanceof FilterEcgMarkView);
    }
}
