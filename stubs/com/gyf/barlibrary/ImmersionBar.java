// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): status/navigation bar colours via the window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity activity;
    private final Window window;
    private Integer statusBarColor, navigationBarColor;
    private boolean darkFont, keyboardEnable;
    private View titleBar;

    private ImmersionBar(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity, activity.getWindow()); }
    public static ImmersionBar with(Fragment fragment) { return with(fragment.requireActivity()); }
    public static ImmersionBar with(Activity activity, Dialog dialog) { return new ImmersionBar(activity, dialog.getWindow()); }

    public ImmersionBar statusBarColor(int colorRes) { statusBarColor = ContextCompat.getColor(activity, colorRes); return this; }
    public ImmersionBar navigationBarColor(int colorRes) { navigationBarColor = ContextCompat.getColor(activity, colorRes); return this; }
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) { darkFont = isDarkFont; return this; }
    /**
     * statusAlpha is ignored here; where dark status text is not supported, the library instead
     * darkens the status bar by that alpha.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) { darkFont = isDarkFont; return this; }
    /**
     * This and navigationBarWithKitkatEnable ignore their argument and change nothing.
     */
    public ImmersionBar statusBarColorTransformEnable(boolean enable) { return this; }
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) { return this; }
    public ImmersionBar keyboardEnable(boolean enable) { keyboardEnable = enable; return this; }
    public ImmersionBar titleBar(View view) { titleBar = view; return this; }

    public void init() {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColor != null) window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The title bar gets no padding for the status bar height here, which the library adds.
        if (titleBar != null && statusBarColor == null) titleBar.setBackgroundColor(0);
    }

    public void destroy() {
        titleBar = null;
    }
}
