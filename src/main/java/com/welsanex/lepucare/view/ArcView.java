/*
 * Paints a banner whose flat top block ends in a downward bulge drawn as a quadratic curve. The
 * constructor reads the curve depth and two colours from XML attributes. onMeasure stores exact
 * sizes in width and height, onSizeChanged builds a horizontal gradient across the measured width,
 * and onDraw uses width, height and arcDepth to place the rectangle and the curve.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.welsanex.lepucare.R;

public class ArcView extends View {

    /**
     * Set only by onMeasure from EXACTLY specs; they stay 0 until such a spec arrives, so the view
     * then measures to 0.
     */
    public int width;
    public int height;
    /**
     * Vertical distance between the rectangle's bottom edge and the view bottom; defaults to 400
     * px when the attribute is absent.
     */
    public int arcDepth;   // 弧形深度
    public Rect clipRect = new Rect(0, 0, 0, 0);
    public Path arcPath = new Path();
    public LinearGradient gradient;

    public int startColor;
    public int endColor;

    public Paint paint;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Indexes 0, 1 and 2 follow the attribute order in R.styleable.ArcView; endColor falls
        // back to startColor, which makes the gradient a flat colour.
        arcDepth = typedArray.getDimensionPixelSize(0, 400);
        startColor = typedArray.getColor(1, context.getResources().getColor(R.color.color27D6C0));
        endColor = typedArray.getColor(2, startColor);
        paint = new Paint();
        paint.setAntiAlias(true);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(startColor);
        // The block runs from the top to height - arcDepth, e.g. height 600 and arcDepth 400 give
        // a block 200 px tall.
        clipRect.set(0, 0, width, height - arcDepth);
        canvas.drawRect(clipRect, paint);

        arcPath.moveTo(0, height - arcDepth);
        // The control point sits at the horizontal centre on the bottom edge, so the curve's
        // lowest point is halfway between chord and control point: with the numbers above,
        // 0.25*200 + 0.5*600 + 0.25*200 = 400.
        arcPath.quadTo(width >> 1, height, width, height - arcDepth);
        canvas.drawPath(arcPath, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED specs leave the previous width or height in place, and
        // setMeasuredDimension replaces whatever super.onMeasure chose.
        if (wMode == MeasureSpec.EXACTLY) {
            width = wSize;
        }
        if (hMode == MeasureSpec.EXACTLY) {
            height = hSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from x 0 to the measured width with constant colour vertically; once
        // the shader is set, fills take their colour from it rather than from setColor.
        gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
