/*
 * Draws a live waveform and a vertical 1mV calibration bar from the static buffer and scale values
 * held in BodyFatDataController. Each onDraw first runs updateLayout to recompute the midline from
 * the current height and to create the shared ring buffer if it is still null. It then draws the
 * bar and finally the wave path. Every x and y position is divided by
 * BodyFatDataController.lastValue, and the bar and the wave share the vertical scale
 * options[selectedMode].
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.BodyFatDataController;

import java.util.Arrays;

/**
 * Description: 体脂秤心电 画图透明区域 View
 */
public class BodyFatEcgView extends View {

    public TextPaint textPaint;
    public Paint valuePaint;
    public Paint calibrationPaint;
    public Paint wavePaint;
    public Paint thickLinePaint;
    public Paint mediumLinePaint;
    public Paint thinLinePaint;
    public int viewWidth;
    public int viewHeight;
    //绘图border坐标
    public float upperBound;
    public float lowerBound;

    public int centerY;

    public int offset = 0;


    public BodyFatEcgView(Context context) {
        super(context);
        init(null, 0);
    }

    public BodyFatEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BodyFatEcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    //清数据
    public void resetData() {
        // After trimBuffer, the ring buffer is replaced by a new zero-filled array of bufferSize,
        // so the next draw shows a flat line along centerY.
        BodyFatDataController.trimBuffer();
        BodyFatDataController.ringBuffer = new float[BodyFatDataController.bufferSize];
    }

    /**
     * 画校准带
     *
     * @param canvas
     */
    public final void drawCalibration(Canvas canvas) {
        float ppMm = (float) (1 / (5.0 * BodyFatDataController.lastValue));
        // adjust this to scale the 1mV calibration
        float upper = centerY - 0.5f * BodyFatDataController.options[BodyFatDataController.selectedMode] / BodyFatDataController.lastValue;
        float lower = centerY + 0.5f * BodyFatDataController.options[BodyFatDataController.selectedMode] / BodyFatDataController.lastValue;
        canvas.drawLine(ppMm + 10, upper, ppMm + 10, lower, calibrationPaint);
        canvas.drawText("1mV", ppMm + 15, lower + 20, textPaint);
    }


    /**
     * 画波形
     *
     * @param canvas
     */
    public final void drawWave(Canvas canvas) {
        LogUtils.i("drawWave dataSrc=" + Arrays.toString(BodyFatDataController.ringBuffer));
        Path wavePath = new Path();//定义路径
        wavePath.moveTo(0, centerY);//设置轨迹曲线起点
        for (int i = 0; i < BodyFatDataController.bufferSize; ++i) {
            // At the write position the path is broken. i jumps to writePos+4, the pen moves there
            // without drawing, and the loop's ++i continues at writePos+5, so samples writePos to
            // writePos+3 are not drawn. With bufferSize 500 and writePos 100, lines run to sample
            // 99 and resume from 104. The (i + 5) check keeps writePos+4 inside the buffer, and
            // when writePos is within the last five samples no gap is made.
            if (i == BodyFatDataController.writePos && (i + 5) < BodyFatDataController.bufferSize) {
                //在写入位置断开波形，跳过其后的几个点
                i += 4;
                wavePath.moveTo((float) i / 5 / BodyFatDataController.lastValue, centerY - (float) BodyFatDataController.options[BodyFatDataController.selectedMode] * BodyFatDataController.ringBuffer[i] / BodyFatDataController.lastValue);//添加轨迹内部曲线位置

            } else {
                //波形
                wavePath.lineTo((float) i / 5 / BodyFatDataController.lastValue, centerY - (float) BodyFatDataController.options[BodyFatDataController.selectedMode] * BodyFatDataController.ringBuffer[i] / BodyFatDataController.lastValue);//添加轨迹内部曲线位置
            }
        }
        canvas.drawPath(wavePath, wavePaint);//画轨迹
    }


    public final int getColor3(int colorId) {
        return getResources().getColor(colorId);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // Every paint takes R.color.white except wavePaint, which takes R.color.Black. textPaint's
        // 24 px size is used for the 1mV label, and calibrationPaint's 4 px stroke draws the bar.
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(24.f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.5f);
        textPaint.setColor(getColor3(R.color.white));

        thickLinePaint = new Paint();
        thickLinePaint.setColor(getColor3(R.color.white));
        thickLinePaint.setStyle(Paint.Style.STROKE);
        thickLinePaint.setStrokeWidth(4);

        mediumLinePaint = new Paint();
        mediumLinePaint.setColor(getColor3(R.color.white));
        mediumLinePaint.setStyle(Paint.Style.STROKE);
        mediumLinePaint.setStrokeWidth(2);

        thinLinePaint = new Paint();
        thinLinePaint.setColor(getColor3(R.color.white));
        thinLinePaint.setStyle(Paint.Style.STROKE);
        thinLinePaint.setStrokeWidth(1);

        calibrationPaint = new Paint();
        calibrationPaint.setAntiAlias(true);
        calibrationPaint.setTextSize(15);
        calibrationPaint.setStyle(Paint.Style.FILL);
        calibrationPaint.setStrokeWidth(4);
        calibrationPaint.setColor(getColor3(R.color.white));

        wavePaint = new Paint();
        wavePaint.setColor(getColor3(R.color.Black));
        wavePaint.setStyle(Paint.Style.STROKE);//空心
        wavePaint.setStrokeWidth(3);
        wavePaint.setTextAlign(Paint.Align.LEFT);
        wavePaint.setTextSize(32);

        valuePaint = new Paint();
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setTextSize(32);
        valuePaint.setColor(getColor3(R.color.white));
        valuePaint.setStyle(Paint.Style.STROKE);//空心
        valuePaint.setStrokeWidth(4);
    }

    public final void updateLayout() {
        // The buffer is created here only when null, so drawWave, which runs after this in onDraw,
        // can index it.
        if (BodyFatDataController.ringBuffer == null) {
            BodyFatDataController.ringBuffer = new float[BodyFatDataController.bufferSize];
        }
        viewWidth = getWidth();
        viewHeight = getHeight();
        centerY = viewHeight / 2;
        upperBound = centerY - 20.0f / BodyFatDataController.lastValue;
        lowerBound = centerY + 20.0f / BodyFatDataController.lastValue;
    }

    public final void init(AttributeSet attrs, int defStyle) {
        initPaints();
    }

    /**
     * 绘图
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must come first, because both drawing steps read centerY and the buffer this may
        // allocate.
        updateLayout();
        drawCalibration(canvas);
        drawWave(canvas);
    }
}
