/*
 * Builds the SDK's modal alert dialogs and sends each button press to a static handler that
 * dismisses the dialog and then calls SDKRoute or a listener supplied by the caller. Every dialog
 * here is non-cancelable, so only a button press closes it. If a member-edit dialog cannot be
 * shown, the code opens the edit screen directly; the generic alerts only log that failure. It
 * also sets up a TextView so that a click opens the agreement page in the SDK browser.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.orhanobut.logger.Logger;

/**
 * 通用Dialog
 */

public final class DialogCommon {
    /**
     * Asks for confirmation before editing the member. If building or showing the dialog throws,
     * the catch skips the question and calls SDKRoute.editMember directly, so the user still
     * reaches the edit screen.
     */
    public static void showEditMemberDialog(final Context context, final HHUserPro user) {
        try {
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dismissDialog(dialog, which))
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dialog, which) -> confirmEditMember(context, user, dialog, which))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMember(context, user);
        }
    }

    /**
     * Follows the same flow as showEditMemberDialog with a different message. Both the confirm
     * button and the failure fallback call SDKRoute.editMemberAndNotCall instead of editMember.
     */
    public static void showEditMemberForServiceDialog(final Context context, final HHUserPro member) {
        try {
            new AlertDialog.Builder(context, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member_for_service)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dismissServiceDialog(dialog, which))
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dialog, which) -> confirmEditMemberForService(context, member, dialog, which))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMemberAndNotCall(context, member);
        }
    }

    /**
     * Shows a message from a string resource with one acknowledgement button. A failure to show is
     * only logged, and the listener is never called.
     */
    public static void showOneButtonAlert(final Context context, int resId, final AlertOneButtonListener listener) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(resId)
                    .setPositiveButton(R.string.hh_alert_i_known, (dialog, which) -> handleOneButtonClick(listener, dialog, which))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * Takes the message as a ready string instead of a resource id; otherwise it works the same as
     * showOneButtonAlert.
     */
    public static void showOneButtonTextAlert(final Context context, String string, final AlertOneButtonListener listener) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(string)
                    .setPositiveButton(R.string.hh_alert_i_known, (dialog, which) -> handleOneButtonTextClick(listener, dialog, which))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void showTwoButtonAlert(final Context context, int resId, int positiveTextId, int negativeTextId, final AlertListener listener) {
        try {
            // Uses the AndroidX AppCompat builder, unlike the other dialogs here. The positive
            // button maps to onConfirm and the negative button to cancel, and each is followed by
            // dismissal.
            new androidx.appcompat.app.AlertDialog.Builder(context, R.style.hh_sdk_dialog).setMessage(resId)
                    .setPositiveButton(positiveTextId, (dialog, which) -> handleConfirmClick(listener, dialog, which))
                    .setNegativeButton(negativeTextId, (dialog, which) -> handleCancelClick(listener, dialog, which))
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.d("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void confirmEditMember(Context context, HHUserPro member, DialogInterface dialog, int which) {
        // Dismisses first so the dialog is closed before the edit screen is opened.
        dialog.dismiss();
        SDKRoute.editMember(context, member);
    }

    public static void dismissServiceDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void confirmEditMemberForService(Context context, HHUserPro member, DialogInterface dialog, int which) {
        dialog.dismiss();
        SDKRoute.editMemberAndNotCall(context, member);
    }

    public static void handleOneButtonClick(AlertOneButtonListener listener, DialogInterface dialog, int which) {
        // The listener may be null, and then the button only dismisses. When a listener is
        // present, it runs before dismiss.
        if (listener != null)
            listener.onClick();
        dialog.dismiss();
    }

    public static void handleOneButtonTextClick(AlertOneButtonListener listener, DialogInterface dialog, int which) {
        if (listener != null)
            listener.onClick();
        dialog.dismiss();
    }

    public static void handleConfirmClick(AlertListener listener, DialogInterface dialog, int which) {
        // Runs onConfirm before dismissing; with a null listener the button just closes the
        // dialog.
        if (listener != null)
            listener.onConfirm();
        dialog.dismiss();
    }

    public static void handleCancelClick(AlertListener listener, DialogInterface dialog, int which) {
        if (listener != null)
            listener.cancel();
        dialog.dismiss();
    }

    public interface AlertOneButtonListener {
        void onClick();
    }

    public interface AlertListener {
        void onConfirm();

        void cancel();
    }

    /**
     * 打开协议
     */
    public static void setProtocolText(TextView widget) {
        // A null view is ignored. Otherwise the text is replaced with the protocol string, and a
        // click anywhere on the view opens the agreement page.
        if (null != widget) {
            widget.setText(R.string.hh_call_protocol_str);
            widget.setOnClickListener(v -> openAgreement(v));
        }
    }

    public static void openAgreement(View widget) {
        // Uses the context of the clicked view to open the SDK browser on the fixed agreement
        // address.
        SDKRoute.browser(widget.getContext(), "https://sec.example/patient_web/agreement/index.html");
    }
}
