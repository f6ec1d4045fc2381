/*
 * Binds the dashboard fragment's views to its fields, wires four clickable views to its handler
 * methods, and undoes both on unbind. The constructor runs once against the inflated root view.
 * Each required view is looked up by id, cast to the field's declared type and stored on the
 * target, and four of them also get a debounced click listener that calls back into the target.
 * unbind may run only once; afterwards the fragment's bound fields are null and none of those four
 * views holds a listener.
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
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;

public class DashboardDuoekNewFragment_ViewBinding implements Unbinder {

  /**
   * Fragment whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private DashboardDuoekNewFragment target;

  /**
   * Handles to the four views given click listeners, kept so unbind can detach them; iKnow and
   * changeAmp have no field on the target, so these are the only references to those two.
   */
  private View view2131299696;
  private View view2131298542;
  private View view2131297751;
  private View view2131301497;

  @UiThread
  public DashboardDuoekNewFragment_ViewBinding(final DashboardDuoekNewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has another type, so every id bound here must exist in
    // the inflated layout.
    target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
    target.iv_red_heart = Utils
        .findRequiredViewAsType(source, R.id.iv_red_heart, "field 'iv_red_heart'",
            ImageView.class);

    target.tipTitleRl = Utils
        .findRequiredViewAsType(source, R.id.rl_tip_title, "field 'tipTitleRl'",
            ConstraintLayout.class);

    // scale_val is both a field and a click target, so it is found once untyped, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.scale_val, "field 'scaleVal' and method "
        + "'switchMmMv'");
    target.scaleVal = Utils.castView(view, R.id.scale_val, "field 'scaleVal'", TextView.class);
    view2131299696 = view;
    // The debounced listener ignores taps repeated before the previous click has been dispatched,
    // so rapid taps in the same frame call switchMmMv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchMmMv();
      }
    });

    target.publicToolbarBack = Utils
        .findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'",
            RelativeLayout.class);

    target.batteryVal = Utils.findRequiredViewAsType(source, R.id.battery_val, "field "
        + "'batteryVal'", TextView.class);
    target.tvTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field "
        + "'tvTopStatus'", TextView.class);
    target.publicToolbar = Utils.findRequiredView(source, R.id.public_toolbar, "field "
        + "'publicToolbar'");

    view = Utils.findRequiredView(source, R.id.iv_top_help, "field 'ivTopHelp' and method "
        + "'onTopHelpClick'");
    target.ivTopHelp = Utils.castView(view, R.id.iv_top_help, "field 'ivTopHelp'",
        ImageView.class);
    view2131298542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers here, onTopHelpClick receives the clicked view.
        target.onTopHelpClick(v);
      }
    });

    target.dialogMsg = Utils
        .findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'",
            RelativeLayout.class);
    target.dialogSpinner = Utils
        .findRequiredViewAsType(source, R.id.dialog_spinner, "field 'dialogSpinner'",
            ImageView.class);
    target.dialogIcon = Utils
        .findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'",
            ImageView.class);
    target.dialogTitle = Utils
        .findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'",
            TextView.class);
    target.dialogContent = Utils
        .findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'",
            TextView.class);
    target.dialogStandby = Utils
        .findRequiredViewAsType(source, R.id.dialog_standby, "field 'dialogStandby'",
            RelativeLayout.class);
    target.ll_xd = Utils.findRequiredViewAsType(source, R.id.linear_ble_xd, "field 'll_xd'",
        LinearLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field "
        + "'loadingImg'", ProgressBar.class);

    target.ll_bottom_bar = Utils
        .findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'",
            LinearLayout.class);
    target.ll_container_ecg_recording_time = Utils
        .findRequiredViewAsType(source, R.id.ll_container_ecg_recording_time, "field "
            + "'ll_container_ecg_recording_time'", LinearLayout.class);
    target.tv_ecg_recording_time = Utils
        .findRequiredViewAsType(source, R.id.tv_ecg_recording_time, "field "
            + "'tv_ecg_recording_time'", TextView.class);
    target.hr_trace_view = Utils
        .findRequiredViewAsType(source, R.id.hr_trace_view, "field 'hr_trace_view'", HRTraceView.class);
    target.hr_trace_bg_view = Utils
        .findRequiredViewAsType(source, R.id.hr_trace_bg_view, "field 'hr_trace_bg_view'", HRTraceBgView.class);

    // iKnow and changeAmp are bound only for clicks and set no field, but their lookups still
    // throw if the id is missing.
    view = Utils.findRequiredView(source, R.id.iKnow, "method 'iKnow'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iKnow();
      }
    });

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
   * Clears in a fixed order: first the target reference so a repeated call fails fast, then each
   * view field, then the listeners on the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardDuoekNewFragment target = this.target;
    // A second unbind arrives here with target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hr = null;
    target.iv_red_heart = null;
    target.tipTitleRl = null;
    target.scaleVal = null;
    target.publicToolbarBack = null;
    target.batteryVal = null;
    target.tvTopStatus = null;
    target.publicToolbar = null;
    target.ivTopHelp = null;
    target.dialogMsg = null;
    target.dialogSpinner = null;
    target.dialogIcon = null;
    target.dialogTitle = null;
    target.dialogContent = null;
    target.dialogStandby = null;
    target.ll_xd = null;
    target.loadingImg = null;

    target.ll_bottom_bar = null;
    target.ll_container_ecg_recording_time = null;
    target.tv_ecg_recording_time = null;
    target.hr_trace_view = null;
    target.hr_trace_bg_view = null;
    // Removing the listeners drops the anonymous listeners, which capture the fragment, so these
    // views stop calling into it after unbind.
    view2131299696.setOnClickListener(null);
    view2131299696 = null;
    view2131298542.setOnClickListener(null);
    view2131298542 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131301497.setOnClickListener(null);
    view2131301497 = null;
  }
}
