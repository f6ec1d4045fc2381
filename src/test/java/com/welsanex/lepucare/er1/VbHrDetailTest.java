/*
 * Checks a VBeat heart-rate recording's detail screen against a Realm record built in the test:
 * the totals, the time spent in each heart-rate band, and the band labels taken from the stored
 * limits. It also covers a recording with no samples, the note filter that drops repeated
 * characters, and the heart-rate range picker. Each test starts from a fresh install, so no record
 * or limit carries over from another test.
 */
package com.welsanex.lepucare.er1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannedString;
import android.widget.TextView;

import com.evvelor.lib.duoek.text.CharRepeatFilter;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.vbeat.activity.HRDetailActivity;
import com.evvelor.lib.vbeat.model.VbHrRecord;
import com.evvelor.lib.vbeat.widget.HRDataPicker;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A VBeat heart-rate recording's detail, split by the heart-rate alert limits the patch's device page kept
 * (Er1InfoActivity stores them as HR_TARGET_1/2). Nothing in the program opens HRDetailActivity: the test starts it
 * as a record list would, with the record's id.
 */
@RunWith(RobolectricTestRunner.class)
public class VbHrDetailTest {
    @Before
    public void install() {
        // Clears stored data, so record ids 54 and 55 and the HR_TARGET limits come only from the
        // test that sets them.
        MainTestSupport.freshInstall();
    }

    @Test
    public void detailSplitsTheRecordingByTheStoredAlertLimits() {
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putInt("HR_TARGET_1", 110);
        prefs.putInt("HR_TARGET_2", 150);
        // One sample every 2 s (heart rate, middle value, motion): 10 below 110, 5 between, 3 at or above 150, 2 lost.
        int[] hr = {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 130, 130, 130, 130, 130, 160, 160, 200, 0, 0};
        // Each sample takes three bytes, and only the first one, the heart rate, is filled, so 20
        // samples give 60 bytes. 200 becomes -56 as a signed byte, so the expected 200/min means
        // the screen reads the byte unsigned.
        byte[] wave = new byte[hr.length * 3];
        for (int i = 0; i < hr.length; i++) wave[i * 3] = (byte) hr[i];
        Constant.getRealm().executeTransaction(r -> {
            VbHrRecord rec = r.createObject(VbHrRecord.class, 54L);
            rec.fileName = "20261210083000";
            // 40 s is the 20 samples at 2 s each.
            rec.recordingTime = 40;
            rec.waveData = wave;
        });

        HRDetailActivity detail = Robolectric.buildActivity(HRDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HRDetailActivity.class).putExtra("record_id", 54L)).setup().get();
        // The test waits on the maximum because the detail fills its values after it opens. The
        // other fields are read once the maximum shows.
        Er1TestSupport.waitUntil(() -> text(detail, R.id.tv_vb_record_max_hr_val).equals("200/min"));
        assertEquals("40s", text(detail, R.id.tv_vb_record_recording_time_val));
        // 121 is the average of the 18 non-zero samples: (10×100 + 5×130 + 160 + 160 + 200) / 18 =
        // 2170 / 18 ≈ 120.6, rounded. With the two lost samples counted it would be 108.5.
        assertEquals("121/min", text(detail, R.id.tv_vb_record_avg_hr_val));
        assertEquals(detail.getString(R.string.duoek_detail_vb_hr_less_than, 110), text(detail, R.id.tv_condition1_label));
        assertEquals(detail.getString(R.string.duoek_detail_vb_hr_gt, 150), text(detail, R.id.tv_condition3_label));
        // Each band's time is its sample count times 2 s: 10 gives 20 s, 5 gives 10 s and 3 gives
        // 6 s. The lost samples fall in no band.
        assertEquals("20s", text(detail, R.id.tv_recording_time_length_condition01));
        assertEquals("10s", text(detail, R.id.tv_recording_time_length_condition02));
        assertEquals("6s", text(detail, R.id.tv_recording_time_length_condition03));
    }

    @Test
    public void detailOfARecordingWithoutSamplesOpensAndDropsTheSpinner() {
        Constant.getRealm().executeTransaction(r -> {
            VbHrRecord rec = r.createObject(VbHrRecord.class, 55L);
            rec.fileName = "20261210090000";
            rec.recordingTime = 0;
            rec.waveData = new byte[0];
        });

        HRDetailActivity detail = Robolectric.buildActivity(HRDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HRDetailActivity.class).putExtra("record_id", 55L)).setup().get();
        // With no samples the maximum comes out as 0 instead of failing, and the loading dialog
        // must still close.
        Er1TestSupport.waitUntil(() -> text(detail, R.id.tv_vb_record_max_hr_val).equals("0/min"));
        Er1TestSupport.waitUntil(() -> !detail.loadingDialog.isShowing());
    }

    /** A note filter with repeat characters drops only the repeats: the text and the first of each run stay. */
    @Test
    public void repeatFilterKeepsTheTextAndTheFirstOfARun() {
        CharRepeatFilter filter = new CharRepeatFilter(new char[]{' '});
        // The source is "a b  c" over 0..6 with an empty destination, and only the second space of
        // the double run is removed.
        assertEquals("a b c", filter.filter("a b  c", 0, 6, new SpannedString(""), 0, 0).toString());
    }

    /** The heart-rate range picker opens over its screen with both wheels at the given bounds. */
    @Test
    public void hrRangePickerOpensAtTheGivenBounds() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker is built as an anonymous subclass and filled field by field before show()
        // reads the bounds.
        HRDataPicker picker = new HRDataPicker(screen) {};
        picker.leftMin = 30;
        picker.leftMax = 120;
        picker.selectedLow = 60;
        picker.rightMin = 100;
        picker.rightMax = 250;
        picker.selectedHigh = 150;
        picker.show();
        // Positions count from each wheel's minimum: 60 − 30 = 30 on the left and 150 − 100 = 50
        // on the right.
        assertEquals(30, picker.leftPicker.getCurrentItemPosition());
        assertEquals(50, picker.rightPicker.getCurrentItemPosition());
    }

    private static String text(HRDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
