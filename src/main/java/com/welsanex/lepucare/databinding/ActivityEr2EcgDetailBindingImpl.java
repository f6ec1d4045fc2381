/*
 * Maps the detail screen's six-slot view array into the parent's fields and hands all binding work
 * to the included content binding. The root LinearLayout sits at slot 0, the content include at
 * slot 1, and the toolbar views at slots 2 to 5. No listeners are attached: executeBindings clears
 * the flags and runs the content binding. The content binding is observed as local field 0, so its
 * property-0 changes set the 0x1 bit here.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welsanex.lepucare.R;

import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;

public class ActivityEr2EcgDetailBindingImpl extends ActivityEr2EcgDetailBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView00;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"er2_ecg_detail_content"}, new int[]{1}, new int[]{R.layout.er2_ecg_detail_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_bar_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.id_0081, 5);
    }

    public ActivityEr2EcgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityEr2EcgDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 1 local field, the content binding, which onFieldChange handles as id 0. Example:
        // sViewsWithIds maps id_0081 to slot 5, the first argument, so it becomes backButton.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (Er2EcgDetailContentBinding) bindings[1]
                , (ImageView) bindings[3]
                , (Toolbar) bindings[2]
                , (TextView) bindings[4]
        );
        // Registered only after super() has assigned contentBinding.
        setContainedBinding(this.contentBinding);
        this.mboundView00 = (LinearLayout) bindings[0];
        this.mboundView00.setTag(null);
        setRootTag(root);
        // Kept last because invalidateAll() calls into contentBinding, which super() has just assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate-all bit; observed content changes use the 0x1 bit instead.
            this.mDirtyFlags = 4L;
        }
        // Forwards the invalidation so the content layout also rebinds in full.
        this.contentBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((Er2EcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the content binding, registered by passing 1 to the parent
                // constructor.
                return onChangeContent((Er2EcgDetailContentBinding) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable Er2EcgDetailActivity Activity) {
        this.mActivity = Activity;

    }

    public final boolean onChangeContent(Er2EcgDetailContentBinding Content, int fieldId) {
        // Only property id 0 from the content binding marks this binding dirty; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because no view here depends on them. The
            // content binding still runs on every pass.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
}
