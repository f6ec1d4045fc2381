/*
 * Binds the ECG list layout to the view fields of ActivityEr1EcgListBinding, plus an included
 * title layout that has its own binding. The static tables tell the Data Binding library's
 * mapBindings where each view sits in a five-slot array, and the array constructor casts those
 * slots into fields. Dirty state lives in mDirtyFlags, guarded by synchronized(this).
 * Invalidation, pending checks and execution all pass on to the included title binding.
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

import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityEr1EcgListBindingImpl extends ActivityEr1EcgListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and includes public_include_title, whose binding goes into slot 1;
        // the id table below fills slots 2 to 4, so refresh_header becomes classicsHeader and
        // smart_refresh_layout becomes refreshLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"public_include_title"},
            new int[] {1},
            new int[] {com.welsanex.lepucare.R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welsanex.lepucare.R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.refresh_header, 3);
        sViewsWithIds.put(com.welsanex.lepucare.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final PublicIncludeTitleBinding includeTitle;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityEr1EcgListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five-slot array that the next constructor reads by index, so the
        // count of 5 must match the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityEr1EcgListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (ClassicsHeaderMy) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.includeTitle = (PublicIncludeTitleBinding) bindings[1];
        // Registers the title binding as a child so it is rebound along with this one.
        setContainedBinding(includeTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding ever sets; with no variables, it just marks a
                // full rebind as pending.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included title also counts, so a true result can come from either
        // binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so an invalidateAll arriving after this
            // point schedules a fresh pass; the only work done is executing the included binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
