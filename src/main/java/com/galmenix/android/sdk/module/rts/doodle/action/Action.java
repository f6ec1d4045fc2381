/*
 * Base type of the doodle board's strokes. DoodleView creates an RTSPath at a Start step, calls
 * lineTo on each Curve step and calls draw for every stroke on each redraw.
 */
package com.galmenix.android.sdk.module.rts.doodle.action;

import android.graphics.Canvas;

/**
 * One drawing step of the doodle board: where it starts, its colour and its stroke size. Each
 * kind of step draws itself and may grow as the finger moves.
 */
public abstract class Action {
    public float startX;
    public float startY;
    public int color;
    /**
     * Taken from Transaction.getFontSize when DoodleView starts a stroke.
     */
    public int size;

    public Action(float startX, float startY, int color, int size) {
        this.startX = startX;
        this.startY = startY;
        this.color = color;
        this.size = size;
    }

    public abstract void draw(Canvas canvas);

    /** Extends the step to the given point. */
    public abstract void lineTo(float mX, float mY);
}
