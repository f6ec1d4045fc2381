package com.welsanex.lepucare.util.permission;

import android.Manifest;

/**
 * Expands a permission group name into the permissions PermissionUtils requests for it. Any other
 * string is taken as a single permission.
 */
public final class PermissionConstants {

    private static final String[] GROUP_CAMERA = {Manifest.permission.CAMERA};
    private static final String[] GROUP_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] GROUP_PHONE = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
    private static final String[] GROUP_SMS = {
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    private PermissionConstants() {
    }

    public static String[] getPermissions(String permission) {
        switch (permission) {
            case Manifest.permission_group.CAMERA:
                return GROUP_CAMERA;
            case Manifest.permission_group.LOCATION:
                return GROUP_LOCATION;
            case Manifest.permission_group.STORAGE:
                return GROUP_STORAGE;
            case Manifest.permission_group.PHONE:
                return GROUP_PHONE;
            case Manifest.permission_group.SMS:
                return GROUP_SMS;
            default:
                return new String[]{permission};
        }
    }
}
