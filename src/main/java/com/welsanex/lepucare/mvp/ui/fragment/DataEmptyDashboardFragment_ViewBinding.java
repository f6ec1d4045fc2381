/*
 * Binds three views of the empty-data dashboard to the fragment's fields and clears them on
 * unbind. The layout must contain all three ids, or the constructor throws IllegalStateException
 * naming the missing field. No click listeners are attached, so unbind only nulls fields.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class DataEmptyDashboardFragment_ViewBinding implements Unbinder {

  private DataEmptyDashboardFragment target;

  @UiThread
  public DataEmptyDashboardFragment_ViewBinding(DataEmptyDashboardFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.groupNoDevice = Utils.findRequiredViewAsType(source, R.id.group_no_device, "field 'groupNoDevice'", Group.class);
    target.rlNoSata = Utils.findRequiredViewAsType(source, R.id.rl_no_sata, "field 'rlNoSata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataEmptyDashboardFragment target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.groupNoDevice = null;
    target.rlNoSata = null;
  }
}
