/*
 * Binds the views of a dashboard layout to typed fields. The layout has no variables or
 * expressions to update. The static table gives each view id a slot. The public constructor fills
 * a 47-slot array through mapBindings. The second constructor casts chosen slots into the
 * superclass's field order, with slot 0 as the root ScrollView. mDirtyFlags is the only state.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero, each under the instance lock.
 */
package com.evvelor.lib.duoek.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evvelor.lib.duoek.R;

public class DuoekVbFragmentNewDashboardBindingImpl extends DuoekVbFragmentNewDashboardBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots start at 1 because slot 0 holds
     * the root view. Each slot number here must match the index read in the second constructor, or
     * the wrong view lands in a field.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_realtime, 1);
        sViewsWithIds.put(R.id.rl_container_ecg, 2);
        sViewsWithIds.put(R.id.rl_wave_bkg, 3);
        sViewsWithIds.put(R.id.view_change_amp, 4);
        sViewsWithIds.put(R.id.rl_wave, 5);
        sViewsWithIds.put(R.id.rl_top_bar, 6);
        sViewsWithIds.put(R.id.ble_statue_iv, 7);
        sViewsWithIds.put(R.id.dashboard_battery, 8);
        sViewsWithIds.put(R.id.battery_val, 9);
        sViewsWithIds.put(R.id.rest_time, 10);
        sViewsWithIds.put(R.id.add_mark_ll, 11);
        sViewsWithIds.put(R.id.er1_measure_tip, 12);
        sViewsWithIds.put(R.id.er1_detail_rl, 13);
        sViewsWithIds.put(R.id.tv_top_status_title, 14);
        sViewsWithIds.put(R.id.tv_top_status, 15);
        sViewsWithIds.put(R.id.iv_top_help, 16);
        sViewsWithIds.put(R.id.ll_bottom_bar, 17);
        sViewsWithIds.put(R.id.ll_container_ecg_recording_time, 18);
        sViewsWithIds.put(R.id.tv_ecg_recording_time, 19);
        sViewsWithIds.put(R.id.tv_btn_ecg_record, 20);
        sViewsWithIds.put(R.id.scale_val, 21);
        sViewsWithIds.put(R.id.ll_btn_stop_recording, 22);
        sViewsWithIds.put(R.id.tv_tx_stop_recording, 23);
        sViewsWithIds.put(R.id.iv_stop_recording_state, 24);
        sViewsWithIds.put(R.id.tv_state_recording, 25);
        sViewsWithIds.put(R.id.ll_btn_recording, 26);
        sViewsWithIds.put(R.id.tv_tx_recording, 27);
        sViewsWithIds.put(R.id.tv_tx_recording_time, 28);
        sViewsWithIds.put(R.id.iv_recording_state, 29);
        sViewsWithIds.put(R.id.ll_container_hr, 30);
        sViewsWithIds.put(R.id.iv_red_heart, 31);
        sViewsWithIds.put(R.id.hr, 32);
        sViewsWithIds.put(R.id.hr_holder, 33);
        sViewsWithIds.put(R.id.hr_trace_view, 34);
        sViewsWithIds.put(R.id.hr_trace_bg_view, 35);
        sViewsWithIds.put(R.id.ll_container_tips_max_recording_time, 36);
        sViewsWithIds.put(R.id.tv_dialog_loading_indicator, 37);
        sViewsWithIds.put(R.id.ll_alert_window, 38);
        sViewsWithIds.put(R.id.tv_vb_alert_title, 39);
        sViewsWithIds.put(R.id.container_banner, 40);
        sViewsWithIds.put(R.id.banner, 41);
        sViewsWithIds.put(R.id.boy, 42);
        sViewsWithIds.put(R.id.girl, 43);
        sViewsWithIds.put(R.id.er1_banner_desc_1, 44);
        sViewsWithIds.put(R.id.er1_banner_desc_2, 45);
        sViewsWithIds.put(R.id.tv_battery_state, 46);
    }

    public DuoekVbFragmentNewDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 covers slots 0 through 46, which is the root plus the 46 ids above. A new view needs
        // both a new slot and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings has already filled. The arguments follow the superclass
     * constructor's parameter order, not slot order. For example, slot 11 (add_mark_ll) comes
     * first and slot 0 (the root ScrollView) comes ninth. A wrong index gives a ClassCastException
     * or puts a view in the wrong field.
     */
    public DuoekVbFragmentNewDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which is consistent with onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[41]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evvelor.lib.duoek.widget.BatteryView) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.evvelor.lib.vbeat.widget.HRTraceBgView) bindings[35]
            , (com.evvelor.lib.vbeat.widget.HRTraceView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[46]
            );
        // Clears the tag the root view carried so that mapBindings could find it. setRootTag then
        // stores this binding on the root so the binding can be looked up from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs invalidateAll so the dirty flag is set once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x1. Any nonzero value counts as pending, so a single bit is enough.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and object, although nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because there are no expressions to evaluate. After this call,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
