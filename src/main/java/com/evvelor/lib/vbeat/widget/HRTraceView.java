/*
 * Draws a scrolling heart-rate trace from the byte buffer at index curModel of the shared
 * VBConstant.sampleBuffers list, with the newest sample pinned to the right edge and older samples
 * stepping left. onSizeChanged sizes the plot area. Each onDraw first refreshes totalTime and
 * sampleSpacing from the buffer length, then draws the grid, then the filled and stroked trace
 * with a dot on the latest value. It ends by scheduling another draw one second later, so the view
 * keeps re-reading the shared buffers without outside calls.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.utils.UIUtils;
import com.evvelor.lib.vbeat.utils.VBConstant;

import org.apache.commons.lang3.ArrayUtils;

public class HRTraceView extends View {

    /**
     * minValue and maxValue bound the vertical scale: maxValue maps to the top of the graph and
     * the pixel scale is graphHeight divided by (maxValue - minValue).
     */
    public int minValue = 30;
    public int lowValue = 120;
    public int highValue = 170;
    public int maxValue = 251;
    public int contentWidth;
    public int contentHeight;
    /**
     * Pixels left under the graph, on top of one text line's height, when graphHeight is derived.
     */
    public int bottomMargin = 10;
    public int gridDivisions = 5;

    /**
     * Index into VBConstant.sampleBuffers that selects which buffer is drawn.
     */
    public int curModel;
    public int totalTime = 1;

    public int backgroundColor = Color.parseColor("#293145");
    public int textColor = Color.parseColor("#FFFFFFFF");
    public float textSize = 36.0f;
    public int indicatorRadius = 8;

    public float graphWidth = .0f;
    public float graphHeight = .0f;
    /**
     * Horizontal pixel step between consecutive samples, recomputed by updateTotalTime.
     */
    public float sampleSpacing = 1.0f;

    public int gridColor = Color.parseColor("#252D38");
    public int warningColor = Color.parseColor("#F5AF36");
    public int alertColor = Color.parseColor("#F25555");

    public Paint tracePaint;
    public Paint backgroundPaint;
    public Paint textPaint;
    public Paint gridPaint;
    public Paint labelPaint;
    public Path tracePath;

    public LinearGradient gradient;

    /**
     * No attributes are read here, so textSize, indicatorRadius and backgroundColor keep their
     * field defaults.
     */
    public HRTraceView(Context context) {
        super(context);
        initPaints();
    }

    public HRTraceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initPaints so that backgroundPaint is built with the themed
        // backgroundColor.
        readAttributes(context, attrs, 0, 0);
        initPaints();
    }

    public HRTraceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
        initPaints();
    }

    public final void drawGrid(Canvas canvas) {
        float width = this.contentWidth;
        String noLabel = getContext().getString(R.string.public_now);
        // The graph is shorter than the content by one text line (font top plus bottom) and
        // bottomMargin.
        float height = this.contentHeight - getTextHeight(this.textPaint, noLabel) - this.bottomMargin;

        this.graphWidth = width;
        this.graphHeight = height;

        // Recomputes totalTime as one unit per started 60 samples, for example 61 samples give 2;
        // with no buffers or an empty buffer it is 1.
        if (VBConstant.sampleBuffers.size() == 0 || VBConstant.sampleBuffers.get(curModel).length == 0) {
            this.setTotalTime(1);
        } else {
            int secondToSec = (VBConstant.sampleBuffers.get(curModel).length - 1) / 60 + 1;
            this.setTotalTime(secondToSec);
        }

        // The shift by indicatorRadius leaves room for the latest-value dot drawn at x =
        // graphWidth; it is undone at the end so the next draw method starts unshifted.
        float translateX = getPaddingStart() + indicatorRadius;
        float translateY = getPaddingTop() + 0f;
        canvas.translate(translateX, translateY);

        gridPaint.setStrokeWidth(2);
        gridPaint.setColor(getResources().getColor(R.color.color_vb_dashboard_ecg_grid_5mm));
        gridPaint.setStyle(Paint.Style.STROKE);

        // Two horizontal lines, at the top (y = 0) and the bottom (y = graphHeight) of the graph.
        for (int i = 0; i <= 1; i++) {
            canvas.drawLine(0f,
                    i * this.graphHeight / 1f,
                    this.graphWidth,
                    i * this.graphHeight / 1f, gridPaint);
        }

        gridPaint.setColor(getResources().getColor(R.color.color_vb_dashboard_ecg_grid_5mm));

        // Six vertical lines that split the width into five equal columns.
        for (int i = 0; i <= 5; i++) {
            canvas.drawLine(i * this.graphWidth / 5,
                    0f,
                    i * this.graphWidth / 5,
                    this.graphHeight,
                    gridPaint);
        }

        canvas.translate(-(getPaddingStart() + indicatorRadius), -(getPaddingTop() + 0f));

    }

    public final void drawNowLabel(Canvas canvas) {
        String noLabel = getContext().getString(R.string.public_now);
        float labelHeight = getTextHeight(this.labelPaint, noLabel);
        canvas.translate(getPaddingStart() + indicatorRadius,
                getPaddingTop() + 0f);
        canvas.translate(-(getPaddingStart() + indicatorRadius), -(getPaddingTop() + 0f));
    }

    public final void drawTrace(Canvas canvas) {

        float translateX = getPaddingStart() + indicatorRadius;
        float translateY = getPaddingTop() + 0f;
        canvas.translate(translateX, translateY);

        // Pixels per value unit; for example, with graphHeight 221 and the default range 30..251
        // it is 1, so a value of 151 lands at y = 100.
        float heightValueRatio = graphHeight * 1f / (this.maxValue - this.minValue);
        // The buffer is cloned before it is reversed, so the shared array keeps its order; after
        // reversal index 0 holds the newest sample.
        byte[] points = VBConstant.sampleBuffers.size() == 0 ? new byte[0] : ArrayUtils.clone(VBConstant.sampleBuffers.get(curModel));
        ArrayUtils.reverse(points);
        // The translation is undone here as well, because this early return skips the undo at the
        // end.
        if (points.length == 0) {
            canvas.translate(-(getPaddingStart() + indicatorRadius), -(getPaddingTop() + 0f));
            return;
        }
        // Masking with 0xFF reads each byte as 0..255, and values are clamped to maxValue so none
        // plots above the top edge.
        int data0 = points[0] & 0x00FF;
        if (data0 > maxValue) {
            data0 = maxValue;
        }
        // Seeds the previous point with the newest sample at the right edge; the loop overwrites
        // it at i = 0 before any segment is drawn.
        float[] prevPoint = new float[]{this.graphWidth, (maxValue - data0) * heightValueRatio};
        boolean prevIsInvalid = false;
        Path pathFill = new Path();
        for (int i = 0; i < points.length; i++) {
            float[] currentPoint;
            int data = points[i] & 0x00FF;
            currentPoint = new float[]{-1, -1};

            if (data > maxValue)
                data = maxValue;
            // A zero sample keeps the {-1, -1} point, which isValidPoint rejects, so it breaks the
            // line into a gap.
            if (data > 0) {
                currentPoint = new float[]{this.graphWidth - i * this.sampleSpacing, (maxValue - data) * heightValueRatio};
            }

            // A segment is added only when both of its ends are valid samples.
            if (i > 0 && isValidPoint(prevPoint) && isValidPoint(currentPoint)) {

                // A new run starts with moveTo on the first pair, or after a gap; otherwise the
                // line continues from the previous point.
                if (i == 1 || prevIsInvalid) {
                    tracePath.moveTo(prevPoint[0], prevPoint[1]);
                } else {
                    tracePath.lineTo(prevPoint[0], prevPoint[1]);
                }
                // the last segment is not stroked
                if (i != points.length - 1) {
                    tracePath.lineTo(currentPoint[0], currentPoint[1]);
                }

                // Each segment adds its own four-sided shape down to the graph bottom, so the fill
                // also stops at gaps.
                pathFill.moveTo(prevPoint[0], graphHeight * 1f);
                pathFill.lineTo(prevPoint[0], prevPoint[1]);
                pathFill.lineTo(currentPoint[0], currentPoint[1]);
                pathFill.lineTo(currentPoint[0], graphHeight * 1f);

                prevIsInvalid = false;
            } else {
                prevIsInvalid = true;
            }
            prevPoint = currentPoint;
        }

        pathFill.close();

        // Style and color are set before every draw because the same paint is shared and the
        // indicator leaves it in FILL.
        tracePaint.setStyle(Paint.Style.FILL);
        tracePaint.setColor(getColor2(R.color.hr_trace_fill_green));
        canvas.drawPath(pathFill, this.tracePaint);


        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setColor(getColor2(R.color.hr_trace_line_green));

        canvas.drawPath(tracePath, this.tracePaint);
        // Rewinding clears the member path so the next frame does not redraw old segments.
        tracePath.rewind();

        int data = points[0] & 0x00FF;
        // The dot is drawn only when the newest value lies within minValue..maxValue-1; a zero or
        // clamped-to-max newest sample gets no dot.
        if (data > minValue - 1 && data < this.maxValue) {

            float[] point = new float[]{this.graphWidth, (maxValue - data) * heightValueRatio};
            tracePaint.setShader(null);
            tracePaint.setColor(getColor2(R.color.hr_trace_line_green));
            // With the default radius of 8 this draws a green ring of radius 4 and then a white
            // filled centre of radius 1.
            canvas.drawCircle(point[0], point[1], indicatorRadius - 4, tracePaint);

            tracePaint.setColor(Color.WHITE);
            tracePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point[0], point[1], indicatorRadius - 7, tracePaint);
            this.tracePaint.setStrokeWidth(4f);
        }

        canvas.translate(-(getPaddingStart() + indicatorRadius), -(getPaddingTop() + 0f));
    }

    public final int getColor2(@ColorRes int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    /**
     * Uses only the paint's font metrics (|top| + |bottom|), so the result does not depend on str.
     */
    public final float getTextHeight(Paint paint, String str) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
    }

    /**
     * The trace and grid paints start as 4 px strokes; textPaint and labelPaint share a 15 dp text
     * size.
     */
    public final void initPaints() {
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(this.backgroundColor);

        this.tracePaint = new Paint();
        this.tracePaint.setStyle(Paint.Style.STROKE);
        this.tracePaint.setStrokeWidth(4f);
        this.tracePaint.setColor(textColor);

        this.tracePath = new Path();

        this.gridPaint = new Paint();
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(4f);

        this.textPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(UIUtils.dpToPx(getContext(), 15f));

        this.labelPaint = new Paint();
        Typeface typeface = Typeface.DEFAULT_BOLD;
        this.labelPaint.setTypeface(typeface);
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setTextSize(UIUtils.dpToPx(getContext(), 15f));


    }

    /**
     * A point is valid only if it is a two-element array with both coordinates at least 0, which
     * rules out the {-1, -1} gap marker.
     */
    public final boolean isValidPoint(float[] point) {
        if (point == null) {
            return false;
        }
        if (point.length != 2) {
            return false;
        }

        if (!(point[0] >= 0 && point[1] >= 0)) {
            return false;
        }

        return true;
    }

    public void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Each attribute falls back to the current field value, and the typed array is recycled in
        // finally even if a read throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HRTraceView, defStyleAttr, defStyleRes);

        float footerTextSizeDefault = this.textSize;

        try {

            this.textSize = ta.getDimension(R.styleable.HRTraceView_textSize, footerTextSizeDefault);
            this.indicatorRadius = ta.getDimensionPixelSize(R.styleable.HRTraceView_indicatorRadius, this.indicatorRadius);
            this.backgroundColor = ta.getColor(R.styleable.HRTraceView_backgroundColor, this.backgroundColor);

        } finally {

            ta.recycle();

        }

    }

    /**
     * With no buffers at all it returns at once and leaves totalTime and sampleSpacing unchanged.
     */
    public final void updateTotalTime() {
        if (VBConstant.sampleBuffers.size() == 0)
            return;

        if (VBConstant.sampleBuffers.get(curModel).length == 0) {
            this.setTotalTime(1);
        } else {
            int secondToSec = (VBConstant.sampleBuffers.get(curModel).length - 1) / 60 + 1;
            if (secondToSec < 16) {
                this.setTotalTime(secondToSec);
            } else {
                this.setTotalTime(15);
            }
        }

        // The span is sized so that totalTime * 60 samples fill graphWidth exactly; for example,
        // with graphWidth 590 and totalTime 1 the step is 590 / 59 = 10 px.
        this.sampleSpacing = this.graphWidth / (this.totalTime * 60 * 1f - 1);
    }

    public final void initGradient() {
        float h = this.graphHeight;
        int[] colors = {getResources().getColor(R.color.color_vb_GreenLight), getResources().getColor(R.color.color_vb_GreenLight),
                getResources().getColor(R.color.color_vb_GreenLight), getResources().getColor(R.color.color_vb_GreenLight),
                getResources().getColor(R.color.color_vb_GreenLight)};
        // Stops are fractions from the top; with the defaults (range 221) high 170 gives 81/221 ≈
        // 0.37, low 120 gives 131/221 ≈ 0.59 and 80 gives 171/221 ≈ 0.77.
        float[] positions = {0, (maxValue - highValue) * 1F / (maxValue - minValue),
                (maxValue - lowValue) * 1F / (maxValue - minValue),
                (maxValue - 80) * 1F / (maxValue - minValue), 1f};
        gradient = new LinearGradient(0, 0, 0, h, colors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // sampleSpacing is refreshed before the trace is drawn, because drawTrace uses it for
        // every x position.
        this.updateTotalTime();

        this.drawNowLabel(canvas);
        this.drawGrid(canvas);
        this.drawTrace(canvas);

        // Schedules the next frame in one second, which keeps the trace following changes to the
        // shared buffers.
        this.postInvalidateDelayed(1000);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Twice indicatorRadius is removed so that the dot at the right edge, after the shift in
        // the draw methods, still fits.
        this.contentWidth = this.getWidth() - this.getPaddingStart() - this.getPaddingEnd() - this.indicatorRadius * 2;
        this.contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        this.labelPaint.setColor(textColor);

        String noLabel = getContext().getString(R.string.public_now);
        float width = this.contentWidth;
        float height = this.contentHeight - getTextHeight(this.labelPaint, noLabel) - this.bottomMargin;
        this.graphWidth = width;
        this.graphHeight = height;
        // The gradient spans 0..graphHeight, so it is rebuilt only after graphHeight has been
        // updated.
        initGradient();
    }

    /**
     * No redraw is requested here; the next one-second frame picks up the new index.
     */
    public void setCurModel(int curModel) {
        this.curModel = curModel;

    }

    public void setLowValue(int lowValue) {
        // A value outside the open range (minValue, highValue) is ignored without any signal.
        if ((lowValue < this.highValue) && (lowValue > this.minValue)) {
            this.lowValue = lowValue;
            this.invalidate();
        }
    }

    public void setHighValue(int highValue) {
        if ((highValue > this.lowValue) && (highValue < this.maxValue)) {
            this.highValue = highValue;
            this.invalidate();
        }
    }

    public void setValues(int lowValue, int highValue) {
        // Both bounds are checked together, so a pair that only makes sense as a whole can be
        // applied in one call; the gradient is then rebuilt for the new stops.
        if ((highValue > lowValue) && (highValue < this.maxValue) && (lowValue > this.minValue)) {
            this.lowValue = lowValue;
            this.highValue = highValue;
            initGradient();
            this.invalidate();
        }
    }


    /**
     * sets the total time and redraws when it changes
     */
    public void setTotalTime(int totalTime) {
        if (this.totalTime != totalTime) {
            this.totalTime = totalTime;
            this.invalidate();
        }
    }

}
