/*
 * Draws a landscape ECG trace. On every draw it reads gain, range, buffer size and write index
 * from the shared Er3LandscapeDataController singleton, recomputes its layout, then paints a
 * calibration bar and the sample path. Samples come from dataSrc, which callers replace through
 * setDataSrc. The constructors build the paints once, before any drawing.
 */
package com.welsanex.lepucare.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.mvvm.util.Er3LandscapeDataController;
import com.evvelor.lib.duoek.R;

public class Er3LandscapeEcgView extends View {
    public Paint headerPaint, waveformPaint, calibrationPaint;
    public TextPaint textPaint;
    public Paint majorGridPaint, mediumGridPaint, minorGridPaint;
    public int width, height, centerY;
    public int sampleCount;
    public float upperLimit, lowerLimit;

    /**
     * Null until setDataSrc or the first updateLayout, which allocates a zero-filled array.
     */
    public float[] dataSrc = null;


    public Er3LandscapeEcgView(Context context) {
        super(context);
        initView(null, 0);
    }

    public Er3LandscapeEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public Er3LandscapeEcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    /**
     * The bar is currentRange / gain tall, centred on centerY, at x = 10 + 1/(gain*5). Example:
     * range 100, gain 2, centerY 200 gives a bar from y 175 to 225 at x 10.1, labelled at y 245.
     */
    public final void drawCalibration(Canvas canvas) {
        Er3LandscapeDataController controller = Er3LandscapeDataController.INSTANCE;
        float start = (float) (1.0 / (controller.getGain() * 5.0));
        float calibrationTop = centerY - controller.getCurrentRange() * 0.5f / controller.getGain();
        float calibrationBottom = centerY + controller.getCurrentRange() * 0.5f / controller.getGain();

        canvas.drawLine(start + 10, calibrationTop, start + 10, calibrationBottom, calibrationPaint);
        canvas.drawText("1mV", start + 15, calibrationBottom + 20, textPaint);

    }

    /**
     * Sample i maps to x = i / (10 * gain) and y = centerY - currentRange * value / gain; with
     * gain 1, sample 100 lands at x 10. dataSrc must hold at least sampleCount values.
     */
    public final void drawWaveform(Canvas canvas) {
        Path ecgPath = new Path();
        // The first segment runs from the left edge at the baseline to sample 0.
        ecgPath.moveTo(0, this.centerY);
        for (int i = 0; i < sampleCount; i++) {

            Er3LandscapeDataController controller = Er3LandscapeDataController.INSTANCE;
            // At the write index the path is lifted with moveTo, leaving a break. The sampleCount
            // - 5 bound keeps i + 4 inside the array. Example: write index 10 skips samples 10 to
            // 13, resumes at 14, and the loop continues at 15.
            if (i == controller.getWriteIndex() && i < sampleCount - 5) {
                // leave a gap of a few samples after the write position
                i += 4;
                float pointY = (centerY - controller.getCurrentRange() * dataSrc[i] / controller.getGain());
                float pointX = ((float) i) / 5 / controller.getGain() / 2;
                ecgPath.moveTo(pointX, pointY);
            } else {
                float pointY = (centerY - controller.getCurrentRange() * dataSrc[i] / controller.getGain());
                float pointX = ((float) i) / 5 / controller.getGain() / 2;
                ecgPath.lineTo(pointX, pointY);
            }
        }
        canvas.drawPath(ecgPath, waveformPaint);
    }

    public final int loadColor(int id) {
        return getResources().getColor(id);
    }

    public final void initPaints() {
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(24);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.5f);
        textPaint.setColor(loadColor(R.color.Black));
        majorGridPaint = new Paint();
        majorGridPaint.setColor(loadColor(R.color.red_m));
        majorGridPaint.setStyle(Paint.Style.STROKE);
        majorGridPaint.setStrokeWidth(4);
        mediumGridPaint = new Paint();
        mediumGridPaint.setColor(loadColor(R.color.red_b));
        mediumGridPaint.setStyle(Paint.Style.STROKE);
        mediumGridPaint.setStrokeWidth(2);
        minorGridPaint = new Paint();
        minorGridPaint.setColor(loadColor(R.color.red_b));
        minorGridPaint.setStyle(Paint.Style.STROKE);
        minorGridPaint.setStrokeWidth(1);

        calibrationPaint = new Paint();
        calibrationPaint.setAntiAlias(true);
        calibrationPaint.setTextSize(15);
        calibrationPaint.setStyle(Paint.Style.FILL);
        calibrationPaint.setStrokeWidth(4);
        calibrationPaint.setColor(loadColor(R.color.Black));

        waveformPaint = new Paint();
        waveformPaint.setColor(loadColor(R.color.color_ecg_line));
        waveformPaint.setStyle(Paint.Style.STROKE);
        waveformPaint.setStrokeWidth(4);
        waveformPaint.setTextAlign(Paint.Align.LEFT);
        waveformPaint.setTextSize(32);

        headerPaint = new Paint();
        headerPaint.setTextAlign(Paint.Align.LEFT);
        headerPaint.setTextSize(32);
        headerPaint.setColor(loadColor(R.color.Black));
        headerPaint.setStyle(Paint.Style.STROKE);
        headerPaint.setStrokeWidth(4);
    }

    /**
     * Runs on every draw, so a new gain or size takes effect on the next frame. The buffer is
     * allocated only when none exists, so a later buffer-size change does not resize it.
     */
    public final void updateLayout() {
        Er3LandscapeDataController controller = Er3LandscapeDataController.INSTANCE;
        sampleCount = controller.getBufferSize();
        if (dataSrc == null) {
            dataSrc = new float[sampleCount];
        }
        width = getWidth();
        height = getHeight();
        centerY = height / 2;
        // With gain 2 these limits sit 10 pixels above and below the centre.
        upperLimit = centerY - 20.0f / controller.getGain();
        lowerLimit = centerY + 20.0f / controller.getGain();
    }

    /**
     * The styled array is released right after it is obtained, before the paints are built.
     */
    public final void initView(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.EcgView, defStyleAttr, 0);
        a.recycle();
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must come first, because both draw steps read centerY, sampleCount and dataSrc set here.
        updateLayout();

        // The calibration bar is drawn first, so the waveform paints over it where they overlap.
        drawCalibration(canvas);
        drawWaveform(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtils.i("widthMeasureSpec====" + widthMeasureSpec + "=======" + heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Stores the given array itself. updateLayout will not replace it, so it must be at least as
     * long as the controller's buffer size.
     */
    public void setDataSrc(float[] dataSrc) {
        this.dataSrc = dataSrc;
    }
}
