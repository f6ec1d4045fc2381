/*
 * A tip bar, hidden by default, that either shows a plain message or runs a once-per-second
 * countdown with formatted text, then hides itself and calls a completion callback. Both entry
 * points first call reset, which hides the view and cancels any running timer. As a result, a new
 * message or countdown always replaces the previous one.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class ChatTipView extends FrameLayout {

    public TextView tipText;
    public Timer countdownTimer;
    /**
     * Starting value for every countdown; cancelTimer copies it back into countdown, so changing
     * this static affects all views on their next reset.
     */
    public static int defaultCountdown = 3;
    public int countdown = defaultCountdown;

    public ChatTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void hideView() {
        setVisibility(GONE);
    }


    public void dismissTip() {
        hideView();
    }


    public final void initView() {
        View.inflate(getContext(), R.layout.hh_chat_tip_layout, this);
        tipText = findViewById(R.id.tips);
        hideView();
    }


    public void reset() {
        try {
            hideView();
            dismissTip();
            cancelTimer();
            HHActivityCompat.isInvalid(getContext());
        } catch (Exception exception) {
            Logger.d(exception.getMessage());
        }

    }

    public final void showView() {
        setVisibility(VISIBLE);
    }

    public void showMessage(String text) {
        reset();
        showView();
        tipText.setText(text);
    }

    public void startCountdown(CompleteCallback callback) {
        reset();
        showView();
        // A daemon timer thread, so a running countdown does not keep the process alive; the task
        // hops back to the UI thread through post before touching views.
        countdownTimer = new Timer(true);
        tipText.setText(getContext().getString(R.string.hh_video_transfer_call_text, countdown));
        TimerTask countdownTimerTask = new TimerTask() {
            @Override
            public void run() {
                // With the default 3, the runs at about 0, 1 and 2 seconds post a text refresh and
                // decrement countdown to 0. The run near 3 seconds posts completion, and reset
                // then cancels the timer and restores countdown to 3.
                if (countdown <= 0) {
                    ChatTipView.this.post(() -> notifyComplete(callback));
                } else {
                    ChatTipView.this.post(this::tick);
                    countdown--;
                }
            }

            private void notifyComplete(CompleteCallback callback) {
                reset();
                callback.onComplete();
            }

            private void tick() {
                ChatTipView.this.showView();
                tipText.setText(ChatTipView.this.getContext().getString(R.string.hh_video_transfer_call_text, countdown));
            }

        };
        countdownTimer.schedule(countdownTimerTask, 0, 1000);
    }

    public void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdown = defaultCountdown;
    }

    public interface CompleteCallback {
        void onComplete();
    }
}
