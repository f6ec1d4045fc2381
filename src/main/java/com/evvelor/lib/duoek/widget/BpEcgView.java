/*
 * Plots the shared DataController samples the same way BeEcgView does, with three differences. The
 * ring buffer is only created when null, and sampleCount is capped at its length instead of
 * reallocating. The baseline is snapped to a whole number of 5 / scaleFactor px steps. Samples are
 * spaced twice as widely, i / (5 × scaleFactor) px apart, and the bar sits at x 20 instead of 10.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;

/**
 * Draws the shared static DataController ring buffer with a 1 mV bar, only while
 * Constant.getDashboardState() is 1 or 2.
 */
public class BpEcgView extends View {

    public TextPaint textPaint;
    public Paint wavePaint;
    public Paint rulerPaint;

    public int scrollOffset = 0;

    public int sampleCount;
    public float upperLimit = 0;
    public float lowerLimit = 0;
    public int centerY;

    public Paint alarmPaint;
    public Paint gridPaint;
    public Paint thinGridPaint;
    public Paint blackPaint;

    public int viewWidth;
    public int viewHeight;

    public BpEcgView(Context context) {
        super(context);
        initView(null, 0);
    }

    public BpEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public BpEcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    public final void drawScale(Canvas canvas) {
        float offsetX = (float) (1.0 / (DataController.scaleFactor * 5));
        float start = centerY - 0.5f * DataController.ampValues[DataController.ampIndex] / DataController.scaleFactor;
        float stop = centerY + 0.5f * DataController.ampValues[DataController.ampIndex] / DataController.scaleFactor;

        // The bar sits at x 20 plus the sub-pixel offsetX (0.2 px at scale 1); its label goes 5 px
        // to the right and 20 px below its lower end.
        canvas.drawLine(20 + offsetX, start, 20 + offsetX, stop, rulerPaint);

        String stringPrnVoltage = "1mV";
        canvas.drawText(stringPrnVoltage, 25 + offsetX,
                stop + 20, textPaint);

    }

    public final void drawWave(Canvas canvas) {

        Path trace = new Path();
        trace.moveTo(0, centerY);
        // There is no empty-buffer check here; onDraw calls this only when ringBuffer has samples,
        // and updateLayout's cap keeps i below its length.
        for (int i = 0; i < sampleCount; i++) {
            // Samples writeIndex..writeIndex+3 are skipped and a new segment starts at
            // writeIndex+4, unless writeIndex is at or beyond sampleCount − 5.
            if (i == DataController.writeIndex && i < sampleCount - 5) {
                // jump over the samples right after the write position and start a new segment
                i += 4;
                // x is i / (5 × scaleFactor), so sample 250 at scale 1 lands at 50 px.
                trace.moveTo(i / 5.0f / DataController.scaleFactor, centerY - (DataController.ampValues[DataController.ampIndex] * DataController.ringBuffer[i]) / DataController.scaleFactor);
            } else {
                trace.lineTo(i / 5.0f / DataController.scaleFactor, centerY - (DataController.ampValues[DataController.ampIndex] * DataController.ringBuffer[i]) / DataController.scaleFactor);
            }
        }

        canvas.drawPath(trace, wavePaint);

    }

    public final int colorOf(int id) {
        return getResources().getColor(id);
    }

    public final void initPaints() {
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(24f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.5f);
        textPaint.setColor(colorOf(R.color.color_dashboard_ruler));

        alarmPaint = new Paint();
        alarmPaint.setColor(colorOf(R.color.red_m));
        alarmPaint.setStyle(Paint.Style.STROKE);
        alarmPaint.setStrokeWidth(4);

        gridPaint = new Paint();
        gridPaint.setColor(colorOf(R.color.red_b));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);

        thinGridPaint = new Paint();
        thinGridPaint.setColor(colorOf(R.color.red_b));
        thinGridPaint.setStyle(Paint.Style.STROKE);
        thinGridPaint.setStrokeWidth(1);

        rulerPaint = new Paint();
        rulerPaint.setAntiAlias(true);
        rulerPaint.setTextSize(15.0f);
        rulerPaint.setStyle(Paint.Style.FILL);
        rulerPaint.setStrokeWidth(4);
        rulerPaint.setColor(colorOf(R.color.color_dashboard_ruler));

        wavePaint = new Paint();
        wavePaint.setColor(colorOf(R.color.color_dashboard_ecg_wave));
        wavePaint.setStyle(Paint.Style.STROKE); // 不填充 空心
        wavePaint.setStrokeWidth(4);
        wavePaint.setTextAlign(Paint.Align.LEFT);
        wavePaint.setTextSize(32);

        blackPaint = new Paint();
        blackPaint.setTextAlign(Paint.Align.LEFT);
        blackPaint.setTextSize(32);
        blackPaint.setColor(colorOf(R.color.Black));
        blackPaint.setStyle(Paint.Style.STROKE); // 不填充 空心
        blackPaint.setStrokeWidth(4);

    }

    public final void updateLayout() {

        sampleCount = DataController.bufferSize;

        // Only a missing buffer is created; an existing buffer of another length is kept as is.
        if (DataController.ringBuffer == null) {
            DataController.ringBuffer = new float[sampleCount];
        }
        // The cap stops drawWave reading past the buffer; e.g. bufferSize 3000 with a 2500-sample
        // buffer draws 2500 samples.
        sampleCount = Math.min(sampleCount, DataController.ringBuffer.length);

        viewWidth = getWidth();
        viewHeight = getHeight();
        // round the vertical centre to a whole number of (5 / scaleFactor) steps
        float steps = viewHeight / (5 / DataController.scaleFactor) / 2;
        // A fractional part of .5 or more rounds up. For example, steps of 31.5 with a 5 px step
        // becomes 32, and subtracting steps % 1 then gives centerY 160.
        if (steps % 1 >= 0.5) {
            steps += 1;
        }
        centerY = (int) ((steps - steps % 1) * (5 / DataController.scaleFactor));

        upperLimit = centerY - 20 / DataController.scaleFactor;
        lowerLimit = centerY + 20 / DataController.scaleFactor;
    }

    public final void initView(AttributeSet attrs, int defStyle) {

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EcgView, defStyle, 0);
        typedArray.recycle();

        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // updateLayout runs on every frame even when nothing is drawn, so a null buffer is still
        // created here.
        updateLayout();

        // In any other dashboard state the view shows neither the bar nor the trace.
        if (Constant.getDashboardState() == 1 || Constant.getDashboardState() == 2) {
            if (DataController.ringBuffer.length > 0) {
                drawScale(canvas);
                drawWave(canvas);
            }
        }
    }
}
