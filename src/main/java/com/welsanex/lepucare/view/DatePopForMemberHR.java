/*
 * Shows a full-width popup with a month calendar for choosing the day of a member's heart-rate
 * record. The constructor binds the views, registers the popup for select and month-change events,
 * and scrolls to the given day or to today. It then badges each day in the list with the number of
 * records on that day, counted in memory from the list. A clicked day is sent to the
 * OnDateSelectListener as "yyyy-MM-dd" and the popup closes. Closing unbinds the views, so the
 * view fields stay null afterwards.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvvm.data.HealthHrCustomBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * description：选择哪天
 */
public class DatePopForMemberHR extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    public Unbinder unbinder;
    @BindView(R.id.mCalendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.mCalendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    public OnDateSelectListener dateSelectListener;


    public DatePopForMemberHR(Context context, List<HealthHrCustomBean> ecgList, String dateTime) {
        super(context, context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The @BindView fields are null until this call fills them from the view returned by
        // onCreateContentView, so it must come before any use of them.
        unbinder = ButterKnife.bind(this, getContentView());

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(this);

        // 获取当前的年月日
        Calendar calendar = Calendar.getInstance();
        // dateTime is parsed as "yyyy-MM-dd". Null or empty leaves the calendar on today.
        if (!TextUtils.isEmpty(dateTime)) {
            calendar.setTime(TimeUtils.string2Date(dateTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }
        int curYear = calendar.get(Calendar.YEAR);
        // The month is shifted from Calendar's zero-based value to 1 to 12. For example, 11
        // becomes 12.
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        mCalendarView.scrollToCalendar(curYear, curMonth, curDay);

        String date = DatePopForEcg.formatMonthYear(curYear, curMonth);
        mTvDate.setText(date);
        markSchemeDates(ecgList);
    }

    public final com.haibin.calendarview.Calendar createCalendar(int year, int month, int day, int color, String schemeText) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(schemeText);
        return calendar;
    }

    /**
     * Every measureTime must begin with "yyyy-MM-dd", because the year, month and day are read
     * from offsets 0-4, 5-7 and 8-10. The first ten characters act as the per-day key. An empty
     * list leaves the map empty and clears no existing marks beyond what setSchemeDate does with
     * an empty map.
     */
    public final void markSchemeDates(List<HealthHrCustomBean> ecgList) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        Map<String, Integer> mapCount = new HashMap<>();
        for (HealthHrCustomBean ecg : ecgList) {
            int year = Integer.valueOf(ecg.getMeasureTime().substring(0, 4));
            int month = Integer.valueOf(ecg.getMeasureTime().substring(5, 7));
            int day = Integer.valueOf(ecg.getMeasureTime().substring(8, 10));
            // The count per day is built up record by record. A day's first record stores 1 and
            // each later record adds 1.
            if (mapCount.containsKey(ecg.getMeasureTime().substring(0, 10))) {
                mapCount.put(ecg.getMeasureTime().substring(0, 10), mapCount.get(ecg.getMeasureTime().substring(0, 10)) + 1);
            } else {
                mapCount.put(ecg.getMeasureTime().substring(0, 10), 1);
            }
            // The entry is overwritten on every record of the same day, so the last write holds
            // the total. With three records on one day, the badge goes "1", then "2", then ends at
            // "3".
            map.put(createCalendar(year, month, day, 0xFF36D8C0, String.valueOf(mapCount.get(ecg.getMeasureTime().substring(0, 10)))).toString(), createCalendar(year, month, day, 0xFF36D8C0, String.valueOf(mapCount.get(ecg.getMeasureTime().substring(0, 10)))));
        }
        // After onDismiss has unbound the views, mCalendarView is null, so a late call builds the
        // counts but sets nothing.
        if (mCalendarView == null) {
            return;
        }
        mCalendarView.setSchemeDate(map);
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    /**
     * Returns this to allow chaining after construction.
     */
    public DatePopForMemberHR setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
        return this;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_date);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The dismiss animation slides from 0.0 to -1.0 over 300 ms, mirroring the show animation.
        return getTranslateVerticalAnimation(0.0f, -1.0f, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(-1.0f, 0.0f, 300);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The field is cleared after unbinding so that a second dismiss does not call unbind
        // again, which would throw IllegalStateException.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // This refreshes the header label whenever the visible month changes.
        String date = DatePopForEcg.formatMonthYear(year, month);
        mTvDate.setText(date);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        String date = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // The listener is notified and the popup dismissed only when isClick is true. A selection
        // made by scrolling in the constructor does nothing here.
        if (isClick) {
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(date);
            }
            dismiss(true);
        }
    }

    @OnClick(R.id.clickBefore)
    public void onClickBefore() {
        // Pages back one month with animation. The label updates through onMonthChange.
        mCalendarView.scrollToPre(true);
    }

    @OnClick(R.id.clickNext)
    public void onClickNext() {
        // Pages forward one month with animation. The label updates through onMonthChange.
        mCalendarView.scrollToNext(true);
    }
}
