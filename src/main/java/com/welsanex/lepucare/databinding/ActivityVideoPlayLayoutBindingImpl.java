/*
 * Binds the video-play screen with no variables, exposing a root RelativeLayout, an included title
 * layout, a VideoView and an ImageView as fields. The two-argument constructor has mapBindings
 * fill a four-slot array from the static include and id tables, then passes the slots to the
 * three-argument constructor. Pending work is tracked in mDirtyFlags under the object lock.
 * executeBindings clears those bits and only runs the title binding, whose own pending state also
 * counts in hasPendingBindings.
 */
package com.welsanex.lepucare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.db.R;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityVideoPlayLayoutBindingImpl extends ActivityVideoPlayLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The include sits inside slot 0, the root, and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"public_include_title"}, new int[] {1}, new int[] {R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take fixed slots; for example, vv_play_video goes to slot 2, which the
        // constructor casts to VideoView.
        sViewsWithIds.put(R.id.vv_play_video, 2);
        sViewsWithIds.put(R.id.iv_video_play, 3);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityVideoPlayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPlayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (PublicIncludeTitleBinding) bindings[1]
            , (ImageView) bindings[3]
            , (VideoView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings found this view by its plain tag; clearing it frees the tag.
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from the 0x1 that title changes set.
                // The title is invalidated as well, so both redraw together.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((PublicIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(PublicIncludeTitleBinding TitleBinding, int fieldId) {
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
        // Runs the title binding's pending work; this binding has no views of its own to update.
        executeBindingsOn(titleBinding);
    }
    // bits of pending changes
    public long mDirtyFlags = 0xffffffffffffffffL;
}
