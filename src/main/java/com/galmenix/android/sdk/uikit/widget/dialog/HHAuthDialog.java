/*
 * Builds an alert dialog with a fixed message and two buttons, then wraps it so callers can only
 * show it. The builder keeps the two click listeners, and the dialog's show listener binds them to
 * the buttons, closing the dialog before each listener runs.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to agree before a purchase goes on; each button runs its listener with the
 * button's view.
 */
public class HHAuthDialog {
    private final AlertDialog dialog;

    private HHAuthDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class HHAuthDialogBuilder {
        private final Context context;
        private View.OnClickListener cancelListener;
        private View.OnClickListener confirmListener;

        public HHAuthDialogBuilder(Context context) {
            this.context = context;
        }

        public HHAuthDialogBuilder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public HHAuthDialogBuilder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public HHAuthDialog build() {
            final AlertDialog alert = new AlertDialog.Builder(context)
                    .setMessage("购药需要授权使用您的实名信息，是否同意？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("同意", null)
                    .create();
            // getButton gives the buttons only once the dialog has been shown, so they are bound
            // here; this runs again on every show.
            alert.setOnShowListener(d -> {
                View cancel = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                View confirm = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                // Replacing the button's click listener removes the alert's own dismissing
                // handler, so dismiss is called here explicitly.
                cancel.setOnClickListener(v -> {
                    alert.dismiss();
                    // The builder's fields are read at click time, so a listener set after build
                    // still applies.
                    if (cancelListener != null) cancelListener.onClick(v);
                });
                confirm.setOnClickListener(v -> {
                    alert.dismiss();
                    if (confirmListener != null) confirmListener.onClick(v);
                });
            });
            return new HHAuthDialog(alert);
        }
    }
}
