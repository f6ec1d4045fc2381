/*
 * Draws a horizontal bar chart with one row per entry in values. Each row has a right-aligned
 * label, a colored bar whose length is scaled against the first value, and the value as text near
 * the bar's end. Rows are spaced for all eight labels whatever the number of values. Each index i
 * picks labels[i] and barColors[i], so values may hold at most eight entries. setRatio swaps in
 * the data and triggers a redraw, and nothing is drawn while the list is empty.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import com.welsanex.lepucare.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalChartView extends View {

    public Paint labelPaint, axisLabelPaint,valuePaint;

    public Paint barPaint;

    public int textColor= Color.rgb(51,51,51);

    public int barColor = Color.rgb(22,85,164);

    public int horizontalPadding = 50;

    public int barHalfHeight = 35;
    public int unitWidth;

    public String[] labels = new String[]{"累计测量次数", "正常值", "正常高值","轻度","中度","高度","血压偏低","累计异常次数"};

    /**
     * Field initializers run after the View constructor, so getResources() is available here. The
     * colors are listed in the same order as labels.
     */
    public int[] barColors = new int[]{getResources().getColor(R.color.color3B85ED),
            getResources().getColor(R.color.color34C759) , getResources().getColor(R.color.colorFFCC00),
            getResources().getColor(R.color.colorFF9500),getResources().getColor(R.color.colorD708B),
            getResources().getColor(R.color.colorFF3B30),getResources().getColor(R.color.color5AC8FA),
            getResources().getColor(R.color.colorAF52DE)};

    public int bottomMargin = 60;
    public Rect labelBounds = new Rect();
    public Rect valueBounds = new Rect();

    public List<Integer> values = new ArrayList<>();

    public HorizontalChartView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public HorizontalChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public HorizontalChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    /**
     * Converts dp to pixels using the display density, truncating the result; at density 2.0, 12
     * dp gives 24 px.
     */
    public int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void initPaints(Context context, AttributeSet attrs) {

        barPaint = new Paint();
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(dpToPx(context, 12));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        axisLabelPaint = new Paint();
        axisLabelPaint.setColor(textColor);
        axisLabelPaint.setTextSize(dpToPx(context, 12));
        axisLabelPaint.setAntiAlias(true);
        // Right alignment makes the x passed to drawText the end of each label, so labels end at a
        // quarter of the width.
        axisLabelPaint.setTextAlign(Paint.Align.RIGHT);

        valuePaint = new Paint();
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(dpToPx(context, 12));
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (values.size() == 0) {
            return;
        }
        // The bottom 60 pixels are left out of the row area.
        int drawHeight = height - bottomMargin;
        for (int i = 0; i < values.size(); i++) {
            String Str =""+String.valueOf(values.get(i));
            axisLabelPaint.getTextBounds(labels[i], 0, labels[i].length(), labelBounds);

            valuePaint.getTextBounds(Str, 0, Str.length(), valueBounds);

            Paint.FontMetrics fontMetrics = axisLabelPaint.getFontMetrics();


            // Row pitch, worked: height 700 gives drawHeight 640, and with eight labels that is 80
            // pixels, so row i has its text baseline at 80 * (i + 1).
            int x1 = drawHeight / labels.length;

            // top and bottom are the text's extent around the baseline. Their midpoint centers the
            // 70-pixel bar on the label's line of text.
            float top  =  (x1 * (i + 1) + fontMetrics.top);
            float bottom = (x1 * (i + 1) + fontMetrics.bottom) ;
            canvas.drawText(labels[i], width / 4, x1 * (i + 1), axisLabelPaint);

            barPaint.setColor(barColors[i]);

            // a zero total leaves the unit width at 0 instead of dividing by zero
            unitWidth = values.get(0) == 0 ? 0 : (width - width / 4 - 2 * horizontalPadding) / values.get(0);

            // unitWidth, worked: width 1000 leaves 1000 - 250 - 100 = 650 pixels for bars, and a
            // first value of 13 gives 50 per unit, so the first bar spans the full 650. Integer
            // division drops any remainder. A zero value gets only a 5-pixel stub, with its number
            // drawn in black beside it.
            if(values.get(i)==0){
                canvas.drawRect(width / 4+horizontalPadding, (top+bottom)/2-barHalfHeight, width / 4 +horizontalPadding+5 , (top+bottom)/2+barHalfHeight, barPaint);
                valuePaint.setColor(Color.BLACK);
                Str =""+String.valueOf(values.get(i));
                // Right-aligned, so the number ends 65 pixels plus the value text's height past
                // the quarter mark.
                canvas.drawText(Str, width / 4+65 + valueBounds.height(), x1 * (i + 1), valuePaint);
            }else {
                // The square-cornered bar runs 10 pixels past the scaled length. The rounded
                // rectangle below overlaps its end, from 20 pixels before that length to 45 after,
                // with corner radius horizontalPadding (50), which gives the bar its rounded tip.
                canvas.drawRect(width / 4+horizontalPadding, (top+bottom)/2-barHalfHeight, width / 4 +horizontalPadding+unitWidth * (values.get(i))+10 , (top+bottom)/2+barHalfHeight, barPaint);
                RectF oval=new RectF(width / 4+horizontalPadding+unitWidth * (values.get(i))-20,(top+bottom)/2-barHalfHeight,
                        width / 4 +horizontalPadding +unitWidth * (values.get(i))+45,(top+bottom)/2+barHalfHeight);//新建一个圆角矩形的区域
                canvas.drawRoundRect(oval,horizontalPadding,horizontalPadding,barPaint);
                // Reset to white on each nonzero row because a zero row earlier in the loop leaves
                // the paint black.
                valuePaint.setColor(Color.WHITE);
                Str =""+String.valueOf(values.get(i));
                // The number ends 60 pixels past the scaled length, inside the rounded tip.
                canvas.drawText(Str, width / 4+60 + unitWidth * (values.get(i)), x1 * (i + 1), valuePaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Clears the list held before unless it is the same list, then keeps the caller's list itself,
     * not a copy. Later edits to
     * it show on the next redraw.
     */
    public void setRatio(List<Integer> values) {
        if (this.values != values) {
            this.values.clear();
        }
        this.values = values;
        invalidate();
    }


}
