/*
 * Draws a battery from a bitmap outline: a fill bar whose width follows power, the percentage as
 * text when not charging, and a charging icon when charging. setState maps the state code to the
 * charging flag and calls setCharging. In state 1 that runs an endless ObjectAnimator that drives
 * power through setPower; in state 2 it forces power to 100; otherwise it cancels the animation.
 * Attaching to a window reruns setCharging, and detaching cancels the animator.
 */
package com.evvelor.lib.duoek.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.utils.UIUtils;

public class BatteryView extends View {
    public int power = 100;
    public int state = 0; // 0:Normal, 1:Charging, 2:Fully Charged, 3:Low Power
    public int color = Color.parseColor("#36D8C0");
    public boolean charging;
    public ObjectAnimator animator;
    public int lowPowerColor = Color.rgb(255, 0, 0); //Red

    public boolean isCharging() {
        return charging;
    }

    public boolean isLowPower() {
        // Low means state 3 or power under 10 in any state, e.g. power 9 in state 0 counts as low.
        if (state == 3 || power < 10) {
            return true;
        } else {
            return false;
        }
    }

    public int getColor() {
        return this.color;
    }

    public int getPower() {
        return this.power;
    }

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = UIUtils.dpToPx(getContext(), 36);
        int height = UIUtils.dpToPx(getContext(), 20);
        int lineWidth = UIUtils.dpToPx(getContext(), 4);
        int lineHeight = UIUtils.dpToPx(getContext(), 7);
        int borderWidth = UIUtils.dpToPx(getContext(), 0);
        int cornerWidth = UIUtils.dpToPx(getContext(), 0);
        int padding = UIUtils.dpToPx(getContext(), 1);
        int paddingText = UIUtils.dpToPx(getContext(), 32);

        Paint paint = new Paint();
        // draw battery border
        Drawable drawable = getContext().getDrawable(R.drawable.battery_icon);
        // The cast requires battery_icon to be a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int imgw = bitmap.getWidth();
        int imgh = bitmap.getHeight();
        // The full-charge fill width is the bitmap width minus a sixth of it, using integer
        // division: a 60 px wide icon gives 50 px.
        int valuew = (imgw - imgw / 6);

        // Only its centerY is read, as the vertical centre for the percentage text.
        RectF rect = new RectF(0, 0, 0 + imgw, 0 + imgh);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // draw battery energy
        float percentage = power / 100.0f;
        Paint powerPaint = new Paint(paint);
        powerPaint.setStyle(Paint.Style.FILL);
        Paint clearPaint = new Paint(paint);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(color);

        if (percentage != 0) {
            if (isLowPower() && !isCharging()) {
                clearPaint.setColor(lowPowerColor);
            }
            // The fill runs from padding minus the battery_left dimension to valuew × percentage +
            // padding. Both radii are 0, so corners are square; e.g. valuew 50, power 40 and
            // padding 1 give a right edge of 21 px.
            canvas.drawRoundRect(
                    new RectF((int) (0 + padding - getResources().getDimension(R.dimen.battery_left)),
                            (int) (0 + padding - getResources().getDimension(R.dimen.battery_left)),
                            (int) (valuew * percentage) + padding,
                            0 + imgh - borderWidth - 5
                    ), borderWidth, cornerWidth, clearPaint);
        }

        if (!isCharging()) {
            Paint percentagePaint = new Paint();
            percentagePaint.setStyle(Paint.Style.FILL);
            percentagePaint.setTextSize(SizeUtils.sp2px(12));
            percentagePaint.setColor(Color.BLACK);
            Paint.FontMetrics fontMetrics = percentagePaint.getFontMetrics();
            // The baseline is placed so the text's top-to-bottom box is centred on the icon:
            // centre + half the text height − descent.
            float fHeight = rect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            String fBuiltPercentageStr = String.valueOf(power + "%");
            float fTextWidth = percentagePaint.measureText(fBuiltPercentageStr);
            canvas.drawText(fBuiltPercentageStr, padding, fHeight, percentagePaint);
        }


        // the big end of the battery
        int left = 0 + imgw;
        int top = 0 + (imgh / 2 - lineHeight / 2);
        int right = left + lineWidth;
        int bottom = top + lineHeight;
        Rect rect2 = new Rect(left, top, right, bottom);

        if (isCharging()) {
            // The icon box is inset 5 px from the bitmap's left, top and bottom edges and 10 px
            // from its right edge.
            RectF rectChargedIcon = new RectF(
                    0 + borderWidth + 5,
                    0 + borderWidth + 5,
                    0 + imgw - borderWidth - 10,
                    0 + imgh - borderWidth - 5);
            Drawable drawable2 = getResources().getDrawable(R.drawable.charged);
            Bitmap bitmap2 = ((BitmapDrawable) drawable2).getBitmap();
            canvas.drawBitmap(bitmap2, null, rectChargedIcon, paint);
        }
    }

    public void setCharging() {
        if (charging) {
            if (state == 1) {
                // A new animator starts only when none is running, so repeated setState(1) calls
                // do not restart the sweep.
                if (animator == null || !animator.isRunning()) {
                    // The "power" property is written through setPower on each frame, going 0 →
                    // current power → 100 over 2000 ms and repeating forever. The middle value is
                    // fixed here, so later power changes do not alter the sweep.
                    animator = ObjectAnimator.ofInt(this, "power", 0, power, 100);
                    animator.setDuration(2000);
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.start();
                }
            } else {
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                // State 2 shows a full battery; writing the field directly gives the same value
                // setPower would.
                power = 100;
            }
        } else {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }

        invalidate();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCharging();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancel before detaching so the endless animator stops calling setPower on a view that is
        // no longer attached.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setPower(int power) {
        // In state 2 any requested value becomes 100; otherwise it is clamped to 0..100, e.g. 130
        // becomes 100 and -5 becomes 0.
        if (state != 2) {
            this.power = power;
            if (this.power < 0) this.power = 0;
            else if (this.power > 100) this.power = 100;
        } else {
            this.power = 100;
        }
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        // Charging covers states 1 and 2; states 0 and 3 reach setCharging's cancel branch.
        this.charging = state == 1 || state == 2;
        setCharging();
    }
}
