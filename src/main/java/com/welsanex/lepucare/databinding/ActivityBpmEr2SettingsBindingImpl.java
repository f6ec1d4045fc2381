/*
 * Binds a layout of a root, a scroll view and two included layouts, a title and a settings panel,
 * with no variables or click handlers of its own. mapBindings fills four slots from sIncludes; the
 * constructor stores the two views and registers both included bindings as contained. Each pass
 * just clears the flags and runs each included binding, so all view updates happen in those
 * children.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityBpmEr2SettingsBindingImpl extends ActivityBpmEr2SettingsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title is included in the root (slot 0) and lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"public_include_title"},
            new int[] {2},
            new int[] {com.welsanex.db.R.layout.public_include_title});
        // The settings panel is included in the scroll view (slot 1) and lands in slot 3, which
        // makes four slots in all.
        sIncludes.setIncludes(1, 
            new String[] {"layout_bpm_er2_settings"},
            new int[] {3},
            new int[] {com.welsanex.db.R.layout.layout_bpm_er2_settings});
        // No view is found by id alone; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    public final com.welsanex.lepucare.databinding.LayoutBpmEr2SettingsBinding includedSettings;
    @Nullable
    public final PublicIncludeTitleBinding titleBinding;

    public ActivityBpmEr2SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityBpmEr2SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        setContainedBinding(this.titleBinding = (PublicIncludeTitleBinding) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        setContainedBinding(this.includedSettings = (com.welsanex.lepucare.databinding.LayoutBpmEr2SettingsBinding) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag and invalidates both children, so hasPendingBindings reports true until
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        titleBinding.invalidateAll();
        includedSettings.invalidateAll();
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
        if (includedSettings.hasPendingBindings()) {
            return true;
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
            return variableSet;
    }

    /**
     * No flag is read: every pass clears the flags and then runs the title bindings followed by
     * the settings bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBinding);
        executeBindingsOn(includedSettings);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
