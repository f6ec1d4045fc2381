/*
 * Locates the twenty-seven views of the AI-analysis screen and hands them to the superclass
 * fields. mapBindings fills slot 0 with the NestedScrollView root and slot 1 with the
 * ConstraintLayout content. Slot 2 gets the binding of the title layout included inside slot 1,
 * and slots 3 to 26 get the views listed by id. There are no variables: executeBindings only
 * clears the dirty bits and runs the title binding. hasPendingBindings reports this binding's bits
 * or the title's.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityZxEcgGetAiBindingImpl extends ActivityZxEcgGetAiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the slot count, the highest slot 26 plus one. setIncludes places the include under
        // view 1, not under the root, with its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, new String[] {"public_include_title"}, new int[] {2}, new int[] {com.welsanex.db.R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the constructor casts by position; for example,
        // tag_time goes to slot 4, which becomes labelNine.
        sViewsWithIds.put(butterknife.R.id.id_0220, 3);
        sViewsWithIds.put(butterknife.R.id.tag_time, 4);
        sViewsWithIds.put(butterknife.R.id.tv_duration, 5);
        sViewsWithIds.put(butterknife.R.id.id_1383, 6);
        sViewsWithIds.put(butterknife.R.id.tag_complete, 7);
        sViewsWithIds.put(butterknife.R.id.tv_analysis_duration, 8);
        sViewsWithIds.put(butterknife.R.id.line1, 9);
        sViewsWithIds.put(butterknife.R.id.tag_info, 10);
        sViewsWithIds.put(butterknife.R.id.modify, 11);
        sViewsWithIds.put(butterknife.R.id.tag_name, 12);
        sViewsWithIds.put(butterknife.R.id.tv_name, 13);
        sViewsWithIds.put(butterknife.R.id.tag_gender, 14);
        sViewsWithIds.put(butterknife.R.id.tv_gender, 15);
        sViewsWithIds.put(butterknife.R.id.tag_height, 16);
        sViewsWithIds.put(butterknife.R.id.tv_height, 17);
        sViewsWithIds.put(butterknife.R.id.tag_birth, 18);
        sViewsWithIds.put(butterknife.R.id.tv_birth, 19);
        sViewsWithIds.put(butterknife.R.id.tag_weight, 20);
        sViewsWithIds.put(butterknife.R.id.tv_weight, 21);
        sViewsWithIds.put(butterknife.R.id.guide_line, 22);
        sViewsWithIds.put(butterknife.R.id.id_01d4, 23);
        sViewsWithIds.put(butterknife.R.id.id_119e, 24);
        sViewsWithIds.put(butterknife.R.id.id_119c, 25);
        sViewsWithIds.put(butterknife.R.id.id_119d, 26);
    }
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final ConstraintLayout contentLayout;

    public ActivityZxEcgGetAiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityZxEcgGetAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot numbers jump around:
        // startButton is slot 23, summaryCard slot 3 and splitGuideline slot 22. If a slot holds a
        // different view type, the cast throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (Button) bindings[23]
            , (CardView) bindings[3]
            , (Guideline) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (PublicIncludeTitleBinding) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            );
        // The two containers have no superclass field, so this class keeps them.
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Both containers were found by their plain tags; clearing the tags frees them.
        this.scrollRoot.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Links the title include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from the 0x1 that title changes set.
                // The title is invalidated as well, so it redraws with this binding.
                mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title can have pending work of its own even when this binding's bits are all clear.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title include; other ids return false.
                return onChangeTitleInclude((PublicIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleInclude(PublicIncludeTitleBinding TitleInclude, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }
    // bits of pending changes
    public long mDirtyFlags = 0xffffffffffffffffL;
}
