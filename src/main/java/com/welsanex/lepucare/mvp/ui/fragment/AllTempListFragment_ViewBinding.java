/*
 * Connects AllTempListFragment's mRlv field and its trend click to the bound view, and undoes both
 * in unbind. The constructor looks views up by id and fails if either one is absent. unbind clears
 * the target first, so a second unbind throws.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

/**
 * Binds the temperature list and its trend button.
 */
public final class AllTempListFragment_ViewBinding implements Unbinder {
  private AllTempListFragment target;

  private View trendView;

  @UiThread
  public AllTempListFragment_ViewBinding(AllTempListFragment target, View source) {
    this.target = target;

    View view;
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_trend, "method 'onTrendClick'");
    this.trendView = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely, so back-to-back taps
    // reach onTrendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllTempListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;

    // Removing the listener keeps the button from still calling into the unbound fragment.
    trendView.setOnClickListener(null);
    trendView = null;
  }
}
