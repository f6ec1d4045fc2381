/*
 * Base frame that inflates a device's layout and looks up a fixed set of view ids. An id missing
 * from a layout leaves its field null, and each setter checks for null, so the same calls work on
 * every layout. The ChatViewModel drives it. show and hide toggle the whole frame. The state text
 * is shared between the calling message and the remote-video message. release stops the tip's
 * timer and the upload view.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * The controls laid over the doctor's video: hang-up, the call's state and messages, the
 * countdown tip, the real-name reminder and the record's upload. Each device kind inflates its own
 * layout; views a layout leaves out are skipped.
 */
public abstract class ChatControllerView extends FrameLayout {
    public final ChatViewModel viewModel;
    public View hangupButton;
    public TextView stateText;
    public TextView micText;
    public TextView recordTipText;
    public View recordingView;
    public View realNameTip;
    public View extraControls;
    public ImageView qrImage;
    public ChatTipView tipView;
    public UploadView uploadView;

    public ChatControllerView(@NonNull Context context, ChatViewModel viewModel, @LayoutRes int layoutId) {
        super(context);
        this.viewModel = viewModel;
        inflate(context, layoutId, this);
        hangupButton = findViewById(R.id.hh_controller_hangup);
        stateText = findViewById(R.id.hh_controller_state);
        micText = findViewById(R.id.hh_controller_mic);
        recordTipText = findViewById(R.id.hh_controller_record_tip);
        recordingView = findViewById(R.id.hh_controller_recording);
        realNameTip = findViewById(R.id.hh_controller_real_name);
        extraControls = findViewById(R.id.hh_controller_extra);
        qrImage = findViewById(R.id.hh_controller_qr);
        tipView = findViewById(R.id.hh_controller_tip);
        uploadView = findViewById(R.id.hh_controller_upload);
    }

    /**
     * Null-tolerant visibility switch. Hidden views use GONE, so they give up their space in the
     * layout.
     */
    private static void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the reminder to verify the real name.
     */
    public void update(boolean showRealName) {
        show(realNameTip, showRealName);
    }

    public void setHangupClickListener(OnClickListener listener) {
        if (hangupButton != null) hangupButton.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showController() {
        // Brought to the front of its parent first, so the controls sit above the sibling video
        // views.
        bringToFront();
        show();
    }

    public void hideController() {
        hide();
    }

    /**
     * Enables or disables the call's extra controls and the upload; hang-up always works.
     */
    public void setControllerEnabled(boolean enable) {
        // setEnabled on the extra-controls container applies to that view itself; its children
        // keep their own enabled state.
        if (extraControls != null) extraControls.setEnabled(enable);
        if (uploadView != null) uploadView.setEnabled(enable);
    }

    public void setMicEnabled(boolean enable) {
        if (micText != null) micText.setText(enable ? R.string.hh_chat_mic_on : R.string.hh_chat_mic_off);
    }

    public void setRemoteVideoVisible(boolean visible) {
        if (stateText == null) return;
        // stateText serves two messages, and whichever of setRemoteVideoVisible and
        // setCallingState ran last decides its text and visibility. For example,
        // setCallingState(true) followed by setRemoteVideoVisible(true) hides the calling text as
        // well.
        stateText.setText(R.string.hh_chat_remote_video_off);
        show(stateText, !visible);
    }

    public void setCallingState(boolean isCalling) {
        if (stateText == null) return;
        // Shares stateText with setRemoteVideoVisible, replacing its text on each call.
        stateText.setText(R.string.hh_chat_calling);
        show(stateText, isCalling);
    }

    public void showMessage(String msg) {
        if (tipView != null) tipView.showMessage(msg);
    }

    /**
     * Counts down on the tip, then runs the callback.
     */
    public void showCompleteTip(ChatTipView.CompleteCallback callback) {
        if (tipView != null) tipView.startCountdown(callback);
    }

    public void setTipVisible(boolean visible) {
        if (tipView == null) return;
        // Hiding goes through reset rather than a plain visibility change.
        if (visible) {
            tipView.showView();
        } else {
            tipView.reset();
        }
    }

    public void setRecording(boolean recording) {
        show(recordingView, recording);
    }

    public void setRecordTip(String tip) {
        if (recordTipText == null) return;
        recordTipText.setText(tip);
        // A null or empty tip hides the text. The text is set first, so a visible view never shows
        // a stale tip.
        show(recordTipText, tip != null && !tip.isEmpty());
    }

    public void showRecordInfo(MRecordInfo info) {
        if (uploadView != null) uploadView.setRecordInfo(info);
    }

    /**
     * Shows the order's QR code, which another phone scans to add to the record.
     */
    public void showQrCode(String url) {
        if (qrImage == null) return;
        qrImage.setVisibility(VISIBLE);
        // Glide loads the image in the background and ties the load to this view's context.
        Glide.with(getContext()).load(url).into(qrImage);
    }

    public void hideExtraControls() {
        show(extraControls, false);
    }

    public void release() {
        // Stops only the tip and the upload view; the controller itself stays attached and visible
        // as it was.
        if (tipView != null) tipView.cancelTimer();
        if (uploadView != null) uploadView.release();
    }
}
