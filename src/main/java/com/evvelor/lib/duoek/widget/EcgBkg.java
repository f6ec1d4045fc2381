/*
 * Custom View that paints ECG graph paper. onDraw fills the background, then draws vertical and
 * then horizontal lines one millimetre apart, with every fifth line heavier and in the major
 * color. setColors swaps the three colors and triggers a redraw.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * ECG paper behind a wave: a background color, thin lines every 1 mm and thick lines every 5 mm,
 * sized from the screen's real pixel density. setColors takes the three color resources.
 */
public class EcgBkg extends View {
    private final Paint paint = new Paint();
    private int bgColor = Color.WHITE;
    private int majorColor = Color.rgb(0xf4, 0xa0, 0xa0);
    private int minorColor = Color.rgb(0xfb, 0xdc, 0xdc);

    public EcgBkg(Context context) {
        this(context, null);
    }

    public EcgBkg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int bgColorRes, int grid5mmColorRes, int grid1mmColorRes) {
        bgColor = ContextCompat.getColor(getContext(), bgColorRes);
        majorColor = ContextCompat.getColor(getContext(), grid5mmColorRes);
        minorColor = ContextCompat.getColor(getContext(), grid1mmColorRes);
        // Forces onDraw to run again with the new colors.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        // Pixels per millimetre from the physical horizontal density: an xdpi of 254 gives 10 px
        // per mm.
        float mm = getResources().getDisplayMetrics().xdpi / 25.4f;
        // Stops before the loops, which would never end if the step were zero or negative.
        if (mm <= 0) {
            return;
        }
        int w = getWidth(), h = getHeight();
        int count = 0;
        for (float x = 0; x <= w; x += mm, count++) {
            paint.setColor(count % 5 == 0 ? majorColor : minorColor);
            paint.setStrokeWidth(count % 5 == 0 ? 2f : 1f);
            canvas.drawLine(x, 0, x, h, paint);
        }
        count = 0;
        // Horizontal spacing also comes from xdpi, so the cells stay square in pixels even when
        // ydpi differs.
        for (float y = 0; y <= h; y += mm, count++) {
            paint.setColor(count % 5 == 0 ? majorColor : minorColor);
            paint.setStrokeWidth(count % 5 == 0 ? 2f : 1f);
            canvas.drawLine(0, y, w, y, paint);
        }
    }
}
