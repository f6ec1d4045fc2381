/*
 * Holds the signed-in user's id and token, which HHRequestConfig adds to requests that need user
 * info; clear resets both.
 */
package com.galmenix.android.sdk.base.net;

import android.text.TextUtils;

public final class HHNetUserInfo {
    public static long userId;
    public static String userToken;

    public static void setUserId(long userId) {
        HHNetUserInfo.userId = userId;
    }

    public static void clear() {
        userId = 0;
        userToken = null;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String token) {
        // Null or empty tokens are ignored, so only clear removes a stored token.
        if (!TextUtils.isEmpty(token)) {
            userToken = token;
        }
    }

    public static long getUserId() {
        return userId;
    }
}
