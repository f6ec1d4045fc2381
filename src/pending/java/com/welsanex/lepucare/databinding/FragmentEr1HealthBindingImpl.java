/*
 * Connects the Er1 health fragment layout to FragmentEr1HealthBinding and routes two view clicks
 * to the bound fragment. mapBindings fills a nine-slot array, and the constructor casts the slots
 * into fields and creates two click listeners numbered 1 and 2. executeBindings attaches those
 * listeners when a full rebind is pending. _internalCallbackOnClick dispatches by that number to
 * whatever mFragment holds at click time. mDirtyFlags, guarded by synchronized(this), uses 0x1 for
 * a newly set fragment and 0x2 for a full rebind.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.generated.callback.OnClickListener;
import com.welsanex.lepucare.mvp.ui.fragment.Er1HealthFragment;
import com.luck.picture.lib.R;

public class FragmentEr1HealthBindingImpl extends FragmentEr1HealthBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by these ids; slots 0 to 2 (the root, actionButton and
        // headerText) have no entry in this table.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.public_toolbar_back, 4);
        sViewsWithIds.put(R.id.public_toolbar_back_tv, 5);
        sViewsWithIds.put(R.id.public_toolbar_right, 6);
        sViewsWithIds.put(R.id.public_toolbar_right_tv, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;

    public FragmentEr1HealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentEr1HealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping as cast here: firstLayout comes from slot 4 (public_toolbar_back),
        // firstText from 5, secondLayout from 6, secondText from 7, recyclerView from 8 and
        // toolbar from 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (Toolbar) bindings[3]
            );
        this.headerText.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new OnClickListener(this, 1);
        // This listener and the one above carry the sourceId later passed to
        // _internalCallbackOnClick: 1 belongs to actionButton and 2 to headerText, as
        // executeBindings attaches them.
        clickListener2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 over any pending 0x1; executeBindings never tests 0x1, so nothing is
                // lost.
                mDirtyFlags = 0x2L;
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
    public void setFragment(@Nullable Er1HealthFragment Fragment) {
        // Stores the fragment, sets bit 0x1, notifies listeners for property id 2 and requests a
        // rebind. Click handlers read mFragment on every click, so the existing listeners use the
        // new fragment without being reattached.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment is accepted and any other id returns false; a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((Er1HealthFragment) variable);
        }
        else {
            variableSet = false;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsanex.lepucare.mvp.ui.fragment.Er1HealthFragment fragment = mFragment;

        // Listeners are attached only on a full rebind (0x2), which the constructor's
        // invalidateAll ensures for the first pass; a later setFragment alone sets 0x1 and leaves
        // them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerText.setOnClickListener(clickListener2);
            this.actionButton.setOnClickListener(clickListener1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        com.welsanex.lepucare.mvp.ui.fragment.Er1HealthFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull1 = false;
        com.welsanex.lepucare.mvp.ui.fragment.Er1HealthFragment fragment1 = mFragment;


        // Example: tapping actionButton fires clickListener1 with sourceId 1, so showDownPop runs
        // on the current fragment; if mFragment is null, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment1) != (null);
                if (fragmentJavaLangObjectNull1) {
                    fragment1.showDownPop();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateHome();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
