/*
 * Binds a layout whose root includes the title layout and holds seven text views found by id, with
 * no variables or handlers of its own. mapBindings fills nine slots; the constructor passes eight
 * to the base class and keeps the root. A title change sets bit 0x1 and invalidateAll sets bit
 * 0x2, but executeBindings ignores both and only runs the title's bindings.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityDealDetailBindingImpl extends ActivityDealDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title is included in the root (slot 0) and lands in slot 1; ids fill slots 2 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"public_include_title"},
            new int[] {1},
            new int[] {com.welsanex.db.R.layout.public_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welsanex.db.R.id.id_00e9, 2);
        sViewsWithIds.put(com.welsanex.db.R.id.id_00e8, 3);
        sViewsWithIds.put(com.welsanex.db.R.id.order_time, 4);
        sViewsWithIds.put(com.welsanex.db.R.id.order_time_val, 5);
        sViewsWithIds.put(com.welsanex.db.R.id.start_time, 6);
        sViewsWithIds.put(com.welsanex.db.R.id.st_time_val, 7);
        sViewsWithIds.put(com.welsanex.db.R.id.ecg_time_val, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityDealDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityDealDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order. For example, slot 8 (ecg_time_val) becomes
        // detailTextThree, slot 4 (order_time) becomes detailTextFour and slot 6 (start_time)
        // becomes detailTextSeven.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (PublicIncludeTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title binding that the base class already holds as a child of this
        // binding.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to bit 0x2 and invalidates the title as well.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((PublicIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 sets bit 0x1 and returns true, asking for a rebind; other ids return false.
     */
    public final boolean onChangeTitleBinding(PublicIncludeTitleBinding binding, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
