/*
 * Binds a layout whose root holds a content view containing the included control panel, plus a
 * toolbar and a lead list found by id. mapBindings fills nine slots; the constructor hands seven
 * to the base class and keeps the root and content layout itself. A change reported for the
 * control panel sets bit 0x1 and invalidateAll sets bit 0x4. Either way, executeBindings just
 * clears the flags and runs the control panel's bindings.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welsanex.lepucare.R;

public class ActivityCustomEcgDetailBindingImpl extends ActivityCustomEcgDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The control panel is included in the content layout (slot 1) and lands in slot 2. Ids
        // fill slots 3 to 8; for example lead_select_rv goes to slot 8 and becomes rvLeadSelect.
        sIncludes.setIncludes(1, 
            new String[] {"ecg_detail_custom_content"},
            new int[] {2},
            new int[] {R.layout.ecg_detail_custom_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_00fb, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_bar_back, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.id_008a, 7);
        sViewsWithIds.put(R.id.lead_select_rv, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityCustomEcgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCustomEcgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange treats as the control
        // panel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.welsanex.lepucare.databinding.EcgDetailCustomContentBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // controlPanel was already set by the super call, so it is only registered here.
        setContainedBinding(this.controlPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0x4, then invalidates the control
                // panel as well.
                mDirtyFlags = 0x4L;
        }
        controlPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.welsanex.lepucare.databinding.EcgDetailCustomContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 sets bit 0x1 and returns true, which asks for a rebind; other ids return
     * false.
     */
    public final boolean onChangeContent(com.welsanex.lepucare.databinding.EcgDetailCustomContentBinding Content, int fieldId) {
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
        if (BR.activity == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity) variable);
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
        executeBindingsOn(controlPanel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlPanel
        flag 2 (0x4L): null
    flag mapping end*/
}
