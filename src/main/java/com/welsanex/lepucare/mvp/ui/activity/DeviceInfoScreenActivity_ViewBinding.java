/*
 * Looks up the switch and the time text as required views and sends debounced clicks on the time
 * row to onClickTime. It keeps that row so unbind can detach its listener; unbind works once and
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
 * Binds DeviceInfoScreenActivity's views and click handlers from the root view; unbind() clears them again.
 */
public class DeviceInfoScreenActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call then throws IllegalStateException.
   */
  public DeviceInfoScreenActivity target;

  public View view_item_time;

  @UiThread
  public DeviceInfoScreenActivity_ViewBinding(final DeviceInfoScreenActivity target, View source) {
    this.target = target;

    View view;
    // Required: a missing view, or one of another type, throws with the quoted field description.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_screen, "field 'mSwitch'", Switch.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_time, "method 'onClickTime'");
    view_item_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mTvTime = null;

    // Detaching the listener drops its captured reference to the activity.
    view_item_time.setOnClickListener(null);
    view_item_time = null;
  }
}
