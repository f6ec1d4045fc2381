/*
 * Chat view model for tablet mode that forwards the base class's UI calls to one
 * TabletControllerView, skipping each call while that view is null. The controller is built once
 * in createControllerView, and its hang-up button calls hangup(). Touch-to-show is wired only when
 * HHConfig.isSoundDevice() is true. When the chat starts, a QR code is requested for the order id
 * and its URL is shown on the controller on success. Back handling and the finish dialog are left
 * to the base class.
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
import com.galmenix.android.sdk.module.video.widget.chat.TabletControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class TabletChatVM extends ChatViewModel {
    public TabletControllerView tabletControllerView;
    public QrUploadDC qrUploader;
    public TabletChatVM(Context context) {
        super(context);
        qrUploader = new QrUploadDC(context);

    }

    @Override
    public HHCustomCameraView createCameraView() {
        // Do not show custom camera in tablet mode
        return null;
    }

    @Override
    public void hideControls() {
        if (tabletControllerView != null) {
            tabletControllerView.hide();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // release() and the controller release run after super.destroy(); exceptions from either
        // are swallowed, including when the controller was never created.
        try {
            release();
            tabletControllerView.release();
        } catch (Exception e) {
        }
    }

    @Override
    public void setMicEnabled(boolean enable) {
        if (tabletControllerView != null) {
            tabletControllerView.setMicEnabled(enable);
        }
    }

    @Override
    public void setRemoteVideoVisible(boolean visible) {
        if (tabletControllerView != null) {
            tabletControllerView.setRemoteVideoVisible(visible);
        }
    }

    @Override
    public void showCompleteTip(ChatTipView.CompleteCallback callback) {
        if (tabletControllerView != null) {
            tabletControllerView.showCompleteTip(callback);
        }
    }

    @Override
    public void setCallingState(boolean isCalling) {
        if (tabletControllerView != null) {
            tabletControllerView.setCallingState(isCalling);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (tabletControllerView != null) {
            tabletControllerView.showMessage(msg);
        }
    }

    private void onHangupClick(View view) {
        hangup();
    }

    private boolean onControllerTouch(View view, MotionEvent event) {
        return showControllerView();
    }

    /**
     * Used as the touch listener; returning false lets the touch continue to the view's normal
     * handling after the controller is shown.
     */
    public final boolean showControllerView() {
        if (tabletControllerView != null) {
            tabletControllerView.bringToFront();
            tabletControllerView.show();
            onControllerShown();
        }
        return false;
    }

    /**
     * chatListener must already be set, because it is read here without a null check.
     */
    public final void requestQrCode() {
        // The result goes to showQrCode, which takes the URL from qrUploader.mData and ignores the
        // string argument.
        qrUploader.get(chatListener.getOrderId(), this::showQrCode);
    }

    private void showQrCode(boolean status, String s) {
        // Any failed status, missing data, empty codeUrl or absent controller leaves the screen
        // unchanged.
        if (status && qrUploader.mData != null && !TextUtils.isEmpty(qrUploader.mData.codeUrl) && tabletControllerView != null) {
            tabletControllerView.showQrCode(qrUploader.mData.codeUrl);
        }
    }

    @Override
    public void onChatStart() {
        // Each chat start sends a new QR request and needs chatListener to be set by then.
        requestQrCode();
    }

    @Override
    public ChatControllerView createControllerView() {
        // Later calls return the same instance, so listeners are attached only once.
        if (tabletControllerView != null) return tabletControllerView;
        tabletControllerView = new TabletControllerView(context, this);
        tabletControllerView.setHangupClickListener(this::onHangupClick);
        // On devices that are not sound devices no touch listener is set, so touching the
        // controller does not show it again through this class.
        if (HHConfig.isSoundDevice()) {
            tabletControllerView.setOnTouchListener(this::onControllerTouch);
        }
        if (mHideExtraControls) {
            tabletControllerView.hideExtraControls();
        }
        return tabletControllerView;
    }
}
