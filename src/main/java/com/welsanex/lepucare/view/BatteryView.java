/*
 * Draws a battery icon at the canvas's top-left corner: a rounded grey outline, a green level bar
 * whose width follows power, and a trapezoid tip to the right. Sizes are fixed in dp and converted
 * on each onDraw, so the icon does not scale with the view size. setPower, setCharging and
 * setColor store their value and call invalidate to trigger a redraw.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.welsanex.db.R;
import com.evvelor.lib.duoek.utils.UIUtils;

public class BatteryView  extends View {

    /**
     * setPower keeps this within 0..100.
     */
    public int power = 100;       //0-100
    public int color = Color.rgb(137, 207, 193);          //颜色
    public boolean charging = false;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public int getColor() {
        return color;
    }

    public int getPower() {
        return power;
    }



    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制电池体
        int BodyWidth = UIUtils.dpToPx(getContext(),  45);
        // Body is 45 x 25 dp; the tip and padding sizes below are also in dp.
        int bodyHeight =  UIUtils.dpToPx(getContext(), 25);
        // 绘制电池头部
        int headWidth =  UIUtils.dpToPx(getContext(),  4);
        int headHeight =  UIUtils.dpToPx(getContext(), 7);
        //圆角
        int corner_x =  UIUtils.dpToPx(getContext(), 4);
        int corner_y =  UIUtils.dpToPx(getContext(),  4);
        int power_padding =  UIUtils.dpToPx(getContext(), 2);
        int head_padding =  UIUtils.dpToPx(getContext(), 2);

        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#606060"));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Style.STROKE);

        RectF rectBody = new RectF();
        // Inset by 2 px, half the 4 px stroke, so the stroke centred on the edge stays inside the
        // canvas.
        rectBody.set(0+2, 0+2, BodyWidth-2, bodyHeight-2);
        canvas.drawRoundRect(rectBody, corner_x, corner_y, mPaint);


        // 绘制电池体里的电量
        float powLeft = ((float) power / 100);

        // Copies the outline paint's anti-aliasing and stroke width, then switches to a green
        // fill.
        Paint mPaintPow = new Paint(mPaint);
        mPaintPow.setStyle(Style.FILL);
        mPaintPow.setColor(Color.parseColor("#32C56E"));
        // Power 0 skips the bar entirely.
        if (powLeft != 0) {

            RectF rect1Pow = new RectF();
            // Usable width excludes the 4 px stroke allowance plus padding on both sides: at
            // density 2, body 90 px and padding 4 px give 90 - 16 = 74 px, and power 75 gives
            // 55.5, truncated to 55, so the bar spans x 8 to 63.
            float widthLeft1 = (float) (BodyWidth - (4 + power_padding) * 2) * powLeft;
            rect1Pow.set(4 + power_padding, 4 + power_padding,
                    (int) (widthLeft1) + 4 + power_padding, bodyHeight - 4 - power_padding);
            canvas.drawRect(rect1Pow, mPaintPow);


        }

        // 电池头部按电池体高度定位
        int startX = BodyWidth + head_padding;
        // The tip starts head_padding right of the body and is a trapezoid, taller on the body
        // side (1/3 to 2/3 of body height) than on the outer side (5/12 to 7/12); for a 50 px body
        // that is about 16.7..33.3 narrowing to 20.8..29.2.
        int endX = BodyWidth + headWidth + head_padding;
        float startYUp = 0 + bodyHeight / 3f;
        float startYBottom = 0 + (bodyHeight * 2 / 3f);
        float endYUp = 0 + (bodyHeight * 5 / 12f);
        float endYBottom = 0 + (bodyHeight * 7 / 12f);


        Path headPath = new Path();
        headPath.moveTo(startX, startYUp);
        headPath.lineTo(endX, endYUp);
        headPath.lineTo(endX, endYBottom);
        headPath.lineTo(startX, startYBottom);
        headPath.close();

        Paint mPaintHead = new Paint(mPaint);

        mPaintHead.setStyle(Style.FILL);
        mPaintHead.setColor(Color.parseColor("#606060"));
        // This overrides the FILL set above; with the inherited 4 px stroke the tip grows 2 px on
        // every side.
        mPaintHead.setStyle(Style.FILL_AND_STROKE);


        canvas.drawPath(headPath, mPaintHead);



        if(charging) {
            RectF rectLightningOutRect = new RectF(
                    0+corner_x,
                    0 +  corner_x ,
                    BodyWidth- corner_x,
                    bodyHeight- corner_x
            );
            BitmapDrawable bde = (BitmapDrawable) getResources().getDrawable(R.drawable.charged);
            Bitmap mIcon = bde.getBitmap();

        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setCharging(boolean charging){
        this.charging = charging;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Out-of-range input is clamped, e.g. -5 becomes 0 and 130 becomes 100; invalidate runs in
     * every case.
     */
    public void setPower(int power) {
        this.power = power;
        if(power<0){
            this.power = 0;
        } else if (power>100){
            this.power = 100;
        }
        invalidate();
    }
}
