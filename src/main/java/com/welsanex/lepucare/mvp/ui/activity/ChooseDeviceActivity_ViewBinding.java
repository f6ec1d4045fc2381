/*
 * Looks up ChooseDeviceActivity's device list and toolbar right text in a supplied root view and
 * stores them in its fields. No click listener is set here; the activity attaches its own to the
 * text. unbind() nulls both fields and throws if the binding was already cleared.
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

/**
 * Binds ChooseDeviceActivity's views from the root view; unbind() clears them again.
 */
public class ChooseDeviceActivity_ViewBinding implements Unbinder {
  public ChooseDeviceActivity target;


  /**
   * Each lookup throws if its id is missing from source.
   */
  @UiThread
  public ChooseDeviceActivity_ViewBinding(final ChooseDeviceActivity target, View source) {
    this.target = target;

    target.deviceTypeRl = Utils.findRequiredViewAsType(source, R.id.device_type_rl, "field 'deviceTypeRl'", RecyclerView.class);
    target.publicToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'publicToolbarRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceTypeRl = null;
    target.publicToolbarRightTv = null;
  }
}
