/*
 * Binds the analyse menu layout: it finds the root LinearLayout and three TextViews, attaches
 * click listeners to aiAnalyseView and proAnalyseView, and sends each tap to the bound activity.
 * Pending work is kept as bits in mDirtyFlags, which setActivity and invalidateAll set under the
 * instance lock and executeBindings reads and clears in one step. Listeners are attached when the
 * listener bit (0x2) is set. The activity is looked up only when a tap arrives, so swapping it
 * needs no view update.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.welsanex.lepucare.R;

public class ZxAnalyseMenuBindingImpl extends ZxAnalyseMenuBinding implements com.welsanex.lepucare.generated.callback.OnClickListener.Listener {

    /**
     * No other layout is included here, so sIncludes stays null; sViewsWithIds lists the one view
     * located by its id rather than by a layout tag.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the mapped array, which the constructor passes as analyseTitleView.
        sViewsWithIds.put(R.id.id_00ed, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mCallback1 carries id 1 and goes on aiAnalyseView; mCallback2 carries id 2 and goes on
     * proAnalyseView.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 activity, 0x2 listeners
    public long mDirtyFlags = -1L;

    public ZxAnalyseMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 4 slots: 0 the root, 1 and 2 the tagged TextViews, 3 the view
        // found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ZxAnalyseMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read to find these views.
        this.aiAnalyseView.setTag(null);
        this.proAnalyseView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: only the listener bit is needed, since executeBindings
                // ignores the activity bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id returns false so the caller knows this
        // layout has no such variable.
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
        // Announces the change to property listeners before asking for a rebind; the rebind sets
        // no view from the activity, since the click callback reads mActivity directly.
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
            // Copy and clear under the lock, so a flag set by another thread after this point
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener bit triggers work; for example, after setActivity the flags are 0x1
        // and this pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.aiAnalyseView.setOnClickListener(mCallback1);
            this.proAnalyseView.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // Id 1 comes from aiAnalyseView and id 2 from proAnalyseView; both end in
        // activity.onClickAiProAnalyse(), and a null activity drops the tap.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClickAiProAnalyse();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClickAiProAnalyse();
                }
                break;
            }
        }
    }
}
