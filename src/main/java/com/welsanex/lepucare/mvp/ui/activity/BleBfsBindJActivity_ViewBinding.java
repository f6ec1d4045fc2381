/*
 * Binds the buy button of BleBfsBindJActivity. The constructor finds the required btBuy view and
 * forwards its clicks to onClickBuy through a debouncing listener. unbind removes that listener
 * and clears the references, and it throws if called twice.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BleBfsBindJActivity_ViewBinding implements Unbinder {
  public BleBfsBindJActivity target;

  public View viewBuy;

  @UiThread
  public BleBfsBindJActivity_ViewBinding(final BleBfsBindJActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no btBuy view.
    view = Utils.findRequiredView(source, R.id.btBuy, "method 'onClickBuy'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleBfsBindJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
