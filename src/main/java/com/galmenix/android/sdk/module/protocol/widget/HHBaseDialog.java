/*
 * Base dialog that cannot be dismissed by back or an outside tap. Its setContentView inflates the
 * layout itself and hands the root view to bindViews, so subclasses wire their views right after
 * calling setContentView with a layout id.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Dialog whose subclass wires the views of its layout in bindViews.
 */
public abstract class HHBaseDialog extends Dialog {

    /**
     * The user's answer: confirmed or not; onClick2 is the dialog's second link.
     */
    public interface HHConfirmListener {
        void onConfirm(boolean confirm);

        /**
         * Has an empty default, so listeners without a second link need not implement it.
         */
        default void onClick2() {
        }
    }

    public HHBaseDialog(@NonNull Context context) {
        super(context);
        // Not cancelable, so only the dialog's own buttons can close it.
        setCancelable(false);
    }

    public abstract void bindViews(View view);

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        // bindViews runs after the view is set, so the views it finds already belong to the
        // dialog.
        bindViews(view);
    }
}
