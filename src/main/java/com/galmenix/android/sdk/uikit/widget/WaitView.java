/*
 * An image view that spins its drawable around its centre from start until stop, one full turn per
 * second at a constant speed.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Waiting indicator: its image turns while started.
 */
public class WaitView extends AppCompatImageView {
    public WaitView(Context context) {
        super(context);
    }

    public WaitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Pivots at half the view's width and height turn the image about its centre; each start
        // builds a new animation that replaces any one still running.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void stop() {
        clearAnimation();
    }
}
