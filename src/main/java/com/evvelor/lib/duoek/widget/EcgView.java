/*
 * Draws a live ECG sweep from the sample ring buffer and scale settings held in static
 * DataController fields, which this view reads and may also reallocate. Each onDraw first runs
 * updateLayout, which syncs sampleCount with DataController.bufferSize and places the baseline. It
 * then draws a calibration bar and the waveform, so both use the current size and scale. The
 * waveform covers the whole buffer from left to right, with a break at writeIndex between the
 * newest and the oldest samples.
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

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.utils.DataController;

public class EcgView extends View {

    /**
     * These bounds sit 20/scaleFactor px above and below the baseline and are recomputed on each
     * layout.
     */
    public float lowerLimit;
    public float upperLimit;
    public int offset=0;

    public TextPaint mTextPaint;
    public Paint blackPaint;

    /**
     * baseline is the y pixel of a zero sample; both fields are set by updateLayout and stay 0
     * until the first draw.
     */
    public int baseline, sampleCount;
    public int viewWidth, viewHeight;
    public Paint rulerPaint,wavePaint;
    public Paint redThickPaint, redMediumPaint, redThinPaint;

    public EcgView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public EcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * Installs a zeroed buffer of the last laid-out size; called before the first draw it installs
     * an empty array, which updateLayout replaces because its length differs.
     */
    public void resetData() {
        DataController.clear();
        DataController.ringBuffer = new float[sampleCount];
    }

    /**
     * 绘制定标信号
     */
    public final void drawCalibration(Canvas canvas) {
        // drawWave puts sample i at i/(5*scaleFactor), so x1 is one sample step right of x=20.
        float x1 = 20f + (float)(1.0 / (DataController.scaleFactor * 5.0));
        // The bar is ampValues[ampIndex]/scaleFactor px tall and centred on the baseline, the
        // height drawWave gives a sample of value 1.0.
        float y1 = baseline - 0.5f * DataController.ampValues[DataController.ampIndex] / DataController.scaleFactor;
        float y2 = baseline + 0.5f * DataController.ampValues[DataController.ampIndex] / DataController.scaleFactor;

        canvas.drawLine(x1, y1, x1, y2, rulerPaint);
        canvas.drawText("1mV", x1 + 5, y2 + 20, mTextPaint);
    }

    public final void drawWave(Canvas canvas) {
        Path ecgPath = new Path();
        ecgPath.moveTo(0, baseline);
        LogUtils.i("maxIndex========", sampleCount);
        for (int i = 0; i < sampleCount; i++) {
            // At the write position samples writeIndex to writeIndex+3 are not drawn and a new
            // subpath starts at writeIndex+4. The bound keeps i+4 inside the buffer, so no gap
            // appears while writeIndex is in the last five slots.
            if (i == DataController.writeIndex && i < sampleCount - 5) {
                // skip a gap of samples at the current write position
                i += 4;
                ecgPath.moveTo(i/5f/ DataController.scaleFactor
                        , baseline- DataController.ampValues[DataController.ampIndex] *DataController.ringBuffer[i]/ DataController.scaleFactor);
            } else {
                // y grows downward, so positive samples plot above the baseline; ampValue 10,
                // sample 1.0 and scaleFactor 0.5 put the point 20 px above it.
                ecgPath.lineTo(i/5f/ DataController.scaleFactor
                        , baseline- DataController.ampValues[DataController.ampIndex] * DataController.ringBuffer[i]
                        / DataController.scaleFactor);

            }
        }
        canvas.drawPath(ecgPath, wavePaint);
    }

    public final int resolveColor(int resourceId) {
        return getResources().getColor(resourceId);
    }

    public final void initPaints() {
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(24);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(1.5F);
        int color_dashboard_ruler=R.color.color_dashboard_ruler;
        mTextPaint.setColor(resolveColor(color_dashboard_ruler));

        redThickPaint = new Paint();
        redThickPaint.setColor(resolveColor(R.color.red_m));
        redThickPaint.setStyle(Paint.Style.STROKE);
        redThickPaint.setStrokeWidth(4);

        redMediumPaint = new Paint();
        redMediumPaint.setColor(resolveColor(R.color.red_b));
        redMediumPaint.setStyle(Paint.Style.STROKE);
        redMediumPaint.setStrokeWidth(2);

        redThinPaint = new Paint();
        redThinPaint.setColor(resolveColor(R.color.red_b));
        redThinPaint.setStyle(Paint.Style.STROKE);
        redThinPaint.setStrokeWidth(1);

        rulerPaint = new Paint();
        rulerPaint.setAntiAlias(true);
        rulerPaint.setTextSize(15);
        rulerPaint.setStyle(Paint.Style.FILL);
        rulerPaint.setStrokeWidth(4F);
        rulerPaint.setColor(resolveColor(color_dashboard_ruler));


        wavePaint = new Paint();
        wavePaint.setColor(resolveColor(R.color.color_dashboard_ecg_wave));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(4);
        wavePaint.setTextAlign(Paint.Align.LEFT);
        wavePaint.setTextSize(32);

        blackPaint = new Paint();
        blackPaint.setTextAlign(Paint.Align.LEFT);
        blackPaint.setTextSize(32);
        blackPaint.setColor(resolveColor(R.color.Black));
        blackPaint.setStyle(Paint.Style.STROKE);
        blackPaint.setStrokeWidth(4);



    }

    /**
     * 更新ECG波形的绘制信息
     */
    public final void updateLayout(){

        // The shared buffer is replaced only when the controller's size changes, and a replacement
        // discards every buffered sample.
        sampleCount = DataController.bufferSize;
        if(DataController.ringBuffer==null||DataController.ringBuffer.length!=sampleCount){
            DataController.ringBuffer = new float[sampleCount];
        }

        viewWidth = getWidth();
        viewHeight = getHeight();
        // bl is half the height in units of 5/scaleFactor px. It is rounded half-up (6.5 gives 7,
        // 6.4 gives 6) and scaled back, so the baseline is a whole multiple of that unit near
        // mid-height; a height of 610 with a 50 px unit gives 6.1, then 6, then a baseline of 300.
        float bl = viewHeight / (5 / DataController.scaleFactor) / 2;
        bl = (bl % 1.0f >= 0.5) ? ((bl - bl % 1.0f) + 1) : (bl - bl % 1.0f);
        baseline = (int) (bl * (5 / DataController.scaleFactor));

        upperLimit = baseline - 20f/DataController.scaleFactor;
        lowerLimit = baseline + 20f/DataController.scaleFactor;
    }

    /**
     * Every constructor ends here, so the paints are ready before any draw.
     */
    public final void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.EcgView, defStyle, 0);

        a.recycle();
        initPaints();
    }

    /**
     * updateLayout must come first, because both drawing calls read baseline and sampleCount and
     * index the shared buffer up to sampleCount.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateLayout();
        drawCalibration(canvas);
        drawWave(canvas);
    }


}
