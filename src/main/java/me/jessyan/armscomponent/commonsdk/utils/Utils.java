/*
 * Starts ARouter navigation to a route path, either from a given context, with a Bundle added as
 * extras, or with no context.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class Utils {



    public static void startActivityByPath(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void startActivityByPathWithBundle(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    public static void navigateByPath(String path) {
        // Without a context ARouter uses the application context it was initialised with.
        ARouter.getInstance().build(path).navigation();
    }
}
