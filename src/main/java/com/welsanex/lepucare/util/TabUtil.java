/*
 * Treats the user as logged in only when a login token is non-empty and SPTool.isLoginWithout() is
 * false.
 */
package com.welsanex.lepucare.util;

import android.text.TextUtils;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

public class TabUtil {
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(LoginUtil.getLoginToken()) && !SPTool.isLoginWithout();
    }
}
