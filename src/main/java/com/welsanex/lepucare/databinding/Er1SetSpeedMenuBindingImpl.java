/*
 * Binds the speed menu so that a change of checked button in rgSpeed reaches
 * Er1EcgDetailActivity.onSpeedCheckedChanged. The constructor fills five slots: the container is
 * the root in slot 0, the group is tagged in slot 1, and the three buttons are found by id in
 * slots 2 to 4. A single group listener is attached on the first executeBindings pass, and it
 * reads mActivity on every change, so setting the activity needs no further work on the views.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lepucare.R;

public class Er1SetSpeedMenuBindingImpl extends Er1SetSpeedMenuBinding implements com.welsanex.lepucare.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The buttons have ids but no binding expressions, so they are found by id rather than by
        // tag, and the constructor does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speed1_button, 2);
        sViewsWithIds.put(R.id.speed2_button, 3);
        sViewsWithIds.put(R.id.speed3_button, 4);
    }
    // variables
    // dirty bits: 0x1 activity, 0x2 listeners
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback47;

    public Er1SetSpeedMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public Er1SetSpeedMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is itself a public field (speedContainer, slot 0), so no separate root
        // field is kept.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        this.rgSpeed.setTag(null);
        this.speedContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.welsanex.lepucare.generated.callback.OnCheckedChangeListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches mCallback47 as the group's checked-change listener with no attribute-change
        // listener; a pass triggered by the activity bit 0x1 alone never enters this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgSpeed, mCallback47, null);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // activity
        com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {





            activity.onSpeedCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
}
