/*
 * Wires the detail content views to an Er2EcgDetailActivity. Each of four radio buttons forwards
 * clicks to toggleRadioButton and checked changes to onPositionCheck, and the radio group forwards
 * its checked changes to onMenuCheckedChanged. The constructor maps the view tree into 34 slots,
 * takes views and four nested bindings from them, and creates nine listener objects. mDirtyFlags
 * records pending work: setActivity and invalidateAll set bits and request a rebind, and
 * executeBindings clears them, attaches listeners, passes the activity to analyseMenu and runs the
 * nested bindings. Callbacks read mActivity when the event fires.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener;
import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1;
import com.welsanex.lepucare.generated.callback.OnClickListener;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.evvelor.lib.duoek.databinding.DetailProgressBinding;
import com.welsanex.lepucare.R;

public class Er2EcgDetailContentBindingImpl extends Er2EcgDetailContentBinding implements OnCheckedChangeListener1.Listener, OnClickListener.Listener, OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes er2_scale_layout into slot 12. The containers at slots 6, 7
        // and 8 include detail_progress, er2_set_speed_menu and er2_analyse_menu into slots 9, 10
        // and 11. mapBindings places each include's binding object, not its root view, in that
        // slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"er2_scale_layout"}, new int[]{12}, new int[]{R.layout.er2_scale_layout});
        sIncludes.setIncludes(6, new String[]{"detail_progress"}, new int[]{9}, new int[]{R.layout.detail_progress});
        sIncludes.setIncludes(7, new String[]{"er2_set_speed_menu"}, new int[]{10}, new int[]{R.layout.er2_set_speed_menu});
        sIncludes.setIncludes(8, new String[]{"er2_analyse_menu"}, new int[]{11}, new int[]{R.layout.er2_analyse_menu});
        // Views found by id go into the slots given here, 13 to 33. Slots 0 to 8 hold tagged
        // views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_rv_container, 13);
        sViewsWithIds.put(R.id.ll_container_analysis_list, 14);
        sViewsWithIds.put(R.id.rv_analysis_list, 15);
        sViewsWithIds.put(R.id.iv_btn_rv_resize, 16);
        sViewsWithIds.put(R.id.tv_btn_analysis_list_close, 17);
        sViewsWithIds.put(R.id.sv_detail_container, 18);
        sViewsWithIds.put(R.id.ll_detail_container, 19);
        sViewsWithIds.put(R.id.tv_analysis_note, 20);
        sViewsWithIds.put(R.id.tv_analysis_time, 21);
        sViewsWithIds.put(R.id.tv_analysis_hr, 22);
        sViewsWithIds.put(R.id.ll_container_analysis_result, 23);
        sViewsWithIds.put(R.id.tv_analysis_result, 24);
        sViewsWithIds.put(R.id.id_0801, 25);
        sViewsWithIds.put(R.id.tv_analysis_orderNo, 26);
        sViewsWithIds.put(R.id.btn_analysis_share, 27);
        sViewsWithIds.put(R.id.menu, 28);
        sViewsWithIds.put(R.id.id_082e, 29);
        sViewsWithIds.put(R.id.id_0829, 30);
        sViewsWithIds.put(R.id.rl_ecg_container, 31);
        sViewsWithIds.put(R.id.iv_left, 32);
        sViewsWithIds.put(R.id.iv_right, 33);
    }
    /**
     * Each listener is built once in the constructor with this binding and a distinct number from
     * 1 to 9. The callback methods below switch on those same numbers.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback186;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback183;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback181;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback184;
    @Nullable
    public final android.view.View.OnClickListener mCallback188;
    @Nullable
    public final android.view.View.OnClickListener mCallback185;
    @Nullable
    public final android.view.View.OnClickListener mCallback182;
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback180;
    @Nullable
    public final android.view.View.OnClickListener mCallback187;
    /**
     * mboundView0 is the root, and mboundView1 to mboundView3 are the containers of the included
     * layouts. They are kept only so their tags can be cleared.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    /**
     * Pending-work bits: 0x1 setSpeedMenu, 0x2 detailProgress, 0x4 scaleLayout, 0x8 analyseMenu,
     * 0x10 activity set and 0x20 full rebind. The field starts at -1 (all bits) until the
     * constructor's invalidateAll replaces it with 0x20, and it is only touched under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills 34 slots from view tags, the sViewsWithIds ids
     * and the sIncludes layouts.
     */
    public Er2EcgDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public Er2EcgDetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the field it feeds; for example, bindings[3] becomes radioPrimary and
        // bindings[12] becomes scaleLayout. The 4 is the number of nested bindings handled in
        // onFieldChange. A view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 4, (ImageView) bindings[27], (RadioButton) bindings[3], (ImageView) bindings[25], (ImageView) bindings[30], (ImageView) bindings[29], (ImageView) bindings[16], (ImageView) bindings[32], (ImageView) bindings[33], (LinearLayout) bindings[14], (LinearLayout) bindings[23], (LinearLayout) bindings[19], (RelativeLayout) bindings[13], (LinearLayout) bindings[28], (RadioGroup) bindings[1], (RadioButton) bindings[2], (DetailProgressBinding) bindings[9], (RelativeLayout) bindings[31], (RecyclerView) bindings[15], (RadioButton) bindings[4], (Er2ScaleLayoutBinding) bindings[12], (RadioButton) bindings[5], (Er2AnalyseMenuBinding) bindings[11], (Er2SetSpeedMenuBinding) bindings[10], (LinearLayout) bindings[18], (TextView) bindings[22], (TextView) bindings[20], (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[21], (TextView) bindings[17]
        );
        // Clears the tags that mapBindings read, so these views no longer carry binding markers.
        this.radioPrimary.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[7];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[8];
        this.mboundView3.setTag(null);
        this.radioGroup.setTag(null);
        this.radioSecondary.setTag(null);
        // Each nested binding is attached as contained, so its rebind requests go through this
        // binding, and executeBindings here runs it.
        this.setContainedBinding(detailProgress);
        this.radioTertiary.setTag(null);
        this.setContainedBinding(scaleLayout);
        this.radioQuaternary.setTag(null);
        this.setContainedBinding(analyseMenu);
        this.setContainedBinding(setSpeedMenu);
        // Stores this binding on the root view so data binding lookups on that view return it.
        this.setRootTag(root);
        // Numbers 2, 4, 6 and 8 go to checked-change listeners, 3, 5, 7 and 9 to click listeners,
        // and 1 to the group listener. executeBindings pairs them by button; for example,
        // radioSecondary gets mCallback182 (3) and mCallback181 (2).
        this.mCallback186 = new OnCheckedChangeListener1(this, 6);
        this.mCallback183 = new OnCheckedChangeListener1(this, 4);
        this.mCallback181 = new OnCheckedChangeListener1(this, 2);
        this.mCallback184 = new OnCheckedChangeListener1(this, 8);
        this.mCallback188 = new OnClickListener(this, 9);
        this.mCallback185 = new OnClickListener(this, 5);
        this.mCallback182 = new OnClickListener(this, 3);
        this.mCallback180 = new OnCheckedChangeListener(this, 1);
        this.mCallback187 = new OnClickListener(this, 7);
        // Must come after the listeners are created, because the first executeBindings attaches
        // them in response to the 0x20 bit set here.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x20 instead of OR-ing. 0x20 alone makes executeBindings
                // attach listeners and push the activity, and it runs every nested binding
                // regardless of bits.
                this.mDirtyFlags = 0x20L;
        }
        // Invalidates the nested bindings too, so the full rebind also re-attaches their own
        // listeners.
        this.detailProgress.invalidateAll();
        this.setSpeedMenu.invalidateAll();
        this.analyseMenu.invalidateAll();
        this.scaleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits first, then each nested binding in turn, and returns at
            // the first with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailProgress.hasPendingBindings()) {
            return true;
        }
        if (setSpeedMenu.hasPendingBindings()) {
            return true;
        }
        if (analyseMenu.hasPendingBindings()) {
            return true;
        }
        if (scaleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes local field index 0 to 3 to the handler for its nested binding. Any other index
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onSetSpeedMenuChanged((Er2SetSpeedMenuBinding) object, fieldId);
            case 1 :
                return onDetailProgressChanged((DetailProgressBinding) object, fieldId);
            case 2 :
                return onScaleLayoutChanged((Er2ScaleLayoutBinding) object, fieldId);
            case 3 :
                return onAnalyseMenuChanged((Er2AnalyseMenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets bit 0x1 and returns true. executeBindings does not test this
     * bit, because it runs every nested binding on each pass.
     */
    public final boolean onSetSpeedMenuChanged(Er2SetSpeedMenuBinding Er2SetSpeedMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onSetSpeedMenuChanged, with bit 0x2.
     */
    public final boolean onDetailProgressChanged(DetailProgressBinding DetailProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onSetSpeedMenuChanged, with bit 0x4.
     */
    public final boolean onScaleLayoutChanged(Er2ScaleLayoutBinding Er2ScaleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onSetSpeedMenuChanged, with bit 0x8.
     */
    public final boolean onAnalyseMenuChanged(Er2AnalyseMenuBinding Er2AnalyseMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable Er2EcgDetailActivity activity) {
        // The field is written before the bit is set and the rebind is requested, so that pass
        // reads the new activity. notifyPropertyChanged(1) informs any property observers.
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged. A value of the
        // wrong type throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((Er2EcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setActivity arriving while bindings run
        // therefore sets a fresh bit and a new pass, and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Er2EcgDetailActivity activity = mActivity;
        // Non-zero when the activity was set (0x10) or a full rebind is pending (0x20). For
        // example, after setActivity alone the flags are 0x10, and 0x10 & 0x30 = 0x10, so
        // analyseMenu gets the activity but the listeners are not re-attached.
        long activityDirtyFlags = dirtyFlags & 0x30L;
        // The listeners are fixed objects, so they are attached only on a full rebind. Each radio
        // button gets both a click listener and a checked-change listener, and the group gets its
        // own.
        if ((dirtyFlags & 0x20L) != 0) {
            this.radioPrimary.setOnClickListener(this.mCallback185);
            CompoundButtonBindingAdapter.setListeners(this.radioPrimary, this.mCallback183, null);
            RadioGroupBindingAdapter.setListeners(this.radioGroup, this.mCallback180, null);
            this.radioSecondary.setOnClickListener(this.mCallback182);
            CompoundButtonBindingAdapter.setListeners(this.radioSecondary, this.mCallback181, null);
            this.radioTertiary.setOnClickListener(this.mCallback187);
            CompoundButtonBindingAdapter.setListeners(this.radioTertiary, this.mCallback186, null);
            this.radioQuaternary.setOnClickListener(this.mCallback188);
            CompoundButtonBindingAdapter.setListeners(this.radioQuaternary, this.mCallback184, null);
        }
        // Only analyseMenu is handed the activity here. scaleLayout and setSpeedMenu keep whatever
        // activity was set on them directly, and their callbacks do nothing while it is null.
        if (activityDirtyFlags != 0) {
            this.analyseMenu.setActivity(activity);
        }
        // Runs pending work in each nested binding now, in this order, so the whole tree is bound
        // when this method returns.
        ViewDataBinding.executeBindingsOn(this.detailProgress);
        ViewDataBinding.executeBindingsOn(this.setSpeedMenu);
        ViewDataBinding.executeBindingsOn(this.analyseMenu);
        ViewDataBinding.executeBindingsOn(this.scaleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId
            , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
                boolean activityContainerAmplitudeVisible = false;
                // activity
                Er2EcgDetailActivity activity = mActivity;

                // Cases 2, 4, 6 and 8 match the four OnCheckedChangeListener1 objects, one per
                // radio button, and each passes the button and its new checked state to
                // onPositionCheck. Any other sourceId is ignored.
                // activityContainerAmplitudeVisible only holds whether an activity is set.
                switch(sourceId) {
                    case 2: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.onPositionCheck(buttonView, isChecked)
                            activity.onPositionCheck(callbackArg_0, callbackArg_1);
                        }
                        break;
                    }
                    case 4: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.onPositionCheck(buttonView, isChecked)
                            activity.onPositionCheck(callbackArg_0, callbackArg_1);
                        }
                        break;
                    }
                    case 6: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.onPositionCheck(buttonView, isChecked)
                            activity.onPositionCheck(callbackArg_0, callbackArg_1);
                        }
                        break;
                    }
                    case 8: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.onPositionCheck(buttonView, isChecked)
                            activity.onPositionCheck(callbackArg_0, callbackArg_1);
                        }
                        break;
                    }
                }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId
            , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
                boolean activityContainerAmplitudeVisible = false;
                // activity
                Er2EcgDetailActivity activity = mActivity;

                // sourceId is not read, because mCallback180, built with 1, is the only group
                // listener here. It forwards the group and checked id when an activity is set, and
                // otherwise drops the event.
                activityContainerAmplitudeVisible = (activity != null);
                if (activityContainerAmplitudeVisible) {
                    // activity.onMenuCheckedChanged(group, checkedId)
                    activity.onMenuCheckedChanged(callbackArg_0, callbackArg_1);
                }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                boolean activityContainerAmplitudeVisible = false;
                // activity
                Er2EcgDetailActivity activity = mActivity;

                // Cases 3, 5, 7 and 9 match the four OnClickListener objects, one per radio
                // button, and each passes the clicked view to toggleRadioButton. A null activity
                // or another sourceId does nothing.
                switch(sourceId) {
                    case 3: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.toggleRadioButton(v)
                            activity.toggleRadioButton(callbackArg_0);
                        }
                        break;
                    }
                    case 5: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.toggleRadioButton(v)
                            activity.toggleRadioButton(callbackArg_0);
                        }
                        break;
                    }
                    case 7: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.toggleRadioButton(v)
                            activity.toggleRadioButton(callbackArg_0);
                        }
                        break;
                    }
                    case 9: {
                        activityContainerAmplitudeVisible = (activity != null);
                        if (activityContainerAmplitudeVisible) {
                            // activity.toggleRadioButton(v)
                            activity.toggleRadioButton(callbackArg_0);
                        }
                        break;
                    }
                }
    }
}
