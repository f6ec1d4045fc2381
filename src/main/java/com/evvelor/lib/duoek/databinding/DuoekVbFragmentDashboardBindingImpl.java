/*
 * Builds the dashboard binding from 27 slots found by mapBindings: 25 go to the parent, the root
 * and the inner container stay here, and slot 2 holds the binding of the included title layout.
 * That title binding is chained into each lifecycle step: invalidateAll, hasPendingBindings and
 * executeBindings all forward to it, and its whole-object change notifications mark this binding
 * dirty through onFieldChange. No variables are declared, so executeBindings sets no values of its
 * own.
 */
package com.evvelor.lib.duoek.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class DuoekVbFragmentDashboardBindingImpl extends DuoekVbFragmentDashboardBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Sized to all 27 slots; the include entry says the view in slot 1, llRootContainer, holds a
    // public_include_title layout whose binding lands in slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(1, new String[] {"public_include_title"}, new int[] {2}, new int[] {me.jessyan.armscomponent.commonres.R.layout.public_include_title});
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids fill slots 3 to 26; slots 0 to 2 are the root, the container and the include, for 27 in
    // all, the count given to mapBindings.
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.rl_top_bar, 3);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.dashboard_battery, 4);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.battery_val, 5);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.rest_time, 6);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.ll_container_hr, 7);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.iv_red_heart, 8);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.hr, 9);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.tv_top_status, 10);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.iv_top_help, 11);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.hr_holder, 12);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.hr_trace_view, 13);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.hr_trace_bg_view, 14);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.rl_container_ecg, 15);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.rl_wave_bkg, 16);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.view_change_amp, 17);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.rl_wave, 18);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.ll_bottom_bar, 19);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.ll_container_ecg_recording_time, 20);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.tv_ecg_recording_time, 21);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.tv_btn_ecg_record, 22);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.scale, 23);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.scale_val, 24);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.ll_container_tips_max_recording_time, 25);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.tv_dialog_loading_indicator, 26);
  }
  /**
   * Slots 0 and 1; the parent declares no fields for them, so they are kept here.
   */
  @NonNull
  public final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout llRootContainer;

  /**
   * Bit 0x1 marks a change reported by the title binding and bit 0x2 a full invalidation; -1 sets
   * every bit until the constructor's invalidateAll replaces it.
   */
  public long mDirtyFlags = -1L;

  public DuoekVbFragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  public DuoekVbFragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field, id 0, is the title binding, matching case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (com.evvelor.lib.duoek.widget.BatteryView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.evvelor.lib.vbeat.widget.HRTraceBgView) bindings[14]
        , (com.evvelor.lib.vbeat.widget.HRTraceView) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[25]
        , (PublicIncludeTitleBinding) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[17]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.llRootContainer = (android.widget.LinearLayout) bindings[1];
    this.llRootContainer.setTag(null);
    // Makes this binding the container of the title binding, which the parent constructor has
    // already stored.
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so both sides rebind on the next pass.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the title binding counts as pending here, even when this binding's own flags
    // are clear.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBinding((PublicIncludeTitleBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleBinding(PublicIncludeTitleBinding TitleBinding, int fieldId) {
    // Only a whole-object notification (BR._all) sets the 0x1 bit; any other field id returns
    // false and leaves the flags alone.
    if (fieldId == com.evvelor.lib.duoek.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

      @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs outside the lock, after the flags are cleared, so the title binding executes its
        // own pending work as part of this pass.
        executeBindingsOn(titleBinding);
    }
}
