/*
 * An overlay for taking a snapshot that leaves the camera work to the host through
 * OnCustomCameraListener. The photo button calls onTakePhoto, and the host then passes the
 * captured image to showPreview, which swaps the capture buttons for retake and send. Retake
 * restores the capture buttons locally. Send hides the preview and hands the stored bitmap to
 * onPhotoSend. onStateChanged, driven by the host, slides the overlay in with its controls or
 * slides it out.
 */
package com.galmenix.android.sdk.module.video.widget.chat.snapshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.comment.AnimUtil;
import com.orhanobut.logger.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HHCustomCameraView extends FrameLayout implements View.OnClickListener {
    public interface OnCustomCameraListener {
        void onTakePhoto();

        void cancel();

        void onPhotoSend(Bitmap bitmap);

        void onSwitchCamera();
    }

    public Button photoButton, sendButton, retakeButton, cancelButton,switchButton;
    public ImageView imagePreview;
    public TextView tipsText;
    /**
     * Must be set before a preview is sent, because notifySend calls it directly. The other notify
     * methods skip the call while it is null.
     */
    public OnCustomCameraListener cliListener;
    /**
     * The last bitmap given to showPreview; the send button hands this bitmap to onPhotoSend.
     */
    public Bitmap mPreviewBitmap;

    public HHCustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        setBackgroundColor(getResources().getColor(R.color.hp_black_33));
        inflate(getContext(), R.layout.hh_custom_camera_layout, this);
        imagePreview = findViewById(R.id.hh_preview_imageview);
        photoButton = findViewById(R.id.hh_photo_button);
        sendButton = findViewById(R.id.hh_send_button);
        retakeButton = findViewById(R.id.hh_retake_button);
        cancelButton = findViewById(R.id.hh_cancel_button);
        switchButton=findViewById(R.id.hh_switch_button);
        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySwitchCamera();
            }
        });
        tipsText = findViewById(R.id.hh_tips_text);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCancel();
            }
        });
        photoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyTakePhoto();
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySend();
            }
        });
        retakeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToCaptureState();
            }
        });
        // Registering a click listener makes the overlay clickable, so taps on its background are
        // consumed instead of reaching views beneath it.
        setOnClickListener(this);
    }

    /**
     * Returns to the capture layout without calling the host, and leaves the tips text as it is.
     */
    public final void resetToCaptureState() {
        photoButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        switchButton.setVisibility(View.VISIBLE);
        imagePreview.setVisibility(View.GONE);
        retakeButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
    }

    /**
     * Photo and cancel disappear at once. The rest of the overlay, including the switch button and
     * tips, disappears with the whole view when the slide-out ends.
     */
    public final void hideControls() {
        photoButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        setControlsVisible(false);
    }

    public final void notifySend() {
        sendButton.setVisibility(View.GONE);
        imagePreview.setVisibility(View.GONE);
        cliListener.onPhotoSend(mPreviewBitmap);
    }

    public final void notifyTakePhoto() {
        if (cliListener != null) {
            cliListener.onTakePhoto();
        }
    }
    public final void notifySwitchCamera() {
        if (cliListener != null) {
            cliListener.onSwitchCamera();
        }
    }

    public final void notifyCancel() {
        if (cliListener != null) {
            cliListener.cancel();
        }
    }

    /**
     * This only acts while a listener is set. For example, state 1 with a listener slides the
     * controls in, state 2 slides the overlay out, and any state without a listener changes
     * nothing.
     */
    public void onStateChanged(int state) {
        Logger.d("SnapShotControllerView - " + state);
        try {
            if (cliListener != null) {
                // state 1 shows the capture controls, any other state hides them
                if (state == 1) {
                    setControlsVisible(true);
                } else {
                    hideControls();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCustomCameraListener(OnCustomCameraListener cliListener) {
        this.cliListener = cliListener;
    }

    @Override
    public void onClick(View v) {
    }

    public void showPreview(Bitmap bitmap) {
        // A null bitmap is ignored, so the current layout and the previously stored bitmap stay in
        // place.
        if (bitmap == null) return;
        photoButton.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
        tipsText.setVisibility(GONE);
        switchButton.setVisibility(GONE);
        retakeButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        imagePreview.setVisibility(View.VISIBLE);
        imagePreview.setImageBitmap(bitmap);
        mPreviewBitmap = bitmap;
    }


    /**
     * Maps the flag to VISIBLE or GONE and swallows any exception from the animation, so the
     * caller's state change does not throw.
     */
    public final void setControlsVisible(boolean visible) {
        int animType = visible ? View.VISIBLE : View.GONE;
        try {
            applyVisibility(animType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void applyVisibility(int animType) {
        // When showing, the view is made visible before the slide-in starts; otherwise the
        // animation would run on a hidden view.
        if (animType == View.VISIBLE) {
            setVisibility(animType);
            photoButton.setVisibility(animType);
            cancelButton.setVisibility(animType);
            tipsText.setVisibility(animType);
            switchButton.setVisibility(animType);
            startAnimation(AnimUtil.createSlideInAnimation(200));
        } else {
            // When hiding, GONE is applied only once the slide-out ends, because setting it first
            // would cut the animation off. clearAnimation drops the finished animation before the
            // view is hidden.
            Animation animOut = AnimUtil.createSlideOutAnimation(200);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimation();
                    setVisibility(animType);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(animOut);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScaleEnum {
    }
}
