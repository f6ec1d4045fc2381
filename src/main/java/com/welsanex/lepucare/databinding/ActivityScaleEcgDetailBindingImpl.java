/*
 * Connects an inflated layout's views to a ScaleEcgDetailActivity: it maps the tree into 41 slots,
 * holds three included-layout bindings, and routes radio-button clicks and check changes back to
 * the activity. Each listener object carries a numeric source id and calls one of the three
 * _internalCallback methods, whose switch picks the activity method. Pending work is kept as bits
 * in mDirtyFlags under synchronized(this): includes set 0x1 to 0x4 when they change, setActivity
 * sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots and clears the bits, attaches
 * listeners on a full pass, hands the activity to actionsMenu, then runs each include.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.db.R;
import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener;
import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1;
import com.welsanex.lepucare.generated.callback.OnClickListener;
import com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity;
import com.evvelor.lib.duoek.databinding.DetailProgressBinding;

public class ActivityScaleEcgDetailBindingImpl extends ActivityScaleEcgDetailBinding implements com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1.Listener, com.welsanex.lepucare.generated.callback.OnClickListener.Listener, com.welsanex.lepucare.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 9 are views located by binding tags; 6, 7 and 8 each contain one include
        // whose binding lands in slot 10, 11 or 12, and the views found by id fill 13 to 40, so 41
        // slots cover all.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(
            6, new String[] {"detail_progress"}, new int[] {10}, new int[] {R.layout.detail_progress});
        sIncludes.setIncludes(
            7, new String[] {"scale_set_speed_menu"}, new int[] {11}, new int[] {R.layout.scale_set_speed_menu});
        sIncludes.setIncludes(
            8, new String[] {"scale_analyse_menu"}, new int[] {12}, new int[] {R.layout.scale_analyse_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.ivMenu, 15);
        sViewsWithIds.put(R.id.rlProgress, 16);
        sViewsWithIds.put(R.id.llSpeed, 17);
        sViewsWithIds.put(R.id.rlControls, 18);
        sViewsWithIds.put(R.id.ivZoomIn, 19);
        sViewsWithIds.put(R.id.ivZoomOut, 20);
        sViewsWithIds.put(R.id.llScaleGroup, 21);
        sViewsWithIds.put(R.id.llTop, 22);
        sViewsWithIds.put(R.id.tvTime, 23);
        sViewsWithIds.put(R.id.ivPause, 24);
        sViewsWithIds.put(R.id.ivPlay, 25);
        sViewsWithIds.put(R.id.tvSpeed, 26);
        sViewsWithIds.put(R.id.tvLead, 27);
        sViewsWithIds.put(R.id.ivLockLead, 28);
        sViewsWithIds.put(R.id.llAmplitudeGroup, 29);
        sViewsWithIds.put(R.id.tvAmplitude, 30);
        sViewsWithIds.put(R.id.ivAdjusting, 31);
        sViewsWithIds.put(R.id.llLeadGroup, 32);
        sViewsWithIds.put(R.id.llMiddle, 33);
        sViewsWithIds.put(R.id.rgScale, 34);
        sViewsWithIds.put(R.id.rgMenu, 35);
        sViewsWithIds.put(R.id.rlHeader, 36);
        sViewsWithIds.put(R.id.llBottom, 37);
        sViewsWithIds.put(R.id.tvHeartRate, 38);
        sViewsWithIds.put(R.id.ivCantDiagnose, 39);
        sViewsWithIds.put(R.id.tvDuration, 40);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llScaleGroup;
    @NonNull
    public final LinearLayout llLeadGroup;
    @NonNull
    public final LinearLayout llAmplitudeGroup;
    /**
     * Each listener is created once in the constructor and reused on every full pass; its source
     * id alone decides which callback case handles its events.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener rbSpeedOneCheckedListener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener rbSecondaryCheckedListener;
    @Nullable
    public final View.OnClickListener rbSpeedFiveClickListener;
    @Nullable
    public final View.OnClickListener rbPrimaryClickListener;
    @Nullable
    public final RadioGroup.OnCheckedChangeListener rgScaleCheckedListener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener rbSpeedFiveCheckedListener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener rbPrimaryCheckedListener;
    @Nullable
    public final RadioGroup.OnCheckedChangeListener rgMenuCheckedListener;
    @Nullable
    public final View.OnClickListener rbSpeedOneClickListener;
    @Nullable
    public final View.OnClickListener rbSecondaryClickListener;

    public ActivityScaleEcgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public ActivityScaleEcgDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields are tracked: speedMenu as 0, progress as 1 and actionsMenu as
        // 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[16]
            , (ImageView) bindings[32]
            , (RelativeLayout) bindings[17]
            , (RadioButton) bindings[3]
            , (ImageView) bindings[30]
            , (ImageView) bindings[14]
            , (ImageView) bindings[35]
            , (ImageView) bindings[34]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[33]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (DetailProgressBinding) bindings[10]
            , (RelativeLayout) bindings[36]
            , (RecyclerView) bindings[20]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[9]
            , (RadioButton) bindings[38]
            , (LinearLayout) bindings[37]
            , (RadioButton) bindings[39]
            , (RadioButton) bindings[40]
            , (RadioButton) bindings[5]
            , (ScaleAnalyseMenuBinding) bindings[12]
            , (ScaleSetSpeedMenuBinding) bindings[11]
            , (LinearLayout) bindings[23]
            , (Toolbar) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (TextView) bindings[31]
            , (TextView) bindings[29]
            , (TextView) bindings[26]
            , (TextView) bindings[22]
            );
        // Clearing the tag on each tagged view, once mapBindings has found it, leaves that tag
        // free for other code.
        this.rbPrimary.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llScaleGroup = (LinearLayout) bindings[6];
        this.llScaleGroup.setTag(null);
        this.llLeadGroup = (LinearLayout) bindings[7];
        this.llLeadGroup.setTag(null);
        this.llAmplitudeGroup = (LinearLayout) bindings[8];
        this.llAmplitudeGroup.setTag(null);
        this.bottomMenuGroup.setTag(null);
        this.rbSecondary.setTag(null);
        // Registers the include as a child of this binding, so its rebinds are scheduled through
        // this one.
        setContainedBinding(positionMenu);
        this.rbSpeedOne.setTag(null);
        this.scaleRadioGroup.setTag(null);
        this.rbSpeedFive.setTag(null);
        setContainedBinding(actionsMenu);
        setContainedBinding(speedMenu);
        setRootTag(root);
        // listeners
        rbSpeedOneCheckedListener = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 6);
        // Source ids 2, 4, 6 and 8 are button check changes, 3, 5, 7 and 9 are button clicks, and
        // 1 and 10 are radio-group check changes; an id with no case in the matching
        // _internalCallback method would drop its events.
        rbSecondaryCheckedListener = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 2);
        rbSpeedFiveClickListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 9);
        rbPrimaryClickListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 5);
        rgScaleCheckedListener = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener(this, 1);
        rbSpeedFiveCheckedListener = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 8);
        rbPrimaryCheckedListener = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener1(this, 4);
        rgMenuCheckedListener = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener(this, 10);
        rbSpeedOneClickListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 7);
        rbSecondaryClickListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, which attaches the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only flag that attaches listeners. It is also covered by the 0x18
                // test, so a full pass hands the activity to actionsMenu.
                mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated too, so a full pass also rebinds everything inside
        // them.
        positionMenu.invalidateAll();
        speedMenu.invalidateAll();
        actionsMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the includes are then asked in turn, and any
        // one with pending work makes the answer true.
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
        if (actionsMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ScaleEcgDetailActivity activity) {
        // The field is set before the flag, so the pass requested below reads the new activity.
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property id 1, then requests a rebind in which the 0x18 test
        // pushes the activity into actionsMenu.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSetSpeedMenu((ScaleSetSpeedMenuBinding) variable, fieldId);
            case 1 :
                return onChangeProgress((DetailProgressBinding) variable, fieldId);
            case 2 :
                return onChangeAnalyseMenu((ScaleAnalyseMenuBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the include counts: it sets bit 0x1 and returns true, and other ids
     * return false. onChangeProgress and onChangeAnalyseMenu do the same with 0x2 and 0x4.
     * executeBindings tests none of these three bits; they keep hasPendingBindings true until the
     * next pass runs the includes.
     */
    public final boolean onChangeSetSpeedMenu(ScaleSetSpeedMenuBinding speedMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeProgress(DetailProgressBinding Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeAnalyseMenu(ScaleAnalyseMenuBinding actionsMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is accepted, and its value is cast, so an object of another
        // type throws ClassCastException; any other id returns false and changes nothing.
        if (BR.activity == variableId) {
            setActivity((ScaleEcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during the pass set
        // fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so the whole pass uses one activity value, which
        // may be null.
        ScaleEcgDetailActivity activity = mActivity;
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full pass because they never change; the null last
            // argument installs no attribute-change listener for two-way binding.
            this.rbPrimary.setOnClickListener(rbPrimaryClickListener);
            CompoundButtonBindingAdapter.setListeners(this.rbPrimary, rbPrimaryCheckedListener, null);
            // The listener with source id 1 goes on bottomMenuGroup and the one with id 10 on
            // scaleRadioGroup.
            RadioGroupBindingAdapter.setListeners(this.bottomMenuGroup, rgScaleCheckedListener, null);
            this.rbSecondary.setOnClickListener(rbSecondaryClickListener);
            CompoundButtonBindingAdapter.setListeners(this.rbSecondary, rbSecondaryCheckedListener, null);
            this.rbSpeedOne.setOnClickListener(rbSpeedOneClickListener);
            CompoundButtonBindingAdapter.setListeners(this.rbSpeedOne, rbSpeedOneCheckedListener, null);
            RadioGroupBindingAdapter.setListeners(this.scaleRadioGroup, rgMenuCheckedListener, null);
            this.rbSpeedFive.setOnClickListener(rbSpeedFiveClickListener);
            CompoundButtonBindingAdapter.setListeners(this.rbSpeedFive, rbSpeedFiveCheckedListener, null);
        }
        // 0x18 is 0x8 (activity) | 0x10 (full). For example, setActivity sets 0x8, and 0x8 & 0x18
        // is nonzero, so actionsMenu is updated.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null activity is passed on unchanged.
            this.actionsMenu.setActivity(activity);
        }
        // Includes run after this binding's own updates, so actionsMenu sees the new activity in
        // the same pass.
        executeBindingsOn(positionMenu);
        executeBindingsOn(speedMenu);
        executeBindingsOn(actionsMenu);
    }

    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId, CompoundButton button, boolean isChecked) {
        // The activity is read once per event, and with none set the event is ignored. All four
        // button ids, 2, 4, 6 and 8, call onPositionCheck with the button and its new checked
        // state.
        ScaleEcgDetailActivity activity = mActivity;

        switch(sourceId) {
            case 6: {
                if (activity != null) {
                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
            case 8: {
                if (activity != null) {
                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.onPositionCheck(button, isChecked);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, RadioGroup group, int checkedId) {
        // The two sources pick different activity methods; for example, a change in
        // bottomMenuGroup arrives with id 1 and calls onMenuCheckedChanged with the newly checked
        // id.
        ScaleEcgDetailActivity activity = mActivity;

        switch(sourceId) {
            case 10: {
                if (activity != null) {
                    activity.onScaleCheckedChanged(group, checkedId);
                }
                break;
            }
            case 1: {
                if (activity != null) {
                    activity.onMenuCheckedChanged(group, checkedId);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Every click id, 3, 5, 7 and 9, calls toggleRadioButton with the clicked view, and only
        // while an activity is set.
        ScaleEcgDetailActivity activity = mActivity;

        switch(sourceId) {
            case 9: {
                if (activity != null) {
                    activity.toggleRadioButton(view);
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    activity.toggleRadioButton(view);
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.toggleRadioButton(view);
                }
                break;
            }
            case 7: {
                if (activity != null) {
                    activity.toggleRadioButton(view);
                }
                break;
            }
        }
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces them with 0x10 before any
     * pass; this class writes the word only under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speedMenu
        flag 1 (0x2L): progress
        flag 2 (0x4L): actionsMenu
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
