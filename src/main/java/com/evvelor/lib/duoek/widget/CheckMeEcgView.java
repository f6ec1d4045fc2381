/*
 * Plots a caller-supplied float array as an ECG trace with a 1 mV bar. Write position, scale
 * factor, amplitude table, decimation and buffer size come from DataController, but the samples do
 * not come from its ring buffer. setDataSrc stores the array reference itself, so later writes by
 * the caller show on the next draw. If no array is set, updateLayout creates a zeroed one of
 * bufferSize, which draws a flat line at the centre. Each onDraw recomputes layout, then draws the
 * bar and the wave.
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
import com.evvelor.lib.duoek.utils.DataController;

public class CheckMeEcgView extends View {

    public TextPaint textPaint;
    public Paint wavePaint;
    public Paint rulerPaint;

    /**
     * This stays null until setDataSrc or the first updateLayout; setting it back to null makes
     * the next frame allocate a fresh zeroed array.
     */
    public float[] data = null;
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

    public CheckMeEcgView(Context context) {
        super(context);
        initView(null, 0);
    }

    public CheckMeEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public CheckMeEcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    public final void drawScale(Canvas canvas) {
        float offsetX = (float) (1.0 / (DataController.scaleFactor * 5));
        float start = centerY - 0.5f * DataController.ampValues[DataController.ampIndex] / DataController.scaleFactor;
        float stop = centerY + 0.5f * DataController.ampValues[DataController.ampIndex] / DataController.scaleFactor;
        // The bar sits at x 10 plus offsetX (0.2 px at scale 1); its label goes 5 px to the right
        // and 20 px below its end.
        canvas.drawLine(10 + offsetX, start, 10 + offsetX, stop, rulerPaint);

        String stringPrnVoltage = "1mV";
        canvas.drawText(stringPrnVoltage, 15 + offsetX,
                stop + 20, textPaint);
    }

    public final void drawWave(Canvas canvas) {

        Path trace = new Path();
        trace.moveTo(0, centerY);
        // updateLayout caps sampleCount at data's length, so indices up to sampleCount - 1 stay
        // within data.
        for (int i = 0; i < sampleCount; i++) {

            // With writeIndex 100, samples 100–103 are not plotted and the trace resumes at 104;
            // no gap appears when writeIndex is in the last five samples.
            if (i == DataController.writeIndex && i < sampleCount - 5) {
                // jump over the samples right after the write position and start a new segment
                i += 4;
                // x is also divided by decimation: at scale 1 and decimation 2, sample 250 lands
                // at 25 px.
                trace.moveTo(i / 5.0f / DataController.scaleFactor / DataController.decimation, centerY - (DataController.ampValues[DataController.ampIndex] * data[i]) / DataController.scaleFactor);
            } else {
                trace.lineTo(i / 5.0f / DataController.scaleFactor / DataController.decimation, centerY - (DataController.ampValues[DataController.ampIndex] * data[i]) / DataController.scaleFactor);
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
        textPaint.setColor(colorOf(R.color.Black));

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
        rulerPaint.setColor(colorOf(R.color.Black));

        wavePaint = new Paint();
        wavePaint.setColor(colorOf(R.color.color_ecg_line));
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

        if (data == null) {
            data = new float[sampleCount];
        }
        // For example, bufferSize 3000 with a 1000-sample array draws 1000 samples; an empty array
        // leaves only the initial moveTo.
        sampleCount = Math.min(sampleCount, data.length);

        viewWidth = getWidth();
        viewHeight = getHeight();
        // The centre is plain half height, not snapped to a step as in BpEcgView.
        centerY = viewHeight / 2;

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

        updateLayout();

        drawScale(canvas);
        // The wave is drawn after the bar, so it paints over the bar where they cross.
        drawWave(canvas);

    }

    /**
     * There is no invalidate here, so new data appears only when something else triggers a redraw.
     */
    public void setDataSrc(float[] data) {
        this.data = data;
    }

}
