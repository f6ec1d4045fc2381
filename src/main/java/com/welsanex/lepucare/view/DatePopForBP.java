/*
 * A full-width calendar popup for choosing a day of blood-pressure records. The constructor binds
 * the views and registers the popup as the calendar's select and month-change listener. It then
 * scrolls to the given date, or to today, sets the month header, and starts loadSchemes, which
 * counts each day's records on an IO thread and marks the days that have any. A clicked day is
 * reported as yyyy-MM-dd through OnDateSelectListener and the popup closes. onDismiss unbinds the
 * views, leaving the view fields null, and the async callback checks for that.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.util.LoginUtil;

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
 * Acts as its own calendar listener, so selections and month changes arrive in onCalendarSelect
 * and onMonthChange below.
 */
public class DatePopForBP extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    public Unbinder unbinder;
    public OnDateSelectListener listener;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    /**
     * date is parsed as yyyy-MM-dd; null or empty keeps the current day. Width is the full screen
     * width and height wraps content.
     */
    public DatePopForBP(Context context, String date) {
        super(context, context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding has to come before the listener calls below, because they dereference
        // mCalendarView, which the binding fills.
        unbinder = ButterKnife.bind(this, getContentView());
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(this);

        //===获取当前日期===
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            Date date_t = TimeUtils.string2Date(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            calendar.setTime(date_t);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based while this calendar view and formatMonthYear take 1-based
        // months, so a March date gives MONTH 2 and month 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mCalendarView.scrollToCalendar(year, month, day);
        // The header uses the same month-year formatting as DatePopForEcg, and onMonthChange
        // refreshes it the same way.
        String txt_month = DatePopForEcg.formatMonthYear(year, month);
        mTvDate.setText(txt_month);
        //===展示标记...===
        loadSchemes();
    }

    /**
     * Builds one calendar-library day whose scheme color and text drive its mark; loadSchemes
     * passes the day's record count as text.
     */
    public final com.haibin.calendarview.Calendar createScheme(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    // Marks every day from the user's recorded date up to today that has BP readings.
    public final void loadSchemes() {
        Observable.just("")
                .map(new Function<String, Map<String, com.haibin.calendarview.Calendar>>() {
                    @Override
                    public Map<String, com.haibin.calendarview.Calendar> apply(String s) {
                        //===对集合赋值...
                        Map<String, com.haibin.calendarview.Calendar> schemeDatesMap = new HashMap<>();
                        // The walk starts at the user's stored last time, read as a yyyy-MM-dd
                        // date, so the first day starts at midnight.
                        String lastTimeByUserID = ProtoBuf_80_data.getLastTimeByUserID(LoginUtil.getUserId());
                        Calendar cal_eachDay = Calendar.getInstance();
                        cal_eachDay.setTime(TimeUtils.string2Date(lastTimeByUserID, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
                        Calendar cal_now = Calendar.getInstance();
                        cal_now.setTime(new Date());
                        // Runs through today inclusive: today's midnight is not after now. A start
                        // two days back gives three queries: that day, yesterday and today.
                        while (!cal_eachDay.after(cal_now)) {
                            String date_str = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal_eachDay.getTime());
                            // Makes one count query per day, so the cost grows with the length of
                            // the range; this is why the work runs off the main thread.
                            int Items = BeanBp.getPBItems(LoginUtil.getUserId(), date_str);
                            LogUtils.i("查:" + date_str + " " + Items);
                            if (Items != 0) {//有数据才标记
                                int year = cal_eachDay.get(Calendar.YEAR);
                                int month = cal_eachDay.get(Calendar.MONTH) + 1;
                                int day = cal_eachDay.get(Calendar.DAY_OF_MONTH);
                                // The map is keyed by the scheme's own string form. The value is a
                                // second scheme built with the same fields.
                                schemeDatesMap.put(createScheme(year, month, day, 0xff36d8c0, String.valueOf(Items)).toString(),
                                        createScheme(year, month, day, 0xff36d8c0, String.valueOf(Items)));
                            }
                            // Adding to DAY_OF_YEAR rolls over month and year ends, so the walk
                            // crosses them without special cases.
                            cal_eachDay.add(Calendar.DAY_OF_YEAR, 1);
                        }
                        LogUtils.i("查完了...");
                        return schemeDatesMap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Observer<Map<String, com.haibin.calendarview.Calendar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, com.haibin.calendarview.Calendar> schemeDatesMap) {
                        // The popup may be dismissed and unbound before the query finishes,
                        // leaving mCalendarView null.
                        if (mCalendarView == null)
                            return;
                        mCalendarView.setSchemeDate(schemeDatesMap);
                    }

                    // A failed query is dropped, so the calendar just shows no marks.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public DatePopForBP setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides up out of view over 300 ms, reversing the show animation below, which slides in
        // from one popup height above.
        return getTranslateVerticalAnimation(0, -1f, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(-1f, 0, 300);
    }

    @Override
    public View onCreateContentView() {
        // The pop_bp layout must hold every id that DatePopForBP_ViewBinding requires.
        return createPopupById(R.layout.pop_bp);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        String date = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Only selections flagged as clicks notify the listener and close the popup; others leave
        // it open.
        if (isClick) {
            if (listener != null)
                listener.onDateSelected(date);
            this.dismiss(true);
        }
    }

    @OnClick(R.id.btn_before)
    public void onClickBefore() {
        // Pages the calendar back one month. The header follows through onMonthChange.
        mCalendarView.scrollToPre(true);
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        mCalendarView.scrollToNext(true);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // A second unbind would throw IllegalStateException, so the unbinder is cleared after its
        // single use.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onMonthChange(int year, int month) {
        String txt_month = DatePopForEcg.formatMonthYear(year, month);
        mTvDate.setText(txt_month);
    }

    /**
     * Receives the chosen day as a yyyy-MM-dd string.
     */
    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }
}
