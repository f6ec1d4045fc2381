/*
 * Binds ServiceGetActivity's list, price label and pay button to views found under a source view,
 * and routes pay button clicks to onClickPay through a debouncing listener. unbind clears those
 * fields and the listener, and may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class ServiceGetActivity_ViewBinding implements Unbinder {
  public ServiceGetActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  public View payView;

  @UiThread
  public ServiceGetActivity_ViewBinding(final ServiceGetActivity target, View source) {
    this.target = target;

    // Both lookups throw if the ID is missing from the layout or the view has a different type, so
    // a layout change fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickPay'");
    payView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, adding a
    // second guard on top of the activity's own repeated-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPay(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final ServiceGetActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields of an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the state reads as unbound from this point on.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvPrice = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
