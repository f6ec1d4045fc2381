/*
 * Binds the detail activity's views and click handlers, ButterKnife-style. The constructor looks
 * up each view by id, stores it in the matching field of the target, and attaches debounced click
 * listeners that call back() and onDetailShare(). unbind reverses this once: it nulls the fields
 * and removes both listeners. Any later unbind call throws.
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

public class BpmWatchRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  public BpmWatchRecordDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the back button.
   */
  public View viewBack;

  public View viewDetailShare;

  @UiThread
  public BpmWatchRecordDetailActivity_ViewBinding(final BpmWatchRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the described field if the id is missing from source or has
    // the wrong type.
    target.tvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title,
        "field 'tvRecordTitle'", TextView.class);
    target.tvItemRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time,
        "field 'tvItemRecordTime'", TextView.class);
    target.tvDetailBpValues = Utils.findRequiredViewAsType(source, R.id.detail_bp_values,
        "field 'tvDetailBpValues'", TextView.class);
    target.tvDetailPrValues = Utils.findRequiredViewAsType(source, R.id.detail_pr_values,
        "field 'tvDetailPrValues'", TextView.class);
    target.tvDetailPpValues = Utils.findRequiredViewAsType(source, R.id.detail_pp_values,
        "field 'tvDetailPpValues'", TextView.class);
    target.tvBpmRecordResult = Utils.findRequiredViewAsType(source, R.id.tv_bpm_record_result,
        "field 'tvBpmRecordResult'", TextView.class);
    target.bpResultView = Utils.findRequiredViewAsType(source, R.id.bp_result_view,
        "field 'bpResultView'", BeBpResultView.class);
    target.etBpmDetailNote = Utils.findRequiredViewAsType(source, R.id.et_bpm_detail_note,
        "field 'etBpmDetailNote'", EditText.class);
    target.etBpmDetailNoteHint = Utils.findRequiredViewAsType(source, R.id.et_bpm_detail_note_hint,
        "field 'etBpmDetailNoteHint'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // The debouncing listener ignores further clicks until its reset runs, so a quick double tap
    // calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "method 'onDetailShare'");
    viewDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDetailShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BpmWatchRecordDetailActivity target = this.target;
    // A second unbind ends here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the activity's fields no longer point at views after unbinding.
    target.tvRecordTitle = null;
    target.tvItemRecordTime = null;
    target.tvDetailBpValues = null;
    target.tvDetailPrValues = null;
    target.tvDetailPpValues = null;
    target.tvBpmRecordResult = null;
    target.bpResultView = null;
    target.etBpmDetailNote = null;
    target.etBpmDetailNoteHint = null;

    // Listeners are removed so the views stop holding references back to the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDetailShare.setOnClickListener(null);
    viewDetailShare = null;
  }
}
