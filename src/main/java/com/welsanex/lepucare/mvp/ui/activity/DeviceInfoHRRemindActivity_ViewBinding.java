/*
 * Looks up the switch and the range text as required views and sends debounced clicks on the range
 * row to onClickScope. It keeps that row so unbind can detach its listener; unbind works once and
 * then throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;

/**
 * Binds DeviceInfoHRRemindActivity's views and click handlers from the root view; unbind() clears them again.
 */
public class DeviceInfoHRRemindActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second call throw.
   */
  public DeviceInfoHRRemindActivity target;

  public View view_item_hr_scope;

  @UiThread
  public DeviceInfoHRRemindActivity_ViewBinding(final DeviceInfoHRRemindActivity target, View source) {
    this.target = target;

    View view;
    // Required: a missing view, or a view that is not a Switch, throws with the quoted field
    // description.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_hr_remind, "field 'mSwitch'", Switch.class);
    target.mTvScope = Utils.findRequiredViewAsType(source, R.id.tv_hr_scope, "field 'mTvScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_hr_scope, "method 'onClickScope'");
    view_item_hr_scope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScope(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoHRRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mTvScope = null;

    // Removing the listener drops its captured reference to the activity.
    view_item_hr_scope.setOnClickListener(null);
    view_item_hr_scope = null;
  }
}
