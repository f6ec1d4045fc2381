/*
 * Locates the five views of the ECG progress layout and passes them to the superclass fields.
 * Nothing is bound, so executeBindings only clears the dirty bits.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.duoek.widget.EcgSeekBar;
import com.welsanex.lepucare.R;

public class CustomDetailProgressBindingImpl extends CustomDetailProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 1 to 4; for example, thumb_val goes to slot 1, which
        // becomes hintText.
        sViewsWithIds.put(R.id.thumb_val, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
        sViewsWithIds.put(R.id.start_time, 3);
        sViewsWithIds.put(R.id.end_time, 4);
    }

    public CustomDetailProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CustomDetailProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. startText takes slot 4 (end_time) and
        // endText takes slot 3 (start_time), while the root in slot 0 serves as progressLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (EcgSeekBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root was found by its plain tag; clearing it frees that tag.
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets after construction. onFieldChange returns
                // false and there are no setters.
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
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of pending changes
    public long mDirtyFlags = 0xffffffffffffffffL;
}
