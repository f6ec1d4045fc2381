/*
 * Maps the report screen's six-slot view array, with a RelativeLayout root at slot 0 and the
 * included title at slot 1, and observes that title binding as local field 0. It has no variables
 * and attaches no listeners. Each binding pass therefore only clears its own flags and forwards to
 * the title binding, and property-0 changes in the title set the 0x1 bit here.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.welsanex.db.R;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityMemberAiReportBindingImpl extends ActivityMemberAiReportBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The size 6 matches the count given to mapBindings. The title include at slot 1 hangs
        // under the root at slot 0.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"public_include_title"}, new int[]{1}, new int[]{R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfView, 2);
        sViewsWithIds.put(R.id.ecg_report_container, 3);
        sViewsWithIds.put(R.id.id_14c3, 4);
        sViewsWithIds.put(R.id.report_image, 5);
    }

    public ActivityMemberAiReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityMemberAiReportBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example: pdfView is mapped to slot 2 and report_image to slot 5, the second and third
        // arguments. The container ecg_report_container at slot 3 comes first and becomes
        // rootLayout.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (PDFView) bindings[2]
                , (ImageView) bindings[5]
                , (PublicIncludeTitleBinding) bindings[1]
                , (ScrollView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registered after super() has assigned titleBinding and before invalidateAll uses it.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Kept last because invalidateAll() calls into titleBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit here; title changes use the 0x1 bit.
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, registered by passing 1 to the parent
                // constructor.
                return onChangeTitleBinding((PublicIncludeTitleBinding) variable, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleBinding(PublicIncludeTitleBinding TitleBinding, int fieldId) {
        // Only property id 0 from the title marks this binding dirty; any other id returns false.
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
            // Nothing in this binding reads the flags, so they are only cleared before the title
            // binding runs.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }
}
