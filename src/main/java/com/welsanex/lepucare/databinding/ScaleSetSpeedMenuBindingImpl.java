/*
 * Connects the speed menu's radio group to the bound ScaleEcgDetailActivity. The constructor maps
 * five slots, creates one check listener and calls invalidateAll, so the first executeBindings
 * installs the listener on speedGroup through RadioGroupBindingAdapter. setActivity then only
 * changes the target the listener calls into. The dirty flags are the state shared between the
 * setters and the rebind, and every read and write of them holds the binding's lock.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.BR;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener;

/**
 * Sends speedGroup's checked-change events to the bound activity. The listener is installed once
 * and reads mActivity only when an event fires.
 */
public class ScaleSetSpeedMenuBindingImpl extends ScaleSetSpeedMenuBinding implements com.welsanex.lepucare.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the bindings array given to the second constructor, so they must
        // agree with the indices cast there; 2, 3 and 4 are the option buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_6_25, 2);
        sViewsWithIds.put(R.id.tv_12_5, 3);
        sViewsWithIds.put(R.id.option_three, 4);
    }
    // listeners
    @Nullable
    public final RadioGroup.OnCheckedChangeListener mCallback1;

    public ScaleSetSpeedMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 is speedGroup, and 2 to 4 are the buttons listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; each cast must match the view type at that slot, or construction
     * fails with ClassCastException.
     */
    public ScaleSetSpeedMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes third because the base constructor takes rootLayout after
        // optionOne.
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.speedGroup.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag marks root as belonging to this binding, so the binding can be found from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnCheckedChangeListener(this, 1);
        // Sets the one-time flag 0x2, so the first executeBindings installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial all-ones value and any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // setActivity until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is handled; other ids store nothing and return false. An object that is
        // not a ScaleEcgDetailActivity fails at the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings acts on 0x2 alone. A new activity therefore
            // reinstalls nothing; the existing listener picks it up at the next event.
            mDirtyFlags |= 0x1L;
        }
        // Observers of field id 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a bit set while bindings run is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null third argument installs no inverse binding listener, so the checked id is
            // not written back to any variable.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.speedGroup, mCallback1, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // Listener - ...Activity Method - onSpeedCheckedChanged
        com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;


        // mActivity is copied to a local first, so a setActivity(null) after the check cannot turn
        // the call into a NullPointerException. With no activity bound, the event is dropped.
        // sourceId is ignored because mCallback1 is the only callback.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // callbackArg_0 is the group and callbackArg_1 the newly checked id; both are passed
            // through unchanged.
            activity.onSpeedCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
