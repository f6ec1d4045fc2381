/*
 * Fills the ECG detail fields from the inflated tree. mapBindings places seven views into slots:
 * the included history-detail layout in slot 1, and the toolbar, icon, title and two side images
 * in slots 2 to 6. The constructor links the include as a contained binding, clears the root tag
 * and marks everything dirty. Only the included binding has work to run. The activity variable is
 * stored, but no view here reads it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;

public class ActivityZxEcgDetailBindingImpl extends ActivityZxEcgDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"zx_content_history_detail"}, new int[] {1}, new int[] {com.welsanex.lepucare.R.layout.zx_content_history_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welsanex.lepucare.R.id.toolbar, 2);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.icon_image, 3);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.title_text, 4);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.right_image, 5);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.left_image, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityZxEcgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityZxEcgDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: leftImage is slot 6
        // (left_image) and rightImage is slot 5 (right_image).
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ZxContentHistoryDetailBinding) bindings[1]
            , (ImageView) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[4]
            );
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.historyContent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, distinct from the 0x1 that
                // onChangeContentBinding sets when the include reports a change.
                mDirtyFlags = 0x4L;
        }
        historyContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have pending work of its own even when this binding's bits are all
        // clear.
        if (historyContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through and returns
                // false.
                return onChangeContentBinding((ZxContentHistoryDetailBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ZxEcgDetailActivity activity) {
        // No dirty bit, notification or rebind follows, so replacing the activity changes no view.
        this.mActivity = activity;
    }

    public final boolean onChangeContentBinding(ZxContentHistoryDetailBinding ContentBinding, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.activity == variableId) {
            setActivity((ZxEcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings at once; this binding updates no views itself.
        executeBindingsOn(historyContent);
    }
    // bits of pending changes
    public long mDirtyFlags = 0xffffffffffffffffL;
}
