/*
 * Binds a device information layout to its views and to two click handlers. Static tables size a
 * 36-slot view array, map layout ids to slots and place an included title layout at slot 3 under
 * the root at slot 0. The constructor casts the slots into the parent's fields, clears binding
 * tags, builds two listeners and calls invalidateAll. Dirty bits, guarded by synchronizing on
 * this, decide what executeBindings does: bit 2 attaches the listeners, while bit 1 records a new
 * activity. Clicks come back through _internalCallbackOnClick, which reads mActivity at that
 * moment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.generated.callback.OnClickListener;
import com.welsanex.lepucare.mvp.ui.activity.Er1InfoActivity;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.duoek.widget.SwitchButtonEr2;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public class ActivityEr1InfoBindingImpl extends ActivityEr1InfoBinding implements OnClickListener.Listener {

    /**
     * A single include, hung under slot 0, whose nested binding occupies slot 3 of the same array.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array. It covers slots 4 to 35; slots 0 to 3
     * hold the root, the two buttons and the include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding for the included title. invalidateAll, hasPendingBindings and executeBindings
     * each forward to it.
     */
    @Nullable
    public final PublicIncludeTitleBinding mboundView1;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit value 1 marks a new activity and bit value 2 asks for the click listeners to be
     * attached. The field starts with all bits set, but the constructor's invalidateAll narrows it
     * to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // The size 36 must equal the count passed to mapBindings, because both describe the same
        // array of slots 0 to 35.
        sIncludes = new IncludedLayouts(36);
        sIncludes.setIncludes(0, new String[]{"public_include_title"}, new int[]{3},
                new int[]{com.welsanex.db.R.layout.public_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welsanex.db.R.id.id_0847, 4);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_device_name, 5);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_connect, 6);
        sViewsWithIds.put(com.welsanex.db.R.id.id_130b, 7);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0150, 8);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_ele, 9);
        sViewsWithIds.put(com.welsanex.db.R.id.rl_container_switcher, 10);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_switch_label, 11);
        sViewsWithIds.put(com.welsanex.db.R.id.test, 12);
        sViewsWithIds.put(com.welsanex.db.R.id.btn_switch_btn, 13);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0230, 14);
        sViewsWithIds.put(com.welsanex.db.R.id.target_hr, 15);
        sViewsWithIds.put(com.welsanex.db.R.id.target_hr_value, 16);
        sViewsWithIds.put(com.welsanex.db.R.id.id_084b, 17);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0232, 18);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_electric_reminder, 19);
        sViewsWithIds.put(com.welsanex.db.R.id.textView154, 20);
        sViewsWithIds.put(com.welsanex.db.R.id.id_014e, 21);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0258, 22);
        sViewsWithIds.put(com.welsanex.db.R.id.id_13cf, 23);
        sViewsWithIds.put(com.welsanex.db.R.id.id_14cb, 24);
        sViewsWithIds.put(com.welsanex.db.R.id.measurement_duration_cl, 25);
        sViewsWithIds.put(com.welsanex.db.R.id.id_124c, 26);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0105, 27);
        sViewsWithIds.put(com.welsanex.db.R.id.rl_marking_switcher, 28);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_er1_marking, 29);
        sViewsWithIds.put(com.welsanex.db.R.id.test_marking_tv, 30);
        sViewsWithIds.put(com.welsanex.db.R.id.id_01f2, 31);
        sViewsWithIds.put(com.welsanex.db.R.id.id_1440, 32);
        sViewsWithIds.put(com.welsanex.db.R.id.id_13ba, 33);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0103, 34);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_branchcode_val, 35);
    }

    public ActivityEr1InfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree and returns an Object[36]. Each view sits at the slot
        // chosen by its binding tag, by its id through sViewsWithIds, or by the include table.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public ActivityEr1InfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example: sViewsWithIds maps R.id.id_0103 to 34, so that view is the first argument and
        // becomes backButton. bindings[1] has no id entry and becomes resetButton, and bindings[2]
        // becomes unbindButton.
        super(bindingComponent, root, 0
                , (ImageView) bindings[34]
                , (ImageView) bindings[27]
                , (SwitchButton) bindings[21]
                , (BatteryView) bindings[8]
                , (SwitchButtonEr2) bindings[31]
                , (SwitchButtonEr2) bindings[13]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[22]
                , (ImageView) bindings[4]
                , (ImageView) bindings[17]
                , (ConstraintLayout) bindings[25]
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[28]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (ImageView) bindings[12]
                , (ImageView) bindings[30]
                , (TextView) bindings[20]
                , (TextView) bindings[35]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[29]
                , (TextView) bindings[26]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[33]
                , (TextView) bindings[23]
                , (ConstraintLayout) bindings[32]
                , (SwitchButton) bindings[24]
        );
        // Clears the binding tag that mapBindings used to locate this button. The root and
        // resetButton get the same treatment below.
        this.unbindButton.setTag(null);
        this.mboundView1 = (PublicIncludeTitleBinding) bindings[3];
        // Links the included title binding to this one as its container.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetButton.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The listeners are built once here and attached in executeBindings() only when bit 2 is set.
        this.mCallback2 = new OnClickListener(this, 2);
        // Source id 1 belongs to the reset button and is attached alongside mCallback2 in
        // executeBindings.
        this.mCallback1 = new OnClickListener(this, 1);
        // Must stay last: invalidateAll() dereferences mboundView1, so every field above has to be assigned
        // first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped and only bit 2, the listener
            // bit, remains.
            this.mDirtyFlags = 2L;
        }
        // Forwards the invalidation so the included title also rebinds in full.
        this.mboundView1.invalidateAll();

        // Schedules executeBindings for a later pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including bit 1 on its own.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title also makes this binding report pending work.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is accepted. Any other id returns false and changes nothing,
        // and a non-null value of another type fails the cast with ClassCastException.
        if (BR.activity == variableId) {
            setActivity((Er1InfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The switch has no cases, so every call returns false and reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Sets bit 1, which executeBindings() does not act on. Clicks read mActivity directly, so a new activity
     * takes effect on the next click.
     */
    @Override
    public void setActivity(@Nullable Er1InfoActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells property observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock. A bit set by another thread after this
            // point then triggers a fresh rebind instead of being wiped by the clear.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 2, so both listeners attach. After a
        // later setActivity alone the flags are 1, 1 & 2 is 0, and the listeners already attached
        // stay as they are.
        if ((dirtyFlags & 2L) != 0) {
            this.unbindButton.setOnClickListener(this.mCallback2);
            this.resetButton.setOnClickListener(this.mCallback1);
        }
        // Runs the included title's bindings on every pass, whatever the flags hold.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    // source id 1 comes from the reset button, 2 from the unbind button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // An id other than 1 or 2 matches no case, and the click is ignored.
        switch (sourceId) {
            case 1: {
                // Copied into a local so the null check and the call use the same reference, even
                // if setActivity runs in between.
                Er1InfoActivity activity = mActivity;
                boolean activityBoolean = false;

                if (activity != null) {
                    activityBoolean = true;
                }
                if (activityBoolean) {
                    activity.showResetAllDialog(false);
                }
                break;
            }
            case 2: {
                Er1InfoActivity activity = mActivity;
                boolean activityBoolean = false;

                if (activity != null) {
                    activityBoolean = true;
                }
                if (activityBoolean) {
                    activity.onClickUnbind();
                }
                break;
            }
        }
    }
}
