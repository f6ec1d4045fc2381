/*
 * Fills four fields of Pc80bSettingActivity from the given root view: the battery and connection
 * texts, the back image and the unbind button. Each lookup fails at once if the view is missing or
 * of another type. unbind only forgets the target, so a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

/** Binds the four views of the PC-80B settings screen; the screen sets their clicks itself. */
public class Pc80bSettingActivity_ViewBinding implements Unbinder {
  private Pc80bSettingActivity target;

  @UiThread
  public Pc80bSettingActivity_ViewBinding(Pc80bSettingActivity target, View source) {
    this.target = target;
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
    target.mTvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'mTvConnectStatus'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mBtnUnbind = Utils.findRequiredViewAsType(source, R.id.btn_unbind, "field 'mBtnUnbind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pc80bSettingActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
