/*
 * Binds the start_btn and stop_btn views from the given source view onto PpgAccActivity's fields,
 * and unbind sets them back to null.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class PpgAccActivity_ViewBinding implements Unbinder {
  public PpgAccActivity target;

  @UiThread
  public PpgAccActivity_ViewBinding(PpgAccActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing view, or one that is not a Button, makes binding throw
    // instead of leaving a null field.
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'startBtn'", Button.class);
    target.stopBtn = Utils.findRequiredViewAsType(source, R.id.stop_btn, "field 'stopBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpgAccActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startBtn = null;
    target.stopBtn = null;
  }
}
