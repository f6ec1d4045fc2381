package com.welsanex.lepucare.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a single tap from a double tap: a second tap within DOUBLE_CLICK_TIME ms of the first is a
 * double click. Subclasses override the one they handle.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_TIME = 300;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DOUBLE_CLICK_TIME) {
            lastClickTime = 0;
            onDoubleClick(v);
        } else {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public void onSingleClick(View v) {
    }

    public void onDoubleClick(View v) {
    }
}
