/*
 * Envelope status values: 200 means success, and 401 triggers
 * HHNetApplicationConfig.handleStatusError.
 */
package com.galmenix.android.sdk.base.net;

class HHResponseCode {
    public static final int OK = 200;
    private static final int UnAuthorized = 401;

    public static boolean isUnauthorized(int status) {
        return UnAuthorized == status;
    }
}
