/*
 * Binds the btn_service_buy view to the activity's argument-free OnClick through a debouncing
 * listener, keeping the view so unbind can detach it. A second unbind throws, because the first
 * call has already set target to null.
 */
package com.welsanex.lepucare.mvvm.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;

public final class W20ServicePackActivity_ViewBinding implements Unbinder {
  public W20ServicePackActivity target;
  public View view7f090201;

  @UiThread
  public W20ServicePackActivity_ViewBinding(final W20ServicePackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_service_buy, "method 'OnClick'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed, because only one view routes here, so OnClick never needs to tell
        // callers apart.
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
