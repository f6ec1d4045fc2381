/*
 * Binds AllFhrListFragment's recycler view and wires two required views to debounced click
 * handlers for the trend and top actions. unbind nulls the recycler field, detaches both listeners
 * and throws if it is called again.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public final class AllFhrListFragment_ViewBinding implements Unbinder {
  private AllFhrListFragment target;

  private View trendView;

  private View topView;

  @UiThread
  public AllFhrListFragment_ViewBinding(AllFhrListFragment target, View source) {
    this.target = target;

    View view;
    // Throws during binding if the layout has no rlv view or that view is not a RecyclerView.
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fhr_trend, "method 'onTrendClick'");
    this.trendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top, "method 'onClickTop'");
    this.topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllFhrListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;

    // Detaching the listeners drops these views' references back to the fragment.
    trendView.setOnClickListener(null);
    trendView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
