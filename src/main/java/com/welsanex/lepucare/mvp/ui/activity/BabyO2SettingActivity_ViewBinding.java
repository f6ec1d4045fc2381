/*
 * Connects BabyO2SettingActivity to its layout. The constructor looks up seven TextViews and six
 * clickable rows inside the source view and writes the text views into the activity's fields.
 * Every row's click goes to the activity's single onClick, which tells the rows apart by view id.
 * The row views are kept in fields so that unbind can detach their listeners and drop every
 * reference, after which the binding cannot be used again.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BabyO2SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as cleared.
   */
  public BabyO2SettingActivity target;

  public View viewOxygen;

  public View viewPr;

  public View viewVibration;

  public View viewUpgrade;

  public View viewReset;

  public View viewUnbind;

  @UiThread
  public BabyO2SettingActivity_ViewBinding(final BabyO2SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws, with the field named
    // in the message, so the layout ids must match these fields.
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvConnState = Utils.findRequiredViewAsType(source, R.id.tv_conn_state, "field 'mTvConnState'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvOxyRemindState = Utils.findRequiredViewAsType(source, R.id.tv_oxy_remind_state, "field 'mTvOxyRemindState'", TextView.class);
    target.mTvPrRemindState = Utils.findRequiredViewAsType(source, R.id.tv_pr_remind_state, "field 'mTvPrRemindState'", TextView.class);
    target.mTvVibrateIntensityState = Utils.findRequiredViewAsType(source, R.id.tv_vibrate_intensity_state, "field 'mTvVibrateIntensityState'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // Click rows only need a View; the description names the method that the click is routed to.
    view = Utils.findRequiredView(source, R.id.ll_oxygen, "method 'onClick'");
    viewOxygen = view;
    // DebouncingOnClickListener ignores a repeat click delivered before the main thread has
    // handled the first, on top of the activity's own repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pr, "method 'onClick'");
    viewPr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vibration, "method 'onClick'");
    viewVibration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'onClick'");
    viewUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unbind, "method 'onClick'");
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyO2SettingActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call, even if the code below throws.
    this.target = null;

    target.mTvDeviceName = null;
    target.mTvConnState = null;
    target.mTvPower = null;
    target.mTvOxyRemindState = null;
    target.mTvPrRemindState = null;
    target.mTvVibrateIntensityState = null;
    target.mTvVersion = null;

    // Each listener is removed before its view field is nulled, because the anonymous listener
    // holds the activity.
    viewOxygen.setOnClickListener(null);
    viewOxygen = null;
    viewPr.setOnClickListener(null);
    viewPr = null;
    viewVibration.setOnClickListener(null);
    viewVibration = null;
    viewUpgrade.setOnClickListener(null);
    viewUpgrade = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
  }
}
