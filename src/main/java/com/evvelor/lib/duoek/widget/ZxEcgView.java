/*
 * Plots an array of 16-bit samples as a wave-style trace over six horizontal rows, one row per
 * 1280 samples. setData stores the array and requests a redraw. onDraw then recomputes sizes from
 * the current view bounds and keeps the canvas in a field. It draws the row grid and then the
 * wave, both with one black stroke paint.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.R;

import java.util.Arrays;

public class ZxEcgView extends View {
    public Paint paint;

    public int width, height;
    public int baseline;
    /**
     * One sixth of the view height; each row of the trace is centred in a band of this height.
     */
    public float rowHeight;
    public int upperBound;
    public int lowerBound;

    /**
     * Assigned at the start of onDraw; drawGrid and drawWave draw into it, so they are only valid
     * after that assignment.
     */
    public Canvas canvas;
    public short[] data;

    public ZxEcgView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public ZxEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public ZxEcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    public final void drawGrid() {
        Path path = new Path();
        // Six lines at y = 0, rowHeight, up to 5 * rowHeight; with a height of 600 they lie at 0,
        // 100, 200, 300, 400 and 500.
        for (int i = 0; i < 6; i++) {
            float p = i * rowHeight;
            path.moveTo(0, p);
            path.lineTo(width, p);
        }
        canvas.drawPath(path, paint);
    }

    public final void drawWave() {
        if (data == null) {
            // The paint is left-aligned, so the message starts at the centre point rather than
            // being centred on it.
            canvas.drawText("no data", width/2f, height/2f, paint);
            return;
        }

        // one row per 1280 samples
        int chunkCount = (int) Math.ceil(data.length/ (128.0 * 10));
        for (int i = 0; i < chunkCount; i++) {
            int size;
            if (i == chunkCount-1) {
                size = data.length -128*10*i;
            }else {
                size = 128*10;
            }
            short[] chunk = new short[size];
            System.arraycopy(data, i*128*10, chunk, 0, size);
            Path path = new Path();
            for (int j = 0; j < chunk.length; j++) {
                float x,y;
                if (j == 0) {
                    x = 0;
                    // Each sample is scaled by 0.4 * rowHeight around the middle of row i; with
                    // rowHeight 100, row 1 is centred at 150 and a sample of 1 plots at 190.
                    y = chunk[0]*rowHeight*0.4f + rowHeight * (i+0.5f);
                    path.moveTo(x, y );
                    LogUtils.i("zx ecg", chunk[0]*rowHeight*0.4f + rowHeight * (i+0.5f));
                }else {
                    // Samples are spaced width/1280 apart whatever the chunk length, so only a
                    // full chunk spans the whole width.
                    x = (float) width*j/1280.0f;
                    y = chunk[j]*rowHeight*0.4f + rowHeight * (i+0.5f);
                    path.lineTo(x, y);
                    LogUtils.i("x = ", x, "y = ",y);
                }
            }
            canvas.drawPath(path, paint);
        }


    }

    public final void initPaint() {
        paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        // Text size in pixels, used only for the no-data message.
        paint.setTextSize(32);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
    }

    public final void initSize() {
        width = getWidth();
        height = getHeight();
        baseline = height / 2;

        upperBound = baseline - 200;
        lowerBound = baseline + 200;
        rowHeight = height / 6f;
        LogUtils.i("zx ecg", "mBase = " + baseline);
        LogUtils.i("zx ecg", "rowheight = " + rowHeight);
    }

    public final void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.EcgView, defStyle, 0);

        a.recycle();

        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are read from getWidth and getHeight on every draw, so a resize takes effect on
        // the next frame.
        initSize();
        this.canvas = canvas;
        drawGrid();
        drawWave();
    }

    public void setData(short[] b) {
        // The array is kept by reference, not copied, and invalidate schedules onDraw to plot it.
        data = b;
        LogUtils.i("zx ecg", b.length);
        // Logs every sample value on each call.
        LogUtils.i("zx ecg", Arrays.toString(b));
        invalidate();
    }
}
