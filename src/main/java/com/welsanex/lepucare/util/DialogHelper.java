/*
 * Shows MaterialDialog yes/no prompts for runtime permissions. Two variants send the user to the
 * app's system settings page through PermissionSetting; the other two report the decision through
 * a ShouldRequest callback. Each pair has one version that takes a Context and one that targets
 * the top activity from ActivityUtils. Every dialog disables back-key and outside-touch
 * cancelling, so the user can close it only with its two buttons.
 */
package com.welsanex.lepucare.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.util.permission.PermissionUtils;

public class DialogHelper {


    /**
     * permissionNames becomes the dialog body. On yes, the dialog closes and app settings open,
     * using the request-code variant when requestCode is non-null and the plain variant otherwise.
     * No only closes the dialog.
     */
    public static void showPermissionSettingDialog(Context context, String permissionNames, @Nullable Integer requestCode){

        new MaterialDialog.Builder(context)
                .title(R.string.public_tips)
                .content(permissionNames)
                .negativeText(R.string.public_no)
                .onNegative(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.public_yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        if(requestCode!=null)
                            PermissionSetting.openAppSettingsWithRequestCode(context, false, requestCode);
                        else
                            PermissionSetting.openAppSettings(context, false);
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }
    /**
     * Same dialog as showPermissionSettingDialog without a request code, but built on whichever
     * activity is on top at call time.
     */
    public static void showPermissionSettingDialogOnCurrent(String permissionNames){
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, or one that is finishing, nothing is shown and the call returns
        // silently.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.public_tips)
                .content(permissionNames)
                .negativeText(R.string.public_no)
                .onNegative(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.public_yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        PermissionSetting.openAppSettings(activity, false);
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }

    /**
     * Asks whether to go ahead with a permission request. No calls onDecision(false) and yes calls
     * onDecision(true), each after dismissing the dialog. Because the dialog cannot be cancelled,
     * the buttons are the only place the user's answer reaches shouldRequest.
     */
    public static void showRationaleDialog(Context activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest, String permissionNames) {
        new MaterialDialog.Builder(activity)
                .title(R.string.public_tips)
                .content(permissionNames)
                .negativeText(R.string.public_no)
                .onNegative(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        shouldRequest.onDecision(false);
                    }
                })
                .positiveText(R.string.public_yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        shouldRequest.onDecision(true);
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build()
                .show();


    }
   /**
    * Top-activity version of showRationaleDialog. When there is no usable activity, it returns
    * without calling shouldRequest at all, so a caller waiting on onDecision gets no answer in
    * that case.
    */
   public static void showRationaleDialogOnCurrent(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest,String permissionNames) {
       Activity activity = ActivityUtils.getTopActivity();
       if (activity == null || activity.isFinishing()) {
           return;
       }
       new MaterialDialog.Builder(activity)
               .title(R.string.public_tips)
               .content(permissionNames)
               .negativeText(R.string.public_no)
               .onNegative(new MaterialDialog.SingleButtonCallback(){
                   @Override
                   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                       dialog.dismiss();
                       shouldRequest.onDecision(false);
                   }
               })
               .positiveText(R.string.public_yes)
               .onPositive(new MaterialDialog.SingleButtonCallback() {
                   @Override
                   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                       dialog.dismiss();
                       shouldRequest.onDecision(true);
                   }
               })
               .cancelable(false)
               .canceledOnTouchOutside(false)
               .build()
               .show();
    }
}
