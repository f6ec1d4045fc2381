/*
 * Holds one freehand doodle stroke as an Android Path. The constructor starts the path at the
 * first touch point, lineTo extends it as later points arrive, and draw strokes it onto a canvas.
 * The paint is built from the color and size that Action holds.
 */
package com.galmenix.android.sdk.module.rts.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.orhanobut.logger.Logger;

/**
 * doodle path object
 */

public class RTSPath extends Action {
    public Path path;
    public Paint paint;

    public RTSPath(float mX, float mY, int color, int size) {
        super(mX, mY, color, size);
        this.path = new Path();
        // Moving to the start point and then drawing a zero-length line gives the path a segment
        // from the very first point, before any other point is added.
        this.path.moveTo(mX, mY);
        this.path.lineTo(mX, mY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null)
            return;
        Logger.d("RTSPath:OnDraw");
        // The paint is built on the first draw and cached. Later draws reuse it, so its color and
        // stroke width are the values that color and size had at that first draw.
        if(paint == null){
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(color);
            paint.setStrokeWidth(size);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        canvas.drawPath(RTSPath.this.path, paint);
    }

    @Override
    public void lineTo(float mX, float mY) {
        this.path.lineTo(mX, mY);
    }
}
