/*
 * Declares only a callback: onProcess carries days, hours, minutes and seconds, and onFinish has
 * no arguments; no timer logic is here.
 */
package com.welsanex.lepucare.util;


public final class CountDownUtil {

    public interface OnCountDownCallBack {
        void onFinish();

        void onProcess(int days, int hours, int minutes, int seconds);
    }
}
