/*
 * Drives the waiting-room screen shown while a call waits to be matched with a doctor.
 * getWidgetView builds the WaitingRoomView, wires its cancel and change-doctor buttons, and calls
 * refreshView to fill in the doctor's name and photo. Queue numbers and a tip can arrive before
 * that view exists, so setQueueNum and setTip2 park them in fields that refreshView later applies.
 * Both buttons pass a fast-click guard before opening a confirmation dialog, and timeoutTask
 * switches the view to its timeout state when run.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.WaitingRoomView;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

/**
 * Display state : while waiting to match the doctor
 * to handle :change other doctor button click
 */

public class WaitingViewModel extends CallViewModel {
    /**
     * Null until getWidgetView runs; the setters check it to choose between buffering a value and
     * posting it to the view.
     */
    public WaitingRoomView waitingRoom;
    public HHCallInfo callInfo;
    /**
     * Buffered queue position and total, held only while the view is missing; zero in both means
     * nothing is pending.
     */
    public int queueNum;
    public int queueTotal;
    public String pendingTip = null;

    public WaitingViewModel(Context context, HHCallInfo callInfo) {
        super(context);
        this.callInfo = callInfo;
    }

    /**
     * The waiting room takes nothing from the call's bundle, and it has no animation to stop.
     */
    @Override
    public void initWithBundle(Bundle bundle) {
    }

    @Override
    public void onPause() {
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onResume() {

    }

    @Override
    public void onDestroy() {
        clearListener();
    }

    @Override
    public View getWidgetView() {
        Logger.d("get Waiting call view");
        // Each call builds a fresh view and replaces the field, so later updates go to the most
        // recently returned view.
        waitingRoom = new WaitingRoomView(context);
        waitingRoom.setCancleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClick(view);
            }
        });
        waitingRoom.setChangeDoctorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeDoctorClick(view);
            }
        });
        refreshView();
        return waitingRoom;
    }

    /**
     * Expects waitingRoom to be set, as getWidgetView does just before calling it; the doctor
     * fields are skipped when callInfo is null, but buffered queue data and tip are still applied.
     */
    public final void refreshView() {
        if (this.callInfo != null) {
            waitingRoom.setDoctorName(callInfo.doctorName);
            ImageView doctorIcon = waitingRoom.getDoctorIcon();
            if (doctorIcon != null) {
                // On a landscape tablet the photo is scaled with CENTER_INSIDE so all of it fits
                // inside the icon.
                if (HHDeviceHelper.isTablet(context)
                        && context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    doctorIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                // Glide shows the inherited loading image until the doctor photo from callInfo has
                // loaded.
                RequestOptions options = new RequestOptions()
                        .placeholder(getLoadingImageRes());
                Glide.with(context)
                        .load(callInfo.photoUrl)
                        .apply(options)
                        .into(doctorIcon);
            }
        }
        // apply the queue numbers and tip that arrived before the view existed
        if (queueNum > 0 || queueTotal > 0) {
            updateNum(queueNum, queueTotal);
            // Resetting to zero keeps a later refresh from pushing the same numbers again; for
            // example, setQueueNum(3, 10) before the view exists stores 3 and 10, the first
            // refresh posts them, then both return to 0.
            queueNum = 0;
            queueTotal = 0;
        }
        if (pendingTip != null) {
            updateTip(pendingTip);
        }
    }

    @Override
    public ImageView getIconView() {
        return waitingRoom == null ? null : waitingRoom.getDoctorIcon();
    }

    public final void updateNum(final int num, final int total) {
        if (waitingRoom == null) return;
        // Posting queues the change on the view's message queue, so callers on any thread reach
        // the view on the UI thread.
        waitingRoom.post(new Runnable() {
            @Override
            public void run() {
                waitingRoom.setNum(num, total);
            }
        });
    }

    public final void updateTip(final String tip) {
        if (waitingRoom == null) return;
        waitingRoom.post(new Runnable() {
            @Override
            public void run() {
                waitingRoom.setTip(tip);
            }
        });
    }

    private void onCancelClick(View view) {
        hangupIfAllowedNow();
    }

    private void onChangeDoctorClick(View view) {
        hangupIfAllowed();
    }

    public final void hangupIfAllowedNow() {
        // When HHUIUtils.isFastClick reports a rapid repeat tap, nothing happens, so one tap opens
        // one dialog.
        if (HHUIUtils.isFastClick()) return;
        showCancelWaitingDialog();
    }

    public final void hangupIfAllowed() {
        if (HHUIUtils.isFastClick()) return;
        showChangeDoctorDialog();
    }

    /**
     * A value stored before the view exists is kept only until refreshView; a second call before
     * then overwrites it.
     */
    public void setQueueNum(int num, int total) {
        if (waitingRoom != null) {
            updateNum(num, total);
        } else {
            queueNum = num;
            queueTotal = total;
        }
    }

    public void setTip2(final String tip) {
        if (waitingRoom != null) {
            updateTip(tip);
        } else {
            this.pendingTip = tip;
        }
    }

    /**
     * Does nothing if the view was never built, so it can run at any point after construction.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (waitingRoom != null) {
                waitingRoom.showTimeout();
            }
        }
    };


}
