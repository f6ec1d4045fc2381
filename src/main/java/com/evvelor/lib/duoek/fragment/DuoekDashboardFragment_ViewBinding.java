/*
 * Wires DuoekDashboardFragment's view fields to views found in a layout and routes clicks on two
 * views to its changeAmp method. The constructor looks up each required view by id and casts it to
 * the field's type. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind nulls every field and listener and may run only once.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.widget.BatteryView;

public class DuoekDashboardFragment_ViewBinding implements Unbinder {
  public DuoekDashboardFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The same view is also stored in the
   * fragment's tv_btn_amp_switcher field.
   */
  public View ampSwitcherView;

  /**
   * The view_change_amp view has no fragment field, so this reference is the only way unbind can
   * reach its listener.
   */
  public View ampContainerView;

  @UiThread
  public DuoekDashboardFragment_ViewBinding(final DuoekDashboardFragment target, View source) {
    this.target = target;

    // Reused for the two clickable views, which each need both a raw View and a listener.
    View view;
    // Each lookup throws if the id is missing or the view has a different type. The string names
    // the field in that message.
    target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
    target.iv_red_heart = Utils.findRequiredViewAsType(source, R.id.iv_red_heart, "field 'iv_red_heart'", ImageView.class);
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.dashboard_battery, "field 'batteryView'", BatteryView.class);
    target.ll_container_wave_signal_poor = Utils.findRequiredViewAsType(source, R.id.ll_container_wave_signal_poor, "field 'll_container_wave_signal_poor'", LinearLayout.class);
    target.ll_container_guidance = Utils.findRequiredViewAsType(source, R.id.ll_container_guidance, "field 'll_container_guidance'", LinearLayout.class);
    target.ll_container_offline = Utils.findRequiredViewAsType(source, R.id.ll_container_offline, "field 'll_container_offline'", LinearLayout.class);
    target.ll_container_waiting = Utils.findRequiredViewAsType(source, R.id.ll_container_waiting, "field 'll_container_waiting'", LinearLayout.class);
    target.ll_container_preparing = Utils.findRequiredViewAsType(source, R.id.ll_container_preparing, "field 'll_container_preparing'", LinearLayout.class);
    target.iv_dashboard_preparing_loading = Utils.findRequiredViewAsType(source, R.id.iv_dashboard_preparing_loading, "field 'iv_dashboard_preparing_loading'", ImageView.class);
    target.ll_container_recording = Utils.findRequiredViewAsType(source, R.id.ll_container_recording, "field 'll_container_recording'", LinearLayout.class);
    target.tv_recording_time = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'tv_recording_time'", TextView.class);
    target.ll_container_saving = Utils.findRequiredViewAsType(source, R.id.ll_container_saving, "field 'll_container_saving'", LinearLayout.class);
    target.iv_dashboard_saving_loading = Utils.findRequiredViewAsType(source, R.id.iv_dashboard_saving_loading, "field 'iv_dashboard_saving_loading'", ImageView.class);
    target.ll_container_save_ok = Utils.findRequiredViewAsType(source, R.id.ll_container_save_ok, "field 'll_container_save_ok'", LinearLayout.class);
    target.ll_container_not_save = Utils.findRequiredViewAsType(source, R.id.ll_container_not_save, "field 'll_container_not_save'", LinearLayout.class);
    // Looked up as a plain View first so it can serve as both the field and the click target.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_amp_switcher, "field 'tv_btn_amp_switcher' and method 'changeAmp'");
    target.tv_btn_amp_switcher = Utils.castView(view, R.id.tv_btn_amp_switcher, "field 'tv_btn_amp_switcher'", TextView.class);
    ampSwitcherView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
    // rapid taps call changeAmp only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp();
      }
    });
    // Click only, with no field. Both views call the same changeAmp.
    view = Utils.findRequiredView(source, R.id.view_change_amp, "method 'changeAmp'");
    ampContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DuoekDashboardFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hr = null;
    target.iv_red_heart = null;
    target.batteryView = null;
    target.ll_container_wave_signal_poor = null;
    target.ll_container_guidance = null;
    target.ll_container_offline = null;
    target.ll_container_waiting = null;
    target.ll_container_preparing = null;
    target.iv_dashboard_preparing_loading = null;
    target.ll_container_recording = null;
    target.tv_recording_time = null;
    target.ll_container_saving = null;
    target.iv_dashboard_saving_loading = null;
    target.ll_container_save_ok = null;
    target.ll_container_not_save = null;
    target.tv_btn_amp_switcher = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the target
    // fragment.
    ampSwitcherView.setOnClickListener(null);
    ampSwitcherView = null;
    ampContainerView.setOnClickListener(null);
    ampContainerView = null;
  }
}
