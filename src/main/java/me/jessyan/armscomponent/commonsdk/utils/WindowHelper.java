/*
 * Sets the colours and icon modes of an activity's status and navigation bars directly on its
 * Window. Colour arguments pass through resolve, which decides whether an int is a resource id or
 * a colour value. statusColor does the window flag work every status colour needs. Many public
 * methods are aliases that forward to setStatusBarColor or setStatusBarLightMode.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status and navigation bar colours and icon modes of an activity window.
 * Colour arguments may be a colour resource id or a colour value; resource ids are resolved.
 */
public class WindowHelper {

    /**
     * The top byte of a resource id is its package id: 0x7f for app resources and 0x01 for the
     * framework. Example: 0xFFFFFFFF has top byte 0xff and is returned as a colour, while an id
     * with top byte 0x7f is looked up. A colour whose alpha byte is 0x7f or 0x01 is also tried as
     * an id and kept when the lookup fails.
     */
    private static int resolve(Context context, int colorOrRes) {
        int pkg = colorOrRes >>> 24;
        if (pkg == 0x7f || pkg == 0x01) {
            try {
                return ContextCompat.getColor(context, colorOrRes);
            } catch (Resources.NotFoundException ignored) {
                // a colour value that merely looks like an id
            }
        }
        return colorOrRes;
    }

    private static void statusColor(Window window, int color) {
        // A translucent status bar ignores setStatusBarColor, and the window draws the bar
        // background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Sets the status bar colour; the argument is a colour value or a colour resource id. */
    public static void setStatusBarColor(Activity activity, int colorOrRes) {
        statusColor(activity.getWindow(), resolve(activity, colorOrRes));
    }

    /** Light (dark icons) or dark (light icons) status bar. */
    public static void setStatusBarColor(Window window, boolean light) {
        setStatusBarLightMode(window, light);
    }

    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        // Skips resolve: colorRes must be a resource id, and a colour value here makes
        // ContextCompat throw.
        statusColor(activity.getWindow(), ContextCompat.getColor(activity, colorRes));
    }

    /** Status bar colour from a colour resource; does nothing for a context that is no activity. */
    public static void setStatusBarColorRes(Context context, int colorRes) {
        if (context instanceof Activity) {
            setStatusBarColorRes((Activity) context, colorRes);
        }
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setStatusBarView(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(resolve(activity, color));
    }

    /** Lays the content out behind a transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // ORs into the existing flags, so a light status bar set earlier stays; LAYOUT_STABLE
        // keeps the insets the same when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        statusColor(window, Color.TRANSPARENT);
    }

    /** Keeps the content above the soft keyboard and colours the status bar. */
    public static void assistActivity(Activity activity, int colorOrRes) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setStatusBarColor(activity, colorOrRes);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setStatusBarLightMode(activity.getWindow(), light);
    }

    public static void setStatusBarLightMode(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Example: flags 0 with light true becomes SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; light false
        // clears only that bit and keeps the rest.
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Window window, boolean light) {
        setStatusBarLightMode(window, light);
    }

    public static void setStatusBarAppearance(Window window, boolean light) {
        setStatusBarLightMode(window, light);
    }

    public static void setStatusBarMode(Window window, boolean light) {
        setStatusBarLightMode(window, light);
    }

    public static void setStatusBarStyle(Window window, boolean light) {
        setStatusBarLightMode(window, light);
    }
}
