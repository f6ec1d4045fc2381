/*
 * Binds two click handlers of Pc102SettingActivity: the toolbar's left item calls back and the
 * unbind button calls unBindClick, both through ButterKnife's debouncing listener. No activity
 * fields are set; the views are kept here only so unbind can detach the listeners. A second unbind
 * throws because target is already null.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public final class Pc102SettingActivity_ViewBinding implements Unbinder {
  public Pc102SettingActivity target;

  public View backView;

  public View unBindView;

  @UiThread
  public Pc102SettingActivity_ViewBinding(Pc102SettingActivity target, View source) {
    this.target = target;

    View view;
    // Both ids are required, so a layout without either one fails when this binding is
    // constructed.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_left, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'unBindClick'");
    unBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unBindClick();
      }
    });
  }

  @Override
  public void unbind() {
    Pc102SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    unBindView.setOnClickListener(null);
    unBindView = null;
  }
}
