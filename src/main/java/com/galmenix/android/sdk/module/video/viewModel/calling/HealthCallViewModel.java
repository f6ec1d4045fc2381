/*
 * Waiting screen for a health-manager call. initWithBundle reads a begin time and starts a
 * once-per-second countdown on a Handler that pushes the target time into the HealthManagerView.
 * Tips that arrive before the view exists are buffered and applied once getWidgetView builds it.
 * The hang-up button reports a cancel to the shared listener, and onDestroy both clears the
 * listener and stops the countdown.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.comment.DataFormatUtil;
import com.galmenix.android.sdk.module.video.widget.health.HealthManagerView;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class HealthCallViewModel extends CallViewModel {
    public HHCallInfo callInfo;
    public HealthManagerView healthView;
    /**
     * Holds the latest tip received before the view existed; a later tip overwrites an earlier
     * one, so only the newest is shown.
     */
    public String pendingTip = null;
    /**
     * Target time in milliseconds; 0 means no countdown, and stopCountDown resets it to 0 so a
     * tick already running will not reschedule.
     */
    public long endTime = 0;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this object.
     */
    public Handler handler = new Handler();
    public String beginTime = null;
    public HealthCallViewModel(Context context, HHCallInfo info) {
        super(context);
        callInfo = info;
    }

    @Override
    public View getWidgetView() {
        Logger.d("get health Waiting call view");
        healthView = new HealthManagerView(context);
        healthView.setHangupListener(this::onHangupClick);
        applyPendingTip();
        return healthView;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void initWithBundle ( Bundle bundle) {
        // The bundle must be non-null here; the countdown starts right away, possibly before the
        // view exists.
        this.beginTime = bundle.getString("hh_video_health_begin_time");
        startCountDown(beginTime);
        Logger.d("Health countDown getBeginTime - " + this.beginTime);
    }

    @Override
    public void onDestroy() {
        clearListener();
        stopCountDown();
    }

    @Override
    public void onPause() {
        // empty
    }

    @Override
    public void updateTip(String tip) {
        if (healthView != null) {
            setTip3(tip);
        } else {
            pendingTip = tip;
        }
    }

    public final void applyPendingTip() {
        if (pendingTip != null) {
            setTip3(pendingTip);
        }
    }
    /**
     * Posting to the view applies the tip on the UI thread even when updateTip is called from
     * elsewhere.
     */
    public final void setTip3(final String tip) {
        if (healthView == null) return;
        healthView.post(new Runnable() {
            @Override
            public void run() {
                healthView.setTip(tip);
            }
        });
    }

    public void startCountDown(String time) {
        endTime = DataFormatUtil.parseTimeMillis(time);
        Logger.d("Health CountDown begin time - " + time);
        handler.post(countDownRunnable);
    }

    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.d("Health CountDown runnable - " + endTime);
            // Ticks that fire before the view is built skip the display update but still
            // reschedule.
            if (healthView != null) {
                healthView.setCountDown(endTime);
            }
            // Reschedules only while the target lies in the future: with endTime 10 seconds ahead
            // it runs about ten more times; with 0 or a past time it runs once and stops.
            if (endTime > 0 && endTime - System.currentTimeMillis() > 0) {
                // 1秒后执行runnable
                handler.postDelayed(this, 1000);
            }
        }
    };

    public final void stopCountDown() {
        endTime = 0;
        // Removing pending callbacks stops the next scheduled tick, so no update reaches the view
        // after destroy.
        handler.removeCallbacks(countDownRunnable);
    }

    private void onHangupClick(View view) {
        notifyCancel();
    }

    public final void notifyCancel() {
        // Taps flagged by HHUIUtils.isFastClick are ignored; otherwise the cancel carries a
        // health-manager log message.
        if (HHUIUtils.isFastClick()) return;
        if (listener != null) listener.onCancel("用户健康管理取消等待");
    }

}
