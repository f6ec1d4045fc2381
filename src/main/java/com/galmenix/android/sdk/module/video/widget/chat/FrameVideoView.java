/*
 * A per-user video tile: a frame that holds the video, a camera state prompt with icon and text,
 * an optional background image and a speaking indicator animation, tagged with a user id. Camera
 * state is pushed in through setCameraOpen, and whether the background may appear is set
 * separately through setBgShow.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class FrameVideoView extends FrameLayout {
    public String userId;
    public FrameLayout previewFrame;
    public FrameLayout cameraTipFrame;
    public LinearLayout openCameraLayout;
    public ImageView cameraIcon;
    public TextView cameraTipText;
    public ImageView bgImage;
    public ImageView speakingImage;
    /**
     * Read only by setCameraOpen(true); calling setBgShow does not change bgImage until the next
     * setCameraOpen call.
     */
    public boolean bgShow = false;
    public Context context;

    public FrameVideoView(@NonNull Context context) {
        this(context, null);
    }

    public FrameVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }


    public void setCameraOpen(boolean isOpen) {
        if (isOpen) {
            cameraIcon.setImageResource(R.drawable.hh_video_chat_icon_open_camera);
            cameraTipText.setText(R.string.hh_video_chat_open_camera);
            // The background appears only when bgShow allows it, while closing the camera always
            // hides it.
            if (bgShow)
                bgImage.setVisibility(View.VISIBLE);
        } else {
            cameraIcon.setImageResource(R.drawable.hh_video_chat_icon_close_camera);
            cameraTipText.setText(R.string.hh_video_chat_close_camera);
            bgImage.setVisibility(View.GONE);
        }

    }

    public final void initViews() {
        // Inflates using the context field, so the constructor assigns it before calling this
        // method.
        View.inflate(context, R.layout.frame_video_view_layout, this);
        previewFrame = findViewById(R.id.hh_video_preview);
        cameraTipFrame = findViewById(R.id.frame_camera_Tip);
        openCameraLayout = findViewById(R.id.hh_open_camera_layout);
        cameraIcon = findViewById(R.id.hh_camera_open_icon);
        cameraTipText = findViewById(R.id.hh_camera_open_tips);
        bgImage = findViewById(R.id.hh_img_bg);
        speakingImage = findViewById(R.id.hh_iv_speaking);
    }

    public void setCameraTipVisible(boolean visible) {
        cameraTipFrame.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setOpenCameraLayoutVisible(boolean visible) {
        openCameraLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public String getUserId() {
        return userId;
    }

    public FrameLayout getVideoFrame() {
        return previewFrame;
    }


    public void setBgShow(boolean show) {
        bgShow = show;
    }

    public void setCloseLayoutClickListener(OnClickListener listener) {
        // A null listener is ignored rather than clearing an existing one.
        if (openCameraLayout != null && listener != null)
            openCameraLayout.setOnClickListener(listener);
    }

    public void setSpeaking(boolean speaking) {
        if (speakingImage != null) {
            try {
                // The cast throws unless the image's drawable is an AnimationDrawable; that
                // exception, or one from a missing drawable, is caught and printed, leaving the
                // indicator's visibility unchanged.
                AnimationDrawable animationDrawable = (AnimationDrawable) speakingImage.getDrawable();
                if (speaking) {
                    animationDrawable.start();
                    speakingImage.setVisibility(View.VISIBLE);
                } else {
                    animationDrawable.stop();
                    speakingImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
