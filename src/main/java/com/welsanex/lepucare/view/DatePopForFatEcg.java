/*
 * A full-width popup calendar for picking one day of ECG or fat scale records of the logged-in
 * user and, when familyId is given, of one family member. The constructor records familyId and
 * customFlag, binds the views, scrolls to the given yyyy-MM-dd day or to today, writes the month
 * header and starts loadSchemeDates. That method walks each day from EcgItem.getLastTimeByUserID
 * up to now on an io thread. It counts records per day with a query chosen by customFlag and
 * familyId, then posts the marked days to the calendar on the main thread. Tapping a day reports
 * it through OnDateSelectListener and dismisses, and onDismiss then unbinds the views.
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.data.sync.SyncCallback;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.util.CustomUtils;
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

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: ui 日期选择 popup
 */
public class DatePopForFatEcg extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    /**
     * Read only when customFlag is true; null or empty means the fat scale count is not filtered
     * by family member.
     */
    public String                familyId;
    public Unbinder              unbinder;
    public OnDateSelectListener  dateSelectListener;
    public SyncCallback          syncCallback;
    /**
     * Set once in the constructor from CustomUtils.isCurrentDevice4(); true switches the daily
     * count to fat scale rows only.
     */
    public boolean customFlag = false;
    public DatePopForFatEcg(Context context,String date,String familyId) {
        super(context,context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both fields are set before loadSchemeDates starts, because its background mapping reads
        // them.
        this.familyId = familyId;
        customFlag = CustomUtils.isCurrentDevice4();

        // Must come after super, which creates the content view; the calendar and header calls
        // below need the bound fields.
        unbinder = ButterKnife.bind(this, getContentView());
        mCalendarView.setOnCalendarSelectListener(this);
        //单选模式
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(this);

        Calendar nowCalendar = Calendar.getInstance();
        // A null or empty date keeps today; any other string must be in yyyy-MM-dd form.
        if (!TextUtils.isEmpty(date)) {
            nowCalendar.setTime(TimeUtils.string2Date(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }
        int year = nowCalendar.get(Calendar.YEAR);
        // MONTH is 0-based, so December reads 11 and becomes 12, the 1..12 range that
        // scrollToCalendar and formatMonthYear take.
        int month = nowCalendar.get(Calendar.MONTH) + 1;
        int day = nowCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendarView.scrollToCalendar(year, month, day);
        String currentDate = formatMonthYear(year, month);
        mTvDate.setText(currentDate);
        loadSchemeDates();

    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from 0 toward -1.0 over 300 ms on dismiss; the show animation below runs the
        // reverse.
        return getTranslateVerticalAnimation(0.0F, -1.0F, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts at -1.0 and settles at 0 in 300 ms.
        return getTranslateVerticalAnimation(-1.0F, 0.0F, 300);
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

        // EMPTY means nothing was bound. Setting the field to null stops a repeated dismiss from
        // calling unbind again, which throws IllegalStateException.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        String currentDate = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Only a click reports the day and closes; a selection with isClick false leaves the popup
        // open and the listener uncalled.
        if (isClick) {
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(currentDate);
            }
            // The animated dismiss leads to onDismiss, so the listener always runs while the views
            // are still bound.
            dismiss(true);

        }
    }


    @Override
    public void onMonthChange(int year, int month) {
        // The 1-based month from the calendar view feeds the same formatter the constructor uses.
        String currentDate = formatMonthYear(year, month);
        mTvDate.setText(currentDate);
    }

    /**
     * 加载日历上的日期
     */
    public final void loadSchemeDates() {
        // The empty item only triggers the mapping. The subscribeOn nearest the source puts the
        // mapping on an io thread, and observeOn returns the result to the main thread for onNext.
        Observable.just("").map(new Function<String, Map<String, com.haibin.calendarview.Calendar>>() {
            @Override
            public Map<String, com.haibin.calendarview.Calendar> apply(String s) {

                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

                //---- 从最早记录日期开始遍历
                //- 获取当先用户最早ECG记录时间
                String begin = EcgItem.getLastTimeByUserID(LoginUtil.getUserId());
                // Starts from the day returned by getLastTimeByUserID for the logged-in user,
                // parsed at midnight with yyyy-MM-dd.
                Calendar csCalendar = Calendar.getInstance();
                csCalendar.setTime(TimeUtils.string2Date(begin, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));

                //今天，遍历的结束日期
                Calendar oCalendar = Calendar.getInstance();
                oCalendar.setTime(new Date());

                int csYear = csCalendar.get(Calendar.YEAR),
                        csMonth = csCalendar.get(Calendar.MONTH),
                        csDay = csCalendar.get(Calendar.DAY_OF_MONTH);
                int oYear = oCalendar.get(Calendar.YEAR),
                        oMonth = oCalendar.get(Calendar.MONTH),
                        oDay = oCalendar.get(Calendar.DAY_OF_MONTH);

                // The end is the current instant, so today's midnight still qualifies and today is
                // counted. The walk runs one query per day; a start thirty days back runs
                // thirty-one queries.
                while (!csCalendar.after(oCalendar)) { //查到今天结束

                    //时间处理，日期用于查询
                    String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(csCalendar.getTime());

                    //---- 某一天，保存数据总数
                    int count = 0;
                    // Without customFlag, the count comes from EcgItem.getWatchItemsCount for the
                    // user and day.
                    if (!customFlag) {
                        count = EcgItem.getWatchItemsCount(LoginUtil.getUserId(), dateStr);
                    } else {
                        // 只统计体脂秤记录
                        if (StringUtils.isEmpty(familyId)) {
                            // MeasureTime like "day%" matches every time stamp that starts with
                            // the yyyy-MM-dd day, so all records of that day count. The user id
                            // and pattern are bound as ? arguments, while the fat scale type value
                            // is joined into the SQL text.
                            count = LitePal.where("UserID=? and  EcgDataType = "+ EcgDataTypeEnum.S1_FAT_SCALE.getType()+" and   MeasureTime  like ?", LoginUtil.getUserId(), dateStr + "%").count(EcgItem.class);
                        } else {
                            //--- 家庭成员
                            count = LitePal.where("UserID=? and    FamilyID = ?  and   MeasureTime  like ? and EcgDataType = "+ EcgDataTypeEnum.S1_FAT_SCALE.getType(), LoginUtil.getUserId(), familyId, dateStr + "%").count(EcgItem.class);
                        }
                    }

                    // Logs each day and its count, one line per pass.
                    LogUtils.i("查:" + dateStr + " " + count);

                    //---- 有记录时添加标记
                    if (count != 0) {

                        // Days with zero records get no map entry and stay unmarked.
                        int year = csCalendar.get(Calendar.YEAR);
                        int month = csCalendar.get(Calendar.MONTH) + 1;
                        int day = csCalendar.get(Calendar.DAY_OF_MONTH);

                        // Key and value are equal Calendars for the same day. Each day is visited
                        // once, so no key repeats; seven records give the label "7".
                        map.put(buildScheme(year, month, day, 0xFF36D8C0, String.valueOf(count)).toString(),
                                buildScheme(year, month, day, 0xFF36D8C0, String.valueOf(count)));
                    }

                    // Calendar.add carries over month and year ends, so the walk continues past
                    // them.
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
                // Replaces all marks on the calendar with this map.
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
        // Expects a 1-based month; text becomes the mark label and color the mark colour.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    public static String formatMonthYear(int year, int month) {
        // Non-Chinese locales give "Nov, Y" for month 11; Chinese gives "Y-11", with no zero
        // padding for single-digit months.
        if (!LocaleManager.isChinese()) {
            return monthAbbreviation(month) + ", " + year;
        } else {
            return year + "-" + month;
        }
    }

    public static String monthAbbreviation(int date) {
        // Returns three letters for 1..12, except "Sept" for 9. Any other value leaves null, which
        // prints as the text null in formatMonthYear.
        String month = null;
        switch (date) {
            case 1:
                month = "Jan";
                break;
            case 2:
                month = "Feb";
                break;
            case 3:
                month = "Mar";
                break;
            case 4:
                month = "Apr";
                break;
            case 5:
                month = "May";
                break;
            case 6:
                month = "Jun";
                break;
            case 7:
                month = "Jul";
                break;
            case 8:
                month = "Aug";
                break;
            case 9:
                month = "Sept";
                break;
            case 10:
                month = "Oct";
                break;
            case 11:
                month = "Nov";
                break;
            case 12:
                month = "Dec";
                break;

        }
        return month;
    }

    public DatePopForFatEcg setSyncCallback(SyncCallback syncCallback) {
        // Stores the callback and returns this for chaining.
        this.syncCallback = syncCallback;
        return this;
    }

    public DatePopForFatEcg setDateSelectListener(OnDateSelectListener dateSelectListener) {
        // Returns this for chaining. A null listener is allowed, and a tap then only dismisses.
        this.dateSelectListener = dateSelectListener;
        return this;
    }

    /**
     * 事件回调
     */
    public interface OnDateSelectListener {
        /**
         * Receives the tapped day as a yyyy-MM-dd string, before the popup closes.
         */
        void onDateSelected(String date);
    }
}
