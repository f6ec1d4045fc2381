/*
 * Base model for the in-call chat controls. Subclasses supply the controller and camera views,
 * which are built lazily on first use and then cached. Showing the controller starts a five-second
 * timer on a main-thread handler that hides it again, and each show restarts that timer. Button
 * presses go out through chatListener, which the owning call model sets. destroy cancels the timer
 * and releases the record and the controller view.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

/**
 * The in-call chat's controls: each kind of device (phone, tablet, TV) builds its own controller
 * view and camera view once; the call's state reaches them through this model, and their buttons
 * reach the call through the OnChatListener.
 */
public abstract class ChatViewModel {

    /**
     * What the chat's controls ask of the running call.
     */
    public interface OnChatListener {
        String getOrderId();

        HHDoctorInfo getDoctorInfo();

        int getVideoSource();

        boolean isChatting();

        long getChatDuration();

        void onHangup();

        void onChangeDoctor();

        void onFinishChat();

        void onUpload();

        void onRealName(boolean fromCall);

        void onSwitchCamera();

        void onTakePhoto();

        /** Returns whether the flash was switched. */
        boolean onSwitchFlash(boolean open);
    }

    /** The tools hide again this long after they were shown. */
    public static final long HIDE_TOOLS_DELAY = 5000L;

    public final Context context;
    /**
     * Bound to the main looper, so the hide always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks finds and cancels exactly what postDelayed
     * queued.
     */
    public final Runnable hideToolsTask = this::hideTools;
    public OnChatListener chatListener;
    public boolean hideChangeDoctor;
    public boolean hideUpload;
    public boolean mHideExtraControls;
    public MRecordInfo record;
    public ChatControllerView chatControllerView;
    public HHCustomCameraView chatCameraView;

    public ChatViewModel(Context context) {
        this.context = context;
    }

    public abstract ChatControllerView createControllerView();

    /** The device's own camera view, or null where the device takes no photos. */
    public abstract HHCustomCameraView createCameraView();

    public ChatControllerView getControllerView() {
        // Built at most once; later calls return the same view.
        if (chatControllerView == null) chatControllerView = createControllerView();
        return chatControllerView;
    }

    public HHCustomCameraView getCameraView() {
        if (chatCameraView == null) chatCameraView = createCameraView();
        return chatCameraView;
    }

    public final void hangup() {
        // A press is dropped when no listener is set, for example after the call model cleared it.
        if (chatListener != null) chatListener.onHangup();
    }

    public final void changeDoctor() {
        if (chatListener != null) chatListener.onChangeDoctor();
    }

    /**
     * (Re)starts the countdown after which the tools hide.
     */
    public final void delayHideTools() {
        // Removing before posting keeps only one hide pending. Shows at 0 s and at 3 s lead to a
        // hide at 8 s, not at 5 s.
        handler.removeCallbacks(hideToolsTask);
        handler.postDelayed(hideToolsTask, HIDE_TOOLS_DELAY);
    }

    public void onControllerShown() {
        delayHideTools();
    }

    public void showTools() {
        showController();
    }

    public void hideTools() {
        hideControls();
    }

    public void hideControls() {
        hideController();
    }

    public void showController() {
        // Every show restarts the hide countdown.
        getControllerView().showController();
        delayHideTools();
    }

    public void hideController() {
        getControllerView().hideController();
    }

    /**
     * The doctor's video is on: the calling state ends and the chat starts.
     */
    public void onVideoConnected() {
        // The calling state is switched off before the controller is shown.
        setCallingState(false);
        onChatStart();
    }

    public void onChatStart() {
        showController();
    }

    /**
     * Shows the call's record on the controls once the chat runs.
     */
    public void initChat() {
        // Nothing is shown until a record has been bound.
        if (record != null) showRecordInfo(record);
    }

    public void bindRecord(MRecordInfo record) {
        this.record = record;
        if (record != null) showRecordInfo(record);
    }

    public void refresh() {
        initChat();
    }

    /**
     * A group call keeps its doctor: the controls offer no change of doctor.
     */
    public void enableMultiMode() {
        hideChangeDoctor = true;
    }

    public void setMicEnabled(boolean enable) {
        getControllerView().setMicEnabled(enable);
    }

    public void setRemoteVideoVisible(boolean visible) {
        getControllerView().setRemoteVideoVisible(visible);
    }

    public void showCompleteTip(ChatTipView.CompleteCallback callback) {
        getControllerView().showCompleteTip(callback);
    }

    public void setCallingState(boolean isCalling) {
        getControllerView().setCallingState(isCalling);
    }

    public void showMessage(String msg) {
        getControllerView().showMessage(msg);
    }

    public void setControllerEnabled(boolean enable) {
        getControllerView().setControllerEnabled(enable);
    }

    public void setTipVisible(boolean visible) {
        getControllerView().setTipVisible(visible);
    }

    public void setCompleteCallback(ChatTipView.CompleteCallback callback) {
        getControllerView().showCompleteTip(callback);
    }

    public void setRecording(boolean recording) {
        getControllerView().setRecording(recording);
    }

    public void setRecordTip(String tip) {
        getControllerView().setRecordTip(tip);
    }

    public void showRecordInfo(MRecordInfo result) {
        getControllerView().showRecordInfo(result);
    }

    /** Returns whether the chat consumed the back key; by default the call handles it. */
    public boolean onBackPressed() {
        return false;
    }

    public void destroy() {
        // The timer is cancelled first, so no hide runs against released views. onDestroy then
        // lets subclasses add their own teardown.
        handler.removeCallbacks(hideToolsTask);
        onDestroy();
    }

    public void onDestroy() {
        release();
    }

    /**
     * Stops the pending hide and lets go of the record's and the controls' listeners.
     */
    public void release() {
        handler.removeCallbacks(hideToolsTask);
        // Only views that were already built are released; release never creates the controller.
        if (record != null) record.release();
        if (chatControllerView != null) chatControllerView.release();
    }
}
