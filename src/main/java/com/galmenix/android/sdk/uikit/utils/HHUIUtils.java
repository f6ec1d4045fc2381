/*
 * Static helpers for view code: hiding the soft keyboard, applying one fixed set of WebView
 * settings, sizing and placing a small preview view, and debouncing clicks. Preview sizes come
 * either from dimension resources or from dp values converted to pixels by UnitsUtils. Those dp
 * values branch on the device type that HHConfig reports. The only shared state is the static
 * last-click time, which isFastClick both reads and writes.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.UnitsUtils;
import com.orhanobut.logger.Logger;

/**
 * 工具类
 */
public class HHUIUtils {
    /**
     * Hides the keyboard for the view that currently holds focus in the activity. It does nothing
     * for a non-Activity context or when no view has focus.
     */
    public static void hideSoftInputFromActivity(Context context) {
        if(context == null) return;
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(activity.getCurrentFocus() == null) return;
            try {
                View view = activity.getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                view.clearFocus();

                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                // Failures are printed and not rethrown, so callers never see them.
                e.printStackTrace();
            }
        }
    }

    public static void hideSoftInput(View v) {
        // A view that is not attached to a window has no window token, so there is no window to
        // hide the keyboard from.
        if(v == null || v.getWindowToken() == null) return;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Null is ignored; every setting is written to the view's own WebSettings.
     */
    public static void configureWebView(WebView view) {
        if (view == null) return;
        WebSettings webSettings = view.getSettings();
        // 关闭Web缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setGeolocationEnabled(true);
        // 允许混合内容（兼容模式）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 禁用file
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Same as createLayoutParams with onLeft false, which gives the 10 dp top margin.
     */
    public static FrameLayout.LayoutParams createDefaultLayoutParams(Context context) {
        return createLayoutParams(context, false);
    }

    /**
     * Starts from the resource dimensions and keeps them only when custom preview size is enabled;
     * otherwise it picks a device-specific size. The variable named radius is passed as the
     * height.
     */
    public static FrameLayout.LayoutParams createLayoutParams(Context context, boolean onLeft) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.hp_video_small_width),
                context.getResources().getDimensionPixelSize(R.dimen.hp_video_small_height));
        if (!HHConfig.enableCustomPreviewSize) {
            int radius = (int) UnitsUtils.toPixels(context, 72);
            int width = (int) UnitsUtils.toPixels(context, 120);
            if (HHConfig.isTvDevice()) {
                // On TV the size follows the screen height: a height of 1080 gives a radius of
                // 1080 * 160 / 540 = 320 and a width of 320 * 0.8125 = 260.
                radius = (int) (HHDisplayHelper.getScreenHeight(context) * 160f / 540f);
                width = (int) (radius * 0.8125f);
            } else if (HHConfig.isSoundDevice()) {
                // Sound devices scale the 120 x 72 dp defaults by 1.5, giving 180 dp wide and 108
                // dp high.
                width = (int) (width * 1.5);
                radius = (int) (radius * 1.5);
            } else {
                // All other devices use 100 dp wide and 150 dp high.
                width = (int) UnitsUtils.toPixels(context, 100);
                radius = (int) UnitsUtils.toPixels(context, 150);
            }
            params = new FrameLayout.LayoutParams(width, radius);
        }
        // The top margin is 36 dp when onLeft is true, otherwise 10 dp.
        int topMargin = (int) UnitsUtils.toPixels(context, onLeft ? 36 : 10);
        int leftMargin = (int) UnitsUtils.toPixels(context, 5);

        if (HHConfig.isTvDevice() || HHConfig.isSoundDevice()) {
            //右边距20dp
            leftMargin = (int) UnitsUtils.toPixels(context, 20);
        }

        // leftMargin goes in the right-margin slot, so the 5 or 20 dp gap is on the right side and
        // the left and bottom margins stay 0.
        params.setMargins(0, topMargin, leftMargin, 0);
        return params;
    }



    //最后一次点击的时间
    public static long lastClickTime = 0;

    /**
     * Returns true, without moving the stamp, when called within 300 ms of the last accepted
     * click; otherwise it records now and returns false. Example: accepted at 1000, a call at 1200
     * returns true, a call at 1400 returns false. The stamp is static, so one fast click anywhere
     * blocks every caller.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Sizes the view to 120 x 159 dp with a 36 dp top margin and a 15 dp right and end margin, or
     * to the full screen with no margins. It expects LinearLayout params. Another params type or a
     * null view throws inside the try, which prints the error and leaves the view unchanged.
     */
    public static void setLocalPreviewSize(Context context, View view, boolean fullScreen) {
        Logger.d("setLocalPreviewSize = "+fullScreen);
        int radius = (int) UnitsUtils.toPixels(context, 159);
        int width = (int) UnitsUtils.toPixels(context, 120);
        int topMargin = (int) UnitsUtils.toPixels(context, 36);
        int leftMargin = (int) UnitsUtils.toPixels(context, 15);

        if (fullScreen) {
            radius = HHDisplayHelper.getScreenHeight(context);
            width = HHDisplayHelper.getScreenWidth(context);
            topMargin = 0;
            leftMargin = 0;
        }
        try {

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.width = width;
            lp.height = radius;
            lp.setMargins(0, topMargin, leftMargin, 0);
            // Setting the end margin as well keeps the same spacing when margins resolve by layout
            // direction.
            lp.setMarginEnd(leftMargin);
            view.setLayoutParams(lp);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
