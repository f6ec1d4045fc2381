/*
 * Connects the views of a dashboard fragment's layout to the fragment's fields and sends six
 * views' clicks to its handlers. The constructor finds each view by resource id under source, one
 * required lookup at a time. So the layout must contain every id listed, and each view must be of
 * the stated class, or binding fails. Views with handlers are also kept in private fields so
 * unbind can detach them. unbind nulls every fragment field the constructor assigned, detaches all
 * six listeners, and can run only once.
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
import com.welsanex.lepucare.view.BpThreeTimesView;
import com.evvelor.lib.duoek.widget.BatteryView;

public class Bp2pDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and later calls use that to throw.
   */
  private Bp2pDashboardFragment target;

  /**
   * Each of the six view fields below holds a view whose listener must be removed on unbind; the
   * listeners capture target, so a view left attached would keep the fragment reachable.
   */
  private View tvBtnAmpSwitcherView;

  private View tvBtnMeasureTipsView;

  private View iKnowView;

  private View changeAmpView;

  private View onStopBpView;

  private View bpmRecordEditView;

  @UiThread
  public Bp2pDashboardFragment_ViewBinding(final Bp2pDashboardFragment target, View source) {
    this.target = target;

    View view;
    // Plain lookups: findRequiredViewAsType throws IllegalStateException with the quoted field
    // name if the id is absent or the view's class does not match.
    target.deviceBoundContainerLl = Utils.findRequiredViewAsType(source, R.id.dashboard_bind_ll_container, "field 'deviceBoundContainerLl'", LinearLayout.class);
    target.bpmBTStateIv = Utils.findRequiredViewAsType(source, R.id.bpm_bt_state_iv, "field 'bpmBTStateIv'", ImageView.class);
    target.bpmDeviceOfflineRl = Utils.findRequiredViewAsType(source, R.id.bpm_device_offline_rl, "field 'bpmDeviceOfflineRl'", RelativeLayout.class);
    target.readIv = Utils.findRequiredViewAsType(source, R.id.read_iv, "field 'readIv'", ImageView.class);
    target.bpmBpMeasuringRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_measuring_rl, "field 'bpmBpMeasuringRl'", RelativeLayout.class);
    target.bpmMeasuringBpValueTv = Utils.findRequiredViewAsType(source, R.id.bpm_bp_measuring_value_tv, "field 'bpmMeasuringBpValueTv'", TextView.class);
    target.bpmMeasuringBpValueBar = Utils.findRequiredViewAsType(source, R.id.bpm_bp_measuring_value_bar, "field 'bpmMeasuringBpValueBar'", ProgressBar.class);
    target.ivBpmHeartBeat = Utils.findRequiredViewAsType(source, R.id.iv_heart_beat, "field 'ivBpmHeartBeat'", ImageView.class);
    target.bpmBpResultRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_rl, "field 'bpmBpResultRl'", RelativeLayout.class);
    // Cast to LinearLayout, so the view under this id must be a LinearLayout or a subclass of it.
    target.bpmBpResultNormalRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_normal_rl, "field 'bpmBpResultNormalRl'", LinearLayout.class);
    target.bpmBpResultTitleTv = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_title_tv, "field 'bpmBpResultTitleTv'", TextView.class);
    target.bpmBpResultValuesTv = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_value_tv, "field 'bpmBpResultValuesTv'", TextView.class);
    target.bpmPrResultValuesTv = Utils.findRequiredViewAsType(source, R.id.bpm_pr_result_value_tv, "field 'bpmPrResultValuesTv'", TextView.class);
    target.tvBpNoteHint = Utils.findRequiredViewAsType(source, R.id.tv_bp_note_hint, "field 'tvBpNoteHint'", TextView.class);
    target.tvBpNote = Utils.findRequiredViewAsType(source, R.id.tv_bp_note, "field 'tvBpNote'", TextView.class);
    target.tvBpResultUnit = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_unit, "field 'tvBpResultUnit'", TextView.class);
    target.tvHrResultUnit = Utils.findRequiredViewAsType(source, R.id.bpm_pr_result_unit, "field 'tvHrResultUnit'", TextView.class);
    // The error panel is cast to ConstraintLayout, so changing its class in the layout would make
    // this lookup throw.
    target.bpmBpResultErrorRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_error_rl, "field 'bpmBpResultErrorRl'", ConstraintLayout.class);
    target.bpmResultErrorCodeTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_code, "field 'bpmResultErrorCodeTv'", TextView.class);
    target.bpmResultErrorValueTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_value, "field 'bpmResultErrorValueTv'", TextView.class);
    target.bpmResultErrorEmailLabelTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_email_label, "field 'bpmResultErrorEmailLabelTv'", TextView.class);
    target.bpmResultErrorEmailTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_email, "field 'bpmResultErrorEmailTv'", TextView.class);
    target.waveBkg = Utils.findRequiredViewAsType(source, R.id.wave_layout_delay_rl, "field 'waveBkg'", RelativeLayout.class);
    target.waveLayout = Utils.findRequiredViewAsType(source, R.id.wave_layout_rl, "field 'waveLayout'", RelativeLayout.class);
    // BatteryView comes from a separate widget library and is resolved the same way as any
    // platform view.
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.rt_device_battery, "field 'batteryView'", BatteryView.class);
    target.ecgHrValueTv = Utils.findRequiredViewAsType(source, R.id.rt_ecg_value_tv, "field 'ecgHrValueTv'", TextView.class);
    target.ecgRedHeartBeatIv = Utils.findRequiredViewAsType(source, R.id.ecg_red_heart_beat, "field 'ecgRedHeartBeatIv'", ImageView.class);
    target.iconRecordingTimeIv = Utils.findRequiredViewAsType(source, R.id.icon_recording_time, "field 'iconRecordingTimeIv'", ImageView.class);
    target.recordingTimeTv = Utils.findRequiredViewAsType(source, R.id.rt_recording_time, "field 'recordingTimeTv'", TextView.class);
    // One lookup serves both the field and the click handler; castView checks the class after the
    // view is found.
    view = Utils.findRequiredView(source, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher' and method 'changeAmp'");
    target.tvBtnAmpSwitcher = Utils.castView(view, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher'", TextView.class);
    tvBtnAmpSwitcherView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released on the main thread, so a quick double tap gives one changeAmp call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    target.tvEr2DeviceOffline = Utils.findRequiredViewAsType(source, R.id.tv_er2_device_offline, "field 'tvEr2DeviceOffline'", TextView.class);
    target.llEcgFixedMsg = Utils.findRequiredViewAsType(source, R.id.ll_ecg_fixed_msg, "field 'llEcgFixedMsg'", ConstraintLayout.class);
    target.tvEcgMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_msg, "field 'tvEcgMsg'", TextView.class);
    // Cast to ImageView; its handler takes no view argument, so the clicked view is discarded.
    view = Utils.findRequiredView(source, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips' and method 'showEcgMeasureHelp'");
    target.tvBtnMeasureTips = Utils.castView(view, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips'", ImageView.class);
    tvBtnMeasureTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'loadingImg'", ProgressBar.class);
    // An app view class; the cast requires the layout to declare that class or a subclass under
    // this id.
    target.bpThreeTimesView = Utils.findRequiredViewAsType(source, R.id.bp_three_times_view, "field 'bpThreeTimesView'", BpThreeTimesView.class);
    target.unbindTips = Utils.findRequiredViewAsType(source, R.id.bpm_bind_tips, "field 'unbindTips'", TextView.class);
    target.stepTips = Utils.findRequiredViewAsType(source, R.id.step_tips, "field 'stepTips'", TextView.class);
    // Bound only for its click, with no fragment field, and iKnow is called without the view.
    view = Utils.findRequiredView(source, R.id.iv_dialog_pop_close, "method 'iKnow'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iKnow();
      }
    });
    // A second view wired to changeAmp, so both this view and the switcher text reach the same
    // handler, each passing itself as the argument.
    view = Utils.findRequiredView(source, R.id.bpm_ecg_amp, "method 'changeAmp'");
    changeAmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    // The stop view and the record-edit view below are also bound only for their clicks and pass
    // the clicked view to their handlers.
    view = Utils.findRequiredView(source, R.id.bpm_bp_measuring_stop, "method 'onStopBpClick'");
    onStopBpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bpm_record_edit, "method 'onBpmRecordEdit'");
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
    Bp2pDashboardFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order, so the fragment holds no
    // views after unbind.
    target.deviceBoundContainerLl = null;
    target.bpmBTStateIv = null;
    target.bpmDeviceOfflineRl = null;
    target.readIv = null;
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
    target.tvBpNote = null;
    target.tvBpResultUnit = null;
    target.tvHrResultUnit = null;
    target.bpmBpResultErrorRl = null;
    target.bpmResultErrorCodeTv = null;
    target.bpmResultErrorValueTv = null;
    target.bpmResultErrorEmailLabelTv = null;
    target.bpmResultErrorEmailTv = null;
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
    target.bpThreeTimesView = null;
    target.unbindTips = null;
    target.stepTips = null;

    // Listeners are removed before the references are nulled, because dropping the reference alone
    // would leave the listener, and the fragment it captures, attached to the view.
    tvBtnAmpSwitcherView.setOnClickListener(null);
    tvBtnAmpSwitcherView = null;
    tvBtnMeasureTipsView.setOnClickListener(null);
    tvBtnMeasureTipsView = null;
    iKnowView.setOnClickListener(null);
    iKnowView = null;
    changeAmpView.setOnClickListener(null);
    changeAmpView = null;
    onStopBpView.setOnClickListener(null);
    onStopBpView = null;
    bpmRecordEditView.setOnClickListener(null);
    bpmRecordEditView = null;
  }
}
