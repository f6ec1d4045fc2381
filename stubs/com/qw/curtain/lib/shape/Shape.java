// Stand-in for Curtain 2.0 shape.Shape: how a highlighted area is cut out of the curtain.
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface Shape {
    void drawShape(Canvas canvas, Paint paint, RectF rect);
}
