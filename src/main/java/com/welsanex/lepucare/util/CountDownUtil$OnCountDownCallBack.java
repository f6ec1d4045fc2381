package com.welsanex.lepucare.util;

public interface CountDownUtil$OnCountDownCallBack {
    void onFinish();

    void onProcess(int days, int hours, int minutes, int seconds);
}
