/*
 * Binds an ECG detail screen layout whose root holds a radio-button menu group, three nested
 * layout bindings and many plain views, and routes the menu's check and click events to a
 * CustomEcgDetailActivity. The constructor maps the inflated views into 37 slots, creates listener
 * objects tagged with source ids, and calls invalidateAll so that the first executeBindings pass
 * attaches those listeners. setActivity stores the activity and sets a dirty bit; executeBindings
 * then hands the activity to filterMenu and flushes the nested bindings. Every listener reaches
 * the activity through mActivity when the event fires, and does nothing while it is null.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lepucare.R;

public class EcgDetailCustomContentBindingImpl extends EcgDetailCustomContentBinding implements com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1.Listener, com.welsanex.lepucare.generated.callback.OnClickListener.Listener, com.welsanex.lepucare.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-seven binding slots, one per view or nested binding. Each setIncludes call names
        // the parent slot (0, 6 or 7), the include tag, the slot that receives the nested binding
        // (10, 8 or 9) and the layout to inflate.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"custom_scale_layout"},
            new int[] {10},
            new int[] {R.layout.custom_scale_layout});
        sIncludes.setIncludes(6, 
            new String[] {"custom_set_speed_menu"},
            new int[] {8},
            new int[] {R.layout.custom_set_speed_menu});
        sIncludes.setIncludes(7, 
            new String[] {"custom_analyse_menu"},
            new int[] {9},
            new int[] {R.layout.custom_analyse_menu});
        // Views that carry an id but no binding expression are found by id and placed in slots 11
        // through 36, so mapBindings can fill them without binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepBottom_40mV, 11);
        sViewsWithIds.put(R.id.btnClipView, 12);
        sViewsWithIds.put(R.id.vStatusBar2, 13);
        sViewsWithIds.put(R.id.btnAddLabel, 14);
        sViewsWithIds.put(R.id.vTopRuler, 15);
        sViewsWithIds.put(R.id.txtSpeed, 16);
        sViewsWithIds.put(R.id.btnDisplayMode, 17);
        sViewsWithIds.put(R.id.pullIcon1, 18);
        sViewsWithIds.put(R.id.pullIcon2, 19);
        sViewsWithIds.put(R.id.pullIcon3, 20);
        sViewsWithIds.put(R.id.btnShowScale, 21);
        sViewsWithIds.put(R.id.pullIcon4, 22);
        sViewsWithIds.put(R.id.btnHRV, 23);
        sViewsWithIds.put(R.id.pullIcon5, 24);
        sViewsWithIds.put(R.id.btnStartAnalyse, 25);
        sViewsWithIds.put(R.id.bottomUI, 26);
        sViewsWithIds.put(R.id.vbPosition, 27);
        sViewsWithIds.put(R.id.ecgDetailConstraintLayout, 28);
        sViewsWithIds.put(R.id.layout_sample_num, 29);
        sViewsWithIds.put(R.id.ecgGridView, 30);
        sViewsWithIds.put(R.id.rbPosition, 31);
        sViewsWithIds.put(R.id.progressBar, 32);
        sViewsWithIds.put(R.id.bottomLine, 33);
        sViewsWithIds.put(R.id.visibleRegion, 34);
        sViewsWithIds.put(R.id.hoverRegion, 35);
        sViewsWithIds.put(R.id.zoomIndicator, 36);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 6 and 7 are the LinearLayouts that contain the speed and analyse includes; they are
     * held here so the constructor can clear their tags.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    // variables
    // dirty bits: 0x1 set-speed menu, 0x2 scale layout, 0x4 analyse menu, 0x8 activity, 0x10 listeners
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback28;
    /**
     * Each listener below is created with a source id from 1 to 9 that comes back in the matching
     * _internalCallback method: even ids 2 to 8 are button check changes, odd ids 3 to 9 are
     * button clicks, and id 1 is the menu group's check change.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback23;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback30;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback31;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback27;

    /**
     * Inflation entry point: mapBindings walks root and fills a 37-slot array from the include and
     * id tables above, and the second constructor then takes the views out of that array.
     */
    public EcgDetailCustomContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public EcgDetailCustomContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per nested binding, and matches ids 0
        // to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (com.welsanex.lepucare.databinding.CustomScaleLayoutBinding) bindings[10]
            , (com.evvelor.lib.duoek.widget.EcgSeekBar) bindings[32]
            , (android.widget.RadioButton) bindings[5]
            , (com.welsanex.lepucare.databinding.CustomAnalyseMenuBinding) bindings[9]
            , (com.welsanex.lepucare.databinding.CustomSetSpeedMenuBinding) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing these tags removes the binding markers that mapBindings read from the tagged
        // views.
        this.radioButton1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.menuGroup.setTag(null);
        this.radioButton2.setTag(null);
        this.radioButton3.setTag(null);
        // Registering each nested binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.scaleMenu);
        this.radioButton4.setTag(null);
        setContainedBinding(this.filterMenu);
        setContainedBinding(this.speedMenu);
        // Lets this binding be looked up later from its root view.
        setRootTag(root);
        // listeners
        mCallback28 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 8);
        mCallback24 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 4);
        mCallback25 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback30 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 6);
        mCallback26 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 2);
        mCallback31 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 9);
        mCallback29 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 7);
        mCallback27 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 3);
        // Sets the listener bit and schedules the first pass; without this call the buttons would
        // never receive their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        speedMenu.invalidateAll();
        filterMenu.invalidateAll();
        scaleMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (speedMenu.hasPendingBindings()) {
            return true;
        }
        if (filterMenu.hasPendingBindings()) {
            return true;
        }
        if (scaleMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSetSpeedMenu((com.welsanex.lepucare.databinding.CustomSetSpeedMenuBinding) object, fieldId);
            case 1 :
                return onChangeScaleLayout((com.welsanex.lepucare.databinding.CustomScaleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeAnalyseMenu((com.welsanex.lepucare.databinding.CustomAnalyseMenuBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeScaleLayout(com.welsanex.lepucare.databinding.CustomScaleLayoutBinding ScaleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnalyseMenu(com.welsanex.lepucare.databinding.CustomAnalyseMenuBinding AnalyseMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSetSpeedMenu(com.welsanex.lepucare.databinding.CustomSetSpeedMenuBinding SetSpeedMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity activity = mActivity;

        // On the listener bit, attaches a click listener and a check listener to each of the four
        // radio buttons and the group listener to menuGroup; the null arguments leave no
        // attribute-change listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.radioButton1.setOnClickListener(mCallback25);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton1, mCallback24, null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.menuGroup, mCallback23, null);
            this.radioButton2.setOnClickListener(mCallback27);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton2, mCallback26, null);
            this.radioButton3.setOnClickListener(mCallback29);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton3, mCallback30, null);
            this.radioButton4.setOnClickListener(mCallback31);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton4, mCallback28, null);
        }
        // The mask 0x18 covers both the activity bit and the listener bit, so filterMenu receives
        // the activity when it is set and on a full invalidation; for example, 0x10 from
        // invalidateAll gives 0x10 & 0x18 = 0x10, which is non-zero.
        if ((dirtyFlags & 0x18L) != 0) {
            this.filterMenu.setActivity(activity);
        }
        // The nested bindings run their pending work inside this pass, after filterMenu has
        // received the activity.
        executeBindingsOn(speedMenu);
        executeBindingsOn(filterMenu);
        executeBindingsOn(scaleMenu);
    }
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity activity = mActivity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {





            switch(sourceId) {
                case 2: {
                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                    break;
                }
                case 4: {
                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                    break;
                }
                case 6: {
                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                    break;
                }
                case 8: {
                    activity.onPositionCheck(callbackArg_0, callbackArg_1);
                    break;
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // activity
        com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {





            activity.onMenuCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity activity = mActivity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {





            switch(sourceId) {
                case 3: {
                    activity.toggleRadioButton(callbackArg_0);
                    break;
                }
                case 5: {
                    activity.toggleRadioButton(callbackArg_0);
                    break;
                }
                case 7: {
                    activity.toggleRadioButton(callbackArg_0);
                    break;
                }
                case 9: {
                    activity.toggleRadioButton(callbackArg_0);
                    break;
                }
            }
        }
    }
}
