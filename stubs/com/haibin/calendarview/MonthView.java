// Stand-in for CalendarView 3.7 MonthView: lays out a month grid and calls the subclass draw hooks per day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public abstract class MonthView extends BaseView {
    private static final int ROWS = 6;

    public MonthView(Context context) { super(context); }

    protected void onLoopStart(int x, int y) {}

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        // Row height here is the view height split over six fixed rows; CalendarView takes it from
        // the configured calendar item height, and a month there may have five or six rows.
        mItemHeight = h / ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0 || mItemHeight == 0) return;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = false;
                if (selected) drawScheme = onDrawSelected(canvas, calendar, x, y, true);
                // The stub calls onDrawScheme without first setting mSchemePaint to the day's
                // scheme colour; CalendarView sets that colour, falling back to the theme scheme
                // colour, before this call.
                if (drawScheme || !selected) onDrawScheme(canvas, calendar, x, y);
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size() && mHost != null) mHost.onCellClick(mItems.get(index));
        }
        return true;
    }
}
