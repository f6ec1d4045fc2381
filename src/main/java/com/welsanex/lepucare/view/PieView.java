/*
 * Draws a ring chart of integer counts in the left half of the view, with the total and a caption
 * in its centre and a legend row per slice (label, percentage and coloured dot) in the right half.
 * onSizeChanged fixes the ring's centre and radius and the legend height; setData stores values,
 * total and labels and measures the centre texts; onDraw then walks the values once, drawing each
 * slice and its legend row. Slice i and its legend row both use colors[i] and labels[i], so values
 * may hold at most six entries and labels must match them.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.xutils.common.util.DensityUtil;

public class PieView extends View {
    public Paint arcPaint;
    public Paint valuePaint;
    public Paint labelPaint;
    public Paint titlePaint;
    public Rect valueBounds = new Rect();
    public Rect titleBounds = new Rect();
    public Rect labelBounds = new Rect();
    public RectF arcRect;
    public int centerX;
    public int centerY;
    public int total;
    public String[] labels;
    public int viewHeight;
    public List<Integer> values = new ArrayList<>();
    public Paint percentPaint;
    public Paint legendPaint;
    public Rect percentBounds = new Rect();
    public int legendOffset = 60;

    public int[] colors = new int[]{getResources().getColor(R.color.color34C759),
            getResources().getColor(R.color.colorFFCC00),
            getResources().getColor(R.color.colorFF9500),
            getResources().getColor(R.color.colorF66F8B),
            getResources().getColor(R.color.colorF43830),
            getResources().getColor(R.color.color5AC8FA)};

    public Random random = new Random();
    public Context context;

    public float valueTextSize = 80;
    public float titleTextSize = 40;
    public float percentTextSize = 50;
    public int valueColor = Color.BLACK;
    public int labelColor = Color.BLACK;
    public int percentColor = Color.BLACK;
    public float strokeWidth = 100;

    public PieView(Context context) {
        super(context);
        this.context = context;
        initPaints(); // 初始化画笔
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public PieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Attributes are read by index into the styleable, and each falls back to the field's
        // initial value when unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieView);
        valueTextSize = a.getDimension(1, valueTextSize);
        titleTextSize = a.getDimension(4, titleTextSize);
        percentTextSize = a.getDimension(6, percentTextSize);
        strokeWidth = a.getDimension(2, strokeWidth);
        valueColor = a.getColor(0, valueColor);
        labelColor = a.getColor(3, labelColor);
        percentColor = a.getColor(5, percentColor);
        a.recycle();
        // In the stored big-size mode, the caption and percentage text are fixed at 12dp,
        // overriding XML.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            titleTextSize = DensityUtil.dip2px(12);
            percentTextSize = DensityUtil.dip2px(12);
        }
        // Paints copy sizes and colours when they are created, so this call must follow every
        // assignment above.
        initPaints(); // 初始化画笔
    }

    public final void initPaints() {
        arcPaint = new Paint();
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        valuePaint = new Paint();
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);
        legendPaint = new Paint();
        legendPaint.setAntiAlias(true);
        legendPaint.setStyle(Paint.Style.FILL);
        titlePaint = new Paint();
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.parseColor("#4E596F"));
        labelPaint = new Paint();
        labelPaint.setStrokeWidth(2);
        labelPaint.setTextSize(titleTextSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        percentPaint = new Paint();
        percentPaint.setStrokeWidth(2);
        percentPaint.setTextSize(percentTextSize);
        percentPaint.setAntiAlias(true);
        percentPaint.setColor(percentColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPie(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算饼状图中心点和半径
        centerX = getMeasuredWidth() / 4;
        // Radius equals centerX, a quarter of the width. An 800 by 400 view with stroke 100 gives
        // centre (200, 200) and arcRect (50, 50, 350, 350); the half-stroke inset keeps the whole
        // stroke inside radius 200.
        centerY = getMeasuredHeight() / 2;
        viewHeight = getMeasuredHeight();
        int halfStroke = (int) ((strokeWidth / 2));
        // 半径为 centerX，向内收缩半个线宽
        arcRect = new RectF(centerX - centerX + halfStroke, centerY - centerX + halfStroke,
                centerX + centerX - halfStroke, centerY + centerX - halfStroke);
    }

    public void setData(int total, List<Integer> values, String[] labels) {
        this.values = values;
        this.total = total;
        // On a length mismatch, values and total are still replaced, but labels, text bounds and
        // the redraw are left unchanged.
        if (values.size() != labels.length) {
            return;
        }
        this.labels = labels;
        String title = context.getString(R.string.str_06cb);
        String totalStr = String.valueOf(total);
        valuePaint.getTextBounds(totalStr, 0, String.valueOf(totalStr).length(), valueBounds);
        titlePaint.getTextBounds(title, 0, title.length(), titleBounds);
        invalidate();
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px值
     */
    public float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public final void drawPie(Canvas canvas) {

        // Canvas angles run clockwise from three o'clock, so -90 starts the first slice at twelve
        // o'clock.
        int startAngle = -90;
        for (int i = 0; i < values.size(); i++) {
            // A total of 0 gives every percent as 0.
            float percent = total == 0 ? 0f : (values.get(i) / (float) total);
            float sweepAngle;
            // The last slice takes whatever remains up to 270, closing the ring at twelve o'clock
            // despite rounding. Values 2 and 5 with total 7 give a first sweep of ceil(102.86) =
            // 103, moving the start to 13, so the last slice sweeps 270 - 13 = 257.
            if (i == (values.size() - 1)) {
                sweepAngle = 270 - startAngle;
            } else {
                sweepAngle = (float) Math.ceil((360 * percent));
            }
            // 绘制弧形
            if (values.get(i) != 0) {
                // A zero value draws no arc but still gets a legend row.
                drawArc(canvas, startAngle, sweepAngle, colors[i]);
            }
            startAngle = (int) (startAngle + sweepAngle);

            // The angle passed is the slice's midpoint, measured from twelve o'clock.
            drawLegend(canvas, startAngle + 90 - sweepAngle / 2, i, percent);
        }
        // 绘制数值和标题
        canvas.drawText(total + "",
                centerX - (valueBounds.width() / 2), centerY + valueBounds.height() / 2 - 20, valuePaint);
        // Both texts are centred on centerX using bounds from setData; the total sits 20 px above
        // the centre line and the caption 50 px below it.
        canvas.drawText("累计测量",
                centerX - (titleBounds.width() / 2), centerY + titleBounds.height() / 2 + 50, titlePaint);
    }

    public final void drawArc(Canvas canvas, float startAngle, float sweepAngle, int color) {
        arcPaint.setColor(color);
        // Each arc starts half a degree early and runs half a degree longer, so neighbouring
        // slices overlap slightly rather than leave a hairline gap.
        canvas.drawArc(arcRect, startAngle - 0.5f, sweepAngle + 0.5f, false, arcPaint);
    }

    public final void drawLegend(Canvas canvas, float angle, int position, float precent) {
        // 获取标签文本
        labelPaint.getTextBounds(labels[position], 0, labels[position].length(), labelBounds);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Shows one decimal place, so a share of 2/7 appears as 28.6%.
        String percentStr = decimalFormat.format(precent * 100) + "%";
        percentPaint.getTextBounds(percentStr, 0, percentStr.length(), percentBounds);
        // 绘制小圆点
        legendPaint.setColor(colors[position]);
        // Rows split the height minus legendOffset evenly by label count, using integer division,
        // with each baseline at the end of its share. A 400 px view with four labels gives 340 / 4
        // = 85, so baselines fall at 85, 170, 255 and 340. Labels start 25dp right of the view's
        // middle.
        canvas.drawText(labels[position],
                (centerX * 2) + dpToPx(25),
                (viewHeight - legendOffset) / labels.length * (position + 1),
                labelPaint);
        // The percentage column starts at five eighths of the width plus 60dp.
        canvas.drawText(percentStr,
                (centerX * 2) + (centerX / 2) + dpToPx(60),
                (viewHeight - legendOffset) / labels.length * (position + 1),
                percentPaint);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float top = (float) ((viewHeight - legendOffset) / labels.length * (position + 1)) + fontMetrics.top;
        float bottom = (float) ((viewHeight - legendOffset) / labels.length * (position + 1)) + fontMetrics.bottom;
        // Font metrics top and bottom are offsets from the baseline, so their midpoint centres the
        // 10 px dot on the label's line, 20dp right of the view's middle.
        canvas.drawCircle((centerX * 2) + dpToPx(20), (top + bottom) / 2, 10, legendPaint);
    }

}
