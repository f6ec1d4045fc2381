/*
 * Draws a resource bitmap clipped to a jagged shape: 240 points at random heights between 300 and
 * 329 pixels, closed along the bottom edge. setData rebuilds the path on every onDraw, so each
 * redraw gives a new outline.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.welsanex.lepucare.R;

public class HrView extends View {

    public Path path;

    public HrView(Context context) {
        this(context, null);
    }

    public HrView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    public final void initPath() {
        path = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        setData();
        canvas.clipPath(path);
        // The bitmap is decoded on each draw and placed with its top-left corner at the origin.
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_my), 0, 0, new Paint());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData() {
        // Integer step between points. Width 1000 gives 4, so the points reach x 956 before the
        // final line to the right edge.
        int num = getMeasuredWidth() / 240;
        path.reset();
        path.moveTo(0, getMeasuredHeight());
        for (int i = 0; i < 240; i++) {
            int s = (int) (Math.random() * 30) + 300;
            path.lineTo(i * num, s);
        }
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.close();
    }
}
