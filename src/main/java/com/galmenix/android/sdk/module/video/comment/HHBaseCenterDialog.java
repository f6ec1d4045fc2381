package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.orhanobut.logger.Logger;

/**
 * Same animation and dismiss flow as the bottom dialog, but the window is centered and keeps its
 * default width.
 */
public abstract class HHBaseCenterDialog extends Dialog {
    public boolean isAnimating = false; // Track animation state

    public HHCommentEndListener endListener;

    @Override
    public void dismiss() {
        // Check if animation is in progress, and return if it is
        if (isAnimating) {
            return;
        }
        // Call the animateDismiss method to animate the dismissal
        animateDismiss();
    }

    // Animate the dismissal of the dialog
    public final void animateDismiss() {
        // Without a content view, dismiss does nothing and the window stays open.
        if (contentView == null) {
            return;
        }

        // Create a translation animation to slide down the dialog
        Animation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        // Create an alpha animation to fade out the dialog
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        // Shared interpolator and 200 ms duration, so the slide and fade end together. Fill-after
        // holds the faded state until the window closes.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slideOut);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);

        // Add an animation listener to handle the end of the animation
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Animation started
                isAnimating = true; // Set animation state to true
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false; // Set animation state to false
                // Deferred so the real dismiss runs outside the animation callback.
                contentView.post(this::notifyEndListener);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Animation repeated
            }

            // Notify the end listener and dismiss the dialog
            private void notifyEndListener() {
                try {
                    // Calls the platform dismiss, bypassing the animated override, which would
                    // loop back here.
                    HHBaseCenterDialog.super.dismiss();
                    if(endListener != null) {
                        endListener.end();
                    }
                } catch (Exception e) {
                    // Failures are logged, and the end listener is skipped when dismiss throws.
                    Logger.d(e.toString());
                }
            }
        });

        contentView.startAnimation(animationSet);
    }

    // Override this method in the subclass to specify whether the dialog should cancel on touch outside
    public boolean shouldCancelOnTouchOutside() {
        return false;
    }

    // Constructor
    public HHBaseCenterDialog(@NonNull Context context) {
        // Uses the same window style as the bottom dialog. The centering comes from the gravity
        // set in onCreate.
        super(context, R.style.HHUI_BottomSheet);
    }

    public abstract void initContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0); // Remove default padding

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is not set here, unlike the bottom dialog, so it comes from the style.
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

        setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        setCancelable(shouldCancelOnTouchOutside());
    }

    public View contentView;

    @Override
    public void setContentView(int layoutResID) {
        // The reference is stored before attaching, so the animations and initContentView can use
        // it.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);

        initContentView();
    }

    /**
     * Slides in from one view-height below while fading in, over 200 ms.
     */
    public final void animateIn() {
        if (contentView == null) {
            return;
        }
        // Create a translation animation to slide up the dialog
        Animation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Create an alpha animation to fade in the dialog
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slideIn);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);

        contentView.startAnimation(animationSet); // Start the animation
    }

    @Override
    public void show() {
        super.show();
        animateIn(); // Animate the dialog when it is shown
    }
}
