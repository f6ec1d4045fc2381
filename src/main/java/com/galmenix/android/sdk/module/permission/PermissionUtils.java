/*
 * Checks and requests the SDK's runtime permissions as fixed groups: CALL is camera and
 * microphone, MEDIA is camera and external storage, and LOCATION is fine and coarse location. The
 * have* methods only check. The ask* methods only start the system request, and the answer arrives
 * in the activity's onRequestPermissionsResult with that group's request code. goPermissionSetting
 * opens the app's settings page for when a request is no longer shown.
 */
package com.galmenix.android.sdk.module.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the SDK: camera and microphone for calls (request 10001), media for
 * photos (10002), location for web pages (10003), reading storage (10004).
 */
public final class PermissionUtils {
    private static final String[] CALL = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final String[] MEDIA = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private PermissionUtils() {
    }

    /**
     * True only when every listed permission is granted. It stops at the first one that is
     * missing, and an empty list counts as granted.
     */
    private static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Covers only camera and microphone, the CALL group that CallPermission relies on.
     */
    public static boolean havePermission(Context context) {
        return granted(context, CALL);
    }

    public static boolean haveCamera(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    public static boolean haveReadSdcard(Context context) {
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean haveWriteSdCard(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean haveLocation(Context context) {
        return granted(context, LOCATION);
    }

    public static void askForPermissions(Activity activity) {
        // The answer comes back with request code 10001; CallPermission.onPermissionResult then
        // checks the grant again itself.
        ActivityCompat.requestPermissions(activity, CALL, 10001);
    }

    public static void askMediaPermissions(Activity activity) {
        // Asks for camera together with storage read and write under code 10002.
        ActivityCompat.requestPermissions(activity, MEDIA, 10002);
    }

    public static void askLocationPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, LOCATION, 10003);
    }

    public static void askReadForPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10004);
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void goPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
