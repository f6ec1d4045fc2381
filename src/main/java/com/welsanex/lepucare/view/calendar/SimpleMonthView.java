/*
 * Draws each day cell of a month grid for the calendar library. Days with a scheme get a filled
 * dot, the selected day gets a stroked ring, and day numbers are greyed out for days outside the
 * current month. The constructor sets paint colours and dot sizes, and onPreviewHook sizes the
 * ring from the cell size before drawing. The library then calls the draw hooks once per cell,
 * passing the cell's top-left corner as x and y.
 */
package com.welsanex.lepucare.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.welsanex.db.R;

/**
 * 带有标记点的月视图
 */

public class SimpleMonthView extends MonthView {
    public Context context;
    public int dotOffset;
    public int selectRadius;
    public float dotRadius;
    public Paint dotPaint;
    /**
     * The colours come from com.welsanex.db.R, not the app's own R. The dot sizes are converted from
     * dp once, here.
     */
    public SimpleMonthView(Context context) {
        super(context);
        dotPaint = new Paint();
        this.context = context;
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(context.getResources().getColor(R.color.color007bff));
        // Uses the same blue as the dots; onPreviewHook turns this paint into a stroke, so the
        // selection shows as a ring rather than a filled disc.
        mSelectedPaint.setColor(context.getResources().getColor(R.color.color007bff));
        dotOffset = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 4);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        // Integer division happens first: for an 80 by 100 cell, 80 / 5 = 16, and 16 * 2 gives a
        // radius of 32.
        selectRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectedPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onLoopStart(int x, int y) {

    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int px = x + mItemWidth / 2;
        int py = y + mItemHeight / 2;
        // The dot is centred across the cell and sits dotOffset * 2 above the cell's bottom edge.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotOffset * 2, dotRadius, dotPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int px = x + mItemWidth / 2;
        int py = y + mItemHeight / 2;
        canvas.drawCircle(px, py, selectRadius, mSelectedPaint);
        // Returning false tells the library not to draw the scheme dot on the selected cell.
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cy = this.mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // The shared paints are recoloured for every cell, since the previous cell may have left
        // them grey.
        if (calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(context.getResources().getColor(R.color.color242A38));
            mSchemeTextPaint.setColor(context.getResources().getColor(R.color.color242A38));
            mOtherMonthTextPaint.setColor(context.getResources().getColor(R.color.colorB3B4BF));
        } else {
            mCurMonthTextPaint.setColor(context.getResources().getColor(R.color.colorB3B4BF));
            mSchemeTextPaint.setColor(context.getResources().getColor(R.color.colorB3B4BF));
            mOtherMonthTextPaint.setColor(context.getResources().getColor(R.color.colorB3B4BF));
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
