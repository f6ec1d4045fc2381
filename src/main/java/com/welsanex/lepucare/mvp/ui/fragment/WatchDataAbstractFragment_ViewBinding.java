/*
 * Binds the watch data list, the trend text and icon, and the sleep tip view from the inflated
 * source into a WatchDataAbstractFragment, and wires the top control to its onClickTop method
 * through a debounced listener. unbind() clears those fields and the listener and may run only
 * once. The fields must be bound before the fragment's initData, which registers click listeners
 * on the trend views.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class WatchDataAbstractFragment_ViewBinding implements Unbinder {
  private WatchDataAbstractFragment target;

  /**
   * Kept only so unbind() can remove the top control's click listener.
   */
  private View topView;

  @UiThread
  public WatchDataAbstractFragment_ViewBinding(final WatchDataAbstractFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCheckTrend = Utils.findRequiredViewAsType(source, R.id.tv_check_trend, "field 'mTvCheckTrend'", TextView.class);
    target.mIvCheckTrend = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'mIvCheckTrend'", ImageView.class);
    // No cast is needed because the field is declared as a plain View.
    target.mSleepTipIc = Utils.findRequiredView(source, R.id.sleepTipIc, "field 'mSleepTipIc'");
    View view;
    // The top control is bound for its click method only and gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.top, "method 'onClickTop'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickTop is package-private, which this binding can call because it is in the same
        // package.
        target.onClickTop(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchDataAbstractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCheckTrend = null;
    target.mIvCheckTrend = null;
    target.mSleepTipIc = null;

    // Detaching the listener drops the anonymous class that captures the fragment.
    topView.setOnClickListener(null);
    topView = null;
  }
}
