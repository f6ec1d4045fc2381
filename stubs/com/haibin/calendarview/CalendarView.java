// Stand-in for CalendarView 3.7 (com.haibin.calendarview.CalendarView): a month grid with week bar, scheme marks, paging and day selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCalendarSelectListener {
        /**
         * No date range is checked in this stub, so onCalendarOutOfRange is never called.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final WeekBar weekBar;
    private final MonthView monthView;
    /**
     * Weeks always start on Sunday, since java.util.Calendar.SUNDAY is 1; the library reads the
     * start day from the week_start_with attribute.
     */
    private final int weekStart = 1;
    private int shownYear, shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    Calendar mSelected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = create(attrs, "week_bar_view", WeekBar.class);
        if (weekBar.getChildCount() == 0) {
            String[] names = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
            for (String n : names) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                weekBar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            for (int i = 0; i < names.length; i++) ((TextView) weekBar.getChildAt(i)).setText(names[i]);
        }
        weekBar.onWeekStartChange(weekStart);
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MonthView custom = create(attrs, "month_view", null);
        monthView = custom != null ? custom : new DefaultMonthView(context);
        monthView.mHost = this;
        // Six rows of 48dp are fixed here; the library takes the row height from the
        // calendar_height attribute.
        int height = (int) (6 * 48 * context.getResources().getDisplayMetrics().density);
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth(mSelected.getYear(), mSelected.getMonth(), false);
    }

    @SuppressWarnings("unchecked")
    private <T> T create(AttributeSet attrs, String attr, Class<T> fallback) {
        String name = attrs == null ? null : attrs.getAttributeValue(APP_NS, attr);
        try {
            if (name != null) return (T) Class.forName(name).getConstructor(Context.class).newInstance(getContext());
        } catch (Exception ignored) {
        }
        try {
            return fallback == null ? null : fallback.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Calendar day(int year, int month, int day) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar cal = new Calendar();
        cal.setYear(c.get(java.util.Calendar.YEAR));
        cal.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        cal.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        int week = c.get(java.util.Calendar.DAY_OF_WEEK);
        cal.setWeekend(week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY);
        cal.setCurrentDay(cal.getYear() == now.get(java.util.Calendar.YEAR) && cal.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && cal.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        cal.mergeScheme(schemes.get(cal.toString()));
        return cal;
    }

    private void showMonth(int year, int month, boolean notify) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        shownYear = c.get(java.util.Calendar.YEAR);
        shownMonth = c.get(java.util.Calendar.MONTH) + 1;
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        monthView.mItems.clear();
        for (int i = 0; i < 42; i++) {
            Calendar cal = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            cal.setCurrentMonth(cal.getYear() == shownYear && cal.getMonth() == shownMonth);
            monthView.mItems.add(cal);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
        if (notify && monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
    }

    void onCellClick(Calendar calendar) {
        mSelected = calendar;
        weekBar.onDateSelected(calendar, weekStart, true);
        if (!calendar.isCurrentMonth()) showMonth(calendar.getYear(), calendar.getMonth(), true);
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    /**
     * Does nothing; selection here is always a single day anyway.
     */
    public void setSelectSingleMode() {}

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        for (Calendar cal : monthView.mItems) cal.mergeScheme(schemes.get(cal.toString()));
        monthView.invalidate();
    }

    public int getCurYear() { return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR); }

    public int getCurMonth() { return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1; }

    public int getCurDay() { return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH); }

    public Calendar getSelectedCalendar() { return mSelected; }

    public void scrollToCalendar(int year, int month, int day) { scrollToCalendar(year, month, day, false); }

    /**
     * smoothScroll is ignored, as in scrollToPre and scrollToNext: the month switches at once with
     * no paging animation.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        mSelected = day(year, month, day);
        boolean monthChanged = year != shownYear || month != shownMonth;
        showMonth(year, month, monthChanged);
        weekBar.onDateSelected(mSelected, weekStart, false);
        if (selectListener != null) selectListener.onCalendarSelect(mSelected, false);
    }

    public void scrollToPre() { scrollToPre(false); }

    public void scrollToPre(boolean smoothScroll) { showMonth(shownYear, shownMonth - 1, true); }

    public void scrollToNext() { scrollToNext(false); }

    public void scrollToNext(boolean smoothScroll) { showMonth(shownYear, shownMonth + 1, true); }

    private static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) { super(context); }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
        }
    }
}
