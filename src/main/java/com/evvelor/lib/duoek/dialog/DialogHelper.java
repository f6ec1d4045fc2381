/*
 * The layout is inflated once in newInstance. Every setter returns the helper so calls can be
 * chained. All window settings are applied only when createDialog runs, from onCreateDialog or a
 * direct call, so they must be set before the dialog is built. Dismiss listeners reach the dialog
 * directly when it is built outside a fragment, or through onDismiss when it is shown as one.
 */
package com.evvelor.lib.duoek.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog built around one inflated layout. The builder methods set texts, visibility and click
 * listeners on views of that layout and the dialog's theme, gravity, animation and cancel rules;
 * the dialog is shown as a DialogFragment (show(FragmentManager, tag)) or made directly with
 * createDialog.
 */
public class DialogHelper extends DialogFragment {
    /** A click listener for views of the dialog. */
    public interface onClickListener extends View.OnClickListener {
    }

    /**
     * Only set by newInstance. A DialogHelper created by the framework, for example when its
     * fragment is restored, has none, and onCreateDialog handles that.
     */
    private View contentView;
    private int themeRes;
    /**
     * -1 means the gravity is left as the theme gives it.
     */
    private int gravity = -1;
    private int animStyle;
    private boolean dialogCancelable = true;
    /**
     * Takes effect only while dialogCancelable is true; see createDialog.
     */
    private boolean cancelableOutside = true;
    private boolean widthMatchParent;
    /**
     * 0 means no fixed width; ignored when widthMatchParent is set.
     */
    private int widthDp;
    /**
     * The last dialog built by createDialog, used by isShowing, dismissDialog and
     * setOnDismissListener when not running as a fragment.
     */
    private Dialog createdDialog;
    private DialogInterface.OnDismissListener onDismissListener;

    public static DialogHelper newInstance(Context context, int layoutId) {
        DialogHelper helper = new DialogHelper();
        // Inflated with a null parent, so layout attributes of the layout's root are not applied
        // until the view is placed in the dialog.
        helper.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return helper;
    }

    public DialogHelper setStyle(int themeRes) {
        this.themeRes = themeRes;
        return this;
    }

    public DialogHelper setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogHelper setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public DialogHelper setDialogCancelable(boolean cancelable) {
        this.dialogCancelable = cancelable;
        return this;
    }

    public DialogHelper setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return this;
    }

    /** Shows the dialog as a full-width sheet at the bottom of the screen. */
    public DialogHelper setShowBottom(boolean showBottom) {
        // Passing false leaves earlier gravity and width settings unchanged rather than undoing
        // them.
        if (showBottom) {
            this.gravity = android.view.Gravity.BOTTOM;
            this.widthMatchParent = true;
        }
        return this;
    }

    public DialogHelper setWidthMatchParent(boolean widthMatchParent) {
        this.widthMatchParent = widthMatchParent;
        return this;
    }

    /** Width of the dialog window in dp. */
    public DialogHelper setWidth(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    public DialogHelper setText(int viewId, CharSequence text) {
        // Acts on the inflated layout at once, so it works before the dialog exists. The id must
        // be in the layout, or findViewById returns null and this throws.
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    public DialogHelper setText(int viewId, int resId) {
        this.<TextView>getView(viewId).setText(resId);
        return this;
    }

    public DialogHelper setVisibility(int viewId, int visibility) {
        this.<View>getView(viewId).setVisibility(visibility);
        return this;
    }

    public DialogHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        this.<View>getView(viewId).setOnClickListener(listener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E getView(int viewId) {
        return (E) contentView.findViewById(viewId);
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E findView(int viewId) {
        // Same lookup as getView.
        return (E) contentView.findViewById(viewId);
    }

    /** Builds the dialog with the layout and the settings made so far. */
    public Dialog createDialog(@Nullable Bundle savedInstanceState, Context context) {
        // Each call builds a new Dialog around the same contentView.
        Dialog dialog = new Dialog(context, themeRes);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so a view left in an earlier dialog is detached before
        // it is reused here.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCancelable(dialogCancelable);
        // Touching outside cancels only if the dialog is cancelable at all;
        // setDialogCancelable(false) wins over setCancelableOutside(true).
        dialog.setCanceledOnTouchOutside(dialogCancelable && cancelableOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            if (gravity != -1) {
                window.setGravity(gravity);
            }
            if (widthMatchParent) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (widthDp > 0) {
                // Converts dp to pixels and rounds to nearest: 101 dp at density 1.5 is 151.5, and
                // with the 0.5 added it becomes 152 px.
                int px = (int) (widthDp * context.getResources().getDisplayMetrics().density + 0.5f);
                window.setLayout(px, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
        }
        // When this is a shown fragment, DialogFragment makes itself the dialog's dismiss listener
        // and onDismiss forwards to onDismissListener. Setting it here too would replace that
        // hook.
        if (onDismissListener != null && !isAdded()) {
            dialog.setOnDismissListener(onDismissListener);
        }
        createdDialog = dialog;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            // Without a layout there is nothing to show, so the fragment dismisses itself and
            // returns a plain dialog to satisfy the non-null contract.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // The fragment's own cancelable flag is what DialogFragment applies to its dialog, so it
        // is kept equal to dialogCancelable.
        setCancelable(dialogCancelable);
        return createDialog(savedInstanceState, requireContext());
    }

    public DialogHelper setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        // A dialog already built outside a fragment gets the new listener at once; a fragment
        // dialog gets it later through onDismiss.
        if (createdDialog != null && !isAdded()) {
            createdDialog.setOnDismissListener(listener);
        }
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public boolean isShowing() {
        // The fragment's dialog is preferred, and the directly created one is used when the helper
        // is not shown as a fragment.
        Dialog dialog = getDialog() != null ? getDialog() : createdDialog;
        return dialog != null && dialog.isShowing();
    }

    /** Closes the dialog whether it was shown as a fragment or created directly. */
    public void dismissDialog() {
        if (isAdded()) {
            // The state-loss variant does not throw when called after the host has saved its
            // state.
            dismissAllowingStateLoss();
        } else if (createdDialog != null) {
            createdDialog.dismiss();
        }
    }
}
