/*
 * Hosts the call's video area: an inflated layout with the remote video container and a
 * background, plus a controller view and a camera view taken from a ChatViewModel. setViewModel
 * attaches these at most once, and setRemoteLoadingVisible toggles a default loading placeholder
 * around the remote video.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class ChatVideoView extends FrameLayout {

    public HHCustomCameraView cameraView;
    public FrameLayout remoteParent;
    public ChatControllerView controllerView;
    public FrameLayout healthBg;

    public ChatVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public void setViewModel(ChatViewModel viewModel) {
        // Once a controller is attached, later calls return early, so the same views are never
        // added twice and any later view model is ignored.
        if (controllerView != null) return;
        if (viewModel == null || viewModel.getControllerView() == null) return;
        controllerView = viewModel.getControllerView();
        // The controller is added first and the camera view after it and brought to the front, so
        // the camera sits on top, starting hidden.
        addView(controllerView);
        cameraView = viewModel.getCameraView();
        if (cameraView != null) {
            cameraView.setVisibility(GONE);
            addView(cameraView);
            cameraView.bringToFront();
        }
    }

    public final void initLayout() {
        View.inflate(getContext(), R.layout.hh_chat_video_layout, this);
        findViews();
    }

    public final void findViews() {
        remoteParent = findViewById(R.id.large_size_preview);
        healthBg = findViewById(R.id.hh_chat_health_bg);
    }

    public void setControllerEnabled(boolean result) {
        if (controllerView != null) {
            controllerView.update(result);
        }
    }

    // The default loading view shows while the remote video is not visible; some configurations always hide it
    public void setRemoteLoadingVisible(boolean visible) {
        View loading = findViewById(R.id.hh_remote_default_load);
        if (loading == null) return;
        if (HHConfig.isCustomStyle() || HHConfig.isRemoteLoadingHidden()) {
            loading.setVisibility(View.GONE);
            return;
        }
        // The parameter means the remote video is visible, so true hides the placeholder and false
        // shows it.
        if (visible) {
            loading.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.VISIBLE);
        }
    }

    public FrameLayout getRemoteParent() {
        return remoteParent;
    }
}
