/*
 * Singleton that runs a call action once camera and microphone are granted. If both are already
 * granted, the action runs at once. Otherwise the action and its context are stored and the
 * activity is asked for the permissions. The screen must then call onPermissionResult from its
 * permission callback, which checks again and either runs the action or drops it. Only one action
 * waits at a time, so a later check replaces an earlier one.
 */
package com.galmenix.android.sdk.module.home;

import android.app.Activity;
import android.content.Context;

import com.galmenix.android.sdk.module.permission.PermissionUtils;

/**
 * Makes sure camera and microphone are granted before a call; when they must be asked for, the
 * screen's permission answer is passed on through onPermissionResult.
 */
public final class CallPermission {
    private static final CallPermission instance = new CallPermission();
    private CallPermissionResult pending;
    private Context pendingContext;

    public interface CallPermissionResult {
        void onGranted();
    }

    private CallPermission() {
    }

    public static CallPermission getInstance() {
        return instance;
    }

    public void checkPermission(Context context, CallPermissionResult result) {
        if (PermissionUtils.havePermission(context)) {
            // Clears any older waiting action, so a later permission result can't run it.
            pending = null;
            pendingContext = null;
            result.onGranted();
        } else if (context instanceof Activity) {
            pending = result;
            pendingContext = context;
            PermissionUtils.askForPermissions((Activity) context);
        }
    }

    /**
     * Runs the waiting call when the permissions are now granted; drops it either way.
     */
    public void onPermissionResult() {
        CallPermissionResult result = pending;
        Context context = pendingContext;
        // The fields are cleared before the action runs, so a repeated result runs it at most
        // once.
        pending = null;
        pendingContext = null;
        // If the user denied the permissions, the action is dropped without notice.
        if (result != null && PermissionUtils.havePermission(context)) {
            result.onGranted();
        }
    }
}
