/*
 * Wires the analysis menu's two image buttons to the bound activity. The constructor creates two
 * click callbacks with source ids 1 and 2, and executeBindings attaches them on a full invalidate.
 * Each click reaches _internalCallbackOnClick, which reads mActivity at that moment and calls
 * onClickAiAnalyse or onClickAiDocResult. Setting the activity marks bit 0x1, notifies observers
 * and schedules a rebind. The listeners stay in place, because the activity is looked up on each
 * click.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.generated.callback.OnClickListener;
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;

public class CustomAnalyseMenuBindingImpl extends CustomAnalyseMenuBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Slots 1 and 2, the buttons, are found by tag; slots 3 and 4, the texts, are
        // found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welsanex.lepucare.R.id.analyse_text, 3);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.ai_doc_text, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    public CustomAnalyseMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CustomAnalyseMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The buttons were found by their plain tags; clearing them frees the tags.
        this.analyseButton.setTag(null);
        this.aiDocButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 routes to the analyse case and id 2 to the doc-result case in
        // _internalCallbackOnClick.
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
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
            // Copying and clearing under the lock means a bit set by a concurrent setActivity
            // stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit reattaches the listeners. For example, after setActivity
        // alone the flags are 0x1, this test fails, and the existing listeners keep working
        // because they read mActivity on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.analyseButton.setOnClickListener(mCallback4);
            this.aiDocButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        CustomEcgDetailActivity activity = mActivity;
        // true when an activity is bound
        boolean activityJavaLangObjectNull = (activity) != (null);
        // An unknown source id matches no case and does nothing. With no activity bound, clicks
        // are ignored.
        switch(sourceId) {
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.onClickAiAnalyse();
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.onClickAiDocResult();
                }
                break;
            }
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
