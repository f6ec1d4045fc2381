/*
 * Draws a horizontal progress bar with the current percentage printed as a label at the end of the
 * filled part. Styled attributes read at construction override the pixel defaults set in the field
 * initializers. The resulting sizes and colors drive a single Paint that onDraw reuses for both
 * bar segments and the label. onMeasure must run before onDraw, because it stores the padded
 * content width that onDraw scales the progress against.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.evvelor.lib.duoek.R;

/**
 * Visually display the percentage of progress
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    // text
    public int textColor = 0xFFFC00D1;
    /**
     * Field initializers run after the ProgressBar constructor returns, so resources are available
     * for the unit conversions; these values only act as fallbacks for initAttrs.
     */
    public int textSize = spToPx(10);

    /**
     * The whole space around the label; onDraw splits it, leaving half on each side of the text.
     */
    public int textOffset = dpToPx(10);

    // reachedBar
    public int reachedBarHeight = dpToPx(2);
    public int reachedColor = 0xFFFC00D1;
    // unreachedBar
    public int unreachedColor = 0xFFD3D6DA;
    public int unreachedBarHeight = dpToPx(2);
    /**
     * The text and both bar lines share this paint, so onDraw sets the color and stroke width
     * before each draw call, and the order of those setters matters.
     */
    public Paint textPaint;

    /**
     * initAttrs clears this when the visibility attribute is anything but 0; when false, onDraw
     * treats the label as zero wide with no gap.
     */
    public boolean textVisible = true;

    /**
     * Measured width minus left and right padding. onMeasure writes it and onDraw reads it as the
     * full length of the bar.
     */
    public int contentWidth;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        initAttrs(attrs);

        // initAttrs may replace textSize and textColor, so the paint is configured only after it
        // runs.
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

    }

    public int dpToPx(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                getResources().getDisplayMetrics());
    }

    /**
     * @param measureSpec the height measure spec
     * @return The height of the current control
     */
    public final int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Otherwise the height is the padding plus the taller of the thicker bar and the text
            // line; paddings of 4 and 4, bars of 2 and a text height of 14 give 22, which AT_MOST
            // then caps at the spec size.
            float textHeight = (textPaint.descent() - textPaint.ascent());
            result = (int) (getPaddingTop() + getPaddingBottom() + Math.max(
                    Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public final void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.HorizontalProgressBarWithNumber);
        textColor = typedArray.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_color, 0xFFFC00D1);
        // getDimension returns pixels, truncated to int here; the field's initial value is the
        // default when the attribute is absent.
        textSize = (int) typedArray
                .getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size,
                        textSize);

        reachedColor = typedArray.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedColor = typedArray.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, 0xFFD3D6DA);
        reachedBarHeight
                = (int) typedArray.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height,
                reachedBarHeight);
        unreachedBarHeight
                = (int) typedArray.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height,
                unreachedBarHeight);

        textOffset
                = (int) typedArray.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_offset,
                textOffset);

        int textVisible
                = typedArray.getInt(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility,
                0);
        // Any nonzero value hides the label.
        if (textVisible != 0) {
            this.textVisible = false;
        }

        typedArray.recycle();
    }

    public int spToPx(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the left padding at mid-height, so bars are drawn along y = 0 and x
        // runs from 0 to contentWidth.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        // Fraction complete: progress 50 of max 100 gives 0.5, and a contentWidth of 200 puts the
        // label start at 100.
        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = (int) (contentWidth * radio);
        String text = getProgress() + "%";
        float textWidth = textVisible ? textPaint.measureText(text) : 0;
        float textGap = textVisible ? textOffset / 2f : 0;

        // ascent is negative, so this is half the glyphs' net vertical extent, and drawing at
        // -textHeight centers the text on the bar line.
        float textHeight = (textPaint.descent() + textPaint.ascent()) / 2;

        boolean noNeedUnRech = false;
        // The clamp keeps the bar and text inside the content area, and a full bar then draws no
        // unreached segment.
        if (progressPosX + textWidth > contentWidth) {
            // Example: progress 95 of 100 over 200 with a 30-wide label gives 190 + 30 > 200, so
            // the label is pinned to start at 170.
            progressPosX = contentWidth - textWidth;
            noNeedUnRech = true;
        }

        // The filled line stops half the offset before the label; with a label at 100 and a gap of
        // 10 it ends at 90, and it is skipped when that end is at or left of 0.
        float reachedEndX = progressPosX - textGap;
        if (reachedEndX > 0) {
            textPaint.setColor(reachedColor);
            textPaint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, reachedEndX, 0, textPaint);
        }

        if (textVisible) {
            // Reset here because drawing the filled bar changed the paint color.
            textPaint.setColor(textColor);
            canvas.drawText(text, progressPosX, -textHeight, textPaint);
        }

        if (!noNeedUnRech) {
            textPaint.setColor(unreachedColor);
            textPaint.setStrokeWidth(unreachedBarHeight);
            // Starts half the offset past the label's end, e.g. 100 + 30 + 10 = 140, and runs to
            // the content edge.
            canvas.drawLine(progressPosX + textWidth + textGap, 0, contentWidth, 0, textPaint);
        }
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as the spec size in every mode; only the height is computed.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Derived from the measured width so that later onDraw calls use the padded drawing
        // length.
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }
}
