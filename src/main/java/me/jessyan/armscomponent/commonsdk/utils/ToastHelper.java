/*
 * Shows a short toast on whichever activity ActivityUtils reports as topmost, from either a string
 * resource id or a literal text.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;

public class ToastHelper {
    public static void showToastRes(int res) {
        Toast.makeText(ActivityUtils.getTopActivity(), res, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMessage(String msg) {
        Toast.makeText(ActivityUtils.getTopActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
