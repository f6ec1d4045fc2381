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
 * A custom dialog class that extends the `Dialog` class and provides custom animations when showing or dismissing the dialog.
 */
public abstract class HHBaseBottomDialog extends Dialog {
    /**
     * Set only by the dismiss animation's listener. While true, dismiss() is ignored, so repeated
     * calls cannot stack animations or dismiss twice.
     */
    public boolean isAnimating = false; // Track animation state

    public HHCommentEndListener endListener;

    // Animate the dismissal of the dialog
    public final void animateDismiss() {
        // Builds a string and discards it, with no effect.
        new StringBuilder().append("contentView - ").append(contentView);

        // Before setContentView there is nothing to animate. dismiss() then does nothing and the
        // dialog stays open.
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

        // The true argument makes the decelerate interpolator apply to both the slide and the
        // fade, over a shared 200 ms.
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
                // Animation ended
                isAnimating = false; // Set animation state to false
                // Posting defers the real dismiss until after the animation callback returns, so
                // the window is not torn down during the view's animation pass.
                contentView.post(this::notifyEndListener);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Animation repeated
            }

            // Notify the end listener and dismiss the dialog
            private void notifyEndListener() {
                try {
                    // Calls Dialog.dismiss directly, bypassing this class's override, which would
                    // only start another animation.
                    HHBaseBottomDialog.super.dismiss();
                    if(endListener != null) {
                        endListener.end();
                    }
                } catch (Exception e) {
                    // A failure in dismiss or in the end listener is logged, so the listener may
                    // not run.
                    Logger.d(e.toString());
                }
            }
        });

        contentView.startAnimation(animationSet);
    }

    @Override
    public void dismiss() {
        new StringBuilder().append("isAnimating - ").append(isAnimating);

        // Check if animation is in progress, and return if it is
        if (isAnimating) {
            return;
        }
        // Call the animateDismiss method to animate the dismissal
        animateDismiss();
    }

    // Override this method in the subclass to specify whether the dialog should cancel on touch outside
    public boolean shouldCancelOnTouchOutside() {
        return false;
    }

    // Constructor
    public HHBaseBottomDialog(@NonNull Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    public abstract void initContentView();

    public void setEndListener(HHCommentEndListener listener) {
        this.endListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the decor padding so the content fills the full width at the screen bottom.
        getWindow().getDecorView().setPadding(0, 0, 0, 0); // Remove default padding

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        setCancelable(shouldCancelOnTouchOutside());
    }

    public View contentView;

    @Override
    public void setContentView(int layoutResID) {
        // Keeps a reference to the inflated root so the animations have a target, then lets the
        // subclass bind views.
        super.setContentView(contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null));

        // Runs after the view is attached, so subclasses can use findViewById inside
        // initContentView.
        initContentView();
    }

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
        // The window must be shown first. Animating a view that is not yet attached would not be
        // seen.
        super.show();
        animateIn(); // Animate the dialog when it is shown
    }
}
