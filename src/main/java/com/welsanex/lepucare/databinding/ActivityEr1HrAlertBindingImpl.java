/*
 * Binds a layout whose root includes the title layout and holds thirteen views found by id.
 * mapBindings fills fifteen slots; the constructor hands thirteen to the base class, keeps the
 * root and registers the title binding. The activity is only stored, and executeBindings only
 * clears the flags and runs the title's bindings, so no view here is updated after mapping.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityEr1HrAlertBindingImpl extends ActivityEr1HrAlertBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title is included in the root (slot 0) and lands in slot 1; ids fill slots 2 to 14,
        // so the array size is 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"public_include_title"},
            new int[] {1},
            new int[] {com.welsanex.db.R.layout.public_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welsanex.db.R.id.id_0239, 2);
        sViewsWithIds.put(com.welsanex.db.R.id.id_11ea, 3);
        // switchVibrate goes to slot 4, which the constructor casts to the switch button and
        // stores as switchHrAlert.
        sViewsWithIds.put(com.welsanex.db.R.id.switchVibrate, 4);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0872, 5);
        sViewsWithIds.put(com.welsanex.db.R.id.id_06ff, 6);
        sViewsWithIds.put(com.welsanex.db.R.id.textView188, 7);
        sViewsWithIds.put(com.welsanex.db.R.id.id_11e4, 8);
        sViewsWithIds.put(com.welsanex.db.R.id.id_077f, 9);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0700, 10);
        sViewsWithIds.put(com.welsanex.db.R.id.textView203, 11);
        sViewsWithIds.put(com.welsanex.db.R.id.id_11e5, 12);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0781, 13);
        // picker_container goes to slot 14 and becomes frameLayout.
        sViewsWithIds.put(com.welsanex.db.R.id.picker_container, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final PublicIncludeTitleBinding titleBinding;

    public ActivityEr1HrAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityEr1HrAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (com.evvelor.lib.duoek.widget.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title binding comes from slot 1 and is registered as a child so its rebind requests
        // pass through this binding.
        setContainedBinding(this.titleBinding = (PublicIncludeTitleBinding) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0x2, then invalidates the title.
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
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.Er1HrAlertActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.activity; any other id returns false.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.Er1HrAlertActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without reading them, then runs the title's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
