/*
 * Binds a TrendChartActivity's views: it looks up two layout children into the activity's fields
 * and routes taps on three other views to the activity's onButtonClick through debouncing
 * listeners. Those three views are kept in this object so that unbind can detach their listeners,
 * and unbind can run only once after the constructor.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class TrendChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  public TrendChartActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this view.
   */
  public View tvShare;

  public View view7;

  public View view14;

  @UiThread
  public TrendChartActivity_ViewBinding(final TrendChartActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails when the id is not present in source, and the quoted text names
    // the field in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.flContainerChart = Utils.findRequiredViewAsType(source, R.id.fl_container_chart, "field 'flContainerChart'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onButtonClick'");
    tvShare = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not call
    // onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_7, "method 'onButtonClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_14, "method 'onButtonClick'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendChartActivity target = this.target;
    // A second call finds target already null and throws, so each binding releases its views
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.flContainerChart = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the view would keep the activity reachable.
    tvShare.setOnClickListener(null);
    tvShare = null;
    view7.setOnClickListener(null);
    view7 = null;
    view14.setOnClickListener(null);
    view14 = null;
  }
}
