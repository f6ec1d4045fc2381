/*
 * Builds a PublicDashTitleBinding by letting ViewDataBinding.mapBindings fill an eight-slot array
 * from the inflated root, then casting each slot into its field. There are no variables or
 * observed fields, so mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package me.jessyan.armscomponent.commonres.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.widget.BatteryView;

public class PublicDashTitleBindingImpl extends PublicDashTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.public_toolbar_back, 1);
        sViewsWithIds.put(R.id.public_toolbar_ble_img, 2);
        sViewsWithIds.put(R.id.public_toolbar_dashboard_battery, 3);
        sViewsWithIds.put(R.id.public_toolbar_title, 4);
        sViewsWithIds.put(R.id.public_toolbar_right, 5);
        sViewsWithIds.put(R.id.public_toolbar_right_iv, 6);
        sViewsWithIds.put(R.id.public_toolbar_right_tv, 7);
    }

    /**
     * Starts with every bit set, so the binding reads as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public PublicDashTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 is the root slot plus seven ids; a mapped id absent from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PublicDashTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so titleText takes slot 4 after the
        // right-hand views from slots 5 to 7. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (BatteryView) bindings[3]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        // Clears the tag that mapBindings read from the root, then setRootTag attaches this
        // binding to the root view.
        this.toolbar.setTag(null);
        setRootTag(root);
        // invalidate after setting any views and variables
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only marks the work done.
            mDirtyFlags = 0;
        }
    }
}
