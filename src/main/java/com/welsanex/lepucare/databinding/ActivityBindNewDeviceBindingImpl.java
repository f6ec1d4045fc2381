/*
 * Maps the bind-device layout: mapBindings places the root in slot 0, the two included layouts'
 * bindings in slots 1 and 2 and the device list in slot 3. The constructor casts each slot and
 * adopts the includes as children. The class observes nothing itself (zero local fields), so its
 * dirty flag only records a full invalidation, and all real binding work is forwarded to the two
 * nested bindings.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityBindNewDeviceBindingImpl extends ActivityBindNewDeviceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding for the title; because the include has no id, it is reachable only through
     * this field and not through a field on the base class.
     */
    @Nullable
    public final PublicIncludeTitleBinding mboundView1;
    @Nullable
    public final LayoutBindNewDeviceBinding mboundView2;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // 4 slots: 0 is the root, 1 the included title, 2 the included product lists and 3 the
        // device list found by id.
        sIncludes = new IncludedLayouts(4);
        // Both includes hang off the root (slot 0); the three arrays are read by position, so the
        // first entries describe the title in slot 1 and the second ones the product lists in slot
        // 2.
        sIncludes.setIncludes(0, new String[]{"public_include_title", "layout_bind_new_device"},
                new int[]{1, 2},
                new int[]{R.layout.public_include_title, R.layout.layout_bind_new_device});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_list_view, 3);
    }

    public ActivityBindNewDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityBindNewDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
        );
        this.mboundView1 = (PublicIncludeTitleBinding) bindings[1];
        // Both nested fields must be assigned before invalidateAll runs at the end of the
        // constructor, because invalidateAll calls into both of them.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LayoutBindNewDeviceBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A rebind is pending if this binding or either include has one, matching the set of
        // bindings that executeBindings walks.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView1);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }
}
