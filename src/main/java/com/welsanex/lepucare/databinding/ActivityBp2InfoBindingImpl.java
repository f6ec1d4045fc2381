/*
 * Binds a layout of 28 mapped slots, wires four click handlers and forwards their clicks to the
 * bound activity. The static tables tell mapBindings which slot each include and id'd view goes
 * into; the constructor casts the slots into fields, stores itself as the root's binding and calls
 * invalidateAll. Dirty bits in mDirtyFlags record pending work. executeBindings takes and clears
 * them under the lock, attaches the listeners when bit 0x2 is set and then runs the included title
 * binding.
 */
package com.welsanex.lepucare.databinding;

import com.welsanex.lepucare.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

/**
 * Implements the callback Listener so the four OnClickListener objects built in the constructor
 * route their clicks back into _internalCallbackOnClick.
 */
public class ActivityBp2InfoBindingImpl extends ActivityBp2InfoBinding implements com.welsanex.lepucare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes public_include_title, whose binding lands in slot 5; the size
        // 28 must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"public_include_title"},
            new int[] {5},
            new int[] {com.welsanex.db.R.layout.public_include_title});
        // Maps each view id to its slot, 6 to 27. For example switch_vibrate goes to slot 14,
        // which the constructor casts to a Switch, and btn_switch_btn goes to slot 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welsanex.db.R.id.id_0740, 6);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0816, 7);
        sViewsWithIds.put(com.welsanex.db.R.id.id_146f, 8);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_bp2p_setting_name, 9);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_bp2p_setting_status, 10);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_bp2p_setting_battery, 11);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0239, 12);
        sViewsWithIds.put(com.welsanex.db.R.id.id_11ea, 13);
        sViewsWithIds.put(com.welsanex.db.R.id.switch_vibrate, 14);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0872, 15);
        sViewsWithIds.put(com.welsanex.db.R.id.rl_container_switcher, 16);
        sViewsWithIds.put(com.welsanex.db.R.id.tv_switch_label, 17);
        sViewsWithIds.put(com.welsanex.db.R.id.test, 18);
        sViewsWithIds.put(com.welsanex.db.R.id.btn_switch_btn, 19);
        sViewsWithIds.put(com.welsanex.db.R.id.target_hr, 20);
        sViewsWithIds.put(com.welsanex.db.R.id.target_hr_value, 21);
        sViewsWithIds.put(com.welsanex.db.R.id.id_084b, 22);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0303, 23);
        sViewsWithIds.put(com.welsanex.db.R.id.tvVoiceNum, 24);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0104, 25);
        sViewsWithIds.put(com.welsanex.db.R.id.id_13ba, 26);
        sViewsWithIds.put(com.welsanex.db.R.id.id_0103, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button resetAllButton;
    /**
     * Binding of the included title from slot 5. invalidateAll, hasPendingBindings and
     * executeBindings all pass through to it, so it must be assigned before invalidateAll runs.
     */
    @Nullable
    public final PublicIncludeTitleBinding titleBinding;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener resetAllListener;
    /**
     * Each listener carries a source number that picks the case in _internalCallbackOnClick: alert
     * 1, version arrow 2, reset-all 3, unbind 4.
     */
    @Nullable
    public final android.view.View.OnClickListener alertListener;
    @Nullable
    public final android.view.View.OnClickListener unbindListener;
    @Nullable
    public final android.view.View.OnClickListener versionArrowListener;

    /**
     * mapBindings walks the root and fills a 28-slot array from sIncludes and sViewsWithIds, which
     * the other constructor then consumes.
     */
    public ActivityBp2InfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices passed to super must line up with the static tables. The local field count
     * is 0 because no observable object is registered.
     */
    public ActivityBp2InfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (com.evvelor.lib.duoek.widget.SwitchButtonEr2) bindings[19]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            );
        // These views were found through their binding tags; clearing the tag after mapping leaves
        // the View tag unset.
        this.btWirelessHrAlert.setTag(null);
        this.cLayout.setTag(null);
        this.cLayout5.setTag(null);
        this.resetAllButton = (android.widget.Button) bindings[3];
        this.resetAllButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the title as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.titleBinding = (PublicIncludeTitleBinding) bindings[5]);
        // Stores this binding as the root's tag so it can be looked up from the root view.
        setRootTag(root);
        // listeners
        this.resetAllListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 3);
        this.alertListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 1);
        this.unbindListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 4);
        this.versionArrowListener = new com.welsanex.lepucare.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 and schedules the first pass, which attaches the listeners created just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the field starts with every bit set, and this
                // narrows it to bit 0x2, the bit that triggers listener wiring.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * The lock guards only the read of mDirtyFlags; the included title is then asked for its own
     * pending work.
     */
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

    /**
     * Sets bit 0x1 and schedules a rebind, but executeBindings ignores that bit. The click
     * callbacks read mActivity when a click happens, not at bind time.
     */
    @Override
    public void setActivity(@Nullable com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true only for BR.activity; any other id returns false and stores nothing. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set by another thread during this
            // pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll rewires the listeners. A setActivity call alone (bit
        // 0x1) skips this, since the listeners already read the latest activity.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btWirelessHrAlert.setOnClickListener(this.unbindListener);
            this.cLayout.setOnClickListener(this.alertListener);
            this.resetAllButton.setOnClickListener(this.resetAllListener);
            this.cLayout5.setOnClickListener(this.versionArrowListener);
        }
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // This case needs no activity, so it works even before setActivity is called.
            case 1: {
                // open the heart-rate alert screen
                Utils.navigateByPath("/app/Er1HrAlertActivity");
                break;
            }
            case 2: {
                // localize variables for thread safety
                // com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity activity
                com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // With no activity bound, the click is dropped without any effect.
                if (activityJavaLangObjectNull) {



                    activity.onClickVersionArrow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.showResetAllDialog(false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickUnbind();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
