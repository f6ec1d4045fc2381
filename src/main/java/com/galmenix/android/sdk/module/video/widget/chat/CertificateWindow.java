/*
 * Shows a certificate image in a full-screen popup, loading it with Glide into a zoomable
 * GestureImageView while an overlay with a loading view and status text reports progress. A failed
 * load turns the overlay into a retry target that reloads the last URL passed to loadImage. The
 * window closes through a close text or close icon (which one depends on HHConfig.isCustomStyle),
 * a confirmed single tap on the image, or an outside touch. The dismiss override then calls the
 * CloseListener, and the dismiss listener stops the loading animation. The constructor builds all
 * views, so loadImage and showInParent can be called on a new instance.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.galmenix.android.sdk.uikit.widget.gesturesview.views.GestureImageView;
import com.orhanobut.logger.Logger;

public class CertificateWindow extends PopupWindow {

    public Context context;
    public RelativeLayout loadingStateLayout;
    public TextView stateText;
    public HHLoadingView loadingView;
    public TextView closeText;
    public GestureImageView certificateImage;
    public CloseListener closeListener;
    /**
     * Remembers the last non-empty URL passed to loadImage; while it is null, a tap on the overlay
     * does nothing.
     */
    public String imageUrl;

    public CertificateWindow(Context context, CloseListener closeListener) {
        super(context);
        // Set before setupWindow because initViews and adjustLayout read this field.
        this.context = context;
        this.closeListener = closeListener;
        setupWindow(context);
    }

    private void onImageClick(View v) {
        if (imageUrl != null) {
            loadImage(imageUrl);
        }
    }

    private void onCloseTextClick(View view) {
        dismissSafely();
    }

    private void onCloseIconClick(View view) {
        dismissSafely();
        
    }

    @Override
    public void dismiss() {
        // All close paths in this class go through this override, so the CloseListener hears about
        // close-text, close-icon and image-tap dismissals alike.
        super.dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public final void bindClickListeners() {
        loadingStateLayout.setOnClickListener(this::onImageClick);
    }

    public void loadImage(String url) {
        // Null or empty URLs are ignored, leaving the overlay and imageUrl as they were.
        if (!TextUtils.isEmpty(url)) {
            this.imageUrl = url;
            showLoading();
            // Both listener methods return false, so Glide still applies its normal result or
            // error handling to certificateImage after the overlay is updated.
            Glide.with(context).load(url)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            CertificateWindow.this.showLoadSuccess();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            CertificateWindow.this.showLoadFailed();
                            return false;
                        }
                    })
                    .into(certificateImage);
        }
    }

    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception exception) {
            Logger.d(exception.getMessage());
        }
    }

    public final void hideLoading() {
        try {
            if (loadingView != null) {
                loadingView.stopAnimation();
            }
        } catch (Exception exception) {
            Logger.d(exception.getMessage());
        }
    }


    /**
     * Inflated with a null parent, so the root's own layout params are not used; the window sets
     * its size to MATCH_PARENT below.
     */
    public final void setupWindow(Context context) {
        View certificateLayout = LayoutInflater.from(context).inflate(R.layout.hh_certificate_layout, null);
        this.initViews(certificateLayout);
        this.setContentView(certificateLayout);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Fully transparent, so the popup adds no visible background behind the inflated layout.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setClippingEnabled(false);
        // Stops the loading animation on dismissal even if a load is still in progress.
        this.setOnDismissListener(this::hideLoading);
    }

    public final void showLoadFailed() {
        stateText.setText(R.string.hh_rts_loading_failed);
        loadingView.stopAnimation();
        loadingView.setVisibility(View.GONE);
        // The overlay becomes clickable only here, so tapping it retries loadImage with the stored
        // URL, which shows the loading state again.
        bindClickListeners();
    }

    public final void showLoadSuccess() {
        Logger.d("load image success");
        loadingView.stopAnimation();
        loadingStateLayout.setVisibility(View.GONE);
    }


    public final void initViews(View view) {
        certificateImage = view.findViewById(R.id.hh_doctor_certificate);
        certificateImage.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onUp(@NonNull MotionEvent event) {

            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public void onDown(@NonNull MotionEvent event) {

            }

            @Override
            public void onLongPress(@NonNull MotionEvent event) {

            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                // Calls dismiss directly, so the CloseListener is notified.
                CertificateWindow.this.dismiss();
                return false;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                return false;
            }
        });
        loadingView = view.findViewById(R.id.hh_loading);
        loadingView.setSize(HHDisplayHelper.dipToPx(context, 16));
        stateText = view.findViewById(R.id.hh_state_text);
        loadingStateLayout = view.findViewById(R.id.hh_loading_state_layout);
        // Only the custom style assigns closeText; otherwise it stays null, and adjustLayout
        // checks for that before touching it.
        if (HHConfig.isCustomStyle()) {
            closeText = view.findViewById(R.id.hh_close_certificate);
            closeText.setVisibility(View.VISIBLE);
            closeText.setOnClickListener(this::onCloseTextClick);
        } else {
            ImageView closeImage = view.findViewById(R.id.hh_certificate_close);
            closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(this::onCloseIconClick);
        }
        // Runs before the view becomes the window content, so the changed layout params apply on
        // the first layout pass.
        adjustLayout();
    }

    public final void adjustLayout() {
        int winHeight = HHDisplayHelper.getScreenHeight(context);
        int winWidth = HHDisplayHelper.getScreenWidth(context);
        // Sizes are fractions of the screen with integer division: for a 1920-pixel height the
        // image margins are 1920*32/300 = 204 and 1920*65/300 = 416 pixels.
        if (HHConfig.language == 0 && HHConfig.isCustomStyle()) {
            int topMargin = winHeight * 32 / 300;
            int bottomMagin = winHeight * 65 / 300;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) certificateImage.getLayoutParams();
            params.topMargin = topMargin;
            params.bottomMargin = bottomMagin;
            if (closeText != null) {
                RelativeLayout.LayoutParams closeParam = (RelativeLayout.LayoutParams) closeText.getLayoutParams();
                // For a 1920 by 1080 screen this gives a bottom margin of 172, horizontal padding
                // of 1080*20/512 = 42 and vertical padding of 51.
                closeParam.bottomMargin = winHeight * 27 / 300;
                int textPadding = winWidth * 20 / 512;
                int textPaddingY = winHeight * 8 / 300;
                closeText.setPadding(textPadding, textPaddingY, textPadding, textPaddingY);
            }
        }
    }

    public void showInParent(View anchor) {
        try {
            // Placed at the top-left of the anchor's window with no offset, so the full-size popup
            // covers it; any exception is logged and ignored.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception exception) {
            Logger.d(exception.getMessage());
        }
    }

    public final void showLoading() {
        // Returns the overlay to its loading state before each request, undoing both the success
        // state (overlay gone) and the failure state (loading view gone).
        loadingView.startAnimation();
        loadingView.setVisibility(View.VISIBLE);
        loadingStateLayout.setVisibility(View.VISIBLE);
        stateText.setText(R.string.hh_rts_loading_text);
    }

    public interface CloseListener {
        void onClose();
    }
}
