package com.welsanex.lepucare.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short and long toasts of the app, from a string resource or a text. Safe to call from any thread:
 * the toast is posted to the main thread. Empty texts are not shown.
 */
public class ToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private static void post(final CharSequence text, final int duration, final boolean centered) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(Utils.getApp(), text, duration);
                if (centered) {
                    current.setGravity(Gravity.CENTER, 0, 0);
                }
                current.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    private static CharSequence text(int resId) {
        return Utils.getApp().getText(resId);
    }

    public static void showToast(CharSequence msg) {
        post(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(int resId) {
        showToast(text(resId));
    }

    public static void show(CharSequence msg) {
        showToast(msg);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    public static void showShort(CharSequence msg) {
        showToast(msg);
    }

    public static void showShort(int resId) {
        showToast(resId);
    }

    public static void showLong(CharSequence msg) {
        post(msg, Toast.LENGTH_LONG, false);
    }

    public static void showLong(int resId) {
        showLong(text(resId));
    }

    public static void showLongText(CharSequence msg) {
        showLong(msg);
    }

    public static void showText(CharSequence msg) {
        showToast(msg);
    }

    public static void showText(int resId) {
        showToast(resId);
    }

    public static void showShortText(CharSequence msg) {
        showToast(msg);
    }

    public static void showToastText(CharSequence msg) {
        showToast(msg);
    }

    public static void showTextToast(CharSequence msg) {
        showToast(msg);
    }

    public static void showMessage(CharSequence msg) {
        showToast(msg);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showRes(int resId) {
        showToast(resId);
    }

    public static void showShortRes(int resId) {
        showToast(resId);
    }

    public static void showTextRes(int resId) {
        showToast(resId);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showToastById(int resId) {
        showToast(resId);
    }

    public static void showMessageRes(int resId) {
        showToast(resId);
    }

    public static void showCenteredRes(int resId) {
        post(text(resId), Toast.LENGTH_SHORT, true);
    }

    public static void showError(int resId) {
        showToast(resId);
    }

    public static void showError(CharSequence msg) {
        showToast(msg);
    }

    public static void showErrorToast(int resId) {
        showToast(resId);
    }

    public static void showInfo(int resId) {
        showToast(resId);
    }

    public static void showInfo(CharSequence msg) {
        showToast(msg);
    }

    public static void showSuccess(int resId) {
        showToast(resId);
    }

    public static void showTip(int resId) {
        showToast(resId);
    }

    public static void showTip(CharSequence msg) {
        showToast(msg);
    }
}
