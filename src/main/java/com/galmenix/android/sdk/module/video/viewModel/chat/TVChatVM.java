/*
 * Chat view model for TV mode that forwards the base class's UI calls to one TvControllerView,
 * skipping each call while that view is still null. createControllerView builds and wires the view
 * once; touching it shows it again and its hang-up button calls hangup(). On chat start a QR code
 * is requested for the current order id, and its URL is put on the controller when the reply
 * succeeds. If the TV QR setting is on and the chat has lasted at least finishThresholdMillis,
 * back opens a finish dialog instead of the default back handling, and confirming that dialog
 * calls chatListener.onFinishChat.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.uploader.QrCode;
import com.galmenix.android.sdk.module.uploader.QrUploadDC;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.TVFinishDialog;
import com.galmenix.android.sdk.module.video.widget.chat.TvControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class TVChatVM extends ChatViewModel {
    public TvControllerView tvControllerView;
    /**
     * Chat duration in milliseconds from which back opens the finish dialog: 60 * 1000 = 60000,
     * one minute, and the check uses >= so exactly 60000 already counts.
     */
    public long finishThresholdMillis = 60 * 1000L;
    public QrUploadDC qrUploader;
    public TVChatVM(Context context) {
        super(context);
        qrUploader = new QrUploadDC(context);

    }

    @Override
    public HHCustomCameraView createCameraView() {
        // Do not show custom camera in tv mode
        return null;
    }

    @Override
    public void hideControls() {
        if (tvControllerView != null) {
            tvControllerView.hide();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // super.destroy() runs first; any exception from release() or from the controller's
        // release is swallowed, including the NullPointerException when no controller was ever
        // created, so destroy always returns normally.
        try {
            release();
            tvControllerView.release();
        } catch (Exception e) {
        }
    }

    @Override
    public void setMicEnabled(boolean enable) {
        if (tvControllerView != null) {
            tvControllerView.setMicEnabled(enable);
        }
    }

    @Override
    public void setRemoteVideoVisible(boolean visible) {
        if (tvControllerView != null) {
            tvControllerView.setRemoteVideoVisible(visible);
        }
    }

    @Override
    public void showCompleteTip(ChatTipView.CompleteCallback callback) {
        if (tvControllerView != null) {
            tvControllerView.showCompleteTip(callback);
        }
    }

    @Override
    public void setCallingState(boolean isCalling) {
        if (tvControllerView != null) {
            tvControllerView.setCallingState(isCalling);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (tvControllerView != null) {
            tvControllerView.showMessage(msg);
        }
    }

    private void onHangupClick(View view) {
        hangup();
    }

    /**
     * Returning false from showControllerView leaves the touch unconsumed, so the view's own touch
     * handling still runs after the controller is shown.
     */
    private boolean onControllerTouch(View view, MotionEvent event) {
        return showControllerView();
    }

    /**
     * Raises the controller above its siblings, shows it and then lets the base class react
     * through onControllerShown; the return value is always false and serves as the touch
     * listener's result.
     */
    public final boolean showControllerView() {
        if (tvControllerView != null) {
            tvControllerView.bringToFront();
            tvControllerView.show();
            onControllerShown();
        }
        return false;
    }

    /**
     * chatListener must already be set, because it is read here without a null check.
     */
    public final void requestQrCode() {
        // The reply arrives in showQrCode, which reads the code URL from qrUploader.mData rather
        // than from the callback's string argument.
        qrUploader.get(chatListener.getOrderId(), this::showQrCode);
    }

    private void showQrCode(boolean status, String s) {
        // The code is shown only when the request succeeded, data with a non-empty codeUrl exists
        // and a controller is attached; in every other case nothing changes on screen.
        if (status && qrUploader.mData != null && !TextUtils.isEmpty(qrUploader.mData.codeUrl) && tvControllerView != null) {
            tvControllerView.showQrCode(qrUploader.mData.codeUrl);
        }
    }

    public final void showFinishDialog() {
        // Confirming the dialog runs onFinishConfirmed, which does nothing if chatListener has
        // been cleared meanwhile.
        TVFinishDialog.show(context, this::onFinishConfirmed);
    }

    private void onFinishConfirmed() {
        if (chatListener != null) {
            chatListener.onFinishChat();
        }
    }

    @Override
    public void onChatStart() {
        // A new QR request is sent on every chat start, so this relies on chatListener already
        // being set.
        requestQrCode();
    }

    @Override
    public boolean onBackPressed() {
        // Example: with the setting on and a chat in progress, a duration of 59999 falls through
        // to super, while 60000 opens the dialog and returns true to mark back as handled.
        if (HHConfig.isTvQrEnabled() && chatListener != null && chatListener.isChatting() && chatListener.getChatDuration() >= finishThresholdMillis) {
            showFinishDialog();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public ChatControllerView createControllerView() {
        // Returning the existing view keeps later calls from building a second controller or
        // wiring its listeners twice.
        if (tvControllerView != null) return tvControllerView;
        tvControllerView = new TvControllerView(context, this);
        tvControllerView.setHangupClickListener(this::onHangupClick);
        tvControllerView.setOnTouchListener(this::onControllerTouch);
        // mHideExtraControls is applied only while the controller is being created, so changing it
        // later has no effect on a controller that already exists.
        if (mHideExtraControls) {
            tvControllerView.hideExtraControls();
        }
        return tvControllerView;
    }
}
