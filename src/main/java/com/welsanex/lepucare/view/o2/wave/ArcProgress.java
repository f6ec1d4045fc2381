/*
 * Draws a gauge: a coloured arc split into segments by the thresholds attribute, a dot that marks
 * progress along it, a centred main text with a suffix, and labels under the two ends of the arc.
 * The constructor reads the styled attributes and then builds the paints. onSizeChanged fits the
 * radius and arcRect to the view, and onDraw uses both. Each setter stores its value and calls
 * invalidate, which rebuilds the paints from the fields before the redraw, and the style fields
 * are kept in a Bundle when instance state is saved.
 */
package com.welsanex.lepucare.view.o2.wave;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.Utils;
import com.welsanex.lepucare.R;

public class ArcProgress extends View {
    public final int backgroundColor = Color.WHITE;
    // Attributes
    public final int arcBackgroundColor = Color.rgb(72, 106, 176);
    public Paint textPaint;
    public Paint arcPaint;
    public Paint pointPaint;
    public final int primaryColor = Color.rgb(66, 145, 241);
    public final int alertColor = Color.rgb(255, 67, 67);
    public final int transparentColor = Color.argb(0, 0, 0, 0);
    public final int defaultMax = 100;
    /**
     * The default sweep of 288 degrees leaves a 72 degree gap centred at the bottom.
     */
    public final float defaultArcAngle = 288;
    public RectF arcRect = new RectF();
    /**
     * Ascending values from the thresholds attribute. onDraw needs one more entry than it has
     * colours, and uses the first and last entries as the ends of the scale.
     */
    public int[] thresholds;
    public float strokeWidth;
    public float suffixTextSize;
    public float bottomTextSize;
    public String bottomTextLeft;
    public String bottomTextRight;
    public String mainText;
    public int max;
    public int min;
    public int progress = 0;
    public String suffixText = "%";
    public float suffixTextPadding;

    /**
     * Read only in O2 style: when it is false there, the main text is drawn in the transparent dim
     * colour.
     */
    public boolean mainTextNormal = true;
    public int normalTextColor;
    public int alertTextColor;
    public int dimTextColor;

    public float arcAngle;
    public float textSize;
    public int textColor;
    /**
     * Set by onSizeChanged; the arc and the point are drawn at this distance from the view centre.
     */
    public float radius = 0;

    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * The instance initializer below replaces this with 40sp before any constructor body runs, so
     * 40sp is the real default size of the main text.
     */
    public float defaultTextSize = Utils.sp2px(getResources(), 18f);
    /**
     * Returned as both the suggested minimum width and the suggested minimum height.
     */
    public final int minSize = (int) Utils.dp2px(getResources(), 100f);

    {
        defaultTextSize = Utils.sp2px(getResources(), 40f);
    }

    public final float defaultSuffixTextSize = Utils.sp2px(getResources(), 15f);
    public final float defaultSuffixTextPadding = Utils.dp2px(getResources(), 4f);
    public final String defaultSuffixText = "%";
    public int suffixTextColor = Color.rgb(66, 145, 241);

    public int bottomLeftColor = Color.rgb(66, 145, 241);
    public int bottomRightColor = Color.rgb(66, 145, 241);
    public final float defaultBottomTextSize = Utils.sp2px(getResources(), 10f);
    public final float defaultStrokeWidth = Utils.dp2px(getResources(), 2f);
    public final float defaultBorder = Utils.dp2px(getResources(), 3f);
    public final boolean defaultO2Style = true;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The thresholds come from their own TypedArray, which is recycled in finally even if an
        // item fails. Each item is cast to String, and Integer.valueOf throws
        // NumberFormatException for text that is not an integer.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ArcProgress, defStyle, 0);
        try {
            CharSequence[] text = attributes.getTextArray(R.styleable.ArcProgress_thresholds);
            if (text != null) {
                int[] ints = new int[text.length];
                for (int i = 0; i < text.length; i++) {
                    ints[i] = Integer.valueOf(((String) text[i]));
                }
                thresholds = ints;
            }
        }finally {
            attributes.recycle();
        }

        // A second TypedArray is needed because the first was already recycled. loadAttributes
        // must run before initPaints, because the paints read textColor, textSize and strokeWidth.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ArcProgress,
                defStyle, 0);

        loadAttributes(a);
        a.recycle();

        initPaints();
    }

    public void loadAttributes(TypedArray attributes) {
        textColor = attributes.getColor(R.styleable.ArcProgress_arc_text_color, primaryColor);
        suffixTextColor = attributes.getColor(R.styleable.ArcProgress_arc_suffix_text_color, primaryColor);
        bottomLeftColor = attributes.getColor(R.styleable.ArcProgress_arc_bottom_textColorLeft, primaryColor);
        bottomRightColor = attributes.getColor(R.styleable.ArcProgress_arc_bottom_textColorRight, primaryColor);
        // Copies the loaded colour into normalTextColor; setAlertTextColor later overwrites only
        // textColor.
        normalTextColor = textColor;
        alertTextColor = alertColor;
        dimTextColor = transparentColor;
        textSize = attributes.getDimension(R.styleable.ArcProgress_arc_text_size, defaultTextSize);
        arcAngle = attributes.getFloat(R.styleable.ArcProgress_arc_angle, defaultArcAngle);
        // Order matters here: max is set first, so setProgress wraps against it and setMin checks
        // against it. With max 100, a progress of 130 loads as 30, and a min of 0 or 100 is
        // ignored, which leaves min at 0.
        setMax(attributes.getInt(R.styleable.ArcProgress_arc_max, defaultMax));
        setProgress(attributes.getInt(R.styleable.ArcProgress_arc_progress, 0));
        setMin(attributes.getInt(R.styleable.ArcProgress_arc_min, 0));
        strokeWidth = attributes.getDimension(R.styleable.ArcProgress_arc_stroke_width, defaultStrokeWidth);
        suffixTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, defaultSuffixTextSize);
        // A missing or empty suffix attribute falls back to "%". A missing main text falls back to
        // the "--" placeholder, which onDraw treats as having no value.
        suffixText = TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_suffix_text)) ? defaultSuffixText : attributes.getString(R.styleable.ArcProgress_arc_suffix_text);
        suffixTextPadding = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding, defaultSuffixTextPadding);
        bottomTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_bottom_textSize, defaultBottomTextSize);
        bottomTextLeft = attributes.getString(R.styleable.ArcProgress_arc_bottom_textLeft);
        bottomTextRight = attributes.getString(R.styleable.ArcProgress_arc_bottom_textRight);
        border = attributes.getDimension(R.styleable.ArcProgress_arc_border, defaultBorder);
        o2Style = attributes.getBoolean(R.styleable.ArcProgress_arc_o2_style, defaultO2Style);
        mainText = TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_main_text)) ? placeholderText : attributes.getString(R.styleable.ArcProgress_arc_main_text);
    }

    public void initPaints() {
        // New Paint objects are built on every call, so any colour, size or alignment that onDraw
        // left on textPaint is reset.
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setColor(arcBackgroundColor);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        pointPaint = new Paint();
        // The progress dot always uses the app's primary colour, not an attribute.
        pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.primary));
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    public boolean isO2Style() {
        return o2Style;
    }

    public float getArcAngle() {
        return arcAngle;
    }

    public float getBorder() {
        return border;
    }

    public String getBottomTextLeft() {
        return bottomTextLeft;
    }

    public String getBottomTextRight() {
        return bottomTextRight;
    }

    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public String getMainText() {
        return mainText;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getSuffixText() {
        return suffixText;
    }

    public float getSuffixTextPadding() {
        return suffixTextPadding;
    }

    public float getSuffixTextSize() {
        return suffixTextSize;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return minSize;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return minSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void invalidate() {
        // Every setter ends here, so the paints match the current fields when the next onDraw
        // runs.
        initPaints();
        super.invalidate();
    }

    public float border;

    public final String placeholderText = "--";

    public boolean o2Style;

    @SuppressLint({"ResourceAsColor", "DrawAllocation"})
    @Override
    public void onDraw(Canvas canvas) {
        // Canvas angles run clockwise from 3 o'clock, so 270 points straight up. With 288 degrees
        // the start angle below is 126 and the arc ends at 54, symmetric about the top.
        super.onDraw(canvas);

        // Draw the arc
        float startAngle = 270F - arcAngle / 2F;

        // These are colour resource ids, resolved with ContextCompat at draw time. O2 style uses
        // three segments and the other style four, so thresholds needs four or five entries.
        int[] colors = new int[]{R.color.arc_1, R.color.arc_2, R.color.arc_3};
        int[] o2Colors = new int[]{R.color.arc_1, R.color.arc_3, R.color.arc_2, R.color.arc_1};
        if (!o2Style) {
            colors = o2Colors;
        }

        // Each segment's share is its threshold gap over the full span. With thresholds 70, 85, 94
        // and 100 and an arc of 288 degrees, temp is 30 and the sweeps are 144, 86.4 and 57.6
        // degrees.
        float temp = thresholds[thresholds.length - 1] - thresholds[0];
        float segmentStartAngle = startAngle;
        for (int i = 0; i < colors.length; i++) { // 绘制多彩圆弧
            arcPaint.setColor(ContextCompat.getColor(getContext(), colors[i]));
            float sweepAngle = (thresholds[i + 1] - thresholds[i]) / temp;

            canvas.drawArc(arcRect, segmentStartAngle, arcAngle * sweepAngle, false, arcPaint);

            // After the loop this holds the end angle of the arc, which places the right bottom
            // text.
            segmentStartAngle += arcAngle * sweepAngle;
        }

        if (!TextUtils.isEmpty(getMainText()) && !placeholderText.equals(getMainText())) {
            // progress > min - 1 means progress is at least min. The dot is skipped while the main
            // text is empty or equals the placeholder.
            if (progress > min - 1) {
                // 绘制圆点
                float pointRadius = this.radius;
                // The dot uses the same scale as the segments. Progress 94 with the thresholds
                // above gives 126 + 288 × 24/30 = 356.4 degrees, just above 3 o'clock.
                float circlePointAngle = startAngle + arcAngle * (1 * 1f * (progress - thresholds[0]) / temp);
                // The centre comes from the size stored in onSizeChanged, so it matches arcRect;
                // the dot's radius is 1.5 times strokeWidth.
                canvas.drawCircle(viewWidth / 2f + (float) (pointRadius * Math.cos(Math.toRadians(circlePointAngle))),
                        viewHeight / 2f + (float) (pointRadius * Math.sin(Math.toRadians(circlePointAngle))), 1.5f * strokeWidth, pointPaint);
            }
        }

        String mainText = String.valueOf(getMainText());
        if (!TextUtils.isEmpty(mainText)) {
            // The dim colour is fully transparent, so the text keeps its place but cannot be seen.
            if (o2Style && !mainTextNormal) {
                textPaint.setColor(dimTextColor);
            } else {
                textPaint.setColor(textColor);
            }

            textPaint.setTextSize(textSize);

            // ascent is negative, so subtracting descent + ascent centres the text body vertically
            // around the middle of the view.
            float offsetY = (getHeight() - (textPaint.descent() + textPaint.ascent())) / 2;

            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mainText, getWidth() / 2f, offsetY, textPaint);

            if (!placeholderText.equals(mainText)) {
                float mainTextWidth = DrawUtil.Companion.measureTextWidth(textPaint, mainText);
                //suffix text
                textPaint.setTextSize(suffixTextSize);
                textPaint.setColor(suffixTextColor);
                textPaint.setTextAlign(Paint.Align.LEFT);
                // The suffix starts at the right edge of the centred main text plus the padding,
                // on the same baseline but in its own size.
                canvas.drawText(suffixText, getWidth() / 2f + mainTextWidth / 2f + suffixTextPadding, offsetY, textPaint);
            }
        }

        if (!TextUtils.isEmpty(getBottomTextLeft())) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(bottomLeftColor);

            // The baseline sits one font descent above the bottom, so descenders stay inside the
            // view.
            float bottomTextBaseline = getHeight() - DrawUtil.Companion.getFontDescent(textPaint);
            // x is the horizontal offset of the arc's start. cos 126 degrees is about -0.59, so
            // the left label is centred 0.59 radius to the left of the centre.
            float x = (float) (radius * Math.cos(startAngle / 180 * Math.PI));

            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getBottomTextLeft(), getWidth() / 2f + x, bottomTextBaseline, textPaint);
        }

        if (!TextUtils.isEmpty(getBottomTextRight())) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(bottomRightColor);

            float bottomTextBaseline = getHeight() - DrawUtil.Companion.getFontDescent(textPaint);
            // Uses the end angle left by the segment loop, mirroring the left label.
            float x = (float) (radius * Math.cos(segmentStartAngle / 180 * Math.PI));

            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getBottomTextRight(), getWidth() / 2f + x, bottomTextBaseline, textPaint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked here. max is restored before progress, so the wrap in
        // setProgress uses the restored max, and the base View state is read back from
        // saved_instance.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            strokeWidth = bundle.getFloat("stroke_width");
            border = bundle.getFloat("border");
            o2Style = bundle.getBoolean("o2_style");
            suffixTextSize = bundle.getFloat("suffix_text_size");
            suffixTextPadding = bundle.getFloat("suffix_text_padding");
            bottomTextSize = bundle.getFloat("bottom_text_size");
            bottomTextLeft = bundle.getString("bottom_text_left");
            bottomTextRight = bundle.getString("bottom_text_right");
            textSize = bundle.getFloat("text_size");
            textColor = bundle.getInt("text_color");
            setMax(bundle.getInt("max"));
            setProgress(bundle.getInt("progress"));
            suffixText = bundle.getString("suffix");
            mainText = bundle.getString("main_text");
            initPaints();
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Nests the base View state under saved_instance, next to the style fields.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putFloat("stroke_width", getStrokeWidth());
        bundle.putFloat("border", getBorder());
        bundle.putBoolean("o2_style", isO2Style());
        bundle.putFloat("suffix_text_size", getSuffixTextSize());
        bundle.putFloat("suffix_text_padding", getSuffixTextPadding());
        bundle.putFloat("bottom_text_size", getBottomTextSize());
        bundle.putString("bottom_text_left", getBottomTextLeft());
        bundle.putString("bottom_text_right", getBottomTextRight());
        bundle.putFloat("text_size", getTextSize());
        bundle.putInt("text_color", getTextColor());
        bundle.putInt("progress", getProgress());
        bundle.putInt("max", getMax());
        bundle.putFloat("arc_angle", getArcAngle());
        bundle.putString("suffix", getSuffixText());
        bundle.putString("main_text", getMainText());
        return bundle;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // A throwaway paint at the bottom text size measures the label height that must fit below
        // the ends of the arc.
        Paint bPaint = new Paint();
        bPaint.setTextSize(bottomTextSize);
        bPaint.setAntiAlias(true);
        float bMaxHeight = DrawUtil.Companion.getFontHeight(bPaint);

        // The arc ends sit finalAngle from straight down, r·cos(finalAngle) below the centre, and
        // solving r·cos + label height = halfHeight gives h. With 288 degrees, finalAngle is 36
        // and its cosine about 0.809, so a halfHeight of 138 and a label height of 30 give h ≈
        // 133.5.
        float finalAngle = ((360f - arcAngle) / 2f);
        float bWidth = (float) Math.cos(finalAngle / 180f * Math.PI);

        float halfHeight = (height - strokeWidth - 2 * border) / 2;

        float h = ((halfHeight - bMaxHeight) / (bWidth));
        radius = h;
        float w = ((width - strokeWidth - 2 * border) / 2);

        // The radius is then capped at half the usable width and at halfHeight, so the arc and its
        // stroke stay inside the margin made by border.
        if (h > w) { //超过了左右限制
            this.radius = w;
        }

        if (this.radius > halfHeight) {
            this.radius = halfHeight;
        }

        // arcRect is the square around the view centre that the segments are drawn in.
        arcRect.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);

        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Switches the main text to the fixed alert colour through setTextColor, which also redraws.
     */
    public void setAlertTextColor() {
        setTextColor(alertTextColor);
    }

    public void setArcAngle(float arcAngle) {
        this.arcAngle = arcAngle;
        invalidate();
    }

    public void setBorder(float border) {
        this.border = border;
        invalidate();
    }

    public void setBottomTextLeft(String text) {
        bottomTextLeft = text;
        invalidate();
    }

    public void setBottomTextRight(String text) {
        bottomTextRight = text;
        invalidate();
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        invalidate();
    }

    public void setMainText(String text) {
        mainText = text;
        invalidate();
    }

    public void setMax(int max) {
        // Zero or negative values are ignored and keep the previous max.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setMin(int min) {
        // Only values strictly between 0 and max are accepted, so this setter cannot bring min
        // back to 0.
        if (min > 0 && min < this.max) {
            this.min = min;
            invalidate();
        }
    }

    public void setO2Style(boolean o2Style) {
        this.o2Style = o2Style;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Values above max wrap by modulo: with max 100, 130 becomes 30 while 100 stays as it is.
        // Negative values pass through unchanged.
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setSuffixText(String text) {
        suffixText = text;
        invalidate();
    }

    public void setSuffixTextPadding(float suffixTextPadding) {
        this.suffixTextPadding = suffixTextPadding;
        invalidate();
    }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = suffixTextSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }
}
