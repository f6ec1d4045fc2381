/*
 * Sends the user to this app's page in system settings, either without waiting or for a result
 * when an Activity can receive one. shouldOpenSettings only checks that the general settings
 * screen resolves.
 */
package com.welsanex.lepucare.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * 跳转到系统设置里本应用的详情页，让用户手动开启被拒绝的权限
 */
public class PermissionSetting {

    /**
     * @param newTask true 时在新任务栈中打开（调用方不是 Activity 时必须如此）
     */
    public static void openAppSettings(Context context, boolean newTask) {
        Intent intent = appDetailsIntent(context);
        // Starting an activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK throws,
        // so such contexts always get the flag.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 从 Activity 打开时以 requestCode 等待返回结果；其它 Context 无法接收结果，按 openAppSettings 打开
     */
    public static void openAppSettingsWithRequestCode(Context context, boolean newTask, int requestCode) {
        if (context instanceof Activity && !newTask) {
            ((Activity) context).startActivityForResult(appDetailsIntent(context), requestCode);
        } else {
            openAppSettings(context, newTask);
        }
    }

    /**
     * 系统中存在可跳转的设置页时返回 true
     */
    public static boolean shouldOpenSettings() {
        Context context = Utils.getApp();
        return new Intent(Settings.ACTION_SETTINGS).resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent appDetailsIntent(Context context) {
        // A package: URI naming this app's package selects this app's own details page.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
