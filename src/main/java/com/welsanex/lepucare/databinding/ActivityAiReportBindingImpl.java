/*
 * Wires the AI report layout to its binding: the static tables tell mapBindings which slot each
 * include and id-tagged view goes to, the constructor casts those slots into the typed fields, and
 * the dirty flags record whether a rebind is owed. With no variables, executing bindings only
 * clears the flags and forwards to the title binding, whose changes arrive as local field 0 and
 * set bit 0x1. invalidateAll sets bit 0x2 and also invalidates the title, so one refresh covers
 * both.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.welsanex.lepucare.R;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityAiReportBindingImpl extends ActivityAiReportBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor
     * narrows it to 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // 5 slots: 0 is the root, 1 the included title (title_ic), 2 to 4 the views found by id.
        sIncludes = new IncludedLayouts(5);
        // The includes are declared on the view in slot 0, the root; the three arrays are read by
        // position, so the name, slot 1 and the layout all describe the same include.
        sIncludes.setIncludes(0, new String[]{"public_include_title"}, new int[]{1},
                new int[]{R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_report, 2);
        sViewsWithIds.put(R.id.pdfView, 3);
        sViewsWithIds.put(R.id.report_image, 4);
    }

    public ActivityAiReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAiReportBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field: the title binding is observed as field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (PDFView) bindings[3]
                , (ImageView) bindings[4]
                , (PublicIncludeTitleBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title as a child binding of this one, so work on this binding can reach
        // it.
        setContainedBinding(this.titleIc);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleIc.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the title counts as pending here too, because executeBindings forwards
        // to it.
        if (this.titleIc.hasPendingBindings()) {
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
                return onChangeTitleIc((PublicIncludeTitleBinding) variable, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleIc(PublicIncludeTitleBinding TitleIc, int fieldId) {
        // Field id 0 is the catch-all change id, so any change reported by the title marks bit 0x1
        // dirty; other ids are ignored and return false.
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
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.titleIc);
    }
}
