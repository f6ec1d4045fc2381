/*
 * Extends HHBaseRatingBar with a Handler for running tasks after a delay. Each constructor creates
 * the Handler, and postRunnableDelayed schedules a task at the current uptime plus the delay.
 * Every post is tagged with a random per-instance token, so all of this instance's pending posts
 * can be matched together, for example by Handler.removeCallbacksAndMessages(postToken).
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.UUID;

public class HHAnimationRatingBar extends HHBaseRatingBar {
    public Runnable pendingTask;
    public Handler handler;
    public String postToken = UUID.randomUUID().toString();

    public HHAnimationRatingBar(Context context) {
        super(context);
        initHandler();
    }

    public HHAnimationRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public HHAnimationRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    public final void initHandler() {
        // The no-argument Handler binds to the looper of the constructing thread, normally the UI
        // thread for a view.
        handler = new Handler();
    }

    public void postRunnableDelayed(Runnable task, long delay) {
        if (handler == null) {
            handler = new Handler();
        }

        // postAtTime uses the uptimeMillis clock, so the due time is computed on that same clock.
        long when = SystemClock.uptimeMillis() + delay;
        handler.postAtTime(task, postToken, when);
    }

}
