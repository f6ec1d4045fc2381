/*
 * Connects BpmRecordDetailActivity's annotated fields and click handlers to views found under a
 * source view. The constructor assigns every bound field and keeps the back and share views so
 * their listeners can be removed later. unbind clears all of them and may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.BeBpResultView;

public class BpmRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that the bindings are gone.
     */
    public BpmRecordDetailActivity target;

    public View backView;
    public View shareView;

    @UiThread
    public BpmRecordDetailActivity_ViewBinding(final BpmRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.tvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvRecordTitle'", TextView.class);
        target.tvItemRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_item_record_time, "field 'tvItemRecordTime'", TextView.class);
        target.tvDetailBpValues = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_values, "field 'tvDetailBpValues'", TextView.class);
        target.tvDetailPrValues = Utils.findRequiredViewAsType(source, R.id.tv_detail_pr_values, "field 'tvDetailPrValues'",
            TextView.class);
        target.tvDetailPpValues = Utils.findRequiredViewAsType(source, R.id.tv_detail_pp_values, "field 'tvDetailPpValues'",
            TextView.class);
        target.tvBpmRecordResult = Utils.findRequiredViewAsType(source, R.id.tv_bpm_record_result, "field 'tvBpmRecordResult'", TextView.class);
        target.bpResultView = Utils.findRequiredViewAsType(source, R.id.main2_bprv, "field 'bpResultView'", BeBpResultView.class);
        target.etBpmDetailNote = Utils.findRequiredViewAsType(source, R.id.et_bpm_detail_note, "field 'etBpmDetailNote'", EditText.class);
        target.etBpmDetailNoteHint = Utils.findRequiredViewAsType(source, R.id.et_bpm_detail_note_hint, "field 'etBpmDetailNoteHint'",
            CheckedTextView.class);
        target.threeTimes = Utils.findRequiredViewAsType(source, R.id.three_times, "field 'threeTimes'", TextView.class);
        target.bpDesc = Utils.findRequiredViewAsType(source, R.id.bp_desc, "field 'bpDesc'", TextView.class);
        target.prDesc = Utils.findRequiredViewAsType(source, R.id.pr_desc, "field 'prDesc'", TextView.class);
        target.deltaDpDesc = Utils.findRequiredViewAsType(source, R.id.delta_dp_desc, "field 'deltaDpDesc'", TextView.class);

        // The back and share views are held in fields only so that unbind can detach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled on the main thread, so a double tap does not run back() or onDetailShare()
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.detail_share, "method 'onDetailShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDetailShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BpmRecordDetailActivity target = this.target;
        // A second call fails with IllegalStateException because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to views from the released layout.
        target.tvRecordTitle = null;
        target.tvItemRecordTime = null;
        target.tvDetailBpValues = null;
        target.tvDetailPrValues = null;
        target.tvDetailPpValues = null;
        target.tvBpmRecordResult = null;
        target.bpResultView = null;
        target.etBpmDetailNote = null;
        target.etBpmDetailNoteHint = null;
        target.threeTimes = null;
        target.bpDesc = null;
        target.prDesc = null;
        target.deltaDpDesc = null;

        // Removing the listeners drops their captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
