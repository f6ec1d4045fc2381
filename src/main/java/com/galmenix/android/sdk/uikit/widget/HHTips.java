/*
 * Shows centred short toasts and one cancelable progress dialog per instance. showProgress builds
 * the dialog on first need with icon type 1 and shows it unless it is already showing.
 * dismissProgress dismisses it and drops the reference, so the next show builds a new one on the
 * context passed then.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.galmenix.android.sdk.uikit.widget.dialog.HHTipDialog;
import com.orhanobut.logger.Logger;

public class HHTips {
    public HHTipDialog tipDialog;
    public final void createDialog(Context context) {
        tipDialog = new HHTipDialog.Builder(context)
                .setIconType(1)
                .create();
        // If the user cancels the dialog it stays referenced, so the next showProgress shows that
        // same dialog again.
        tipDialog.setCancelable(true);
    }

    public void showToastRes(Context context, int msgId) {
        Toast toast = Toast.makeText(context, msgId,
                Toast.LENGTH_SHORT);
        // Centred with no offset, as every toast here is.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void dismissProgress(Context context) {
        try {
            // When HHActivityCompat reports the context as finishing, the dialog is neither
            // dismissed nor cleared.
            if (HHActivityCompat.isFinishing(context)) {
                return;
            }
            if (tipDialog != null) {
                tipDialog.dismiss();
                tipDialog = null;
            }
        }catch (Exception e) {
            // Errors are printed and not rethrown.
            e.printStackTrace();
        }
    }

    public HHTips showProgress(Context context) {
        try {
            if (tipDialog == null) {
                createDialog(context);
            }
            // Returns this so calls can be chained, and avoids showing the dialog twice.
            if(tipDialog.isShowing()) return this;
                tipDialog.show();
        } catch (Exception e) {
            // Errors are printed, logged and swallowed, and this is still returned.
            e.printStackTrace();
            Logger.d("showProgress error:" + e.getLocalizedMessage());
        }
        return this;
    }

    public void showToastMessage(Context context, String s) {
        Toast toast = Toast.makeText(context, s,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
