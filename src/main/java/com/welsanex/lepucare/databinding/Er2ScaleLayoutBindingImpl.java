/*
 * Connects the scale layout's radio group to onScaleCheckedChanged on an Er2EcgDetailActivity. The
 * constructor maps five slots, clears binding tags and creates one group listener. Its
 * invalidateAll marks a full rebind, so the first executeBindings attaches that listener. The
 * listener reads mActivity when an event fires, so setActivity needs no view work, and the rebind
 * pass it triggers changes nothing.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import com.welsanex.lepucare.R;

import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;

public class Er2ScaleLayoutBindingImpl extends Er2ScaleLayoutBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 2 to 4 are the radio buttons found by id, while the
        // container at slot 0 and the group at slot 1 are tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scale_half, 2);
        sViewsWithIds.put(R.id.scale_one, 3);
        sViewsWithIds.put(R.id.scale_two, 4);
    }
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback169;
    /**
     * 0x1 means the activity was set and 0x2 means a full rebind. -1 marks everything dirty until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public Er2ScaleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public Er2ScaleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is tracked. The root container fills
        // slot 0.
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (RadioButton) bindings[2], (LinearLayout) bindings[0], (RadioButton) bindings[3], (RadioButton) bindings[4]
        );
        this.radioGroup.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        // Built before invalidateAll so that the first executeBindings has a listener to attach.
        this.mCallback169 = new OnCheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, every change notification is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable Er2EcgDetailActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Setting this bit only schedules a pass; executeBindings tests only 0x2, so nothing
            // in the views changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind re-attaches the listener. A pass caused only by setActivity (0x1) has
        // nothing to update.
        if ((dirtyFlags & 0x2L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.radioGroup, this.mCallback169, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId
            , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
                boolean activityContainerAmplitudeVisible = false;
                // activity
                Er2EcgDetailActivity activity = mActivity;

                // sourceId is not read, because this binding creates a single listener. With a
                // null activity, the checked change is dropped.
                activityContainerAmplitudeVisible = (activity != null);
                if (activityContainerAmplitudeVisible) {
                    // activity.onScaleCheckedChanged(group, checkedId)
                    activity.onScaleCheckedChanged(callbackArg_0, callbackArg_1);
                }
    }
}
