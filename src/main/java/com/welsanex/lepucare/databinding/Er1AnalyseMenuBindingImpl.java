/*
 * Binds a two-entry analysis menu to an Er1EcgDetailActivity. The constructor takes the root
 * LinearLayout and both TextViews from three tagged slots, and the first executeBindings pass
 * attaches one click listener to each text. A click on tvAiAnalysis calls onClickAiAnalyse and a
 * click on tvManualAnalysis calls onClickAiProAnalyse, each only while an activity is set. Setting
 * the activity sets bit 0x1, but executeBindings acts only on the listener bit, because the
 * listeners read mActivity when the click happens.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Er1AnalyseMenuBindingImpl extends Er1AnalyseMenuBinding implements com.welsanex.lepucare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id, so all three slots come from
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    // dirty bits: 0x1 activity, 0x2 listeners
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public Er1AnalyseMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public Er1AnalyseMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.tvAiAnalysis.setTag(null);
        this.tvManualAnalysis.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 1);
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
        // Only the listener bit leads to work; a pass triggered by the activity bit alone leaves
        // the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvAiAnalysis.setOnClickListener(mCallback3);
            this.tvManualAnalysis.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity activity = mActivity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {





            switch(sourceId) {
                case 2: {
                    activity.onClickAiProAnalyse();
                    break;
                }
                case 1: {
                    activity.onClickAiAnalyse();
                    break;
                }
            }
        }
    }
}
