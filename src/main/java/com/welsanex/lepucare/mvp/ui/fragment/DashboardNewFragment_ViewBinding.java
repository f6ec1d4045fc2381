/*
 * Binds the recording dashboard fragment's views to its fields, attaches debounced click listeners
 * to six views, and reverses both in unbind. The constructor looks up each id in the inflated
 * root, casts the view to the field's type and stores it on the target. Views that also react to
 * clicks are kept in this class's view fields so unbind can remove their listeners. Two separate
 * views, scale_val and changeAmp, invoke the same changeAmp handler. unbind may be called only
 * once per binding.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;

public class DashboardNewFragment_ViewBinding implements Unbinder {

  /**
   * Filled fragment; unbind sets this to null so that a repeated unbind can be detected.
   */
  private DashboardNewFragment target;

  /**
   * Handles to the six listener-bearing views; changeAmp has no field on the target, so its only
   * handle is here.
   */
  private View view2131299696;
  private View view2131298542;
  private View view2131298695;
  private View view2131300592;
  private View view2131296419;
  private View view2131301497;

  @UiThread
  public DashboardNewFragment_ViewBinding(final DashboardNewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view has another type, so the layout must contain every id bound below.
    target.er1DetailRl = Utils.findRequiredViewAsType(source, R.id.er_detail_rl, "field 'er1DetailRl'", RelativeLayout.class);
    target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
    target.iv_red_heart = Utils.findRequiredViewAsType(source, R.id.iv_red_heart, "field 'iv_red_heart'", ImageView.class);

    // Found untyped once because the same view feeds both the scaleVal field and a click listener.
    view = Utils.findRequiredView(source, R.id.scale_val, "field 'scaleVal' and method 'changeAmp'");
    target.scaleVal = Utils.castView(view, R.id.scale_val, "field 'scaleVal'", TextView.class);
    view2131299696 = view;
    // Debounced, so taps repeated within the same frame produce a single changeAmp call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAmp();
      }
    });

    target.batteryView = Utils.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
    target.tv_top_status_title = Utils.findRequiredViewAsType(source, R.id.tv_top_status_title, "field 'tv_top_status_title'", TextView.class);
    target.tv_top_status = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tv_top_status'", TextView.class);

    view = Utils.findRequiredView(source, R.id.iv_top_help, "field 'iv_top_help' and method 'onTopHelpClick'");
    target.iv_top_help = Utils.castView(view, R.id.iv_top_help, "field 'iv_top_help'", ImageView.class);
    view2131298542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopHelpClick(v);
      }
    });

    target.ll_btn_stop_recording = Utils.findRequiredViewAsType(source, R.id.ll_btn_stop_recording, "field 'll_btn_stop_recording'", LinearLayout.class);
    target.tvStateRecording = Utils.findRequiredViewAsType(source, R.id.tv_state_recoding, "field 'tvStateRecording'", TextView.class);

    // This calls OnEcgRecordClick with no arguments, a different method from
    // onEcgRecordClick(View) bound to tv_btn_ecg_record below; changing one handler does not
    // affect the other button.
    view = Utils.findRequiredView(source, R.id.ll_btn_recording, "field 'llBtnRecording' and method 'OnEcgRecordClick'");
    target.llBtnRecording = Utils.castView(view, R.id.ll_btn_recording, "field 'llBtnRecording'", LinearLayout.class);
    view2131298695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnEcgRecordClick();
      }
    });

    target.tvTxRecording = Utils.findRequiredViewAsType(source, R.id.tv_tx_recording, "field 'tvTxRecording'", TextView.class);
    target.tvTxRecordingTime = Utils.findRequiredViewAsType(source, R.id.tv_tx_recording_time, "field 'tvTxRecordingTime'", TextView.class);
    target.ivRecordingState = Utils.findRequiredViewAsType(source, R.id.iv_recording_state, "field 'ivRecordingState'", ImageView.class);
    target.hr_trace_bg_view = Utils.findRequiredViewAsType(source, R.id.hr_trace_bg_view, "field 'hr_trace_bg_view'", HRTraceBgView.class);
    target.hr_trace_view = Utils.findRequiredViewAsType(source, R.id.hr_trace_view, "field 'hr_trace_view'", HRTraceView.class);
    target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
    target.ll_container_ecg_recording_time = Utils.findRequiredViewAsType(source, R.id.ll_container_ecg_recording_time, "field 'll_container_ecg_recording_time'", LinearLayout.class);
    target.tv_ecg_recording_time = Utils.findRequiredViewAsType(source, R.id.tv_ecg_recording_time, "field 'tv_ecg_recording_time'", TextView.class);

    // This handler receives the clicked view, as onTopHelpClick does.
    view = Utils.findRequiredView(source, R.id.tv_btn_ecg_record, "field 'tv_btn_ecg_record' and method 'onEcgRecordClick'");
    target.tv_btn_ecg_record = Utils.castView(view, R.id.tv_btn_ecg_record, "field 'tv_btn_ecg_record'", TextView.class);
    view2131300592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEcgRecordClick(v);
      }
    });

    target.er1_measure_tip = Utils.findRequiredViewAsType(source, R.id.tv_er1_measure_tip, "field 'er1_measure_tip'", TextView.class);
    target.maxRecordingTimeView = Utils.findRequiredViewAsType(source, R.id.ll_max_recording_time, "field 'maxRecordingTimeView'", LinearLayout.class);
    target.rest_time = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'rest_time'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_add_mark_item, "field 'addMarkLl' and method 'addMarkOnclick'");
    target.addMarkLl = Utils.castView(view, R.id.ll_add_mark_item, "field 'addMarkLl'", LinearLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMarkOnclick();
      }
    });

    target.llAlertWindow = Utils.findRequiredViewAsType(source, R.id.ll_alert_window, "field 'llAlertWindow'", LinearLayout.class);
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_alert_title, "field 'tvAlertTitle'", TextView.class);

    // Click-only binding: no field is set, and the same changeAmp handler as scale_val runs.
    view = Utils.findRequiredView(source, R.id.changeAmp, "method 'changeAmp'");
    view2131301497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAmp();
      }
    });
  }

  /**
   * Order matters: the target is cleared first so a second call throws, then the fields are
   * nulled, then the listeners are removed from the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.er1DetailRl = null;
    target.hr = null;
    target.iv_red_heart = null;
    target.scaleVal = null;
    target.batteryView = null;
    target.tv_top_status_title = null;
    target.tv_top_status = null;
    target.iv_top_help = null;
    target.ll_btn_stop_recording = null;
    target.tvStateRecording = null;
    target.llBtnRecording = null;
    target.tvTxRecording = null;
    target.tvTxRecordingTime = null;
    target.ivRecordingState = null;
    target.hr_trace_bg_view = null;
    target.hr_trace_view = null;
    target.ll_bottom_bar = null;
    target.ll_container_ecg_recording_time = null;
    target.tv_ecg_recording_time = null;
    target.tv_btn_ecg_record = null;
    target.er1_measure_tip = null;
    target.maxRecordingTimeView = null;
    target.rest_time = null;
    target.addMarkLl = null;
    target.llAlertWindow = null;
    target.tvAlertTitle = null;

    // Removing the listeners releases the anonymous listeners, which capture the fragment, so
    // these views stop calling into it once unbound.
    view2131299696.setOnClickListener(null);
    view2131299696 = null;
    view2131298542.setOnClickListener(null);
    view2131298542 = null;
    view2131298695.setOnClickListener(null);
    view2131298695 = null;
    view2131300592.setOnClickListener(null);
    view2131300592 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131301497.setOnClickListener(null);
    view2131301497 = null;
  }
}
