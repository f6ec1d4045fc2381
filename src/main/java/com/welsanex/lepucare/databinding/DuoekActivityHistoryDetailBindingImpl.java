/*
 * Wires the ECG history detail layout, whose only live binding work belongs to the included
 * content binding. The constructor resolves sixteen slots, registers content as a contained
 * binding and invalidates both. executeBindings clears this binding's flags and then runs
 * content's bindings. When content reports a change to BR._all, onChangeContent raises flag 0x1 so
 * that a pass follows. setActivity stores the activity without raising flags or notifying
 * observers.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welsanex.lepucare.BR;
import com.welsanex.lepucare.R;

public class DuoekActivityHistoryDetailBindingImpl extends DuoekActivityHistoryDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots. Slot 1 (mboundView1) holds an include of duoek_content_history_detail,
        // whose binding lands in slot 2 and becomes content.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The three arrays pair the one include's layout name, target slot and layout resource, so
        // slot 2 receives the nested binding rather than a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"duoek_content_history_detail"},
            new int[] {2},
            new int[] {R.layout.duoek_content_history_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remaining views are found by id in slots 3 to 15. Slot 0 is the root
        // ConstraintLayout and slot 1 the LinearLayout that holds the include.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.editButton, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.shareButton, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.nameText, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
        sViewsWithIds.put(R.id.timeText, 11);
        sViewsWithIds.put(R.id.infoButton, 12);
        sViewsWithIds.put(R.id.dateText, 13);
        sViewsWithIds.put(R.id.lockIcon, 14);
        sViewsWithIds.put(R.id.deleteButton, 15);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;

    public DuoekActivityHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DuoekActivityHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: the included content is local field 0, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (AppBarLayout) bindings[3]
            , (DuoekContentHistoryDetailBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (ImageView) bindings[14]
            , (TextView) bindings[9]
            , (Toolbar) bindings[4]
            , (TextView) bindings[6]
            );
        // Registers content as a child, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.content);
        // Clears the tag on the root view; mboundView1's tag is cleared the same way just below.
        this.contentContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x4 and also invalidates content, so the
        // first pass covers the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4 is set here. content is invalidated as well, so both
                // refresh together.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in content also counts, so a caller waiting for no pending bindings waits
        // for both bindings.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.activity and false for any other id. A value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity Activity) {
        // No dirty flag, notifyPropertyChanged or rebind follows, so this call neither tells
        // observers nor refreshes any view.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, which is content, is watched; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.welsanex.lepucare.databinding.DuoekContentHistoryDetailBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(com.welsanex.lepucare.databinding.DuoekContentHistoryDetailBinding Content, int fieldId) {
        // A whole-object change from content sets flag 0x1 and returns true, which makes
        // ViewDataBinding request a rebind. Narrower field ids return false and leave the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared without being read. The only work is running content's pending
        // bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Delegates to content within this pass, so the include is handled every time this binding
        // executes, whatever flags were set.
        executeBindingsOn(content);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
