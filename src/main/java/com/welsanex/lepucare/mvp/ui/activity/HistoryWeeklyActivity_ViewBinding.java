/*
 * Finds the list and the empty label in a root view and puts them in the activity's fields; unbind
 * nulls them and may be called only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class HistoryWeeklyActivity_ViewBinding implements Unbinder {
  private HistoryWeeklyActivity target;

  @UiThread
  public HistoryWeeklyActivity_ViewBinding(HistoryWeeklyActivity target) {
    // When only the activity is given, the root searched is the window's decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryWeeklyActivity_ViewBinding(HistoryWeeklyActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryWeeklyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmpty = null;
  }
}
