/*
 * Fills a right triangle in a single color, with its hypotenuse running from the bottom-left
 * corner to the top-right corner. onMeasure caches the size, and onDraw rebuilds the shared Path
 * from it on every pass. setColor stores the fill color and requests a redraw.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

/**
 * 颜色三角形view
 */
public class TagColorView2 extends View {
    public int color;
    public int viewWidth;
    public int viewHeight;
    public Path path;
    public Paint paint;

    public TagColorView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TagColorView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
     * 绘制三角形
     */
    public final void drawTriangle(Canvas canvas) {
        LogUtils.i("drawPath。。。。");
        // Resetting first keeps segments from earlier passes from piling up in the reused Path.
        // For example, at 30x30 the points are (0,30), (30,0) and (30,30).
        path.reset();
        path.moveTo(0, viewHeight);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();

        // The paint keeps its default fill style, so the closed path is filled rather than
        // outlined. color stays 0 until setColor is called.
        paint.setColor(color);
        canvas.drawPath(path, paint);

    }

    public final void initPaints() {

        paint = new Paint();
        paint.setAntiAlias(true);

        path = new Path();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTriangle(canvas);
    }

    public void setColor(@ColorInt int color) {
        this.color = color;

        invalidate();
    }

}
