/*
 * Draws an ECG paper background: a light minor grid, a darker major line every five minor squares,
 * and a 1 mV calibration pulse with its label at mid-height. onMeasure records the measured size
 * and sets gridSize to one fortieth of the height. onDraw draws the grid with that size, then
 * moves the origin down to the middle before drawing the pulse. Before the first measure the
 * height is zero, so gridSize is 0 and no grid is drawn.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class EcgViewBg extends View {
    // 画笔
    public Paint wavePaint, majorGridPaint, minorGridPaint, textPaint;

    // 定义线条颜色
    public int lightColor = Color.parseColor("#40FF7F50");
    public int darkColor = Color.parseColor("#FFFF7F50");

    // 定义视图尺寸
    public int viewWidth;
    public int viewHeight;

    // 定义网格尺寸
    public int gridSize;

    public EcgViewBg(Context context) {
        this(context, null);
    }

    public EcgViewBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcgViewBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateGridSize();
        initPaints();
    }

    // 定义绘制背景网格的方法
    public final void drawGrid(Canvas canvas) {
        // Without this guard, a gridSize of 0 would leave i unchanged and the loops below would
        // never end.
        if (gridSize <= 0) {
            return;
        }
        // 1. 绘制小网格
        // 2. 绘制大网格
        for (int i = 0; i < viewWidth; i += gridSize) {

            canvas.drawLine(i, 0, i, viewHeight, minorGridPaint);
        }
        for (int i = 0; i < viewHeight; i += gridSize) {
            canvas.drawLine(0, i, viewWidth, i, minorGridPaint);
        }
        // 大网格，每5个小网格绘制一条线
        for (int i = 0; i < viewWidth; i += gridSize * 5) {
            canvas.drawLine(i, 0, i, viewHeight, majorGridPaint);
        }
        for (int i = 0; i < viewHeight; i += gridSize * 5) {
            canvas.drawLine(0, i, viewWidth, i, majorGridPaint);
        }
    }

    // 定义绘制刻度的方法
    public final void drawCalibration(Canvas canvas) {
        // Ten minor squares upward, because negative y rises from the translated centre line; with
        // gridSize 10 the pulse is 100 px tall.
        float offset = 10 * gridSize * -1;
        Path path = new Path();
        // The pulse is a baseline from x 15 to 30, a rise, a top from 30 to 50, a drop, then a
        // baseline from 50 to 65, in fixed pixels that do not follow gridSize.
        path.moveTo(1 * 15, 0);
        path.lineTo(2 * 15, 0);
        path.lineTo(2 * 15, offset);
        path.lineTo(3 * 15 + 5, offset);
        path.lineTo(3 * 15 + 5, 0);
        path.lineTo(4 * 15 + 5, 0);
        canvas.drawPath(path, wavePaint);
        // 绘制刻度数
        String text = "1mV";
        // The baseline sits one text height plus 5 px below the centre line, so the label appears
        // under the pulse.
        canvas.drawText(text, 15, 5 + textPaint.getTextSize(), textPaint);
    }

    // 初始化画笔
    public final void initPaints() {
        // 初始化刻度文字画笔
        // 1. 初始化画笔
        // 2. 设置画笔字体大小
        // 3. 设置画笔颜色
        // 4. 设置画笔样式
        // 5. 设置画笔宽度
        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.8f);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true); //设置是否为粗体文字

        // 初始化刻度线画笔
        // 1. 初始化画笔
        // 2. 设置抗锯齿
        // 3. 设置画笔样式
        // 4. 设置画笔宽度
        // 5. 设置画笔颜色
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2);
        wavePaint.setColor(Color.BLACK);

        // 初始化小网格画笔
        // 1. 初始化画笔
        // 2. 设置抗锯齿
        // 3. 设置画笔样式
        // 4. 设置画笔宽度
        // 5. 设置画笔颜色
        minorGridPaint = new Paint();
        minorGridPaint.setAntiAlias(true);
        minorGridPaint.setStyle(Paint.Style.FILL);
        minorGridPaint.setStrokeWidth(1.0f);
        minorGridPaint.setColor(lightColor);

        // 初始化大网格画笔
        // 1. 初始化画笔
        // 2. 设置抗锯齿
        // 3. 设置画笔样式
        // 4. 设置画笔宽度
        // 5. 设置画笔颜色
        majorGridPaint = new Paint();
        majorGridPaint.setAntiAlias(true);
        majorGridPaint.setStyle(Paint.Style.FILL);
        majorGridPaint.setStrokeWidth(1.0f);
        majorGridPaint.setColor(darkColor);
    }

    public final void updateGridSize() {
        // Integer division rounds down, so a height of 399 gives 9 px squares and leaves a strip
        // at the bottom uncovered by full squares.
        gridSize = viewHeight / 40;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawGrid(canvas);
        // 将画布原点绘制到y轴中间
        canvas.translate(0, gridSize * 40 / 2);
        drawCalibration(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        updateGridSize();
    }
}
