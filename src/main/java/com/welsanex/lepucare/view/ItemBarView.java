/*
 * Draws a horizontal bar of equal coloured segments, each labelled inside, with boundary values
 * printed beneath and a state icon above the segment holding currentValue. onMeasure fixes the
 * view size and segment width, which every drawing step reads, so a measure pass must come first.
 * onDraw paints the bar, then the labels, then the icon; the bar and label steps shift the canvas
 * down and back, so each step starts from the top-left origin. setParams swaps in new boundaries,
 * labels, colours, icons and value and schedules a redraw.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.Utils;

public class ItemBarView extends View {

    /**
     * Segment boundaries: each consecutive pair bounds one segment, so the six defaults give five
     * ranges such as [11.0, 17.0).
     */
    public double[] rangeValues = new double[]{0, 11.0, 17.0, 22.0, 27.0, 40.5};
    public int[] labelResIds = new int[]{R.string.str_09bc, R.string.str_0aa1, R.string.str_09c7, R.string.str_09bf, R.string.str_09c4};
    public int[] colorResIds = new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_05, R.color.colorStateIndicator_06, R.color.colorStateIndicator_07};
    /**
     * Indexed by getCurrentSelectNum to choose the icon drawn above the bar.
     */
    public int[] iconResIds = new int[]{R.mipmap.ic_value_p2, R.mipmap.ic_value_p3, R.mipmap.ic_value_p5, R.mipmap.ic_value_p6, R.mipmap.ic_value_p7};
    public int fillMode;
    public Context viewContext;
    public Paint barPaint;
    public TextPaint textPaint;
    public Paint linePaint;
    public Paint dotPaint;
    public int viewWidth;
    public int viewHeight;
    public float segmentWidth = 0;
    public float textLineHeight = 0;
    public float labelHeight = 0;
    public double currentValue = 0;
    public float labelSize = 15;

    /**
     * Only its size is read, to place the bar below the icon area and to centre whichever icon is
     * drawn.
     */
    public Bitmap indicatorBitmap;
    public boolean showFirstLabel = false;//显示第一个标签
    public boolean showLastValue = false;//是否显示区域的上限值

    public Paint bitmapPaint;

    public ItemBarView(Context context) {
        this(context, null);
    }

    public ItemBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_value_p1);
        this.viewContext = context;
        initPaints();
    }

    /**
     * 初始化所有画笔工具
     */
    public final void initPaints() {

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(10));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.5f);
        textPaint.setColor(Color.WHITE);

        //设置画色条的笔
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(10);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(5);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3);
        dotPaint.setColor(Color.WHITE);

        bitmapPaint = new Paint();
    }

    /**
     * @return 当前数值在色条上对应的横向偏移量
     */
    private double getCircleOffsetLength() {
        // Returns the centre x of the segment whose half-open range holds currentValue. rangeMax
        // ends as the largest boundary but the last, so values at or past it, such as 45 with the
        // defaults, land on the last segment. Example: segmentWidth 100, value 19 is in [17, 22),
        // index 2, giving 250.
        double rangeMax = 0;
        for (int index = 0; index < rangeValues.length - 1; index++) {
            if (rangeMax <= rangeValues[index]) {
                rangeMax = rangeValues[index];
            }
            if (currentValue >= rangeValues[index] && currentValue < rangeValues[index + 1]) {
                return segmentWidth * index + segmentWidth * 0.5;
            }
        }

        if (rangeMax <= currentValue) {
            return segmentWidth * (rangeValues.length - 2) + segmentWidth * 0.5;
        }

        // Reached only for values below the first boundary; this puts the icon at the first
        // segment's centre.
        return segmentWidth * 0.5;
    }

    /**
     * Picks the same segment as getCircleOffsetLength, but accepts a match only where a colour
     * exists; values above the boundaries give min(6, 5) - 1 = 4 with the defaults.
     */
    public int getCurrentSelectNum() {
        double rangeMax = 0;
        for (int index = 0; index < rangeValues.length - 1; index++) {
            if (rangeMax <= rangeValues[index]) {
                rangeMax = rangeValues[index];
            }
            if (currentValue >= rangeValues[index] && currentValue < rangeValues[index + 1]) {
                if (index < colorResIds.length) {
                    return index;
                }
            }
        }

        if (rangeMax <= currentValue) {
            return Math.min(rangeValues.length, colorResIds.length) - 1;
        }

        // Below the first boundary yields the first index, matching the first-segment offset
        // above.
        return 0;

    }

    /**
     * 指示器图标
     */
    public final void drawIndicator(Canvas canvas) {
        //偏移量
        float offset = (float) getCircleOffsetLength() - (float) indicatorBitmap.getWidth() / 2;
        int selectNum = getCurrentSelectNum();
        LogUtils.i("selectNum=====", selectNum);
        int iconResId = iconResIds[selectNum];
        // The icon is decoded on every draw and drawn at the top of the view.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        canvas.drawBitmap(bitmap, offset, 0, bitmapPaint);
    }

    /**
     * 色条
     */
    public final void drawColorBar(Canvas canvas) {
        //移到画颜色区域的位置
        float transY = (float) indicatorBitmap.getHeight() * 2 / 3 + SizeUtils.dp2px(2);
        // The bar starts two thirds down the icon height plus 2dp, so the bottom of the icon
        // overlaps the top of the bar.
        canvas.translate(0, transY);
        //色条与下方刻度文字的间距
        float textHeight = SizeUtils.dp2px(4);
        // Reserves one text line and a 4dp gap at the bottom for the boundary values.
        float barHeight = viewHeight - transY - Utils.getFontHeight(textPaint) - textHeight;
        for (int i = 0; i < colorResIds.length; i++) {
            barPaint.setColor(getResources().getColor(colorResIds[i]));
            float radius = barHeight / 2;
            // The first and last segments get a round end of radius barHeight/2, their rectangles
            // starting or stopping that radius inside; with barHeight 20 the first circle is
            // centred at (10, 10) and its rectangle runs from x=10.
            if (i == 0) {
                //第一个，左边半圆
                canvas.drawCircle(radius, radius, radius, barPaint);
                canvas.drawRect(radius + segmentWidth * i, 0, segmentWidth * (i + 1), barHeight, barPaint);
            } else if (i == colorResIds.length - 1) {
                //最后一个,右边半圆
                canvas.drawRect(segmentWidth * i, 0, segmentWidth * (i + 1) - radius, barHeight, barPaint);
                canvas.drawCircle(segmentWidth * (i + 1) - radius, radius, radius, barPaint);
            } else {
                canvas.drawRect(segmentWidth * i, 0, segmentWidth * (i + 1), barHeight, barPaint);
            }
        }
        //色条滚动到原位置，为下边的底色和刻度做准备
        canvas.translate(0, -transY);
    }

    /**
     * 画文字
     */
    public final void drawLabels(Canvas canvas) {
        //画标签
        //移动画布到底色上方
        float topToColorBarHeight = (float) indicatorBitmap.getHeight() * 2 / 3 + SizeUtils.dp2px(2);
        // Covers whichever is longer, the labels or the boundary values, six with the defaults.
        int textSize = Math.max(colorResIds.length, rangeValues.length);
        float textHeight = SizeUtils.dp2px(4);
        // Matches the bar height from drawColorBar, so labels are centred inside the bar.
        float labelRegionHeight = viewHeight - Utils.getFontHeight(textPaint) - textHeight - topToColorBarHeight;
        // Lifting the baseline by the descent keeps descenders inside the view's bottom edge.
        float labelBaseLine = viewHeight - Utils.getFontDescent(textPaint);

        for (int i = 0; i < textSize; i++) {
            //画标签
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);

            //讲画布移动到标签区域
            canvas.translate(0, topToColorBarHeight);
            float labelHeight = Utils.getFontAscent(textPaint) - Utils.getFontHeight(textPaint) / 2;

            if (i < labelResIds.length) {
                String labelStr = getContext().getText(labelResIds[i]).toString();
                //如果有换行符-->分开
                if (labelStr.contains("\n")) {
                    String[] values = labelStr.split("\n");
                    float h = Utils.getFontHeight(textPaint);
                    float baseLine = Utils.getFontAscent(textPaint);
                    // Centres the block of lines: region 30 with two lines of height 12 starts at
                    // (30 - 24) / 2 = 3, then each line adds its row and the ascent offset.
                    float startY = (labelRegionHeight - values.length * h) / 2;
                    for (int j = 0; j < values.length; j++) {
                        String value = values[j];
                        canvas.drawText(value, i * segmentWidth + segmentWidth / 2, startY + j * h + baseLine, textPaint);
                    }
                } else {
                    canvas.drawText(getContext().getText(labelResIds[i]).toString(), i * segmentWidth + segmentWidth / 2,
                            labelRegionHeight / 2 + labelHeight, textPaint);
                }
            }

            //移动画布到底色开始区域
            canvas.translate(0, -topToColorBarHeight);

            // Boundary values are grey and centred on the boundary x, i * segmentWidth; doubles
            // print with a decimal, such as 11.0.
            if (i <= colorResIds.length) {
                textPaint.setColor(Color.parseColor("#FF999999"));
                double rangeValue = rangeValues[i];

                if (i < rangeValues.length - 1) {
                    if (i == 0) {
                        // The first boundary sits at x = 0, where centred text would extend past
                        // the left edge, so it is drawn only on request.
                        if(showFirstLabel)
                            canvas.drawText(rangeValue + "", i * segmentWidth, labelBaseLine, textPaint);
                    } else {
                        canvas.drawText(rangeValue + "", i * segmentWidth, labelBaseLine, textPaint);
                    }

                } else if (i == rangeValues.length - 1) {
                    // When boundaries outnumber colours this last one lies at the bar's right end,
                    // so its width is subtracted to keep it inside the view.
                    if (rangeValues.length > colorResIds.length) {
                        if(showLastValue) {
                            float oWidth = Utils.getTextWidth(textPaint, rangeValue + "");
                            canvas.drawText(rangeValue + "", i * segmentWidth - oWidth, labelBaseLine, textPaint);
                        }
                    } else {
                        canvas.drawText(rangeValue + "", i * segmentWidth, labelBaseLine, textPaint);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The icon is painted last so it covers the top of the bar.
        drawColorBar(canvas);
        drawLabels(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(viewWidth, viewHeight);

        // Equal share per colour: 500px over five colours gives 100px.
        segmentWidth = viewWidth * 1.0f / colorResIds.length;
        textLineHeight = Utils.getFontHeight(textPaint);
        labelHeight = Utils.getFontHeight(textPaint);
    }


    public void setParams(double[] rangeValues, int[] labelResIds, int[] colorResIds, int[] iconResIds,
                          double currentValue, int fillMode) {
        // Fewer than two boundaries bound no segment, so the call is ignored and earlier settings
        // remain.
        if (rangeValues.length <= 1)
            return;
        this.rangeValues = rangeValues;
        this.labelResIds = labelResIds;
        this.colorResIds = colorResIds;
        this.iconResIds = iconResIds;
        this.currentValue = currentValue;
        this.fillMode = fillMode;
        // The arrays are kept by reference, not copied; postInvalidate lets this be called off the
        // UI thread.
        postInvalidate();
    }

}
