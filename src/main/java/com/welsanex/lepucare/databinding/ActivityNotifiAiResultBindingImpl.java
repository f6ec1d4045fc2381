/*
 * Binds an inflated layout to typed view references and keeps one included title binding rebinding
 * along with it. The two-argument constructor has mapBindings walk the view tree into a 13-slot
 * array, using sIncludes for the include and sViewsWithIds for views found by id, then passes the
 * slots to the superclass. A dirty-flag word guarded by synchronized(this) records pending work;
 * executeBindings clears it and runs the title's pending work, since this layout binds no
 * variables of its own.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.db.R;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityNotifiAiResultBindingImpl extends ActivityNotifiAiResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which contains the include whose binding lands in slot 1; the views
        // found by id take slots 2 to 12, so 13 slots cover them all.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"public_include_title"}, new int[] {1}, new int[] {com.welsanex.db.R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.llControls, 3);
        sViewsWithIds.put(R.id.tvHRNum, 4);
        sViewsWithIds.put(R.id.tvHRUnit, 5);
        sViewsWithIds.put(R.id.tvDetectTime, 6);
        sViewsWithIds.put(R.id.tvDuration, 7);
        sViewsWithIds.put(R.id.llCollection, 8);
        sViewsWithIds.put(R.id.llBottom, 9);
        sViewsWithIds.put(R.id.tvCorrect, 10);
        sViewsWithIds.put(R.id.tvError, 11);
        sViewsWithIds.put(R.id.tvNotSure, 12);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityNotifiAiResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed local fields, and field 0 is the included
     * title, as onFieldChange expects. Each slot is cast to the type the superclass constructor
     * expects at that argument position.
     */
    public ActivityNotifiAiResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (Button) bindings[12]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (ScrollView) bindings[2]
            , (PublicIncludeTitleBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; assigning it rather than OR-ing replaces narrower
                // pending bits, which a full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((PublicIncludeTitleBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the title marks this binding dirty with bit 0x1 and returns true; any
     * other field id returns false.
     */
    public final boolean onChangeIncludeTitle(PublicIncludeTitleBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the title runs, so a change arriving during the pass leaves a fresh
            // bit that hasPendingBindings still sees.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBinding);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
