/*
 * Binds the views of a dashboard layout holding blood-pressure and ECG views into fields of
 * BpmEr2DashboardFragment, routes their clicks to its handler methods, and undoes both on unbind.
 * The constructor looks up each id under the source view and checks its class. It stores the view
 * on the fragment and, for clickable views, wraps the handler in a debouncing listener that
 * captures the fragment. Views that carry a click handler are also kept in this class's own fields
 * so unbind can detach their listeners. The constructor must run first, and unbind may run only
 * once because a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.evvelor.lib.duoek.widget.BatteryView;

/**
 * Implements Unbinder so the fragment can release every binding made here through a single unbind
 * call; one instance serves one fragment view.
 */
public class BpmEr2DashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; it is set in the constructor and nulled by unbind, which
   * treats null as proof that unbind already ran.
   */
  private BpmEr2DashboardFragment target;

  /**
   * Each View field below holds a clicked view so unbind can clear its listener; the anonymous
   * listeners capture target, so leaving them attached would keep the fragment reachable from the
   * view.
   */
  private View tvBpMeasuringStopView;

  private View tvBpResultNormalRestartView;

  private View getTvDeviceUnboundTipView;

  private View tvBtnAmpSwitcherView;

  private View tvBtnMeasureTipsView;

  private View iKnowView;

  private View changeAmpView;

  private View startBpMeasureView;

  private View startBpRestartView;

  private View bpmRecordEditView;

  /**
   * Must be called on the main thread with source already holding every id below. findRequiredView
   * throws IllegalStateException naming the field or method when an id is absent, and castView
   * throws when the found view is not of the requested class, so a layout change that drops or
   * retypes any of these views fails here rather than later.
   */
  @UiThread
  public BpmEr2DashboardFragment_ViewBinding(final BpmEr2DashboardFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message; the same view instance is both
    // stored on the fragment and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_bp_measuring_stop, "field 'tvBpMeasuringStop' and method 'onStopBpClick'");
    target.tvBpMeasuringStop = Utils.castView(view, R.id.tv_bp_measuring_stop, "field 'tvBpMeasuringStop'", TextView.class);
    tvBpMeasuringStopView = view;
    // DebouncingOnClickListener ignores a click while its shared enabled flag is off; it turns the
    // flag off on each handled click and back on through a runnable posted to the main thread, so
    // two fast taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bp_result_normal_restart, "field 'tvBpResultNormalRestart' and method 'onStartBpClick'");
    target.tvBpResultNormalRestart = Utils.castView(view, R.id.tv_bp_result_normal_restart, "field 'tvBpResultNormalRestart'", TextView.class);
    tvBpResultNormalRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    // Plain field bindings use findRequiredViewAsType, which combines the lookup and class check
    // and keeps no reference here, since there is no listener to remove later.
    target.clEmptyView = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmptyView'", ConstraintLayout.class);
    target.tvDeviceUnbound = Utils.findRequiredViewAsType(source, R.id.tv_device_unbound, "field 'tvDeviceUnbound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_tv_device_unbound_tip, "field 'getTvDeviceUnboundTip' and method 'bindBpmEr2Device'");
    target.getTvDeviceUnboundTip = Utils.castView(view, R.id.get_tv_device_unbound_tip, "field 'getTvDeviceUnboundTip'", TextView.class);
    getTvDeviceUnboundTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBpmEr2Device(p0);
      }
    });
    target.deviceBoundContainerLl = Utils.findRequiredViewAsType(source, R.id.device_bound_container_ll, "field 'deviceBoundContainerLl'", LinearLayout.class);
    target.bpmBTStateIv = Utils.findRequiredViewAsType(source, R.id.bpm_bt_state_iv, "field 'bpmBTStateIv'", ImageView.class);
    target.bpmDeviceOfflineRl = Utils.findRequiredViewAsType(source, R.id.bpm_device_offline_rl, "field 'bpmDeviceOfflineRl'", RelativeLayout.class);
    target.bpmBpReadyRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_ready_rl, "field 'bpmBpReadyRl'", RelativeLayout.class);
    target.bpmBpMeasuringRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_measuring_rl, "field 'bpmBpMeasuringRl'", RelativeLayout.class);
    target.bpmMeasuringBpValueTv = Utils.findRequiredViewAsType(source, R.id.bpm_measuring_bp_value_tv, "field 'bpmMeasuringBpValueTv'", TextView.class);
    target.bpmMeasuringBpValueBar = Utils.findRequiredViewAsType(source, R.id.bpm_measuring_bp_value_bar, "field 'bpmMeasuringBpValueBar'", ProgressBar.class);
    target.ivBpmHeartBeat = Utils.findRequiredViewAsType(source, R.id.iv_bpm_heart_beat, "field 'ivBpmHeartBeat'", ImageView.class);
    target.bpmBpResultRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_rl, "field 'bpmBpResultRl'", RelativeLayout.class);
    target.bpmBpResultNormalRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_normal_rl, "field 'bpmBpResultNormalRl'", LinearLayout.class);
    target.bpmBpResultTitleTv = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_title_tv, "field 'bpmBpResultTitleTv'", TextView.class);
    target.bpmBpResultValuesTv = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_values_tv, "field 'bpmBpResultValuesTv'", TextView.class);
    target.bpmPrResultValuesTv = Utils.findRequiredViewAsType(source, R.id.bpm_pr_result_values_tv, "field 'bpmPrResultValuesTv'", TextView.class);
    target.tvBpNoteHint = Utils.findRequiredViewAsType(source, R.id.tv_bp_note_hint, "field 'tvBpNoteHint'", TextView.class);
    target.bpmResultRemarkLabel = Utils.findRequiredViewAsType(source, R.id.bpm_result_remark_label, "field 'bpmResultRemarkLabel'", TextView.class);
    target.tvBpNote = Utils.findRequiredViewAsType(source, R.id.tv_bp_note, "field 'tvBpNote'", TextView.class);
    target.bpmBpResultErrorRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_error_rl, "field 'bpmBpResultErrorRl'", ConstraintLayout.class);
    target.bpmResultErrorCodeTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_code_tv, "field 'bpmResultErrorCodeTv'", TextView.class);
    target.bpmResultErrorValueTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_value_tv, "field 'bpmResultErrorValueTv'", TextView.class);
    target.bpmResultErrorEmailLabelTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_email_label_tv, "field 'bpmResultErrorEmailLabelTv'", TextView.class);
    target.bpmResultErrorEmailTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_email_tv, "field 'bpmResultErrorEmailTv'", TextView.class);
    target.ecgBTStateIv = Utils.findRequiredViewAsType(source, R.id.ecg_bt_state_iv, "field 'ecgBTStateIv'", ImageView.class);
    target.waveBkg = Utils.findRequiredViewAsType(source, R.id.wave_bkg, "field 'waveBkg'", RelativeLayout.class);
    target.waveLayout = Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'waveLayout'", RelativeLayout.class);
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.battery_view, "field 'batteryView'", BatteryView.class);
    target.ecgHrValueTv = Utils.findRequiredViewAsType(source, R.id.ecg_hr_value_tv, "field 'ecgHrValueTv'", TextView.class);
    target.ecgRedHeartBeatIv = Utils.findRequiredViewAsType(source, R.id.ecg_red_heart_beat_iv, "field 'ecgRedHeartBeatIv'", ImageView.class);
    target.iconRecordingTimeIv = Utils.findRequiredViewAsType(source, R.id.icon_recording_time_iv, "field 'iconRecordingTimeIv'", ImageView.class);
    target.recordingTimeTv = Utils.findRequiredViewAsType(source, R.id.recording_time_tv, "field 'recordingTimeTv'", TextView.class);
    // tvBtnAmpSwitcher and the view with id tv_wave_changeAmp both invoke changeAmp, and each
    // passes itself as the argument, so the handler may receive either view.
    view = Utils.findRequiredView(source, R.id.tv_btn_ampSwitcher, "field 'tvBtnAmpSwitcher' and method 'changeAmp'");
    target.tvBtnAmpSwitcher = Utils.castView(view, R.id.tv_btn_ampSwitcher, "field 'tvBtnAmpSwitcher'", TextView.class);
    tvBtnAmpSwitcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    target.tvEr2DeviceOffline = Utils.findRequiredViewAsType(source, R.id.tv_er2_device_offline, "field 'tvEr2DeviceOffline'", TextView.class);
    target.llEcgFixedMsg = Utils.findRequiredViewAsType(source, R.id.ll_ecg_fixed_msg, "field 'llEcgFixedMsg'", ConstraintLayout.class);
    target.tvEcgMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_msg, "field 'tvEcgMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_measureTips, "field 'tvBtnMeasureTips' and method 'showEcgMeasureHelp'");
    // The view is checked against ImageView, so the fragment's tvBtnMeasureTips field must accept
    // an ImageView.
    target.tvBtnMeasureTips = Utils.castView(view, R.id.tv_btn_measureTips, "field 'tvBtnMeasureTips'", ImageView.class);
    tvBtnMeasureTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showEcgMeasureHelp takes no argument, so the clicked view p0 is dropped.
        target.showEcgMeasureHelp();
      }
    });
    target.tvEcgFloatMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_float_msg, "field 'tvEcgFloatMsg'", TextView.class);
    target.dialogStandby = Utils.findRequiredViewAsType(source, R.id.dialog_standby, "field 'dialogStandby'", RelativeLayout.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", RelativeLayout.class);
    target.dialogSpinner = Utils.findRequiredViewAsType(source, R.id.dialog_spinner, "field 'dialogSpinner'", ImageView.class);
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ProgressBar.class);
    target.tvBpResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_unit, "field 'tvBpResultUnit'", TextView.class);
    target.tvBpMeasuringTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_measuring_tips_tv, "field 'tvBpMeasuringTipsTv'", TextView.class);
    // Field tvHrResultUnit is filled from id tv_pr_result_unit.
    target.tvHrResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_pr_result_unit, "field 'tvHrResultUnit'", TextView.class);
    target.tvBpMeasuringState = Utils.findRequiredViewAsType(source, R.id.tv_bp_measuring_state, "field 'tvBpMeasuringState'", TextView.class);
    // From here on, views are bound for clicks only. The fragment receives no field for them, and
    // only this class keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.iKnow, "method 'iKnow'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iKnow also takes no argument.
        target.iKnow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wave_changeAmp, "method 'changeAmp'");
    changeAmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    // tv_bp_measuring_start and tv_bp_result_restart join tv_bp_result_normal_restart in calling
    // onStartBpClick, so that handler receives any of three views as its argument.
    view = Utils.findRequiredView(source, R.id.tv_bp_measuring_start, "method 'onStartBpClick'");
    startBpMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bp_result_restart, "method 'onStartBpClick'");
    startBpRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bpm_etc, "method 'onBpmRecordEdit'");
    bpmRecordEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBpmRecordEdit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method use it. A
    // repeated call sees null and throws at once, before it would reach the already-nulled view
    // fields below and fail with a NullPointerException.
    BpmEr2DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds views from this layout; any fragment code that
    // touches these fields after unbind gets a NullPointerException.
    target.tvBpMeasuringStop = null;
    target.tvBpResultNormalRestart = null;
    target.clEmptyView = null;
    target.tvDeviceUnbound = null;
    target.getTvDeviceUnboundTip = null;
    target.deviceBoundContainerLl = null;
    target.bpmBTStateIv = null;
    target.bpmDeviceOfflineRl = null;
    target.bpmBpReadyRl = null;
    target.bpmBpMeasuringRl = null;
    target.bpmMeasuringBpValueTv = null;
    target.bpmMeasuringBpValueBar = null;
    target.ivBpmHeartBeat = null;
    target.bpmBpResultRl = null;
    target.bpmBpResultNormalRl = null;
    target.bpmBpResultTitleTv = null;
    target.bpmBpResultValuesTv = null;
    target.bpmPrResultValuesTv = null;
    target.tvBpNoteHint = null;
    target.bpmResultRemarkLabel = null;
    target.tvBpNote = null;
    target.bpmBpResultErrorRl = null;
    target.bpmResultErrorCodeTv = null;
    target.bpmResultErrorValueTv = null;
    target.bpmResultErrorEmailLabelTv = null;
    target.bpmResultErrorEmailTv = null;
    target.ecgBTStateIv = null;
    target.waveBkg = null;
    target.waveLayout = null;
    target.batteryView = null;
    target.ecgHrValueTv = null;
    target.ecgRedHeartBeatIv = null;
    target.iconRecordingTimeIv = null;
    target.recordingTimeTv = null;
    target.tvBtnAmpSwitcher = null;
    target.tvEr2DeviceOffline = null;
    target.llEcgFixedMsg = null;
    target.tvEcgMsg = null;
    target.tvBtnMeasureTips = null;
    target.tvEcgFloatMsg = null;
    target.dialogStandby = null;
    target.dialogMsg = null;
    target.dialogSpinner = null;
    target.dialogIcon = null;
    target.dialogTitle = null;
    target.dialogContent = null;
    target.loadingImg = null;
    target.tvBpResultUnit = null;
    target.tvBpMeasuringTipsTv = null;
    target.tvHrResultUnit = null;
    target.tvBpMeasuringState = null;

    // Listeners are removed through the stored views, not the target fields, because click-only
    // views such as iKnow have no fragment field. Clearing each listener drops its captured
    // reference to the fragment.
    tvBpMeasuringStopView.setOnClickListener(null);
    tvBpMeasuringStopView = null;
    tvBpResultNormalRestartView.setOnClickListener(null);
    tvBpResultNormalRestartView = null;
    getTvDeviceUnboundTipView.setOnClickListener(null);
    getTvDeviceUnboundTipView = null;
    tvBtnAmpSwitcherView.setOnClickListener(null);
    tvBtnAmpSwitcherView = null;
    tvBtnMeasureTipsView.setOnClickListener(null);
    tvBtnMeasureTipsView = null;
    iKnowView.setOnClickListener(null);
    iKnowView = null;
    changeAmpView.setOnClickListener(null);
    changeAmpView = null;
    startBpMeasureView.setOnClickListener(null);
    startBpMeasureView = null;
    startBpRestartView.setOnClickListener(null);
    startBpRestartView = null;
    bpmRecordEditView.setOnClickListener(null);
    bpmRecordEditView = null;
  }
}
