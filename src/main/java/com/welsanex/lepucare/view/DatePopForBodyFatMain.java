/*
 * A full-width popup calendar, anchored to the bottom, for picking one day of body fat records.
 * The constructor binds the views, scrolls to the given yyyy-MM-dd day or to today, writes the
 * month header and starts loadSchemeDates. That method counts BodyFatDataParser records for every
 * day from getEarliestRecordDate up to now on an io thread, then hands the marked days to the
 * calendar on the main thread. Tapping a day passes the date to the OnDateSelectListener and
 * dismisses. Dismissing unbinds the views, so the late scheme result checks for a null calendar
 * before using it.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: ui 日期选择 布局
 */
public class DatePopForBodyFatMain extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    public Unbinder unbinder;
    public OnDateSelectListener dateSelectListener;
    /**
     * Width is the screen width in pixels and height wraps the content. ButterKnife.bind must come
     * after super, which builds the content view through onCreateContentView; run earlier, every
     * mCalendarView and mTvDate call below would hit null fields.
     */
    public DatePopForBodyFatMain(Context context, String date) {
        super(context, context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        unbinder = ButterKnife.bind(this, getContentView());
        mCalendarView.setOnCalendarSelectListener(this);
        //单选模式
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(this);

        Calendar nowCalendar = Calendar.getInstance();
        // A null or empty date keeps the current time; any other string must be in yyyy-MM-dd
        // form.
        if (!TextUtils.isEmpty(date)) {
            nowCalendar.setTime(TimeUtils.string2Date(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }
        int year = nowCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March reads as 2 and becomes 3, the 1..12 month that
        // scrollToCalendar and formatMonthYear take.
        int month = nowCalendar.get(Calendar.MONTH) + 1;
        int day = nowCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendarView.scrollToCalendar(year, month, day);
        String currentDate = DatePopForEcg.formatMonthYear(year, month);
        mTvDate.setText(currentDate);
        // Starts only after the view is bound and scrolled; its result arrives later, on the main
        // thread.
        loadSchemeDates();
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_date_select);
    }

    @OnClick(R.id.before_button)
    public void onClickBefore() {
        mCalendarView.scrollToPre(true);
    }

    @OnClick(R.id.next_button)
    public void onClickNext() {
        mCalendarView.scrollToNext(true);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        // ButterKnife returns EMPTY when nothing was bound, so there is nothing to release.
        // Clearing the field afterwards stops a second dismiss from calling unbind again, which
        // the binding rejects with IllegalStateException.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Formats the selected day's millis with yyyy-MM-dd, the same pattern the constructor
        // parses.
        String currentDate = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Only a selection reported as a click notifies and closes; with isClick false the popup
        // stays open and the listener is not called.
        if (isClick) {
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(currentDate);
            }
            // The animated dismiss leads to onDismiss, which unbinds the views after the listener
            // has already run.
            dismiss(true);

        }
    }


    @Override
    public void onMonthChange(int year, int month) {
        // The calendar view reports a 1-based month, the same range the constructor passes, so the
        // header keeps one format while paging.
        String currentDate = DatePopForEcg.formatMonthYear(year, month);
        mTvDate.setText(currentDate);
    }

    /**
     * 加载日历上的日期
     */
    public final void loadSchemeDates() {
        // The single empty item only starts the chain, and the mapping ignores its value. The
        // mapping runs on an io thread because the subscribeOn nearest the source decides where
        // subscription happens; observeOn then delivers the map to onNext on the main thread.
        Observable.just("").map(new Function<String, Map<String, com.haibin.calendarview.Calendar>>() {
            @Override
            public Map<String, com.haibin.calendarview.Calendar> apply(String s) {

                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

                //---- 从最早记录日期开始遍历
                String begin = BodyFatDataParser.getEarliestRecordDate();
                // Parsed with yyyy-MM-dd, so the walk starts at midnight of the start day.
                Calendar csCalendar = Calendar.getInstance();
                csCalendar.setTime(TimeUtils.string2Date(begin, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));

                //今天，遍历的结束日期
                Calendar oCalendar = Calendar.getInstance();
                oCalendar.setTime(new Date());

                // oCalendar holds the current instant, so today's midnight is not after it and
                // today is counted. Each pass runs one count query; a start ten days back gives
                // eleven queries.
                while (!csCalendar.after(oCalendar)) { //查到今天结束

                    //时间处理，日期用于查询
                    String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(csCalendar.getTime());

                    //---- 某一天，保存数据总数
                    int count = BodyFatDataParser.countRecordsOnDate(dateStr);
                    LogUtils.i("查:" + dateStr + " " + count);

                    //---- 有记录时添加标记
                    if (count != 0) {

                        // Days with a count of zero get no entry, so the calendar leaves them
                        // unmarked.
                        int year = csCalendar.get(Calendar.YEAR);
                        int month = csCalendar.get(Calendar.MONTH) + 1;
                        int day = csCalendar.get(Calendar.DAY_OF_MONTH);

                        // Key and value are two equal Calendars built from the same day, colour
                        // and count text. Each day is visited once, so no key repeats. Four
                        // records on a day give the mark text "4".
                        map.put(buildScheme(year, month, day, 0xFF36D8C0, String.valueOf(count)).toString(),
                                buildScheme(year, month, day, 0xFF36D8C0, String.valueOf(count)));
                    }

                    // Calendar.add carries into month and year, so the walk crosses month and year
                    // ends.
                    csCalendar.add(Calendar.DAY_OF_YEAR, 1);

                }
                LogUtils.i("查完了...");

                return map;
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).subscribe(new Observer<Map<String, com.haibin.calendarview.Calendar>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Map<String, com.haibin.calendarview.Calendar> map) {
                // The query can finish after dismiss, when unbind has set mCalendarView to null;
                // the result is then dropped.
                if (mCalendarView == null) {
                    return;
                }
                // Replaces the calendar's marks with the collected days in one call.
                mCalendarView.setSchemeDate(map);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
    //添加事件Calendar属性

    public final com.haibin.calendarview.Calendar buildScheme(int year, int month, int day, int color, String text) {
        // Month is 1-based here, as loadSchemeDates builds it; the text becomes the mark label and
        // the colour the mark colour.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * Returns this so the call can be chained after the constructor. A null listener is allowed,
     * and then a tap only dismisses.
     */
    public DatePopForBodyFatMain setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
        return this;
    }

    /**
     * 事件回调
     */
    public interface OnDateSelectListener {
        /**
         * Receives the tapped day as a yyyy-MM-dd string before the popup closes.
         */
        void onDateSelected(String date);
    }
}
