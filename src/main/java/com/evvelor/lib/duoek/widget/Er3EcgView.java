/*
 * Draws one ECG lead from a float array the caller hands over through setDataSrc. Gain, scale,
 * sample count and write position are read from Er3DataController's companion on each draw. onDraw
 * runs updateLayout to bound the sample count and centre the baseline, then draws a calibration
 * bar labelled with the lead name, then the waveform path. Until a source is set, the view
 * allocates its own zeroed array and so draws a flat line on the baseline.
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
import com.welsanex.blepro.ble.data.Er3DataController;
import com.evvelor.lib.duoek.R;

/**
 * ECG波形绘制的自定义view
 */

public class Er3EcgView extends View {

    public float lowerLimit;
    public float upperLimit;
    public TextPaint textPaint;
    public Paint blackPaint;
    public int baseline, sampleCount;
    public int viewWidth, viewHeight;
    public Paint rulerPaint,wavePaint;
    public Paint redThickPaint, redMediumPaint, redThinPaint;
    /**
     * The lead label drawn above the calibration bar; setLeadStr replaces it.
     */
    public String leadName = "I";
    /**
     * Holds the caller's array itself, so values the caller writes into it show up on the next
     * draw.
     */
    public float[] samples = null;

    public Er3EcgView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public Er3EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public Er3EcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * 绘制定标信号
     */
    public final void drawCalibration(Canvas canvas) {
        // Here one sample step is 1/(10*mmPerPixel) px, so x1 is 10 px plus two steps.
        float x1 = 10f + (float)(1.0 / (Er3DataController.Companion.getMmPerPixel() * 5.0));
        // The bar is gain/mmPerPixel px tall around the baseline, the height drawWave gives a
        // sample of value 1.0; the lead name sits 40 px above its lower end.
        float y1 = baseline - 0.5f * Er3DataController.Companion.getGain() / Er3DataController.Companion.getMmPerPixel();
        float y2 = baseline + 0.5f * Er3DataController.Companion.getGain() / Er3DataController.Companion.getMmPerPixel();

        canvas.drawLine(x1, y1, x1, y2, rulerPaint);
        canvas.drawText("1mV", x1 + 5, y2 + 20, textPaint);
        canvas.drawText(leadName, x1 + 5, y2 - 40, textPaint);
    }

    public final void drawWave(Canvas canvas) {
        Path ecgPath = new Path();
        ecgPath.moveTo(0, baseline);
        float y;
        for (int i = 0; i < sampleCount; i++) {
            // Samples writeIndex to writeIndex+3 are skipped and a new subpath starts at
            // writeIndex+4. The bound keeps i+4 below sampleCount, which updateLayout has already
            // capped at samples.length.
            if (i == Er3DataController.Companion.getWriteIndex() && i < sampleCount - 5) {
                // skip a gap of samples at the current write position
                i += 4;
                y = baseline - Er3DataController.Companion.getGain()*samples[i]/ Er3DataController.Companion.getMmPerPixel();
                ecgPath.moveTo(i/5f/ Er3DataController.Companion.getMmPerPixel() / 2 , y);
            } else {
                y = baseline - Er3DataController.Companion.getGain() * samples[i] / Er3DataController.Companion.getMmPerPixel();
                // With mmPerPixel 0.1 each sample advances 1 px, so sample 300 is at x=300; gain
                // 20 and a value of 0.5 put it 100 px above the baseline.
                ecgPath.lineTo(i/5f/ Er3DataController.Companion.getMmPerPixel() /2, y);
            }
        }
        canvas.drawPath(ecgPath, wavePaint);
    }
    public final int resolveColor(int resourceId) {
        return getResources().getColor(resourceId);
    }
    public final void initPaints() {
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(24);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.5F);
        textPaint.setColor(resolveColor(R.color.Black));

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
        rulerPaint.setColor(resolveColor(R.color.Black));


        wavePaint = new Paint();
        wavePaint.setColor(resolveColor(R.color.color_ecg_line));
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

    public final void updateLayout(){
        // sampleCount comes from the controller, but samples is only allocated when null. After
        // setDataSrc, its length may differ, so sampleCount is capped at it.
        sampleCount = Er3DataController.Companion.getMaxIndex();
        if(samples==null){
            samples = new float[sampleCount];
        }
        sampleCount = Math.min(sampleCount, samples.length);

        viewWidth = getWidth();
        viewHeight = getHeight();
        // The baseline is plain half the height by integer division (601 gives 300), with no
        // snapping to a unit as in EcgView.
        baseline = viewHeight / 2;

        // These bounds sit 20/mmPerPixel px either side of the baseline and are refreshed on each
        // layout for outside readers.
        upperLimit = baseline - 20f/ Er3DataController.Companion.getMmPerPixel();
        lowerLimit = baseline + 20f/ Er3DataController.Companion.getMmPerPixel();
    }
    /**
     * This reuses the EcgView styleable; attributes are obtained and recycled before the paints
     * are built.
     */
    public final void initAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.EcgView, defStyle, 0);
        a.recycle();
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateLayout();
        drawCalibration(canvas);
        drawWave(canvas);

    }

    /**
     * Only logs the raw measure specs; all sizing is left to View.onMeasure.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtils.i("widthMeasureSpec===="+widthMeasureSpec+"======="+heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Draws read from src directly from now on; its length caps sampleCount, so a shorter array
     * draws fewer samples instead of reading past its end, and null makes updateLayout allocate
     * again.
     */
    public void setDataSrc(float[] src) {
        this.samples = src;
    }

    public void setLeadStr(String name) {
        leadName = name;
    }
}
