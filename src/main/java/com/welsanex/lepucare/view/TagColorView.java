/*
 * Draws a rounded-corner tag: a 1dp outline in a caller-supplied color with a centered 12sp text
 * label inside. The constructors build both paints once, and onMeasure caches the measured size in
 * viewWidth and viewHeight. onDraw uses that size to draw the border and then the text, but only
 * after setData has stored a non-empty label.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.util.Utils;

/**
 * 带圆角边框的颜色标签view
 */
public class TagColorView extends View {
    /**
     * Border color, assigned only by setData; the text keeps the fixed color set in initPaints.
     */
    public int color;
    public String label;
    /**
     * Size cached by onMeasure and used by both draw methods as the full bounds, so drawing relies
     * on measurement having run first.
     */
    public int viewWidth;
    public int viewHeight;
    public Paint borderPaint;
    public Paint textPaint;

    public TagColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TagColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(viewWidth, viewHeight);
        LogUtils.i("TagColorView mWidth:" + viewWidth + "mHeight:" + viewHeight);

    }

    /**
     * 绘制标签边框
     */
    public final void drawBorder(Canvas canvas) {
        LogUtils.i("drawRect。。。。");
        // The rectangle spans the whole cached size and gets 10dp corner radii on both axes.
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        rect.right = viewWidth;
        rect.bottom = viewHeight;

        borderPaint.setStrokeWidth(SizeUtils.dp2px(1));
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);

        canvas.drawRoundRect(rect, SizeUtils.dp2px(10), SizeUtils.dp2px(10), borderPaint);
    }

    /**
     * 绘制标签文字
     */
    public final void drawLabel(Canvas canvas) {
        // x is the horizontal center, which matches the CENTER alignment set in initPaints. For y,
        // with height 40, ascent 10 and descent 3, the baseline is 20 - (6.5 - 10) = 23.5.
        float x = viewWidth / 2f;
        // 将文字基线放到竖直居中的位置
        float y = viewHeight / 2f - ((Utils.getFontAscent(textPaint) + Utils.getFontDescent(textPaint)) / 2f - Utils.getFontAscent(textPaint));
        canvas.drawText(label, x, y, textPaint);
    }

    public final void initPaints() {

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.color242A38));
        textPaint.setTextSize(SizeUtils.sp2px(12));

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn while label is null or empty, which is the state until a call to
        // setData succeeds.
        if (!TextUtils.isEmpty(label)) {
            drawBorder(canvas);
            drawLabel(canvas);
        }
    }


    public void setData(@ColorInt int color, String label) {

        // An empty label or a color of -1 returns early, keeping the previous color and label and
        // skipping the redraw.
        if (TextUtils.isEmpty(label) || color == -1) {
            return;
        }

        this.color = color;
        if (label.length() >= 2) {
            this.label = label;
        } else {
            this.label = label;
        }

        // invalidate schedules onDraw so that the new color and text appear.
        invalidate();
    }


}
