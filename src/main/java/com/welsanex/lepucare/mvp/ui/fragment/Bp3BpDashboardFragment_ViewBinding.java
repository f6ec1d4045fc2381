/*
 * Looks up the views of a Bp3BpDashboardFragment layout, stores them in the fragment's fields and
 * attaches four click handlers. The constructor must run on the UI thread against the fragment's
 * root view, and unbind releases everything afterwards. Two views, the amp switcher text and the
 * card container, both route clicks to changeAmp. The stop button routes to onStopBpClick and the
 * record-edit view to onBpmRecordEdit. Only the four clickable views are kept here, because three
 * of them have no fragment field and the switcher's field is cleared during unbind.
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

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.BpThreeTimesView;
import com.evvelor.lib.duoek.widget.BatteryView;

public class Bp3BpDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which marks the binding as used up.
   */
  private Bp3BpDashboardFragment target;

  /**
   * Holds the amp switcher view so unbind can still detach its listener after the fragment's field
   * for it is nulled.
   */
  private View view2131300579;

  /**
   * Holds the card container, which has no field on the fragment, so this is the only reference
   * used to detach its listener.
   */
  private View view2131301497;

  /**
   * Holds the stop-measuring view, which has no fragment field and is kept only for listener
   * removal.
   */
  private View view2131300538;

  /**
   * Holds the record-edit view, which is kept only so unbind can clear its listener.
   */
  private View view2131298347;

  @UiThread
  public Bp3BpDashboardFragment_ViewBinding(final Bp3BpDashboardFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, each of which is then copied into its own view
    // field.
    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view is not of the requested class, so the layout must contain every one of these
    // ids.
    target.deviceBoundContainerLl = Utils.findRequiredViewAsType(source, R.id.device_bound_container_ll, "field 'deviceBoundContainerLl'", LinearLayout.class);
    target.bpmBTStateIv = Utils.findRequiredViewAsType(source, R.id.bpm_bt_state_iv, "field 'bpmBTStateIv'", ImageView.class);
    target.bpmDeviceOfflineRl = Utils.findRequiredViewAsType(source, R.id.bpm_device_offline_rl, "field 'bpmDeviceOfflineRl'", RelativeLayout.class);
    target.readIv = Utils.findRequiredViewAsType(source, R.id.read_iv, "field 'readIv'", ImageView.class);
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
    target.tvBpNote = Utils.findRequiredViewAsType(source, R.id.tv_bp_note, "field 'tvBpNote'", TextView.class);
    target.tvBpResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_unit, "field 'tvBpResultUnit'", TextView.class);
    target.tvHrResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_hr_result_unit, "field 'tvHrResultUnit'", TextView.class);
    target.bpmBpResultErrorRl = Utils.findRequiredViewAsType(source, R.id.bpm_bp_result_error_rl, "field 'bpmBpResultErrorRl'", ConstraintLayout.class);
    target.bpmResultErrorCodeTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_code_tv, "field 'bpmResultErrorCodeTv'", TextView.class);
    target.bpmResultErrorValueTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_value_tv, "field 'bpmResultErrorValueTv'", TextView.class);
    target.bpmResultErrorEmailLabelTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_email_label_tv, "field 'bpmResultErrorEmailLabelTv'", TextView.class);
    target.bpmResultErrorEmailTv = Utils.findRequiredViewAsType(source, R.id.bpm_result_error_email_tv, "field 'bpmResultErrorEmailTv'", TextView.class);
    target.waveBkg = Utils.findRequiredViewAsType(source, R.id.wave_bkg, "field 'waveBkg'", RelativeLayout.class);
    target.waveLayout = Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'waveLayout'", RelativeLayout.class);
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.battery_view, "field 'batteryView'", BatteryView.class);
    target.ecgHrValueTv = Utils.findRequiredViewAsType(source, R.id.ecg_hr_value_tv, "field 'ecgHrValueTv'", TextView.class);
    target.ecgRedHeartBeatIv = Utils.findRequiredViewAsType(source, R.id.ecg_red_heart_beat_iv, "field 'ecgRedHeartBeatIv'", ImageView.class);
    target.iconRecordingTimeIv = Utils.findRequiredViewAsType(source, R.id.icon_recording_time_iv, "field 'iconRecordingTimeIv'", ImageView.class);
    target.recordingTimeTv = Utils.findRequiredViewAsType(source, R.id.recording_time_tv, "field 'recordingTimeTv'", TextView.class);
    // Looked up once and used twice, both cast into the fragment field and given a click listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher' and method 'changeAmp'");
    target.tvBtnAmpSwitcher = Utils.castView(view, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher'", TextView.class);
    view2131300579 = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a fast double tap calls
    // changeAmp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets changeAmp tell whether the switcher text or the card
        // container was tapped.
        target.changeAmp(p0);
      }
    });
    target.tvEr2DeviceOffline = Utils.findRequiredViewAsType(source, R.id.tv_er2_device_offline, "field 'tvEr2DeviceOffline'", TextView.class);
    target.llEcgFixedMsg = Utils.findRequiredViewAsType(source, R.id.ll_ecg_fixed_msg, "field 'llEcgFixedMsg'", LinearLayout.class);
    target.tvEcgMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_msg, "field 'tvEcgMsg'", TextView.class);
    target.tvBtnMeasureTips = Utils.findRequiredViewAsType(source, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips'", ImageView.class);
    target.tvEcgFloatMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_float_msg, "field 'tvEcgFloatMsg'", TextView.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", RelativeLayout.class);
    target.dialogSpinner = Utils.findRequiredViewAsType(source, R.id.dialog_spinner, "field 'dialogSpinner'", ImageView.class);
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ProgressBar.class);
    target.bpThreeTimesView = Utils.findRequiredViewAsType(source, R.id.bp_three_times_view, "field 'bpThreeTimesView'", BpThreeTimesView.class);
    target.unbindTips = Utils.findRequiredViewAsType(source, R.id.unbind_tips, "field 'unbindTips'", TextView.class);
    target.stepTips = Utils.findRequiredViewAsType(source, R.id.step_tips, "field 'stepTips'", TextView.class);
    // A second route to changeAmp: tapping the card container runs the same handler as the
    // switcher text.
    view = Utils.findRequiredView(source, R.id.v_card_container, "method 'changeAmp'");
    view2131301497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    // The stop control only triggers onStopBpClick and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.bpm_measuring_stop_bp_tv, "method 'onStopBpClick'");
    view2131300538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopBpClick(p0);
      }
    });
    // The record-edit control only triggers onBpmRecordEdit and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.bpm_record_edit, "method 'onBpmRecordEdit'");
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBpmRecordEdit(p0);
      }
    });
  }

  /**
   * Overrides must call super so the fields and listeners below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    Bp3BpDashboardFragment target = this.target;
    // A second unbind, or an unbind after a failed constructor, lands here and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the fragment holds; any access to these fields after unbind gets
    // null and throws NullPointerException unless guarded.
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
    target.dialogMsg = null;
    target.dialogSpinner = null;
    target.dialogIcon = null;
    target.dialogTitle = null;
    target.dialogContent = null;
    target.loadingImg = null;
    target.bpThreeTimesView = null;
    target.unbindTips = null;
    target.stepTips = null;

    // The anonymous listeners capture the final target parameter, so leaving them on the views
    // would keep the fragment reachable from its old view tree.
    view2131300579.setOnClickListener(null);
    view2131300579 = null;
    view2131301497.setOnClickListener(null);
    view2131301497 = null;
    view2131300538.setOnClickListener(null);
    view2131300538 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
  }
}
