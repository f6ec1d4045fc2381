/*
 * Connects a Bp3DashboardFragment to the views of its layout, and later disconnects it. The
 * constructor looks up each required id under the source view, casts the view to the declared type
 * and stores it in the matching field of the fragment. For the four clickable controls it also
 * keeps the view here and attaches a click listener that forwards to a fragment method. unbind()
 * reverses this: it clears every field on the fragment and removes the four listeners. It may run
 * only once after construction; a second call throws.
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

public class Bp3DashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private Bp3DashboardFragment target;

  /**
   * Kept only so unbind() can remove the listener. The fragment's tvBtnAmpSwitcher field points to
   * the same view, cast to TextView.
   */
  private View viewTvBtnAmpSwitcher;

  /**
   * This control has a click handler but no field on the fragment, so this reference is the only
   * one that allows its listener to be removed.
   */
  private View viewIvBtnAmpSwitcher;

  private View viewTvBpmStopMeasure;

  private View viewBpmBpResultRecordEdit;

  /**
   * Must run on the UI thread, once the fragment's layout has been inflated under source. The
   * first required id that is missing stops the constructor with an exception, which leaves the
   * fragment partly bound.
   */
  @UiThread
  public Bp3DashboardFragment_ViewBinding(final Bp3DashboardFragment target, View source) {
    this.target = target;

    View view;
    // In each lookup, the quoted string names the field in the exception raised when the id is
    // absent or the view is not of the given class.
    target.deviceBoundContainerLl = Utils.findRequiredViewAsType(source, R.id.deviceBoundContainerLl, "field 'deviceBoundContainerLl'", LinearLayout.class);
    target.bpmBTStateIv = Utils.findRequiredViewAsType(source, R.id.bpmBTStateIv, "field 'bpmBTStateIv'", ImageView.class);
    target.bpmDeviceOfflineRl = Utils.findRequiredViewAsType(source, R.id.bpmDeviceOfflineRl, "field 'bpmDeviceOfflineRl'", RelativeLayout.class);
    target.readIv = Utils.findRequiredViewAsType(source, R.id.readIv, "field 'readIv'", ImageView.class);
    target.bpmBpMeasuringRl = Utils.findRequiredViewAsType(source, R.id.bpmBpMeasuringRl, "field 'bpmBpMeasuringRl'", RelativeLayout.class);
    target.bpmMeasuringBpValueTv = Utils.findRequiredViewAsType(source, R.id.bpmMeasuringBpValueTv, "field 'bpmMeasuringBpValueTv'", TextView.class);
    target.bpmMeasuringBpValueBar = Utils.findRequiredViewAsType(source, R.id.bpmMeasuringBpValueBar, "field 'bpmMeasuringBpValueBar'", ProgressBar.class);
    target.ivBpmHeartBeat = Utils.findRequiredViewAsType(source, R.id.ivBpmHeartBeat, "field 'ivBpmHeartBeat'", ImageView.class);
    target.bpmBpResultRl = Utils.findRequiredViewAsType(source, R.id.bpmBpResultRl, "field 'bpmBpResultRl'", RelativeLayout.class);
    target.bpmBpResultNormalRl = Utils.findRequiredViewAsType(source, R.id.bpmBpResultNormalRl, "field 'bpmBpResultNormalRl'", LinearLayout.class);
    target.bpmBpResultTitleTv = Utils.findRequiredViewAsType(source, R.id.bpmBpResultTitleTv, "field 'bpmBpResultTitleTv'", TextView.class);
    target.bpmBpResultValuesTv = Utils.findRequiredViewAsType(source, R.id.bpmBpResultValuesTv, "field 'bpmBpResultValuesTv'", TextView.class);
    target.bpmPrResultValuesTv = Utils.findRequiredViewAsType(source, R.id.bpmPrResultValuesTv, "field 'bpmPrResultValuesTv'", TextView.class);
    // Several ids here are snake_case while the fields are camelCase, so renaming either side
    // means updating both the layout and this lookup.
    target.tvBpNoteHint = Utils.findRequiredViewAsType(source, R.id.tv_bp_note_hint, "field 'tvBpNoteHint'", TextView.class);
    target.tvBpNote = Utils.findRequiredViewAsType(source, R.id.tv_bp_note, "field 'tvBpNote'", TextView.class);
    target.tvBpResultUnit = Utils.findRequiredViewAsType(source, R.id.tvBpResultUnit, "field 'tvBpResultUnit'", TextView.class);
    target.tvHrResultUnit = Utils.findRequiredViewAsType(source, R.id.tvHrResultUnit, "field 'tvHrResultUnit'", TextView.class);
    target.bpmBpResultErrorRl = Utils.findRequiredViewAsType(source, R.id.bpmBpResultErrorRl, "field 'bpmBpResultErrorRl'", ConstraintLayout.class);
    target.bpmResultErrorCodeTv = Utils.findRequiredViewAsType(source, R.id.bpmResultErrorCodeTv, "field 'bpmResultErrorCodeTv'", TextView.class);
    target.bpmResultErrorValueTv = Utils.findRequiredViewAsType(source, R.id.bpmResultErrorValueTv, "field 'bpmResultErrorValueTv'", TextView.class);
    target.bpmResultErrorEmailLabelTv = Utils.findRequiredViewAsType(source, R.id.bpmResultErrorEmailLabelTv, "field 'bpmResultErrorEmailLabelTv'", TextView.class);
    target.bpmResultErrorEmailTv = Utils.findRequiredViewAsType(source, R.id.bpmResultErrorEmailTv, "field 'bpmResultErrorEmailTv'", TextView.class);
    target.waveBkg = Utils.findRequiredViewAsType(source, R.id.wave_bkg, "field 'waveBkg'", RelativeLayout.class);
    target.waveLayout = Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'waveLayout'", RelativeLayout.class);
    // BatteryView comes from an external widget library, so the layout must declare that exact
    // class for the cast to succeed.
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
    target.ecgHrValueTv = Utils.findRequiredViewAsType(source, R.id.ecgHrValueTv, "field 'ecgHrValueTv'", TextView.class);
    target.ecgRedHeartBeatIv = Utils.findRequiredViewAsType(source, R.id.ecgRedHeartBeatIv, "field 'ecgRedHeartBeatIv'", ImageView.class);
    target.iconRecordingTimeIv = Utils.findRequiredViewAsType(source, R.id.iconRecordingTimeIv, "field 'iconRecordingTimeIv'", ImageView.class);
    target.recordingTimeTv = Utils.findRequiredViewAsType(source, R.id.recordingTimeTv, "field 'recordingTimeTv'", TextView.class);
    // The view is fetched untyped and cast in a separate step because it is needed twice: as a
    // TextView field and as the owner of a click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher' and method 'changeAmp'");
    target.tvBtnAmpSwitcher = Utils.castView(view, R.id.tv_btn_amp_switcher, "field 'tvBtnAmpSwitcher'", TextView.class);
    viewTvBtnAmpSwitcher = view;
    // The debouncing listener filters rapid repeated taps before doClick passes the view on to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    target.tvEr2DeviceOffline = Utils.findRequiredViewAsType(source, R.id.tv_er2_device_offline, "field 'tvEr2DeviceOffline'", TextView.class);
    target.llEcgFixedMsg = Utils.findRequiredViewAsType(source, R.id.ll_ecg_fixed_msg, "field 'llEcgFixedMsg'", LinearLayout.class);
    target.tvEcgMsg = Utils.findRequiredViewAsType(source, R.id.tv_ecg_msg, "field 'tvEcgMsg'", TextView.class);
    // Bound as an ImageView, so the layout element with this id must be an ImageView or a subclass
    // of it.
    target.tvBtnMeasureTips = Utils.findRequiredViewAsType(source, R.id.tv_btn_measure_tips, "field 'tvBtnMeasureTips'", ImageView.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", RelativeLayout.class);
    target.dialogSpinner = Utils.findRequiredViewAsType(source, R.id.dialog_spinner, "field 'dialogSpinner'", ImageView.class);
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ProgressBar.class);
    target.bpThreeTimesView = Utils.findRequiredViewAsType(source, R.id.bpThreeTimesView, "field 'bpThreeTimesView'", BpThreeTimesView.class);
    target.stepTips = Utils.findRequiredViewAsType(source, R.id.step_tips, "field 'stepTips'", TextView.class);
    // A second control wired to the same changeAmp handler as tv_btn_amp_switcher, so changeAmp
    // receives either view and cannot assume which one.
    view = Utils.findRequiredView(source, R.id.ivBtnAmpSwitcher, "method 'changeAmp'");
    viewIvBtnAmpSwitcher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp(p0);
      }
    });
    // The stop control gets no fragment field; onStopBpClick is its only link to the fragment.
    view = Utils.findRequiredView(source, R.id.tvBpmStopMeasure, "method 'onStopBpClick'");
    viewTvBpmStopMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopBpClick(p0);
      }
    });
    // The record-edit control is wired only to onBpmRecordEdit and is not exposed as a field.
    view = Utils.findRequiredView(source, R.id.bpmBpResultRecordEdit, "method 'onBpmRecordEdit'");
    viewBpmBpResultRecordEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBpmRecordEdit(p0);
      }
    });
  }

  /**
   * Releases the bindings. Subclasses overriding it must call super, as the annotation requires.
   * Calling it a second time throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Bp3DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a nested or repeated call fails the guard
    // instead of running the teardown twice.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree, so that tree
    // can be freed while the fragment instance lives on.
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
    target.dialogMsg = null;
    target.dialogSpinner = null;
    target.dialogIcon = null;
    target.dialogTitle = null;
    target.dialogContent = null;
    target.loadingImg = null;
    target.bpThreeTimesView = null;
    target.stepTips = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener; the local reference is then dropped as well.
    viewTvBtnAmpSwitcher.setOnClickListener(null);
    viewTvBtnAmpSwitcher = null;
    viewIvBtnAmpSwitcher.setOnClickListener(null);
    viewIvBtnAmpSwitcher = null;
    viewTvBpmStopMeasure.setOnClickListener(null);
    viewTvBpmStopMeasure = null;
    viewBpmBpResultRecordEdit.setOnClickListener(null);
    viewBpmBpResultRecordEdit = null;
  }
}
