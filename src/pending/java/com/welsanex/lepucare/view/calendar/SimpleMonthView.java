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
        o.setColor(context.getResources().getColor(R.color.color007bff));
        dotOffset = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 4);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 +
     * 0.5 = 8.75, which becomes 8.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void q() {
        // The division happens before the multiplication, so a minimum of 103 gives 103 / 5 = 20,
        // then 20 * 2 = 40.
        selectRadius = Math.min(w, v) / 5 * 2;
        o.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void p(int w, int h) {

    }

    @Override
    public void u(Canvas canvas, Calendar calendar, int x, int y) {
        int px = x + w / 2;
        int py = y + v / 2;
        // The dot is centred horizontally, with its centre two dotOffsets above y + v.
        canvas.drawCircle(x + w / 2, y + v - dotOffset * 2, dotRadius, dotPaint);
    }

    @Override
    public boolean v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int px = x + w / 2;
        int py = y + v / 2;
        canvas.drawCircle(px, py, selectRadius, o);
        return false;
    }

    @Override
    public void w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // this.x is the field, not the parameter x, which shadows it here.
        float cy = this.x + y;
        int cx = x + w / 2;

        // The paints are recoloured on every draw because the colour depends on whether the day
        // belongs to the shown month.
        if (calendar.isCurrentMonth()) {
            e.setColor(context.getResources().getColor(R.color.color242A38));
            p.setColor(context.getResources().getColor(R.color.color242A38));
            f.setColor(context.getResources().getColor(R.color.colorB3B4BF));
        } else {
            e.setColor(context.getResources().getColor(R.color.colorB3B4BF));
            p.setColor(context.getResources().getColor(R.color.colorB3B4BF));
            f.setColor(context.getResources().getColor(R.color.colorB3B4BF));
        }

        // Selection takes precedence over scheme. Otherwise the current day always uses r.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, q);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? r : calendar.isCurrentMonth() ? p : f);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? r : calendar.isCurrentMonth() ? e : f);
        }
    }
}
