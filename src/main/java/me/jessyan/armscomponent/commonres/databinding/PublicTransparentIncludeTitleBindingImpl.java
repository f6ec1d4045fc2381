/*
 * Creates a PublicTransparentIncludeTitleBinding by letting ViewDataBinding.mapBindings fill a
 * seven-slot array from the inflated root, then casting each slot into its field. mDirtyFlags is
 * the only state: invalidateAll sets it to 1 and requests a rebind, executeBindings sets it to 0,
 * and hasPendingBindings is true while it is nonzero.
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

public class PublicTransparentIncludeTitleBindingImpl extends PublicTransparentIncludeTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.public_toolbar_back, 1);
        sViewsWithIds.put(R.id.public_toolbar_back_img, 2);
        sViewsWithIds.put(R.id.public_toolbar_title, 3);
        sViewsWithIds.put(R.id.public_toolbar_right, 4);
        sViewsWithIds.put(R.id.public_toolbar_right_iv, 5);
        sViewsWithIds.put(R.id.public_toolbar_right_tv, 6);
    }

    /**
     * Starting at -1 marks every bit dirty, so the binding is pending before its first execution.
     */
    public long mDirtyFlags = -1L;

    public PublicTransparentIncludeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: one root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PublicTransparentIncludeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so titleText comes from slot 3 but is passed
        // last. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // Drops the tag that mapBindings used on the root, then setRootTag attaches this binding
        // to the root view.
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
        // The flag is set before this call, so hasPendingBindings already reports true by the time
        // a rebind is scheduled.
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
            mDirtyFlags = 0;
        }
    }
}
