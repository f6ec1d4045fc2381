/*
 * Connects a BpmBp2DashboardFragment to the views of its inflated layout using Butter Knife. The
 * constructor looks up each view by resource id, casts it to the type of the fragment field and
 * stores it there, and attaches debounced click listeners that forward taps to fragment methods.
 * Views that carry a listener are also kept in this object's own fields so unbind can later detach
 * them. The constructor needs the layout to exist already, and unbind is called once when the
 * fragment's views go away; after that the fragment's view fields are null and the listeners are
 * gone.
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

/**
 * Holds the fragment and the clickable views between binding and unbinding; target also serves as
 * the still-bound flag that unbind checks.
 */
public class BpmBp2DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null here means the bindings are
   * already released.
   */
  private BpmBp2DashboardFragment target;

  /**
   * Each of these view fields exists only so unbind can remove that view's click listener; nothing
   * else in this class reads them.
   */
  private View tvDeviceUnboundTipView;

  private View tvBtnAmpSwitcherView;

  private View tvBtnMeasureTipsView;

  private View iKnowView;

  private View changeAmpView;

  /**
   * The ready, retry and new-measurement buttons all call onStartBpClick, so each needs its own
   * slot for listener removal.
   */
  private View startBpView1;

  private View startBpView2;

  private View startBpView3;

  private View stopBpView;

  private View bpmRecordEditView;

  /**
   * Touches views and sets listeners, so it must run on the main thread. Each lookup throws
   * IllegalStateException if source lacks the id, and each cast throws if the view has another
   * class. The quoted description string only feeds that error message, naming the field or method
   * the view was meant for.
   */
  @UiThread
  public BpmBp2DashboardFragment_ViewBinding(final BpmBp2DashboardFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener, so the same object is
    // cast, stored and wired.
    View view;
    target.clEmptyView = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmptyView'", ConstraintLayout.class);
    target.tvDeviceUnbound = Utils.findRequiredViewAsType(source, R.id.tv_device_unbound, "field 'tvDeviceUnbound'", TextView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the raw View is also
    // needed for the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.tv_device_unbound_tip, "field 'getTvDeviceUnboundTip' and method 'bindBpmEr2Device'");
    target.getTvDeviceUnboundTip = Utils.castView(view, R.id.tv_device_unbound_tip, "field 'getTvDeviceUnboundTip'", TextView.class);
    tvDeviceUnboundTipView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind clears the listener. Debouncing drops a tap that arrives before the
    // previous tap's re-enable has run on the main thread, so a double tap calls bindBpmEr2Device
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBpmEr2Device(p0);
      }
    });
    target.deviceBoundContainerLl = Utils.findRequiredViewAsType(source, R.id.device_bound_container_ll, "field 'deviceBoundContainerLl'", LinearLayout.class);
    target.bpmBTStateIv = Utils.findRequiredViewAsType(source, R.id.iv_bpm_bt_state, "field 'bpmBTStateIv'", ImageView.class);
    target.bpmDeviceOfflineRl = Utils.findRequiredViewAsType(source, R.id.rl_device_offline, "field 'bpmDeviceOfflineRl'", RelativeLayout.class);
    target.readIv = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'readIv'", ImageView.class);
    target.bpmBpReadyRl = Utils.findRequiredViewAsType(source, R.id.rl_bp_ready, "field 'bpmBpReadyRl'", RelativeLayout.class);
    target.bpmBpMeasuringRl = Utils.findRequiredViewAsType(source, R.id.rl_bp_measuring, "field 'bpmBpMeasuringRl'", RelativeLayout.class);
    target.bpmMeasuringBpValueTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_value, "field 'bpmMeasuringBpValueTv'", TextView.class);
    target.bpmMeasuringBpValueBar = Utils.findRequiredViewAsType(source, R.id.bp_prov, "field 'bpmMeasuringBpValueBar'", ProgressBar.class);
    target.ivBpmHeartBeat = Utils.findRequiredViewAsType(source, R.id.iv_bpm_heart_beat, "field 'ivBpmHeartBeat'", ImageView.class);
    target.bpmBpResultRl = Utils.findRequiredViewAsType(source, R.id.rl_bp_result, "field 'bpmBpResultRl'", RelativeLayout.class);
    target.bpmBpResultNormalRl = Utils.findRequiredViewAsType(source, R.id.rl_bp_result_normal, "field 'bpmBpResultNormalRl'", LinearLayout.class);
    target.bpmBpResultTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_title, "field 'bpmBpResultTitleTv'", TextView.class);
    target.bpmBpResultValuesTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_values, "field 'bpmBpResultValuesTv'", TextView.class);
    target.bpmPrResultValuesTv = Utils.findRequiredViewAsType(source, R.id.tv_pr_result_values, "field 'bpmPrResultValuesTv'", TextView.class);
    target.tvBpNoteHint = Utils.findRequiredViewAsType(source, R.id.tv_bp_note_hint, "field 'tvBpNoteHint'", TextView.class);
    target.tvBpNote = Utils.findRequiredViewAsType(source, R.id.tv_bp_note, "field 'tvBpNote'", TextView.class);
    target.bpmBpResultErrorRl = Utils.findRequiredViewAsType(source, R.id.rl_bp_result_error, "field 'bpmBpResultErrorRl'", ConstraintLayout.class);
    target.bpmResultErrorCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_error_code, "field 'bpmResultErrorCodeTv'", TextView.class);
    target.bpmResultErrorValueTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_error_value, "field 'bpmResultErrorValueTv'", TextView.class);
    target.bpmResultErrorEmailLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_error_email_label, "field 'bpmResultErrorEmailLabelTv'", TextView.class);
    target.bpmResultErrorEmailTv = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_error_email, "field 'bpmResultErrorEmailTv'", TextView.class);
    target.ecgBTStateIv = Utils.findRequiredViewAsType(source, R.id.iv_ecg_bt_state, "field 'ecgBTStateIv'", ImageView.class);
    target.waveBkg = Utils.findRequiredViewAsType(source, R.id.rl_wave_bkg, "field 'waveBkg'", RelativeLayout.class);
    target.waveLayout = Utils.findRequiredViewAsType(source, R.id.rl_ecg_view_root, "field 'waveLayout'", RelativeLayout.class);
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.bv_battery, "field 'batteryView'", BatteryView.class);
    target.ecgHrValueTv = Utils.findRequiredViewAsType(source, R.id.tv_ecg_hr_value, "field 'ecgHrValueTv'", TextView.class);
    target.ecgRedHeartBeatIv = Utils.findRequiredViewAsType(source, R.id.iv_ecg_red_heart_beat, "field 'ecgRedHeartBeatIv'", ImageView.class);
    target.iconRecordingTimeIv = Utils.findRequiredViewAsType(source, R.id.iv_icon_recording_time, "field 'iconRecordingTimeIv'", ImageView.class);
    target.recordingTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'recordingTimeTv'", TextView.class);
    // This view is both a field and a click target. Its handler changeAmp is also bound to the
    // unBind view further down, and each passes itself as the argument.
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
    target.llEcgFixedMsg = Utils.findRequiredViewAsType(source, R.id.ll_ecg_fixed_msg, "field 'llEcgFixedMsg'", ConstraintLayout.class);
    target.tvEcgMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_msg, "field 'tvEcgMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips' and method 'showEcgMeasureHelp'");
    // The cast target is ImageView, so a layout that declares this id as another view class fails
    // here at bind time.
    target.tvBtnMeasureTips = Utils.castView(view, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips'", ImageView.class);
    tvBtnMeasureTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showEcgMeasureHelp takes no argument, so the clicked view is not passed on.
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
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadppg, "field 'loadingImg'", ProgressBar.class);
    target.unBindIv = Utils.findRequiredViewAsType(source, R.id.unBindIv, "field 'unBindIv'", ImageView.class);
    target.tvBpResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_bp_result_unit, "field 'tvBpResultUnit'", TextView.class);
    target.tvHrResultUnit = Utils.findRequiredViewAsType(source, R.id.tv_hr_result_unit, "field 'tvHrResultUnit'", TextView.class);
    // From here on, views are looked up only for their listeners and the fragment gets no field
    // for them, so the references kept here are the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'iKnow'");
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iKnow();
      }
    });
    // changeAmp receives whichever of its two views was tapped, this one or tv_btn_amp_switcher.
    view = Utils.findRequiredView(source, R.id.unBind, "method 'changeAmp'");
    changeAmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    // The ready, retry and new-measurement views all route to onStartBpClick with the tapped view
    // as the argument.
    view = Utils.findRequiredView(source, R.id.tv_bp_measure_ready, "method 'onStartBpClick'");
    startBpView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_retry, "method 'onStartBpClick'");
    startBpView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bp_measure_new, "method 'onStartBpClick'");
    startBpView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBpClick(p0);
      }
    });
    // This id routes to onStopBpClick.
    view = Utils.findRequiredView(source, R.id.tv_bp_measure_start, "method 'onStopBpClick'");
    stopBpView = view;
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
    BpmBp2DashboardFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the view fields keeps the fragment from holding the old views after its view
    // hierarchy is gone; fragment code that reads them after this point sees null.
    target.clEmptyView = null;
    target.tvDeviceUnbound = null;
    target.getTvDeviceUnboundTip = null;
    target.deviceBoundContainerLl = null;
    target.bpmBTStateIv = null;
    target.bpmDeviceOfflineRl = null;
    target.readIv = null;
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
    target.unBindIv = null;
    target.tvBpResultUnit = null;
    target.tvHrResultUnit = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the fragment; the kept field is then cleared as well.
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
