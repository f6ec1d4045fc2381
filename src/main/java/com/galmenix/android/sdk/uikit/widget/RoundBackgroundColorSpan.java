/*
 * Replaces a text range with a rounded-rectangle background and draws the text over it in its own
 * colour. getSize measures the text plus padding and stores measuredWidth, and draw uses that
 * stored width for the rectangle. draw therefore relies on getSize having run first for the same
 * range, as text layout does. The rectangle is textHeight tall, with its bottom on the font
 * descent.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    public final int cornerRadius;
    public final int textHeight;
    public final int horizontalPadding;
    public int measuredWidth;

    public RoundBackgroundColorSpan(int backgroundColor, int textColor, int cornerRadius,int textHeight, int horizontalPadding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.textHeight = textHeight;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();

        // 绘制圆角矩形背景
        paint.setColor(backgroundColor);
        // The top is raised by the gap between textHeight and the font height. Example: baseline
        // 100, ascent -30 and descent 8 give a font height of 38; textHeight 50 gives a top of 58
        // and a bottom of 108.
        RectF rect = new RectF(x, y + paint.ascent() - (textHeight - (paint.descent() - paint.ascent())), x + measuredWidth, y + paint.descent());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // 绘制文字
        paint.setColor(textColor);
        // The baseline is raised by half that gap: (50 - 38) / 2 = 6, so the text sits at 94.
        canvas.drawText(text, start, end, x + horizontalPadding, y - (textHeight -(paint.descent() - paint.ascent()))/2, paint);

        // The paint is shared with the rest of the line, so its colour is restored.
        paint.setColor(originalColor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 60 px wide with padding 8 gives measuredWidth 76 and a returned width of
        // 84, leaving an 8 px gap after the rectangle.
        int textWidth = (int) paint.measureText(text, start, end);
        // 设定左右边距
        measuredWidth = textWidth + horizontalPadding * 2;
        //增加右侧边距
        return measuredWidth + horizontalPadding;
    }
}
