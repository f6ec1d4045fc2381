/*
 * Draws a filled circle and animates a white check mark inside it, a few pixels per frame.
 * startAnimation sets tickShown after 10 ms. From then on each onDraw advances the progress fields
 * and asks for another redraw, so the strokes grow frame by frame. startAnimation does not reset
 * the progress fields.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.galmenix.android.sdk.R;

public class HHCircleTickView extends View {

    public HHCircleTickView(Context context) {
        super(context);
    }

    public HHCircleTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHCircleTickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int progressX = 0;
    public int progressY = 0;

    public int secondProgressX = 0;
    public int secondProgressY = 0;

    public boolean tickShown = false;

    private void showTick() {
        tickShown = true;
        postInvalidate();
    }

    public void startAnimation() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            showTick();
        }, 10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!tickShown) return;

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.hh_circle_bg));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setColor(0xFFFFFFFF);
        paint2.setStrokeWidth(5);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        // Geometry uses the width only, and startY is both the centre x and the centre y. Example:
        // width 200 gives centre 100, radius 95 and a first-stroke start x of 100 - 40 = 60.
        int startX = (getWidth()/2) - (getWidth()/5);
        int startY = getWidth()/2;
        int radius = (getWidth()/2) - 5;
        // A 360-degree sweep that uses the centre draws a full disc, one pixel wider than radius
        // on each side.
        canvas.drawArc(new RectF(startY - radius - 1, startY - radius -1,startY + radius + 1, startY + radius + 1), 0, 360, true, paint);

        //one
        for (int step = 0; step < 3; step ++){
            // The first stroke grows 1 px down-right per step, three steps a frame, until it
            // reaches radius / 3. With radius 95 it stops at 31 after 11 frames.
            if (progressX < (radius)/3){
                progressX = progressX + 1;
                progressY = progressY + 1;
            }
        }
        canvas.drawLine(startX,startY, startX + progressX, startY + progressY, paint2);

        //two
        if (progressX == (radius)/3){
            // Runs once, when the first stroke has just reached its end. The second stroke starts
            // at that corner, and progressX moves one past radius / 3, which also stops the first
            // loop.
            secondProgressX = progressX;
            secondProgressY = progressY;
            progressX = progressX + 1;
            progressY = progressY + 1;
        }
        for (int step = 0; step < 3; step++){
            // The second stroke rises up-right 3 px per frame until secondProgressX passes radius.
            // With radius 95 it stops at 96.
            if (progressX >= (radius)/3 && secondProgressX <= radius){
                secondProgressX = secondProgressX + 1;
                secondProgressY = secondProgressY - 1;
            }
        }
        // The -1 undoes the extra step added to progressX, so the second stroke starts where the
        // first one ends.
        canvas.drawLine(startX + progressX - 1,startY + progressY, startX + secondProgressX, startY + secondProgressY, paint2);

        // Asks for the next frame on every draw, so redrawing continues while tickShown is true.
        postInvalidateDelayed(0);
    }

}
