/*
 * ButterKnife Unbinder for HRTargetActivity: the constructor looks up each view under source,
 * stores it in the activity's matching @BindView field and wires the two back views to back();
 * unbind reverses all of it. It runs on the UI thread, and any override of unbind must call it.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.vbeat.widget.HRTargetIndicator;
import com.evvelor.lib.vbeat.widget.VbWheelPicker;

public class HRTargetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null here as a second call.
   */
  public HRTargetActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  public View imageButtonView;

  public View ivBackView;

  @UiThread
  public HRTargetActivity_ViewBinding(final HRTargetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.indicator_hrt = Utils.findRequiredViewAsType(source, R.id.indicator_hrt, "field 'indicator_hrt'", HRTargetIndicator.class);
    target.btn_switch_vibration = Utils.findRequiredViewAsType(source, R.id.btn_switch_vibration, "field 'btn_switch_vibration'", SwitchButton.class);
    target.tv_hr_target_01_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_target_01_value, "field 'tv_hr_target_01_value'", TextView.class);
    target.tv_hr_target_02_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_target_02_value, "field 'tv_hr_target_02_value'", TextView.class);
    target.leftWheelPicker = Utils.findRequiredViewAsType(source, R.id.leftWheelPicker, "field 'leftWheelPicker'", VbWheelPicker.class);
    target.rightWheelPicker = Utils.findRequiredViewAsType(source, R.id.rightWheelPicker, "field 'rightWheelPicker'", VbWheelPicker.class);
    view = Utils.findRequiredView(source, R.id.imageButton, "method 'back'");
    imageButtonView = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HRTargetActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.indicator_hrt = null;
    target.btn_switch_vibration = null;
    target.tv_hr_target_01_value = null;
    target.tv_hr_target_02_value = null;
    target.leftWheelPicker = null;
    target.rightWheelPicker = null;

    imageButtonView.setOnClickListener(null);
    imageButtonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
