/*
 * Connects the btnBack view to AllScanActivity.onClick through a debouncing listener and removes
 * that listener on unbind, which is valid only once after construction.
 */
package com.welsanex.lepucare.mvvm.ui;

import android.view.View;

import androidx.annotation.UiThread;

import com.welsanex.lepucare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AllScanActivity_ViewBinding implements Unbinder {
  public AllScanActivity target;

  public View clickView;

  @UiThread
  public AllScanActivity_ViewBinding(final AllScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btnBack, and the message names the onClick
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
