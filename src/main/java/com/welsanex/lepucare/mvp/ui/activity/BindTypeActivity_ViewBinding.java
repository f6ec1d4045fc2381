/*
 * Connects BindTypeActivity to its layout by finding the device list and the toolbar's right text
 * view by id and storing them in the activity's fields. unbind clears both fields and throws if it
 * is called twice.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BindTypeActivity_ViewBinding implements Unbinder {

  public BindTypeActivity target;

  @UiThread
  public BindTypeActivity_ViewBinding(BindTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is of another type.
    target.deviceTypeRl = Utils.findRequiredViewAsType(source, R.id.device_type_rl, "field 'deviceTypeRl'", RecyclerView.class);
    target.publicToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'publicToolbarRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceTypeRl = null;
    target.publicToolbarRightTv = null;
  }
}
