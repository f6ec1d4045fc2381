/*
 * Builds blood-oxygen trend chart data from O2RingRecord rows in the O2 Realm, in buckets of one
 * hour across a day, one day across a week or month, or one month across a year. loadData finds
 * the newest non-deleted record for the logged-in user, and also for the saved family member
 * unless mDeviceType is "36". It builds the buckets for the requested time type on an io thread
 * and passes them to mTrendView on the main thread. loadNextPeriodData and loadPrePeriodData shift
 * the inherited mChangeDate by one period of mTimeType and rebuild the same way. Each bucket holds
 * the lowest and highest AvgOC (type "36") or MinOC (other types), with 0 for both when there is
 * no data.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.TrendData;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.CommonTrendView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 血氧趋势 Fragment
 **/

public class Pc60fwOxyTrendFragment extends TrendBaseFragment {

    /**
     * Public and empty so the system can recreate the fragment. Create instances through
     * newInstance, which attaches the arguments.
     */
    public Pc60fwOxyTrendFragment() {}

    /**
     * @param bundle 参数
     * @return Fragment对象
     */
    public static Pc60fwOxyTrendFragment newInstance(Bundle bundle) {
        Pc60fwOxyTrendFragment fragment = new Pc60fwOxyTrendFragment();
        // The arguments go through setArguments so they are restored when the system recreates the
        // fragment with the empty constructor.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 当天的血氧数据
     * @param date 日期
     * @return List<TrendData>
     */
    private List<TrendData> getDay(Date date) {
        // Starts from the calendar day of date in the default time zone and walks 24 consecutive
        // one-hour windows from that day's midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Moves the calendar to 00:00:00 of the same day, so the first window starts at midnight
        // whatever time of day date held.
        calendar.set(year, month - 1, day, 0, 0, 0);

        // Every one of the 24 hourly entries shares this day label; the chart tells the hours
        // apart by their position in the list.
        String label = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

        List<TrendData> result = new ArrayList<>();
        Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
        long start = calendar.getTimeInMillis();
        for (int i = 0; i < 24; i++) {
            long end = start + 60 * 60 * 1000;
            int max = 0;
            int min = 0;

            // Type "36" records are matched by user only and charted by AvgOC; every other type is
            // also matched by FamilyID and charted by MinOC. Integer.valueOf throws
            // NumberFormatException for a non-numeric mDeviceType, and the exception then reaches
            // the subscriber's onError.
            if (mDeviceType.equals("36")) {
                //自己数据库查
                RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                        .notEqualTo("AvgOC",0)
                        .equalTo("RecordIsDeleted",0)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                        .greaterThanOrEqualTo("StartTime",start)
                        .lessThanOrEqualTo("StartTime",end)
                        .findAll();
                //获得该时间段数据里最大最小值
                int recordSize = oxyRecords.size();
                // Uses 0 as "not set yet" for both min and max; this works because the query drops
                // rows whose AvgOC is 0. For example, AvgOC values 95, 92 and 97 give min 92 and
                // max 97.
                for (int j = 0; j < recordSize; j++) {
                    int x = oxyRecords.get(j).getAvgOC();
                    if (max == 0) {
                        max = x;
                    } else {
                        max = Math.max(max, x);
                    }
                    if (min == 0) {
                        min = x;
                    } else {
                        min = Math.min(min, x);
                    }
                }
                // An entry is added even when no record matched, giving (0, 0) for that hour, so
                // the list always has 24 entries.
                result.add(new TrendData(label, min, max));
            }else{
                RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                        .notEqualTo("AvgOC", 0)
                        .notEqualTo("MinOC", 0)
                        .equalTo("RecordIsDeleted",0)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("FamilyID", MemberUtil.getSavedUserId())
                        .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                        .greaterThanOrEqualTo("StartTime",start)
                        .lessThanOrEqualTo("StartTime",end)
                        .findAll();
                //获得该时间段数据里最大最小值
                int recordSize = oxyRecords.size();
                for (int j = 0; j < recordSize; j++) {
                    // The query above drops rows whose MinOC is 0, so x is never 0 and cannot be
                    // mistaken for the unset marker.
                    int x = oxyRecords.get(j).getMinOC();
                    if (max == 0) {
                        max = x;
                    } else {
                        max = Math.max(max, x);
                    }
                    if (min == 0) {
                        min = x;
                    } else {
                        min = Math.min(min, x);
                    }
                }
                result.add(new TrendData(label, min, max));
            }
            start = end;
        }
        // Closed only after all 24 windows have been read; the RealmResults must not be touched
        // after this point.
        o2Realm.close();
        return result;
    }

    /**
     * 当月的血氧数据
     * @param date 日期
     * @return List<TrendData>
     */
    private List<TrendData> getMonth(Date date) {
        List<TrendData> result = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Starts from the start of the given day, then moves back to the first of that month.
        calendar.setTime(DateUtil.getStartOfDay(date));

        //获得今天是本月的多少号
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //获取这个月的数据最大天数
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //恢复到本月第一天
        calendar.add(Calendar.DATE,-day+1);
        //目标天数
        int targetDays;
        // The list length is 28 for a 28-day month and 32 otherwise, with the days past month end
        // filled by empty entries. A 30-day month gives 30 real entries and 2 empty ones; a 29-day
        // month gives 29 and 3.
        if (days == 28) {
            targetDays = 28;
        }else {
            targetDays = 32;
        }

        Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
        for (int i = 1; i <= targetDays; i++) {
            int year = calendar.get(Calendar.YEAR);
            int changedMonth = calendar.get(Calendar.MONTH) + 1;
            int changedDay = calendar.get(Calendar.DAY_OF_MONTH);
            String label = year + "-" + Utils.padZero(changedMonth) + "-" + Utils.padZero(changedDay);
            // Resets the time to 00:00:00 so the day window starts at midnight.
            calendar.set(year, changedMonth - 1, changedDay, 0, 0, 0);

            if (i <= days) {
                long start = calendar.getTimeInMillis();
                // Each window spans 86,400,000 ms from that midnight.
                long end = start + 24 * 60 * 60 * 1000;

                int max = 0;
                int min = 0;

                // Same split as in getDay: type "36" uses AvgOC without a FamilyID filter, and
                // other types use MinOC filtered by the saved family member.
                if (mDeviceType.equals("36")) {
                    //自己数据库查
                    RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                            .notEqualTo("AvgOC",0)
                            .equalTo("RecordIsDeleted",0)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .greaterThanOrEqualTo("StartTime",start)
                            .lessThanOrEqualTo("StartTime",end)
                            .findAll();
                    //获得该时间段数据里最大最小值
                    int recordSize = oxyRecords.size();
                    // Folds min and max with 0 as the unset marker; a day without records yields
                    // (0, 0).
                    for (int j = 0; j < recordSize; j++) {
                        int x = oxyRecords.get(j).getAvgOC();
                        if (max == 0) {
                            max = x;
                        } else {
                            max = Math.max(max, x);
                        }
                        if (min == 0) {
                            min = x;
                        } else {
                            min = Math.min(min, x);
                        }
                    }
                    result.add(new TrendData(label, min, max));
                }else{
                    RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                            .notEqualTo("AvgOC",0)
                            .notEqualTo("MinOC", 0)
                            .equalTo("RecordIsDeleted",0)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .greaterThanOrEqualTo("StartTime",start)
                            .lessThanOrEqualTo("StartTime",end)
                            .findAll();
                    //获得该时间段数据里最大最小值
                    int recordSize = oxyRecords.size();
                    for (int j = 0; j < recordSize; j++) {
                        int x = oxyRecords.get(j).getMinOC();
                        if (max == 0) {
                            max = x;
                        } else {
                            max = Math.max(max, x);
                        }
                        if (min == 0) {
                            min = x;
                        } else {
                            min = Math.min(min, x);
                        }
                    }
                    result.add(new TrendData(label, min, max));
                }
                //add 1
                calendar.add(Calendar.DATE,1);
            }else {//超出本月天数的位置数据为空
                // Padding entries have an empty label and zero values.
                result.add(new TrendData("",0,0));
            }
        }

        o2Realm.close();

        return result;
    }

    /**
     * 当周的血氧数据
     * @param date 日期
     * @return List<TrendData>
     */
    private List<TrendData> getWeek(Date date) {
        List<TrendData> result = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Starts from the start of the given day before moving back to that week's Monday.
        calendar.setTime(DateUtil.getStartOfDay(date));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // this gets day of week where sunday = 1
        dayOfWeek = dayOfWeek == 1 ? 7 : dayOfWeek - 1; // custom convert the above mentioned so that monday = 1 ... sunday = 7
        // For example, Wednesday gives DAY_OF_WEEK 4, which becomes 3, so the calendar moves back
        // 2 days to Monday; Sunday becomes 7 and moves back 6 days.
        calendar.add(Calendar.DATE, -dayOfWeek+1); // this sets the first day of week in start day

        Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // Always exactly 7 entries, Monday through Sunday, each labeled with its own date.
        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String label = year + "-" + Utils.padZero(month) + "-" + Utils.padZero(day);

            calendar.set(year, month - 1, day, 0, 0, 0);

            long start = calendar.getTimeInMillis();
            long end = start + 24 * 60 * 60 * 1000;

            int max = 0;
            int min = 0;

            // Same query split as the other ranges: AvgOC for type "36", and MinOC with a FamilyID
            // filter otherwise.
            if (mDeviceType.equals("36")) {
                //自己数据库查
                RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                        .notEqualTo("AvgOC",0)
                        .equalTo("RecordIsDeleted",0)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                        .greaterThanOrEqualTo("StartTime",start)
                        .lessThanOrEqualTo("StartTime",end)
                        .findAll();
                //获得该时间段数据里最大最小值
                int recordSize = oxyRecords.size();
                // A day with no matching rows keeps min and max at 0.
                for (int j = 0; j < recordSize; j++) {
                    int x = oxyRecords.get(j).getAvgOC();
                    if (max == 0) {
                        max = x;
                    } else {
                        max = Math.max(max, x);
                    }
                    if (min == 0) {
                        min = x;
                    } else {
                        min = Math.min(min, x);
                    }
                }
                result.add(new TrendData(label, min, max));
            }else{
                RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                        .notEqualTo("AvgOC",0)
                        .notEqualTo("MinOC", 0)
                        .equalTo("RecordIsDeleted",0)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("FamilyID", MemberUtil.getSavedUserId())
                        .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                        .greaterThanOrEqualTo("StartTime",start)
                        .lessThanOrEqualTo("StartTime",end)
                        .findAll();
                //获得该时间段数据里最大最小值
                int recordSize = oxyRecords.size();
                for (int j = 0; j < recordSize; j++) {
                    int x = oxyRecords.get(j).getMinOC();
                    if (max == 0) {
                        max = x;
                    } else {
                        max = Math.max(max, x);
                    }
                    if (min == 0) {
                        min = x;
                    } else {
                        min = Math.min(min, x);
                    }
                }
                result.add(new TrendData(label, min, max));
            }
            // Moves to the next day; Calendar rolls over month and year boundaries.
            calendar.add(Calendar.DATE, 1);
        }
        o2Realm.close();
        return result;
    }

    /**
     * 当年的血氧数据
     * @param date 日期
     * @return List<TrendData>
     */
    private List<TrendData> getYear(Date date) {
        List<TrendData> result = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // One entry per calendar month of date's year, always 12 entries labeled year-month.
        for (int i = 1; i <= 12; i++) {
            calendar.set(year, i - 1, 1, 0, 0, 0);
            String label = year + "-" + Utils.padZero(i);

            long start = calendar.getTimeInMillis();
            // The window ends at midnight on the first of the next month; for December that is
            // January 1 of the following year.
            calendar.add(Calendar.MONTH, 1);
            long end = calendar.getTimeInMillis();
            int max = 0;
            int min = 0;
            // Unlike the day, week and month queries, this uses lessThan for the end bound, so a
            // record exactly at a month boundary counts only in the later month.
            if (mDeviceType.equals("36")) {
                //自己数据库查
                RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                        .notEqualTo("AvgOC",0)
                        .equalTo("RecordIsDeleted",0)
                        .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                        .equalTo("UserID", LoginUtil.getUserId())
                        .greaterThanOrEqualTo("StartTime", start)
                        .lessThan("StartTime", end)
                        .findAll();

                //获得该时间段数据里最大最小值
                int recordSize = oxyRecords.size();
                // Same 0-as-unset fold as the other ranges, reading AvgOC directly from the
                // results; a month with no rows gives (0, 0).
                for (int j = 0; j < recordSize; j++) {
                    if (max == 0) {
                        max = oxyRecords.get(j).getAvgOC();
                    } else {
                        max = Math.max(max, oxyRecords.get(j).getAvgOC());
                    }
                    if (min == 0) {
                        min = oxyRecords.get(j).getAvgOC();
                    } else {
                        min = Math.min(min, oxyRecords.get(j).getAvgOC());
                    }
                }
                result.add(new TrendData(label, min, max));
            }else{
                RealmResults<O2RingRecord> oxyRecords = o2Realm.where(O2RingRecord.class)
                        .notEqualTo("AvgOC",0)
                        .notEqualTo("MinOC",0)
                        .equalTo("RecordIsDeleted",0)
                        .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("FamilyID", MemberUtil.getSavedUserId())
                        .greaterThanOrEqualTo("StartTime", start)
                        .lessThan("StartTime", end)
                        .findAll();
                //获得该时间段数据里最大最小值
                int recordSize = oxyRecords.size();
                // Reads MinOC for non-"36" types; the query has already dropped rows whose MinOC
                // is 0.
                for (int j = 0; j < recordSize; j++) {
                    if (max == 0) {
                        max = oxyRecords.get(j).getMinOC();
                    } else {
                        max = Math.max(max, oxyRecords.get(j).getMinOC());
                    }
                    if (min == 0) {
                        min = oxyRecords.get(j).getMinOC();
                    } else {
                        min = Math.min(min, oxyRecords.get(j).getMinOC());
                    }
                }
                result.add(new TrendData(label, min, max));
            }
        }
        o2Realm.close();
        return result;
    }

    /**
     * 根据当前显示的单位时间加载前一段/后一段数据
     * @param delta +1(后一段) or -1(前一段)
     */
    private void loadPreOrNext(int delta){
        // Runs on an io thread (subscribeOn), so mChangeDate is changed off the main thread before
        // onNext reads mTimeType again on the main thread.
        Observable.just(delta).map(new Function<Integer, List<TrendData>>() {
            @Override
            public List<TrendData> apply(@NotNull Integer integer) {
                Calendar calendar = Calendar.getInstance();
                List<TrendData> result = null;
                // If mTimeType is none of 0 to 3, result stays null. RxJava's map rejects a null
                // return with a NullPointerException, so only onError runs and the chart is not
                // updated.
                switch (mTimeType) {
                    case 0:
                        calendar.setTime(mChangeDate);
                        calendar.add(Calendar.DATE, integer);
                        mChangeDate = calendar.getTime();
                        result = getDay(mChangeDate);
                        break;
                    case 1:
                        calendar.setTime(mChangeDate);
                        // A week step moves 7 days per unit of delta; getWeek then snaps to that
                        // week's Monday.
                        calendar.add(Calendar.DATE, 7 * integer);
                        mChangeDate = calendar.getTime();
                        result = getWeek(mChangeDate);
                        break;
                    case 2:
                        calendar.setTime(mChangeDate);
                        // Calendar clamps the day of month, so day 31 plus one month lands on the
                        // last day of a 30-day month, and that clamped date is stored in
                        // mChangeDate.
                        calendar.add(Calendar.MONTH, integer);
                        mChangeDate = calendar.getTime();
                        result = getMonth(mChangeDate);
                        break;
                    case 3:
                        calendar.setTime(mChangeDate);
                        calendar.add(Calendar.YEAR, integer);
                        mChangeDate = calendar.getTime();
                        result = getYear(mChangeDate);
                        break;
                }
                return result;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrendData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull List<TrendData> trendData) {
                        // All four ranges are drawn as OXY_LOWEST; only the time type passed to
                        // the view differs.
                        switch (mTimeType) {
                            case 0:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.DAY, trendData);
                                break;
                            case 1:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.WEEK, trendData);
                                break;
                            case 2:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.MONTH, trendData);
                                break;
                            case 3:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.YEAR, trendData);
                                break;
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public View initView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_pc60fw_trends, container, false);
    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the tip only after super.initData, which is where mTrendView is expected to be
        // ready.
        mTrendView.setTip(getString(R.string.today_lowest_blood));
    }

    /**
     * 本页面固有的逻辑，根据时间类型的不同获取自己的数据
     * @param timeType 时间类型
     */
    @Override
    public void loadData(int timeType) {
        // The emitted string is only a trigger for the chain; apply ignores it.
        Observable.just("").map(new Function<String, Date>() {
            //获取最新 record 的日期
            @Override
            public Date apply(@NotNull String s) {
                Realm o2Realm = RealmManager.Companion.getRealmManager().getO2Realm();
                O2RingRecord record;
                // Picks the newest record by StartTime using the same user and family filters as
                // the bucket queries, so the first page shows the period that holds the latest
                // data.
                if (mDeviceType.equals("36")) {
                    record = o2Realm.where(O2RingRecord.class)
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .equalTo("RecordIsDeleted",0)
                            .equalTo("UserID", LoginUtil.getUserId())
                            .sort("StartTime", Sort.DESCENDING).findFirst();
                }else{
                    record = o2Realm.where(O2RingRecord.class)
                            .equalTo("oxyDataType", Integer.valueOf(mDeviceType))
                            .equalTo("RecordIsDeleted",0)
                            .equalTo("UserID",  LoginUtil.getUserId())
                            .equalTo("FamilyID", MemberUtil.getSavedUserId())
                            .sort("StartTime", Sort.DESCENDING).findFirst();
                }

                // mChangeDate is updated only when a record exists. With no record, the current
                // time is used for this load, and mChangeDate keeps whatever value it had for
                // later previous/next steps.
                if (record != null) {
                    mChangeDate =new Date(record.getStartTime());
                    o2Realm.close();
                    return mChangeDate;
                }
                o2Realm.close();
                return new Date();
            }
        })
                .map(new Function<Date, List<TrendData>>() {
                    @Override
                    public List<TrendData> apply(@NotNull Date date) {
                        List<TrendData> data;
                        // Switches on the timeType argument, not mTimeType; any other value
                        // returns null, which map turns into a NullPointerException that goes to
                        // onError.
                        switch (timeType) {
                            case 0:
                                data = getDay(date);
                                break;
                            case 1:
                                data = getWeek(date);
                                break;
                            case 2:
                                data = getMonth(date);
                                break;
                            case 3:
                                data = getYear(date);
                                break;
                            default:
                                data = null;
                                break;
                        }
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrendData>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull List<TrendData> trendData) {
                        // The time type passed to the view matches the timeType that built the
                        // list.
                        switch (timeType) {
                            case 0:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.DAY, trendData);
                                break;
                            case 1:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.WEEK, trendData);
                                break;
                            case 2:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.MONTH, trendData);
                                break;
                            case 3:
                                mTrendView.setData(CommonTrendView.DataType.OXY_LOWEST, CommonTrendView.TimeType.YEAR, trendData);
                                break;
                        }
                    }
                    @Override
                    public void onError(@NotNull Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadNextPeriodData() {
        // One period forward, with its length set by mTimeType.
        loadPreOrNext(1);
    }

    @Override
    public void loadPrePeriodData() {
        // One period back.
        loadPreOrNext(-1);
    }
}
