/*
 * Connects a dashboard fragment's widgets and tap handlers to its layout in ButterKnife style. The
 * constructor resolves each id in the given root view and stores the result in a target field, and
 * a missing id raises an exception instead of leaving the field null. Three views also get
 * debounced click listeners that forward to target methods. Those three views are kept here so
 * that unbind can detach their listeners. unbind is the single teardown call: it nulls every bound
 * field and listener, and a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.widget.BatteryView;

public final class Pc80bDashboardFragment_ViewBinding implements Unbinder {
  private Pc80bDashboardFragment target;

  /**
   * These views are stored only so unbind can clear their listeners; the fragment's own fields are
   * nulled separately.
   */
  private View viewChangeAmp;

  private View viewShowDialog;

  private View viewJumpBind;

  @UiThread
  public Pc80bDashboardFragment_ViewBinding(final Pc80bDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.mEcgContainer = Utils.findRequiredViewAsType(source, R.id.llECGContainer, "field 'mEcgContainer'", FrameLayout.class);
    target.mEcgBgContainer = Utils.findRequiredViewAsType(source, R.id.llECGBg, "field 'mEcgBgContainer'", FrameLayout.class);
    target.mGroupNoBind = Utils.findRequiredViewAsType(source, R.id.group_no_bind, "field 'mGroupNoBind'", Group.class);
    target.mGroupUnused = Utils.findRequiredViewAsType(source, R.id.group_unused, "field 'mGroupUnused'", Group.class);
    target.mTopStatus = Utils.findRequiredViewAsType(source, R.id.tvTopStatus, "field 'mTopStatus'", TextView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.batteryView, "field 'mBatteryView'", BatteryView.class);
    target.mBleStatusView = Utils.findRequiredViewAsType(source, R.id.ivBleStatus, "field 'mBleStatusView'", ImageView.class);
    // One lookup serves both the mScaleTv field and the changeAmp handler, so the view is found
    // once and then cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tvLeadSelect, "field 'mScaleTv' and method 'changeAmp'");
    target.mScaleTv = Utils.castView(view, R.id.tvLeadSelect, "field 'mScaleTv'", TextView.class);
    viewChangeAmp = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has
    // re-enabled clicks, so a double tap does not run changeAmp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAmp();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'mGroupTime'", Group.class);
    target.tvPc80HrValue = Utils.findRequiredViewAsType(source, R.id.tv_hr_value, "field 'tvPc80HrValue'", TextView.class);
    // This view has no field in the fragment and is bound only so that its tap calls showDialog.
    view = Utils.findRequiredView(source, R.id.rlScale, "method 'showDialog'");
    viewShowDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_bind, "method 'jumpBind'");
    viewJumpBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpBind();
      }
    });
  }

  @Override
  public void unbind() {
    Pc80bDashboardFragment target = this.target;
    // target also acts as the bound flag: it is nulled first, so any later unbind call throws here
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEcgContainer = null;
    target.mEcgBgContainer = null;
    target.mGroupNoBind = null;
    target.mGroupUnused = null;
    target.mTopStatus = null;
    target.mBatteryView = null;
    target.mBleStatusView = null;
    target.mScaleTv = null;
    target.mTvTime = null;
    target.mGroupTime = null;
    target.tvPc80HrValue = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment, so the view
    // tree no longer keeps the fragment reachable.
    viewChangeAmp.setOnClickListener(null);
    viewChangeAmp = null;
    viewShowDialog.setOnClickListener(null);
    viewShowDialog = null;
    viewJumpBind.setOnClickListener(null);
    viewJumpBind = null;
  }
}
