/*
 * Builds view animations that slide a view vertically by exactly its own height, either downward
 * out of place or upward into place. Both use a decelerating curve, run for the caller's duration
 * in milliseconds and keep their end state. Each call returns a new set, so one result is not
 * shared between views.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtil {
    /**
     * Moves the view from its laid-out position down by 100% of its own height; with setFillAfter
     * the view stays at that offset after the run.
     */
    public static AnimationSet createSlideOutAnimation(int duration) {
        // Y goes from 0.0 to 1.0 of the view's height, so a 300 px tall view ends 300 px lower; X
        // stays at 0.
        Animation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slideOut);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(duration);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    /**
     * Mirror of the slide-out: the view starts one own-height below its position and decelerates
     * up into place.
     */
    public static AnimationSet createSlideInAnimation(int duration) {
        // Y goes from 1.0 to 0.0 of the view's height, so the view starts fully offset and
        // finishes at its normal position.
        Animation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slideIn);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(duration);
        animationSet.setFillAfter(true);
        return animationSet;
    }

}
