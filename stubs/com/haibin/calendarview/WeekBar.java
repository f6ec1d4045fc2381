// Stand-in for CalendarView 3.7 WeekBar: the row of weekday labels above the month.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        // Adds no weekday labels, whereas the library's own WeekBar inflates its label row; a
        // subclass must add its own.
        super(context);
        setOrientation(HORIZONTAL);
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {}

    protected void onWeekStartChange(int weekStart) {}

    /** Index of the calendar's weekday in this bar for the given week start (1 Sunday, 2 Monday, 7 Saturday). */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        if (weekStart == 1) return week;
        if (weekStart == 2) return week == 0 ? 6 : week - 1;
        return week == 6 ? 0 : week + 1;
    }
}
