/*
 * Draws a spinner of 12 spokes whose alpha rises around the circle and rotates the pattern in
 * 30-degree steps. Size and colour come from styled attributes, with defaults of 32 dp and white.
 * A ValueAnimator cycles rotationIndex from 0 to 11 every 600 ms, each update invalidates the
 * view, and onDraw rotates by index * 30. The animator is built on attach or when the view becomes
 * visible, and destroyed on detach or when it is hidden.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;

/**
 * 旋转等待的IOS样式菊花View
 *
 */

public class HHLoadingView extends View {
    public Paint paint;
    public ValueAnimator animator;

    public int size;
    public int color;

    public HHLoadingView(Context context) {
        this(context, null);
    }

    public HHLoadingView(Context context, AttributeSet attrs) {
        // The default style comes from the HHUILoadingStyle theme attribute.
        this(context, attrs, R.attr.HHUILoadingStyle);
    }

    public HHLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HHUILoadingView, defStyleAttr, 0);
        size = array.getDimensionPixelSize(R.styleable.HHUILoadingView_hhui_loading_view_size, HHDisplayHelper.dipToPx(context, 32));
        color = array.getInt(R.styleable.HHUILoadingView_android_color, Color.WHITE);
        array.recycle();

        // Must run after color is read, because initPaint copies it into the paint.
        initPaint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing happens in an offscreen layer, and restoreToCount also undoes the rotate and
        // translate calls from drawSpokes.
        int sc = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawSpokes(canvas, rotationIndex * 30);
        canvas.restoreToCount(sc);
    }

    /**
     * Each spoke turns 30 degrees, moves to the top edge inset by half its thickness, draws inward
     * and moves back. Example: size 96 gives thickness 8, length 16 and a move of -44.
     */
    public final void drawSpokes(Canvas canvas, int rotateDegrees) {
        final int spokeThickness = size / 12;
        final int spokeLength = size / 6;
        paint.setStrokeWidth(spokeThickness);
        // Rotates about (size / 2, size / 2), which is the centre only because onMeasure makes the
        // view size x size.
        canvas.rotate(rotateDegrees, size / 2, size / 2);
        canvas.translate(size / 2, size / 2);
        for (int i = 0; i < 12; i++) {
            canvas.rotate(30f);
            // Alpha ramps from (int) (255 * 1 / 12) = 21 on the first spoke to 255 on the twelfth.
            paint.setAlpha((int) (255f * (i + 1) / 12));
            canvas.translate(0, -size / 2 + spokeThickness / 2);
            canvas.drawLine(0f, 0f, 0f, spokeLength, paint);
            canvas.translate(0, size / 2 - spokeThickness / 2);
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int rotationIndex = 0;

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Values come from ofInt, so they unbox to the index from 0 to 11.
            rotationIndex = (int) animation.getAnimatedValue();
            invalidate();
        }
    };

    public void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 11);
            animator.addUpdateListener(updateListener);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            // An existing animator that has not started is started again instead of being rebuilt.
            if (!animator.isStarted())
                animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.removeUpdateListener(updateListener);
            animator.removeAllUpdateListeners();
            animator.cancel();
            // Dropping the animator makes the next startAnimation build a new one.
            animator = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints: the view is always size x size pixels.
        setMeasuredDimension(size, size);
    }

    public void setColor(int color) {
        this.color = color;
        // initPaint does not run again, so the paint colour is updated directly.
        paint.setColor(color);
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        // The new size is used by the next measure and draw.
        requestLayout();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Called when this view or an ancestor, changedView, changes visibility.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
