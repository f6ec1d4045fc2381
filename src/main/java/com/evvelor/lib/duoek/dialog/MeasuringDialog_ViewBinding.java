/*
 * Binds MeasuringDialog's btn_ok from a view tree and nulls it again on unbind.
 */
package com.evvelor.lib.duoek.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class MeasuringDialog_ViewBinding implements Unbinder {
  public MeasuringDialog target;

  @UiThread
  public MeasuringDialog_ViewBinding(MeasuringDialog target, View source) {
    this.target = target;

    // Throws if btn_ok is absent from source or is not a Button. The string names the field in
    // that error.
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasuringDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ok = null;
  }
}
