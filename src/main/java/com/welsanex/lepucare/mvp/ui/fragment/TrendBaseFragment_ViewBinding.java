/*
 * Binds the trend chart view and the time selector from the inflated source into a
 * TrendBaseFragment's fields, and clears both in unbind(), which may run only once.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.CommonTrendView;
import com.welsanex.lepucare.view.TrendTimeSelector;

public class TrendBaseFragment_ViewBinding implements Unbinder {
  private TrendBaseFragment target;

  @UiThread
  public TrendBaseFragment_ViewBinding(TrendBaseFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or of the wrong type, so the layout must contain both ids.
    target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trendView, "field 'mTrendView'", CommonTrendView.class);
    target.mTimeSelector = Utils.findRequiredViewAsType(source, R.id.mTimeSelector, "field 'mTimeSelector'", TrendTimeSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendBaseFragment target = this.target;
    // A second unbind() fails here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrendView = null;
    target.mTimeSelector = null;
  }
}
