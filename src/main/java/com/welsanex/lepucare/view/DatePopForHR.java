/*
 * Shows a full-width popup with a month calendar for choosing the day of a heart-rate record. The
 * constructor binds the views and registers the popup for day-select and month-change events. It
 * scrolls to the given day, or to today, and badges each day that has records with its stored
 * record count. A click on a day sends the day as "yyyy-MM-dd" to the registered
 * OnDateSelectListener and dismisses the popup. Dismissing unbinds the views, which leaves the
 * view fields null from then on.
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
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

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
public class DatePopForHR extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    public Unbinder unbinder;
    @BindView(R.id.mCalendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.mCalendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    public OnDateSelectListener dateSelectListener;


    public DatePopForHR(Context context, List<WatchHrRecord> ecgList, String dateTime) {
        super(context, context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must come before any use of mCalendarView or mTvDate, because those fields are
        // null until ButterKnife fills them from the content view built by onCreateContentView.
        unbinder = ButterKnife.bind(this, getContentView());

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(this);

        // 获取当前的年月日
        Calendar calendar = Calendar.getInstance();
        // dateTime is read as "yyyy-MM-dd". A null or empty value keeps the current date.
        if (!TextUtils.isEmpty(dateTime)) {
            calendar.setTime(TimeUtils.string2Date(dateTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month the calendar view and
        // the label use. For example, a raw value of 2 becomes 3.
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
     * Each record's testTime must start with "yyyy-MM-dd", because the year, month and day are cut
     * from fixed offsets 0-4, 5-7 and 8-10. A month text of "05", for example, parses to 5.
     */
    public final void markSchemeDates(List<WatchHrRecord> ecgList) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        Realm realm = Constant.getRealm();
        for (WatchHrRecord ecg : ecgList) {
            // The badge number is not taken from ecgList. It is a Realm count of the current
            // user's records that are not deleted, have avgBpm above 0, and have a testTime that
            // contains this record's day prefix.
            long count = realm.where(WatchHrRecord.class).equalTo("UserID", LoginUtil.getUserId()).equalTo("isDelete", false).greaterThan("avgBpm", 0).contains("testTime", ecg.getTestTime().substring(0, 10)).count();

            int year = Integer.valueOf(ecg.getTestTime().substring(0, 4));
            int month = Integer.valueOf(ecg.getTestTime().substring(5, 7));
            int day = Integer.valueOf(ecg.getTestTime().substring(8, 10));
            // The key is the calendar's toString, so several records on one day write the same key
            // and leave a single entry per day.
            map.put(createCalendar(year, month, day, 0xFF36D8C0, String.valueOf(count)).toString(), createCalendar(year, month, day, 0xFF36D8C0, String.valueOf(count)));
        }
        // The Realm taken from Constant is released only after every count is done and before the
        // view is touched.
        Constant.closeRealm();
        // mCalendarView is null once the popup has been dismissed, because onDismiss unbinds. In
        // that case the counts are computed but no marks are set.
        if (mCalendarView == null) {
            return;
        }
        mCalendarView.setSchemeDate(map);
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    /**
     * Returns this so the listener can be set in the same chain as construction.
     */
    public DatePopForHR setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
        return this;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_date);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The dismiss animation runs from 0.0 to -1.0 over 300 ms, the reverse of the show
        // animation.
        return getTranslateVerticalAnimation(0.0f, -1.0f, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(-1.0f, 0.0f, 300);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // After unbinding, the field is set to null, so a later dismiss skips unbind. Calling
        // unbind a second time would throw IllegalStateException.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // This keeps the header label in step when the user swipes or pages to another month.
        String date = DatePopForEcg.formatMonthYear(year, month);
        mTvDate.setText(date);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        String date = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Only a selection with isClick true notifies the listener and closes the popup. Other
        // selections, such as the one from scrollToCalendar in the constructor, are ignored.
        if (isClick) {
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(date);
            }
            dismiss(true);
        }
    }

    @OnClick(R.id.clickBefore)
    public void onClickBefore() {
        // Moves back one month with animation. onMonthChange then updates the label.
        mCalendarView.scrollToPre(true);
    }

    @OnClick(R.id.clickNext)
    public void onClickNext() {
        // Moves forward one month with animation, and the label follows through onMonthChange.
        mCalendarView.scrollToNext(true);
    }
}
