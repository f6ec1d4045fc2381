/*
 * Draws a fixed-size battery icon: a 45×25 dp rounded body, a small terminal on the right, and a
 * fill whose width follows power from 0 to 100. setState derives the charging flag and calls
 * setCharging, which starts or cancels an endlessly repeating ObjectAnimator. The animator drives
 * the "power" property through setPower, so every frame is clamped and repainted. While charging,
 * a charge bitmap replaces the percentage text; when the level is low and there is no charging,
 * the fill turns red. Set state before power, because setPower forces 100 in state 2.
 */
package me.jessyan.armscomponent.commonres.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import me.jessyan.armscomponent.commonres.R;

/**
 * 已知的 设备 状态：
 * 0.正常状态
 * 1.充电中
 * 2.完全充满电
 * 3.低电量告警态
 */
public class BatteryView extends View {

    /**
     * Level in percent; setPower keeps it within 0..100, but writing the field directly skips that
     * check.
     */
    public int power = 100;
    /**
     * Only codes 1, 2 and 3 get special handling; any other value behaves like 0.
     */
    public int state = 0;//未充电

    /**
     * Fill colour for normal levels; setColor changes it and repaints.
     */
    public int color = Color.parseColor("#36D8C0");
    public int lowPowerColor = Color.rgb(255, 0, 0);
    /**
     * Kept so that repeated state-1 updates reuse the running sweep and other states can cancel
     * it.
     */
    public ObjectAnimator chargeAnimator;
    /**
     * Set by setState: true for states 1 and 2.
     */
    public boolean charging;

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
        // Every size is fixed in dp through UIUtils.dp2px and ignores the view's measured size, so
        // the view needs about 49×25 dp to show the whole icon.
        int batteryViewWidth = UIUtils.dp2px(getContext(), 45f);
        int batteryViewHeight = UIUtils.dp2px(getContext(), 25f);
        int topHeadWidth = UIUtils.dp2px(getContext(), 4);
        int topHeadHeight = UIUtils.dp2px(getContext(), 7);
        int roundWidth = UIUtils.dp2px(getContext(), 4f);
        int roundHeight = UIUtils.dp2px(getContext(), 6f);
        int padding = UIUtils.dp2px(getContext(), 1f);

        // Gray stroke paint for the body outline; the other paints are copied from it.
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);

        int startX = 0;
        int startY = 0;
        startX = startX + 0;
        startY = startY + 0;
        RectF rectF = new RectF(startX, startY, startX + batteryViewWidth,
                startY + batteryViewHeight);

        canvas.drawRoundRect(rectF, roundWidth, roundHeight, paint);

// 绘制电量
        float dw = power / 100.f;
        Paint paintNormal = new Paint(paint);
        paintNormal.setStyle(Paint.Style.FILL);

        Paint paintPower = new Paint(paint);
        paintPower.setStyle(Paint.Style.FILL);
        paintPower.setColor(color);
        // At power 0 no fill is drawn.
        if (dw != 0.0f) {
            // Example with a 95 px body and 2 px padding: power 50 gives width 46, so the fill
            // runs from x=2 to x=46. A full battery ends at x=93, leaving padding on both sides.
            int width = (int) (dw * (batteryViewWidth - padding));
            startX = startX + padding;
            startY = startY + padding;
            RectF rectFPower = new RectF(startX, startY, startX - padding +
                    width, startY + batteryViewHeight - 2 * padding);

            // Red is used only for a low level that is not charging; a charging low battery keeps
            // the normal colour.
            if (isLowPower() && !isCharging()) {
                paintPower.setColor(lowPowerColor);
            }
            canvas.drawRoundRect(rectFPower, roundWidth, roundHeight,
                    paintPower);
        }

        if (!isCharging()) {
            // 绘制电量百分比
            Paint paintText = new Paint();
            paintText.setStyle(Paint.Style.FILL);
            paintText.setTextSize(UIUtils.dp2px(getContext(), 14));
            paintText.setColor(Color.BLACK);
            Paint.FontMetrics fm = paintText.getFontMetrics();
            // Centres the font box from top to bottom on the body's vertical centre; fm.top is
            // negative, so subtracting it moves the baseline down.
            float baseLineY = rectF.centerY() - (fm.bottom - fm.top) / 2 - fm.top;
            String text = power + "%";
            float textWidth = paintText.measureText(text);
            canvas.drawText(text, rectF.centerX() - textWidth / 2, baseLineY, paintText);
        }


        // The terminal sits flush against the body's right edge and is centred vertically.
        startX = 0 + batteryViewWidth;
        startY = 0 + batteryViewHeight / 2 - topHeadHeight / 2;
        Rect rect = new Rect(startX, startY, startX + topHeadWidth,
                startY + topHeadHeight);

        // paintNormal is a gray fill copied from the outline paint.
        canvas.drawRect(rect, paintNormal);
        if (isCharging()) {
            // The bolt bitmap is inset by roundWidth (4 dp) on each side of the body.
            startX = 0 + roundWidth;
            startY = 0 + roundWidth;
            RectF rectF2 = new RectF(startX, startY, 0 + batteryViewWidth - roundWidth,
                    0 + batteryViewHeight - roundWidth);
            // The drawable is loaded again on every draw and must be a bitmap resource, or the
            // cast throws.
            BitmapDrawable chargeDrawable = (BitmapDrawable) getResources().getDrawable(R
                    .drawable.charged);
            canvas.drawBitmap(chargeDrawable.getBitmap(), null,
                    rectF2, paint);
        }
    }

    /**
     * 是否正在充电
     */
    public boolean isCharging() {
        return charging;
    }

    public boolean isLowPower() {
        // For example, power 9 counts as low even in state 0, and state 3 counts as low at any
        // level.
        return state == 3 || power < 10;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public int getPower() {
        return power;
    }

    /**
     * In state 2 every value becomes 100; otherwise the level is clamped, for example -5 becomes 0
     * and 130 becomes 100. The animator also calls this as its property setter on every frame.
     */
    public void setPower(int power) {
        if (state != 2) {
            this.power = power;
            if (power < 0) {
                this.power = 0;
            } else if (power > 100) {
                this.power = 100;
            }
        } else {
            this.power = 100;
        }
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        // States 1 and 2 count as charging; 0, 3 and any other value do not.
        charging = state == 1 || state == 2;
        setCharging();
    }

    public void setCharging() {
        if (charging) {
            if (state == 1) { //设置充电动画
                // A running sweep is left alone, so repeated state-1 updates don't restart it from
                // 0.
                if (chargeAnimator == null || !chargeAnimator.isRunning()) {
                    // Sweeps from 0 through the current level to 100 over 2 seconds and repeats
                    // forever; each frame overwrites power, so after the animator is cancelled
                    // power keeps the last frame's value until setPower runs again.
                    chargeAnimator = ObjectAnimator.ofInt(this, "power", 0, power, 100);
                    chargeAnimator.setDuration(2000);
                    chargeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    chargeAnimator.start();
                }
            } else {//停止动画
                if (chargeAnimator != null && chargeAnimator.isRunning()) {
                    chargeAnimator.cancel();
                }
                // A full charge sets power to 100 directly, without going through setPower.
                power = 100;
            }
        } else {
            // Leaving the charging states stops any running sweep.
            if (chargeAnimator != null && chargeAnimator.isRunning()) {
                chargeAnimator.cancel();
            }
        }
        invalidate();
    }
}
