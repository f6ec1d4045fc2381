/*
 * Fills six view fields of a Pc60fwDashboardFragment from an inflated layout: the Bluetooth status
 * icon, battery view, wave view and the SpO2, PI and PR value labels. unbind nulls those same
 * fields so the fragment stops holding the views, and a second unbind throws.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.o2.wave.WaveView;
import com.evvelor.lib.duoek.widget.BatteryView;

public final class Pc60fwDashboardFragment_ViewBinding implements Unbinder {
  private Pc60fwDashboardFragment target;

  @UiThread
  public Pc60fwDashboardFragment_ViewBinding(Pc60fwDashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the quoted field name appears in that message.
    target.mBleStatus = Utils.findRequiredViewAsType(source, R.id.img_o2_ble_status, "field 'mBleStatus'", ImageView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.battery_view, "field 'mBatteryView'", BatteryView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.mSp02Value = Utils.findRequiredViewAsType(source, R.id.tv_sp02_value, "field 'mSp02Value'", TextView.class);
    target.mPiValue = Utils.findRequiredViewAsType(source, R.id.tv_pi_value, "field 'mPiValue'", TextView.class);
    target.mPrValue = Utils.findRequiredViewAsType(source, R.id.tv_pr_value, "field 'mPrValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the field clearing below after this.target is
    // set to null.
    Pc60fwDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here; a field added above must also be
    // cleared here.
    target.mBleStatus = null;
    target.mBatteryView = null;
    target.mWaveView = null;
    target.mSp02Value = null;
    target.mPiValue = null;
    target.mPrValue = null;
  }
}
