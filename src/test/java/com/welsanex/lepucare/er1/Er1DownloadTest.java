package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;

import java.util.Calendar;

import com.welsanex.blepro.BleServiceHelper;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Downloading an ER1 patch's recordings and marks over BLE from the main screen's Data tab, listed there. */
@RunWith(RobolectricTestRunner.class)
public class Er1DownloadTest extends Er1RecordTestBase {
    @Test
    public void dataTabDownloadsThePatchsRecordingAndItsMarks() {
        Calendar start = Calendar.getInstance();
        // Three hours back, so the recording and its marks lie in the past when the download runs.
        start.add(Calendar.HOUR_OF_DAY, -3);
        String recording = patch.record(start, 40, 66);
        // The mark is placed at index 125 * 12 = 1500, which the check below divides back to 12.
        String marks = patch.marks(start, 125 * 12);
        patch.setPatient(0);
        MainActivity main = startMain();
        // The download goes over BLE, so the test first waits until interface 7 is connected.
        Er1TestSupport.waitUntil(() -> BleServiceHelper.getInstance().isConnected(7));
        View data = main.getMFragments().get(0).getView();
        data.findViewById(R.id.down_btn).performClick();
        // Idling lets the popup that the button opened be shown before the latest popup window is
        // taken.
        Er1TestSupport.idle(500);
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ble_download).performClick();
        Er1TestSupport.waitUntil(() -> fileChoice() != null);
        // The positive action confirms the file choice and starts the download.
        fileChoice().getActionButton(DialogAction.POSITIVE).performClick();
        Er1TestSupport.waitUntil(() -> saved(recording) != null);
        Record r = saved(recording);
        assertEquals(40, r.getRecordingTime());
        assertTrue(r.isFileDownloaded());
        Er1TestSupport.waitUntil(() -> Constant.getRealm().where(MarkBean.class).equalTo("fileName", marks).findFirst() != null);
        // Integer division: a tag index of 1500 gives 1500 / 125 = 12.
        assertEquals(12, Constant.getRealm().where(MarkBean.class).equalTo("fileName", marks).findFirst().getTagIndex() / 125);
        // the Data tab's ECG list shows the new recording once the download ends
        AllEcgListFragment list = MainTestSupport.find(main.getSupportFragmentManager(), AllEcgListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_ecg_rcord);
        // The adapter fills once the download ends, so the test waits for data before reading the
        // first row.
        Er1TestSupport.waitUntil(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertEquals(recording, ((Record) ((BaseQuickAdapter<BaseEcgRecord, ?>) rv.getAdapter()).getData().get(0).getData()).getFileName());
    }
}
