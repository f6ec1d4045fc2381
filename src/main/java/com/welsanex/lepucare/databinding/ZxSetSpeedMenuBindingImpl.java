/*
 * Binds a speed-menu layout (a root layout, a radio group and three speed radio buttons) to a
 * ZxEcgDetailActivity variable. The constructor maps the views into a five-slot array, creates the
 * checked-change callback and marks a full rebind. executeBindings then attaches that callback to
 * the radio group. Each selection change reaches _internalCallbackOnCheckedChanged, which forwards
 * it to the activity only if one has been set. mDirtyFlags is the state shared between setters and
 * the binding pass, and it is always read or written under the instance lock.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.welsanex.lepucare.R;

import com.welsanex.lepucare.generated.callback.OnCheckedChangeListener;

public class ZxSetSpeedMenuBindingImpl extends ZxSetSpeedMenuBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array passed to the super constructor: the radio
        // buttons fill slots 2–4, the root layout fills slot 0 and the group fills slot 1.
        sViewsWithIds.put(R.id.speed_half, 2);
        sViewsWithIds.put(R.id.speed_one, 3);
        sViewsWithIds.put(R.id.speed_two, 4);
    }
    @Nullable
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback25;

    public ZxSetSpeedMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must match the highest slot index plus one, or the casts in the next
        // constructor would read out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ZxSetSpeedMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        // Clears the tags mapBindings used to find these two views, so they carry no leftover tag
        // once bound.
        this.speedGroup.setTag(null);
        this.speedLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback25 = new OnCheckedChangeListener(this, 1);
        // This must run after mCallback25 is assigned, since the pass it schedules passes that
        // field to the radio group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 (the listener bit) is set. The activity
                // bit is not needed because the activity is read at event time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. For example, 0x1 left by setActivity returns
            // true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings only tests 0x2, so this bit alone leads to a pass that changes
            // nothing. A new activity takes effect at the next checked event.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so no change ever requires a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // Changes that arrive before setActivity, or after it is called with null, are dropped
        // without effect.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onSpeedCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity) variable);
        }
        else {
            // Returns false for any id other than BR.activity, so the caller can tell that the
            // variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null inverse listener means the checked id is not written back to any variable.
            // Only the change callback is installed.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.speedGroup, mCallback25, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
