/*
 * Counts call duration in one-second steps and reports the running total to a listener. start
 * cancels any previous run, seeds elapsed, and schedules a task on a daemon Timer that fires at
 * once and then every 1000 ms. Each firing posts tick to the handler obtained from the context, so
 * onElapsed runs on that handler's thread rather than on the timer thread.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.os.Handler;

import com.galmenix.android.sdk.uikit.Handlers;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class HHAvChatTimer {
    public Timer timer;
    public TimerTask task;
    public long elapsed;
    public OnTimer listener;
    public Handler handler;

    public HHAvChatTimer(Context context, OnTimer listener) {
        this.listener = listener;
        this.handler = Handlers.getHandler(context);
    }

    /**
     * elapsed grows before it is reported, so start(5000) first reports 6000, right after
     * scheduling.
     */
    public final void tick() {
        elapsed += 1000;
        if (listener != null) {
            listener.onElapsed(elapsed);
        }
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            // Nulling the task makes getTask build a new one on the next start, since
            // java.util.Timer rejects a TimerTask that was already scheduled or cancelled.
            task = null;
        }
    }

    public final TimerTask getTask() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.post(() -> {
                        tick();
                    });
                }
            };
        }
        return task;
    }

    /**
     * clear the listener
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * restart counting from the given elapsed time
     */
    public void start(long elapsed) {
        try {
            stopTimer();
            this.elapsed = elapsed;
            timer = new Timer(true);
            timer.schedule(getTask(), 0, 1000);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * stop 定时器停止
     */
    public void stop() {
        stopTimer();
    }

    public interface OnTimer {
        void onElapsed(long elapsed);
    }
}
