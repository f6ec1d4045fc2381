/*
 * Binds a two-icon analysis menu to an Er2EcgDetailActivity: tapping aiAnalyseIcon calls
 * onClickAiAnalyse and tapping aiDocIcon calls onClickAiDocResult. The constructor takes the root
 * and both icons from tagged slots 0 to 2 and the two labels by id from slots 3 and 4. The first
 * executeBindings pass attaches one click listener to each icon. After that, each tap reads
 * mActivity at that moment and is ignored while it is null.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lepucare.R;

public class Er2AnalyseMenuBindingImpl extends Er2AnalyseMenuBinding implements com.welsanex.lepucare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The labels have ids only, so they fill slots 3 and 4 without tags and never get a
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_analyse_text, 3);
        sViewsWithIds.put(R.id.ai_doc_text, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    // dirty bits: 0x1 activity, 0x2 listeners
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public Er2AnalyseMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public Er2AnalyseMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.aiAnalyseIcon.setTag(null);
        this.aiDocIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 2);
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
            setActivity((com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity Activity) {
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
        // Reached on the first pass and after invalidateAll; the two labels are left without
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.aiAnalyseIcon.setOnClickListener(mCallback11);
            this.aiDocIcon.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity activity = mActivity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {





            switch(sourceId) {
                case 2: {
                    activity.onClickAiDocResult();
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
