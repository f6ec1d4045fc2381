/*
 * Shows a full-width, single-select month calendar that slides down from the top and reports a
 * chosen day as a yyyy-MM-dd string. The constructor wires the previous and next arrows, opens on
 * the given date or today, and sets the month header. Later month changes keep that header current
 * through onMonthChange. A tapped day goes to dateSelectListener and then closes the popup.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarView;
import com.welsanex.lepucare.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * description：选择哪天 (sleep report). Same calendar popup (pop_date) as the other DatePopFor*
 * windows, opened on the given yyyy-MM-dd date; a click on a day reports it as yyyy-MM-dd. Days
 * after today are ignored, since there can be no sleep report for them. deviceType is the
 * sleep source of the screen that opened it.
 */
public class DatePopForSleep extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    CalendarView mCalendarView;
    TextView mTvDate;

    public final int deviceType;

    public OnDateSelectListener dateSelectListener;

    public DatePopForSleep(Context context, String dateTime, int deviceType) {
        // The popup spans the screen's full pixel width and wraps its content's height.
        super(context, context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.deviceType = deviceType;
        View content = getContentView();
        mCalendarView = content.findViewById(R.id.mCalendarView);
        mTvDate = content.findViewById(R.id.tv_date);
        content.findViewById(R.id.clickBefore).setOnClickListener(v -> mCalendarView.scrollToPre(true));
        content.findViewById(R.id.clickNext).setOnClickListener(v -> mCalendarView.scrollToNext(true));

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(this);

        // 获取当前的年月日
        Calendar calendar = Calendar.getInstance();
        // A null or empty dateTime keeps the calendar on today; otherwise the date is parsed as
        // yyyy-MM-dd.
        if (!TextUtils.isEmpty(dateTime)) {
            calendar.setTime(TimeUtils.string2Date(dateTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero while the calendar view takes 1 to 12, so March arrives
        // as 2 and is passed on as 3.
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        mCalendarView.scrollToCalendar(curYear, curMonth, curDay);

        // This sets the header for the opening month; later scrolling updates it in onMonthChange.
        mTvDate.setText(DatePopForEcg.formatMonthYear(curYear, curMonth));
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    public DatePopForSleep setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_date);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The popup slides up by its own height over 300 ms, the reverse of the show animation.
        return getTranslateVerticalAnimation(0.0f, -1.0f, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(-1.0f, 0.0f, 300);
    }

    @Override
    public void onMonthChange(int year, int month) {
        mTvDate.setText(DatePopForEcg.formatMonthYear(year, month));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        String date = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Only taps report a day; selections made with isClick false change nothing.
        if (isClick) {
            // This compares the day's millis with now, so today passes because its start is
            // already past, while tomorrow fails.
            if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                return;
            }
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(date);
            }
            // The popup closes with its animation even when no listener is set.
            dismiss(true);
        }
    }
}
