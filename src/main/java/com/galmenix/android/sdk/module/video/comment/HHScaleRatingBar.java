/*
 * Rating bar in which each star up to the rounded-up rating is filled by a task posted 15 ms later
 * instead of at once. Stars above that point are emptied immediately. The star whose position
 * equals a whole-number rating also plays scale animations. Each new rating removes queued
 * callbacks tied to postToken before scheduling new fill tasks.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.widget.ratingbar.HHAnimationRatingBar;
import com.galmenix.android.sdk.uikit.widget.ratingbar.HHPartialView;

public class HHScaleRatingBar extends HHAnimationRatingBar {

    public HHScaleRatingBar(Context context) {
        super(context);
    }

    public HHScaleRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HHScaleRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fillRatingBar(float rating) {
        // Drops callbacks and messages queued under postToken so an earlier fill does not land
        // after this one.
        if (pendingTask != null) {
            handler.removeCallbacksAndMessages(postToken);
        }
        for (HHPartialView ratingStar : partialViews) {
            // Each star's tag holds its position as an Integer; the cast fails if a tag is
            // missing.
            final int starPosition = (int) ratingStar.getTag();
            // Example with stars tagged 1 to 5 and rating 3.5: ceil is 4, so stars 1 to 3 are
            // fully filled, star 4 is partially filled with 3.5, and star 5 is emptied at once.
            double ceil = Math.ceil(rating);
            if (starPosition > ceil) {
                ratingStar.setEmpty();
            } else {
                // pendingTask is overwritten on every loop pass, so it keeps only the last star's
                // task.
                pendingTask = createFillTask(rating, ratingStar, starPosition, ceil);
                postRunnableDelayed(pendingTask, 15L);
            }
        }

    }

    @NonNull
    public final Runnable createFillTask(float rating, HHPartialView ratingStar, int starPosition, double ceil) {
        return new Runnable() {
            @Override
            public void run() {
                // Only the boundary star gets a partial fill; every lower star is filled
                // completely.
                if (starPosition == ceil) {
                    ratingStar.setPartialFilled(rating);
                } else {
                    ratingStar.setFilled();
                }

                // Holds only for whole ratings: rating 3.0 animates star 3, while 3.5 animates no
                // star.
                if (starPosition == rating) {
                    Animation scaleUp = AnimationUtils.loadAnimation(getContext(), R.anim.hh_scale_up);
                    Animation scaleDown = AnimationUtils.loadAnimation(getContext(), R.anim.hh_scale_down);
                    ratingStar.startAnimation(scaleUp);
                    ratingStar.startAnimation(scaleDown);
                }
            }
        };
    }
}
