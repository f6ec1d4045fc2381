/*
 * Receives 401 statuses and their messages from HHGsonRequest; the method body is empty.
 */
package com.galmenix.android.sdk.base.net;

public class HHNetApplicationConfig {

    public static void handleStatusError(int status, String error_msg) {
    }
}
