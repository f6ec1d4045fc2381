/*
 * Phone-specific controller built on ChatControllerView: the constructor inflates the mobile
 * layout and looks up the panel, the tools view and each button once, and the public setters let
 * the owner attach click listeners later. The panel and the tools view are always shown and hidden
 * together. A tap on the tools icon goes through showTools, which also runs the owner's
 * showToolsCallback. The owner calls onVideoConnected once the remote video arrives and uses
 * setControllerEnabled to lock or unlock the buttons as a group.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * The phone's controls: besides the common ones, a panel of buttons (switch camera, take a photo,
 * upload, change doctor, verify real name, invite a member) and the flash tools, shown and hidden
 * by a tap on the video.
 */
public class MobileControllerView extends ChatControllerView {
    public View panel;
    public ChatToolsView toolsView;
    public View cameraSwitchButton;
    public View takePhotoButton;
    public View uploadButton;
    public View changeDoctorButton;
    public View realNameButton;
    public View inviteButton;
    public Runnable showToolsCallback;

    public MobileControllerView(@NonNull Context context, ChatViewModel viewModel) {
        super(context, viewModel, R.layout.hh_chat_controller_mobile);
        panel = findViewById(R.id.hh_controller_panel);
        toolsView = findViewById(R.id.hh_controller_tools);
        cameraSwitchButton = findViewById(R.id.hh_controller_camera_switch);
        takePhotoButton = findViewById(R.id.hh_controller_take_photo);
        uploadButton = findViewById(R.id.hh_controller_upload_button);
        changeDoctorButton = findViewById(R.id.hh_controller_change_doctor);
        realNameButton = findViewById(R.id.hh_controller_real_name_button);
        inviteButton = findViewById(R.id.hh_controller_invite);
        // The tools view calls back into showTools, so a tap on its icon reopens the panel and
        // notifies the owner just as an outside call would.
        toolsView.setChatToolCallback(this::showTools);
    }

    /** The doctor's video is on: the calling state gives way to the panel. */
    public void onVideoConnected() {
        setCallingState(false);
        showPanel();
    }

    public boolean isPanelShowing() {
        // Reads only the panel's visibility, so INVISIBLE also counts as not showing.
        return panel.getVisibility() == VISIBLE;
    }

    public void showPanel() {
        panel.setVisibility(VISIBLE);
        toolsView.setVisibility(VISIBLE);
    }

    public void hidePanel() {
        // GONE rather than INVISIBLE, so the hidden panel and tools take no room in the layout.
        panel.setVisibility(GONE);
        toolsView.setVisibility(GONE);
    }

    /**
     * Shown from the view itself (the tools icon), so the owner restarts its auto-hide.
     */
    public void showTools() {
        showPanel();
        // The callback is optional; when none is set the panel still opens.
        if (showToolsCallback != null) showToolsCallback.run();
    }

    public void hideTools() {
        hidePanel();
    }

    @Override
    public void setControllerEnabled(boolean enable) {
        // The parent handles the common controls, and each panel button is then toggled;
        // realNameButton is left as it is.
        super.setControllerEnabled(enable);
        cameraSwitchButton.setEnabled(enable);
        takePhotoButton.setEnabled(enable);
        uploadButton.setEnabled(enable);
        changeDoctorButton.setEnabled(enable);
        inviteButton.setEnabled(enable);
    }

    public void setCompleteCallback(ChatTipView.CompleteCallback callback) {
        // Hands the callback straight to showCompleteTip, so calling this shows the complete tip
        // at once rather than storing the callback for later.
        showCompleteTip(callback);
    }

    public void setFlashOn(boolean on) {
        toolsView.setFlashOn(on);
    }

    public void setShowToolsCallback(Runnable callback) {
        showToolsCallback = callback;
    }

    public void setCameraSwitchClickListener(OnClickListener listener) {
        cameraSwitchButton.setOnClickListener(listener);
    }

    public void setTakePhotoClickListener(OnClickListener listener) {
        takePhotoButton.setOnClickListener(listener);
    }

    public void setFlashSwitchClickListener(OnClickListener listener) {
        toolsView.setFlashSwitchClickListener(listener);
    }

    /** The upload button and the record's thumbnail both open the upload. */
    public void setUploadClickListener(OnClickListener listener) {
        uploadButton.setOnClickListener(listener);
        // uploadView comes from the parent and may be absent from the layout, hence the null
        // check; a later call replaces the listener on both views.
        if (uploadView != null) uploadView.setOnClickListener(listener);
    }

    public void setChangeDoctorClickListener(OnClickListener listener) {
        changeDoctorButton.setOnClickListener(listener);
    }

    /** The panel's button and the reminder both open the real-name check. */
    public void setRealNameClickListener(OnClickListener listener) {
        realNameButton.setOnClickListener(listener);
        // Same pattern as the upload listener: realNameTip is optional, and both views share one
        // listener.
        if (realNameTip != null) realNameTip.setOnClickListener(listener);
    }

    public void setInviteClickListener(OnClickListener listener) {
        inviteButton.setOnClickListener(listener);
    }

    public void hideChangeDoctorButton() {
        changeDoctorButton.setVisibility(GONE);
    }

    public void hideUploadButton() {
        uploadButton.setVisibility(GONE);
    }

    public void setInviteShow(boolean show) {
        // GONE when hidden, so the button takes no space among the panel's others.
        inviteButton.setVisibility(show ? VISIBLE : GONE);
    }
}
