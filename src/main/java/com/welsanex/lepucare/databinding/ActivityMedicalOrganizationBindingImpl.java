/*
 * Binds the organization screen's five-slot view array and connects its one action button to the
 * activity. The root LinearLayout is slot 0, the action button slot 1, the included title slot 2,
 * and two id-mapped views fill slots 3 and 4. invalidateAll sets bit 2, and executeBindings
 * attaches the listener when that bit is present, then runs the included title's bindings.
 * setActivity sets bit 1 and requests a rebind. The listener reads mActivity on each click.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.db.R;
import com.welsanex.lepucare.generated.callback.OnClickListener;
import com.welsanex.lepucare.mvp.ui.activity.MedicalOrganizationActivity;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityMedicalOrganizationBindingImpl extends ActivityMedicalOrganizationBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final PublicIncludeTitleBinding mboundView1;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        // 5 matches the count given to mapBindings. The include at slot 2 hangs under the root at
        // slot 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"public_include_title"}, new int[]{2}, new int[]{R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.org_logo, 3);
        sViewsWithIds.put(R.id.org_name, 4);
    }

    public ActivityMedicalOrganizationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityMedicalOrganizationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example: sViewsWithIds sends org_logo to slot 3 and org_name to slot 4, so they become
        // iconView and titleLabel. Slot 1 has no id entry and becomes actionButton.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the binding tag used to find the button; the root's tag is cleared the same way
        // below.
        this.actionButton.setTag(null);
        this.mboundView1 = (PublicIncludeTitleBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not branch on it.
        this.mCallback1 = new OnClickListener(this, 1);
        // Must stay last, because invalidateAll() calls into mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 only, which is the bit that makes
            // executeBindings attach the listener.
            this.mDirtyFlags = 2L;
        }
        // Forwards the invalidation so the included title also rebinds in full.
        this.mboundView1.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-null value of another type fails the cast with
        // ClassCastException.
        if (BR.activity == variableId) {
            setActivity((MedicalOrganizationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable MedicalOrganizationActivity Activity) {
        this.mActivity = Activity;
        // Bit 1 is set but executeBindings() does not act on it. The click handler reads mActivity at click
        // time.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under one lock, so a bit set by a concurrent setActivity lands
            // after the clear and triggers its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: flags of 2 after construction attach the listener. Flags of 1 after a
        // setActivity skip this block and leave the listener in place.
        if ((dirtyFlags & 2L) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    // only the action button is wired, so every source id means a bind click
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        MedicalOrganizationActivity activity = mActivity;
        boolean activityBoolean = false;

        // A null activity means the click is dropped silently.
        if (activity != null) {
            activityBoolean = true;
        }
        if (activityBoolean) {
            activity.onClickBind();
        }
    }
}
