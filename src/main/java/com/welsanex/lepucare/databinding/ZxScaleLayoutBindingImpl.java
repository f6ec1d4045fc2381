/*
 * Binds the scale selector layout: it maps the root LinearLayout, the RadioGroup and its three
 * RadioButtons, attaches one checked-change listener to the group, and reports each selection
 * change to the bound activity. setActivity and invalidateAll set bits in mDirtyFlags under the
 * instance lock, and executeBindings copies and clears them. Only the listener bit (0x2) leads to
 * work, because the activity is read when the selection changes rather than applied to a view.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.welsanex.lepucare.R;

public class ZxScaleLayoutBindingImpl extends ZxScaleLayoutBinding implements com.welsanex.lepucare.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the three RadioButtons are located by id into slots 2 to 4, while
        // slots 0 and 1, the layout and the group, are found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scale_half, 2);
        sViewsWithIds.put(R.id.scale_one, 3);
        sViewsWithIds.put(R.id.scale_two, 4);
    }
    /**
     * Carries id 1, the single checked-change source of this layout, and is installed on
     * scaleGroup.
     */
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback29;
    // dirty flags: 0x1 activity, 0x2 listeners
    public long mDirtyFlags = -1L;

    public ZxScaleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 the root layout, 1 the group, 2 to 4 the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ZxScaleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: group (slot 1), first button (2), layout (0),
        // second button (3), third button (4).
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        // Clears the binding tags on the two tagged views; the buttons were found by id.
        this.scaleGroup.setTag(null);
        this.scaleLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: the listener bit is all the first pass needs.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a bit set concurrently survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener bit acts: after setActivity alone the flags are 0x1 and nothing is
        // rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.scaleGroup, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback29, (androidx.databinding.InverseBindingListener)null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        boolean activityJavaLangObjectNull = false;
        com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity activity = mActivity;


        // sourceId is not inspected because id 1 is the only source. A null activity drops the
        // change; otherwise the group and the new checked id are passed on.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onScaleCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
}
