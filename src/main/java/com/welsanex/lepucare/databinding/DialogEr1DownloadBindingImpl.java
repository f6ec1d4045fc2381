/*
 * Binds the download dialog so that a click on confirmButton dismisses the bound popup, and
 * mboundView1 shows a formatted downloading message. Construction maps ten slots, creates one
 * click callback and marks the binding dirty with 0x2. executeBindings applies the listener and
 * the text when it sees that flag. setPopup records the popup and raises 0x1, but the click
 * callback reads mPopup only when a click happens. Dirty flags are read and written under this
 * object's lock.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.BR;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.generated.callback.OnClickListener;

public class DialogEr1DownloadBindingImpl extends DialogEr1DownloadBinding implements com.welsanex.lepucare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are located by id in slots 3 to 9. Slots 0 to 2 (the root, mboundView1 and
        // confirmButton) have no entry here, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.cancel_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.close_text, 6);
        sViewsWithIds.put(R.id.ble_download, 7);
        sViewsWithIds.put(R.id.usb_download, 8);
        sViewsWithIds.put(R.id.file_import, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public DialogEr1DownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogEr1DownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText comes from slot 5 and confirmButton from slot 2. messageText, cancelText,
        // closeText, bleDownload, usbDownload and fileImport take slots 3, 4, 6, 7, 8 and 9 in
        // that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.confirmButton.setTag(null);
        // The root and mboundView1 have no field in the abstract class, so they are held here for
        // executeBindings.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Overwrites the all-ones field initializer with 0x2, so the first pass sets the listener
        // and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment also clears any pending 0x1, a bit no step in executeBindings
                // reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.popup == variableId) {
            setPopup((com.welsanex.lepucare.view.Er1DownPop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopup(@Nullable com.welsanex.lepucare.view.Er1DownPop Popup) {
        this.mPopup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends property id 2 to observers of this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps any flag set during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            // Formats the device_downloading_message resource with the er1_ecg string as its
            // single argument. Both are read from mboundView1's resources, so the text follows the
            // current configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1,
                this.mboundView1.getResources().getString(R.string.device_downloading_message, this.mboundView1.getResources().getString(R.string.er1_ecg)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId and the clicked view are ignored, because confirmButton is the only view given
        // this callback.
        com.welsanex.lepucare.view.Er1DownPop popup = mPopup;
        boolean popupJavaLangObjectNull = false;



        popupJavaLangObjectNull = (popup) != (null);
        if (popupJavaLangObjectNull) {


            // Runs only when a popup has been set; a click before setPopup is dropped.
            popup.dismiss();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popup
        flag 1 (0x2L): null
    flag mapping end*/
}
