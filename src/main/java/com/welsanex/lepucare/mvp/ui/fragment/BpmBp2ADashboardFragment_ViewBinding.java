/*
 * Binds a BpmBp2ADashboardFragment to its inflated layout with ButterKnife. The constructor finds
 * each required view under the source root, casts it, and stores it in a field of the fragment. It
 * also attaches debounced click listeners that forward taps to fragment methods. Ten clickable
 * views are also held in this object's own fields, so unbind can later detach their listeners.
 * Construction fails with an exception naming the field or method if an id is missing or has the
 * wrong type. unbind may run only once: it nulls the fragment's view fields and the listeners, and
 * a second call throws.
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
import com.evvelor.lib.duoek.widget.BatteryView;

public class BpmBp2ADashboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks. unbind sets this to null, and that null
   * is how a repeated unbind call is detected.
   */
  private BpmBp2ADashboardFragment target;

  /**
   * Views that carry listeners are kept here as well as in the fragment. Several of them, such as
   * btn_i_know, the start and stop buttons and tv_btn_amp_switcher3, have no fragment field, and
   * unbind still has to reach them to remove their listeners.
   */
  private View tvDeviceUnboundTipView;

  private View tvBtnAmpSwitcherView;

  private View tvBtnMeasureTipsView;

  private View iKnowView;

  private View changeAmpView;

  /**
   * Three separate start buttons are stored because all three share onStartBpClick, and each one
   * needs its own listener removed on unbind.
   */
  private View startBpView1;

  private View startBpView2;

  private View startBpView3;

  private View stopBpView;

  private View bpmRecordEditView;

  /**
   * Must run on the UI thread after the layout is inflated. source must be the root that contains
   * every id looked up below.
   */
  @UiThread
  public BpmBp2ADashboardFragment_ViewBinding(final BpmBp2ADashboardFragment target, View source) {
    this.target = target;

    // Reused for each clickable element: the view is found once, optionally cast into a fragment
    // field, saved in the matching ...View holder, and then given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text appears in the exception
    // message if the id is absent or the view is not a ConstraintLayout.
    target.clEmptyView = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmptyView'", ConstraintLayout.class);
    target.tvDeviceUnbound = Utils.findRequiredViewAsType(source, R.id.tv_device_unbound, "field 'tvDeviceUnbound'", TextView.class);
    // The description names both the field and the method, because this one view is stored in
    // getTvDeviceUnboundTip and also triggers bindBpmEr2Device. Either role fails with the same
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_device_unbound_tip, "field 'getTvDeviceUnboundTip' and method 'bindBpmEr2Device'");
    target.getTvDeviceUnboundTip = Utils.castView(view, R.id.tv_device_unbound_tip, "field 'getTvDeviceUnboundTip'", TextView.class);
    tvDeviceUnboundTipView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
    // callback, so a rapid double tap reaches bindBpmEr2Device only once.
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
    // tv_btn_amp_switcher and tv_btn_amp_switcher3 both call changeAmp and pass the clicked view.
    // The fragment can therefore tell which of the two switchers was tapped.
    view = Utils.findRequiredView(source, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher' and method 'changeAmp'");
    target.tvBtnAmpSwitcher = Utils.castView(view, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher'", TextView.class);
    tvBtnAmpSwitcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    target.tvEr2DeviceOffline = Utils.findRequiredViewAsType(source, R.id.tv_er2_device_offline, "field 'tvEr2DeviceOffline'", TextView.class);
    target.llEcgFixedMsg = Utils.findRequiredViewAsType(source, R.id.ll_ecg_fixed_msg, "field 'llEcgFixedMsg'", LinearLayout.class);
    target.tvEcgMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_msg, "field 'tvEcgMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips' and method 'showEcgMeasureHelp'");
    // The cast here is to ImageView, so the layout element at tv_btn_measure_tips must be an
    // ImageView or binding throws.
    target.tvBtnMeasureTips = Utils.castView(view, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips'", ImageView.class);
    tvBtnMeasureTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showEcgMeasureHelp takes no argument, so the clicked view is discarded.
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
    target.readIv = Utils.findRequiredViewAsType(source, R.id.read_iv, "field 'readIv'", ImageView.class);
    target.unBindIv = Utils.findRequiredViewAsType(source, R.id.un_bind_iv, "field 'unBindIv'", ImageView.class);
    target.tvBpResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_unit, "field 'tvBpResultUnit'", TextView.class);
    target.tvHrResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_hr_result_unit, "field 'tvHrResultUnit'", TextView.class);
    // btn_i_know is bound only for its click method and has no fragment field. Its listener can be
    // removed only through iKnowView.
    view = Utils.findRequiredView(source, R.id.btn_i_know, "method 'iKnow'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iKnow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_amp_switcher3, "method 'changeAmp'");
    changeAmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    // bpm_start_bp, bpm_start_measure_bp and bpm_start_bp2 all route to onStartBpClick. Each
    // passes the clicked view, so one handler serves all three entry points.
    view = Utils.findRequiredView(source, R.id.bpm_start_bp, "method 'onStartBpClick'");
    startBpView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bpm_start_measure_bp, "method 'onStartBpClick'");
    startBpView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bpm_start_bp2, "method 'onStartBpClick'");
    startBpView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    // The stop button is bound only for onStopBpClick. Like the start buttons, it has no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.btn_bp_measuring_stop, "method 'onStopBpClick'");
    stopBpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopBpClick(p0);
      }
    });
    // The last listener attached. Its holder field is also the last one cleared in unbind.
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
    BpmBp2ADashboardFragment target = this.target;
    // target is read and checked before anything is cleared. A second unbind therefore fails with
    // this message instead of a NullPointerException on the already-nulled holder fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // instance lives on. Fragment code that touches these fields after unbind will see null.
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
    target.readIv = null;
    target.unBindIv = null;
    target.tvBpResultUnit = null;
    target.tvHrResultUnit = null;

    // Each listener's anonymous class captures target. Clearing the listener first removes that
    // reference from the view, and then the holder field itself is dropped.
    tvDeviceUnboundTipView.setOnClickListener(null);
    tvDeviceUnboundTipView = null;
    tvBtnAmpSwitcherView.setOnClickListener(null);
    tvBtnAmpSwitcherView = null;
    tvBtnMeasureTipsView.setOnClickListener(null);
    tvBtnMeasureTipsView = null;
    iKnowView.setOnClickListener(null);
    iKnowView = null;
    changeAmpView.setOnClickListener(null);
    changeAmpView = null;
    startBpView1.setOnClickListener(null);
    startBpView1 = null;
    startBpView2.setOnClickListener(null);
    startBpView2 = null;
    startBpView3.setOnClickListener(null);
    startBpView3 = null;
    stopBpView.setOnClickListener(null);
    stopBpView = null;
    bpmRecordEditView.setOnClickListener(null);
    bpmRecordEditView = null;
  }
}
