/*
 * Draws a scrollable ECG-style strip: a two-level background grid, a calibration pulse labelled
 * "1mV", and a window of samples plotted as connected line segments. updateScale derives every
 * pixel scale from the view height and the sample count, so the constructor runs it before
 * initPaints and before any draw. Horizontal position lives in scrollOffset, which is zero or
 * negative pixels. The first draw seeks it from startIndex, and touch drags and setCurrentX move
 * it after that. The attached SeekBar mirrors it as a positive pixel count.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

public class ECGAnalyzeView  extends View {

    public double[] samples;
    public int startIndex;
    public int viewWidth;
    public int viewHeight;
    public SeekBar seekBar;

    //ECG图实际参数
    public final float startX = 15; // 导联偏移
    public float pixelsPerSample; // 从mm到sample标尺
    public float lastX = 0, lastY = 0; // 画线用
    public float visibleSampleCount; // 可见区域多少，对应显示宽度
    public float totalWidth; // 显示宽度

    //手势
    public float touchX = 0;
    public boolean dragging = false;
    public float scrollOffset = 0;
    public float dragDelta = 0;
    public boolean needsSeek = true;

    // 网格, 波形绘制参数
    public float gridUnit;
    public final float leftPadding = 20f; //边间距
    public final float topPadding = 13f;//边间距
    public final float bottomPadding = 46f;//边间距
    public final float secondsPerPixel = 0.0024672218f;
    public final float labelSpacing = 15.0f;

    // 画笔
    public Paint wavePaint;//波形画笔，线画笔
    public Paint textPaint;//文字画笔
    public Paint minorGridPaint, majorGridPaint; // 线画笔


    public ECGAnalyzeView(Context context, double[] samples, int startIndex, int length, int screenHeight) {
        super(context);
        this.samples = samples;
        this.startIndex = startIndex;
        this.viewWidth = length;
        this.viewHeight = screenHeight;
        updateScale();
        initPaints();
    }


    /**
     * Minor lines are drawn first so the major lines paint over them. The int counter truncates
     * after each += of a float, so a gridUnit of 20.5 gives lines at 0, 20, 40 rather than at 20.5
     * steps.
     */
    public void drawGrid(Canvas canvas) {
        // Draw small grid lines
        for (int i = 0; i < viewWidth; i += gridUnit) {
            canvas.drawLine(i, 0, i, viewHeight, minorGridPaint);
        }
        for (int i = 0; i < viewHeight; i += gridUnit) {
            canvas.drawLine(0, i, viewWidth, i, minorGridPaint);
        }

        // Draw large grid lines
        for (int i = 0; i < viewWidth; i += gridUnit * 5) {
            canvas.drawLine(i, 0, i, viewHeight, majorGridPaint);
        }
        for (int i = 0; i < viewHeight; i += gridUnit * 5) {
            canvas.drawLine(0, i, viewWidth, i, majorGridPaint);
        }
    }


    public void drawWaveform(Canvas canvas) {
        if (needsSeek) {
            // On the first draw, startIndex becomes a pixel offset in proportion to its place in
            // samples; for example, index 2500 of 5000 with totalWidth 20000 gives −10000. The
            // offset is then clamped so the window does not pass the last sample and never goes
            // positive.
            scrollOffset = -((startIndex / (float) samples.length)) * totalWidth;
            if (-scrollOffset > totalWidth - viewWidth) {
                scrollOffset = -(totalWidth - viewWidth);
            }
            scrollOffset = Math.min(scrollOffset, 0);
            canvas.translate(scrollOffset, 0);
            needsSeek = false;
        } else {
            canvas.translate(scrollOffset, 0);
        }
        // The first index is recovered from the offset by the same ratio, so −10000 maps back to
        // 2500. The loop walks at most visibleSampleCount samples and stops early at the array
        // end.
        int beginIndex = (int)((-scrollOffset / totalWidth) * samples.length);
        for (int i = beginIndex, t = 0; i < ((int)visibleSampleCount + beginIndex < samples.length ? (int)visibleSampleCount + beginIndex : samples.length); i++, t++) {
            // Adding −scrollOffset cancels the canvas translation, so on screen each trace starts
            // at x 76 and steps pixelsPerSample per sample.
            float x = 76 - scrollOffset + t * pixelsPerSample;
            // The baseline sits 20 grid units down, the same y as the calibration pulse, and a
            // sample value of 1 rises 10 grid units, the height of that pulse.
            float y = (float) (10 * gridUnit * 2 - samples[i] * gridUnit * 10);
            // 开始一个新的路径
            if (t == 0) {
                // lastX and lastY are fields that persist between draws, so resetting them here
                // keeps the first point from joining the previous frame's last point.
                lastX = 0;
                lastY = 0;
            }

            if (lastX != 0 && lastY != 0) {
                //画线
                canvas.drawLine(lastX, lastY, x, y, wavePaint);
            }
            lastX = x;
            lastY = y;

        }

    }

    // 1mV 定标脉冲
    public void drawCalibrationPulse(Canvas canvas) {

        float calibrationPulseHeight = 10 * gridUnit;

        float y = gridUnit * 10 * 2;
        canvas.drawLine(startX, y, 28, y, wavePaint);
        canvas.drawLine(28, y, 28, y - calibrationPulseHeight, wavePaint);
        canvas.drawLine(28, y - calibrationPulseHeight, 48, y - calibrationPulseHeight, wavePaint);
        canvas.drawLine(48, y, 48, y - calibrationPulseHeight, wavePaint);
        canvas.drawLine(48, y, 61, y, wavePaint);
        canvas.drawText("1mV", startX, y + (textPaint.getTextSize() + 5) * 1, textPaint);

    }

    public void updateScale() {
        // With viewHeight 800, gridUnit is 20 and pixelsPerSample is 20 × 25 / 125 = 4. A width of
        // 1000 then shows 250 samples, and 5000 samples give totalWidth 20000.
        gridUnit = ((float) viewHeight / 40f);

        pixelsPerSample = gridUnit * 25 / 125;
        // 可视区域 多少，对应显示宽度
        visibleSampleCount = viewWidth / pixelsPerSample;

        totalWidth = ((float) samples.length) * pixelsPerSample;
    }

    public void initPaints() {

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setStrokeWidth(2); //线条宽度px
        wavePaint.setColor(Color.argb(255, 0, 0, 0));

        //设置文字画笔参数
        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.8f); //线条宽度px
        textPaint.setColor(Color.argb(255, 0, 0, 0)); //文字颜色黑色
        textPaint.setFakeBoldText(true); //加粗
        // 设置轮廓画笔参数


        minorGridPaint = new Paint();
        minorGridPaint.setAntiAlias(true);
        minorGridPaint.setStyle(Paint.Style.FILL);
        minorGridPaint.setStrokeWidth(1f); //线条宽度px
        minorGridPaint.setColor(Color.argb(255, 255, 240, 210)); //背景 1mm网格颜色

        majorGridPaint = new Paint();
        majorGridPaint.setAntiAlias(true);
        majorGridPaint.setStyle(Paint.Style.FILL);
        majorGridPaint.setStrokeWidth(1f); //线条宽度px
        majorGridPaint.setColor(Color.argb(255, 255, 220, 190)); //背景 5mm网格颜色
    }

    public int getLength() {
        return (int)totalWidth;
    }



    @Override
    public void onDraw(Canvas canvas) {
        drawGrid(canvas);
        drawCalibrationPulse(canvas);
        drawWaveform(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN records the point so the first delta is zero. Later events add the movement
        // since the previous event, and ACTION_UP stops updates.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            dragging = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dragging = false;
        }
        if (dragging) {
            float currentX = event.getX();
            dragDelta = currentX - touchX;
            touchX = currentX;
            scrollOffset += dragDelta;
            if (scrollOffset > 0) {
                scrollOffset = 0;
            }
            // Dragging may go 100 pixels past the point where the last sample meets the right
            // edge. seekBar must be set through setSeekBar before any touch arrives.
            if (-scrollOffset > totalWidth - viewWidth+100) {
                scrollOffset = -(totalWidth - viewWidth+100);
            }
            scrollOffset = Math.min(scrollOffset, 0);
            seekBar.setProgress((int)-scrollOffset);
            invalidate();
        }
        return true;
    }

    public void setCurrentX(int x) {
        // x is SeekBar progress in pixels. While needsSeek is still true, the next drawWaveform
        // replaces this offset with the one computed from startIndex.
        scrollOffset = -x;
        if (-scrollOffset > totalWidth - viewWidth+100) {
            scrollOffset = -(totalWidth - viewWidth+100);
        }
        invalidate();
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        // This is the same starting offset as the first drawWaveform, so the SeekBar is positioned
        // before anything is drawn.
        scrollOffset = -((startIndex / (float) samples.length)) * totalWidth;
        if (-scrollOffset > totalWidth - viewWidth) {
            scrollOffset = -(totalWidth - viewWidth);
        }
        seekBar.setProgress(-(int)scrollOffset);
    }
}
