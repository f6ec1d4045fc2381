/*
 * Connects an ECG history detail layout to an Er1EcgDetailActivity. The constructor maps 34 view
 * slots from the inflated layout, attaches four included layouts as child bindings and builds nine
 * callback objects. These callbacks route radio-group, checked-change and click events back to the
 * activity. Shared state lives in mDirtyFlags, guarded by synchronized(this): invalidateAll,
 * setActivity and the onChange methods set bits, and executeBindings takes and clears them. On the
 * first pass it attaches listeners, and whenever the activity changes it passes the activity to
 * two included menus. Every callback reads mActivity when the event fires and does nothing while
 * it is null.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One object receives every event because it implements all three listener interfaces; each
 * callback wrapper carries a source id that the _internalCallback methods switch on.
 */
public class DuoekContentHistoryDetailBindingImpl extends DuoekContentHistoryDetailBinding implements com.welsanex.lepucare.generated.callback.OnClickListener.Listener, com.welsanex.lepucare.generated.callback.OnCheckedChangeListener.Listener, com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table for 34 bound objects: slot 0 is the root and the four includes occupy slots 9
        // to 12. Layout index 0 holds the scale include in slot 12, and indexes 6, 7 and 8 hold
        // the progress, speed-menu and analyse-menu includes in slots 9, 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[] {"scale_layout"}, new int[] {12}, new int[] {com.welsanex.lepucare.R.layout.scale_layout});
        sIncludes.setIncludes(6, new String[] {"detail_progress"}, new int[] {9}, new int[] {com.evvelor.lib.duoek.R.layout.detail_progress});
        sIncludes.setIncludes(7, new String[] {"er1_set_speed_menu"}, new int[] {10}, new int[] {com.welsanex.lepucare.R.layout.er1_set_speed_menu});
        sIncludes.setIncludes(8, new String[] {"er1_analyse_menu"}, new int[] {11}, new int[] {com.welsanex.lepucare.R.layout.er1_analyse_menu});
        // Views that have an id but no binding expression; mapBindings stores each in the slot
        // given here, and the constructor hands slots 13 to 33 to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welsanex.lepucare.R.id.ll_ecg_layout, 13);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.ll_hr_max_min, 14);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.rv_line_ecg, 15);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.button_last_last, 16);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.px_line, 17);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.tv_er1_scale, 18);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.ll_rate_menu, 19);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.rb_go, 20);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.rb_again23, 21);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.rb_four, 22);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.ll_set_speed_menu, 23);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.rb_five, 24);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.button_add_line, 25);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.rb_three, 26);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.iv_delete, 27);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.tv_recording_time, 28);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.button_lock, 29);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.button_share, 30);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.tv_hide, 31);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.rg_a, 32);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.sp, 33);
    }
    // Bits 0-3: included bindings changed, bit 4: activity changed, bit 5: initial binding
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 6 is the container of the detail_progress include; mboundView2 and mboundView3 are
     * slots 7 and 8, which contain the speed-menu and analyse-menu includes.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    /**
     * Click listeners have ids 3, 5, 7 and 9, the radio-group listener has id 1, and
     * checked-change listeners have ids 2, 4, 6 and 8; executeBindings pairs each with one view.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback1;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated tree once and fills a 34-element array using sIncludes and
     * sViewsWithIds, then the array constructor takes over.
     */
    public DuoekContentHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public DuoekContentHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves one observed field per included binding, matching localFieldId 0 to
        // 3 in onFieldChange. Each argument casts one array slot to the type the base class
        // expects, so these slot numbers must stay in step with the static tables.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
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
            , (com.welsanex.lepucare.databinding.ScaleLayoutBinding) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (com.welsanex.lepucare.databinding.Er1AnalyseMenuBinding) bindings[11]
            , (com.welsanex.lepucare.databinding.Er1SetSpeedMenuBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag that mapBindings used to locate this bound view; each view with bindings
        // below gets the same treatment.
        this.speedButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[7];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[8];
        this.mboundView3.setTag(null);
        this.rgMenu.setTag(null);
        this.speedOne.setTag(null);
        // Registers each include as a child of this binding, so rebind requests from the include
        // are handled through this binding.
        setContainedBinding(this.positionMenu);
        this.speedTwo.setTag(null);
        setContainedBinding(this.scaleMenu);
        this.speedThree.setTag(null);
        setContainedBinding(this.aiMenu);
        setContainedBinding(this.speedMenu);
        // Stores this binding as the root view's tag so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback8 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 8);
        mCallback6 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 6);
        mCallback4 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 4);
        mCallback2 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 2);
        mCallback9 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 7);
        // Leaves bit 0x20 set, so the first executeBindings attaches every listener. Because 0x20
        // lies inside the mask 0x30, that pass also hands the activity, possibly still null, to
        // the menus.
        invalidateAll();
    }

    // Marks everything dirty, including the included bindings, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them, so any bits pending before the
                // call are replaced by 0x20. Only the initial-binding block in executeBindings() is forced by
                // this value.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated outside the lock, each through its own invalidateAll.
        positionMenu.invalidateAll();
        speedMenu.invalidateAll();
        aiMenu.invalidateAll();
        scaleMenu.invalidateAll();
        requestRebind();
    }

    // True while this binding or any included binding still has unapplied changes.
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the lock first; the includes are then asked in
        // turn, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (positionMenu.hasPendingBindings()) {
            return true;
        }
        if (speedMenu.hasPendingBindings()) {
            return true;
        }
        if (aiMenu.hasPendingBindings()) {
            return true;
        }
        if (scaleMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity activity) {
        // The field is assigned before the flag is set. Passing null is allowed and turns every
        // callback into a no-op.
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x10 makes executeBindings() pass the new activity down to aiMenu and speedMenu. The
            // listeners read mActivity directly at event time.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property-change listeners with id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.activity; any other id leaves the binding untouched and returns
        // false. A non-null value that is not an Er1EcgDetailActivity makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the include that raised the change, as the casts show: 0 speed menu,
        // 1 progress, 2 scale, 3 analyse. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVSetSpeed((com.welsanex.lepucare.databinding.Er1SetSpeedMenuBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProgress((com.evvelor.lib.duoek.databinding.DetailProgressBinding) object, fieldId);
            case 2 :
                return onChangeScaleLayout((com.welsanex.lepucare.databinding.ScaleLayoutBinding) object, fieldId);
            case 3 :
                return onChangeVAnalyse((com.welsanex.lepucare.databinding.Er1AnalyseMenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the include as a whole, sets bit 0x1 and returns true to request
     * a rebind. The three methods below do the same with bits 0x2, 0x4 and 0x8. The next
     * executeBindings clears these bits and runs all four includes whether or not the bits are
     * set.
     */
    public final boolean onChangeVSetSpeed(com.welsanex.lepucare.databinding.Er1SetSpeedMenuBinding VSetSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutProgress(com.evvelor.lib.duoek.databinding.DetailProgressBinding LayoutProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScaleLayout(com.welsanex.lepucare.databinding.ScaleLayoutBinding ScaleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVAnalyse(com.welsanex.lepucare.databinding.Er1AnalyseMenuBinding VAnalyse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Applies the pending changes to the views and included bindings.
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes arriving during this pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both menus receive the same activity even if setActivity runs at the same
        // time.
        com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity activity = mActivity;

        // Runs only on the initial pass. Each of the four compound buttons gets both a click
        // listener and a checked-change listener, and the radio group gets its own; the null
        // inverse listener means no two-way binding is attached.
        if ((dirtyFlags & 0x20L) != 0) {
            this.speedButton.setOnClickListener(mCallback5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.speedButton, mCallback4, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgMenu, mCallback1, (androidx.databinding.InverseBindingListener)null);
            this.speedOne.setOnClickListener(mCallback3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.speedOne, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.speedTwo.setOnClickListener(mCallback7);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.speedTwo, mCallback6, (androidx.databinding.InverseBindingListener)null);
            this.speedThree.setOnClickListener(mCallback9);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.speedThree, mCallback8, (androidx.databinding.InverseBindingListener)null);
        }
        // The mask 0x30 covers the activity bit 0x10 and the initial bit 0x20. For example, after
        // setActivity the flags are 0x10: 0x10 & 0x30 = 0x10, so the menus are updated, but 0x10 &
        // 0x20 = 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x30L) != 0) {
            this.aiMenu.setActivity(activity);
            this.speedMenu.setActivity(activity);
        }
        // The includes are executed after this binding's own updates, in the same order that invalidateAll()
        // and hasPendingBindings() visit them.
        executeBindingsOn(positionMenu);
        executeBindingsOn(speedMenu);
        executeBindingsOn(aiMenu);
        executeBindingsOn(scaleMenu);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton button, boolean isChecked) {
        // localize variables for thread safety
        com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity activity = mActivity;
        boolean activityNotNull = false;



        // Ids 2, 4, 6 and 8 all forward to onPositionCheck with the button and its new state, so
        // the activity tells the buttons apart by the button argument; other ids are ignored.
        switch(sourceId) {
            case 8: {
                // activity != null
                activityNotNull = (activity) != (null);
                // A null activity, as before any setActivity call or after setActivity(null),
                // makes the event a no-op.
                if (activityNotNull) {



                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
            case 6: {
                // activity != null
                activityNotNull = (activity) != (null);
                if (activityNotNull) {



                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
            case 4: {
                // activity != null
                activityNotNull = (activity) != (null);
                if (activityNotNull) {



                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
            case 2: {
                // activity != null
                activityNotNull = (activity) != (null);
                if (activityNotNull) {



                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
        }
    }
    /**
     * Only callback 1 takes this path, so sourceId is not examined; the group and its checked id
     * go to onMenuCheckedChanged when an activity is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup group, int checkedId) {
        // localize variables for thread safety
        com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity activity = mActivity;
        // activity != null
        boolean activityNotNull = false;



        // activity != null
        activityNotNull = (activity) != (null);
        if (activityNotNull) {




            activity.onMenuCheckedChanged(group, checkedId);
        }
    }
    /**
     * Click ids 3, 5, 7 and 9 all call toggleRadioButton with the clicked view; other ids, or a
     * null activity, do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity activity = mActivity;
        // activity != null
        boolean activityNotNull = false;



        switch(sourceId) {
            case 9: {
                // activity != null
                activityNotNull = (activity) != (null);
                if (activityNotNull) {


                    activity.toggleRadioButton(view);
                }
                break;
            }
            case 7: {
                // activity != null
                activityNotNull = (activity) != (null);
                if (activityNotNull) {


                    activity.toggleRadioButton(view);
                }
                break;
            }
            case 5: {
                // activity != null
                activityNotNull = (activity) != (null);
                if (activityNotNull) {


                    activity.toggleRadioButton(view);
                }
                break;
            }
            case 3: {
                // activity != null
                activityNotNull = (activity) != (null);
                if (activityNotNull) {


                    activity.toggleRadioButton(view);
                }
                break;
            }
        }
    }
}
