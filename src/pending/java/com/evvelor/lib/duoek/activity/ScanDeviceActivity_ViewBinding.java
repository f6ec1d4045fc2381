/*
 * Binds six views of the scan device screen into ScanDeviceActivity's fields and wires its back
 * row to back. The ButterKnife helpers fail with the quoted description if a view is missing or
 * has the wrong type. unbind clears those fields and the click listener so the activity no longer
 * holds them, and it may run only once.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  public ScanDeviceActivity target;

  public View view;

  @UiThread
  public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_duoek_scan_device_title = Utils.findRequiredViewAsType(source, R.id.tv_duoek_scan_device_title, "field 'tv_duoek_scan_device_title'", TextView.class);
    target.iv_duoek_device_image = Utils.findRequiredViewAsType(source, R.id.iv_duoek_device_image, "field 'iv_duoek_device_image'", ImageView.class);
    target.pin_tip = Utils.findRequiredViewAsType(source, R.id.pin_tip, "field 'pin_tip'", TextView.class);
    target.duoek_tv_pin_tip_step_1 = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_step_1, "field 'duoek_tv_pin_tip_step_1'", TextView.class);
    target.duoek_tv_pin_tip_step_2 = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_step_2, "field 'duoek_tv_pin_tip_step_2'", TextView.class);
    target.duoek_tv_pin_tip_end = Utils.findRequiredViewAsType(source, R.id.duoek_tv_pin_tip_end, "field 'duoek_tv_pin_tip_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_help_back, "method 'back'");
    this.view = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so back does not run
    // twice for one burst of taps.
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
    // Copied to a local so the fields can still be cleared after this.target is nulled; a second
    // unbind throws.
    ScanDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_duoek_scan_device_title = null;
    target.iv_duoek_device_image = null;
    target.pin_tip = null;
    target.duoek_tv_pin_tip_step_1 = null;
    target.duoek_tv_pin_tip_step_2 = null;
    target.duoek_tv_pin_tip_end = null;

    // view holds the back row from the constructor, and removing its listener drops the listener's
    // reference to target.
    view.setOnClickListener(null);
    view = null;
  }
}
