/*
 * Concrete binding for the AI result layout. Two static tables assign the included title layout
 * and each id-bearing view to a slot, and ViewDataBinding.mapBindings fills a 12-slot array from
 * the inflated tree. The constructor hands those slots to the parent class. The layout has no
 * variables of its own, so the dirty-flag logic only tracks and forwards to the nested title
 * binding: invalidating, checking and executing all reach includeTitle as well.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityAiResultBindingImpl extends ActivityAiResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total: slot 0 is the root, slot 1 the included title binding, and slots
        // 2 to 11 the views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the root view (slot 0), and its binding, inflated from
        // public_include_title, lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"public_include_title"}, new int[]{1}, new int[]{com.welsanex.db.R.layout.public_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welsanex.db.R.id.btn_action, 2);
        sViewsWithIds.put(com.welsanex.db.R.id.ll_content_top, 3);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_result_status, 4);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_result_value, 5);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_result_unit, 6);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_sleep_time, 7);
        sViewsWithIds.put(com.welsanex.db.R.id.ll_content_bottom, 8);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_label_one, 9);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_label_two, 10);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_label_three, 11);
    }
    // views
    @NonNull
    public final me.jessyan.armscomponent.commonres.widget.AutoRelativeLayout mboundView0;

    public ActivityAiResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array, so every view is then
        // taken by slot index rather than by a separate id lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityAiResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title binding is the only observed member, and it
        // uses local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (PublicIncludeTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (me.jessyan.armscomponent.commonres.widget.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), replacing rather than OR-ing any bits already set;
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if the child title binding still has work
        // of its own.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((PublicIncludeTitleBinding) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitle(PublicIncludeTitleBinding IncludeTitle, int fieldId) {
        // Field id 0 means the whole child object changed; it sets flag 0 (0x1) and returns true
        // so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work runs, so a change that arrives
            // during execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(includeTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
