/*
 * Fills BpTestActivity's systolic, diastolic and time text fields from a supplied root view, and
 * routes start-button taps to onClickStart. unbind() nulls target first, so calling it twice
 * throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;

/**
 * Binds BpTestActivity's views and click handlers from the root view; unbind() clears them again.
 */
public class BpTestActivity_ViewBinding implements Unbinder {
  public BpTestActivity target;

  /**
   * Kept so that unbind() can remove the listener from the start button.
   */
  public View view_btn_start;

  @UiThread
  public BpTestActivity_ViewBinding(final BpTestActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSbp = Utils.findRequiredViewAsType(source, R.id.tv_sbp, "field 'mTvSbp'", TextView.class);
    target.mTvDbp = Utils.findRequiredViewAsType(source, R.id.tv_dbp, "field 'mTvDbp'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickStart'");
    view_btn_start = view;
    // DebouncingOnClickListener filters quick repeats, and onClickStart also applies
    // AntiShakeUtil, so a tap must pass both checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BpTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSbp = null;
    target.mTvDbp = null;
    target.mTvTime = null;

    // Removing the listener stops later taps from reaching the activity after unbinding.
    view_btn_start.setOnClickListener(null);
    view_btn_start = null;
  }
}
