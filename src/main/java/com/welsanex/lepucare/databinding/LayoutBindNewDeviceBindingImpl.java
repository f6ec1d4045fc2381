/*
 * The single-argument constructor lets mapBindings fill three slots from the id table, with the
 * root in 0, recycler_product in 1 and recycler_product_type in 2. The second constructor casts
 * them and passes the two lists to the base class in that order. Dirty state lives in one long:
 * all bits set at creation, 0x1 after invalidateAll and 0 after executeBindings.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;

/**
 * Concrete binding for layout_bind_new_device: the product type list (recyclerViewA) and the
 * product list of the chosen type (recyclerViewB). No variables, so binding only keeps the dirty
 * flag bookkeeping.
 */
public class LayoutBindNewDeviceBindingImpl extends LayoutBindNewDeviceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes, so only the id table is needed; its slot numbers must match the indices the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_product, 1);
        sViewsWithIds.put(R.id.recycler_product_type, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutBindNewDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutBindNewDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set and schedules a rebind; the field initializer at the end of the
        // class has already run by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
