/*
 * Binds the history detail screen: it maps 36 view slots, four of them nested bindings for
 * included layouts, attaches click and checked-change listeners to five controls, and routes every
 * event to the bound activity. mDirtyFlags holds one bit per nested binding (0x1 to 0x8), one for
 * the activity (0x10) and one for the listeners (0x20). Setters and child change notices set these
 * bits under the instance lock, and executeBindings copies and clears them. Each pass first
 * handles this layout's own bits, pushing the activity into the analyse menu and attaching
 * listeners, then runs the four nested bindings.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.welsanex.lepucare.R;

public class ZxContentHistoryDetailBindingImpl extends ZxContentHistoryDetailBinding implements com.welsanex.lepucare.generated.callback.OnClickListener.Listener, com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1.Listener, com.welsanex.lepucare.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Sized to the 36 slots. Each setIncludes call names the slot of the parent view holding an
     * include and the slot its nested binding goes in; for example, detail_progress sits in slot 6
     * (mboundView1) and its binding lands in slot 9, which becomes progressBinding. The root, slot
     * 0, holds zx_scale_layout, whose binding lands in slot 12.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(6, 
            new String[] {"detail_progress"},
            new int[] {9},
            new int[] {R.layout.detail_progress});
        // The speed menu include sits in slot 7 (mboundView2) with its binding in slot 10, and the
        // analyse menu in slot 8 (menuLayout) with its binding in slot 11.
        sIncludes.setIncludes(7, 
            new String[] {"zx_set_speed_menu"},
            new int[] {10},
            new int[] {R.layout.zx_set_speed_menu});
        sIncludes.setIncludes(8, 
            new String[] {"zx_analyse_menu"},
            new int[] {11},
            new int[] {R.layout.zx_analyse_menu});
        sIncludes.setIncludes(0, 
            new String[] {"zx_scale_layout"},
            new int[] {12},
            new int[] {R.layout.zx_scale_layout});
        // Views located by id rather than by layout tag fill slots 13 to 35; slots 0 to 8 are
        // tagged views and 9 to 12 are the nested bindings.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.id_00ea, 32);
        sViewsWithIds.put(R.id.id_1412, 33);
        sViewsWithIds.put(R.id.iv_left, 34);
        sViewsWithIds.put(R.id.iv_right, 35);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 6 and 7, the parents of the progress and speed menu includes; they are kept here so
     * their tags can be cleared.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Wrappers and their ids: mCallback33 id 1 on menuRadioGroup. menuRadioButton gets mCallback30
     * (check, id 2) and mCallback39 (click, id 3). rawRadioButton gets mCallback28 (4) and
     * mCallback37 (5), speedButton mCallback34 (6) and mCallback40 (7), and analyseButton
     * mCallback32 (8) and mCallback38 (9). The field numbers do not match the ids.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback32;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback33;
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback34;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback39;
    // dirty flags: 0x1 speed menu, 0x2 scale, 0x4 progress, 0x8 analyse menu, 0x10 activity, 0x20 listeners
    public long mDirtyFlags = -1L;

    public ZxContentHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once, fills all 36 slots, and creates the nested bindings for
        // the four includes in slots 9 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ZxContentHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives ids 0 to 3 to the nested bindings, matching onFieldChange. The
        // casts follow the base constructor's order. Some slots: backImageView is slot 27
        // (btn_analysis_share), textView1 slot 22 (tv_analysis_hr), textView6 slot 17
        // (tv_btn_analysis_list_close), scaleContainer slot 14 (ll_container_analysis_list) and
        // bottomLayout slot 18 (sv_detail_container).
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (com.evvelor.lib.duoek.databinding.DetailProgressBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RadioButton) bindings[4]
            , (com.welsanex.lepucare.databinding.ZxScaleLayoutBinding) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (com.welsanex.lepucare.databinding.ZxAnalyseMenuBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.welsanex.lepucare.databinding.ZxSetSpeedMenuBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[33]
            );
        // Clears the binding tags on the tagged views, slots 0 to 8, once mapping has used them.
        this.rawRadioButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[7];
        this.mboundView2.setTag(null);
        this.menuRadioGroup.setTag(null);
        this.menuRadioButton.setTag(null);
        // Registers each nested binding as contained in this one, so a rebind request from the
        // child is routed to this binding and carried out inside its executeBindings.
        setContainedBinding(this.progressBinding);
        this.speedButton.setTag(null);
        setContainedBinding(this.scaleBinding);
        this.analyseButton.setTag(null);
        setContainedBinding(this.analyseMenuBinding);
        this.menuLayout.setTag(null);
        setContainedBinding(this.speedMenuBinding);
        setRootTag(root);
        // listeners
        mCallback40 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 7);
        mCallback32 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 8);
        mCallback28 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 4);
        mCallback37 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback38 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 9);
        mCallback34 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 6);
        mCallback30 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 2);
        mCallback39 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 3);
        // Marks the listeners and all nested bindings dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, yet executeBindings tests 0x30, so the activity is
                // still pushed to the analyse menu on a full invalidation.
                mDirtyFlags = 0x20L;
        }
        // Each nested binding is invalidated too; their rebind requests reach this binding as its
        // contained bindings, and their work runs inside this binding's pass.
        progressBinding.invalidateAll();
        speedMenuBinding.invalidateAll();
        analyseMenuBinding.invalidateAll();
        scaleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any nested binding has, so a caller checking
        // before executePendingBindings sees child work too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (speedMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (analyseMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (scaleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; other ids return false.
        if (1 == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 lies in the 0x30 mask of executeBindings, so the next pass hands the new
            // activity to analyseMenuBinding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for the speed menu, scale, progress and analyse menu
        // bindings, in the same order as their flags 0x1 to 0x8; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSpeedMenuBinding((com.welsanex.lepucare.databinding.ZxSetSpeedMenuBinding) object, fieldId);
            case 1 :
                return onChangeScaleBinding((com.welsanex.lepucare.databinding.ZxScaleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeProgressBinding((com.evvelor.lib.duoek.databinding.DetailProgressBinding) object, fieldId);
            case 3 :
                return onChangeAnalyseMenuBinding((com.welsanex.lepucare.databinding.ZxAnalyseMenuBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSpeedMenuBinding(com.welsanex.lepucare.databinding.ZxSetSpeedMenuBinding SpeedMenuBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) sets the bit and returns true to ask for a
        // rebind; other property ids of the child are ignored here. executeBindings does not test
        // these bits; it hands each nested binding to executeBindingsOn regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScaleBinding(com.welsanex.lepucare.databinding.ZxScaleLayoutBinding ScaleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressBinding(com.evvelor.lib.duoek.databinding.DetailProgressBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnalyseMenuBinding(com.welsanex.lepucare.databinding.ZxAnalyseMenuBinding AnalyseMenuBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set from another thread during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity activity = mActivity;
        // Runs when the activity bit (0x10) or the listener bit (0x20) is set. After setActivity
        // the flags are 0x10, and 0x10 & 0x30 is non-zero; after invalidateAll they are 0x20, with
        // the same result. A change flagged only by a nested binding (0x1 to 0x8) skips this step.
        if ((dirtyFlags & 0x30L) != 0) {
            this.analyseMenuBinding.setActivity(activity);
        }
        // Listeners are attached once per full invalidation. On a tap, CompoundButton toggles
        // before dispatching the click, so for these buttons onPositionCheck runs before
        // toggleRadioButton. Tapping a RadioButton that is already checked fires only the click,
        // because a RadioButton does not uncheck itself.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rawRadioButton.setOnClickListener(mCallback37);
            // With a null InverseBindingListener the adapter installs mCallback28 directly as the
            // button's checked-change listener, with no two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rawRadioButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback28, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.menuRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback33, (androidx.databinding.InverseBindingListener)null);
            this.menuRadioButton.setOnClickListener(mCallback39);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.menuRadioButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback30, (androidx.databinding.InverseBindingListener)null);
            this.speedButton.setOnClickListener(mCallback40);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.speedButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback34, (androidx.databinding.InverseBindingListener)null);
            this.analyseButton.setOnClickListener(mCallback38);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.analyseButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback32, (androidx.databinding.InverseBindingListener)null);
        }
        // Nested bindings run after this layout's own work, so analyseMenuBinding already holds
        // the new activity when its pass begins.
        ViewDataBinding.executeBindingsOn(progressBinding);
        ViewDataBinding.executeBindingsOn(speedMenuBinding);
        ViewDataBinding.executeBindingsOn(analyseMenuBinding);
        ViewDataBinding.executeBindingsOn(scaleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        boolean activityJavaLangObjectNull = false;
        com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity activity = mActivity;


        // Only mCallback33 (id 1, menuRadioGroup) uses this listener type, so sourceId is not
        // inspected; the group and the new checked id go to the activity unchanged.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onMenuCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // Ids 2, 4, 6 and 8 are the checked-change wrappers of menuRadioButton, rawRadioButton,
        // speedButton and analyseButton. All go to onPositionCheck with the button and its new
        // state, and the button argument tells them apart.
        switch(sourceId) {
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 6: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 8: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // Ids 5, 3, 9 and 7 are the click wrappers of rawRadioButton, menuRadioButton,
        // analyseButton and speedButton; each passes the tapped view to toggleRadioButton, and a
        // null activity drops the tap.
        switch(sourceId) {
            case 5: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.toggleRadioButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.toggleRadioButton(callbackArg_0);
                }
                break;
            }
            case 9: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.toggleRadioButton(callbackArg_0);
                }
                break;
            }
            case 7: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.toggleRadioButton(callbackArg_0);
                }
                break;
            }
        }
    }
}
