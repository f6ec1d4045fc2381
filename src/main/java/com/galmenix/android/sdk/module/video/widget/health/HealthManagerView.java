/*
 * A self-inflating view with a tip line, a countdown line and a hang-up button. The owner sets the
 * listener once, and each setCountDown call computes the time left at that moment, so it must be
 * called again to refresh the text.
 */
package com.galmenix.android.sdk.module.video.widget.health;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * Waiting for a health manager's appointment: a tip, the time left until it begins, and hang up.
 */
public class HealthManagerView extends FrameLayout {
    public TextView tipView, countDownView;

    public HealthManagerView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.hh_health_manager_layout, this);
        tipView = findViewById(R.id.hh_health_tip);
        countDownView = findViewById(R.id.hh_health_count_down);
    }

    public void setHangupListener(OnClickListener l) {
        findViewById(R.id.hh_health_hangup).setOnClickListener(l);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /** Minutes and seconds left until endTime; nothing once it has passed or is unknown. */
    public void setCountDown(long endTime) {
        // endTime is in epoch milliseconds and is compared against the wall clock.
        long left = endTime - System.currentTimeMillis();
        if (endTime <= 0 || left <= 0) {
            countDownView.setText("");
            return;
        }
        // Truncates: 125,999 ms left gives 125 s, shown as 2 minutes and 5 seconds.
        long seconds = left / 1000;
        countDownView.setText(getContext().getString(R.string.hh_health_count_down, seconds / 60, seconds % 60));
    }
}
