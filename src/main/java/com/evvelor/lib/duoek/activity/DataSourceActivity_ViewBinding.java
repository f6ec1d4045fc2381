/*
 * Binds DataSourceActivity's device list by id and routes clicks on lin_device_back to target.back
 * through a DebouncingOnClickListener. unbind clears the field, detaches the listener and throws
 * if called a second time.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class DataSourceActivity_ViewBinding implements Unbinder {
  public DataSourceActivity target;

  public View backView;

  @UiThread
  public DataSourceActivity_ViewBinding(final DataSourceActivity target, View source) {
    this.target = target;

    View view;
    target.rv_device_list = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rv_device_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_device_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_device_list = null;

    // Detaching the listener drops the back view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
