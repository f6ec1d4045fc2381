/*
 * Routes checked changes on the scale radio group to the bound activity. The constructor builds
 * one checked-change callback with source id 1, and executeBindings installs it on the group when
 * the full-invalidate bit is set. Each change calls _internalCallbackOnCheckedChanged, which reads
 * mActivity at that moment and forwards the group and checked id to onScaleCheckedChanged. Setting
 * the activity marks bit 0x1, notifies observers and schedules a rebind without touching the
 * listener.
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

import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener;
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;

/**
 * Slot 0 is the root LinearLayout, which is also scaleOptions. Slot 1 is the group, and slots 2 to
 * 4 are the buttons found by id.
 */
public class CustomScaleLayoutBindingImpl extends CustomScaleLayoutBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welsanex.lepucare.R.id.first_scale_button, 2);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.second_scale_button, 3);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.third_scale_button, 4);
    }
    @Nullable
    public final RadioGroup.OnCheckedChangeListener mCallback6;

    public CustomScaleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CustomScaleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            );
        // The group's and root's plain tags are cleared after mapBindings found them by tag. The
        // buttons, found by id, keep theirs.
        this.scaleGroup.setTag(null);
        this.scaleOptions.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId, but the handler does not branch on it, since this is
        // the only callback.
        mCallback6 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((CustomEcgDetailActivity) variable);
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
            // Copying and clearing under the lock means bits set during this pass stay for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null argument installs no two-way change listener, so mCallback6 is the only
            // listener set on the group.
            RadioGroupBindingAdapter.setListeners(this.scaleGroup, mCallback6, null);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , RadioGroup callbackArg_0, int callbackArg_1) {
        CustomEcgDetailActivity activity = mActivity;
        // true when an activity is bound
        boolean activityJavaLangObjectNull = (activity) != (null);
        // With no activity bound the change is dropped; for example, a check made before
        // setActivity reaches nothing.
        if (activityJavaLangObjectNull) {
            activity.onScaleCheckedChanged(callbackArg_0, callbackArg_1);
        }

    }
    // bits of pending changes
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setActivity(@Nullable CustomEcgDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
