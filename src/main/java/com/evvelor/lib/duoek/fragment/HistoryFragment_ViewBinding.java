/*
 * Binds HistoryFragment's recyclerView to the rv_history_list view and nulls it on unbind.
 * BaseFragment calls unbind in onDestroyView through the Unbinder that ButterKnife.bind returns.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.adapter.recyclerview.NoSwipeRecyclerView;

public class HistoryFragment_ViewBinding implements Unbinder {
  public HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a NoSwipeRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'recyclerView'", NoSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's data observer finds recyclerView null and skips scrolling.
    target.recyclerView = null;
  }
}
